/*
 * Stops and destroys the shared embedded server that StartTomcat launched.
 */
package com.velvera.smcv.register.task;

import com.velvera.smcv.register.publish.TomcatManager;

import java.util.concurrent.Callable;

public class StopTomcat implements Callable<Boolean> {

    @Override
    public Boolean call() throws Exception {
        TomcatManager.getInstance().stop();
        return true;
    }

}
