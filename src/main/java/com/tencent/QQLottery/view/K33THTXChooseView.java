/*
 * Picker with a checkbox group over indices 1 to 2; each checked tag is one bet, and codes are
 * ordered by DescendingComparator through sortedList.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.QQLottery.R;

import java.util.ArrayList;

public class K33THTXChooseView extends K3ChooseViewBase {
	public K33THTXChooseView(Context context) {
		super(context);
	}

	public K33THTXChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void initView() {
		int layout_id = R.layout.k3_3thtx_choose_view;
		addLayout(layout_id);
		selector.bindCheckBoxes(this, 1, 2, "0", "num_");
	}

	@Override
	public final void randomPick() {
		// The array defaults to zero, so index 0 is checked every time, without clearing first.
		int[] vals = new int[1];
		applySelection(vals);
	}

	@Override
	public final int getCombinationCount() {
		return selector.getCheckedTags().size();
	}

	@Override
	public final ArrayList getBetCodes() {
		return K3ChooseViewBase.sortedList(selector.getCheckedTags());
	}
}
