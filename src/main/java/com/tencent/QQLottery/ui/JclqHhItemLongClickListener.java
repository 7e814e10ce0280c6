/*
 * Long-pressing a match row of the basketball mixed-pass list asks, by list position, whether to
 * remove that row.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 长按投注列表中的一场比赛：弹出删除确认框
 */
final class JclqHhItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final JclqHhBuyActivity activity;

	JclqHhItemLongClickListener(JclqHhBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		JclqHhBuyActivity.showRemoveDialog(activity, position);
		// Returning false leaves the long press unconsumed, so the list may still deliver a normal
		// click afterwards.
		return false;
	}
}
