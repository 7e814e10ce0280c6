/*
 * Click handler for one bottom-bar button: it passes the fixed id R.id.bar_czbtn to the bar's
 * tabListener and ignores which view was clicked.
 */
package com.tencent.QQLottery.view;

import android.view.View;

import com.tencent.QQLottery.R;

/**
 * @Description: 响应底部工具栏切换的事件
 */
final class ButtomBarCzClickListener implements View.OnClickListener {

    final ButtomBarView buttomBar;

    ButtomBarCzClickListener(ButtomBarView buttomBar) {
        this.buttomBar = buttomBar;
    }

    @Override
    public void onClick(View v) {
        buttomBar.tabListener.onItemSelected(R.id.bar_czbtn);
    }

}
