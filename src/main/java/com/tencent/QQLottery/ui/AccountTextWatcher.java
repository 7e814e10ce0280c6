/*
 * Keeps the password field in step with the typed user name. After each edit it looks up the
 * trimmed name through UserDao. For a saved account with a password, it fills the password field
 * and sets the remember-password box.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.model.UserInfo;

final class AccountTextWatcher implements TextWatcher {
    final LoginActivity activity;

    private AccountTextWatcher(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    /**
     * The byte parameter is ignored; it only selects this constructor over the private one.
     */
    AccountTextWatcher(LoginActivity loginactivity, byte byte0) {
        this(loginactivity);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        UserInfo userinfo = UserDao.findUserByName(activity.context, editable.toString().trim());
        if (userinfo.password != null) {
            String s;
            if (new String(userinfo.password).equals(""))
                s = "";
            else
                s = "q*Q_lo@ot-er(ry";
            activity.passwordEdit.setText(s);
            boolean flag;
            if (userinfo.rememberPassword == 1)
                flag = true;
            else
                flag = false;
            activity.rememberPasswordCheck.setChecked(flag);
        } else
        if (activity.passwordEdit.getText().toString().equalsIgnoreCase("q*Q_lo@ot-er(ry"))
            activity.passwordEdit.setText("");
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
