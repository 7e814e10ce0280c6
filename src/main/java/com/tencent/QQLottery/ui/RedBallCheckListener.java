package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;

final class RedBallCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DltChooseActivity activity;
    RedBallCheckListener(DltChooseActivity dlgActivity) {
        this.activity = dlgActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            // At most 18 red balls may be picked. A 19th check is undone at once and a toast names
            // the limit.
            if (activity.selection.frontZone.size() < 18) {
                activity.selection.frontZone.add(v.getText().toString());
            } else {
                // Unchecking here does not call this listener again, as the box is still
                // broadcasting; the ball is never added, so there is nothing to drop.
                v.setChecked(false);
                CommonUtil.showToast(activity.activity, activity.activity.getString(R.string.dlt_red_most, String.valueOf(18)));
            }
        } else {
            activity.selection.frontZone.remove(v.getText().toString());
        }

        activity.updateBets();
    }
}
