/*
 * A callable wrapper that calls showTesting on the local-IP window and reports true, so the call
 * can run through a FutureTask.
 */
package com.velvera.smcv.register.task;

import com.velvera.smcv.register.RegistrationLocalIp;

import java.util.concurrent.Callable;

public class LocalIpShowTesting implements Callable<Boolean> {
    private RegistrationLocalIp frame;

    public LocalIpShowTesting(RegistrationLocalIp frame) {
        this.frame = frame;
    }

    @Override
    public Boolean call() throws Exception {
        frame.showTesting();
        return true;
    }

}
