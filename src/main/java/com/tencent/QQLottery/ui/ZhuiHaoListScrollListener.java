/*
 * Requests the next page of the list screen when a scroll state change finds the last row visible;
 * onScroll does nothing.
 */
package com.tencent.QQLottery.ui;

import android.widget.AbsListView;

final class ZhuiHaoListScrollListener
  implements AbsListView.OnScrollListener
{
  final ZhuiHaoListActvity activity;

  ZhuiHaoListScrollListener(ZhuiHaoListActvity paramZhuiHaoListActvity)
  {
    this.activity = paramZhuiHaoListActvity;
  }

  @Override
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    int i = paramAbsListView.getLastVisiblePosition();
    if (this.activity.adapter != null)
    {
      int j = this.activity.adapter.getCount();
      // load the next page once the list is scrolled to its end
      if (((i == j - 1) || (i == j)) && (this.activity.page <= this.activity.totalPage) && (this.activity.hasMore))
      {
        this.activity.footerView.setVisibility(0);
        if (this.activity.listType == 0)
          this.activity.loadAllList();
        else
          this.activity.loadKuaipinList();
      }
    }
  }
}
