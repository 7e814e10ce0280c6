/*
 * Match detail whose events live in items, created lazily by the first addItem; addItem filters
 * and deduplicates events, and sortItems orders them by numeric order through EventComparator.
 */
package com.tencent.QQLottery.model;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MatchDetail2 extends ModelBase {
	public Issue issue;
	public String detailName;
	public String detailId;
	public String detailType;
	public String detailDate;
	public List items;

	public final void sortItems() {
		// Does nothing while items is null, that is before any addItem call.
		if (items != null)
			Collections.sort(items, new EventComparator(this));
	}

	// adds a valid event unless an equal one is already present
	public final void addItem(MatchEvent event) {
		if (items == null)
			items = new LinkedList();

		if (event.isValid()) {
			Iterator iterator = items.iterator();
			boolean flag = true;

			do {
				if (!iterator.hasNext())
					break;
				// Equality compares count, flag, order and description ignoring case, so events
				// differing only in letter case count as duplicates.
				if (!((MatchEvent) iterator.next()).equals(event))
					continue;

				flag = false;
				break;
			} while (true);

			if (flag)
				items.add(event);
		}
	}
}
