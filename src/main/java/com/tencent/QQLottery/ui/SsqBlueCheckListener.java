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
            this.activity.arrayObj.blues.add(compoundButton.getText().toString());
        } else {
            this.activity.arrayObj.blues.remove(compoundButton.getText().toString());
        }
        SsqChooseActivity.onSelectionChanged(this.activity);
    }
}
