/*
 * Switches the list screen to its first tab: marks the clicked button, resets page to 1 and
 * listType to 0, empties and refreshes the adapter, then calls loadAllList.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ZhuiHaoListFirstTabClickListener
  implements View.OnClickListener
{
  final ZhuiHaoListActvity activity;

  ZhuiHaoListFirstTabClickListener(ZhuiHaoListActvity paramZhuiHaoListActvity)
  {
    this.activity = paramZhuiHaoListActvity;
  }

  @Override
  public final void onClick(View paramView)
  {
    ZhuiHaoListActvity.selectTypeButton(this.activity, paramView);
    this.activity.page = 1;
    this.activity.listType = 0;
    this.activity.adapter.clear();
    this.activity.adapter.notifyDataSetChanged();
    this.activity.loadAllList();
  }
}
