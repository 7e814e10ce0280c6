/*
 * Shared base for the number pickers. It holds one CheckBoxGroup, inflates a subclass layout into
 * itself and offers helpers for random picks and ordered bet codes. A subclass inflates its layout
 * with addLayout and binds checkboxes in initView. Callers then use randomPick,
 * getCombinationCount and getBetCodes. The default setListener, clearSelection and both
 * applySelection overloads act on selector.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.TreeSet;

public abstract class K3ChooseViewBase extends LinearLayout {
	CheckBoxGroup selector = new CheckBoxGroup();	
	
	public K3ChooseViewBase(Context context) {
		super(context);
	}

	public K3ChooseViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Copies the TreeSet's elements, which must be Strings or a ClassCastException follows, into a
	 * new list ordered by DescendingComparator.
	 */
	protected static ArrayList sortedList(TreeSet treeSet) {
		ArrayList list = new ArrayList();
		Iterator it = treeSet.iterator();
		while (it.hasNext()) {
			String item = (String) it.next();
			list.add(item);
		}

		Collections.sort(list, new DescendingComparator());
		return list;
	}

	// returns vals distinct random numbers in [0, id)
	protected static int[] randomDistinct(int vals, int id) {
		// Draws until the set holds vals values, and repeated draws are absorbed by the set; e.g.
		// vals 2, id 6 might draw 3, 3, 5 and return {3, 5}. Result order follows HashSet
		// iteration, not draw order. If vals exceeds id the loop never ends, and an id of zero or
		// less makes nextInt throw.
		Random random = new Random();
		int[] result = new int[vals];
		HashSet set = new HashSet();
		while (true) {
			if (set.size() >= vals) {
				int j = 0;
				Iterator it = set.iterator();
				while (it.hasNext()) {
					Integer value = (Integer) it.next();
					result[j] = value.intValue();
					j += 1;
				}
				return result;
			}
			set.add(random.nextInt(id));
		}
	}

	public final View addLayout(int id) {
		LayoutInflater li = LayoutInflater.from(getContext());
		final View view = li.inflate(id, null);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				-1, -2);
		addView(view, layoutParams);
		return view;
	}

	public abstract void initView();

	public void setListener(CheckedChangeCallback callback) {
		selector.setListener(callback);
	}

	public final void applySelection(int[] ids) {
		selector.setChecked(ids, true);
	}

	/**
	 * Passes checked and fireEvent to setCheckedSilently; what fireEvent changes is decided by
	 * CheckBoxGroup.
	 */
	public void applySelection(int[] ids, boolean checked,
			boolean fireEvent) {
		selector.setCheckedSilently(ids, checked, fireEvent);
	}

	public abstract void randomPick();

	public abstract int getCombinationCount();

	public abstract ArrayList getBetCodes();

	public void clearSelection() {
		selector.uncheckAll();
	}

	public final TreeSet getSelectedSet() {
		return selector.getCheckedTags();
	}
}
