package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Keeps the third entry of optionChecked in step with its check box and refreshes the bet after
 * every accepted change.
 */
final class ZjqOptionListener2 implements CompoundButton.OnCheckedChangeListener
{
  final JczqZjqBuyActivity activity;

  ZjqOptionListener2(JczqZjqBuyActivity jczqZjqBuyActivity)
  {
    this.activity = jczqZjqBuyActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.activity.optionChecked[2] = isChecked;
    // Undo the check when the activity does not accept another option
    if ((!this.activity.checkBetCountLimit()) && (isChecked))
    {
      this.activity.optionChecked[2] = false;
      // Unchecking does not call this listener again; the flag stays unset, so the refresh
      // below is not needed.
      buttonView.setChecked(false);
      return;
    }
    this.activity.optionChecked[2] = isChecked;
    this.activity.toggleSelectedOption(this.activity.optionNames[2]);
    this.activity.recalculateBet();
    this.activity.updateBetSummary();
  }
}
