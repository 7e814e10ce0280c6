package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class ConfirmSfcSelectionListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    ConfirmSfcSelectionListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

	@Override
	public final void onClick(View view) {
		// Cleared so the dismiss below keeps the edits instead of restoring the saved ones.
		activity.restoreOnDismiss = false;
		// When access$5400 returns true, only exempt numbers go on. Others get a toast, the popup
		// stays open, and restoreOnDismiss is set back so closing it restores the saved choices.
		boolean flag = JclqChooseActivity.access$5400(activity.currentItem.sfcChoices);
		if (flag) {
		    if (!JclqChooseActivity.isExempt(activity.currentItem.number)) {
        		activity.restoreOnDismiss = true;
        		Tools.showToast(activity.activity, activity.getString(R.string.jc_max_able_select));
                return;
		    } 
		}
		JclqChooseActivity.access$4500(activity, activity.currentItem, activity.currentItem.sfcChoices);
		String selScoreDiff = JclqChooseActivity.access$3800(activity.currentItem.sfcChoices, activity.labelsSfc);		
		JclqChooseActivity.access$4700(activity, selScoreDiff, activity.currentItem.number);
		activity.popupWindow.dismiss();
	}
}
