/*
 * Runs the group-buy screens and the draw-result screens through Robolectric against a local
 * LotteryServer that the tests start themselves. Tests reach a screen through the main activity's
 * tabs, or build it from the intent that the previous screen started. Loads finish asynchronously,
 * so every check waits with AppHost.waitFor until rows or views appear. The login, the busy flag
 * and the LotteryUtil state are static and live across tests, so stopServer resets them after each
 * one. The expected share counts come from the server's seeded data and from its clock, which
 * tests move forward.
 */
package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.model.BetInfo;
import com.tencent.QQLottery.model.HemaiItem;
import com.tencent.QQLottery.model.LotteryDetail;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Group buys (list, join, my group buy's details) and draw results (latest, history, one draw). */
@RunWith(RobolectricTestRunner.class)
public class HemaiNoticeTest {
	/**
	 * Assigned by openMain or directly by a test; a test that restarts the server must reassign it
	 * so stopServer stops the live instance.
	 */
	private LotteryServer server;

	@After
	public void stopServer() {
		// Settles pending work before stopping the server and clearing globals, so no callback
		// from this test runs against a stopped server or a reset state, and no busy flag or user
		// id leaks into the next test.
		AppHost.settle();
		server.stop();
		AppData.isBusy = false;
		Constants.userId = "";
		LotteryUtil.resetGlobalState();
	}

	private LotteryMainActivity openMain() throws Exception {
		// The server is up before the main activity's setup runs.
		server = AppHost.startServer();
		return Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
	}

	/** Tab 3, the group buys, once its first page is in. */
	private HemaiListActivity openList() throws Exception {
		LotteryMainActivity main = openMain();
		main.findViewById(R.id.bar_hmbtn).performClick();
		// Clicking the tab button switches the LocalActivityManager's current activity, which is
		// the only handle the test has on the tab's HemaiListActivity.
		HemaiListActivity list = (HemaiListActivity) main.getLocalActivityManager().getCurrentActivity();
		// Returns only once the first page has rows, which every caller relies on.
		assertTrue(AppHost.waitFor(() -> list.adapter.getCount() > 0));
		return list;
	}

	private static HemaiItem row(HemaiListActivity list, int i) {
		// i is an adapter position, so rows added by More keep counting on from the first page.
		return (HemaiItem) list.adapter.getItem(i);
	}

	/** Clicks a sort header and waits for the list that the server sorted. */
	private static void sortBy(HemaiListActivity list, int header) {
		list.findViewById(header).performClick();
		// A new sort reloads from the first page, so the count drops back to the page size of 10
		// even after More has grown the list to 12.
		assertTrue(AppHost.waitFor(() -> list.adapter.getCount() == 10));
	}

	@Test
	public void theOpenGroupBuysAreSortedAsPickedAndPaged() throws Exception {
		HemaiListActivity list = openList();
		assertEquals(10, list.adapter.getCount());
		for (int i = 1; i < 10; i++) {
			// The default order, before any header is clicked, is by total price with the highest
			// first; prices are strings, so they are compared as doubles.
			assertTrue(Double.parseDouble(row(list, i - 1).prices) >= Double.parseDouble(row(list, i).prices));
		}
		// The first row's progress, formatted by the activity's own helper, must appear among the
		// texts the list renders.
		assertTrue(AppHost.texts(list.listView).contains(HemaiListActivity.formatProgress(row(list, 0))));

		list.findViewById(R.id.btn_more).performClick();
		// More appends the second page, which adds 2 rows to the first 10.
		assertTrue(AppHost.waitFor(() -> list.adapter.getCount() == 12));

		sortBy(list, R.id.ll_total_money);
		// The first click on the money header switches to ascending order, which shows both in
		// sortOrder and in the rows.
		assertEquals("mnasc", list.sortOrder);
		for (int i = 1; i < 10; i++) {
			assertTrue(Double.parseDouble(row(list, i - 1).prices) <= Double.parseDouble(row(list, i).prices));
		}
		sortBy(list, R.id.ll_progress);
		for (int i = 1; i < 10; i++) {
			// progress is an integer string; the progress header sorts the most-subscribed schemes
			// first.
			assertTrue(Integer.parseInt(row(list, i - 1).progress) >= Integer.parseInt(row(list, i).progress));
		}
	}

	/** The group buy screen of the list's first row, once the scheme is shown. */
	private static HemaiBuyActivity openScheme(HemaiListActivity list) {
		// Clicking a freshly built row view fires the list's listener for position 0. Robolectric
		// only records the started intent, so the test builds the buy screen from it.
		list.listView.performItemClick(list.listView.getAdapter().getView(0, null, list.listView), 0, 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		HemaiBuyActivity buy = Robolectric.buildActivity(HemaiBuyActivity.class, intent).setup().get();
		// The bottom area turns visible once the scheme has loaded, which is the readiness signal
		// the join tests use.
		assertTrue(AppHost.waitFor(() -> buy.bottomAreaLayout.getVisibility() == View.VISIBLE));
		return buy;
	}

	private static void join(HemaiBuyActivity buy, int shares) {
		// Callers wait for the outcome, because the purchase completes asynchronously.
		buy.numInput.setText(String.valueOf(shares));
		buy.confirmButton.performClick();
	}

	@Test
	public void joiningPaysTheSharesAndLowersWhatIsLeft() throws Exception {
		HemaiListActivity list = openList();
		assertTrue(AppHost.logIn("10001", "test123"));
		HemaiBuyActivity buy = openScheme(list);
		// The seeded first scheme starts with 100 shares left and 6 participants.
		assertEquals("剩余100份", buy.numInput.getHint().toString());
		assertEquals("6人已参与", buy.hmUserCountView.getText().toString());
		assertTrue(buy.lotyNameView.getText().toString().startsWith("双色球  "));
		join(buy, 3);
		assertTrue(AppHost.waitFor(buy::isFinishing));
		Intent success = shadowOf(buy).getNextStartedActivity();
		assertEquals(BuySuccessActivity.class.getName(), success.getComponent().getClassName());
		// The price per share is 10: 3 shares × 10 = 30 in the success summary.
		assertEquals("共 3 份 ，计 30 元", success.getCharSequenceExtra("buyTotal").toString());

		HemaiBuyActivity again = openScheme(list);
		// Reopening fetches the scheme again: 100 − 3 = 97 left, and one more participant makes 7.
		assertEquals("剩余97份", again.numInput.getHint().toString());
		assertEquals("7人已参与", again.hmUserCountView.getText().toString());
		// Each sortBy reloads the list from the server, so the first row reflects the join made
		// above.
		sortBy(list, R.id.ll_total_money);
		sortBy(list, R.id.ll_total_money);
		assertEquals("30", row(list, 0).progress);

		// 48 shares (480) were within the 500 of the balance before the join took 30 of it.
		join(again, 48);
		// 500 − 30 = 470 remains, less than 48 × 10 = 480, so the server refuses; the screen shows
		// the wap_pay_tips alert and stays open.
		assertTrue(AppHost.waitFor(() -> again.getString(R.string.wap_pay_tips).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
		assertFalse(again.isFinishing());
	}

	@Test
	public void moreSharesThanLeftOrNoneSendNothing() throws Exception {
		HemaiListActivity list = openList();
		assertTrue(AppHost.logIn("10001", "test123"));
		HemaiBuyActivity buy = openScheme(list);
		join(buy, 101);
		// A count above the 100 left is clamped to 100 in the input, and the money shown is 100 ×
		// 10 = 1000.
		assertEquals("100", buy.numInput.getText().toString());
		assertEquals("1000", buy.buyMoneyView.getText().toString());
		join(buy, 0);
		// Zero and an empty field set the same error on the input and start no activity.
		assertEquals("请至少购买一份", buy.numInput.getError().toString());
		buy.numInput.setText("");
		buy.confirmButton.performClick();
		assertEquals("请至少购买一份", buy.numInput.getError().toString());
		assertNull(shadowOf(buy).getNextStartedActivity());
		// The count still reads 100 on reopening, so none of the three attempts reached the
		// server.
		assertEquals("剩余100份", openScheme(list).numInput.getHint().toString());
	}

	@Test
	public void aJoinWithALapsedSessionGoesThroughAfterALoginAndOneAfterTheDeadlineIsRefused() throws Exception {
		HemaiListActivity list = openList();
		assertTrue(AppHost.logIn("10001", "test123"));
		HemaiBuyActivity buy = openScheme(list);
		// The server treats the replaced token as a lapsed session, so the screen toasts a
		// re-login prompt and starts LoginActivity for a result.
		Constants.token = "lapsed";
		join(buy, 2);
		assertTrue(AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("重新登录")));
		ShadowActivity.IntentForResult toLogin = shadowOf(buy).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
		assertTrue(AppHost.logIn("10001", "test123"));
		// After a real login, delivering RESULT_OK makes the screen retry the same join; it
		// succeeds: 100 − 2 = 98 left.
		shadowOf(buy).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
		assertTrue(AppHost.waitFor(buy::isFinishing));
		assertEquals("剩余98份", openScheme(list).numInput.getHint().toString());

		HemaiBuyActivity late = openScheme(list);
		// Four days on the server clock (4 × 24 × 3600 seconds) pass the deadline. A screen opened
		// before that is refused with a toast and stays open.
		server.advanceClock(4 * 24 * 3600);
		join(late, 1);
		assertTrue(AppHost.waitFor(() -> "该方案已截止认购".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(late.isFinishing());
		list.findViewById(R.id.ll_progress).performClick();
		// Reloaded by the progress header after the deadline, the list has no open schemes and
		// shows its empty tip.
		assertTrue(AppHost.waitFor(() -> list.noListTipsView.getVisibility() == View.VISIBLE));
		assertEquals(0, list.adapter.getCount());
	}

	@Test
	public void myGroupBuyShowsMyMoneyAndOnceDrawnMyWin() throws Exception {
		HemaiListActivity list = openList();
		assertTrue(AppHost.logIn("10001", "test123"));
		HemaiBuyActivity buy = openScheme(list);
		join(buy, 5);
		assertTrue(AppHost.waitFor(buy::isFinishing));
		BetInfo entry = new BetInfo();
		// MyHemaiDetailsActivity reads this BetInfo from the myLotyListEntity extra; the first
		// three fields are copied from the joined scheme's row.
		entry.id = row(list, 0).projectId;
		entry.name = row(list, 0).lottoName;
		entry.code = row(list, 0).playName;
		entry.note = "";
		entry.extra = "1";
		Intent intent = new Intent().putExtra("myLotyListEntity", entry);
		MyHemaiDetailsActivity details = Robolectric.buildActivity(MyHemaiDetailsActivity.class, intent).setup().get();
		assertTrue(AppHost.waitFor(() -> details.detailsScrollView.getVisibility() == View.VISIBLE));
		// The user's own money is 5 shares × 10 = 50.00.
		assertEquals("50.00元", details.moneyView.getText().toString());
		assertEquals("认购中 32%(保10%)", details.stateView.getText().toString());
		assertTrue(details.numView.getText().toString().contains("02,06,13,18,22,27,31|05,12"));

		server.advanceClock(4 * 24 * 3600);
		// Four days later the scheme has been drawn. A fresh screen built from the same intent
		// loads again, and the state reads either no win or a prize with two decimals, because the
		// test does not fix the draw.
		MyHemaiDetailsActivity drawn = Robolectric.buildActivity(MyHemaiDetailsActivity.class, intent).setup().get();
		assertTrue(AppHost.waitFor(() -> drawn.detailsScrollView.getVisibility() == View.VISIBLE));
		assertTrue(drawn.stateView.getText().toString(), drawn.stateView.getText().toString().matches("未中奖|奖金\\d+\\.\\d\\d元"));
	}

	@Test
	public void theLatestDrawsOpenAGamesHistoryPageByPageAndADrawsDetails() throws Exception {
		LotteryMainActivity main = openMain();
		main.findViewById(R.id.bar_kjbtn).performClick();
		LotteryNoticeActivity latest = (LotteryNoticeActivity) main.getLocalActivityManager().getCurrentActivity();
		// The draw tab lists one latest draw per game, 11 rows in the server's data.
		assertTrue(AppHost.waitFor(() -> latest.noticeAdapter.getCount() == 11));
		LotteryDetail ssq = latest.noticeAdapter.getNoticeAt(0);
		assertTrue(AppHost.texts(latest.noticeList).contains(ssq.lotyCnName));
		latest.noticeList.performItemClick(latest.noticeAdapter.getView(0, null, latest.noticeList), 0, 0);
		Intent toHistory = shadowOf(latest).getNextStartedActivity();
		LotteryNoticeListActivity history = Robolectric.buildActivity(LotteryNoticeListActivity.class, toHistory).setup().get();
		assertTrue(AppHost.waitFor(() -> history.adapter.getCount() == 10));
		assertEquals(ssq.qihao, history.adapter.getRecord(0).qihao);
		// The history of game 0 starts from that game's latest draw, so its first record matches
		// the tab's row.
		assertEquals(ssq.drawNumbers, history.adapter.getRecord(0).drawNumbers);

		history.listView.setSelection(9);
		// Position 10 is one past the 10 loaded records, so the end of the list is in view. The
		// idle scroll state is then delivered directly to trigger the next page.
		AppHost.waitFor(() -> history.listView.getLastVisiblePosition() == 10);
		history.onScrollStateChanged(history.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppHost.waitFor(() -> history.adapter.getCount() == 20));

		// The details of the second page's last draw, some six weeks back.
		history.listView.performItemClick(history.adapter.getView(19, null, history.listView), 19, 19);
		Intent toDraw = shadowOf(history).getNextStartedActivity();
		LotteryNoticeDetailsActivity draw = Robolectric.buildActivity(LotteryNoticeDetailsActivity.class, toDraw).setup().get();
		assertTrue(AppHost.waitFor(() -> draw.noticeDetailsLayout.getVisibility() == View.VISIBLE));
		String[] zones = history.adapter.getRecord(19).drawNumbers.split("\\|");
		// Draw numbers are zones split by '|'; the first zone, spaced by
		// LotteryUtil.spaceSeparate, is what result1View shows.
		assertEquals(LotteryUtil.spaceSeparate(zones[0]), draw.result1View.getText().toString());
		// This draw has six award rows, and both the sales and extra sections are shown.
		assertEquals(6, draw.awardsDetailsLayout.getChildCount());
		assertEquals(View.VISIBLE, draw.sellLayout.getVisibility());
		assertEquals(View.VISIBLE, draw.extraLayout.getVisibility());
	}

	@Test
	public void aHistoryThatFoundNoServerLoadsOnRefresh() throws Exception {
		server = AppHost.startServer();
		// The server starts only to stop at once, so the screen's first request finds nothing
		// listening and shows the no-response layout.
		server.stop();
		Intent intent = new Intent().putExtra("lotyName", "fc3d").putExtra("lotyCnName", "福彩3D");
		LotteryNoticeListActivity history = Robolectric.buildActivity(LotteryNoticeListActivity.class, intent).setup().get();
		assertTrue(AppHost.waitFor(() -> history.noResponseLayout.getVisibility() == View.VISIBLE));
		server = AppHost.startServer();
		history.findViewById(R.id.btn_refresh).performClick();
		// Refresh reloads the first page and hides the no-response layout.
		assertTrue(AppHost.waitFor(() -> history.adapter.getCount() == 10));
		assertEquals(View.GONE, history.noResponseLayout.getVisibility());
	}

	@Test
	public void aLaterPageThatFoundNoServerLoadsOnRefresh() throws Exception {
		server = AppHost.startServer();
		Intent intent = new Intent().putExtra("lotyName", "fc3d").putExtra("lotyCnName", "福彩3D");
		LotteryNoticeListActivity history = Robolectric.buildActivity(LotteryNoticeListActivity.class, intent).setup().get();
		assertTrue(AppHost.waitFor(() -> history.adapter.getCount() == 10));
		// Only the second page's request fails here. The refresh must fetch that missing page
		// rather than restart, which the count of 20 shows.
		server.stop();
		history.listView.setSelection(9);
		AppHost.waitFor(() -> history.listView.getLastVisiblePosition() == 10);
		history.onScrollStateChanged(history.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppHost.waitFor(() -> history.noResponseLayout.getVisibility() == View.VISIBLE));
		server = AppHost.startServer();
		history.findViewById(R.id.btn_refresh).performClick();
		assertTrue(AppHost.waitFor(() -> history.adapter.getCount() == 20));
		assertEquals(View.GONE, history.noResponseLayout.getVisibility());
	}
}
