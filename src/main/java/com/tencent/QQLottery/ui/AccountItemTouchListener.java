/*
 * Fills the login form from the saved account whose row was touched. It closes the popup, sets the
 * remember-password box from rememberPassword and copies the user name. When a password is stored
 * it also puts a fixed string in the password field, hands the stored password bytes to sigInfo.d
 * and moves both cursors to the end.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.model.UserInfo;

final class AccountItemTouchListener implements View.OnTouchListener {
    final AccountListAdapter adapter;
    private final int position;

    AccountItemTouchListener(AccountListAdapter accountlistadapter, int i) {
        adapter = accountlistadapter;
        position = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        adapter.activity.popupWindow.dismiss();
        boolean flag;
        if (((UserInfo)adapter.items.get(position)).rememberPassword == 1)
            flag = true;
        else
            flag = false;
        adapter.activity.rememberPasswordCheck.setChecked(flag);
        adapter.activity.userNameEdit.setText(((UserInfo)adapter.items.get(position)).userName);
        if (((UserInfo)adapter.items.get(position)).password != null) {
            String s;
            // An empty stored password leaves the field empty; any other stored password puts the
            // fixed string in the field, never the stored bytes.
            if (new String(((UserInfo)adapter.items.get(position)).password).equals(""))
                s = "";
            else
                s = "q*Q_lo@ot-er(ry";
            adapter.activity.passwordEdit.setText(s);
        }
        adapter.activity.sigInfo.d = ((UserInfo)adapter.items.get(position)).password;
        adapter.activity.userNameEdit.setSelection(adapter.activity.userNameEdit.getText().length());
        adapter.activity.passwordEdit.setSelection(adapter.activity.passwordEdit.getText().length());
        // Returning false leaves the touch unconsumed, so the row's usual touch handling goes on.
        return false;
    }
}
