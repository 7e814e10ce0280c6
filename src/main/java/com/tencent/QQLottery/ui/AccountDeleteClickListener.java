package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.model.UserInfo;

final class AccountDeleteClickListener implements View.OnClickListener {
    final AccountListAdapter adapter;
    private final int position;

    AccountDeleteClickListener(AccountListAdapter accountlistadapter, int i) {
        adapter = accountlistadapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (((UserInfo)adapter.activity.accounts.get(position)).userName.equals(adapter.activity.accountNameInput.getText().toString())) {
            adapter.activity.accountNameInput.setText("");
            adapter.activity.pwdInput.setText("");
            adapter.activity.rememberNameCheck.setChecked(false);
            adapter.activity.rememberPwdCheck.setChecked(false);
        }
        UserDao.deleteUser(adapter.activity.context, ((UserInfo)adapter.activity.accounts.get(position)).id);
        adapter.activity.accounts.remove(position);
        adapter.notifyDataSetChanged();
        adapter.activity.popupWindow.dismiss();
    }
}
