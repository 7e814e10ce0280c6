/*
 * Click handler that passes R.id.bar_czbtn to the bottom bar's tabListener.onItemSelected,
 * whatever view was clicked.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

final class LotteryTypeClickListener
  implements View.OnClickListener {
  final ButtomBarView buttomBar;

  LotteryTypeClickListener(ButtomBarView paramButtomBarView) {
    this.buttomBar = paramButtomBarView;
  }

  public final void onClick(View paramView) {
    this.buttomBar.tabListener.onItemSelected(R.id.bar_czbtn);
  }
}
