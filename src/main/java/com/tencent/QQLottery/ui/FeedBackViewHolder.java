/*
 * Caches the eight views of one feedback row, the user and kefu text, time, avatar and container,
 * so recycled rows skip lookups.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FeedBackViewHolder {
	final FeedBackAdapter adapter;
	TextView kefuContent;
	RelativeLayout kefuContainer;
	ImageView kefuImage;
	TextView kefuTime;
	TextView userContent;
	RelativeLayout userContainer;
	ImageView userImage;
	TextView userTime;
	
	FeedBackViewHolder(FeedBackAdapter feedBackAdapter) {
		adapter = feedBackAdapter;
	}
}
