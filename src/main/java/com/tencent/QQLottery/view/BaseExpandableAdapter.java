/*
 * Expandable list adapter base that also requires column and row counts.
 */
package com.tencent.QQLottery.view;

import android.widget.BaseExpandableListAdapter;

public abstract class BaseExpandableAdapter extends BaseExpandableListAdapter
{
  public abstract int getColumnCount();

  public abstract int getRowCount();
}
