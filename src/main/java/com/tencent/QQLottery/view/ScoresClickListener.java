package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

final class ScoresClickListener
  implements View.OnClickListener {
  final ButtomBarView buttomBar;

  ScoresClickListener(ButtomBarView paramButtomBarView) {
    this.buttomBar = paramButtomBarView;
  }

  /**
   * Reports the scores bar button id to the index listener.
   */
  public final void onClick(View paramView) {
    this.buttomBar.tabListener.onItemSelected(R.id.bar_scoresbtn);
  }
}
