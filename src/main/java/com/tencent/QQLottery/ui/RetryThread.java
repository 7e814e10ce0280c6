package com.tencent.QQLottery.ui;

/**
 * 重试线程
 * 
 */
final class RetryThread extends Thread {
	final Jk3Activity activity;

	RetryThread(Jk3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Each retry waits mode seconds and adds one. Once mode reaches 10, it sends message 104
		// and resets to 1.
		try {
			// 重试
			Thread.sleep(activity.mode * 1000);
			if (activity.mode >= 10) {
				// 尝试10秒但是还是无法获取有效期期号信息的
				activity.dataHandler.sendEmptyMessage(104);
				// 下次还是先尝试1秒
				activity.mode = 1;
			} else {
				activity.dataHandler.sendEmptyMessage(103);
				activity.mode += 1;
			}
		} catch (Exception e) {
		}
	}
}
