package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class PlayCheckListenerFour implements CompoundButton.OnCheckedChangeListener {

    final JclqHhBuyActivity activity;

    PlayCheckListenerFour(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards each check change to access$1200 with fixed index 4.
        JclqHhBuyActivity.access$1200(activity, buttonView, 4, isChecked);
    }
}
