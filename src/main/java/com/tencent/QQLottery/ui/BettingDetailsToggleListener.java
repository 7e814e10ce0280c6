/*
 * Toggles the pairing section of the betting detail screen and relabels its button, using the
 * owner's loaded field as the current shown state.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class BettingDetailsToggleListener implements View.OnClickListener
{
  final MyBettingDetailsActivity owner;

  BettingDetailsToggleListener(MyBettingDetailsActivity activity)
  {
    this.owner = activity;
  }

  // Shows or hides the pairing details and flips the flag.
  @Override
  public final void onClick(View view)
  {
    // false means hidden: the first tap shows the section and sets the hide label. The flag is
    // flipped only after the views are updated.
    if (!this.owner.loaded)
    {
      this.owner.setDcjsPeiDuiVisibility(0);
      this.owner.dcjsPeiDuiButton.setText(this.owner.activity.getString(R.string.my_peidui_hide));
    }
    else
    {
      this.owner.setDcjsPeiDuiVisibility(8);
      this.owner.dcjsPeiDuiButton.setText(this.owner.activity.getString(R.string.my_peidui_chakan));
    }
    this.owner.loaded = !this.owner.loaded;
  }

}
