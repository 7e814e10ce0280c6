/*
 * Caches a group row's expand icon, name and match-count views; getGroupView sets them once and
 * reuses them when the row is recycled.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder2
{
  final JczqChooseActivity activity;
  ImageView expandIcon;
  TextView groupNameView;
  TextView groupCountView;

  GroupViewHolder2(JczqChooseActivity j)
  {
    activity = j;
  }
}
