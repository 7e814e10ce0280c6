/*
 * Sleeps for shakeMode seconds, then signals timerHandler. Each run makes the next wait one second
 * longer (1, 2, 3 and so on) until a wait of 10 seconds or more sends 104 instead.
 */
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
		try {
			// 重试
			Thread.sleep(activity.shakeMode * 1000);
			if (activity.shakeMode >= 10) {
				// 尝试10秒但是还是无法获取有效期期号信息的
				activity.timerHandler.sendEmptyMessage(104);
				// 下次还是先尝试1秒
				activity.shakeMode = 1;
			} else {
				activity.timerHandler.sendEmptyMessage(103);
				activity.shakeMode += 1;
			}
		} catch (Exception e) {
		}
	}
}
