/*
 * Keeps one sorted digit set per position and turns them into the bet string. The count given to
 * the constructor fixes how many groups toString writes; the no-argument constructor gives five.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * 按位选号的一注号码（排列五五位；子类七星彩七位），每位一组数字
 */
public class BallGroupWin {
	/** 每位已选数字，按位排列，创建时每位为空集 */
	public ArrayList<TreeSet> groups = new ArrayList<TreeSet>();

	public BallGroupWin() {
		this(5);
	}

	protected BallGroupWin(int count) {
		for (int i = 0; i < count; i++) {
			groups.add(new TreeSet<String>());
		}
	}

	/**
	 * 投注串：每位数字连写，位与位之间用逗号，如 "13,2,9,4,5"
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < groups.size(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			// Digits join with no separator, so {1,3} then {2} gives "13,2", and an empty position
			// leaves nothing between its commas.
			for (Object digit : groups.get(i)) {
				sb.append(digit);
			}
		}
		return sb.toString();
	}
}
