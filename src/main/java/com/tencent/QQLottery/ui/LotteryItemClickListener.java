/*
 * Handles taps on the lottery list. The tapped position picks both the ticket from lotteryItems
 * and the screen class from activityClasses, so the two lists must stay in the same order.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.LotteryTicket;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class LotteryItemClickListener implements AdapterView.OnItemClickListener {
    final LotteryCaiZhongActivity activity;

    LotteryItemClickListener(LotteryCaiZhongActivity lotterycaizhongactivity) {
        activity = lotterycaizhongactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        LotteryTicket lotteryticket = (LotteryTicket)activity.lotteryItems.get(i);
        com.tencent.stat.d.a(activity.context, "lottery_entrance", lotteryticket.name);
        // A ticket whose remark is non-empty and equals Constants.defaultChannel, ignoring case,
        // gets the stop-sell toast instead of opening its screen.
        if (!CommonUtil.isNotEmpty(lotteryticket.remark) || !lotteryticket.remark.equalsIgnoreCase(Constants.defaultChannel)) {
            CommonUtil.launchActivity(activity.context, (Class)activity.activityClasses.get(i));
        } else {
            CommonUtil.showToast(activity.context, activity.context.getString(R.string.stopsell_info));
        }
    }
}
