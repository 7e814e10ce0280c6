/*
 * Orders MatchItem2 objects by parsing their order strings as integers, so "9" sorts before "10".
 * A non-numeric order throws NumberFormatException.
 */
package com.tencent.QQLottery.model;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator {

	public final int compare(Object obj, Object obj1) {
		MatchItem2 item = (MatchItem2) obj;
		MatchItem2 item1 = (MatchItem2) obj1;
		return Integer.valueOf(item.order).compareTo(
				Integer.valueOf(item1.order));
	}

	final MatchDetail owner;

	ItemOrderComparator(MatchDetail matchdetail) {
		owner = matchdetail;
	}
}
