/*
 * Callback that receives a single int index through onIndexChanged.
 */
package com.tencent.QQLottery.view;

public abstract interface IndexChangeListener
{
  public abstract void onIndexChanged(int paramInt);
}
