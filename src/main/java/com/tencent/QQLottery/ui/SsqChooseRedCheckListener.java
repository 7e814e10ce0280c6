package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

/**
 * 双色球红球选择按钮事件监听器。
 */
final class SsqChooseRedCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SsqChooseActivity activity;

    SsqChooseRedCheckListener(SsqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean checked) {
        if (checked) {
        	// At most 16 red balls; with 16 chosen, checking a 17th is refused.
        	int totalRed = 16;

            if (activity.selection.frontZone.size() < totalRed) {
                activity.selection.frontZone.add(b.getText().toString());
            } else {
                // Unchecking does not call this listener again (the box is still broadcasting);
                // the ball is never added, and updateMoney runs once below.
                b.setChecked(false);
                Tools.showToast(activity, activity.getString(R.string.red_most,
                        String.valueOf(totalRed)));
            }
        } else {
            activity.selection.frontZone.remove(b.getText().toString());
        }
        SsqChooseActivity.updateMoney(activity);
    }
}
