package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class JczqZjqClearClickListener implements android.view.View.OnClickListener
{
    final JczqZjqBuyActivity activity;

    JczqZjqClearClickListener(JczqZjqBuyActivity jczqzjqbuyactivity)
    {
        activity = jczqzjqbuyactivity;
    }

    public final void onClick(View view)
    {
        // The clear-all dialog shows only with at least one selected match; otherwise the no-data message is
        // shown.
        if(AppConstants.listAp.size() > 0)
        {
            activity.showClearAllDialog();
            return;
        } else
        {
            Tools.showToast(activity.activity, activity.activity.getResources().getString(R.string.jczq_nodataalerm));
            return;
        }
    }
}
