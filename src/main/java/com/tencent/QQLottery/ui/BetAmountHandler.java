/*
 * Handler that ignores the message itself and checks the multiple field of JclqBuyActivity,
 * calling access$1200 with "1" when the text is blank or not above zero.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.QQLottery.util.Tools;

final class BetAmountHandler extends Handler {
	final JclqBuyActivity activity;

	BetAmountHandler(JclqBuyActivity a){
		super();
		this.activity=a;
	}	
	
	@Override
	public void handleMessage(Message msg) {
		String str = activity.multipleView.editText.getText().toString().trim();
		if(!Tools.isNotEmpty(str) || Integer.parseInt(str) <= 0){
			JclqBuyActivity.access$1200(this.activity,"1");
		}
		super.handleMessage(msg);
	}	
}
