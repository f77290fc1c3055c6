/*
 * Reads the JSON file at the path given on construction and returns its top-level array, reporting
 * I/O failures as BizException.
 */
package com.lorrorix.process;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lorrorix.common.exception.BizException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ProcessDataSource {

    private String confPath;

    public ProcessDataSource(String confPath) {
        this.confPath = confPath;
    }

    public JSONArray getAllProjectConf() throws BizException {
        try {
            // A top level that is not an array raises ClassCastException, which is not wrapped.
            return (JSONArray) JSON.parse(Files.readAllBytes(Paths.get(confPath)));
        } catch (IOException e) {
            throw new BizException(e.toString());
        }
    }
}
