/*
 * Long-pressing a selected-match row opens the delete dialog for that row's position.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

final class LongClickDeleteListener implements AdapterView.OnItemLongClickListener {

	final JczqBqSpfBuyActivity activity;

	LongClickDeleteListener(JczqBqSpfBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		JczqBqSpfBuyActivity.showDeleteItemDialog(activity, position);
		// Returning false reports the long press as not consumed, so the list may still deliver an
		// ordinary item click.
		return false;
	}
}
