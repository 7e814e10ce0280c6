/*
 * Holds the name, sp, label and handicap views of one selected-match row, so ResultAdapter can
 * reuse an inflated row without looking its views up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class BuyViewHolder {
	TextView lossText;
	TextView handicapText;
	TextView handicapLeft;
	TextView handicapRight;
	LinearLayout handicapLayout;
	TextView winText;
	TextView guestSp;
	TextView guestName;
	TextView hostSp;
	TextView hostName;
	
	final JclqBuyActivity activity;
	
	private BuyViewHolder(JclqBuyActivity basketFootballBuy) {
		this.activity = basketFootballBuy;
	}

	/**
	 * The byte argument is unused; it only selects this package-visible constructor.
	 */
	BuyViewHolder(JclqBuyActivity basketFootballBuy, byte b) {
		this(basketFootballBuy);
	}
}
