/*
 * Holds one line of two-digit numbers in a TreeSet, which keeps them sorted and unique; toString
 * joins them with commas.
 */
package com.tencent.QQLottery.model;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * 快频彩的一行投注号码（如 11选5 的任选、快乐十分的选号），号码为两位数字串，按大小排列
 */
public final class BetLine {
	/** 已选号码，如 "01"、"11" */
	public TreeSet numbers = new TreeSet();

	/**
	 * 号码以逗号分隔，如 "01,05,09"
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = numbers.iterator(); it.hasNext();) {
			// A comma goes only before later numbers. Strings sort as text, so the two-digit form
			// keeps "05" ahead of "11".
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(it.next());
		}
		return sb.toString();
	}
}
