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
            if (this.activity.arrayObj.reds.size() < 16) {
                this.activity.arrayObj.reds.add(compoundButton.getText().toString());
            } else {
                compoundButton.setChecked(false);
                CommonUtil.showToast(this.activity, this.activity.getString(R.string.red_most, new Object[]{String.valueOf(16)}));
            }
        } else {
            this.activity.arrayObj.reds.remove(compoundButton.getText().toString());
        }
        SsqChooseActivity.onSelectionChanged(this.activity);
    }
}
