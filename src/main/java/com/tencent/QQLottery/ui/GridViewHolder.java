/*
 * Caches the four views of one lottery grid cell so that LotteryGridAdapter can refill a recycled
 * cell without looking its views up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {
	final LotteryCaiZhongActivity activity;
	ImageView logoView;
	ImageView stateView;
	TextView nameView;
	TextView infoView;

	GridViewHolder(LotteryCaiZhongActivity lotterycaizhongactivity) {
		activity = lotterycaizhongactivity;
	}
}
