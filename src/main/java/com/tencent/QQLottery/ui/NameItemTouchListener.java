/*
 * Fills the login form from a saved account when its drop-down row is touched. It closes the
 * popup, sets the remember-password box, the name, the password display and the request's d field,
 * then moves both cursors to the end.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.model.TicketData;

final class NameItemTouchListener
  implements View.OnTouchListener
{
  final NameListAdapter adapter;
  private final int position;

  NameItemTouchListener(NameListAdapter paramNameListAdapter, int paramInt)
  {
    this.adapter = paramNameListAdapter;
    this.position = paramInt;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.adapter.loginActivity.accountPopup.dismiss();
    // The remember-password box is checked only when ticketCount is exactly 1.
    this.adapter.loginActivity.pwdRememberBox.setChecked(((TicketData)this.adapter.names.get(this.position)).ticketCount == 1);
    this.adapter.loginActivity.nameInput.setText(((TicketData)this.adapter.names.get(this.position)).ticketName);
    if (((TicketData)this.adapter.names.get(this.position)).ticketImage != null)
    {
      // The stored bytes are never shown; an empty stored value gives an empty field and any other
      // value gives a fixed masking string.
      this.adapter.loginActivity.pwdInput.setText(new String(((TicketData)this.adapter.names.get(this.position)).ticketImage).equals("") ? ""
          : "q*Q_lo@ot-er(ry");
    }
    // Assigned even when ticketImage is null, so picking an account with no stored bytes sets d to
    // null.
    this.adapter.loginActivity.loginRequest.d = ((TicketData)this.adapter.names.get(this.position)).ticketImage;
    this.adapter.loginActivity.nameInput.setSelection(this.adapter.loginActivity.nameInput.getText().length());
    this.adapter.loginActivity.pwdInput.setSelection(this.adapter.loginActivity.pwdInput.getText().length());
    // Returning false leaves the touch unconsumed, so the view's normal handling still runs.
    return false;
  }
}
