/*
 * Mirrors checkable buttons into the activity's selection.selectedItems, keyed by each button's
 * text, and refreshes the top-right visibility after every change.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

/**
 * 广东11选5选择选择监听
 */
final class Gd11x5ChooseCheckListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * 广东11选5选择的activity
	 */
	final Gd11x5ChooseActivity activity;

	/**
	 * 构建
	 * 
	 * @param activity
	 *            广东11选5选择的activity
	 */
	Gd11x5ChooseCheckListener(Gd11x5ChooseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Adding and removing both key on the current label, so a button's text must stay the
			// same while it is checked.
			activity.selection.selectedItems.add(buttonView.getText().toString());
		} else {
			activity.selection.selectedItems.remove(buttonView.getText().toString());
		}
		Gd11x5ChooseActivity.updateTopRightVisibility(activity);
	}
}
