package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.LotteryUtil;

final class K3BuyClickListener implements View.OnClickListener {
    final K3BuyActivity activity;

    K3BuyClickListener(K3BuyActivity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View v) {
        // The keyboard is hidden before any button is handled.
        LotteryUtil.hideKeyboard(this.activity);
        switch (v.getId()) {
            case R.id.btn_confirm_buy:
                // The click is reported before confirmBet runs.
                this.activity.reportBuyClick();
                this.activity.confirmBet();
                break;
            case R.id.btn_clear_list:
                // With an empty channel list, only a toast is shown and no clear dialog opens.
                if (AppData.getChannelList().size() > 0) {
                    this.activity.showClearDialog();
                    break;
                }
                CommonUtil.showToast(this.activity.context, "列表无数据可清除哦~");
                break;
        }
    }
}
