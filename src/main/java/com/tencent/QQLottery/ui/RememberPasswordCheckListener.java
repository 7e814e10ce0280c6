/*
 * When the watched box is checked, rememberNameCheck is checked too, so a remembered password
 * comes with a remembered name; clearing the box changes nothing.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

final class RememberPasswordCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    RememberPasswordCheckListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag)
            activity.rememberNameCheck.setChecked(true);
    }
}
