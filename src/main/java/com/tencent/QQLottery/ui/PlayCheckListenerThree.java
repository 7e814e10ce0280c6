package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class PlayCheckListenerThree implements CompoundButton.OnCheckedChangeListener {

    final JclqHhBuyActivity activity;

    PlayCheckListenerThree(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards each check change to access$1200 with fixed index 3.
        JclqHhBuyActivity.access$1200(activity, buttonView, 3, isChecked);
    }
}
