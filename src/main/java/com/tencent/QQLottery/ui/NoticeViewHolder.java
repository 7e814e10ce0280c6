package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one notice row, kept as the row view's tag.
 */
final class NoticeViewHolder {
	final NoticeListAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView issueView;
	TextView timeView;
	TextView num1View;
	TextView num2View;

	NoticeViewHolder(NoticeListAdapter noticelistadapter) {
		adapter = noticelistadapter;
	}
}
