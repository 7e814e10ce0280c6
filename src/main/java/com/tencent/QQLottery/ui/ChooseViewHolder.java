/*
 * Holds the icon and the title, subtitle and detail text views for one list row of
 * JclqChooseActivity.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ChooseViewHolder {
	ImageView icon;
	TextView	detailText;
	TextView	subtitleText;
	TextView	titleText;
	
    final JclqChooseActivity activity;

    ChooseViewHolder(JclqChooseActivity jclqChooseActivity) {
    	this.activity = jclqChooseActivity;
	}
}
