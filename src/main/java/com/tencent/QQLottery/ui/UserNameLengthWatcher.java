/*
 * Warns about overlong names while they are typed. After each edit, a toast appears if nameInput
 * holds more than 15 characters, for example 16, but the text is neither cut nor blocked.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tencent.QQLottery.util.CommonUtil;

final class UserNameLengthWatcher implements TextWatcher {
    final LoginActivity activity;
    private final EditText nameInput;

    UserNameLengthWatcher(LoginActivity loginactivity, EditText edittext) {
        activity = loginactivity;
        nameInput = edittext;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Every further edit that stays past the limit shows the toast again.
        if (nameInput.getText().length() > 15)
            CommonUtil.showToast(activity.context, "\u7528\u6237\u540d\u4e0d\u80fd\u8d85\u8fc715\u4e2a\u5b57\u7b26");
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
