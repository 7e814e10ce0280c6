/*
 * Handles the buy page's clear-list and confirm-buy buttons, and hides the soft keyboard before
 * either one acts.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * 十一运夺金投注页面点击事件监听器。
 */
final class SyydjBuyClickListener implements View.OnClickListener {
    final SyydjBuyActivity activity;

    SyydjBuyClickListener(SyydjBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LotteryUtils.hideKeyboard(activity);

        switch (v.getId()) {
        case R.id.btn_clear_list:
            // The clear dialog opens only when the shared cache list holds bets. With an empty
            // list, a toast says there is nothing to clear.
            if (AppData.getCacheListD().size() > 0) {
                activity.showClearDialog();
            } else {
                Tools.showToast(activity.activity, "列表无数据可清除哦~");
            }
            break;
        case R.id.btn_confirm_buy:
            // The click is reported before confirmBet runs, so it is recorded whatever confirmBet
            // then does.
            activity.reportBuyClick();
            activity.confirmBet();
            break;
        }
    }
}
