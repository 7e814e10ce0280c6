/*
 * Picker with two independent rows of six checkboxes, prefixed th_ and bth_, both reporting to the
 * same selectionListener. A bet joins one first-row tag and one second-row tag with "#".
 * getCombinationCount multiplies the two checked counts, and getBetCodes lists the full cross
 * product. randomPick and clearSelection act on these two groups, not on the base selector, which
 * initView here leaves unbound.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.QQLottery.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public class K32THDXChooseView extends K3ChooseViewBase {
	CheckedChangeCallback listener;
	/**
	 * First row of checkboxes, bound with the th_num_ prefix.
	 */
	CheckBoxGroup firstSelector;
	/**
	 * Second row of checkboxes, bound with the bth_num_ prefix.
	 */
	CheckBoxGroup secondSelector;
	NumberTextGroup firstTextGroup;
	NumberTextGroup secondTextGroup;
	CheckedChangeCallback selectionListener;

	public K32THDXChooseView(Context context) {
		super(context);
		this.firstSelector = new CheckBoxGroup();
		this.secondSelector = new CheckBoxGroup();
		this.firstTextGroup = new NumberTextGroup(this);
		this.secondTextGroup = new NumberTextGroup(this);
		this.selectionListener = new K32THDXChooseListener(
				this);
	}

	public K32THDXChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.firstSelector = new CheckBoxGroup();
		this.secondSelector = new CheckBoxGroup();
		this.firstTextGroup = new NumberTextGroup(this);
		this.secondTextGroup = new NumberTextGroup(this);
		this.selectionListener = new K32THDXChooseListener(
				this);
	}

	@Override
	public final void initView() {
		this.addLayout(R.layout.k3_2thdx_choose_view);
		this.firstSelector.bindCheckBoxes(this, 1, 7, "0", "th_num_");
		this.secondSelector.bindCheckBoxes(this, 1, 7, "0", "bth_num_");
		this.firstSelector.setListener(this.selectionListener);
		this.secondSelector.setListener(this.selectionListener);
		this.firstTextGroup.loadTextViews(this, 1, 7, "th_num_text_");
		final int[] textIds = { 0, 1, 2, 3, 4, 5 };
		// opaque black
		int textColor = -16777216;
		this.firstTextGroup.setTextColors(textIds, textColor);
		this.secondTextGroup.loadTextViews(this, 1, 7, "bth_num_text_");
		this.secondTextGroup.setTextColors(textIds, textColor);
	}

	@Override
	public final void setListener(CheckedChangeCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void randomPick() {
		this.clearSelection();
		// Two distinct indices from 0 to 5, so the first-row pick and the second-row pick are
		// never the same index, e.g. picks {2, 5} check index 2 in one row and 5 in the other.
		final int[] picks = randomDistinct(2, 6);
		final int[] first = { picks[0] };
		final int[] second = { picks[1] };
		this.firstSelector.setChecked(first, true);
		this.secondSelector.setChecked(second, true);
	}

	@Override
	public final int getCombinationCount() {
		// E.g. two first-row tags and three second-row tags give 6 bets; an empty row gives 0.
		return this.secondSelector.getCheckedTags().size()
				* this.firstSelector.getCheckedTags().size();
	}

	public final TreeSet getFirstSelected() {
		return this.firstSelector.getCheckedTags();
	}

	public final TreeSet getSecondSelected() {
		return this.secondSelector.getCheckedTags();
	}

	@Override
	public final ArrayList getBetCodes() {
		final ArrayList list = new ArrayList();
		final TreeSet firstTags = this.firstSelector.getCheckedTags();
		final TreeSet secondTags = this.secondSelector.getCheckedTags();
		// Outer loop over first-row tags, inner over second-row tags, so codes come grouped by
		// first-row tag, e.g. first {a} and second {b, c} give a#b then a#c.
		final Iterator firstIterator = firstTags.iterator();
		while (firstIterator.hasNext()) {
			final String s = (String) firstIterator.next();
			final Iterator secondIterator = secondTags.iterator();
			while (secondIterator.hasNext()) {
				list.add(s + "#" + (String) secondIterator.next());
			}
		}
		return list;
	}

	@Override
	public final void clearSelection() {
		this.firstSelector.uncheckAll();
		this.secondSelector.uncheckAll();
	}
}
