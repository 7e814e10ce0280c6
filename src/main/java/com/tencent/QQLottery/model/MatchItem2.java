package com.tencent.QQLottery.model;

public final class MatchItem2 {

	public String order;
	public String type;
	public String label;
	public String key;

	public final boolean isValid() {
		boolean flag = true;
		if ((type.equalsIgnoreCase("0") || type.equalsIgnoreCase("1"))) {
			try {
				int i = Integer.valueOf(order).intValue();
				int j = Integer.valueOf(key).intValue();
				if (i <= 0 || j <= 0)
					flag = false;
			} catch (Exception e) {
				return false;
			}
			return flag;
		} else {
			return false;
		}
	}

	public final boolean equals(Object obj) {
		MatchItem2 item = (MatchItem2) obj;
		return key.equalsIgnoreCase(item.key)
				&& type.equalsIgnoreCase(item.type)
				&& order.equalsIgnoreCase(item.order)
				&& label.equalsIgnoreCase(item.label);
	}
}
