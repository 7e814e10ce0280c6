/*
 * Handles the step after choosing matches. It saves the selection first. It then either sorts the
 * shared selected-match list and opens JczqBuyActivity, or shows a toast when fewer than
 * Constants.defaultMultiple matches are selected.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.ArrayList;

final class JczqChooseNextListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqChooseNextListener(JczqChooseActivity jczqChooseActivity) {
        activity = jczqChooseActivity;
    }

    public final void onClick(View view) {
        activity.saveSelection();
        if (Constants.selectedMatches.size() >= Constants.defaultMultiple) {
            ArrayList arrayList = Constants.selectedMatches;
            int size = arrayList.size();
            // Sort the selected matches by their sort key
            for (int i = 0; i < size; i++) {
                for (int j = i + 1; j < size; j++) {
                    MatchItem first = (MatchItem) arrayList.get(i);
                    MatchItem second = (MatchItem) arrayList.get(j);
                    // This is an ascending exchange sort done in place: keys 3,1,2 become 1,3,2
                    // and then 1,2,3. A non-numeric sortKey throws NumberFormatException.
                    if (Integer.parseInt(first.sortKey) > Integer.parseInt(second.sortKey)) {
                        arrayList.set(i, second);
                        arrayList.set(j, first);
                    }
                }
            }
            // The list was sorted in place, so JczqResultAdapter, which reads the same
            // Constants.selectedMatches, shows its rows in this order.
            activity.startActivity(new Intent(activity.activity, JczqBuyActivity.class));
            return;
        }
        CommonUtil.showToast(activity.activity, activity.activity.getString(R.string.jczq_crcalarm));
    }
}
