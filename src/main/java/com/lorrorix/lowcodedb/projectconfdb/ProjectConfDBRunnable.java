/*
 * Polls the process data source forever on its own thread, taking every project configuration and
 * passing each non-empty "dbs" array found under "conf" to the data source manager. main builds
 * the source from the first argument, and run needs the setter called first.
 */
package com.lorrorix.lowcodedb.projectconfdb;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorrorix.common.exception.BizException;
import com.lorrorix.lowcodedb.config.LorrorixDataSourceManager;
import com.lorrorix.process.ProcessDataSource;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjectConfDBRunnable implements Runnable {

    private Logger log = LoggerFactory.getLogger(ProjectConfDBRunnable.class);

    private ProcessDataSource processDataSource;

    public void setProcessDataSource(ProcessDataSource processDataSource) {
        this.processDataSource = processDataSource;
    }

    public static void main(String[] args) {
        ProjectConfDBRunnable runnable = new ProjectConfDBRunnable();
        // With no arguments, args[0] throws before any thread starts.
        runnable.setProcessDataSource(new ProcessDataSource(args[0]));
        new Thread(runnable).start();
    }

    @Override
    public void run() {
        while(true) {
            try {
                JSONArray allProjectConf = processDataSource.getAllProjectConf();
                for (Object projectConfObj : allProjectConf) {
                    // Each entry must be a Map; any other type raises ClassCastException, which
                    // neither catch below handles.
                    JSONObject projectConf = new JSONObject((Map)projectConfObj);
                    JSONObject globalConf = projectConf.getJSONObject("conf");
                    if (globalConf != null) {
                        JSONArray dbs = globalConf.getJSONArray("dbs");
                        if (dbs != null && dbs.size() > 0) {
                            LorrorixDataSourceManager.addProjectConfDbs(dbs);
                        }
                    }
                }
                // Re-read the project data source config every 30 seconds
                Thread.sleep(30000);
            } catch (BizException e) {
                // A BizException skips the sleep, so the next pass starts at once.
                e.printStackTrace();
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop carries on.
                e.printStackTrace();
            }
        }
    }
}
