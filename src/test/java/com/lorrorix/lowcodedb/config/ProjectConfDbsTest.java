/*
 * Runs ProjectConfDBRunnable's main on projects.json, waits five seconds, then checks that the
 * shared manager map holds exactly two entries.
 */
package com.lorrorix.lowcodedb.config;

import com.lorrorix.lowcodedb.projectconfdb.ProjectConfDBRunnable;

import org.junit.Assert;
import org.junit.Test;

public class ProjectConfDbsTest {

    @Test
    public void registersProjectDbs() throws Exception {
        ProjectConfDBRunnable.main(new String[] {"projects.json"});
        Thread.sleep(5000);
        Assert.assertEquals(2, LorrorixDataSourceManager.projectConfDbs.size());
    }
}
