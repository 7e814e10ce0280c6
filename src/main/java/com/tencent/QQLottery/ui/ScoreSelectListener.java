/*
 * Toggles one option of the current match's hhChoices, flipping the clicked cell's look and its
 * flag together.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.LinearLayout;

final class ScoreSelectListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    ScoreSelectListener(JclqChooseActivity clqchoose) { activity = clqchoose; }

    @Override
    public final void onClick(View view) {
        int columnNum = Integer.parseInt(view.getTag().toString());
        // The tag must parse as an int inside the array's bounds; a selected cell goes to
        // access$4100, an unselected one to access$3900.
        if (activity.currentItem.hhChoices[columnNum]) {
            JclqChooseActivity.access$4100(activity, (LinearLayout) view);
            activity.currentItem.hhChoices[columnNum] = false;
        } else {
            JclqChooseActivity.access$3900((LinearLayout) view);
            activity.currentItem.hhChoices[columnNum] = true;
        }
    }
}
