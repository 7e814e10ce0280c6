package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 北单玩法投注列表项长按事件监听器。
 */
final class BdBuyItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final BdBuyActivity activity;

	BdBuyItemLongClickListener(BdBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> a, View v, int pos, long id) {
		BdBuyActivity.access$1700(activity, pos);
		
		// Returning false leaves the long press unconsumed after the delete dialog opens.
		return false;
	}
}
