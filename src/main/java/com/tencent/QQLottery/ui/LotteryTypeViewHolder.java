/*
 * Caches the title TextView of a lottery type row, so getView skips findViewById when a row is
 * reused.
 */
package com.tencent.QQLottery.ui;

import android.widget.TextView;

final class LotteryTypeViewHolder
{
	final LotteryTypeAdapter adapter;
	TextView titleView;

	LotteryTypeViewHolder(LotteryTypeAdapter lotterytypeadapter)
	{
		this.adapter = lotterytypeadapter;
	}
}
