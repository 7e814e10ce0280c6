/*
 * Flips one option in currentMatch.spfSelected on click: the view's tag, read as an integer, picks
 * the index, and the layout's look is switched to match the new flag.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.LinearLayout;

final class JczqToggleOptionListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqToggleOptionListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be integer text within the bounds of spfSelected.
        int index = Integer.parseInt(v.getTag().toString());
        LinearLayout linearLayout = (LinearLayout) v;
        if (this.activity.currentMatch.spfSelected[index]) {
            JczqChooseActivity.markLayoutUnselected(this.activity, linearLayout);
            this.activity.currentMatch.spfSelected[index] = false;
            return;
        }
        JczqChooseActivity.markLayoutSelected(linearLayout);
        this.activity.currentMatch.spfSelected[index] = true;
    }
}
