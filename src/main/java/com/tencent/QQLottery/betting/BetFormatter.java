/*
 * Counts bets from a comma-separated selection string, and turns a list of MatchItem selections
 * into comma-joined bet strings and per-match minimum odds. Each builder walks the list once in
 * order and writes one entry per match into several buffers, so entry k of each output string
 * belongs to match k. The list builders return five values in a fixed order: the smallest match
 * number seen, the selection key, the match ids, the selected odds and the play or option codes.
 * The odds methods read the same selection flags, parse odds strings as doubles and return a new
 * Vector per call; every method is static and no state is kept between calls.
 */
package com.tencent.QQLottery.betting;

import com.tencent.QQLottery.model.MatchItem;

import java.util.ArrayList;
import java.util.Vector;

public final class BetFormatter extends OddsCombiner {
	/**
	 * Splits s on commas and sorts each trimmed match into one of two kinds: a match containing
	 * both "(" and ")" multiplies betLength, and any other match adds its character count to a
	 * list. The list, the product, the count of plain matches and betNum less the count of
	 * parenthesized matches go to Combinatorics.sumOfProducts, which produces the result.
	 */
	public static int countBets(String s, int betNum) {
		String multipleCount = "";

		String[] matches = s.split(",");

		int normalBetType = 0;
		int arrangeBetType = 0;

		int betLength = 1;

		for (int i = 0; i < matches.length; ++i) {
			String match = matches[i].trim();

			// a match written as "(...)" multiplies the count by its number of options
			if (match.indexOf("(") != -1 && match.indexOf(")") != -1) {
				++arrangeBetType;
				// The two parenthesis characters are not counted, so "(310)" gives 5 - 2 = 3
				// options.
				betLength *= match.toCharArray().length - 2;
			} else {
				++normalBetType;
				// Each character of a plain match counts as one option, so "30" is recorded as 2.
				multipleCount = multipleCount
						+ match.toCharArray().length + ",";
			}
		}
		// Removes the trailing comma; this needs at least one plain match, since with none the
		// string is empty, lastIndexOf returns -1 and substring(0, -1) throws.
		multipleCount = multipleCount.substring(0, multipleCount
				.lastIndexOf(","));
		String[] multipleCountArray = multipleCount.split(",");
		// Example: "30, 1, (31)" gives plain counts {"2", "1"}, betLength 2, normalBetType 2, and
		// betNum - 1 as the last argument.
		return Combinatorics.sumOfProducts(multipleCountArray, betLength,
				normalBetType, betNum - arrangeBetType);
	}

	/**
	 * Drops one trailing "/" so that "a/b/" becomes "a/b"; an empty buffer returns "" without the
	 * lastIndexOf check.
	 */
	private static String judgeSlash(StringBuffer sb) {
		if (sb.length() > 0) {
			if (sb.lastIndexOf("/") == sb.length() - 1) {
				return sb.substring(0, sb.length() - 1);
			}
		}
		return sb.toString();
	}

	/**
	 * Writes one "3" per true flag across the spf, rqspf, dxf and score arrays of each match, so
	 * the length of each comma-separated part equals that match's number of selections; spf {true,
	 * false, true} with nothing else selected gives "33".
	 */
	public static String buildSelectionString(ArrayList matchList) {
		StringBuffer selectKey = new StringBuffer();
		int size = matchList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) matchList.get(i);
			StringBuffer tmpKey = new StringBuffer();
			boolean[] arySPFSelected = inningMatchItem.spfSelections;
			for (boolean spfSelected : arySPFSelected) {
				tmpKey.append(spfSelected ? "3" : "");
			}
			boolean[] aryRFSPFSelected = inningMatchItem.rqspfSelections;
			for (boolean rfspfSelected : aryRFSPFSelected) {
				tmpKey.append(rfspfSelected ? "3" : "");
			}
			boolean[] aryDXFSelected = inningMatchItem.dxfSelections;
			for (boolean dxfSelected : aryDXFSelected) {
				tmpKey.append(dxfSelected ? "3" : "");
			}
			boolean[] aryOptionSelected = inningMatchItem.scoreFlags;
			for (boolean optionSelected : aryOptionSelected) {
				tmpKey.append(optionSelected ? "3" : "");
			}
			selectKey.append(tmpKey);
			if (i < size - 1) {
				selectKey.append(",");
			}
		}
		return selectKey.toString();
	}

	/**
	 * Builds the five-entry list from the two flags in selected: the key uses "0" and "1" when
	 * playType is "dxf" (any case) and "3" and "0" otherwise, joined by "/".
	 */
	public static ArrayList buildPlayLists(ArrayList SPFCodeList, String playType) {
		ArrayList inningPlayList = new ArrayList();
		StringBuffer dxfPlayKeys = new StringBuffer();
		String minNumberOfMatch = null;
		StringBuffer numberOfMatchs = new StringBuffer();
		StringBuffer optionCodes = new StringBuffer();
		StringBuffer matchNames = new StringBuffer();
		StringBuffer totalOdds = new StringBuffer();

		int size = SPFCodeList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) SPFCodeList.get(i);
			boolean[] playTypeSelects = inningMatchItem.selected;
			StringBuffer dxfPlayKey = new StringBuffer();
			if (playType.equalsIgnoreCase("dxf")) {
				dxfPlayKey.append(playTypeSelects[0] ? "0/" : "");
				dxfPlayKey.append(playTypeSelects[1] ? "1/" : "");
			} else {
				dxfPlayKey.append(playTypeSelects[0] ? "3/" : "");
				dxfPlayKey.append(playTypeSelects[1] ? "0/" : "");
			}
			// With no flag set the key is empty, so lastIndexOf and length() - 1 are both -1 and
			// substring(0, -1) throws; each match needs at least one selected flag.
			if (dxfPlayKey.lastIndexOf("/") == dxfPlayKey.length() - 1) {
				dxfPlayKeys.append(dxfPlayKey.substring(0, dxfPlayKey.length() - 1));
			} else {
				dxfPlayKeys.append(dxfPlayKey);
			}
			if (i < size - 1) {
				dxfPlayKeys.append(",");
			}

			String numberOfMatch = inningMatchItem.number;
			// Keeps a running minimum of the parsed number fields as a string: numbers 5, 3, 7
			// leave "5", then "3", then "3". The first match skips the parse because
			// minNumberOfMatch is still null.
			if (i != 0 && Integer.parseInt(numberOfMatch) >= Integer.parseInt(minNumberOfMatch)) {
				numberOfMatch = minNumberOfMatch;
			}

			// The code entry comes from dxfPlayCode for "dxf", is the constant "0" for "sf", and
			// comes from playCode for any other play type.
			if (playType.equalsIgnoreCase("dxf")) {
				optionCodes.append(inningMatchItem.dxfPlayCode);
			} else if (playType.equalsIgnoreCase("sf")) {
				optionCodes.append("0");
			} else {
				optionCodes.append(inningMatchItem.playCode);
			}
			if (i < size - 1) {
				optionCodes.append(",");
			}

			StringBuffer matchKey = new StringBuffer();
			// firstOdds is followed by "/" only when it is selected, so the trailing-slash strip
			// below applies only when secondOdds is not selected.
			matchKey.append(playTypeSelects[0] ? inningMatchItem.firstOdds + "/" : "");
			matchKey.append(playTypeSelects[1] ? inningMatchItem.secondOdds : "");
			if (matchKey.lastIndexOf("/") == matchKey.length() - 1) {
				matchNames.append(matchKey.substring(0, matchKey.length() - 1));
			} else {
				matchNames.append(matchKey);
			}
			if (i < size - 1) {
				matchNames.append(",");
			}

			// Despite its name, totalOdds collects match ids; the odds strings go into matchNames.
			totalOdds.append(inningMatchItem.matchId);
			if (i < size - 1) {
				totalOdds.append(",");
			}
			minNumberOfMatch = numberOfMatch;
		}

		// For an empty list the first entry is null and the other four are empty strings.
		inningPlayList.add(minNumberOfMatch);
		inningPlayList.add(dxfPlayKeys.toString());
		inningPlayList.add(totalOdds.toString());
		inningPlayList.add(matchNames.toString());
		inningPlayList.add(optionCodes.toString());
		return inningPlayList;
	}
	
	/**
	 * Same five-entry layout as buildPlayLists, but driven by scoreFlags: each selected index j
	 * writes numberValues[j] into the key and scoreOdds[j] into the odds entry, and the codes come
	 * from optionCode.
	 */
	public static ArrayList buildOptionLists(ArrayList matchList,
			String[] numberValues) {
		ArrayList scoreSelectList = new ArrayList();
		StringBuffer scoreSelectKeys = new StringBuffer();
		String minNumberOfMatch = "";
		StringBuffer scoreCodes = new StringBuffer();
		StringBuffer matchNames = new StringBuffer();
		StringBuffer totalOdds = new StringBuffer();

		int size = matchList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) matchList.get(i);
			boolean[] scoreSelected = inningMatchItem.scoreFlags;
			StringBuffer scoreSelectKey = new StringBuffer();
			// numberValues is indexed by flag position, so it must be at least as long as
			// scoreFlags.
			for (int j = 0; j < scoreSelected.length; j++) {
				if (scoreSelected[j]) {
					scoreSelectKey.append(numberValues[j]).append("/");
				}
			}
			if (scoreSelectKey.lastIndexOf("/") == scoreSelectKey.length() - 1) {
				scoreSelectKeys.append(scoreSelectKey.substring(0, scoreSelectKey.length() - 1));
			} else {
				scoreSelectKeys.append(scoreSelectKey);
			}
			if (i < size - 1) {
				scoreSelectKeys.append(",");
			}

			String numberOfMatch = inningMatchItem.number;
			if (i != 0 && Integer.parseInt(numberOfMatch) >= Integer.parseInt(minNumberOfMatch)) {
				numberOfMatch = minNumberOfMatch;
			}

			scoreCodes.append(inningMatchItem.optionCode);
			if (i < size - 1) {
				scoreCodes.append(",");
			}

			StringBuffer matchKey = new StringBuffer();
			String[] scoreOdds = inningMatchItem.scoreOdds;
			// This loop is bounded by scoreOdds, so scoreFlags must be at least as long as
			// scoreOdds.
			for (int j = 0; j < scoreOdds.length; j++) {
				if (scoreSelected[j]) {
					matchKey.append(scoreOdds[j]);
					matchKey.append("/");
				}
			}
			if (matchKey.lastIndexOf("/") == matchKey.length() - 1) {
				matchNames.append(matchKey.substring(0, matchKey.length() - 1));
			} else {
				matchNames.append(matchKey);
			}
			if (i < size - 1) {
				matchNames.append(",");
			}

			totalOdds.append(inningMatchItem.matchId);
			if (i < size - 1) {
				totalOdds.append(",");
			}
			minNumberOfMatch = numberOfMatch;
		}

		// An empty list leaves the first entry as "", unlike null in buildPlayLists.
		scoreSelectList.add(minNumberOfMatch);
		scoreSelectList.add(scoreSelectKeys.toString());
		scoreSelectList.add(totalOdds.toString());
		scoreSelectList.add(matchNames.toString());
		scoreSelectList.add(scoreCodes.toString());
		return scoreSelectList;
	}

	/**
	 * Builds the five-entry list with each match split into four "|" separated groups in the fixed
	 * order rqspf, spf, dxf, score; each group holds the chosen values joined by "/", and the odds
	 * entry mirrors it with the matching odds.
	 */
	public static ArrayList buildMatrixLists(ArrayList SPFCodeList,
			String[] spfValues, String[] rqspfValues, String[] dxfValues,
			String[] scoreValues) {
		ArrayList combineSelectList = new ArrayList();

		StringBuffer combineSelectKeys = new StringBuffer();
		String minNumberOfMatch = "";
		StringBuffer gameCodes = new StringBuffer();
		StringBuffer matchNames = new StringBuffer();
		StringBuffer totalOdds = new StringBuffer();

		int size = SPFCodeList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) SPFCodeList.get(i);

			boolean[] spfSelected = inningMatchItem.spfSelections;
			boolean[] rqspfSelected = inningMatchItem.rqspfSelections;
			boolean[] dxfSelected = inningMatchItem.dxfSelections;
			boolean[] scoreSelected = inningMatchItem.scoreFlags;

			String[] spfOdds = inningMatchItem.spfOdds;
			String[] rqspfOdds = inningMatchItem.rqspfOdds;
			String[] dxfOdds = inningMatchItem.dxfOdds;
			String[] scoreOdds = inningMatchItem.scoreOdds;

			// per match: the parts of each play type joined with "|"
			StringBuffer combinedSelectKey = new StringBuffer();
			StringBuffer combinedMatchKey = new StringBuffer();
			StringBuffer spfSelectedKey = new StringBuffer();
			StringBuffer spfMatchKey = new StringBuffer();
			StringBuffer rqspfSelectedKey = new StringBuffer();
			StringBuffer rqspfMatchKey = new StringBuffer();
			StringBuffer dxfSelectedKey = new StringBuffer();
			StringBuffer dxfMatchKey = new StringBuffer();
			StringBuffer scoreSelectedKey = new StringBuffer();
			StringBuffer scoreMatchKey = new StringBuffer();

			// rqspf comes first, ahead of spf, and a reader of this string must expect that order;
			// each value array is indexed in step with its flags array.
			for (int j = 0; j < rqspfSelected.length; j++) {
				if (rqspfSelected[j]) {
					rqspfSelectedKey.append(rqspfValues[j]);
					rqspfSelectedKey.append("/");
					rqspfMatchKey.append(rqspfOdds[j]);
					rqspfMatchKey.append("/");
				}
			}

			// judgeSlash leaves an unselected group empty instead of throwing, so every match part
			// still has exactly three "|".
			combinedSelectKey.append(judgeSlash(rqspfSelectedKey));
			combinedMatchKey.append(judgeSlash(rqspfMatchKey));
			combinedSelectKey.append("|");
			combinedMatchKey.append("|");

			for (int j = 0; j < spfSelected.length; j++) {
				if (spfSelected[j]) {
					spfSelectedKey.append(spfValues[j]);
					spfSelectedKey.append("/");

					spfMatchKey.append(spfOdds[j]);
					spfMatchKey.append("/");
				}
			}

			combinedSelectKey.append(judgeSlash(spfSelectedKey));
			combinedMatchKey.append(judgeSlash(spfMatchKey));
			combinedSelectKey.append("|");
			combinedMatchKey.append("|");

			for (int j = 0; j < dxfSelected.length; j++) {
				if (dxfSelected[j]) {
					dxfSelectedKey.append(dxfValues[j]);
					dxfSelectedKey.append("/");
					dxfMatchKey.append(dxfOdds[j]);
					dxfMatchKey.append("/");
				}
			}

			combinedSelectKey.append(judgeSlash(dxfSelectedKey));
			combinedMatchKey.append(judgeSlash(dxfMatchKey));
			combinedSelectKey.append("|");
			combinedMatchKey.append("|");

			for (int j = 0; j < scoreSelected.length; j++) {
				if (scoreSelected[j]) {
					scoreSelectedKey.append(scoreValues[j]);
					scoreSelectedKey.append("/");
					scoreMatchKey.append(scoreOdds[j]);
					scoreMatchKey.append("/");
				}
			}

			// The score group is last and gets no "|" after it; rqspf index 0 and dxf index 1
			// selected, nothing else, gives rqspfValues[0] + "||" + dxfValues[1] + "|".
			combinedSelectKey.append(judgeSlash(scoreSelectedKey));
			combinedMatchKey.append(judgeSlash(scoreMatchKey));

			combineSelectKeys.append(combinedSelectKey);
			if (i < size - 1) {
				combineSelectKeys.append(",");
			}

			String numberOfMatch = inningMatchItem.number;
			if (i != 0 && Integer.parseInt(numberOfMatch) >= Integer.parseInt(minNumberOfMatch)) {
				numberOfMatch = minNumberOfMatch;
			}

			gameCodes.append(inningMatchItem.optionCode);
			if (i < size - 1) {
				gameCodes.append(",");
			}
			matchNames.append(combinedMatchKey);
			if (i < size - 1) {
				matchNames.append(",");
			}
			totalOdds.append(inningMatchItem.matchId);
			if (i < size - 1) {
				totalOdds.append(",");
			}
			minNumberOfMatch = numberOfMatch;
		}

		combineSelectList.add(minNumberOfMatch);
		combineSelectList.add(combineSelectKeys.toString());
		combineSelectList.add(totalOdds.toString());
		combineSelectList.add(matchNames.toString());
		combineSelectList.add(gameCodes.toString());

		return combineSelectList;
	}

	/**
	 * Returns true for an empty array; it is always the negation of hasFalse, so minOfAllSelected
	 * and minOfSelected split the matches between them.
	 */
	private static boolean allTrue(boolean[] booleanArray) {
		for (int i = 0; i < booleanArray.length; ++i) {
			if (!booleanArray[i]) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Writes "3" when selected[0] is set and "0" when selected[1] is set, so both give "30"; a
	 * match with neither gives an empty part between commas.
	 */
	public static String buildFlagString(ArrayList scc_temp) {
		StringBuffer betFlags = new StringBuffer();
		int size = scc_temp.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) scc_temp
					.get(i);
			boolean[] resultFilters = inningMatchItem.selected;
			StringBuffer flag = new StringBuffer();
			flag
					.append(new StringBuffer().append(
							resultFilters[0] ? "3" : "").append(
							resultFilters[1] ? "0" : ""));
			betFlags.append(flag);
			if (i < size - 1) {
				betFlags.append(",");
			}
		}
		return betFlags.toString();
	}
	
	/**
	 * Returns true as soon as one flag is false, and false for an empty array.
	 */
	private static boolean hasFalse(boolean[] booleanArray) {
		for (int i = 0; i < booleanArray.length; ++i) {
			if (!booleanArray[i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Writes one "3" per selected score flag, so each comma-separated part's length is that
	 * match's number of score selections.
	 */
	public static String buildOptionFlagString(ArrayList scbList) {
		StringBuffer selectKey = new StringBuffer();
		int size = scbList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) scbList.get(i);
			boolean[] scoreFilters = inningMatchItem.scoreFlags;
			StringBuffer tmpKey = new StringBuffer();
			for (boolean scoreFilter : scoreFilters) {
				tmpKey.append(scoreFilter ? "3" : "");
				
			}
			selectKey.append(tmpKey);
			if (i < size - 1) {
				selectKey.append(",");
			}
		}
		return selectKey.toString();
	}

	// data calculate
	public static Vector minOdds(ArrayList betCodeList) {
		// Adds one entry per match, so the Vector index lines up with the list index; each entry
		// is the smaller of the selected first and second odds.
		Vector minOdds = new Vector();
		int size = betCodeList.size();
		for (int i = 0; i < size; i++) {
			// 0 means nothing has been picked yet, so the first selected odds is always taken; a
			// match with neither flag set yields 0.0.
			Double tempMin = new Double(0);
			MatchItem inningMatchItem = (MatchItem) betCodeList
					.get(i);
			if (inningMatchItem.selected[0]
					&& (tempMin > Double.parseDouble(inningMatchItem.firstOdds) || tempMin == 0)) {
				tempMin = Double.parseDouble(inningMatchItem.firstOdds);
			}
			if (inningMatchItem.selected[1]
					&& (tempMin > Double.parseDouble(inningMatchItem.secondOdds) || tempMin == 0)) {
				tempMin = Double.parseDouble(inningMatchItem.secondOdds);
			}
			minOdds.add(tempMin);
		}
		return minOdds;
	}
	
	/**
	 * Only matches with both flags set add an entry, the smaller of firstOdds and secondOdds, so
	 * indices no longer line up with the input list.
	 */
	public static Vector bothMinOdds(ArrayList betCodeList) {
		Vector minOdds = new Vector();
		int size = betCodeList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) betCodeList
					.get(i);
			if (inningMatchItem.selected[0] && inningMatchItem.selected[1]) {
				new Double(0);
				minOdds
						.add((Double.parseDouble(inningMatchItem.firstOdds) >= Double
								.parseDouble(inningMatchItem.secondOdds)) ? Double
								.parseDouble(inningMatchItem.secondOdds) : Double
								.parseDouble(inningMatchItem.firstOdds));
			}
		}
		return minOdds;
	}
	
	/**
	 * Covers the matches bothMinOdds skips, those without both flags set, and adds the odds of the
	 * one selected option, or 0.0 when none is selected.
	 */
	public static Vector singleMinOdds(ArrayList betCodeList) {
		Vector minOdds = new Vector();
		int size = betCodeList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) betCodeList
					.get(i);
			if (!(inningMatchItem.selected[0] && inningMatchItem.selected[1])) {
				Double tempMin = new Double(0);
				if (inningMatchItem.selected[0]
						&& (tempMin > Double.parseDouble(inningMatchItem.firstOdds) || tempMin == 0)) {
					tempMin = Double.parseDouble(inningMatchItem.firstOdds);
				}
				if (inningMatchItem.selected[1]
						&& (tempMin > Double.parseDouble(inningMatchItem.secondOdds) || tempMin == 0)) {
					tempMin = Double.parseDouble(inningMatchItem.secondOdds);
				}
				minOdds.add(tempMin);
			}
		}
		return minOdds;
	}
	
	/**
	 * For matches where every score flag is set, adds the lowest scoreOdds over the first
	 * scoreFlags.length entries, starting from index 0.
	 */
	public static Vector minOfAllSelected(ArrayList scbList) {
		Vector minAllSelected = new Vector();

		int size = scbList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) scbList.get(i);
			if (allTrue(inningMatchItem.scoreFlags)) {
				Double temp = Double.parseDouble(inningMatchItem.scoreOdds[0]);
				for (int j = 1; j < inningMatchItem.scoreFlags.length; j++) {
					if (Double.parseDouble(inningMatchItem.scoreOdds[j]) < temp) {
						temp = Double.parseDouble(inningMatchItem.scoreOdds[j]);
					}
				}
				minAllSelected.add(temp);
			}
		}
		return minAllSelected;
	}
	
	/**
	 * For matches with at least one unselected score flag, adds the lowest odds among the selected
	 * ones, or 0.0 when none is selected.
	 */
	public static Vector minOfSelected(ArrayList scbList) {
		Double minOfSelected;
		Vector minOfSelectedVector = new Vector();
		int size = scbList.size();
		for (int i = 0; i < size; i++) {
			MatchItem inningMatchItem = (MatchItem) scbList.get(i);
			if (hasFalse(inningMatchItem.scoreFlags)) {
				minOfSelected = new Double(0.0);
				Double temp = new Double(0.0);
				for (int j = 0; j < inningMatchItem.scoreOdds.length; j++) {
					// temp == 0 marks that no odds has been taken yet, so the first selected odds
					// always replaces it.
					if (inningMatchItem.scoreFlags[j]
							&& (temp == 0 || Double.parseDouble(inningMatchItem.scoreOdds[j]) < temp)) {
						temp = Double.parseDouble(inningMatchItem.scoreOdds[j]);
					}
				}
				minOfSelected = temp;
				minOfSelectedVector.add(minOfSelected);
			}
		}
		return minOfSelectedVector;
	}
}
