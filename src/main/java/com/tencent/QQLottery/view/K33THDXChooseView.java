/*
 * Six-number picker where each checked number is a separate bet. The count is the number checked,
 * and getBetCodes copies the checked tags in TreeSet order.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.QQLottery.R;

import java.util.ArrayList;
import java.util.Iterator;

public class K33THDXChooseView extends K3ChooseViewBase {
	CheckedChangeCallback listener;
	NumberTextGroup numberGroup = new NumberTextGroup(this);	
	/**
	 * Initialized right after the superclass constructor, ready for initView to install on the
	 * checkbox group.
	 */
	CheckedChangeCallback selectionListener = new K33THDXChooseListener(this);	

	public K33THDXChooseView(Context context) {
		super(context);
	}

	public K33THDXChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void initView() {
		this.addLayout(R.layout.k3_3thdx_choose_view);
		this.selector.bindCheckBoxes(this, 1, 7, "0", "th_num_");
		this.selector.setListener(this.selectionListener);
		this.numberGroup.loadTextViews(this, 1, 7, "th_num_text_");
		int[] textIds = { 0, 1, 2, 3, 4, 5 };
		// opaque black
		this.numberGroup.setTextColors(textIds, -16777216);
	}

	@Override
	public final void setListener(CheckedChangeCallback listener) {
		// Only stores the callback; the checkbox group keeps selectionListener.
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
		ArrayList list = new ArrayList();
		Iterator<String> it = this.selector.getCheckedTags().iterator();
		while(it.hasNext()) {
		   String item = it.next();
		   list.add(item);
		}
		
		return list;
	}
}
