package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.stat.d;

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
			d.a(activity.context, "choose_add", activity.statLabel);
			// A selection that reaches the minimum count of its play goes into the type list;
			// otherwise showSelectionHint says how many numbers are needed.
			if(activity.hasEnoughR1() || activity.hasEnoughR3() || activity.hasEnoughR5())
			{
				activity.submitNumbers(AppData.getTypeList());
			}
			else
			{
				activity.showSelectionHint();
			}
			break;
		case R.id.btn_rx5:
			// 任选五
			activity.selectPlay("R5");
			break;
		case R.id.btn_rx3:
			// 任选三
			activity.selectPlay("R3");
			break;
		case R.id.btn_q1:
			// 选前一
			activity.selectPlay("R1");
			break;
		case R.id.btn_main_top_right:
			// 打开投注列表
			activity.launchActivity(Gd11x5BuyActivity.class);
			break;
		}
	}
}
