/*
 * Posted as the handler thread's first task by PushDispatcher.start, it creates the connection
 * manager that later tasks reach through pushCore.
 */
package com.tencent.xinge.dispatch2;

import com.tencent.xinge.connection.PushConnectionManager;

final class InitTask extends MsgTask {
	final PushDispatcher dispatcher;

	InitTask(PushDispatcher s) {
		super(s);
		dispatcher = s;
	}

	@Override
	public final void execute() {
		dispatcher.pushCore = new PushConnectionManager(dispatcher.mContext);
	}
}
