package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class ShowListClickListener implements View.OnClickListener {
    final JczqHhBuyActivity activity;

    ShowListClickListener(JczqHhBuyActivity jczqHhBuyActivity) {
        activity = jczqHhBuyActivity;
    }

    /**
     * Asks whether to clear the list only when listAp has entries. An empty list shows the no-data toast
     * instead.
     */
    public final void onClick(View view) {
        if (AppConstants.listAp.size() > 0) {
            JczqHhBuyActivity.showDeleteAllDialog(activity);
        } else {
            Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_nodataalerm));
        }
    }
}
