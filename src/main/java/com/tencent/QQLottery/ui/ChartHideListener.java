/*
 * On the drawer callback, empties ylLl and sets the slide icon back to xk3_kjdata, which undoes
 * what ChartShowListener adds.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.view.DrawerCallback;

final class ChartHideListener
  implements DrawerCallback
{
  final Jk3Activity activity;

  ChartHideListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onDrawerAction()
  {
    this.activity.ylLl.removeAllViews();
    this.activity.slideIv.setImageResource(R.drawable.xk3_kjdata);
  }
}
