/*
 * Opens the details screen for the tapped notice row, passing the adapter's record at that
 * position as the lotyDetails extra.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.LotteryDetail;

final class NoticeListItemClickListener implements AdapterView.OnItemClickListener
{

	final LotteryNoticeListActivity activity;
	
	NoticeListItemClickListener(LotteryNoticeListActivity lotterynoticelistactivity)
	{
		super();
		activity = lotterynoticelistactivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		LotteryDetail lotterydetail = activity.adapter.getRecord(i);
		Intent intent = new Intent(activity.activity, LotteryNoticeDetailsActivity.class);
		// putExtra takes this object only because LotteryDetail is Serializable or Parcelable.
		intent.putExtra("lotyDetails", lotterydetail);
		activity.activity.startActivity(intent);	
	}
}
