package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class PlayCheckListenerSix implements CompoundButton.OnCheckedChangeListener {

    final JclqHhBuyActivity activity;

    PlayCheckListenerSix(JclqHhBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forwards each check change to access$1200 with fixed index 6.
        JclqHhBuyActivity.access$1200(activity, buttonView, 6, isChecked);
    }
}
