package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.ui.base.DigitalBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.wheelview.WheelView;

import java.util.Arrays;
import java.util.List;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The number games SSQ, DLT, QXC, FC3D, PL3 and PL5: choosing (taps, random pick, shake, the
 * count and the issue from the server), the buy list with its multiple and chase, paying from the
 * balance, the refusals on the way, and the lucky number picker.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalGamesTest {
	private LotteryServer server;

	@Before
	public void start() throws Exception {
		server = AppHost.startServer();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void stop() {
		AppHost.settle();
		server.stop();
		LotteryUtil.resetGlobalState();
		AppData.resetState();
		AppData.selectedBets.clear();
		AppData.recordList.clear();
		AppData.historyList.clear();
		AppData.listP.clear();
		Constants.buySuccessFlag = false;
	}

	/** The choose screen of the hall's game at position, once it shows its issue. */
	private static Activity fromHall(int position) {
		LotteryMainActivity main = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		AppHost.waitFor(() -> AppHost.showsGames(main));
		Activity hall = main.getLocalActivityManager().getCurrentActivity();
		ListView games = (ListView) hall.findViewById(R.id.gv_lottery_main);
		games.performItemClick(games.getAdapter().getView(position, null, games), position, position);
		Activity choose = open(shadowOf(hall).getNextStartedActivity());
		assertTrue(AppHost.waitFor(() -> text(choose, R.id.tv_qihao).matches("第\\d+期.*")));
		return choose;
	}

	/** The choose screen of the activity centre's item at position (a type-4 item). */
	private static Activity fromActivityCentre(int position) {
		Activity centre = Robolectric.buildActivity(ActiveCenterActivity.class).setup().get();
		ListView items = (ListView) centre.findViewById(R.id.lv_activity_center);
		assertTrue(AppHost.waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() > position));
		items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
		return open(shadowOf(centre).getNextStartedActivity());
	}

	private static Activity open(Intent intent) {
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static View view(Activity screen, String id) {
		return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
	}

	/** Taps the balls (such as cb_red7) in their area as a finger does, down and up at the centre. */
	private static void tap(Activity screen, int area, String... balls) {
		View region = screen.findViewById(area);
		for (String id : balls) {
			View ball = view(screen, id);
			float x = ball.getWidth() / 2f;
			float y = ball.getHeight() / 2f;
			for (View v = ball; v != region; v = (View) v.getParent()) {
				x += v.getLeft();
				y += v.getTop();
			}
			long now = SystemClock.uptimeMillis();
			region.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
			region.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		}
	}

	/**
	 * Shakes the phone: a resting reading, then a jolt, as the accelerometer delivers them to the
	 * screen's listener (a buy screen takes shakes from a second after it shows), and lets what the
	 * shake starts run.
	 */
	private static void shake(Activity screen) throws InterruptedException {
		SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		Thread.sleep(screen instanceof DigitalBuyBaseActivity ? 1100 : 150);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] { 0.5f, 0.5f, 9.8f }).build());
		Thread.sleep(150);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] { 15f, 12f, 20f }).build());
		AppHost.waitFor(() -> false, 1200);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The count and amount that the choose screen shows, as "count/amount". */
	private static String chosen(Activity choose) {
		return text(choose, R.id.totalNumTV) + "/" + text(choose, R.id.totalMoneyTV);
	}

	/** The count and total that the buy screen shows, once its messages have run. */
	private static String total(Activity buy) {
		AppHost.waitFor(() -> false, 100);
		return text(buy, R.id.tv_loty_sum) + "/" + text(buy, R.id.tv_loty_money);
	}

	/** Adds the selection to the bet list; the buy screen that opens with it. */
	private static Activity add(Activity choose) {
		choose.findViewById(R.id.btn_submit).performClick();
		Intent next = shadowOf(choose).getNextStartedActivity();
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), next != null);
		return open(next);
	}

	private static void times(Activity buy, int multiple, int issues) {
		for (int i = 1; i < multiple; i++) {
			buy.findViewById(R.id.ll_muti_incre).performClick();
		}
		for (int i = 1; i < issues; i++) {
			buy.findViewById(R.id.ll_supadd_incre).performClick();
		}
	}

	/** Agrees to the terms and confirms the buy; what the buy screen starts next, if anything. */
	private static Intent confirm(Activity buy) {
		((CheckBox) buy.findViewById(R.id.btn_user_agree)).setChecked(true);
		ShadowToast.reset();
		ShadowAlertDialog.reset();
		buy.findViewById(R.id.btn_confirm_buy).performClick();
		AppHost.waitFor(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			return shadowOf(buy).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null
					|| dialog != null && !(dialog instanceof ProgressDialog);
		});
		return shadowOf(buy).getNextStartedActivity();
	}

	/** The success screen after a paid bet shows the app's summary of it. */
	private static void assertPaid(Intent next, String summary) {
		assertEquals(BuySuccessActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(summary, text(open(next), R.id.tv_success_total));
	}

	/** The balance that the account screen shows. */
	private static String balance() {
		Activity mine = Robolectric.buildActivity(MyLotteryMainActivity.class).setup().get();
		String before = text(mine, R.id.tv_money_k);
		AppHost.waitFor(() -> !text(mine, R.id.tv_money_k).equals(before), 3000);
		return text(mine, R.id.tv_money_k);
	}

	private static int rows(Activity buy) {
		return ((ViewGroup) buy.findViewById(R.id.ll_dlt_buy)).getChildCount();
	}

	/**
	 * SSQ: picked, paid after logging in, then drawn. Six reds with every blue: one ticket holds the
	 * drawn blue, so the bet wins at least a lower level, which the bets list, the bet's details and
	 * the balance show.
	 */
	@Test
	public void ssqBuyGoesOnAfterTheLoginScreenAndWinsALowerPrize() throws Exception {
		Activity choose = fromHall(0);
		tap(choose, R.id.ll_redballs, "cb_red1", "cb_red5", "cb_red9", "cb_red12", "cb_red20", "cb_red28", "cb_red33");
		tap(choose, R.id.ll_blueballs, "cb_blue16");
		assertEquals("7/14", chosen(choose));
		shake(choose);
		assertEquals("1/2", chosen(choose));
		for (int blue = 1; blue <= 16; blue++) {
			if (!((CheckBox) view(choose, "cb_blue" + blue)).isChecked()) {
				tap(choose, R.id.ll_blueballs, "cb_blue" + blue);
			}
		}
		assertEquals("16/32", chosen(choose));
		Activity buy = add(choose);
		assertEquals(1, rows(buy));
		shake(buy);
		assertEquals(2, rows(buy));
		assertEquals("17/34", total(buy));
		view(buy, "ll_del_dtl_buy_row").performClick();
		assertEquals(1, rows(buy));
		times(buy, 2, 1);
		assertEquals("16/64", total(buy));

		Intent login = confirm(buy);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((EditText) loginScreen.findViewById(R.id.act_login_name)).setText("10001");
		((EditText) loginScreen.findViewById(R.id.et_login_pwd)).setText("test123");
		loginScreen.findViewById(R.id.btn_login).performClick();
		assertTrue(AppHost.waitFor(() -> loginScreen.isFinishing()));
		shadowOf(buy).receiveResult(login, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
		assertTrue(AppHost.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null));
		assertPaid(shadowOf(buy).getNextStartedActivity(), "共 16 注 ，投 2 倍，计 64 元");
		assertEquals("436.00", balance());

		server.advanceClock(4 * 24 * 3600);
		Activity mine = Robolectric.buildActivity(MyLotteryMainActivity.class).setup().get();
		mine.findViewById(R.id.rl_loty_record).performClick();
		MyBettingListActvity bets = (MyBettingListActvity) open(shadowOf(mine).getNextStartedActivity());
		assertTrue(AppHost.waitFor(() -> bets.bettingAdapter.getCount() == 1));
		bets.bettingList.performItemClick(bets.bettingList.getChildAt(0), 0, 0);
		MyBettingDetailsActivity details = (MyBettingDetailsActivity) open(shadowOf(bets).getNextStartedActivity());
		assertTrue(AppHost.waitFor(() -> details.detailsFrame.getVisibility() == View.VISIBLE));
		// The ticket's reds drawn, with the drawn blue and without it: the sixth level (5) up to two,
		// the fifth (10) with three or four without it, the fourth (200) with four or five without, ...
		List<String> drawn = Arrays.asList(details.lotyNumberView.getText().toString().split("\\|")[0].split(","));
		int reds = (int) Arrays.stream(details.numView.getText().toString().split("\\|")[0].split(",")).filter(drawn::contains).count();
		int win = 2 * (new int[] { 5, 5, 5, 10, 200, 3000 }[reds] + 15 * new int[] { 0, 0, 0, 0, 10, 200 }[reds]);
		assertEquals("奖金" + win + ".00元", details.stateView.getText().toString());
		assertEquals("双色球\n64.00元\n奖金" + win + ".00元\n", AppHost.texts(bets.bettingList));
		assertEquals((436 + win) + ".00", balance());
	}

	@Test
	public void dltBuyWithTheAddOnOverTwoIssues() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Activity choose = fromHall(1);
		tap(choose, R.id.ll_redballs, "cb_red2", "cb_red4", "cb_red8", "cb_red16", "cb_red32", "cb_red35");
		tap(choose, R.id.ll_blueballs, "cb_blue1", "cb_blue12");
		assertEquals("6/12", chosen(choose));
		Activity buy = add(choose);
		shake(buy);
		assertEquals("7/14", total(buy));
		((CheckBox) buy.findViewById(R.id.cb_loty_add)).setChecked(true);
		times(buy, 1, 2);
		assertEquals("7/42", total(buy));
		assertPaid(confirm(buy), "共 7 注 ，投 1 倍，计 42 元");
		assertEquals("458.00", balance());
	}

	@Test
	public void qxcBuy() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Activity choose = fromHall(8);
		int[] rows = { R.id.ll_baiwanballs, R.id.ll_shiwanballs, R.id.ll_wanballs, R.id.ll_qianballs, R.id.ll_baiballs, R.id.ll_shiballs, R.id.ll_geballs };
		for (int row = 0; row < rows.length; row++) {
			tap(choose, rows[row], "cb_blue" + (row * 10 + 1));
		}
		tap(choose, rows[6], "cb_blue70");
		assertEquals("2/4", chosen(choose));
		shake(choose);
		assertEquals("1/2", chosen(choose));
		Activity buy = add(choose);
		shake(buy);
		view(buy, "ll_del_fc_buy_row").performClick();
		times(buy, 5, 1);
		assertEquals("1/10", total(buy));
		assertPaid(confirm(buy), "共 1 注 ，投 5 倍，计 10 元");
		assertEquals("490.00", balance());
	}

	@Test
	public void fc3dGroupSixBuy() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Activity choose = fromHall(7);
		choose.findViewById(R.id.btn_comb6).performClick();
		tap(choose, R.id.ll_headballs, "cb_blue1", "cb_blue4", "cb_blue7", "cb_blue10");
		assertEquals("4/8", chosen(choose));
		choose.findViewById(R.id.btn_rand).performClick();
		assertEquals("1/2", chosen(choose));
		shake(choose);
		assertEquals("1/2", chosen(choose));
		Activity buy = add(choose);
		shake(buy);
		times(buy, 3, 1);
		assertEquals("2/12", total(buy));
		assertPaid(confirm(buy), "共 2 注 ，投 3 倍，计 12 元");
		assertEquals("488.00", balance());
	}

	/**
	 * The lucky number picker, started by an Intent as no screen of this version opens it: with
	 * the lottery and the way to pick (game, way) chosen from its lists and the way's input given,
	 * the numbers that it shows go to the game's bet list on the buy screen that it opens.
	 */
	private static Activity luckyBuy(int game, int way, String input) {
		LuckyChooseNumActivity lucky = Robolectric.buildActivity(LuckyChooseNumActivity.class).setup().get();
		lucky.findViewById(R.id.ll_caizhong).performClick();
		lucky.luckyListView.performItemClick(lucky.luckyListView.getAdapter().getView(game, null, lucky.luckyListView), game, game);
		lucky.confirmButton.performClick();
		lucky.findViewById(R.id.ll_lucky_choose_type).performClick();
		lucky.chooseTypeListView.performItemClick(lucky.chooseTypeListView.getAdapter().getView(way, null, lucky.chooseTypeListView), way, way);
		lucky.confirmTypeButton.performClick();
		if (way == 2) {
			// The birthday: its wheels turned to 1988-05-20.
			lucky.findViewById(R.id.ll_date).performClick();
			View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(88);
			((WheelView) wheels.findViewById(R.id.month)).setCurrentItem(4);
			((WheelView) wheels.findViewById(R.id.day)).setCurrentItem(19);
			wheels.findViewById(R.id.btn_confirm).performClick();
			assertEquals("19880520", lucky.yearView.getText() + "" + lucky.monthView.getText() + lucky.dayView.getText());
		} else if (way >= 3) {
			((EditText) lucky.findViewById(R.id.et_name_qqnum)).setText(input);
		} else {
			view(lucky, input).performClick();
		}
		lucky.findViewById(R.id.btn_get_luckynum).performClick();
		String numbers = AppHost.texts(lucky.chooseView).replaceAll("\\D", "");
		assertTrue(numbers.length() >= 3);
		((View) lucky.chooseView.getParent()).findViewById(R.id.btn_confirm_bet).performClick();
		Activity buy = open(shadowOf(lucky).getNextStartedActivity());
		assertEquals(numbers, AppHost.texts(buy.findViewById(R.id.ll_dlt_buy)).replaceAll("\\D", ""));
		return buy;
	}

	@Test
	public void luckyNumbersOfEachWayLandInTheGamesList() {
		String[] inputs = { "iv_lion", "iv_dragon", "", "张三", "10001", "iv_moxie" };
		Class[] buys = { SsqBuyActivity.class, DltBuyActivity.class, Fc3dBuyActivity.class, Pl3BuyActivity.class, Pl5BuyActivity.class, QxcBuyActivity.class };
		for (int game = 0; game < buys.length; game++) {
			assertEquals(buys[game], luckyBuy(game, game % 5, inputs[game]).getClass());
		}
	}

	/** The birthday picker opens on this year, so confirming it untouched keeps the year. */
	@Test
	public void theBirthdayPickerOpensOnThisYear() {
		LuckyChooseNumActivity lucky = Robolectric.buildActivity(LuckyChooseNumActivity.class).setup().get();
		lucky.findViewById(R.id.ll_lucky_choose_type).performClick();
		lucky.chooseTypeListView.performItemClick(lucky.chooseTypeListView.getAdapter().getView(2, null, lucky.chooseTypeListView), 2, 2);
		lucky.confirmTypeButton.performClick();
		String year = lucky.yearView.getText().toString();
		lucky.findViewById(R.id.ll_date).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
		assertEquals(year, lucky.yearView.getText().toString());
	}

	/**
	 * PL3 from the activity centre. Its screen asks for the issue under a name that the code
	 * hides, so no issue comes and adding is refused; the buy list is reached through the lucky
	 * picker and paid on the issue on sale.
	 */
	@Test
	public void pl3Buy() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Activity choose = fromActivityCentre(0);
		assertEquals(Pl3ChooseActivity.class, choose.getClass());
		tap(choose, R.id.ll_headballs, "cb_blue1", "cb_blue2");
		tap(choose, R.id.ll_midballs, "cb_blue11");
		tap(choose, R.id.ll_tailballs, "cb_blue21");
		assertEquals("2/4", chosen(choose));
		choose.findViewById(R.id.btn_comb3).performClick();
		tap(choose, R.id.ll_headballs, "cb_blue1", "cb_blue2", "cb_blue3");
		assertEquals("6/12", chosen(choose));
		choose.findViewById(R.id.btn_direct).performClick();
		choose.findViewById(R.id.btn_rand).performClick();
		assertEquals("1/2", chosen(choose));
		shake(choose);
		assertEquals("1/2", chosen(choose));
		choose.findViewById(R.id.btn_submit).performClick();
		assertNull(shadowOf(choose).getNextStartedActivity());
		assertEquals("未获取彩票期号", ShadowToast.getTextOfLatestToast());

		Activity buy = luckyBuy(3, 0, "iv_baiyang");
		shake(buy);
		// Typed: its + button looks the limit up under the hidden name and falls back to 1.
		((EditText) buy.findViewById(R.id.et_muti_loty)).setText("2");
		assertEquals("2/8", total(buy));
		assertPaid(confirm(buy), "共 2 注 ，投 2 倍，计 8 元");
		assertEquals("492.00", balance());
	}

	/** PL5 from the activity centre, its issue hidden as PL3's, its buy list reached the same way. */
	@Test
	public void pl5Buy() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Activity choose = fromActivityCentre(1);
		assertEquals(Pl5ChooseActivity.class, choose.getClass());
		int[] places = { R.id.ll_wanballs, R.id.ll_qianballs, R.id.ll_baiballs, R.id.ll_shiballs, R.id.ll_geballs };
		for (int place = 0; place < places.length; place++) {
			tap(choose, places[place], "cb_blue" + (place * 10 + 3), "cb_blue" + (place * 10 + 8));
		}
		assertEquals("32/64", chosen(choose));
		choose.findViewById(R.id.btn_rand).performClick();
		assertEquals("1/2", chosen(choose));
		shake(choose);
		assertEquals("1/2", chosen(choose));

		Activity buy = luckyBuy(4, 4, "10001");
		shake(buy);
		shake(buy);
		assertEquals("3/6", total(buy));
		((ViewGroup) buy.findViewById(R.id.ll_dlt_buy)).getChildAt(0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		times(buy, 1, 4);
		assertEquals("2/16", total(buy));
		assertPaid(confirm(buy), "共 2 注 ，投 1 倍，计 16 元");
		assertEquals("484.00", balance());
	}

	@Test
	public void anIncompleteSelectionShowsTheMessageAndOpensNothing() {
		Activity ssq = fromHall(0);
		tap(ssq, R.id.ll_redballs, "cb_red1", "cb_red2", "cb_red3", "cb_red4", "cb_red5");
		tap(ssq, R.id.ll_blueballs, "cb_blue1");
		assertEquals("0/0", chosen(ssq));
		ssq.findViewById(R.id.btn_submit).performClick();
		assertEquals("请至少选择6个红球", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(ssq).getNextStartedActivity());

		Activity qxc = fromHall(8);
		tap(qxc, R.id.ll_baiwanballs, "cb_blue1");
		qxc.findViewById(R.id.btn_submit).performClick();
		assertEquals("请至少选择1个十万号码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(qxc).getNextStartedActivity());
		assertTrue(AppData.selectedBets.isEmpty() && AppData.historyList.isEmpty());
	}

	/** A bet on an issue that has closed since the choose screen showed it: the server refuses it. */
	@Test
	public void aBetOnAClosedIssueIsRefusedWithTheServersMessage() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Activity choose = fromHall(7);
		String issue = text(choose, R.id.tv_qihao).replaceAll("\\D", "");
		tap(choose, R.id.ll_headballs, "cb_blue1");
		tap(choose, R.id.ll_midballs, "cb_blue12");
		tap(choose, R.id.ll_tailballs, "cb_blue23");
		Activity buy = add(choose);
		server.advanceClock(24 * 3600);
		assertNull(confirm(buy));
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("第" + issue + "期已截止销售"));
		assertEquals("500.00", balance());
	}

	/**
	 * Too low a balance brings up the app's recharge prompt: at once when the balance does not
	 * cover one issue, from the server's answer when it does not cover the whole chase.
	 */
	@Test
	public void tooLowABalanceBringsUpTheRechargePrompt() throws Exception {
		assertTrue(AppHost.logIn("10002", "test456"));
		Activity qxc = fromHall(8);
		shake(qxc);
		Activity buy = add(qxc);
		AppHost.waitFor(() -> false, 1000);
		confirm(buy);
		assertEquals(buy.getString(R.string.wap_pay_tips), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		LotteryUtil.resetGlobalState();
		assertTrue(AppHost.logIn("10001", "test123"));
		buy = open(buy.getIntent());
		((EditText) buy.findViewById(R.id.et_muti_loty)).setText("99");
		times(buy, 1, 3);
		assertEquals("1/594", total(buy));
		AppHost.waitFor(() -> false, 1000);
		confirm(buy);
		assertEquals(buy.getString(R.string.wap_pay_tips), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("500.00", balance());
	}
}
