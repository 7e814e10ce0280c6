/*
 * Handles the submit button after calling activity.reportAdd. With at least
 * AppConstants.minMatchCount selected matches, it sorts AppConstants.selectedMatches in place by
 * numeric match number. It then starts the activity class mapped to the current playType, passing
 * the play type as the "jl_play" extra. With too few matches it shows the jczq_crcalarm toast
 * instead.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class SubmitSelectionListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    SubmitSelectionListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
    	// 点击提交按钮
        activity.reportAdd();
        
        if (AppConstants.selectedMatches.size() >= AppConstants.minMatchCount) {
            int jl = AppConstants.selectedMatches.size();
            // Exchange sort where pass i leaves the smallest remaining number at i; for example,
            // 3,1,2 becomes 1,3,2 after i=0 and 1,2,3 after i=1. Every number must parse as an
            // int.
            for (int i = 0; i < jl; i++) {
                for (int m = i + 1; m < jl; m++) {
                    MatchItem item = (MatchItem) AppConstants.selectedMatches.get(i);
                    MatchItem item2 = (MatchItem) AppConstants.selectedMatches.get(m);
                    if (Integer.parseInt(item.number) > Integer.parseInt(item2.number)) {
                        AppConstants.selectedMatches.set(i, item2);
                        AppConstants.selectedMatches.set(m, item);
                    }
                }
            }
            // activityClasses must map the current playType to an activity Class.
            Intent intent = new Intent(activity.activity, (Class) activity.activityClasses.get(activity.playType));
            intent.putExtra("jl_play", activity.playType);
            activity.startActivity(intent);
            return;
        }
        Tools.showToast(activity.activity, activity.activity.getString(R.string.jczq_crcalarm));
    }
}
