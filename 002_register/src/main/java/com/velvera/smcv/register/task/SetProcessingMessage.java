/*
 * Pushes one status line to the processing window. Registration runs each of these on a new thread
 * and waits on get, so returning true marks that the message was set.
 */
package com.velvera.smcv.register.task;

import com.velvera.smcv.register.RegistrationProcessing;

import java.util.concurrent.Callable;

public class SetProcessingMessage implements Callable<Boolean> {
    private RegistrationProcessing frame;
    private String message;

    public SetProcessingMessage(RegistrationProcessing frame, String message) {
        this.frame = frame;
        this.message = message;
    }

    @Override
    public Boolean call() throws Exception {
        frame.setProcessingMessage(message);
        return true;
    }

}
