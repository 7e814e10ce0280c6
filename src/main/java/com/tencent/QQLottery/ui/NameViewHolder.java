/*
 * Caches the name text and delete icon of one drop-down row so a recycled row needn't look them up
 * again.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class NameViewHolder
{
  TextView nameView;
  ImageView deleteView;
  final NameListAdapter adapter;

  NameViewHolder(NameListAdapter paramNameListAdapter)
  {
    this.adapter = paramNameListAdapter;
  }
}
