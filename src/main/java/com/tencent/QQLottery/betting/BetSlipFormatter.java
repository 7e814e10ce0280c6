/*
 * Turns a list of MatchItem2 selections into the comma-separated strings and summary numbers of a
 * bet slip. The string builders walk the list in order and emit one entry per match, with commas
 * only between entries, so position i in every output string refers to match i. The build* methods
 * produce their five results in a single pass and return them as one list. The min/max helpers
 * return Vectors of Double, some of them only for matches that meet a condition. sortByIndex
 * reorders the list in place, so calling it first fixes the order of every later output.
 * countCombinations works on a kind string rather than on the match list.
 */
package com.tencent.QQLottery.betting;

import com.tencent.QQLottery.model.MatchItem2;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 投注单格式化 — 将选中选项编码/解析为投注单各种字符串格式
 */
public final class BetSlipFormatter extends OddsCombiner
{


	/**
	 * 根据选中项目列表生成各玩法选中状态的编码字符串
	 * @param selections 选中项目列表
	 * @return 格式化后的选中项目详情
	 */
	public static String encodeSelections(ArrayList selections) {
		// Each selected option in every play adds one "3", so a match's entry length equals its
		// total number of picks; e.g. two spf picks and one bf pick give "333", while unselected
		// options add nothing.
		StringBuffer codes = new StringBuffer();
		int matchSize = selections.size();
		for (int i = 0; i < matchSize; i++) {
			MatchItem2 matches = (MatchItem2) selections.get(i);
			StringBuffer resultStr = new StringBuffer();
			boolean[] result = matches.spfSelected;
			for (int j = 0; j < result.length; j++) {
				resultStr.append(result[j] ? "3" : "");
			}
			boolean[] rqs = matches.rqspfSelected;
			for (int j = 0; j < rqs.length; j++) {
				resultStr.append(rqs[j] ? "3" : "");
			}
			boolean[] bfs = matches.bfSelected;
			for (int j = 0; j < bfs.length; j++) {
				resultStr.append(bfs[j] ? "3" : "");
			}
			boolean[] bqspfs = matches.bqspfSelected;
			for (int j = 0; j < bqspfs.length; j++) {
				resultStr.append(bqspfs[j] ? "3" : "");
			}
			boolean[] zjqs = matches.zjqSelected;
			for (int j = 0; j < zjqs.length; j++) {
				resultStr.append(zjqs[j] ? "3" : "");
			}
			codes.append(resultStr);
			// The comma goes only between matches, never after the last, and an empty list yields
			// an empty string.
			if (i < matchSize - 1) {
				codes.append(",");
			}
		}
		return codes.toString();
	}


	/**
	 * 根据选中项目和彩种类型生成投注详情编码
	 * @param selections 选中项目列表
	 * @param type 玩法类型: "bf"=比分, "bqspf"=半全, "zjq"=总进球
	 * @return 编码后的投注详情字符串
	 */
	public static String encodeSelectionsByType(ArrayList selections, String type) {
		StringBuffer codes = new StringBuffer();
		int matchSize = selections.size();
		for (int i = 0; i < matchSize; i++) {
			MatchItem2 matches = (MatchItem2) selections.get(i);
			boolean[] item = null;
			// Only "bf", "bqspf" and "zjq" (any case) assign an array, and item.length below needs
			// one of them.
			if (type.equalsIgnoreCase("bf")) {
				item = matches.bfSelected;
			} else if (type.equalsIgnoreCase("bqspf")) {
				item = matches.bqspfSelected;
			} else if (type.equalsIgnoreCase("zjq")) {
				item = matches.zjqSelected;
			}
			StringBuffer spValue = new StringBuffer();

			int length = item.length;
			for (int j = 0; j < length; j++) {
				// Same counting scheme as encodeSelections but limited to one play; e.g. bf picks
				// at indexes 0 and 4 give "33".
				spValue.append(item[j] ? "3" : "");
			}
			codes.append(spValue);
			if (i < matchSize - 1) {
				codes.append(",");
			}
		}
		return codes.toString();
	}


	/**
	 * 构建比分/半全场/总进球的 jinchai_detail 投注详情
	 * @param selections 选中项目列表
	 * @param type 玩法类型: "bf"=比分, "bqspf"=半全场, "zjq"=总进球
	 * @param labels 各玩法的选项标签
	 * @return [minOdds, jinchaiDetails, wis, ozs, jczIds]
	 */
	public static ArrayList buildBetDetails(ArrayList selections, String type, String[] labels) {
		ArrayList res = new ArrayList();
		StringBuffer jinchaiDetailsBuffer = new StringBuffer();
		String minOdds = ("");
		StringBuffer jczIdsBuffer = new StringBuffer();
		StringBuffer ozsBuffer = new StringBuffer();
		StringBuffer wisBuffer = new StringBuffer();
		int matchSize = selections.size();
		for (int i = 0; i < matchSize; i++) {
			MatchItem2 matches = (MatchItem2) selections.get(i);
			boolean[] item = null;
			if (type.equalsIgnoreCase("bf")) {
				item = matches.bfSelected;
			} else if (type.equalsIgnoreCase("bqspf")) {
				item = matches.bqspfSelected;
			} else if (type.equalsIgnoreCase("zjq")) {
				item = matches.zjqSelected;
			}
			StringBuffer jinchaiDetail = new StringBuffer();
			// labels is indexed in step with the selection array, so it must be at least as long;
			// e.g. picks at 0 and 2 with labels L0, L1, L2 build "L0/L2/".
			for (int j = 0; j < item.length; j++) {
				if (item[j]) {
					jinchaiDetail.append(labels[j]);
					jinchaiDetail.append("/");
				}
			}
			// Drops the one trailing slash left by the loop; a match with no picks still appends
			// an empty entry, which keeps positions aligned across the five outputs.
			if (jinchaiDetail.length() > 0 && jinchaiDetail.lastIndexOf("/") == jinchaiDetail.length() - 1) {
				jinchaiDetailsBuffer.append(jinchaiDetail.substring(0, jinchaiDetail.length() - 1));
			}
			else {
				jinchaiDetailsBuffer.append(jinchaiDetail);
			}

			if (i < matchSize - 1) {
				jinchaiDetailsBuffer.append(",");
			}
			String spfResult = matches.passLimit;

			// The first match seeds minOdds, and a later one replaces it only when its passLimit
			// parses to a smaller int; e.g. "4", "2", "6" end as "2". Each passLimit must be an
			// integer string, or parseInt throws NumberFormatException.
			if (i != 0) {
				if (Integer.parseInt(spfResult) < Integer.parseInt(minOdds)) {
					minOdds = spfResult;
				}
			} else {
				minOdds = spfResult;
			}

			jczIdsBuffer.append(matches.jczId);
			if (i < matchSize - 1) {
				jczIdsBuffer.append(",");
			}

			StringBuffer jinchaiDetailSp = new StringBuffer();
			String[] sp = null;
			if (type.equalsIgnoreCase("bf")) {
				sp = matches.bfOdds;
			} else if (type.equalsIgnoreCase("bqspf")) {
				sp = matches.bqspfOdds;
			} else if (type.equalsIgnoreCase("zjq")) {
				sp = matches.zjqOdds;
			}
			// Walks the odds array but tests item[j], so the odds array must not be longer than
			// the selection array; the picked odds line up one to one with the labels built above.
			for (int j = 0; j < sp.length; j++) {
				if (item[j]) {
					jinchaiDetailSp.append(sp[j]);
					jinchaiDetailSp.append("/");
				}
			}
			if (jinchaiDetailSp.length() > 0 && jinchaiDetailSp.lastIndexOf("/") == jinchaiDetailSp.length() - 1) {
				ozsBuffer.append(jinchaiDetailSp.substring(0, jinchaiDetailSp.length() - 1));
			} else {
				ozsBuffer.append(jinchaiDetailSp);
			}

			if (i < matchSize - 1) {
				ozsBuffer.append(",");
			}

			wisBuffer.append(matches.wi);
			if (i < matchSize - 1) {
				wisBuffer.append(",");
			}

		}
		res.add(minOdds);
		res.add(jinchaiDetailsBuffer.toString());
		res.add(wisBuffer.toString());
		res.add(ozsBuffer.toString());
		res.add(jczIdsBuffer.toString());
		return res;
	}


	/**
	 * 构建混合玩法(竞彩)的完整投注详情
	 * @param selections 选中项目列表
	 * @param hhgglabels 胜平负/让球标签
	 * @param bflabels 比分标签
	 * @param bqspflabels 半全场标签
	 * @param zjqlabels 总进球标签
	 * @return [minOdds, jinchaiDetails, wis, ozs, jczIds]
	 */
	public static ArrayList buildAllBetDetails(ArrayList selections, String[] hhgglabels, String[] bflabels, String[] bqspflabels, String[] zjqlabels) {
		ArrayList res = new ArrayList();
		StringBuffer jinchaiDetailsBuffer = new StringBuffer();
		String minOdds = ("");
		StringBuffer jczIdsBuffer = new StringBuffer();

		StringBuffer ozsBuffer = new StringBuffer();
		StringBuffer wisBuffer = new StringBuffer();

		int matchSize = selections.size();
		for (int i = 0; i < matchSize; i++) {
			MatchItem2 matches = (MatchItem2) selections.get(i);
			// Per match, five sections are joined with "|" in the fixed order rqspf, zjq, bf,
			// bqspf, spf, for labels and odds in parallel. An empty play keeps its slot: only zjq
			// index 1 picked, with label L1 and odds 3.2, gives labels "|L1|||" and odds
			// "|3.2|||".
			boolean[] spfResult = matches.spfSelected;
			boolean[] hhggQ = matches.rqspfSelected;
			boolean[] bfResult = matches.bfSelected;
			boolean[] bqspfResult = matches.bqspfSelected;
			boolean[] zjqResult = matches.zjqSelected;

			String[] bfSp = matches.bfOdds;
			String[] bqspfSp = matches.bqspfOdds;
			String[] zjqSp = matches.zjqOdds;
			String[] hhggSp = matches.rqspfOdds;
			String[] spfSp = matches.spfOdds;

			StringBuffer spfResultStr = new StringBuffer();
			StringBuffer spMaybe = new StringBuffer();
			StringBuffer bfResultStr = new StringBuffer();
			StringBuffer bsdfMaybe = new StringBuffer();
			StringBuffer bqspfStr = new StringBuffer();
			StringBuffer zjqStr = new StringBuffer();
			StringBuffer bqResultStr = new StringBuffer();
			StringBuffer bqMaybe = new StringBuffer();
			StringBuffer jinchaiDetail = new StringBuffer();
			StringBuffer bqspfLabelStr = new StringBuffer();
			StringBuffer spfLabelStr = new StringBuffer();
			StringBuffer spfSpStr = new StringBuffer();

			// 让球胜平负
			for (int j = 0; j < hhggQ.length; j++) {
				if (hhggQ[j]) {
					jinchaiDetail.append(hhgglabels[j]);
					jinchaiDetail.append("/");
					bqResultStr.append(hhggSp[j]);
					bqResultStr.append("/");
				}
			}
			spfResultStr.append(trimTrailingSlash(jinchaiDetail));
			spMaybe.append(trimTrailingSlash(bqResultStr));

			// A separator follows each of the first four sections even when a section is empty, so
			// every match carries exactly four "|" in both strings.
			spfResultStr.append("|");
			spMaybe.append("|");

			// 总进球
			for (int j = 0; j < zjqResult.length; j++) {
				if (zjqResult[j]) {
					zjqStr.append(zjqlabels[j]);
					zjqStr.append("/");
					bsdfMaybe.append(zjqSp[j]);
					bsdfMaybe.append("/");
				}
			}

			spfResultStr.append(trimTrailingSlash(zjqStr));
			spMaybe.append(trimTrailingSlash(bsdfMaybe));
			spfResultStr.append("|");
			spMaybe.append("|");

			// 比分
			for (int j = 0; j < bfResult.length; j++) {
				if (bfResult[j]) {
					bfResultStr.append(bflabels[j]);
					bfResultStr.append("/");
					bqspfStr.append(bfSp[j]);
					bqspfStr.append("/");
				}
			}

			spfResultStr.append(trimTrailingSlash(bfResultStr));
			spMaybe.append(trimTrailingSlash(bqspfStr));

			spfResultStr.append("|");
			spMaybe.append("|");
			// 半全场
			for (int j = 0; j < bqspfResult.length; j++) {
				if (bqspfResult[j]) {
					bqspfLabelStr.append(bqspflabels[j]);
					bqspfLabelStr.append("/");
					bqMaybe.append(bqspfSp[j]);
					bqMaybe.append("/");
				}
			}

			spfResultStr.append(trimTrailingSlash(bqspfLabelStr));
			spMaybe.append(trimTrailingSlash(bqMaybe));
			spfResultStr.append("|");
			spMaybe.append("|");

			// 胜平负
			for (int j = 0; j < spfResult.length; j++) {
				if (spfResult[j]) {
					// The spf section reuses hhgglabels, the same array as the rqspf section, so
					// it must cover both selection arrays.
					spfLabelStr.append(hhgglabels[j]);
					spfLabelStr.append("/");
					spfSpStr.append(spfSp[j]);
					spfSpStr.append("/");
				}
			}

			spfResultStr.append(trimTrailingSlash(spfLabelStr));
			spMaybe.append(trimTrailingSlash(spfSpStr));

			jinchaiDetailsBuffer.append(spfResultStr);
			if (i < matchSize - 1) {
				jinchaiDetailsBuffer.append(",");
			}

			String spfResult2 = matches.passLimit;

			if (i != 0) {
				if (Integer.parseInt(spfResult2) < Integer.parseInt(minOdds)) {
					minOdds = spfResult2;
				}
			} else {
				minOdds = spfResult2;
			}

			// Uses mixJczId, whereas buildBetDetails and buildResultSummary use jczId.
			jczIdsBuffer.append(matches.mixJczId);
			if (i < matchSize - 1) {
				jczIdsBuffer.append(",");
			}

			// spMaybe already holds the five "|"-joined odds sections, so each ozs entry mirrors
			// its jinchaiDetails entry section by section.
			ozsBuffer.append(spMaybe);
			if (i < matchSize - 1) {
				ozsBuffer.append(",");
			}

			wisBuffer.append(matches.wi);
			if (i < matchSize - 1) {
				wisBuffer.append(",");
			}

		}
		res.add(minOdds);
		res.add(jinchaiDetailsBuffer.toString());
		res.add(wisBuffer.toString());
		res.add(ozsBuffer.toString());
		res.add(jczIdsBuffer.toString());
		return res;
	}


	/**
	 * 将每场的胜平负选择编码为 3/1/0，每场用英文逗号分开
	 * 
	 * @param selections 选中项目列表
	 * @return String
	 */
	public static String encodeResultFlags(ArrayList selections) {
		StringBuffer codes = new StringBuffer();
		int size = selections.size();
		for (int i = 0; i < size; i++) {
			MatchItem2 r = (MatchItem2) selections.get(i);
			boolean[] results = r.resultSelected;
			StringBuffer mr = new StringBuffer();
			// Reads resultSelected as win, draw, lose at indexes 0 to 2, so the array needs at
			// least three entries; e.g. win and lose picked give "30", and nothing picked gives an
			// empty entry.
			mr.append(results[0] ? "3" : "");
			mr.append(results[1] ? "1" : "");
			mr.append(results[2] ? "0" : "");

			codes.append(mr);

			if (i < size - 1) {
				codes.append(",");
			}
		}
		return codes.toString();
	}


	/**
	 * 获取每场所选项的SP最大值和最小值
	 * 
	 * @param results 选中项目列表
	 * @param type 玩法类型: "bf"=比分, "bqspf"=半全场, "zjq"=总进球
	 * @return [maxSps, minSps]
	 */
	public static ArrayList collectMinMaxOdds(ArrayList results, String type) {
		ArrayList res = new ArrayList();
		Vector maxSps = new Vector();
		Vector minSps = new Vector();

		int length = results.size();
		for (int i = 0; i < length; i++) {
			// Both values start at 0.0, so a match with no picks reports 0.0 for both. minSP also
			// treats 0.00 as not yet set, which means the first picked odds always replaces it.
			Double maxSP = 0.00;
			Double minSP = 0.00;
			MatchItem2 r = (MatchItem2) results.get(i);
			boolean[] firstItem = null;
			String[] itemSps = null;
			if (type.equalsIgnoreCase("bf")) {
				firstItem = r.bfSelected;
				itemSps = r.bfOdds;
			} else if (type.equalsIgnoreCase("bqspf")) {
				firstItem = r.bqspfSelected;
				itemSps = r.bqspfOdds;
			} else if (type.equalsIgnoreCase("zjq")) {
				firstItem = r.zjqSelected;
				itemSps = r.zjqOdds;
			}

			// The loop bound is the odds length while firstItem is indexed as well, so the
			// selection array must be at least as long as the odds array.
			int firstItemLength = itemSps.length;
			for (int j = 0; j < firstItemLength; j++) {
				if (firstItem[j]) {
					if (maxSP < Double.parseDouble(itemSps[j])) {
						maxSP = Double.parseDouble(itemSps[j]);
					}
					if ((minSP > Double.parseDouble(itemSps[j])) || minSP == 0.00) {
						minSP = Double.parseDouble(itemSps[j]);
					}
				}
			}
			// Exactly one Double per match goes into each Vector, so index i of both refers to
			// match i; e.g. picked odds 2.5 and 1.8 give max 2.5 and min 1.8.
			maxSps.add(maxSP);
			minSps.add(minSP);

		}
		res.add(maxSps);
		res.add(minSps);

		return res;
	}


	/**
	 * 按 primaryOrder、再按 secondaryOrder 升序排列场次
	 * 
	 * @param alert 选中项目列表
	 */
	public static void sortByIndex(ArrayList alert) {
		// In-place exchange sort: for each position i, every later item is compared and swapped in
		// if it orders first, by primaryOrder and then secondaryOrder, both parsed as int. Items
		// are re-read on each comparison because a swap changes what sits at i; e.g. (1,5), (1,2),
		// (0,9) end as (0,9), (1,2), (1,5). Equal keys are never swapped.
		int length = alert.size();
		for (int i = 0; i < length; i++) {
			for (int j = i + 1; j < length; j++) {
				MatchItem2 r1 = (MatchItem2) alert.get(i);
				MatchItem2 r2 = (MatchItem2) alert.get(j);
				if (Integer.parseInt(r1.primaryOrder) > Integer.parseInt(r2.primaryOrder)) {
					MatchItem2 temp = (MatchItem2) alert.get(i);
					alert.set(i, alert.get(j));
					alert.set(j, temp);
				} else if (Integer.parseInt(r1.primaryOrder) == Integer.parseInt(r2.primaryOrder)) {
					if (Integer.parseInt(r1.secondaryOrder) > Integer.parseInt(r2.secondaryOrder)) {
						MatchItem2 temp = (MatchItem2) alert.get(i);
						alert.set(i, alert.get(j));
						alert.set(j, temp);
					}
				}
			}
		}

	}


	/**
	 * Per match, in list order, returns the largest odds among the picked win, draw and lose
	 * options, or 0.0 when none is picked; e.g. win 2.1 and draw 3.0 picked give 3.0.
	 */
	public static Vector maxSelectedOdds(ArrayList alert) {
		Vector res = new Vector();
		int length = alert.size();
		for (int i = 0; i < length; i++) {
			Double maxSP = new Double(0.0);
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			if (r1.resultSelected[0]) {
				if (maxSP < Double.parseDouble(r1.winOdds)) {
					maxSP = Double.parseDouble(r1.winOdds);
				}
			}
			if (r1.resultSelected[1]) {
				if (maxSP < Double.parseDouble(r1.drawOdds)) {
					maxSP = Double.parseDouble(r1.drawOdds);
				}
			}
			if (r1.resultSelected[2]) {
				if (maxSP < Double.parseDouble(r1.loseOdds)) {
					maxSP = Double.parseDouble(r1.loseOdds);
				}
			}
			res.add(maxSP);
		}

		return res;
	}


	/**
	 * Per match, returns the smallest odds among the picked options. 0.0 marks unset, so the first
	 * pick always wins and a match with no picks yields 0.0; e.g. win 2.1 and draw 3.0 give 2.1.
	 */
	public static Vector minSelectedOdds(ArrayList alert) {
		Vector res = new Vector();

		int length = alert.size();
		for (int i = 0; i < length; i++) {
			Double minSP = new Double(0.0);
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			if (r1.resultSelected[0]) {
				if ((minSP > Double.parseDouble(r1.winOdds)) || minSP == 0.00) {
					minSP = Double.parseDouble(r1.winOdds);
				}
			}
			if (r1.resultSelected[1]) {
				if ((minSP > Double.parseDouble(r1.drawOdds)) || minSP == 0.00) {
					minSP = Double.parseDouble(r1.drawOdds);
				}
			}
			if (r1.resultSelected[2]) {
				if ((minSP > Double.parseDouble(r1.loseOdds)) || minSP == 0.00) {
					minSP = Double.parseDouble(r1.loseOdds);
				}
			}
			res.add(minSP);
		}
		return res;
	}


	/**
	 * 取出全选时的sp最小值存入vector
	 * */
	public static Vector minOddsWhenAllSelected(ArrayList alert) {
		Vector res = new Vector();

		int length = alert.size();
		for (int i = 0; i < length; i++) {
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			// Only matches with all three results picked contribute, so the Vector can be shorter
			// than the list and its positions need not match list positions.
			if (r1.resultSelected[0] && r1.resultSelected[1] && r1.resultSelected[2]) {
				Double minSp = new Double(0);
				// Keeps the smaller of win and draw, where a tie takes the draw value, which is
				// equal anyway; lose is compared next, so e.g. 2.0, 3.1 and 1.7 give 1.7.
				if (Double.parseDouble(r1.winOdds) >= Double.parseDouble(r1.drawOdds)) {
					minSp = Double.parseDouble(r1.drawOdds);
				} else {
					minSp = Double.parseDouble(r1.winOdds);
				}
				if (minSp > Double.parseDouble(r1.loseOdds)) {
					minSp = Double.parseDouble(r1.loseOdds);
				}
				res.add(minSp);
			}
		}
		return res;
	}


	/**
	 * 比分全选时的sp最小值存入vector
	 * */
	public static Vector minOddsBfAllSelected(ArrayList alert) {
		Vector res = new Vector();
		int length = alert.size();
		for (int i = 0; i < length; i++) {
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			// Only matches whose whole bf selection array is true contribute, and the minimum runs
			// over bf odds up to the selection array's length.
			if (allTrue(r1.bfSelected)) {
				Double sp = Double.parseDouble(r1.bfOdds[0]);
				for (int j = 1; j < r1.bfSelected.length; j++) {
					if (Double.parseDouble(r1.bfOdds[j]) < sp) {
						sp = Double.parseDouble(r1.bfOdds[j]);
					}
				}
				res.add(sp);
			}
		}
		return res;
	}


	/**
	 * Counterpart of minOddsBfAllSelected that covers matches with at least one bf option
	 * unpicked, so for a non-empty selection array each match lands in exactly one of the two
	 * Vectors.
	 */
	public static Vector minSelectedOddsBf(ArrayList alert) {
		Vector res = new Vector();
		int length = alert.size();
		for (int i = 0; i < length; i++) {
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			if (anyFalse(r1.bfSelected)) {
				Double minSp = new Double(0);
				Double sp = Double.parseDouble(r1.bfOdds[0]);
				// found lets the first picked odds replace the bfOdds[0] seed whatever its value;
				// with no picks at all, the seed bfOdds[0] is what gets added.
				boolean found = false;
				for (int j = 0; j < r1.bfOdds.length; j++) {
					if (r1.bfSelected[j] && (!found || Double.parseDouble(r1.bfOdds[j]) < sp)) {
						found = true;
						sp = Double.parseDouble(r1.bfOdds[j]);
					}
				}
				minSp = sp;
				res.add(minSp);
			}
		}
		return res;
	}


	/**
	 * Same rule as minOddsBfAllSelected, applied to total-goals selections and odds.
	 */
	public static Vector minOddsZjqAllSelected(ArrayList alert) {
		Vector res = new Vector();

		int length = alert.size();
		for (int i = 0; i < length; i++) {
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			if (allTrue(r1.zjqSelected)) {
				Double sp = Double.parseDouble(r1.zjqOdds[0]);
				for (int j = 1; j < r1.zjqSelected.length; j++) {
					if (Double.parseDouble(r1.zjqOdds[j]) < sp) {
						sp = Double.parseDouble(r1.zjqOdds[j]);
					}
				}
				res.add(sp);
			}
		}
		return res;
	}


	/**
	 * Same rule as minSelectedOddsBf, applied to total-goals selections and odds, including the
	 * bfOdds-style seed from index 0 when nothing is picked.
	 */
	public static Vector minSelectedOddsZjq(ArrayList alert) {
		Vector res = new Vector();
		int length = alert.size();
		for (int i = 0; i < length; i++) {
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			if (anyFalse(r1.zjqSelected)) {
				Double minSp = new Double(0);
				Double sp = Double.parseDouble(r1.zjqOdds[0]);
				boolean found = false;
				for (int j = 0; j < r1.zjqOdds.length; j++) {
					if (r1.zjqSelected[j] && (!found || Double.parseDouble(r1.zjqOdds[j]) < sp)) {
						found = true;
						sp = Double.parseDouble(r1.zjqOdds[j]);
					}
				}
				minSp = sp;

				res.add(minSp);
			}
		}
		return res;
	}


	/**
	 * 半全场全选时的sp最小值存入vector
	 * */
	public static Vector minOddsBqspfAllSelected(ArrayList alert) {
		Vector res = new Vector();
		int length = alert.size();
		for (int i = 0; i < length; i++) {
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			if (allTrue(r1.bqspfSelected)) {
				Double sp = Double.parseDouble(r1.bqspfOdds[0]);
				for (int j = 1; j < r1.bqspfSelected.length; j++) {
					if (Double.parseDouble(r1.bqspfOdds[j]) < sp) {
						sp = Double.parseDouble(r1.bqspfOdds[j]);
					}
				}
				res.add(sp);
			}
		}
		return res;
	}


	/**
	 * Same rule as minSelectedOddsBf, applied to half/full-time selections and odds.
	 */
	public static Vector minSelectedOddsBqspf(ArrayList alert) {
		Vector res = new Vector();
		int length = alert.size();
		for (int i = 0; i < length; i++) {
			MatchItem2 r1 = (MatchItem2) alert.get(i);
			if (anyFalse(r1.bqspfSelected)) {
				Double minSp = new Double(0);
				Double sp = Double.parseDouble(r1.bqspfOdds[0]);
				boolean found = false;
				for (int j = 0; j < r1.bqspfOdds.length; j++) {
					if (r1.bqspfSelected[j] && (!found || Double.parseDouble(r1.bqspfOdds[j]) < sp)) {
						found = true;
						sp = Double.parseDouble(r1.bqspfOdds[j]);
					}
				}
				minSp = sp;
				res.add(minSp);
			}
		}
		return res;
	}


    /**
     * Splits kind on commas. An item containing both parentheses counts as multi and multiplies
     * prod by its character count minus two; any other item counts as single and appends its
     * character count to stPrm. E.g. "12,(345)" gives single 1, stPrm "2", multi 1 and prod 3.
     */
    public static int countCombinations(String kind, int selectedCount) {
        int prod = 1;
        String stPrm = "";
        String[] c = kind.split(",");
        int single = 0; //单关几串
        int multi = 0; //多关几串
        for (int i = 0; i < c.length; i++) {
            String item = c[i].trim();
            if (item.indexOf("(") != -1 && item.indexOf(")") != -1) {
                multi++;
                prod *= (item.toCharArray().length - 2);
            } else {
                single++;
                stPrm += item.toCharArray().length + ",";
            }
        }
        // Removes the comma that follows the last single length, before stPrm is split again for
        // the call.
        stPrm = stPrm.substring(0, stPrm.lastIndexOf(","));
        // selectedCount is reduced by the number of parenthesised items before it is passed on.
        int result = Combinatorics.sumOfProducts(stPrm.split(","), prod, single, selectedCount - multi);
        return result;
    }
    /**
	 * 去掉末尾的"/"后返回字符串
	 * @param strings 待处理的内容
	 * @return 去掉末尾"/"后的字符串
	 * */
	private static String trimTrailingSlash(StringBuffer strings) {
		// Removes at most one slash, and only when it is the last character; an empty buffer comes
		// back as an empty string.
		if (strings.length() > 0
				&& strings.lastIndexOf("/") == strings.length() - 1) {
			return strings.substring(0, strings.length() - 1);
		} else {
			return strings.toString();
		}
	}
	
	/**
	 * True when no entry is false, which includes an empty array.
	 */
	private static boolean allTrue(boolean[] items) {
		boolean res = false;
		int length = items.length;
		for (int i = 0; i < length; i++) {
			if (items[i] == false) {
				return res;
			}
		}
		res = true;
		return res;
	}
	/**
	 * Returns true at the first false entry, so an empty array gives false.
	 */
	private static boolean anyFalse(boolean[] items) {
		boolean res = false;
		int length = items.length;
		for (int i = 0; i < length; i++) {
			if (items[i] == false) {
				res = true;
				break;
			}
		}
		return res;
	}
    /**
	 * 构建竞彩结果相关的投注信息
	 * @param selections 选中的比赛结果列表
	 * @return 包含 minOdds, jinchaiDetails, wis, ozs, jczIds 的 ArrayList
	 */
	public static ArrayList buildResultSummary(ArrayList selections) {
		ArrayList res = new ArrayList();
		StringBuffer jinchaiDetailsBuffer = new StringBuffer();
		String minOdds = ("");
		StringBuffer jczIdsBuffer = new StringBuffer();

		StringBuffer ozsBuffer = new StringBuffer();
		StringBuffer wisBuffer = new StringBuffer();

		int length = selections.size();
		for (int i = 0; i < length; i++) {
			MatchItem2 r = (MatchItem2) selections.get(i);
			boolean[] results = r.resultSelected;

			StringBuffer jinchaiDetail = new StringBuffer();
			// Codes 3, 1 and 0 follow encodeResultFlags for win, draw and lose. Win and draw carry
			// a slash while lose, always last, does not; e.g. win and draw picked give "3/1/",
			// which is trimmed below to "3/1".
			jinchaiDetail.append(results[0] ? ("3/") : (""));
			jinchaiDetail.append(results[1] ? ("1/") : (""));
			jinchaiDetail.append(results[2] ? ("0") : (""));
			if (jinchaiDetail.lastIndexOf("/") == jinchaiDetail.length() - 1) {
				jinchaiDetailsBuffer.append(jinchaiDetail.substring(0, jinchaiDetail.length() - 1));
			}
			else {
				jinchaiDetailsBuffer.append(jinchaiDetail);
			}
			if (i < length - 1) {
				jinchaiDetailsBuffer.append(",");
			}

			String spfResult = r.passLimit;

			if (i != 0) {
				if (Integer.parseInt(spfResult) < Integer.parseInt(minOdds)) {
					minOdds = spfResult;
				}
			} else {
				minOdds = spfResult;
			}
			jczIdsBuffer.append(r.jczId);
			if (i < length - 1) {
				jczIdsBuffer.append(",");
			}

			StringBuffer jinchaiDetailSp = new StringBuffer();
			// Odds mirror the codes above, taking winOdds, drawOdds and loseOdds in that order,
			// e.g. "2.1/3.0".
			jinchaiDetailSp.append(results[0] ? (r.winOdds+"/") : (""));
			jinchaiDetailSp.append(results[1] ? (r.drawOdds+"/") : (""));
			jinchaiDetailSp.append(results[2] ? (r.loseOdds) : (""));
			if (jinchaiDetailSp.lastIndexOf("/") == jinchaiDetailSp.length() - 1) {
				ozsBuffer.append(jinchaiDetailSp.substring(0, jinchaiDetailSp.length() - 1));
			}
			else {
				ozsBuffer.append(jinchaiDetailSp);
			}
			if (i < length - 1) {
				ozsBuffer.append(",");
			}

			wisBuffer.append(r.wi);
			if (i < length - 1) {
				wisBuffer.append(",");
			}
		}
		res.add(minOdds);
		res.add(jinchaiDetailsBuffer.toString());
		res.add(wisBuffer.toString());
		res.add(ozsBuffer.toString());
		res.add(jczIdsBuffer.toString());
		return res;
	}
}
