/*
 * Counts bets as the product of the group sizes in a BallGroupDxs, and joins the text forms of
 * several groups with "$".
 */
package com.tencent.QQLottery.betting;

import com.tencent.QQLottery.model.BallGroupDxs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * 组合计数
 * <p>
 * 计算投注中每个号码组的组合数，乘积得到注数。
 */
public final class SingleComboCounter
{


	/**
	 * @param ballGroupDxs 号码组集合
	 * @return 各组组合数的乘积，空组按 -1 计
	 */
	public static int countCombinations(BallGroupDxs ballGroupDxs) {
		int result = 1;

		Iterator iterator = (ballGroupDxs.groups).iterator();
		while (iterator.hasNext()) {
			int size = ((TreeSet) iterator.next()).size();
			// 每组取 C(size, 1)
			if (size >= 0 && size > 0) {
				int pick;
				if (1 < size - 1) {
					pick = 1;
				} else {
					pick = size - 1;
				}
				if (pick == 0) {
					size = 1;
				} else {
					int factor = size - 1;
					for (int divisor = 2; divisor <= pick; divisor++) {
						size = size * factor / divisor;
						factor--;
					}
				}
			} else {
				size = -1;
			}
			result = size * result;
		}

		return result;
	}


	public static String joinSelections(ArrayList arrayList) {
		StringBuffer buffer = new StringBuffer();
		Iterator iterator = arrayList.iterator();

		while (iterator.hasNext()) {
			BallGroupDxs ballGroupDxs = (BallGroupDxs) iterator.next();
			buffer.append(ballGroupDxs.toString());
			buffer.append("$");
		}

		// Removes only the final "$", so an empty list gives an empty string.
		if (buffer.toString().endsWith("$")) {
			buffer = new StringBuffer(buffer.substring(0, buffer.length() - 1));
		}

		return buffer.toString();
	}
}
