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
        adapter.activity.rememberPwdCheck.setChecked(flag);
        adapter.activity.accountNameInput.setText(((UserInfo)adapter.items.get(position)).userName);
        if (((UserInfo)adapter.items.get(position)).password != null) {
            String s;
            if (new String(((UserInfo)adapter.items.get(position)).password).equals(""))
                s = "";
            else
                s = "q*Q_lo@ot-er(ry";
            adapter.activity.pwdInput.setText(s);
        }
        adapter.activity.loginRequest.d = ((UserInfo)adapter.items.get(position)).password;
        adapter.activity.accountNameInput.setSelection(adapter.activity.accountNameInput.getText().length());
        adapter.activity.pwdInput.setSelection(adapter.activity.pwdInput.getText().length());
        return false;
    }
}
