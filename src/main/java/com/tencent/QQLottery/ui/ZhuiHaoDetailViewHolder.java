/*
 * Caches one detail row's child views so ZhuiHaoDetailAdapter.getView can refill a recycled row
 * without another findViewById lookup.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ZhuiHaoDetailViewHolder
{
  TextView typeView;

  TextView moneyView;

  TextView stateView;

  TextView timeView;

  ImageView logoView;

  ImageView detailArrow;
  final ZhuiHaoDetailAdapter adapter;

  ZhuiHaoDetailViewHolder(ZhuiHaoDetailAdapter paramZhuiHaoDetailAdapter)
  {
    this.adapter = paramZhuiHaoDetailAdapter;
  }
}
