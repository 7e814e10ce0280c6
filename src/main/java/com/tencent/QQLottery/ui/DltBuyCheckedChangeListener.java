/*
 * Keeps the lotto buy page's prize code and unit price in step with a checkbox. Checked sets
 * prizeCode "1" and unitPrice numberU, and unchecked sets "0" and numberT.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.util.AppConstants;

/**
 * 大乐透投注选项改变时的事件监听器。
 */
final class DltBuyCheckedChangeListener implements
        CompoundButton.OnCheckedChangeListener {

    final DltBuyActivity activity;

    DltBuyCheckedChangeListener(final DltBuyActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(final CompoundButton buttonView,
            final boolean isChecked) {
        if (isChecked) {
            activity.prizeCode = "1";
            activity.unitPrice = AppConstants.numberU;
            // refreshTotal runs only after both fields change, so the total uses the new unit
            // price.
            activity.refreshTotal();
        } else {
            activity.prizeCode = "0";
            activity.unitPrice = AppConstants.numberT;
            activity.refreshTotal();
        }
    }

}
