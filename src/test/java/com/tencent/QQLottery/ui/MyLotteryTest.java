package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.model.AdvertInfo;
import com.tencent.QQLottery.model.ExtendedInfo;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.LotteryUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My lottery against the server replacement: the account tab, account details, withdrawal, redeem
 * codes, my feedback, recharge, and the bets and chase plans placed through a buy screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLotteryTest {
	private LotteryServer server;
	private ActivityController<LotteryMainActivity> mainController;
	private LotteryMainActivity main;

	@Before
	public void startServer() throws Exception {
		server = AppHost.startServer();
	}

	@After
	public void stopServer() {
		AppHost.settle();
		server.stop();
		Constants.userId = "";
		LotteryUtil.resetGlobalState();
		LotteryUtils.resetGlobals();
		AppData.resetState();
		AppData.isBusy = false;
		AppData.selectedBets.clear();
		AppData.recordList.clear();
		AppData.historyList.clear();
		AppData.listP.clear();
		Constants.buySuccessFlag = false;
	}

	/** Logs in as 10001 (balance 500) and opens the main screen's account tab. */
	private MyLotteryMainActivity openMine() {
		assertTrue(AppHost.logIn("10001", "test123"));
		return mineTab();
	}

	/** The main screen's account tab. */
	private MyLotteryMainActivity mineTab() {
		mainController = Robolectric.buildActivity(LotteryMainActivity.class).setup();
		main = mainController.get();
		main.findViewById(R.id.bar_zhbtn).performClick();
		return (MyLotteryMainActivity) main.getLocalActivityManager().getCurrentActivity();
	}

	/** The screen that an entry of the account tab opens. */
	private <T extends Activity> T open(MyLotteryMainActivity mine, int entry, Class<T> type) {
		mine.findViewById(entry).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** The withdrawal screen of the account tab with amount typed in and the check image's code. */
	private MyDrawingActivity withdraw(MyLotteryMainActivity mine, String amount) {
		MyDrawingActivity drawing = open(mine, R.id.rl_drawing, MyDrawingActivity.class);
		assertTrue(AppHost.waitFor(() -> drawing.checkImage.getVisibility() == View.VISIBLE));
		assertNotNull(drawing.checkImage.getBackground());
		drawing.moneyInput.setText(amount);
		drawing.checkNumInput.setText(server.checkCode("100001"));
		drawing.findViewById(R.id.btn_drawing).performClick();
		return drawing;
	}

	/** The available balance that the account details show. */
	private String balance(MyLotteryMainActivity mine) {
		MyAccountActivity account = open(mine, R.id.rl_account_centre, MyAccountActivity.class);
		assertTrue(AppHost.waitFor(() -> account.accountLayout.getVisibility() == View.VISIBLE));
		return account.useableMoneyView.getText().toString();
	}

	@Test
	public void myLotteryShowsTheUsersNameBalanceAndPoints() {
		MyLotteryMainActivity mine = openMine();
		assertTrue(AppHost.waitFor(() -> mine.moneyView.getText().toString().equals("500.00")));
		assertEquals("用户名：彩友一号", mine.userNameView.getText().toString());
		assertEquals("积分：1200", mine.pointsView.getText().toString());
		assertEquals(View.VISIBLE, mine.loginedLayout.getVisibility());
	}

	@Test
	public void aWithdrawalLeavesTheBalanceAndShowsInTheRecords() {
		MyLotteryMainActivity mine = openMine();
		MyDrawingActivity drawing = withdraw(mine, "120.5");
		assertTrue(AppHost.waitFor(() -> drawing.successLayout.getVisibility() == View.VISIBLE));
		assertEquals("您已成功申请提现120.5元，请耐心等待到账", drawing.successTipsView.getText().toString());

		// Back on the tab, the balance is read again; the account details list the withdrawal.
		mainController.pause().resume();
		assertTrue(AppHost.waitFor(() -> mine.moneyView.getText().toString().equals("379.50")));
		MyAccountActivity account = open(mine, R.id.rl_account_centre, MyAccountActivity.class);
		assertTrue(AppHost.waitFor(() -> account.adapter.getCount() == 1));
		assertEquals("379.50", account.useableMoneyView.getText().toString());
		ExtendedInfo record = (ExtendedInfo) account.adapter.getItem(0);
		assertEquals("提现", record.name3);
		assertEquals("-120.50", record.text);
	}

	@Test
	public void aWithdrawalAboveTheBalanceOrWithoutAnAmountTakesNothing() {
		MyLotteryMainActivity mine = openMine();
		// Above the balance: the server refuses and the form comes back with its message.
		MyDrawingActivity drawing = withdraw(mine, "500.01");
		assertTrue(AppHost.waitFor(() -> drawing.infoLayout.getVisibility() == View.VISIBLE));
		assertEquals("提现金额超过可用余额", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, drawing.successLayout.getVisibility());

		// No amount, or none above zero, shows the screen's message and sends nothing: the check
		// code stays unused.
		MyDrawingActivity empty = withdraw(mine, "");
		String code = server.checkCode("100001");
		assertEquals(empty.getText(R.string.error_draw_num), empty.moneyInput.getError());
		assertEquals(View.GONE, empty.progressLayout.getVisibility());
		empty.moneyInput.setText("0");
		empty.findViewById(R.id.btn_drawing).performClick();
		assertEquals(empty.getText(R.string.error_draw_num), empty.moneyInput.getError());
		AppHost.waitFor(() -> false, 500);
		assertEquals(View.GONE, empty.progressLayout.getVisibility());
		assertEquals(code, server.checkCode("100001"));
		assertEquals("500.00", balance(mine));
	}

	@Test
	public void backFromAPageOfTheAccountTabStaysOnTheTab() {
		MyLotteryMainActivity mine = openMine();
		mine.findViewById(R.id.rl_loty_record).performClick();
		// Back on the bets list returns a cancelled result to the tab that opened it.
		mine.onActivityResult(shadowOf(main).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED, null);
		assertEquals(4, main.currentTab);
		assertEquals(mine, main.getLocalActivityManager().getCurrentActivity());
	}

	@Test
	public void theAccountDetailsListTheRecordsTenAPage() {
		MyLotteryMainActivity mine = openMine();
		for (int i = 0; i < 11; i++) {
			MyDrawingActivity drawing = withdraw(mine, String.valueOf(i + 1));
			assertTrue(AppHost.waitFor(() -> drawing.successLayout.getVisibility() == View.VISIBLE));
		}
		MyAccountActivity account = open(mine, R.id.rl_account_centre, MyAccountActivity.class);
		assertTrue(AppHost.waitFor(() -> account.adapter.getCount() == 10));
		assertEquals("-11.00", ((ExtendedInfo) account.adapter.getItem(0)).text);
		assertEquals("434.00", account.useableMoneyView.getText().toString());

		// Scrolling to the end loads the second page, the last one.
		account.transactionList.scrollListBy(5000);
		account.onScrollStateChanged(account.transactionList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppHost.waitFor(() -> account.adapter.getCount() == 11));
		assertEquals("-1.00", ((ExtendedInfo) account.adapter.getItem(10)).text);
		assertEquals(0, account.transactionList.getFooterViewsCount());
	}

	/** The redeem code screen (no screen of this version opens it) with code checked. */
	private static MyExchangeActvity checkCode(String code) {
		MyExchangeActvity exchange = Robolectric.buildActivity(MyExchangeActvity.class).setup().get();
		exchange.duihuanCodeInput.setText(code);
		exchange.findViewById(R.id.my_exchange_next).performClick();
		return exchange;
	}

	/** Asks for the SMS code to mobile and types in the one that the server sent, or other. */
	private void enterSmsCode(MyExchangeActvity exchange, String mobile, String other) {
		assertTrue(AppHost.waitFor(() -> exchange.smsLayout.getVisibility() == View.VISIBLE));
		exchange.telNumberInput.setText(mobile);
		exchange.sendSmsButton.performClick();
		assertTrue(AppHost.waitFor(() -> exchange.getString(R.string.smscode_suc).equals(ShadowToast.getTextOfLatestToast())));
		exchange.smsCodeInput.setText(other != null ? other : server.smsCode("100001", mobile));
		exchange.findViewById(R.id.my_exchange_duihuan).performClick();
	}

	@Test
	public void aRedeemCodeCreditsTheAccountAndShowsInTheHistory() {
		MyLotteryMainActivity mine = openMine();
		MyExchangeActvity exchange = checkCode("QQCP2026A001");
		enterSmsCode(exchange, "13912345678", null);
		assertTrue(AppHost.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.VISIBLE, exchange.duihuanLayout.getVisibility());
		assertEquals("520.00", balance(mine));

		// The history lists the code as used, beside the user's other code, still to be used.
		exchange.exchangeListTab.performClick();
		assertTrue(AppHost.waitFor(() -> exchange.adapter.getCount() == 2));
		String history = AppHost.texts(exchange.exchangeList);
		assertTrue(history, history.contains("QQCP2026A001\n20.00元\n已兑换"));
		assertTrue(history, history.contains("QQCP2026A002\n5.00元\n未兑换"));

		// Used once, the code is refused; the next check finds the bound mobile number.
		MyExchangeActvity again = checkCode("QQCP2026A001");
		assertTrue(AppHost.waitFor(() -> "该兑换码已被使用".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.GONE, again.smsLayout.getVisibility());
		MyExchangeActvity next = checkCode("QQCP2026A002");
		assertTrue(AppHost.waitFor(() -> next.smsLayout.getVisibility() == View.VISIBLE));
		assertEquals("13912345678", next.telNumberInput.getText().toString());
		assertFalse(next.telNumberInput.isEnabled());
	}

	@Test
	public void anUnknownCodeOrAWrongSmsCodeIsRefused() {
		MyLotteryMainActivity mine = openMine();
		MyExchangeActvity unknown = checkCode("QQCP2026X999");
		assertTrue(AppHost.waitFor(() -> "兑换码不存在，请核对后输入".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.GONE, unknown.smsLayout.getVisibility());

		MyExchangeActvity exchange = checkCode("QQCP2026B001");
		enterSmsCode(exchange, "13912345678", "000000".equals(server.smsCode("100001", "13912345678")) ? "111111" : "000000");
		assertTrue(AppHost.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(View.VISIBLE, exchange.smsLayout.getVisibility());
		assertEquals("500.00", balance(mine));
	}

	@Test
	public void myFeedbackListsTheMessagesSentWithTheirReplies() {
		openMine();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		((EditText) feedback.findViewById(R.id.et_feed_back_text)).setText("开奖公告能否显示奖池金额？");
		feedback.findViewById(R.id.btn_confirm_feedback).performClick();
		assertTrue(AppHost.waitFor(() -> feedback.isFinishing()));

		MyFeedBackActivity mine = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
		assertTrue(AppHost.waitFor(() -> mine.feedbackAdapter.getCount() == 1));
		// The service desk answers within an hour; the refresh button shows the reply.
		server.advanceClock(3600);
		mine.findViewById(R.id.btn_refresh).performClick();
		assertTrue(AppHost.waitFor(() -> mine.feedbackAdapter.getCount() == 2));
		assertEquals("开奖公告能否显示奖池金额？", mine.feedbackAdapter.getItem(0).feedbackContent);
		assertEquals("1", mine.feedbackAdapter.getItem(0).feedbackTitle);
		assertEquals("2", mine.feedbackAdapter.getItem(1).feedbackTitle);
		assertTrue(mine.feedbackAdapter.getItem(1).feedbackContent.startsWith("您好，您的反馈"));
		// The user's messages get the user's head image.
		assertTrue(AppHost.waitFor(() -> mine.feedbackAdapter.getItem(0).icon != null));
	}

	/** The payment's answer to an order of the server, shown as a toast. */
	private static boolean unpaidOrderShown() {
		return AppHost.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("订单CZ\\d+未支付"));
	}

	@Test
	public void aRechargeAfterAnAutomaticLoginMakesAnOrderThatThePaymentLeavesUnpaid() {
		// An earlier login kept the name and password; the app starts again with nobody logged in.
		LoginJobsTest.logIn("10001", "test123", true, true);
		LotteryUtil.resetGlobalState();

		// The recharge of the activity centre logs in by itself and orders the amount it shows.
		Robolectric.buildActivity(MyRechargeActivity.class).setup();
		assertTrue(unpaidOrderShown());
		ShadowToast.reset();

		// The account tab's recharge shows the QQ number and name of that login.
		MyLotteryMainActivity mine = mineTab();
		RechargeActivity recharge = open(mine, R.id.rl_recharge, RechargeActivity.class);
		assertEquals("10001", ((TextView) recharge.findViewById(R.id.input_qq)).getText().toString());
		assertEquals("彩友一号", ((TextView) recharge.findViewById(R.id.input_user)).getText().toString());
		recharge.moneyInput.setText("30");
		recharge.findViewById(R.id.recharge_submit).performClick();
		assertTrue(unpaidOrderShown());

		// The activity centre's recharge again, by either payment service.
		MyRechargeActivity other = Robolectric.buildActivity(MyRechargeActivity.class).setup().get();
		assertEquals("10001", ((TextView) other.findViewById(R.id.input_qq)).getText().toString());
		assertEquals("彩友一号", ((TextView) other.findViewById(R.id.input_user)).getText().toString());
		other.amountInput.setText("30");
		other.findViewById(R.id.ll_alixpay).performClick();
		other.findViewById(R.id.recharge_submit).performClick();
		assertTrue(AppHost.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(other.isFinishing());
		assertEquals("500.00", balance(mine));
	}

	/** The choose screen of the hall's game at position, once it shows its issue. */
	private Activity fromHall(int position) {
		main.findViewById(R.id.bar_czbtn).performClick();
		Activity hall = main.getLocalActivityManager().getCurrentActivity();
		ListView games = (ListView) hall.findViewById(R.id.gv_lottery_main);
		assertTrue(AppHost.waitFor(() -> games.getAdapter() != null && games.getAdapter().getCount() > position));
		games.performItemClick(games.getAdapter().getView(position, null, games), position, position);
		Intent next = shadowOf(hall).getNextStartedActivity();
		Activity choose = start(next);
		assertTrue(AppHost.waitFor(() -> ((TextView) choose.findViewById(R.id.tv_qihao)).getText().toString().matches("第\\d+期.*")));
		return choose;
	}

	private static Activity start(Intent intent) {
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the balls cb_blue(from)..cb_blue(to) of the area as a finger does. */
	private static void tap(Activity screen, int area, int from, int to) {
		View region = screen.findViewById(area);
		for (int i = from; i <= to; i++) {
			View ball = screen.findViewById(screen.getResources().getIdentifier("cb_blue" + i, "id", screen.getPackageName()));
			float x = ball.getWidth() / 2f;
			float y = ball.getHeight() / 2f;
			for (View v = ball; v != region; v = (View) v.getParent()) {
				x += v.getLeft();
				y += v.getTop();
			}
			region.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			region.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
		}
	}

	/** Adds the choice to the bet list, chases it over issues (total yuan in all) and pays; true once paid. */
	private static boolean buy(Activity choose, int issues, String total) {
		choose.findViewById(R.id.btn_submit).performClick();
		Activity buy = start(shadowOf(choose).getNextStartedActivity());
		for (int i = 1; i < issues; i++) {
			buy.findViewById(R.id.ll_supadd_incre).performClick();
		}
		assertTrue(AppHost.waitFor(() -> ((TextView) buy.findViewById(R.id.tv_loty_money)).getText().toString().equals(total)));
		((CheckBox) buy.findViewById(R.id.btn_user_agree)).setChecked(true);
		buy.findViewById(R.id.btn_confirm_buy).performClick();
		return AppHost.waitFor(() -> {
			Intent next = shadowOf(buy).peekNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(BuySuccessActivity.class.getName());
		});
	}

	/** The server's data with 10001's balance at 5000. */
	private static File richData() throws Exception {
		Path data = Files.createTempDirectory("server");
		for (File f : AppHost.DATA.listFiles()) {
			if (f.isFile()) {
				Files.copy(f.toPath(), data.resolve(f.getName()));
			}
		}
		Path accounts = data.resolve("accounts.json");
		Files.write(accounts, new String(Files.readAllBytes(accounts), "UTF-8").replace("\"balance\": \"500.00\"", "\"balance\": \"5000.00\"").getBytes("UTF-8"));
		return data.toFile();
	}

	@Test
	public void aBetShowsInTheBetsListsAndItsDetailsWithItsWin() throws Exception {
		server.stop();
		server = AppHost.startServer(richData());
		MyLotteryMainActivity mine = openMine();
		// Every number in each place of FC3D: the one drawn is among them.
		Activity choose = fromHall(7);
		tap(choose, R.id.ll_headballs, 1, 10);
		tap(choose, R.id.ll_midballs, 11, 20);
		tap(choose, R.id.ll_tailballs, 21, 30);
		assertTrue(buy(choose, 1, "2000"));

		MyBettingListActvity bets = open(mine, R.id.rl_loty_record, MyBettingListActvity.class);
		assertTrue(AppHost.waitFor(() -> bets.bettingAdapter.getCount() == 1));
		assertEquals("福彩3D\n2000.00元\n等待开奖\n", AppHost.texts(bets.bettingList));
		bets.winButton.performClick();
		assertTrue(AppHost.waitFor(() -> bets.noListTips.getVisibility() == View.VISIBLE));
		assertEquals(bets.getString(R.string.my_bet_zj_no), bets.noListTips.getText().toString());

		// Once the issue is drawn, both tabs show the win.
		server.advanceClock(2 * 24 * 3600);
		MyBettingListActvity drawn = open(mine, R.id.rl_loty_record, MyBettingListActvity.class);
		assertTrue(AppHost.waitFor(() -> drawn.bettingAdapter.getCount() == 1));
		assertEquals("福彩3D\n2000.00元\n奖金1040.00元\n", AppHost.texts(drawn.bettingList));
		drawn.winButton.performClick();
		assertTrue(AppHost.waitFor(() -> drawn.awardAdapter.getCount() == 1));

		// The details: the issue, its draw and the numbers bet, the draw marked among them.
		drawn.awardList.performItemClick(drawn.awardList.getChildAt(0), 0, 0);
		MyBettingDetailsActivity details = (MyBettingDetailsActivity) start(shadowOf(drawn).getNextStartedActivity());
		assertTrue(AppHost.waitFor(() -> details.detailsFrame.getVisibility() == View.VISIBLE));
		assertEquals("福彩3D", details.lotyNameView.getText().toString());
		assertEquals("奖金1040.00元", details.stateView.getText().toString());
		assertTrue(details.issueView.getText().toString().matches(".*\\d{7}.*"));
		String draw = details.lotyNumberView.getText().toString();
		assertTrue(draw, draw.matches("\\d,\\d,\\d"));
		assertTrue(details.numView.getText().toString().startsWith("0123456789,0123456789,0123456789"));
		assertEquals(1, ((Spanned) details.numView.getText()).getSpans(0, 10, ForegroundColorSpan.class).length);
		assertEquals("4040.00", balance(mine));
	}

	@Test
	public void aChasePlanShowsWithItsIssuesAndCancellingItPaysBackWhatIsLeft() {
		MyLotteryMainActivity mine = openMine();
		Activity choose = fromHall(7);
		tap(choose, R.id.ll_headballs, 1, 1);
		tap(choose, R.id.ll_midballs, 12, 12);
		tap(choose, R.id.ll_tailballs, 23, 23);
		assertTrue(buy(choose, 3, "6"));
		assertEquals("494.00", balance(mine));

		ZhuiHaoListActvity plans = Robolectric.buildActivity(ZhuiHaoListActvity.class).setup().get();
		assertTrue(AppHost.waitFor(() -> plans.adapter.getCount() == 1));
		assertEquals("福彩3D\n6.00元\n已追0期，剩3期\n中奖后继续追号\n", AppHost.texts(plans.listView).replaceAll("\\d{4}-.*\n", ""));
		// The fast games' tab holds none.
		plans.findViewById(R.id.ll_zhuihao_mgr_top).performClick();
		plans.kpButton.performClick();
		assertTrue(AppHost.waitFor(() -> plans.noListTips.getVisibility() == View.VISIBLE));
		assertEquals(0, plans.adapter.getCount());
		plans.findViewById(R.id.ll_zhuihao_mgr_top).performClick();
		plans.szButton.performClick();
		assertTrue(AppHost.waitFor(() -> plans.adapter.getCount() == 1));

		plans.listView.performItemClick(plans.listView.getChildAt(0), 0, 0);
		ZhuiHaoDetailActvity plan = (ZhuiHaoDetailActvity) start(shadowOf(plans).getNextStartedActivity());
		assertTrue(AppHost.waitFor(() -> plan.adapter.getCount() == 3));
		assertEquals(View.VISIBLE, plan.cancelLayout.getVisibility());
		plan.findViewById(R.id.btn_cancle_zhuihao).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.waitFor(() -> "取消追号成功".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(AppHost.waitFor(() -> plan.findViewById(R.id.ll_cancle_zhuihao).getVisibility() == View.GONE));
		assertEquals("已撤单", ((AdvertInfo) plan.adapter.getItem(2)).recordExtra);
		assertEquals("500.00", balance(mine));
	}
}
