/*
 * Per-row cache of the bet list's text views and handicap layout, filled once when a row is
 * inflated and kept as the row's tag.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class BetItemHolder {
	final JclqBuyActivity activity;
	TextView hostNameView,
			 hostSpView,
			 handicapView, 
			 guestNameView, 
			 guestSpView,
			 winView, 
			 lossView,
			 handicapLeftView, 
			 handicapRightView;
	LinearLayout handicapLayout;

	BetItemHolder(JclqBuyActivity a){
		super();
		this.activity=a;
	}
}
