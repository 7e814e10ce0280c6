package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

/**
 * 大乐透选号页红球选中事件监听器。
 */
final class DltChooseRedCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final DltChooseActivity activity;

    DltChooseRedCheckedListener(final DltChooseActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(final CompoundButton buttonView,
            final boolean isChecked) {
        if (isChecked) {
            // At most 18 red balls. A 19th check is undone with setChecked(false), which does not
            // call this listener again; the ball is never added, and updateBets runs once below.
            if (activity.selection.frontZone.size() < 18) {
                activity.selection.frontZone.add(buttonView.getText()
                        .toString());
            } else {
                buttonView.setChecked(false);
                Tools.showToast(
                        activity.activity,
                        activity.activity
                                .getString(
                                        R.string.dlt_red_most,
                                        String.valueOf(18)));
            }
        } else {
            // Removing text that is not in the list changes nothing.
            activity.selection.frontZone.remove(buttonView.getText()
                    .toString());
        }
        activity.updateBets();
    }

}
