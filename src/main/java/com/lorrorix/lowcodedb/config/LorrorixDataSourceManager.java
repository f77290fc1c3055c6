/*
 * Keeps one static map, shared process-wide, of database config entries keyed by their name field
 * and filled from JSON arrays.
 */
package com.lorrorix.lowcodedb.config;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LorrorixDataSourceManager {

    private static Logger log = LoggerFactory.getLogger(LorrorixDataSourceManager.class);

    static Map<Object, Object> projectConfDbs = new HashMap<>();

    public static void addProjectConfDbs(JSONArray dbs) {
        for (Object db : dbs) {
            // put returns the replaced value, so only new or changed entries are logged; each
            // element must be a non-null Map.
            if (!db.equals(projectConfDbs.put(((Map) db).get("name"), db))) {
                log.info("Registered db {}", db);
            }
        }
    }
}
