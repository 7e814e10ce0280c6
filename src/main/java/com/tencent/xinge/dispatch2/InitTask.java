package com.tencent.xinge.dispatch2;

import com.tencent.xinge.connection.PushConnectionManager;

final class InitTask extends MsgTask {
	final PushDispatcher service2;

	InitTask(PushDispatcher s) {
		super(s);
		service2 = s;
	}

	@Override
	public final void execute() {
		service2.pushCore = new PushConnectionManager(service2.mContext);
	}
}
