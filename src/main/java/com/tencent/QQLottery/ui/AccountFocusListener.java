/*
 * When the watched view gains focus, this puts the password field's cursor after its last
 * character; losing focus changes nothing.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class AccountFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    AccountFocusListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        if (flag)
            activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
    }
}
