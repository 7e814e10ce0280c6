/*
 * Handles the clear-list and buy buttons of the Gd11x5 buy screen, hiding the soft keyboard first
 * for every click. Clearing asks for confirmation only when the shared type list holds bets;
 * buying reports the click and then confirms the bet.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.LotteryUtil;

/**
 * [点击清空列表、立即购买按钮]Listener类
 */
final class Gd11x5BuyClickListener implements android.view.View.OnClickListener
{
	final Gd11x5BuyActivity activity;
	
	Gd11x5BuyClickListener(final Gd11x5BuyActivity FromGd11x5BuyActivity)
	{
		super();
		activity = FromGd11x5BuyActivity;
	}

	@Override
	public final void onClick(View v)
	{
		// 收回虚拟键盘
		LotteryUtil.hideKeyboard(activity);
		switch(v.getId()){
		case R.id.btn_clear_list:
			// 清空列表
			if (AppData.getTypeList().size() > 0)
			{
				activity.showClearDialog();
			}
			else
			{
				CommonUtil.showToast(activity.context, "列表无数据可清除哦~");
			}
			break;
		case R.id.btn_confirm_buy:
			// 立即购买
			activity.reportBuyClick();
			activity.confirmBet();
			break;
		}
	}

}
