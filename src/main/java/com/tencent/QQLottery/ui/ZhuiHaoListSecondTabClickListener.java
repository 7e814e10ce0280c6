/*
 * Switches the list screen to its second tab: marks the clicked button, resets page to 1 and
 * listType to 1, empties and refreshes the adapter, then calls loadKuaipinList.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class ZhuiHaoListSecondTabClickListener
  implements View.OnClickListener
{
  final ZhuiHaoListActvity activity;

  ZhuiHaoListSecondTabClickListener(ZhuiHaoListActvity paramZhuiHaoListActvity)
  {
    this.activity = paramZhuiHaoListActvity;
  }

  @Override
  public final void onClick(View paramView)
  {
    ZhuiHaoListActvity.selectTypeButton(this.activity, paramView);
    this.activity.page = 1;
    this.activity.listType = 1;
    this.activity.adapter.clear();
    this.activity.adapter.notifyDataSetChanged();
    this.activity.loadKuaipinList();
  }
}
