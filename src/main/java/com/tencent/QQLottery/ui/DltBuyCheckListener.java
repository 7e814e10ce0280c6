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
            this.activity.appendBetFlag = "1";
            this.activity.unitMoney = Constants.levelFour;
            this.activity.refreshTotal();
            return;
        }
        this.activity.appendBetFlag = "0";
        this.activity.unitMoney = Constants.levelThree;
        this.activity.refreshTotal();
    }
}
