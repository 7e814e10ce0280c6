/*
 * Opens LotteryNoticeListActivity for a tapped row of the notice list and passes the row's
 * lotyName and lotyCnName as extras.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.LotteryDetail;

final class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final LotteryNoticeActivity activity;

    NoticeItemClickListener(LotteryNoticeActivity lotterynoticeactivity) {
        activity = lotterynoticeactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The row is found by its position in the adapter's list, so the position must fall inside
        // that list.
        LotteryDetail lotterydetail = activity.noticeAdapter.getNoticeAt(i);
        Intent intent = new Intent(activity, LotteryNoticeListActivity.class);
        intent.putExtra("lotyName", lotterydetail.lotyName);
        intent.putExtra("lotyCnName", lotterydetail.lotyCnName);
        activity.startActivity(intent);
    }
}
