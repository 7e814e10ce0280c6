/*
 * Switches the order between two price modes when the check box toggles. Checked sets prizeCode
 * "1" with Constants.levelTwo as the unit price; unchecked sets "0" with levelOne. Both paths then
 * call refreshTotal so the total uses the new price.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.util.Constants;

final class DltBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DltBuyActivity activity;

    DltBuyCheckListener(DltBuyActivity dltBuyActivity) {
        this.activity = dltBuyActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.prizeCode = "1";
            this.activity.unitPrice = Constants.levelTwo;
            this.activity.refreshTotal();
            return;
        }
        this.activity.prizeCode = "0";
        this.activity.unitPrice = Constants.levelOne;
        this.activity.refreshTotal();
    }
}
