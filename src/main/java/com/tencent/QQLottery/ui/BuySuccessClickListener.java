/*
 * Handles the two buttons on the purchase-success screen. Back starts LotteryMainActivity with a
 * fixed set of flags and finishes the wrapped activity. Continue only finishes the listener's
 * owner, returning to whatever sits beneath it on the back stack.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;

final class BuySuccessClickListener implements View.OnClickListener {
    final BuySuccessActivity activity;

    BuySuccessClickListener(BuySuccessActivity buySuccessActivity) {
        this.activity = buySuccessActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Intent intent = new Intent(this.activity.activity, LotteryMainActivity.class);
                intent.setFlags(335544320);
                this.activity.activity.startActivity(intent);
                this.activity.activity.finish();
                return;
            case R.id.btn_buy_continue:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
