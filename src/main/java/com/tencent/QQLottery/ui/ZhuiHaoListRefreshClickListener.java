/*
 * Reloads the list screen's current tab when btn_refresh is clicked: listType 0 calls loadAllList
 * and any other value calls loadKuaipinList, while clicks on other views do nothing.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class ZhuiHaoListRefreshClickListener
  implements View.OnClickListener
{
  final ZhuiHaoListActvity activity;

  ZhuiHaoListRefreshClickListener(ZhuiHaoListActvity paramZhuiHaoListActvity)
  {
    this.activity = paramZhuiHaoListActvity;
  }

  @Override
  public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.btn_refresh:
      if (this.activity.listType == 0)
      {
        this.activity.loadAllList();
        break;
      }
      this.activity.loadKuaipinList();
      break;
    default:
      break;
    }
  }
}
