/*
 * Validates and starts joining a group buy, or reloads its data when the refresh button is
 * clicked. The share count must be positive, the user must be logged in, and when the balance is
 * known it must cover the activity's total. The button stays disabled once a join task is started.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.stat.d;

/**
 * [点击立即购买、刷新数据按钮]Listener类
 */
final class HemaiBuyClickListener implements android.view.View.OnClickListener
{
	final HemaiBuyActivity activity;
	
	HemaiBuyClickListener(final HemaiBuyActivity FromHemaibuyActivity)
	{
		super();
		activity = FromHemaibuyActivity;
	}

	@Override
	public final void onClick(View v)
	{
		switch(v.getId()){
		case R.id.btn_confirm_buy:
			//为合买点击统计事件
			d.a(activity.context, "hemaibuy_bet","");
			int amount = 0;
			try
			{
				// Empty or non-numeric input leaves amount at 0, and a negative count also fails
				// the check below; e.g. "abc", "" and "-1" all show the error.
				amount = Integer.valueOf(activity.numInput.getEditableText().toString());
			}
			catch (Exception e)
			{

			}

			if (amount <= 0)
			{
				activity.numInput.setError("请至少购买一份");
				activity.confirmButton.setClickable(true);
			}
			else if (Constants.userId.equals(""))
			{
				CommonUtil.startLoginForResult(activity.activity, 12);
			}
			else
			{
				activity.confirmButton.setClickable(false);//不可重复点击
				// 金额超出限额时弹出提示
				if(activity.balanceView.balanceLoaded && activity.totalMoney > activity.balanceView.balance)
				{
					LotteryUtil.showRechargeDialog(activity.context, activity.totalMoney);
					activity.confirmButton.setClickable(true);
					return;
				}
				//进行参与合买任务
				new HemaiJoinTask(activity, (byte) 0).execute();
			}
			
			break;
		case R.id.btn_refresh:
			new HemaiBuyLoader(activity, (byte) 0).execute();
			break;
		}
	}
	

}
