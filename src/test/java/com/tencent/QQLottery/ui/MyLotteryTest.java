package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.LotteryUtils;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * My lottery against the server replacement: the account tab, account details, withdrawal, redeem
 * codes, my feedback and recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLotteryTest {
	private LotteryServer server;
	private LotteryMainActivity main;

	@Before
	public void startServer() throws Exception {
		server = AppHost.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
		Constants.userId = "";
		LotteryUtil.resetGlobalState();
		LotteryUtils.resetGlobals();
		AppData.resetState();
		AppData.isBusy = false;
	}

	/** Logs in as 10001 and opens the main screen's account tab. */
	private MyLotteryMainActivity openMine() {
		assertTrue(AppHost.logIn("10001", "test123"));
		main = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		main.findViewById(R.id.bar_zhbtn).performClick();
		return (MyLotteryMainActivity) main.getLocalActivityManager().getCurrentActivity();
	}

	/** The screen that the account tab's entry opens once the user is logged in. */
	private <T extends Activity> T open(MyLotteryMainActivity mine, int entry, Class<T> type) {
		mine.findViewById(entry).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		if (next == null) {
			next = shadowOf(mine).getNextStartedActivity();
		}
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	@Test
	public void myLotteryShowsTheUsersNameBalanceAndPoints() {
		MyLotteryMainActivity mine = openMine();
		assertTrue(AppHost.waitFor(() -> mine.moneyView.getText().toString().equals("500.00")));
		System.out.println(AppHost.texts(mine.getWindow().getDecorView()));
	}

	@Test
	public void aWithdrawalLeavesTheBalanceAndShowsInTheRecords() {
		MyLotteryMainActivity mine = openMine();
		MyDrawingActivity drawing = open(mine, R.id.rl_drawing, MyDrawingActivity.class);
		assertTrue(AppHost.waitFor(() -> drawing.checkImage.getVisibility() == View.VISIBLE));
		drawing.moneyInput.setText("120.5");
		drawing.checkNumInput.setText(server.checkCode("100001"));
		drawing.findViewById(R.id.btn_drawing).performClick();
		assertTrue(AppHost.waitFor(() -> drawing.successLayout.getVisibility() == View.VISIBLE));
		System.out.println(AppHost.texts(drawing.getWindow().getDecorView()));
		MyAccountActivity account = open(mine, R.id.rl_account_centre, MyAccountActivity.class);
		assertTrue(AppHost.waitFor(() -> account.adapter.getCount() > 0));
		System.out.println(AppHost.texts(account.getWindow().getDecorView()));
	}

	@Test
	public void exchangeProbe() {
		MyLotteryMainActivity mine = openMine();
		MyExchangeActvity exchange = Robolectric.buildActivity(MyExchangeActvity.class).setup().get();
		exchange.duihuanCodeInput.setText("QQCP2026A001");
		exchange.findViewById(R.id.my_exchange_next).performClick();
		assertTrue(AppHost.waitFor(() -> exchange.smsLayout.getVisibility() == View.VISIBLE));
		exchange.telNumberInput.setText("13912345678");
		exchange.sendSmsButton.performClick();
		assertTrue(AppHost.waitFor(() -> server.smsCode("100001", "13912345678") != null));
		AppHost.waitFor(() -> false, 500);
		System.out.println(ShadowToast.getTextOfLatestToast());
		exchange.smsCodeInput.setText(server.smsCode("100001", "13912345678"));
		exchange.findViewById(R.id.my_exchange_duihuan).performClick();
		assertTrue(AppHost.waitFor(() -> exchange.duihuanLayout.getVisibility() == View.VISIBLE));
		System.out.println(ShadowToast.getTextOfLatestToast());
		exchange.exchangeListTab.performClick();
		assertTrue(AppHost.waitFor(() -> exchange.adapter.getCount() > 0));
		AppHost.waitFor(() -> false, 500);
		System.out.println(AppHost.texts(exchange.getWindow().getDecorView()));
	}

	@Test
	public void feedbackProbe() {
		MyLotteryMainActivity mine = openMine();
		FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		((android.widget.EditText) fb.findViewById(R.id.et_feed_back_text)).setText("能否显示奖池？");
		fb.findViewById(R.id.btn_confirm_feedback).performClick();
		assertTrue(AppHost.waitFor(() -> fb.isFinishing()));
		server.advanceClock(3700);
		MyFeedBackActivity my = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
		assertTrue(AppHost.waitFor(() -> my.feedbackAdapter.getCount() > 0));
		AppHost.waitFor(() -> false, 1000);
		System.out.println(AppHost.texts(my.getWindow().getDecorView()));
		System.out.println(my.feedbackAdapter.items.get(0).icon);
	}

	@Test
	public void rechargeProbe() {
		MyLotteryMainActivity mine = openMine();
		RechargeActivity recharge = open(mine, R.id.rl_recharge, RechargeActivity.class);
		recharge.moneyInput.setText("50");
		recharge.findViewById(R.id.recharge_submit).performClick();
		AppHost.waitFor(() -> false, 2000);
		System.out.println("T1 " + ShadowToast.getTextOfLatestToast());
		MyRechargeActivity my = Robolectric.buildActivity(MyRechargeActivity.class).setup().get();
		my.amountInput.setText("30");
		my.findViewById(R.id.recharge_submit).performClick();
		AppHost.waitFor(() -> false, 2000);
		System.out.println("T2 " + ShadowToast.getTextOfLatestToast());
		my.findViewById(R.id.ll_alixpay).performClick();
		my.findViewById(R.id.recharge_submit).performClick();
		AppHost.waitFor(() -> false, 2000);
		System.out.println("T3 " + ShadowToast.getTextOfLatestToast());
	}
}
