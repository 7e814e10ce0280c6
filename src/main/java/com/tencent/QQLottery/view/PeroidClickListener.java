/*
 * Click handler for a PeroidView. Once loaded is set, each click toggles drawNumberLayout and
 * shows freshButton only while that layout is hidden. Before that, each click starts a
 * LotteryInfoTask for the view's lotteryCode.
 */
package com.tencent.QQLottery.view;

import android.view.View;

final class PeroidClickListener implements View.OnClickListener {
  final PeroidView peroidView;

  PeroidClickListener(PeroidView peroidView) {
    this.peroidView = peroidView;
  }

  public final void onClick(View paramView) {
    if (peroidView.loaded) {
      if (peroidView.drawNumberLayout.getVisibility() == View.VISIBLE) {
        peroidView.drawNumberLayout.setVisibility(View.GONE);
        this.peroidView.freshButton.setVisibility(View.VISIBLE);
        return;
      }
      peroidView.drawNumberLayout.setVisibility(View.VISIBLE);
      this.peroidView.freshButton.setVisibility(View.GONE);
      return;
    } else {
      // Passes "0" as the issue parameter.
      new LotteryInfoTask(this.peroidView, (byte) 0).execute(new String[]{peroidView.lotteryCode, "0"});
    }
  }
}
