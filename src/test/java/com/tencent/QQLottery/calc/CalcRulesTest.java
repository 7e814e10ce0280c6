/*
 * Runs the same kind of worked checks for the calc package: choose counts, subset product sums and
 * minimums, and combo counts with bracketed matches. It also checks the field lists built from
 * football (MatchItem) and basketball (MatchItem3) selections, and seven-position bets. The
 * football and basketball helpers build matches from their flags and odds.
 */
package com.tencent.QQLottery.calc;

import static org.junit.Assert.assertEquals;

import com.tencent.QQLottery.model.BetSelection;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.model.MatchItem3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class CalcRulesTest {
	private static Vector odds(double... values) {
		Vector vector = new Vector();
		for (double value : values) {
			vector.add(value);
		}
		return vector;
	}

	/**
	 * picks are the win, draw and lose flags, with sp giving their odds in the same order.
	 */
	private static MatchItem football(String number, String id, String handicap, boolean[] picks, String... sp) {
		MatchItem item = new MatchItem();
		item.number = number;
		item.matchId = id;
		item.handicap = handicap;
		item.selected = picks;
		item.winOdds = sp[0];
		item.drawOdds = sp[1];
		item.loseOdds = sp[2];
		return item;
	}

	/**
	 * picks has two flags, and sp gives winSp then lossSp.
	 */
	private static MatchItem3 basketball(String qihao, String id, String line, String handicap, boolean[] picks, String... sp) {
		MatchItem3 item = new MatchItem3();
		item.qihaoId = qihao;
		item.playId = id;
		item.defaultScore = line;
		item.handicap = handicap;
		item.selected = picks;
		item.winSp = sp[0];
		item.lossSp = sp[1];
		return item;
	}

	@Test
	public void chooseCountsSubsetsAndRejectsBadArguments() {
		assertEquals(10, Combinations.choose(5, 2));
		assertEquals(35, Combinations.choose(7, 4));
		assertEquals(1, Combinations.choose(6, 6));
		assertEquals(-1, Combinations.choose(3, 4));
	}

	@Test
	public void sumOfProductsAddsEveryChosenProductTimesTheFactor() {
		// 2*3 + 2*1 + 3*1
		assertEquals(11, Combinations.sumOfProducts(new String[] { "2", "3", "1" }, 1, 3, 2));
		// Asking for 5 of 3 is cut to all three: 2*3*1 = 6, times the factor 3, gives 18.
		assertEquals(18, Combinations.sumOfProducts(new String[] { "2", "3", "1" }, 3, 3, 5));
	}

	@Test
	public void subsetProductsGiveMinimumAndSum() {
		Vector four = odds(1, 2, 3, 4);
		assertEquals(2.0, SubsetSums.minProduct(four, 2), 1e-9);
		assertEquals(35.0, SubsetSums.sumProducts(four, 2), 1e-9);
		assertEquals(50.0, SubsetSums.sumProducts(four, 3), 1e-9);
		assertEquals(24.0, SubsetSums.minProduct(four, 4), 1e-9);
		// A subset size above the vector's size gives a minimum of 0.0.
		assertEquals(0.0, SubsetSums.minProduct(four, 5), 1e-9);
	}

	@Test
	public void comboCountsKeepBracketedMatchesInEveryBet() {
		// "(3)" is fixed with 1 option and takes one of the 2 places; the other is a match with 2
		// or 3 options, so 1*(2+3) = 5.
		assertEquals(5, ThreeBetCalc.countCombos("31,310,(3)", 2));
		// With no brackets, the pairs give 2*3 + 2*1 + 3*1 = 11.
		assertEquals(11, ThreeBetCalc.countCombos("31,310,3", 2));
		// The fixed "(1)" combines with a match of 1 or 2 options: 1*(1+2) = 3.
		assertEquals(3, DxfBetCalc.countCombos("3,30,(1)", 2));
	}

	@Test
	public void footballFieldsCarryLowestIssueCodesIdsOddsAndHandicaps() {
		ArrayList list = new ArrayList(Arrays.asList(
				football("12", "a", "-1", new boolean[] { true, false, true }, "1.5", "3.2", "4.0"),
				football("9", "b", "0", new boolean[] { false, true, false }, "2.0", "3.1", "2.8"),
				football("10", "c", "1", new boolean[] { true, true, true }, "1.9", "3.3", "3.6")));
		assertEquals("30,1,310", ThreeBetCalc.toFlagString(list));
		// The fields are the lowest issue ("9" of 12, 9 and 10, so compared as numbers), the codes
		// with "/", the ids, the selected odds with "/", and the handicaps.
		assertEquals(Arrays.asList("9", "3/0,1,3/1/0", "a,b,c", "1.5/4.0,3.1,1.9/3.3/3.6", "-1,0,1"),
				ThreeBetCalc.buildBetFields(list));
		// a gives min(1.5, 4.0) = 1.5, b gives its only pick 3.1, c gives min(1.9, 3.3, 3.6) =
		// 1.9.
		assertEquals(odds(1.5, 3.1, 1.9), ThreeBetCalc.toMinVector(list));
	}

	@Test
	public void basketballFieldsCodeByPlayType() {
		ArrayList list = new ArrayList(Arrays.asList(basketball("20", "p1", "180.5", "-3.5", new boolean[] { true, true }, "1.7", "2.1"),
				basketball("19", "p2", "175.5", "2.5", new boolean[] { false, true }, "1.9", "1.8")));
		// "dxf" codes the two flags 0 and 1 and puts defaultScore in the last field; "sf" codes
		// them 3 and 0 with "0" per match; "rfsf" puts the handicap there.
		assertEquals(Arrays.asList("19", "0/1,1", "p1,p2", "1.7/2.1,1.8", "180.5,175.5"), DxfBetCalc.buildBetFields(list, "dxf"));
		assertEquals(Arrays.asList("19", "3/0,0", "p1,p2", "1.7/2.1,1.8", "0,0"), DxfBetCalc.buildBetFields(list, "sf"));
		assertEquals("-3.5,2.5", DxfBetCalc.buildBetFields(list, "rfsf").get(4));
		// The flag string uses 3 and 0 whatever the play type.
		assertEquals("30,0", DxfBetCalc.toFlagString(list));
		// p1 gives min(1.7, 2.1) = 1.7, and p2 gives its only pick 1.8.
		assertEquals(odds(1.7, 1.8), DxfBetCalc.toDoubleVector(list));
	}

	@Test
	public void sevenDigitBetsMultiplyPositionSizesAndJoinWithDollar() {
		BetSelection bet = new BetSelection();
		for (int i = 0; i < 7; i++) {
			bet.groups.get(i).add(String.valueOf(i));
		}
		bet.groups.get(1).add("8");
		bet.groups.get(5).add("7");
		bet.groups.get(5).add("9");
		// The position sizes multiply: 1*2*1*1*1*3*1 = 6.
		assertEquals(6, BetCountUtil.countProduct(bet));
		BetSelection other = new BetSelection();
		for (int i = 0; i < 7; i++) {
			other.groups.get(i).add("5");
		}
		// Within a bet, each position's numbers are joined without a gap and positions are
		// separated by commas; bets are joined with "$".
		assertEquals("0,18,2,3,4,579,6$5,5,5,5,5,5,5", BetCountUtil.joinWithDollar(new ArrayList(Arrays.asList(bet, other))));
	}
}
