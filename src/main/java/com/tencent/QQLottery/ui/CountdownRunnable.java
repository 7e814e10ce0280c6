package com.tencent.QQLottery.ui;

final class CountdownRunnable implements Runnable {
	final MyExchangeActvity activity;
	
	CountdownRunnable(MyExchangeActvity exchangeActivity) {
		activity = exchangeActivity;
	}

	@Override
	public final void run() {
		// Counts down once per second, asking the handler to refresh the button each tick
		while (this.activity.countdown > 0) {
			try {
				// Decrement before posting. The last message goes out after countdown reaches 0,
				// which sends the handler to its reset branch.
				this.activity.countdown -= 1;
				this.activity.uiHandler.sendEmptyMessage(0);
				Thread.sleep(1000L);
			} catch (Exception e) {
			}
		}
	}
}
