/*
 * One match event with count, description, order and flag strings; MatchDetail2 keeps only valid
 * ones, deduplicates them and sorts them by order.
 */
package com.tencent.QQLottery.model;

public final class MatchEvent {
	public String count;
	public String description;
	public String order;
	public String flag;
	
	public final boolean isValid() {
		boolean valid = false;
		// Valid only for flag "0" or "1" with order and count both positive integers; order "3"
		// with count "0" fails, and a parse failure also gives false.
		if (flag.equalsIgnoreCase("0") || flag.equalsIgnoreCase("1")) {
			try {
				if ((Integer.valueOf(order).intValue() > 0) && (Integer.valueOf(count).intValue() > 0))
					valid = true;
			} catch (Exception exception) {
			}

		}

		return valid;
	}
	
	public final boolean equals(Object obj) {
		MatchEvent event = (MatchEvent) obj;
		return count.equalsIgnoreCase(event.count) && flag.equalsIgnoreCase(event.flag) && order.equalsIgnoreCase(event.order)
				&& description.equalsIgnoreCase(event.description);
	}
}
