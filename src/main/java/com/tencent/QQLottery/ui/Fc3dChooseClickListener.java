/*
 * Handles the top-right, play-switch and submit buttons of the Fc3d choose screen by writing the
 * shared play code in AppData.currentIssue and asking the activity to redraw. The submit branch
 * reads that same code, so a play switch must happen before a submit for the new rule to apply.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;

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
			com.tencent.stat.d.a(activity, "choose_add", activity.statLabel);
			// Minimums per play code: 7_2 needs at least one number in each of the three zones,
			// 10_2 needs at least two in the first zone, and 9_2 at least three. For example, 9_2
			// with two numbers picked shows the hint. Any other code always shows the hint.
			if(AppData.currentIssue.equalsIgnoreCase("7_2") && activity.selection.firstZone.size() > 0 && activity.selection.secondZone.size() > 0 && activity.selection.thirdZone.size() > 0
					|| AppData.currentIssue.equalsIgnoreCase("10_2") && activity.selection.firstZone.size() > 1
					|| AppData.currentIssue.equalsIgnoreCase("9_2") && activity.selection.firstZone.size() > 2)
			{
				activity.submitNumbers(AppData.getIssueList());
			}
			else
			{
				activity.showSelectionHint();
			}
			
			break;
		case R.id.btn_direct:
			AppData.currentIssue = "7_2";
			Fc3dChooseActivity.applyPlayButton(activity, activity.directButton);
			Fc3dChooseActivity.setDigitRowsVisibility(activity, 0, R.string.fc_area_bai);
			activity.refreshBalls();
			Fc3dChooseActivity.updateBetCount(activity);			break;
		case R.id.btn_comb3:
			AppData.currentIssue = "10_2";
			Fc3dChooseActivity.applyPlayButton(activity, activity.comb3Button);
			Fc3dChooseActivity.setDigitRowsVisibility(activity, 4, R.string.fc_area_z36);
			activity.refreshBalls();
			Fc3dChooseActivity.updateBetCount(activity);			break;
		case R.id.btn_comb6:
			AppData.currentIssue = "9_2";
			Fc3dChooseActivity.applyPlayButton(activity, activity.comb6Button);
			Fc3dChooseActivity.setDigitRowsVisibility(activity, 4, R.string.fc_area_z36);
			activity.refreshBalls();
			Fc3dChooseActivity.updateBetCount(activity);			break;
		case R.id.btn_main_top_right:
			// 打开投注列表
			activity.launchActivity(Fc3dBuyActivity.class);
			break;
		}
	}
}
