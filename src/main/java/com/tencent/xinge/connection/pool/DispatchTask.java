/*
 * Runnable that, when run, passes a fixed task list and its completion callback to
 * ConnectionManager.execute.
 */
package com.tencent.xinge.connection.pool;

import java.util.List;

final class DispatchTask implements Runnable {

	final ConnectionManager connectionManager;

	private final List tasks;

	private final Callback callback;

	DispatchTask(final ConnectionManager connectionManager, final List task,
			final Callback completeCallback) {
		this.connectionManager = connectionManager;
		this.tasks = task;
		this.callback = completeCallback;
	}

	public void run() {
		connectionManager.execute(tasks, callback);
	}

}
