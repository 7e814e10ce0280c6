/*
 * Callbacks for a selection given as two ints, as a CM item, or as both.
 */
package com.tencent.QQLottery.view;

public abstract interface BetSelectionListener
{
  public abstract void onSelect(int paramInt1, int paramInt2);

  public abstract void onSelectItem(CM paramCM);

  public abstract void onSelectWithItem(int paramInt1, int paramInt2, CM paramCM);
}
