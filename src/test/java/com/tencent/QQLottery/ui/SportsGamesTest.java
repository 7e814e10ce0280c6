/*
 * Runs Robolectric tests of the football, basketball and single-match games against a local
 * LotteryServer that is started before each test and stopped after it. The screens are reached
 * either by tapping through the hall and building each started activity from its intent, or by
 * filling AppConstants.listAp and listAq with matches built from the server's own list response
 * and then building a buy screen directly. Most buy tests log in, pay through pay() and read the
 * account back through balance(), which starts at 500 for the test user. The screens keep their
 * selections in static fields, so the @After method empties them; otherwise one test's matches
 * would reach the next test.
 */
package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.model.ActivityItem;
import com.tencent.QQLottery.model.JczqMatchEntity;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.model.MatchItem3;
import com.tencent.QQLottery.model.Section;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.SportsBuyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.LotteryUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import lotteryserver.LotteryServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Football (JCZQ), basketball (JCLQ) and the single-match game (BD) against the server's matches:
 * choosing matches and options, the buy screens' bet counts and prizes, paying, match pairing and
 * the two teams' history.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsGamesTest {
	/**
	 * Two decimal places, matching how the buy and pairing screens show prizes.
	 */
	private static final DecimalFormat MONEY = new DecimalFormat("0.00");
	private LotteryServer server;

	@Before
	public void startServer() throws Exception {
		server = AppHost.startServer();
	}

	@After
	public void stopServer() {
		// Runs before the server stops, and before the static selections, user id and busy flag
		// are reset for the next test.
		AppHost.settle();
		server.stop();
		AppData.isBusy = false;
		Constants.userId = "";
		LotteryUtils.resetGlobals();
		LotteryUtil.resetGlobalState();
		Constants.selectedMatches.clear();
		AppConstants.listAp.clear();
		AppConstants.listAq.clear();
		AppConstants.listAr.clear();
		JczqChooseActivity.selectedMatchIds.clear();
		JczqChooseActivity.selectedMatchCodes.clear();
		JczqChooseActivity.selectedMatchNames.clear();
		JclqChooseActivity.selectedIds.clear();
		JclqChooseActivity.selectedKeys.clear();
	}

	/** Opens the game's choose screen from the lottery hall, as a user does. */
	private static <T extends Activity> T openFromHall(Class<T> screen) {
		// Waits until the hall shows its games, then clicks each game in turn. Every click's
		// started intent is consumed until one targets the wanted screen; if none does, an
		// AssertionError names the screen.
		LotteryMainActivity main = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		AppHost.waitFor(() -> AppHost.showsGames(main));
		Activity hall = main.getLocalActivityManager().getCurrentActivity();
		ListView games = (ListView) hall.findViewById(R.id.gv_lottery_main);
		for (int i = 0; i < games.getAdapter().getCount(); i++) {
			games.performItemClick(games.getAdapter().getView(i, null, games), i, i);
			Intent next = shadowOf(hall).getNextStartedActivity();
			if (next.getComponent().getClassName().equals(screen.getName())) {
				return Robolectric.buildActivity(screen, next).setup().get();
			}
		}
		throw new AssertionError(screen + " is not in the hall");
	}

	/** The screen that the activity started, built from its intent. */
	private static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** The row of an expandable match list whose match passes the test, as the list binds it. */
	private static View row(ExpandableListAdapter adapter, Predicate<Object> match) {
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				if (match.test(adapter.getChild(g, c))) {
					// Binds the child view with no view to reuse and no parent. Callers read its
					// tag as the row's view holder and click the holder's layouts.
					return adapter.getChildView(g, c, false, null, null);
				}
			}
		}
		throw new AssertionError("no such match");
	}

	/**
	 * Counts the children of every group, that is all matches across days or leagues.
	 */
	private static int matchCount(ExpandableListAdapter adapter) {
		int count = 0;
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			count += adapter.getChildrenCount(g);
		}
		return count;
	}

	/**
	 * Ticks the pass type box and the agreement and pays; the success screen's text, or null when
	 * no screen opened.
	 */
	private static String pay(SportsBuyBaseActivity buy, int passBox) {
		// Zero means no pass-type box is clicked, for screens where the box is already set or is
		// chosen some other way.
		if (passBox != 0) {
			buy.findViewById(passBox).performClick();
		}
		((CheckBox) buy.findViewById(R.id.btn_user_agree)).setChecked(true);
		buy.findViewById(R.id.btn_confirm_buy).performClick();
		// A one-element array lets the lambda store the intent it finds, since a lambda can only
		// capture effectively final locals.
		Intent[] next = new Intent[1];
		// Waits up to five seconds. Null means no screen opened, as when the screen refuses the
		// bet with a toast.
		AppHost.waitFor(() -> (next[0] = shadowOf(buy).getNextStartedActivity()) != null, 5000);
		if (next[0] == null) {
			return null;
		}
		assertEquals(BuySuccessActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(buy.isFinishing());
		// buyTotal is the success screen's summary text, such as "共 7 注 ，投 3 倍，计 42 元".
		return next[0].getCharSequenceExtra("buyTotal").toString();
	}

	/** The balance that a buy screen shows, as the server has it now. */
	private static double balance() {
		// A fresh buy screen loads the balance from the server, so the value read reflects every
		// payment and prize so far.
		JczqBuyActivity screen = Robolectric.buildActivity(JczqBuyActivity.class).setup().get();
		assertTrue(AppHost.waitFor(() -> screen.balanceView.balanceLoaded));
		return screen.balanceView.balance;
	}

	private static String shown(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The server's open matches of a game with the odds of one way to bet, as its list request fetches them. */
	private static Map<String, JSONObject> list(String sport, String play) throws Exception {
		HashMap<String, String> params = new HashMap<>();
		params.put("method", "getJcList");
		params.put("loty_name", sport);
		params.put("play_name", play);
		// Calls the server's getJcList for one game and one way to bet, then flattens each day's
		// play_list into one map.
		JSONArray days = new JSONObject(HttpClientUtil.get(RuntimeEnvironment.getApplication(), Constants.baseUrl + Constants.channelPath, params))
				.getJSONArray("match_list");
		// A LinkedHashMap keeps the server's order; a play_id that repeats keeps its last entry.
		Map<String, JSONObject> matches = new LinkedHashMap<>();
		for (int i = 0; i < days.length(); i++) {
			JSONArray plays = days.getJSONObject(i).getJSONArray("play_list");
			for (int j = 0; j < plays.length(); j++) {
				matches.put(plays.getJSONObject(j).getString("play_id"), plays.getJSONObject(j));
			}
		}
		return matches;
	}

	private static String[] odds(JSONObject match) throws Exception {
		String text = match.getString("gg_jssp");
		// Drops the first and last character and splits on commas, so a text like "[a,b,c]" gives
		// a, b and c.
		return text.substring(1, text.length() - 1).split(",");
	}

	/**
	 * A football match as the choose screens of the other plays keep it in AppConstants.listAp,
	 * with the server's odds of the given ways to bet.
	 */
	private static MatchItem2 football(String id, String... plays) throws Exception {
		// Each way to bet is fetched separately. The shared fields are written again on each pass
		// and only that way's odds array is set, so the match ends with the odds of every play
		// given.
		MatchItem2 m = new MatchItem2();
		for (String play : plays) {
			// An id missing from the server's list gives a null here, and the next line then
			// throws.
			JSONObject json = list("jczq", play).get(id);
			m.matchId = m.wi = m.title = id;
			m.jczId = m.mixJczId = json.getString("changci");
			m.passLimit = json.getString("qihao_id");
			m.hostName = json.getString("h_team");
			m.guestName = json.getString("v_team");
			m.endTime = json.getString("compound_time");
			m.rqspfRq = json.getString("gg_rq");
			m.multipleHint = "1";
			String[] odds = odds(json);
			if (play.equals("spf")) {
				m.spfOdds = odds;
			} else if (play.equals("rqspf")) {
				m.rqspfOdds = odds;
			} else if (play.equals("bf")) {
				m.bfOdds = odds;
			} else if (play.equals("bqspf")) {
				m.bqspfOdds = odds;
			} else {
				m.zjqOdds = odds;
			}
		}
		// Added to listAp, where the buy screen built right after the call reads it.
		AppConstants.listAp.add(m);
		return m;
	}

	/** A basketball match as the margin and mixed choose screens keep it in AppConstants.listAq. */
	private static MatchItem basketball(String id, String... plays) throws Exception {
		// Mirrors football for basketball, keyed by the same play_id. Any play other than sf, rfsf
		// or dxf is taken as the margin odds.
		MatchItem m = new MatchItem();
		for (String play : plays) {
			JSONObject json = list("jclq", play).get(id);
			m.matchId = id;
			m.number = json.getString("qihao_id");
			m.homeTeam = json.getString("h_team");
			m.awayTeam = json.getString("v_team");
			m.compoundTime = json.getString("compound_time");
			m.optionCode = json.getString("changci");
			String[] odds = odds(json);
			if (play.equals("sf")) {
				m.spfOdds = odds;
			} else if (play.equals("rfsf")) {
				m.rqspfOdds = odds;
			} else if (play.equals("dxf")) {
				m.dxfOdds = odds;
			} else {
				m.scoreOdds = odds;
			}
		}
		AppConstants.listAq.add(m);
		return m;
	}

	@Test
	public void jczqChooseListsTheMatchesByDayAndLeagueWithTheirHandicapOptionsAndGoesOnToTheBuyScreen() {
		JczqChooseActivity choose = openFromHall(JczqChooseActivity.class);
		assertTrue(AppHost.waitFor(() -> choose.matchAdapter.getGroupCount() > 0));
		// The server offers four football matches.
		assertEquals(4, matchCount(choose.matchAdapter));
		String shown = AppHost.texts(choose.getWindow().getDecorView());
		assertTrue(shown, shown.contains("(周") && shown.contains("曼联") && shown.contains("中超"));

		// The league filter: only the five big leagues leaves out the Chinese match.
		choose.findViewById(R.id.btn_main_top_select_league).performClick();
		assertTrue(choose.leaguePopup.isShowing());
		choose.leaguePopup.getContentView().findViewById(R.id.btn_league_fiveleague).performClick();
		choose.leaguePopup.getContentView().findViewById(R.id.btn_comfirm).performClick();
		// After the filter, three matches remain, and the loop below checks that none of them is
		// from the excluded league.
		assertEquals(3, matchCount(choose.matchAdapter));
		for (Object group : choose.filteredGroups) {
			for (Object match : ((Section) group).items) {
				assertFalse(((MatchItem) match).matchName.equals("中超"));
			}
		}

		// A handicap win of one match and a draw of another, then on to the buy screen.
		ChildViewHolder2 first = (ChildViewHolder2) row(choose.matchAdapter, m -> ((MatchItem) m).matchId.equals("1001")).getTag();
		// The row shows the match's handicap of -1 before any option is chosen.
		assertEquals("-1", first.handicapText.getText().toString());
		first.hostLayout.performClick();
		((ChildViewHolder2) row(choose.matchAdapter, m -> ((MatchItem) m).matchId.equals("1002")).getTag()).drawLayout.performClick();
		// The tips view counts the matches chosen, here two.
		assertEquals("2", choose.selectedTipsView.getText().toString());
		choose.lotteryButton.performClick();
		JczqBuyActivity buy = next(choose, JczqBuyActivity.class);
		assertEquals(2, buy.selectAdapter.getCount());
	}

	/** Selects options of football matches on the choose screen and goes on to the buy screen. */
	private static JczqBuyActivity chooseFootball(String[] ids, int[] options) {
		JczqChooseActivity choose = openFromHall(JczqChooseActivity.class);
		assertTrue(AppHost.waitFor(() -> choose.matchAdapter.getGroupCount() > 0));
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			ChildViewHolder2 row = (ChildViewHolder2) row(choose.matchAdapter, m -> ((MatchItem) m).matchId.equals(id)).getTag();
			(options[i] == 0 ? row.hostLayout : options[i] == 1 ? row.drawLayout : row.guestLayout).performClick();
		}
		choose.lotteryButton.performClick();
		return next(choose, JczqBuyActivity.class);
	}

	@Test
	public void jczqBuyCountsTheBetsAndPrizeFromPassTypesMultipleAndOddsAndPays() {
		assertTrue(AppHost.logIn("10001", "test123"));
		// 1001 gets home and draw, 1002 away and 1003 home, so the buy screen lists three matches.
		JczqBuyActivity buy = chooseFootball(new String[] { "1001", "1001", "1002", "1003" }, new int[] { 0, 1, 2, 0 });
		assertEquals(3, buy.selectAdapter.getCount());
		buy.multipleView.amountEdit.setText("3");
		// The multiple is applied through the edit text's watcher, so the test waits until the
		// screen's field reaches 3.
		assertTrue(AppHost.waitFor(() -> buy.defaultMultiple == 3));
		buy.findViewById(R.id.btn_gg_3c1).performClick();
		buy.findViewById(R.id.btn_gg_2c1).performClick();

		// Over (win or draw), away win, home win: 2串1 makes 2 + 2 + 1 bets, 3串1 2, at 2 yuan 3 times.
		MatchItem a = (MatchItem) Constants.selectedMatches.get(0);
		MatchItem b = (MatchItem) Constants.selectedMatches.get(1);
		MatchItem c = (MatchItem) Constants.selectedMatches.get(2);
		// Match A has two options. The top prize takes the higher one in each winning combination,
		// and the lowest takes the lower one.
		double maxA = Math.max(Double.parseDouble(a.winOdds), Double.parseDouble(a.drawOdds));
		double minA = Math.min(Double.parseDouble(a.winOdds), Double.parseDouble(a.drawOdds));
		double oddsB = Double.parseDouble(b.loseOdds);
		double oddsC = Double.parseDouble(c.winOdds);
		// Sums all four combinations that can win together, meaning three doubles and one treble,
		// times 3 times and 2 yuan. The lowest prize is the cheapest single winning double, since
		// a treble always comes with doubles.
		double max = (maxA * oddsB + maxA * oddsC + oddsB * oddsC + maxA * oddsB * oddsC) * 3 * 2;
		double min = Math.min(Math.min(minA * oddsB, minA * oddsC), oddsB * oddsC) * 3 * 2;
		assertEquals("7", shown(buy, R.id.tv_loty_sum));
		// 7 bets × 2 yuan × 3 times = 42 yuan.
		assertEquals("42", shown(buy, R.id.tv_loty_money));
		assertEquals(MONEY.format(min) + "~" + MONEY.format(max), shown(buy, R.id.tv_sports_reward));

		assertEquals("共 7 注 ，投 3 倍，计 42 元", pay(buy, 0));
		// 500 − 42 = 458.
		assertEquals(458, balance(), 0.001);
	}

	@Test
	public void jczqBuyWithTooFewMatchesForThePassTypeShowsTheMessageAndSendsNothing() {
		assertTrue(AppHost.logIn("10001", "test123"));
		JczqBuyActivity buy = chooseFootball(new String[] { "1001", "1002" }, new int[] { 0, 0 });
		buy.findViewById(R.id.btn_gg_2c1).performClick();
		assertEquals("1", shown(buy, R.id.tv_loty_sum));
		// Removing a match leaves one, too few for 2串1.
		ListView list = (ListView) buy.findViewById(R.id.jczq_selectLV);
		// Calls the long-click listener directly for position 1, and confirming the dialog removes
		// that match.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.waitFor(() -> Constants.selectedMatches.size() == 1));
		assertEquals("0", shown(buy, R.id.tv_loty_sum));

		assertNull(pay(buy, 0));
		assertEquals(buy.getString(R.string.jczq_crcalarm), ShadowToast.getTextOfLatestToast());
		// The balance stays at 500, because nothing was sent to the server.
		assertEquals(500, balance(), 0.001);
	}

	@Test
	public void aBetIsPaidTheOddsOfTheCombinationsItWonOnceItsMatchesArePlayed() {
		assertTrue(AppHost.logIn("10001", "test123"));
		// The results: 1001 2:1 with a goal given (a draw), 1002 1:1 with a goal taken (a win), 1003 0:2.
		JczqBuyActivity buy = chooseFootball(new String[] { "1001", "1002", "1003" }, new int[] { 1, 0, 0 });
		double won = 2 * Double.parseDouble(((MatchItem) Constants.selectedMatches.get(0)).drawOdds)
				* Double.parseDouble(((MatchItem) Constants.selectedMatches.get(1)).winOdds);
		assertEquals("共 3 注 ，投 1 倍，计 6 元", pay(buy, R.id.btn_gg_2c1));
		// 500 − 6 = 494. An hour later the matches are not yet settled, so the balance is
		// unchanged.
		assertEquals(494, balance(), 0.001);
		server.advanceClock(3600);
		assertEquals(494, balance(), 0.001);
		server.advanceClock(24 * 3600);
		// A day later the winning double pays 2 yuan × both odds, rounded to cents.
		assertEquals(494 + Math.round(won * 100) / 100.0, balance(), 0.001);
	}

	@Test
	public void aBetOnAMatchThatClosedMeanwhileIsRefusedWithTheServersMessage() {
		assertTrue(AppHost.logIn("10001", "test123"));
		JczqBuyActivity buy = chooseFootball(new String[] { "1001", "1002" }, new int[] { 0, 0 });
		// Three hours on, the first match's sale has closed, so the server refuses the payment and
		// its message becomes the toast.
		server.advanceClock(3 * 3600);
		assertNull(pay(buy, R.id.btn_gg_2c1));
		assertEquals("曼联VS切尔西 已截止销售", ShadowToast.getTextOfLatestToast());
		assertEquals(500, balance(), 0.001);
	}

	@Test
	public void jczqScoreBuyTakesTheScoresOfItsMatchesAndPays() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		MatchItem2 a = football("1001", "bf");
		MatchItem2 b = football("1002", "bf");
		// Two scores on 1001 and one on 1002 give 2 × 1 = 2 doubles, 4 yuan.
		a.bfSelected[0] = a.bfSelected[2] = true;
		b.bfSelected[14] = true;
		JczqBfBuyActivity buy = Robolectric.buildActivity(JczqBfBuyActivity.class).setup().get();
		assertTrue(AppHost.texts(buy.getWindow().getDecorView()).contains("2:1"));
		assertEquals("共 2 注 ，投 1 倍，计 4 元", pay(buy, R.id.btn_gg_2c1));
		assertEquals(496, balance(), 0.001);
	}

	@Test
	public void jczqHalfFullBuyTakesTheHalfAndFullResultsOfItsMatchesAndPays() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		MatchItem2 a = football("1001", "bqspf");
		MatchItem2 b = football("1003", "bqspf");
		// One result on 1001 and two on 1003 give 2 doubles.
		a.bqspfSelected[0] = true;
		b.bqspfSelected[4] = b.bqspfSelected[8] = true;
		JczqBqSpfBuyActivity buy = Robolectric.buildActivity(JczqBqSpfBuyActivity.class).setup().get();
		assertEquals("共 2 注 ，投 1 倍，计 4 元", pay(buy, R.id.btn_gg_2c1));
		assertEquals(496, balance(), 0.001);
	}

	@Test
	public void jczqTotalGoalsBuyTakesTheGoalsOfItsMatchesAndPays() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		// One option on each of three matches in 3串1 gives a single bet.
		football("1002", "zjq").zjqSelected[2] = true;
		football("1003", "zjq").zjqSelected[1] = true;
		football("1004", "zjq").zjqSelected[3] = true;
		JczqZjqBuyActivity buy = Robolectric.buildActivity(JczqZjqBuyActivity.class).setup().get();
		assertEquals("共 1 注 ，投 1 倍，计 2 元", pay(buy, R.id.btn_gg_3c1));
		assertEquals(498, balance(), 0.001);
	}

	@Test
	public void jczqMixedBuyTakesOptionsOfSeveralWaysToBetAndPays() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		MatchItem2 a = football("1001", "spf", "rqspf", "bf", "bqspf", "zjq");
		MatchItem2 b = football("1002", "spf", "rqspf", "bf", "bqspf", "zjq");
		// 1001 has two options from different ways to bet and 1002 has one, so 2 × 1 = 2 doubles.
		a.spfSelected[0] = true;
		a.zjqSelected[3] = true;
		b.rqspfSelected[2] = true;
		JczqHhBuyActivity buy = Robolectric.buildActivity(JczqHhBuyActivity.class).setup().get();
		assertEquals("共 2 注 ，投 1 倍，计 4 元", pay(buy, R.id.btn_gg_2c1));
		assertEquals(496, balance(), 0.001);
	}

	@Test
	public void jczqScoreBuyTakesAPastedMultipleTooLongForANumberAsTheLargest() throws Exception {
		// No login is needed, since nothing is paid.
		football("1001", "bf");
		JczqBfBuyActivity buy = Robolectric.buildActivity(JczqBfBuyActivity.class).setup().get();
		// Eleven digits overflow an int, yet the screen takes the largest multiple, 99999, and
		// writes it back into the field.
		buy.multipleView.amountEdit.setText("99999999999");
		assertTrue(AppHost.waitFor(() -> buy.defaultMultiple == 99999));
		assertEquals("99999", buy.multipleView.amountEdit.getText().toString());
	}

	@Test
	public void jczqPairingShowsEachMatchPairedWithTheSurestMatchAndThePrizes() throws Exception {
		MatchItem2 m = football("1001", "rqspf");
		// The pairing screen reads the match's win, draw and lose odds, here copied from its
		// handicap odds, with the win chosen.
		m.winOdds = m.rqspfOdds[0];
		m.drawOdds = m.rqspfOdds[1];
		m.loseOdds = m.rqspfOdds[2];
		m.resultSelected[0] = true;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JczqPeiDuiActivity.class)
				.putStringArrayListExtra("jczqpeidui", new ArrayList<>(Arrays.asList("3", "1001", "2", "1", "rqspf")));
		JczqPeiDuiActivity pairing = Robolectric.buildActivity(JczqPeiDuiActivity.class, intent).setup().get();
		assertTrue(AppHost.waitFor(() -> pairing.matchInfo != null));
		View row = pairing.matchListView.getAdapter().getView(0, null, pairing.matchListView);
		JczqPeiDuiViewHolder holder = (JczqPeiDuiViewHolder) row.getTag();
		holder.infoButton.performClick();
		assertEquals(View.VISIBLE, holder.detailLayout.getVisibility());
		String pair = holder.peiduiHostTeamName.getText().toString();
		assertTrue(pair, Arrays.asList("皇马", "国安", "拜仁").contains(pair));
		TextView title = (TextView) holder.pipeiLayout.getChildAt(0).findViewById(R.id.peidui_win_title);
		TextView money = (TextView) holder.pipeiLayout.getChildAt(0).findViewById(R.id.peidui_win_money);
		// Takes the number in the last parentheses of the title as the paired match's odds.
		double pairOdds = Double.parseDouble(title.getText().toString().replaceAll(".*\\(([0-9.]+)\\)$", "$1"));
		assertTrue(title.getText().toString(), title.getText().toString().startsWith("胜(" + m.winOdds + ") X "));
		// The expected money is 2 × 2 × the chosen win odds × the paired odds, formatted to two
		// places.
		assertEquals(MONEY.format(2 * 2 * Double.parseDouble(m.winOdds) * pairOdds) + "元", money.getText().toString());
	}

	@Test
	public void jczqHistoryShowsTheTwoTeamsMeetingsAndStandings() {
		JczqChooseActivity choose = openFromHall(JczqChooseActivity.class);
		assertTrue(AppHost.waitFor(() -> choose.matchAdapter.getGroupCount() > 0));
		ChildViewHolder2 row = (ChildViewHolder2) row(choose.matchAdapter, m -> ((MatchItem) m).matchId.equals("1001")).getTag();
		row.competitionLayout.performClick();
		// Clicking the competition layout fetches the history; groupMap holding the match's id
		// marks its arrival.
		assertTrue(AppHost.waitFor(() -> choose.groupMap.containsKey("1001")));
		assertEquals(View.VISIBLE, row.historyLayout.getVisibility());
		assertEquals("50%", row.historyWinText.getText().toString());
		assertEquals("25%", row.historyPingText.getText().toString());
		assertEquals("25%", row.historyFuText.getText().toString());
		assertEquals("4", row.hostPmText.getText().toString());
		assertEquals("2", row.guestPmText.getText().toString());
		// "More" opens the match's detail under the id by which the live screens know it.
		assertEquals(View.VISIBLE, row.moreHistoryLayout.getVisibility());
		row.moreHistoryLayout.performClick();
		LiveScoreZqMatchActivity detail = next(choose, LiveScoreZqMatchActivity.class);
		// The detail's scroll text includes the home team's standing heading, and its header lists
		// the two teams, home first.
		assertTrue(AppHost.waitFor(() -> AppHost.texts(detail.contentScroll).contains("曼联积分排名")));
		assertTrue(AppHost.texts(detail.headLayout).matches("(?s)曼联\n.*\n切尔西\n"));
	}

	@Test
	public void jclqChooseAndBuyTakeWinLoseHandicapAndBigSmall() {
		assertTrue(AppHost.logIn("10001", "test123"));
		JclqChooseActivity choose = openFromHall(JclqChooseActivity.class);
		int[] buttons = { R.id.jclq_sf_btn, R.id.jclq_rfsf_btn, R.id.jclq_dxf_btn };
		String[] labels = { "湖人", "-3.5", "207.5分" };
		for (int i = 0; i < buttons.length; i++) {
			// Each pass switches the way to bet through the title's popup, then reloads the three
			// matches and checks the first row's label for that play.
			choose.titleView.performClick();
			assertTrue(choose.playPopup.isShowing());
			choose.playPopup.getContentView().findViewById(buttons[i]).performClick();
			assertTrue(AppHost.waitFor(() -> choose.matchAdapter.getGroupCount() > 0));
			assertEquals(3, matchCount(choose.matchAdapter));
			ChildViewHolder first = (ChildViewHolder) row(choose.matchAdapter, m -> ((MatchItem3) m).playId.equals("2001")).getTag();
			assertTrue(AppHost.texts((View) first.hostRow.getParent()).contains(labels[i]));
			first.hostRow.performClick();
			((ChildViewHolder) row(choose.matchAdapter, m -> ((MatchItem3) m).playId.equals("2002")).getTag()).guestRow.performClick();
			choose.findViewById(R.id.btn_jclq_loty).performClick();
			JclqBuyActivity buy = next(choose, JclqBuyActivity.class);
			// A home pick on 2001 and an away pick on 2002 make one double, 2 yuan.
			assertEquals("共 1 注 ，投 1 倍，计 2 元", pay(buy, R.id.btn_gg_2c1));
		}
		// Three payments of 2 yuan: 500 − 6 = 494.
		assertEquals(494, balance(), 0.001);
	}

	@Test
	public void jclqMarginBuyTakesTheMarginsOfItsMatchesAndPays() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		MatchItem a = basketball("2001", "sfc");
		MatchItem b = basketball("2002", "sfc");
		// Two margins on 2001 and one on 2002 give 2 doubles.
		a.scoreFlags[0] = a.scoreFlags[1] = true;
		b.scoreFlags[7] = true;
		JclqSfcBuyActivity buy = Robolectric.buildActivity(JclqSfcBuyActivity.class).setup().get();
		assertEquals("共 2 注 ，投 1 倍，计 4 元", pay(buy, R.id.btn_gg_2c1));
		assertEquals(496, balance(), 0.001);
	}

	@Test
	public void jclqMixedBuyTakesOptionsOfSeveralWaysToBetAndPays() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		MatchItem a = basketball("2001", "sf", "rfsf", "dxf", "sfc");
		MatchItem b = basketball("2003", "sf", "rfsf", "dxf", "sfc");
		// A win and a total on 2001 plus a margin on 2003 give 2 × 1 = 2 doubles.
		a.spfSelections[0] = true;
		a.dxfSelections[1] = true;
		b.scoreFlags[6] = true;
		JclqHhBuyActivity buy = Robolectric.buildActivity(JclqHhBuyActivity.class).setup().get();
		assertEquals("共 2 注 ，投 1 倍，计 4 元", pay(buy, R.id.btn_gg_2c1));
		assertEquals(496, balance(), 0.001);
	}

	@Test
	public void bdChoosesMatchesFromTheActivityCentreAndPaysSinglesAndDoubles() {
		assertTrue(AppHost.logIn("10001", "test123"));
		ActiveCenterActivity centre = Robolectric.buildActivity(ActiveCenterActivity.class).setup().get();
		assertTrue(AppHost.waitFor(() -> centre.adapter.getCount() > 0));
		for (int i = 0; i < centre.adapter.getCount(); i++) {
			ActivityItem item = centre.adapter.getItemAt(i);
			// Clicks the activity-centre entries whose value is "17"; that click starts the
			// single-match choose screen.
			if ("17".equals(item.value)) {
				centre.activityListView.performItemClick(null, i, i);
			}
		}
		BdChooseActivity choose = next(centre, BdChooseActivity.class);
		assertTrue(AppHost.waitFor(() -> choose.mxPubFun.getGroupCount() > 0));
		assertEquals(3, matchCount(choose.mxPubFun));
		BdChildViewHolder first = (BdChildViewHolder) row(choose.mxPubFun, m -> ((JczqMatchEntity) m).matchId.equals("3001")).getTag();
		assertEquals("-1", first.handicapText.getText().toString());
		first.rows[0].performClick();
		((BdChildViewHolder) row(choose.mxPubFun, m -> ((JczqMatchEntity) m).matchId.equals("3002")).getTag()).rows[1].performClick();
		choose.lotteryButton.performClick();
		BdBuyActivity buy = next(choose, BdBuyActivity.class);

		// 单关 and 2串1: two singles and one double.
		buy.findViewById(R.id.bd_guoguan_ll).performClick();
		// Picking singles and 2串1 on two matches gives 2 singles + 1 double = 3 bets, 6 yuan, so
		// 500 − 6 = 494.
		buy.popupWindow.getContentView().findViewById(R.id.btn_gg_1).performClick();
		buy.popupWindow.getContentView().findViewById(R.id.btn_gg_2).performClick();
		buy.popupWindow.getContentView().findViewById(R.id.btn_comfirm).performClick();
		assertEquals("单关,2串1", shown(buy, R.id.bd_gg_title_tv));
		assertEquals("共 3 注 ，投 1 倍，计 6 元", pay(buy, 0));
		assertEquals(494, balance(), 0.001);
	}
}
