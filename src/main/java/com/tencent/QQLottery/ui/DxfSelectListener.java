/*
 * Toggles one dxf option of the current match, flipping the clicked cell's look and its flag in
 * currentItem.dxfChoices together.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.LinearLayout;

final class DxfSelectListener implements View.OnClickListener {
    final JclqChooseActivity activity;
    DxfSelectListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onClick(View view) {
    	// 大小分结果
        int columnNum = Integer.parseInt(view.getTag().toString());
        // The tag must parse as an int inside the array's bounds; a selected cell goes to
        // access$4100, an unselected one to access$3900.
        if (activity.currentItem.dxfChoices[columnNum])  {
            JclqChooseActivity.access$4100(activity, (LinearLayout) view);
            activity.currentItem.dxfChoices[columnNum] = false;
        } else {
            JclqChooseActivity.access$3900((LinearLayout) view);
            activity.currentItem.dxfChoices[columnNum] = true;
        }
    }
}
