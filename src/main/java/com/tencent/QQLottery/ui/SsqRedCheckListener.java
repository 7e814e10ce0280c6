/*
 * Keeps selection.frontZone in step with a red-number button, using its label text as the value,
 * and caps the selection at 16 numbers. updateMoney runs after every toggle.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;

final class SsqRedCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SsqChooseActivity activity;

    SsqRedCheckListener(SsqChooseActivity ssqChooseActivity) {
        this.activity = ssqChooseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Example: with 16 numbers already chosen, checking a 17th sets that button back to
            // unchecked and shows the limit toast. That re-fires this listener with isChecked
            // false, which tries to remove a label that was never added.
            if (this.activity.selection.frontZone.size() < 16) {
                this.activity.selection.frontZone.add(compoundButton.getText().toString());
            } else {
                compoundButton.setChecked(false);
                CommonUtil.showToast(this.activity, this.activity.getString(R.string.red_most, new Object[]{String.valueOf(16)}));
            }
        } else {
            this.activity.selection.frontZone.remove(compoundButton.getText().toString());
        }
        SsqChooseActivity.updateMoney(this.activity);
    }
}
