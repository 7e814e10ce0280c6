package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.stat.h;

/**
 * [点击右上角、玩法切换、确定添加按钮]Listener类
 */
final class Gd11x5ChooseClickListener implements android.view.View.OnClickListener
{
	final Gd11x5ChooseActivity activity;
	
	Gd11x5ChooseClickListener(final Gd11x5ChooseActivity FromGd11x5ChooseActivity)
	{
		super();
		activity = FromGd11x5ChooseActivity;
	}

	@Override
	public final void onClick(View v)
	{
		switch(v.getId()){
		case R.id.btn_submit:
			// 确定加入列表
			h.a(activity.context, "choose_add", activity.statParams);
			// Plays R1, R3 and R5 submit straight into the type list. Any other play goes through
			// confirmSingle instead.
			if(activity.isPlayR1() || activity.isPlayR3() || activity.isPlayR5())
			{
				activity.submitSelection(AppData.getTypeList());
			}
			else
			{
				activity.confirmSingle();
			}
			break;
		case R.id.btn_rx5:
			// 任选五
			activity.changeOption("R5");
			break;
		case R.id.btn_rx3:
			// 任选三
			activity.changeOption("R3");
			break;
		case R.id.btn_q1:
			// 选前一
			activity.changeOption("R1");
			break;
		case R.id.btn_main_top_right:
			// 打开投注列表
			activity.launchActivity(Gd11x5BuyActivity.class);
			break;
		}
	}
}
