/*
 * Single-row picker of six numbers in which every checked number is its own bet. The count equals
 * the number checked, and getBetCodes returns the checked tags in TreeSet order.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.QQLottery.R;

import java.util.ArrayList;
import java.util.Iterator;

public class K32THFXChooseView extends K3ChooseViewBase {
	CheckedChangeCallback listener;
	/**
	 * Field initializers run right after the LinearLayout constructor, so both objects exist
	 * before initView can be called.
	 */
	NumberTextGroup numberGroup = new NumberTextGroup(this);
	CheckedChangeCallback selectionListener = new K32THFXChooseListener(this);	

	public K32THFXChooseView(Context context) {
		super(context);
	}
	
	public K32THFXChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public final void initView() {
		this.addLayout(R.layout.k3_2thfx_choose_view);
		this.selector.bindCheckBoxes(this, 1, 7, "0", "th_num_");
		this.selector.setListener(this.selectionListener);
		this.numberGroup.loadTextViews(this, 1, 7, "th_num_text_");
		int[] textIds = { 0, 1, 2, 3, 4, 5 };
		// opaque black
		this.numberGroup.setTextColors(textIds, -16777216);
	}

	/**
	 * Only stores the callback; the checkbox group reports to selectionListener.
	 */
	@Override
	public final void setListener(CheckedChangeCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void randomPick() {
		this.clearSelection();
		// Clears, then checks one random index from 0 to 5.
		this.applySelection(randomDistinct(1, 6));
	}

	@Override
	public final int getCombinationCount() {
		return this.selector.getCheckedTags().size();
	}

	@Override
	public final ArrayList getBetCodes() {
		final ArrayList list = new ArrayList();
		for (Iterator<String> iterator = this.selector.getCheckedTags().iterator(); iterator
				.hasNext();) {
			final String next = iterator.next();
			list.add(next);
		}
		return list;
	}
}
