/*
 * Refresh handler: each click starts a new PeroidViewQueryTask for the view's lotteryType, with
 * "0" as the qihao parameter.
 */
package com.tencent.QQLottery.view;

import android.view.View;

final class PeroidViewClickListener implements View.OnClickListener {

    final PeroidView peroidView;

    PeroidViewClickListener(PeroidView peroidView) {
        this.peroidView = peroidView;
    }

    // 重新查询当前彩种的期号
    public void onClick(View v) {
        new PeroidViewQueryTask(peroidView, (byte) 0).execute(new String[]{peroidView.lotteryType, "0"});
    }

}
