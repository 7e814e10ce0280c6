package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the thread that created it. While countdown is above zero, it shows the seconds left on
 * the SMS button and keeps the button unclickable.
 */
final class CountdownHandler extends Handler {
	final MyExchangeActvity activity;
	
	CountdownHandler(MyExchangeActvity exchangeActivity) {
		activity = exchangeActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		if (this.activity.countdown > 0) {
			this.activity.sendSmsButton.setText(new StringBuilder(String.valueOf(this.activity.countdown))
					.append("秒后重发").toString());
			this.activity.sendSmsButton.setClickable(false);
		} else {
			// At zero or below, the text is not updated and control passes to resetCountdown.
			MyExchangeActvity.resetCountdown(this.activity);
		}
	}
}
