/*
 * On each message, resets the multiple box to "1" when it holds empty text or a value of zero or
 * less, then passes the message on.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.QQLottery.util.Tools;

final class JczqZjqBuyHandler extends Handler
{
	final JczqZjqBuyActivity activity;

	JczqZjqBuyHandler(JczqZjqBuyActivity jczqzjqbuyactivity)
	{
		super();
		activity = jczqzjqbuyactivity;
	}

	public final void handleMessage(Message message)
	{
		String s = activity.multipleView.amountEdit.getText().toString().trim();
		// Because of the short-circuit, parseInt runs only when isNotEmpty is true. Non-numeric
		// text still throws NumberFormatException.
		if (!Tools.isNotEmpty(s) || Integer.parseInt(s) <= 0)
			activity.setMultipleValue("1");
		super.handleMessage(message);
	}
}
