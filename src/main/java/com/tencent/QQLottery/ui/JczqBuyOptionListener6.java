package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Keeps selectedFlags[6] in step with its check box and recalculates the bet count after each
 * change.
 */
final class JczqBuyOptionListener6 implements CompoundButton.OnCheckedChangeListener {
    final JczqBuyActivity activity;

    JczqBuyOptionListener6(JczqBuyActivity buyActivity) {
        activity = buyActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        activity.selectedFlags[6] = z;
        // Only a new check is refused. setChecked(false) below undoes it without calling this
        // listener again; the flag stays unset, so there is nothing to recalculate.
        if (!JczqBuyActivity.isSelectionAllowed(activity) && z) {
            activity.selectedFlags[6] = false;
            compoundButton.setChecked(false);
            return;
        }
        activity.selectedFlags[6] = z;
        JczqBuyActivity.updatePlayState(activity, activity.playNames[6]);
        activity.calculateBets();
        activity.updateBetSummary();
    }
}
