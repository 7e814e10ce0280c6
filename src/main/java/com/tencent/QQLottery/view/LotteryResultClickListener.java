/*
 * Click handler that passes R.id.bar_kjbtn to the bottom bar's tabListener.onItemSelected,
 * whatever view was clicked.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

final class LotteryResultClickListener
  implements View.OnClickListener {
  final ButtomBarView buttomBar;

  LotteryResultClickListener(ButtomBarView paramButtomBarView) {
    this.buttomBar = paramButtomBarView;
  }

  public final void onClick(View paramView) {
    this.buttomBar.tabListener.onItemSelected(R.id.bar_kjbtn);
  }
}
