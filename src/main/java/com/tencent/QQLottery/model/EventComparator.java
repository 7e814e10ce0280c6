/*
 * Orders MatchEvent objects by their order strings parsed as integers, so "2" sorts before "10";
 * MatchDetail2.sortItems uses it.
 */
package com.tencent.QQLottery.model;

import java.util.Comparator;

final class EventComparator implements Comparator {
	
	final MatchDetail2 detail;

	EventComparator(MatchDetail2 matchdetail2) {
		detail = matchdetail2;
	}

	public final int compare(Object first, Object second) {
		return Integer.valueOf(((MatchEvent) first).order).compareTo(Integer.valueOf(((MatchEvent) second).order));
	}
}
