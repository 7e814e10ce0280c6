/*
 * Turns messages into new totals: what 1 sets the multiple count and what 2 sets the issue count,
 * each parsed from the text of msg.obj before refreshTotals runs. Other what values are ignored.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

/**
 * [处理倍数、份数改变后更新投注总金额]Handler类
 */
final class Gd11x5BuyHandler extends Handler
{

	final Gd11x5BuyActivity activity;
	
	Gd11x5BuyHandler(final Gd11x5BuyActivity FromGd11x5BuyActivity)
	{
		super();
		activity = FromGd11x5BuyActivity;
	}

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			// 计算投注总金额
			activity.multipleCount = Integer.valueOf(msg.obj.toString());
			activity.refreshTotals();
			break;
		case 2:
			activity.issueCount = Integer.valueOf(msg.obj.toString());
			activity.refreshTotals();
			break;
		}
	}

}
