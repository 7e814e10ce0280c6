/*
 * Handles the submit button. After reportAdd, it checks the current play type and the size of
 * AppConstants.listAp, then either opens a buy screen or shows a warning toast.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.logic.BetSlipFormatter;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class JczqSubmitClickListener2 implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqSubmitClickListener2(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.reportAdd();
        // A play type that has its own buy screen in buyActivityMap needs at least minMatchCount
        // chosen matches; listAp is sorted by index before the screen starts, and the play type is
        // passed as the jz_play extra.
        if (this.activity.buyActivityMap.keySet().contains(this.activity.currentPlayType)) {
            if (AppConstants.listAp.size() >= AppConstants.minMatchCount) {
                BetSlipFormatter.sortByIndex(AppConstants.listAp);
                Intent intent = new Intent(this.activity.activity, (Class) this.activity.buyActivityMap.get(this.activity.currentPlayType));
                intent.putExtra("jz_play", this.activity.currentPlayType);
                this.activity.startActivity(intent);
            } else {
                Tools.showToast(this.activity.activity, this.activity.activity.getString(R.string.jczq_crcalarm));
            }
        } else if (JczqChooseActivity.countSelectedPlayTypes(this.activity) > 1) {
            if (AppConstants.listAp.size() >= AppConstants.minMixMatchCount) {
                BetSlipFormatter.sortByIndex(AppConstants.listAp);
                Intent intent = new Intent(this.activity.activity, JczqBuyActivity.class);
                intent.putExtra("jz_play", this.activity.currentPlayType);
                this.activity.startActivity(intent);
                return;
            }
            Tools.showToast(this.activity.activity, this.activity.activity.getString(R.string.jczq_crc_dg_alarm));
        } else {
            Tools.showToast(this.activity.activity, this.activity.getString(R.string.jczq_dg_buy_alart));
        }
    }
}
