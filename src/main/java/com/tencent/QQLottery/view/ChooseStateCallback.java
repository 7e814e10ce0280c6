/*
 * Callback contract with separate hooks for reset, start and stop.
 */
package com.tencent.QQLottery.view;

public abstract interface ChooseStateCallback
{
  public abstract void onReset();

  public abstract void onStart();

  public abstract void onStop();
}
