/*
 * Compound view that shows the account balance. It inflates its layout once and starts a
 * BalanceTask to load the amount. balance and balanceLoaded are public, and the view's own methods
 * never write them after they are initialised.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Constants;

/**
 * @FileName BalanceView.java
 * @Description 余额组件
 */
public class BalanceView extends LinearLayout {

	TextView remainMoneyText;
	Context context;

	public double balance = 0;
	public boolean balanceLoaded = false;

	private View balanceLayout;

	public BalanceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		refreshBalance();
	}

	public final void refreshBalance() {
		// The null check makes refreshBalance repeatable: only the first call inflates and adds
		// the layout, and later calls only start a reload.
		if (balanceLayout == null) {
			balanceLayout = LayoutInflater.from(context).inflate(R.layout.balance, null);
			addView(balanceLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			remainMoneyText = (TextView) balanceLayout.findViewById(R.id.tv_remain_money);
		}

		// No task starts while Constants.userId is empty, so the balance text keeps whatever the
		// layout shows.
		if (!(Constants.userId.equals(""))) {
			new BalanceTask(this, (byte) 0).execute();
		}
	}

}
