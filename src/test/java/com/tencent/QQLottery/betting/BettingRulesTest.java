/*
 * Checks the betting helpers against small worked cases: binomial counts, the sum and minimum of
 * products over subsets of odds, and bet counts for match strings in which bracketed matches are
 * fixed. It also covers selection strings built from match entities, the lowest selected odds, and
 * position-based bet counts joined with "$". Each test builds its own inputs through the odds and
 * match helpers.
 */
package com.tencent.QQLottery.betting;

import static org.junit.Assert.assertEquals;

import com.tencent.QQLottery.model.BallGroupDxs;
import com.tencent.QQLottery.model.BallGroupWin;
import com.tencent.QQLottery.model.JczqMatchEntity;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.model.MatchItem2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class BettingRulesTest {
	/**
	 * Each double is boxed into the Vector so the results can be compared with Vector equality,
	 * element by element.
	 */
	private static Vector odds(double... values) {
		Vector vector = new Vector();
		for (double value : values) {
			vector.add(value);
		}
		return vector;
	}

	private static JczqMatchEntity match(String id, boolean win, boolean draw, boolean lose, String... sp) {
		JczqMatchEntity entity = new JczqMatchEntity();
		entity.matchId = id;
		// The flags are win, draw and lose in that order, and sp gives their odds in the same
		// order, so it needs at least three entries.
		entity.selections = new boolean[] { win, draw, lose };
		entity.winOdds = sp[0];
		entity.drawOdds = sp[1];
		entity.loseOdds = sp[2];
		return entity;
	}

	@Test
	public void binomialCountsSubsetsAndRejectsBadArguments() {
		assertEquals(10, Combinatorics.binomial(5, 2));
		assertEquals(120, Combinatorics.binomial(10, 7));
		assertEquals(1, Combinatorics.binomial(4, 0));
		assertEquals(1, Combinatorics.binomial(4, 4));
		// Both k greater than n and a negative n give -1, not 0.
		assertEquals(-1, Combinatorics.binomial(2, 3));
		assertEquals(-1, Combinatorics.binomial(-1, 0));
	}

	@Test
	public void sumOfProductsAddsEveryChosenProductTimesTheFactor() {
		String[] parts = { "2", "3", "1" };
		// 2*3 + 2*1 + 3*1 = 11, times 2
		assertEquals(22, Combinatorics.sumOfProducts(parts, 2, 3, 2));
		// Choosing all 3 gives 2*3*1 = 6, times the factor 1.
		assertEquals(6, Combinatorics.sumOfProducts(parts, 1, 3, 1));
		// more than available is cut to all three: 2*3*1
		assertEquals(6, Combinatorics.sumOfProducts(parts, 1, 3, 5));
		// none chosen leaves the factor alone
		assertEquals(4, Combinatorics.sumOfProducts(parts, 4, 3, 0));
	}

	@Test
	public void oddsCombinerTakesMinimumAndSumOverEverySubset() {
		Vector four = odds(1, 2, 3, 4);
		// pairs: 2, 3, 4, 6, 8, 12
		assertEquals(2.0, OddsCombiner.minCombinationProduct(four, 2), 1e-9);
		// 2+3+4+6+8+12 = 35.
		assertEquals(35.0, OddsCombiner.sumCombinationProducts(four, 2), 1e-9);
		// triples: 6, 8, 12, 24
		assertEquals(6.0, OddsCombiner.minCombinationProduct(four, 3), 1e-9);
		// 6+8+12+24 = 50; the last assertion shows that subsets larger than the vector sum to 0.
		assertEquals(50.0, OddsCombiner.sumCombinationProducts(four, 3), 1e-9);
		assertEquals(24.0, OddsCombiner.minCombinationProduct(four, 4), 1e-9);
		assertEquals(24.0, OddsCombiner.sumCombinationProducts(four, 4), 1e-9);
		assertEquals(0.0, OddsCombiner.sumCombinationProducts(four, 5), 1e-9);
	}

	@Test
	public void ticketCountKeepsBracketedMatchesInEveryBet() {
		// (310) is fixed with 3 options; one of the singles (2 and 1 options) joins it
		assertEquals(9, TicketCalculator.countBets("31,(310),0", 2));
		// With no brackets, any 2 of the options 2, 2 and 1 are multiplied: 2*2 + 2*1 + 2*1 = 8.
		assertEquals(8, TicketCalculator.countBets("31,30,0", 2));
		// The fixed match alone fills a pass of 1, giving its 2 options.
		assertEquals(2, TicketCalculator.countBets("(31),3", 1));
	}

	@Test
	public void ticketStringsListCodesAndIdsInMatchOrder() {
		ArrayList list = new ArrayList(Arrays.asList(match("m1", true, false, true, "2.5", "3.1", "1.8"),
				match("m2", false, true, false, "2.0", "3.0", "4.0"), match("m3", true, true, false, "1.2", "5.0", "9.0")));
		// Win is coded 3, draw 1 and lose 0; the codes of one match are joined without a gap, and
		// matches are separated by commas, so m1's win and lose give "30".
		assertEquals("30,1,31", TicketCalculator.formatSelections(list));
		// The second form puts "/" between the codes of one match, and the ids follow in list
		// order.
		assertEquals(Arrays.asList("3/0,1,3/1", "m1,m2,m3"), TicketCalculator.buildSelectionStrings(list));
	}

	@Test
	public void minimumOddsSplitFullySelectedMatchesFromTheRest() {
		ArrayList list = new ArrayList(Arrays.asList(match("a", true, false, true, "2.5", "3.1", "1.8"),
				match("b", false, false, false, "2.0", "3.0", "4.0"), match("c", true, true, true, "2.0", "3.0", "1.5")));
		// Each match gives its lowest selected odds: a is min(2.5, 1.8) = 1.8, b has nothing
		// selected and gives 0.0, c gives 1.5.
		assertEquals(odds(1.8, 0.0, 1.5), TicketCalculator.minSelectedOdds(list));
		assertEquals(odds(1.5), TicketCalculator.minOddsWhenAllChecked(list));
		// Only c has all three selected; a and b form the rest, in list order.
		assertEquals(odds(1.8, 0.0), TicketCalculator.minOddsWhenNotAllChecked(list));
	}

	@Test
	public void minimumOddsOfAPartlySelectedMatchSkipsItsUnselectedCheapestOption() {
		MatchItem sfc = new MatchItem();
		sfc.scoreFlags = new boolean[] { false, true, true };
		sfc.scoreOdds = new String[] { "1.5", "4.0", "3.0" };
		// Only the second and third flags are set, so 1.5 is skipped and min(4.0, 3.0) = 3.0.
		assertEquals(odds(3.0), BetFormatter.minOfSelected(new ArrayList(Arrays.asList(sfc))));
		MatchItem2 jczq = new MatchItem2();
		// All three play types share one flag array and one odds array, so each must give 3.0.
		jczq.bfSelected = jczq.zjqSelected = jczq.bqspfSelected = sfc.scoreFlags;
		jczq.bfOdds = jczq.zjqOdds = jczq.bqspfOdds = sfc.scoreOdds;
		ArrayList list = new ArrayList(Arrays.asList(jczq));
		assertEquals(odds(3.0), BetSlipFormatter.minSelectedOddsBf(list));
		assertEquals(odds(3.0), BetSlipFormatter.minSelectedOddsZjq(list));
		assertEquals(odds(3.0), BetSlipFormatter.minSelectedOddsBqspf(list));
	}

	@Test
	public void positionalBetsMultiplyGroupSizesAndJoinWithDollar() {
		BallGroupWin first = new BallGroupWin();
		BallGroupWin second = new BallGroupWin();
		for (int i = 0; i < 5; i++) {
			first.groups.get(i).add(String.valueOf(i + 1));
			second.groups.get(i).add("9");
		}
		first.groups.get(0).add("3");
		first.groups.get(2).add("7");
		first.groups.get(2).add("8");
		// The group sizes multiply: 2*1*3*1*1 = 6.
		assertEquals(6, MixComboCounter.countCombinations(first));
		// Within a bet, each group's numbers are joined without a gap and groups are separated by
		// commas; bets are joined with "$", and no bets give "".
		assertEquals("13,2,378,4,5$9,9,9,9,9", MixComboCounter.joinSelections(new ArrayList(Arrays.asList(first, second))));
		assertEquals("", MixComboCounter.joinSelections(new ArrayList()));

		BallGroupDxs qxc = new BallGroupDxs();
		for (int i = 0; i < 7; i++) {
			qxc.groups.get(i).add("0");
		}
		qxc.groups.get(6).add("1");
		// Seven positions with one number each, the last with two, give 2.
		assertEquals(2, SingleComboCounter.countCombinations(qxc));
		qxc.groups.get(3).clear();
		// an empty position counts as -1
		assertEquals(-2, SingleComboCounter.countCombinations(qxc));
	}
}
