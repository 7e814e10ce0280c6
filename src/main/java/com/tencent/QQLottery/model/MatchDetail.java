/*
 * Response model whose item list keeps only valid, distinct MatchItem2 entries and can be sorted
 * by their numeric order.
 */
package com.tencent.QQLottery.model;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MatchDetail extends BaseModel {

	public Detail header;
	public String code;
	public String title;
	public String subtitle;
	public String status;
	public List items;

	public MatchDetail() {
	}

	/**
	 * Does nothing while items is null; otherwise sorts the list in place by numeric order.
	 */
	public final void sortItems() {
		if (items != null)
			Collections.sort(items, new ItemOrderComparator(this));
	}

	/**
	 * Creates the LinkedList on the first call, even for an invalid item. It then drops invalid
	 * items and any item equal to one already held, found by a linear scan.
	 */
	public final void addItem(MatchItem2 item) {
		if (items == null)
			items = new LinkedList();
		if (!item.isValid()) {
			return;
		}
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			MatchItem2 item2 = (MatchItem2) iterator.next();
			if (item2.equals(item)) {
				return;
			}
		}
		items.add(item);
	}
}
