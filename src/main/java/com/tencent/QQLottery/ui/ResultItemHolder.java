/*
 * Holds two team-name TextViews and a result LinearLayout from JczqZjqBuyActivity. The fields are
 * public and the caller fills them. The byte constructor only gives package access to the private
 * one.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ResultItemHolder
{
  public TextView guestNameView;
  public TextView hostNameView;
  public LinearLayout resultLayout;
  final JczqZjqBuyActivity activity;

  private ResultItemHolder(JczqZjqBuyActivity jczqZjqBuyActivity)
  {
    this.activity = jczqZjqBuyActivity;
  }

  ResultItemHolder(JczqZjqBuyActivity jczqZjqBuyActivity, byte marker)
  {
    this(jczqZjqBuyActivity);
  }
}
