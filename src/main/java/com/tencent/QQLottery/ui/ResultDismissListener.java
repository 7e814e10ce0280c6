/*
 * Closes clearPopup on click and leaves the chips and the bet as they are.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ResultDismissListener implements View.OnClickListener
{
  final Jk3Activity activity;

  ResultDismissListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.clearPopup.dismiss();
  }
}
