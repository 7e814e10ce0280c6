package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.LotteryUtil;

final class Kl10fBuyClickListener implements View.OnClickListener {
    final Kl10fBuyActivity activity;

    Kl10fBuyClickListener(Kl10fBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The keyboard is hidden before any button is handled.
        LotteryUtil.hideKeyboard(this.activity);
        switch (v.getId()) {
            case R.id.btn_clear_list:
                // With an empty play list, only a toast is shown and no clear dialog opens.
                if (AppData.getPlayList().size() > 0) {
                    this.activity.showClearDialog();
                    break;
                }
                CommonUtil.showToast(this.activity, "列表无数据可清除哦~");
                break;
            case R.id.btn_confirm_buy:
                // The click is reported before confirmBet runs.
                this.activity.reportBuyClick();
                this.activity.confirmBet();
                break;
        }
    }
}
