/*
 * Base for tasks posted to the dispatcher's handler: run calls execute and logs any Throwable, so
 * an exception in one task never propagates out of run.
 */
package com.tencent.xinge.dispatch2;

import com.tencent.xinge.common.Logger;

abstract class MsgTask implements Runnable {
	final PushDispatcher service;

	MsgTask(PushDispatcher s) {
		service = s;
	}

	public abstract void execute();

	@Override
	public void run() {
		try {
			execute();
		} catch (Throwable e) {
			Logger.error(e);
		}
	}
}
