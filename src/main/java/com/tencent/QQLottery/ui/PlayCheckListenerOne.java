/*
 * Ties one check button to onClearanceChecked on JclqHhBuyActivity, passing the activity, the
 * button and its new state; the seven PlayCheckListener classes pass indexes 0 through 6, one
 * each.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class PlayCheckListenerOne implements CompoundButton.OnCheckedChangeListener {

    final JclqHhBuyActivity activity;

    PlayCheckListenerOne(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards each check change to onClearanceChecked with fixed index 1.
        JclqHhBuyActivity.onClearanceChecked(activity, buttonView, 1, isChecked);
    }
}
