/*
 * Runs each submitted task on a new thread, without pooling.
 */
package com.velvera.smcvj.rest.data.async;

import java.util.concurrent.Executor;

public class AsyncExecutor implements Executor {

	@Override
	public void execute(final Runnable r) {
		new Thread(r).start();
	}
}
