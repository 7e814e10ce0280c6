/*
 * Removes one saved account when its delete button is tapped. If that account's name is the one
 * typed in the login form, it first clears the name and password fields and both remember boxes.
 * It then deletes the account's row through UserDao by id, drops the account from the activity's
 * users list, refreshes the adapter and closes the account popup.
 */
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
        if (((UserInfo)adapter.activity.users.get(position)).userName.equals(adapter.activity.userNameEdit.getText().toString())) {
            adapter.activity.userNameEdit.setText("");
            adapter.activity.passwordEdit.setText("");
            adapter.activity.rememberNameCheck.setChecked(false);
            adapter.activity.rememberPasswordCheck.setChecked(false);
        }
        // The id is read before users.remove so it belongs to the tapped row; after the removal,
        // position would point at the next account.
        UserDao.deleteUser(adapter.activity.context, ((UserInfo)adapter.activity.users.get(position)).id);
        adapter.activity.users.remove(position);
        adapter.notifyDataSetChanged();
        adapter.activity.popupWindow.dismiss();
    }
}
