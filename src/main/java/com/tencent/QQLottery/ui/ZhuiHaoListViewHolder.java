/*
 * Caches one list row's child views, including the end-condition text, so
 * ZhuiHaoListAdapter.getView refills recycled rows without findViewById.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ZhuiHaoListViewHolder
{
  TextView typeView;

  TextView moneyView;

  TextView stateView;

  TextView timeView;

  TextView conditionView;

  ImageView logoView;
  final ZhuiHaoListAdapter adapter;

  ZhuiHaoListViewHolder(ZhuiHaoListAdapter paramZhuiHaoListAdapter)
  {
    this.adapter = paramZhuiHaoListAdapter;
  }
}
