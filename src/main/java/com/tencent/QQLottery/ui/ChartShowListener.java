/*
 * On each drawer state change, builds a YlView for the sliding drawer, adds it to ylLl, brings the
 * drawer in front of its siblings and sets the hide icon.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.view.DrawerStateCallback;
import com.tencent.QQLottery.view.YlView;

final class ChartShowListener
  implements DrawerStateCallback
{
  final Jk3Activity activity;

  ChartShowListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onDrawerStateChanged()
  {
    // A new view is built on every call, and ChartHideListener removes these views again.
    YlView ylView = new YlView(this.activity.context, this.activity.slidingDrawer);
    this.activity.ylLl.addView(ylView);
    this.activity.slidingDrawer.bringToFront();
    this.activity.slideIv.setImageResource(R.drawable.xk3_kjdata_hide);
  }
}
