/*
 * When the watched box is cleared, rememberPasswordCheck is cleared as well; checking the box
 * changes nothing. RememberPasswordCheckListener does the reverse for the name box.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    AutoLoginCheckListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (!flag)
            activity.rememberPasswordCheck.setChecked(false);
    }
}
