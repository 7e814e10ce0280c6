/*
 * Holds the text and layout views of one HemaiListAdapter row, together with the owning adapter,
 * so a recycled row is not searched again.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class HemaiListViewHolder {
	
	final HemaiListAdapter adapter;
	 TextView titleView;
	 TextView timeView;
	 LinearLayout winsLayout;
	 TextView playTypeView;
	 TextView totalMoneyView;
     
     HemaiListViewHolder(HemaiListAdapter adapter) {
    	 this.adapter = adapter;
     }

}
