/*
 * Holds the four views of one betting-list row, so BettingListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class BettingListViewHolder {
	final BettingListAdapter adapter;
    TextView typeView;
    TextView moneyView;    
    TextView stateView; 
    ImageView logoView;
    
    BettingListViewHolder(BettingListAdapter adapter)
    {
	    this.adapter = adapter;
    }
}
