/*
 * Holds one exchange row's four TextViews so a recycled row skips the findViewById lookups.
 */
package com.tencent.QQLottery.ui;

import android.widget.TextView;

final class ExchangeViewHolder {
	final ExchangeListAdapter adapter;
	TextView code;
	TextView money;
	TextView state;
	TextView time;
	
	ExchangeViewHolder(ExchangeListAdapter exchangeListAdapter) {
		adapter = exchangeListAdapter;
	}
}
