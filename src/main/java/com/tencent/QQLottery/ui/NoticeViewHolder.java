/*
 * Holds the six views of one notice row so that NoticeListAdapter can refill a recycled row
 * without looking them up again; adapter refers to the owning adapter.
 */
package com.tencent.QQLottery.ui;

import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

final class NoticeViewHolder {
	final ArrayAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView issueView;
	TextView timeView;
	TextView num1View;
	TextView num2View;

	NoticeViewHolder(ArrayAdapter noticelistadapter) {
		adapter = noticelistadapter;
	}
}
