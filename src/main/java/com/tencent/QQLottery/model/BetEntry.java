/*
 * Holds three digit sets, one per position. toString uses the direct format when either later set
 * holds a number, and otherwise the group format of the first set alone.
 */
package com.tencent.QQLottery.model;

import java.util.TreeSet;

/**
 * 三位数字彩（福彩3D、排列三）的一注号码：百位、十位、个位各一组数字。
 * 组选玩法只用第一组，后两组为空。
 */
public class BetEntry {
	public TreeSet<String> firstZone = new TreeSet<String>();
	public TreeSet<String> secondZone = new TreeSet<String>();
	public TreeSet<String> thirdZone = new TreeSet<String>();

	/**
	 * 直选每位数字连写、位间用逗号，如 "12,3,45"；组选（后两组为空）为号码逗号分隔，如 "1,2,3"
	 */
	@Override
	public String toString() {
		// Empty second and third sets pick the group format however the first set was filled;
		// {1,2,3} gives "1,2,3".
		if (secondZone.isEmpty() && thirdZone.isEmpty()) {
			return join(firstZone, ",");
		}
		return join(firstZone, "") + "," + join(secondZone, "") + "," + join(thirdZone, "");
	}

	private static String join(TreeSet<String> numbers, String separator) {
		StringBuilder sb = new StringBuilder();
		for (String number : numbers) {
			// The separator goes only between numbers, so an empty set yields "" and a single
			// number gets none.
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(number);
		}
		return sb.toString();
	}
}
