/*
 * Long-pressing a row on JclqBuyActivity opens the delete dialog for that row's position.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final JclqBuyActivity activity;

    ItemLongClickListener(JclqBuyActivity paramBasketFootballBuy) {
		this.activity = paramBasketFootballBuy;
	}

	public boolean onItemLongClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		
		JclqBuyActivity.showDeleteItemDialog(this.activity, paramInt);
		// Returning false reports the long press to the AdapterView as not consumed.
		return false;
	}
}
