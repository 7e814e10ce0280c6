/*
 * Holds one two-zone bet whose toString builds the submitted string: the front numbers first, then
 * a bar, then the back numbers.
 */
package com.tencent.QQLottery.model;

import java.util.TreeSet;

/**
 * 两区号码彩（双色球、大乐透）的一注号码：前区（红球）与后区（蓝球）
 */
public class DltBetItem {
	public TreeSet<String> frontZone = new TreeSet<String>();
	public TreeSet<String> backZone = new TreeSet<String>();

	/**
	 * 投注串：前区逗号分隔，"|"，后区逗号分隔，如 "01,02,03,04,05,06|07"
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (String number : frontZone) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(number);
		}
		sb.append("|");
		// After the bar the builder's length is no longer zero, so the back zone tracks its first
		// number with a flag. An empty back zone leaves the string ending in "|".
		boolean first = true;
		for (String number : backZone) {
			if (!first) {
				sb.append(",");
			}
			sb.append(number);
			first = false;
		}
		return sb.toString();
	}
}
