/*
 * Pairs one Button with the JczqChooseActivity that owns it.
 */
package com.tencent.QQLottery.ui;

import android.widget.Button;

final class ButtonViewHolder
{
  final JczqChooseActivity activity;
  Button button;

  ButtonViewHolder(JczqChooseActivity j)
  {
    activity = j;
  }
}
