/*
 * Waits for a registration task to finish and then passes its ErrorMessage to the processing
 * window. task.get blocks until the result is ready. If the task threw, get throws
 * ExecutionException and registerFinished is not called.
 */
package com.velvera.smcv.register.task;

import com.velvera.smcv.register.RegistrationProcessing;
import com.velvera.smcv.register.bean.ErrorMessage;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class DetectRegistration implements Callable<Boolean> {

	private FutureTask<ErrorMessage> task;
	private RegistrationProcessing win;

	public DetectRegistration(FutureTask<ErrorMessage> task, RegistrationProcessing win) {
		this.task = task;
		this.win = win;
	}

	@Override
	public Boolean call() throws Exception {
		win.registerFinished(task.get());
		return true;
	}

}
