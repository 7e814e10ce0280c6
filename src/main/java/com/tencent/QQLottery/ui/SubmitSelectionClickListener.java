/*
 * Confirms the picks on JclqChooseActivity. When Constants.selectedMatches holds at least
 * Constants.defaultMultiple matches, it sorts them in place by game number and opens
 * JclqBuyActivity; otherwise it shows the jczq_crcalarm toast.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem3;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.ArrayList;

final class SubmitSelectionClickListener implements View.OnClickListener {
    final JclqChooseActivity activity;

    SubmitSelectionClickListener(JclqChooseActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View v) {
        // Runs before the size check and the sort, which both read Constants.selectedMatches.
        this.activity.updateSelection();
        if (Constants.selectedMatches.size() >= Constants.defaultMultiple) {
            // Sort the selected matches by their match number
            ArrayList<MatchItem3> localArrayList = Constants.selectedMatches;
            int len = localArrayList.size();
            // Game numbers are compared as integers, so "10" sorts after "9", and a non-numeric
            // gameNo makes parseInt throw. Example: 3,1,2 becomes 1,3,2 after i=0 and 1,2,3 after
            // i=1.
            for (int i = 0; i < len; i++) {
                for (int j = i + 1; j < len; j++) {
                    MatchItem3 localObject1 =
                            (MatchItem3) localArrayList.get(i);
                    MatchItem3 localObject2 =
                            (MatchItem3) localArrayList.get(j);
                    if (Integer.parseInt(localObject1.gameNo) > Integer.parseInt(localObject2.gameNo)) {
                        localArrayList.set(i, localObject2);
                        localArrayList.set(j, localObject1);
                    }
                }
            }
            Intent i = new Intent(this.activity.activity, JclqBuyActivity.class);
            // ResultAdapter on the buy screen reads this same shared list, so its rows appear in
            // the sorted order.
            this.activity.startActivity(i);
            return;
        }
        CommonUtil.showToast(this.activity.activity, this.activity.activity.getString(R.string.jczq_crcalarm));
    }
}
