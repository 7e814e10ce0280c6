package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.stat.h;

/**
 * [点击右上角、玩法切换、确定添加按钮]Listener类
 */
final class Fc3dChooseClickListener implements android.view.View.OnClickListener
{
	final Fc3dChooseActivity activity;
	
	Fc3dChooseClickListener(final Fc3dChooseActivity Fromfucaichooseactivity)
	{
		super();
		activity = Fromfucaichooseactivity;
	}

	@Override
	public final void onClick(View v)
	{
		switch(v.getId()){
		case R.id.btn_submit:
			// 确定加入列表
			h.a(activity.context, "choose_add", activity.statParams);
			// Minimum picks per play: 7_2 needs at least one number in each of heads, mids and
			// tails; 10_2 needs two or more heads; 9_2 needs three or more heads. Since && binds
			// tighter than ||, each line is a separate case.
			if(AppData.currentIssue.equalsIgnoreCase("7_2") && activity.selection.heads.size() > 0 && activity.selection.mids.size() > 0 && activity.selection.tails.size() > 0
					|| AppData.currentIssue.equalsIgnoreCase("10_2") && activity.selection.heads.size() > 1
					|| AppData.currentIssue.equalsIgnoreCase("9_2") && activity.selection.heads.size() > 2)
			{
				activity.submitSelection(AppData.getIssueList());
			}
			else
			{
				activity.showSelectionHint();
			}
			
			break;
		case R.id.btn_direct:
			// Each play button sets currentIssue first, because the submit check above reads it.
			// The balls are then redrawn.
			AppData.currentIssue = "7_2";
			activity.changeButtonState(activity.directButton);
			activity.changeDisplayMode(0, R.string.fc_area_bai);
			activity.refreshBalls();
			activity.updateBalls();
			break;
		case R.id.btn_comb3:
			AppData.currentIssue = "10_2";
			activity.changeButtonState(activity.comb3Button);
			activity.changeDisplayMode(4, R.string.fc_area_z36);
			activity.refreshBalls();
			activity.updateBalls();
			break;
		case R.id.btn_comb6:
			AppData.currentIssue = "9_2";
			activity.changeButtonState(activity.comb6Button);
			activity.changeDisplayMode(4, R.string.fc_area_z36);
			activity.refreshBalls();
			activity.updateBalls();
			break;
		case R.id.btn_main_top_right:
			// 打开投注列表
			activity.launchActivity(Fc3dBuyActivity.class);
			break;
		}
	}
}
