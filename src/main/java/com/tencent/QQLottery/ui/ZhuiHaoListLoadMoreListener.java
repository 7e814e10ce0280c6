/*
 * Calls ZhuiHaoListActvity.togglePopup on click only while hasMore is true; ZhuiHaoListTask clears
 * hasMore before a request and sets it after.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ZhuiHaoListLoadMoreListener
  implements View.OnClickListener
{
  final ZhuiHaoListActvity activity;

  ZhuiHaoListLoadMoreListener(ZhuiHaoListActvity paramZhuiHaoListActvity)
  {
    this.activity = paramZhuiHaoListActvity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.activity.hasMore)
      ZhuiHaoListActvity.togglePopup(this.activity);
  }
}
