/*
 * Deletes one saved account from the drop-down list. It clears the login form if that account's
 * name is the one currently typed, removes the user from the database by ticketType and from
 * savedAccounts, refreshes the adapter and closes the popup.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.model.TicketData;

final class NameDeleteClickListener
  implements View.OnClickListener
{
  final NameListAdapter adapter;
  private final int position;

  NameDeleteClickListener(NameListAdapter paramNameListAdapter, int paramInt)
  {
    this.adapter = paramNameListAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The form and both remember boxes are reset only when the entry's ticketName exactly matches
    // the typed name.
    if (((TicketData)this.adapter.loginActivity.savedAccounts.get(this.position)).ticketName.equals(this.adapter.loginActivity.nameInput.getText().toString()))
    {
      this.adapter.loginActivity.nameInput.setText("");
      this.adapter.loginActivity.pwdInput.setText("");
      this.adapter.loginActivity.nameRememberBox.setChecked(false);
      this.adapter.loginActivity.pwdRememberBox.setChecked(false);
    }
    // The entry is read before it is removed on the next line; swapping these two steps would
    // delete a different user or index past the end.
    UserDao.deleteUser(this.adapter.loginActivity.activity, ((TicketData)this.adapter.loginActivity.savedAccounts.get(this.position)).ticketType);
    this.adapter.loginActivity.savedAccounts.remove(this.position);
    // position was fixed when the row was bound, so rows must be rebound after a removal to keep
    // later listeners pointing at the right index.
    this.adapter.notifyDataSetChanged();
    this.adapter.loginActivity.accountPopup.dismiss();
  }
}
