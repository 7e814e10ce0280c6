/*
 * On any touch of the watched view, hides the soft keyboard and closes the activity's popupWindow
 * if one is open.
 */
package com.tencent.QQLottery.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.QQLottery.util.LotteryUtils;

final class TouchDismissListener
  implements View.OnTouchListener
{
  final LoginActivity loginActivity;

  TouchDismissListener(LoginActivity paramLoginActivity)
  {
    this.loginActivity = paramLoginActivity;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    LotteryUtils.hideKeyboard(this.loginActivity.activity);
    if (this.loginActivity.popupWindow != null)
    {
      this.loginActivity.popupWindow.dismiss();
      // Nulling the field makes later touches skip the dismiss; returning false lets the touch
      // carry on to the view.
      this.loginActivity.popupWindow = null;
    }
    return false;
  }
}
