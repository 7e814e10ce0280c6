package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * Keeps the fourth entry of optionChecked in step with its check box and refreshes the bet after
 * every accepted change.
 */
final class ZjqOptionListener3 implements CompoundButton.OnCheckedChangeListener
{
  final JczqZjqBuyActivity activity;

  ZjqOptionListener3(JczqZjqBuyActivity jczqZjqBuyActivity)
  {
    this.activity = jczqZjqBuyActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.activity.optionChecked[3] = isChecked;
    // Undo the check when the activity does not accept another option
    if ((!this.activity.checkBetCountLimit()) && (isChecked))
    {
      this.activity.optionChecked[3] = false;
      // Unchecking does not call this listener again; the flag stays unset, so the refresh
      // below is not needed.
      buttonView.setChecked(false);
      return;
    }
    this.activity.optionChecked[3] = isChecked;
    this.activity.toggleSelectedOption(this.activity.optionNames[3]);
    this.activity.recalculateBet();
    this.activity.updateBetSummary();
  }
}
