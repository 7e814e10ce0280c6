/*
 * Caches one list row's text views so a recycled row can be refilled without repeated view
 * lookups.
 */
package com.tencent.QQLottery.view;

import android.widget.TextView;

import java.util.ArrayList;

final class YlItemHolder
{
  TextView periodView;
  TextView drawNumView;
  TextView sumView;
  ArrayList numViews;
  final YlView ylView;

  private YlItemHolder(YlView ylView)
  {
    this.ylView = ylView;
  }

  YlItemHolder(YlView ylView, byte unused)
  {
    this(ylView);
  }
}
