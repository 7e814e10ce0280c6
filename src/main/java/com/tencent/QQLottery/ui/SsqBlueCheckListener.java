/*
 * Keeps selection.backZone in step with a number button, using the button's label text as the
 * value. updateMoney then recalculates the cost. Unlike the red-number listener, there is no limit
 * on how many can be added.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class SsqBlueCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SsqChooseActivity activity;

    SsqBlueCheckListener(SsqChooseActivity ssqChooseActivity) {
        this.activity = ssqChooseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.selection.backZone.add(compoundButton.getText().toString());
        } else {
            this.activity.selection.backZone.remove(compoundButton.getText().toString());
        }
        SsqChooseActivity.updateMoney(this.activity);
    }
}
