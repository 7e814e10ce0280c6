/*
 * Starts a fresh AccountInfoTask for MyAccountActivity on each click, so every tap reloads the
 * balance figures from the server.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class AccountInfoClickListener
	implements android.view.View.OnClickListener
{
	final MyAccountActivity activity;

	AccountInfoClickListener(MyAccountActivity myaccountactivity)
	{
		this.activity = myaccountactivity;
	}

	public final void onClick(View view)
	{
		(new AccountInfoTask(activity)).execute(new Void[0]);
	}
}
