/*
 * A callable wrapper that calls doTesting on the local-IP window and reports true, so the call can
 * run through a FutureTask.
 */
package com.velvera.smcv.register.task;

import com.velvera.smcv.register.RegistrationLocalIp;

import java.util.concurrent.Callable;

public class LocalIpTestConnection implements Callable<Boolean> {
    private RegistrationLocalIp frame;

    public LocalIpTestConnection(RegistrationLocalIp frame) {
        this.frame = frame;
    }

    @Override
    public Boolean call() throws Exception {
        frame.doTesting();
        return true;
    }

}
