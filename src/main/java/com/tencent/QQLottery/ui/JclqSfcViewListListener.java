package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class JclqSfcViewListListener implements View.OnClickListener {
    final JclqSfcBuyActivity activity;

    JclqSfcViewListListener(JclqSfcBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Opens the selection list through confirmClearAll only when listAq has entries. An empty list
        // shows a toast instead.
        if (AppConstants.listAq.size() > 0) {
            JclqSfcBuyActivity.confirmClearAll(this.activity);
        } else {
            Tools.showToast(this.activity.activity, this.activity.activity.getResources().getString(R.string.jczq_nodataalerm));
        }
    }
}
