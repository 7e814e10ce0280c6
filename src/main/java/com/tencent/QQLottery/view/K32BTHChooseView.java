/*
 * Picker for bets on two different numbers: initView binds six checkboxes and six labels, and each
 * unordered pair of the checked numbers is one bet. getCombinationCount asks Combinations.choose
 * with the checked count and 2, while getBetCodes lists every pair as a comma-joined tag string.
 * The checkbox group reports to selectionListener.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.calc.Combinations;

import java.util.ArrayList;
import java.util.Iterator;

public class K32BTHChooseView extends K3ChooseViewBase {
	CheckedChangeCallback listener;
	NumberTextGroup numberGroup;
	CheckedChangeCallback selectionListener;

	public K32BTHChooseView(Context context) {
		super(context);
		this.numberGroup = new NumberTextGroup(this);
		this.selectionListener = new K32BTHChooseListener(
				this);
	}

	public K32BTHChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.numberGroup = new NumberTextGroup(this);
		this.selectionListener = new K32BTHChooseListener(
				this);
	}

	@Override
	public final void initView() {
		this.addLayout(R.layout.k3_2bth_choose_view);
		this.selector.bindCheckBoxes(this, 1, 7, "0", "num_");
		this.selector.setListener(this.selectionListener);
		this.numberGroup.loadTextViews(this, 1, 7, "num_text_");
		// Label indices 0 to 5, one per number, all set to the same color.
		final int[] textIds = { 0, 1, 2, 3, 4, 5 };
		// opaque black
		int textColor = -16777216;
		this.numberGroup.setTextColors(textIds, textColor);
	}

	@Override
	public final void setListener(CheckedChangeCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void randomPick() {
		this.clearSelection();
		// Clears first, then checks two distinct indices from 0 to 5, e.g. {1, 4}.
		this.applySelection(randomDistinct(2, 6));
	}

	@Override
	public final int getCombinationCount() {
		int n = Combinations.choose(this.selector.getCheckedTags().size(), 2);
		// Any negative result from choose is reported as zero.
		if (n < 0) {
			n = 0;
		}
		return n;
	}

	@Override
	public final ArrayList getBetCodes() {
		final ArrayList list = new ArrayList();
		// The sorted tag set is copied into an array so pairs can be indexed; TreeSet order puts
		// the smaller tag by string order first, e.g. tags a, b, c give a,b then a,c then b,c.
		final String[] tags = new String[this.selector.getCheckedTags().size()];
		int index = 0;
		final Iterator<String> iterator = this.selector.getCheckedTags()
				.iterator();
		while (iterator.hasNext()) {
			tags[index] = iterator.next();
			++index;
		}
		// every unordered pair of the selected numbers
		for (int i = 0; i < tags.length; ++i) {
			for (int j = i + 1; j < tags.length; ++j) {
				list.add(tags[i] + "," + tags[j]);
			}
		}
		return list;
	}
}
