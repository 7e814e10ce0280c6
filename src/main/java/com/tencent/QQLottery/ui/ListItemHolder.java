/*
 * Row view cache for ActiveCenterAdapter: title and time text, an icon, and left and right
 * layouts.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ListItemHolder {
	final ActiveCenterAdapter owner;
	TextView titleView, timeView;
	ImageView iconView;
	LinearLayout leftLayout, rightLayout;
	ListItemHolder(ActiveCenterAdapter a){
		super();
		this.owner=a;
	}
}
