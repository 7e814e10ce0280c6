package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.model.ActivityItem;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.PeriodicUpdater;
import com.tencent.QQLottery.model.TimerRegistry;
import com.tencent.QQLottery.ui.base.FastLottyBuyBaseActivity;
import com.tencent.QQLottery.ui.base.FastLottyChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.LotteryUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The fast games GD 11x5, DLC 11x5, KL10F, SYYDJ and K3 (choose, countdown, buy with multiple and
 * chase) and the quick-three screen, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class FastGamesTest {
	private LotteryServer server;

	@Before
	public void startServer() throws Exception {
		clearTimers();
		AppData.resetState();
		AppData.toast = null;
		// The host plays no sound files: each is taken as a short sound that plays to its end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		server = AppHost.startServer();
	}

	@After
	public void stopServer() throws Exception {
		AppHost.settle();
		server.stop();
		LotteryUtils.resetGlobals();
		LotteryUtil.resetGlobalState();
		Constants.buySuccessFlag = false;
		AppData.resetState();
		clearTimers();
	}

	/** The issue timers are kept in a static map of the app, which outlives each test's application. */
	private static void clearTimers() throws Exception {
		Field timers = TimerRegistry.class.getDeclaredField("timers");
		timers.setAccessible(true);
		((Map<?, ?>) timers.get(null)).clear();
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/** The screen that activity started last, started as Android would. */
	private static Activity follow(Activity from, Class<? extends Activity> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started from " + from, next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return start(screen, next);
	}

	private static boolean issueLoaded(PeriodicUpdater timer) {
		return AppHost.waitFor(() -> JsonDetail.isUsable(timer.getInfo()));
	}

	/** Fires the scheduled alarm of that action, as the alarm service does when its time comes. */
	private static void fire(String action) {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
				alarms.fireAlarm(alarm);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no alarm " + action);
	}

	/** A tap at (x, y) of the view. */
	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps the balls of those numbers on the ball grid, columns wide and rows high. */
	private static void tapGrid(Activity screen, int columns, int rows, int... numbers) {
		View balls = screen.findViewById(R.id.ll_balls);
		for (int n : numbers) {
			tap(balls, ((n - 1) % columns + 0.5f) * balls.getWidth() / columns, ((n - 1) / columns + 0.5f) * balls.getHeight() / rows);
		}
	}

	/** Taps the balls of the eleven-ball games (6 x 2). */
	private static void tapBalls(Activity screen, int... numbers) {
		tapGrid(screen, 6, 2, numbers);
	}

	private static int id(Activity screen, String name) {
		return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
	}

	/** Clicks the views of those names (the K3 play views' boxes). */
	private static void click(Activity screen, String... names) {
		for (String name : names) {
			screen.findViewById(id(screen, name)).performClick();
		}
	}

	/** The bet count and amount that the choose screen's bottom bar shows. */
	private static String totals(Activity screen) {
		return text(screen, R.id.totalNumTV) + "/" + text(screen, R.id.totalMoneyTV);
	}

	/** Two accelerometer readings far apart, as a shake gives. */
	private static void shake(SensorEventListener listener) throws InterruptedException {
		for (float value : new float[] { 1, 30 }) {
			SensorEvent event = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] { value, value, value }).build();
			listener.onSensorChanged(event);
			Thread.sleep(150);
		}
		AppHost.waitFor(() -> false, 1200);
	}

	/** The first count numbers whose balls are not picked. */
	private static int[] unpicked(Activity screen, int count) {
		int[] numbers = new int[count];
		for (int n = 1, found = 0; found < count; n++) {
			if (!((CheckBox) screen.findViewById(id(screen, String.format("cb_blue%02d", n)))).isChecked()) {
				numbers[found++] = n;
			}
		}
		return numbers;
	}

	/** The balance that the account tab shows. */
	private static String shownBalance() {
		MyLotteryMainActivity account = start(MyLotteryMainActivity.class);
		AppHost.waitFor(() -> text(account, R.id.tv_money_k).matches("[0-9.]+"));
		return text(account, R.id.tv_money_k);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Pays the buy screen's list with that multiple and chase as a user does (the agreement ticked,
	 * the buy button pressed); the success screen's summary.
	 */
	private static String pay(FastLottyBuyBaseActivity buy, int multiple, int chase, int total) {
		buy.multipleView.amountEdit.setText(String.valueOf(multiple));
		buy.chaseView.amountEdit.setText(String.valueOf(chase));
		assertTrue(AppHost.waitFor(() -> text(buy, R.id.tv_loty_money).equals(String.valueOf(total))));
		buy.findViewById(R.id.btn_user_agree).performClick();
		buy.findViewById(R.id.btn_confirm_buy).performClick();
		assertTrue(AppHost.waitFor(() -> buy.isFinishing()));
		return text(follow(buy, BuySuccessActivity.class), R.id.tv_success_total);
	}

	@Test
	public void gd11x5Buy() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Gd11x5ChooseActivity choose = start(Gd11x5ChooseActivity.class);
		assertTrue(issueLoaded(choose.lotteryDataManager));

		// Front one: each ball is a bet; any five: each five of the balls.
		choose.findViewById(R.id.btn_q1).performClick();
		tapBalls(choose, 3, 7);
		assertEquals("2", text(choose, R.id.totalNumTV));
		assertEquals("4", text(choose, R.id.totalMoneyTV));
		choose.findViewById(R.id.btn_rx5).performClick();
		assertEquals("0", text(choose, R.id.totalNumTV));
		shake(choose.sensorListener);
		assertEquals("1", text(choose, R.id.totalNumTV));
		tapBalls(choose, unpicked(choose, 2));
		assertEquals("21", text(choose, R.id.totalNumTV));
		assertEquals("42", text(choose, R.id.totalMoneyTV));
		choose.findViewById(R.id.btn_submit).performClick();

		FastLottyBuyBaseActivity buy = (FastLottyBuyBaseActivity) follow(choose, Gd11x5BuyActivity.class);
		assertEquals("共 21 注 ，投 2 倍，追3期，计 252 元", pay(buy, 2, 3, 252));
		assertEquals("248.00", shownBalance());
	}

	/**
	 * The countdown of an issue runs on the alarm's ticks; when it ends the screen asks for the
	 * next issue, and once that issue's previous one is drawn the missing counts show its draw,
	 * which pays the bet placed for it.
	 */
	@Test
	public void countdownMovesToTheNextIssueWhoseDrawPaysTheBet() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Gd11x5ChooseActivity choose = start(Gd11x5ChooseActivity.class);
		assertTrue(issueLoaded(choose.lotteryDataManager));
		JsonDetail first = choose.lotteryDataManager.getInfo();
		choose.findViewById(R.id.btn_rx3).performClick();
		tapBalls(choose, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		choose.findViewById(R.id.btn_submit).performClick();
		assertEquals("共 84 注 ，投 1 倍，计 168 元", pay((FastLottyBuyBaseActivity) follow(choose, Gd11x5BuyActivity.class), 1, 1, 168));

		// The server's clock is moved to the issue's last seconds and the screen asks again (a tap on
		// its tips); then the alarm's ticks count them down.
		TextView tips = (TextView) choose.findViewById(R.id.tv_loty_tips);
		JsonDetail shown = reload(choose, tips);
		server.advanceClock(Integer.parseInt(shown.name) - Integer.parseInt(shown.code) - 3);
		JsonDetail last = reload(choose, tips);
		assertEquals(first.url, last.url);
		int left = Integer.parseInt(last.name) - Integer.parseInt(last.code);
		fire("DOWN_TIME_CLOCK_gdx");
		assertEquals("距第" + first.url.substring(2) + "期投注截止：0分" + (left - 1) + "秒", tips.getText().toString());
		server.advanceClock(5);
		for (int tick = 2; tick <= left + 1 && choose.lotteryDataManager.getInfo().url.equals(first.url); tick++) {
			fire("DOWN_TIME_CLOCK_gdx");
			AppHost.waitFor(() -> !choose.lotteryDataManager.getInfo().url.equals(first.url), 2000);
		}
		JsonDetail next = choose.lotteryDataManager.getInfo();
		assertFalse(next.url.equals(first.url));
		fire("DOWN_TIME_CLOCK_gdx");
		assertTrue(tips.getText().toString().startsWith("距第" + next.url.substring(2) + "期投注截止："));

		server.advanceClock(Integer.parseInt(next.title) - Integer.parseInt(next.code));
		fire("GET_MISS_CLOCK_gdx");
		assertTrue(AppHost.waitFor(() -> choose.lotteryDataManager.getInfo() != next));
		assertEquals(5, drawnByMisses(choose).size());
		int matched = 0;
		for (int n : drawnByMisses(choose)) {
			matched += n <= 9 ? 1 : 0;
		}
		int win = matched * (matched - 1) * (matched - 2) / 6 * 19;
		assertEquals((500 - 168 + win) + ".00", shownBalance());
	}

	/** Asks for the issue again by a tap on the screen's tips; the issue that comes. */
	private static JsonDetail reload(FastLottyChooseBaseActivity screen, View tips) {
		JsonDetail before = screen.lotteryDataManager.getInfo();
		tips.performClick();
		assertTrue(AppHost.waitFor(() -> screen.lotteryDataManager.getInfo() != before && JsonDetail.isUsable(screen.lotteryDataManager.getInfo())));
		return screen.lotteryDataManager.getInfo();
	}

	/** The numbers that the missing counts show as drawn in the last issue (count 0). */
	private static List<Integer> drawnByMisses(Activity screen) {
		List<Integer> drawn = new ArrayList<>();
		for (int n = 1; n <= 11; n++) {
			if (text(screen, id(screen, String.format("tv_miss%02d", n))).equals("0")) {
				drawn.add(n);
			}
		}
		return drawn;
	}

	@Test
	public void kl10fBuy() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Kl10fChooseActivity choose = start(Kl10fChooseActivity.class);
		assertTrue(issueLoaded(choose.lotteryDataManager));

		// Any two, three or five of the eight drawn: each two, three or five of the balls is a bet.
		choose.findViewById(R.id.btn_rx2).performClick();
		tapGrid(choose, 5, 4, 1, 12, 20);
		assertEquals("3/6", totals(choose));
		choose.findViewById(R.id.btn_rx3).performClick();
		tapGrid(choose, 5, 4, 2, 4, 6, 8);
		assertEquals("4/8", totals(choose));
		choose.findViewById(R.id.btn_rx5).performClick();
		shake(choose.sensorListener);
		assertEquals("1/2", totals(choose));
		tapGrid(choose, 5, 4, unpicked(choose, 1));
		assertEquals("6/12", totals(choose));
		choose.findViewById(R.id.btn_submit).performClick();

		FastLottyBuyBaseActivity buy = (FastLottyBuyBaseActivity) follow(choose, Kl10fBuyActivity.class);
		assertEquals("共 6 注 ，投 3 倍，追2期，计 72 元", pay(buy, 3, 2, 72));
		assertEquals("428.00", shownBalance());
	}

	/** A selection too small for its play: the screen says what it needs and nothing goes on. */
	@Test
	public void tooFewNumbersForThePlayShowTheMessageAndSendNothing() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Kl10fChooseActivity choose = start(Kl10fChooseActivity.class);
		assertTrue(issueLoaded(choose.lotteryDataManager));
		choose.findViewById(R.id.btn_rx3).performClick();
		tapGrid(choose, 5, 4, 3, 9);
		choose.findViewById(R.id.btn_submit).performClick();
		assertEquals("请至少选择3个号码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(choose).getNextStartedActivity());
		assertTrue(AppData.getPlayList().isEmpty());
		assertEquals("500.00", shownBalance());
	}

	@Test
	public void k3Buy() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		K3ChooseActivity choose = start(K3ChooseActivity.class);
		assertTrue(issueLoaded(choose.lotteryDataManager));

		// Sum: each sum a bet; "big" takes the sums 11 to 17.
		click(choose, "num_5", "num_9");
		assertEquals("2/4", totals(choose));
		click(choose, "big_btn");
		assertEquals("7/14", totals(choose));
		// Two different: each pair of the numbers.
		play(choose, 1);
		click(choose, "num_1", "num_3", "num_6");
		assertEquals("3/6", totals(choose));
		// Pair with a single: each pair with each other number.
		play(choose, 2);
		click(choose, "th_num_1", "bth_num_3", "bth_num_4");
		assertEquals("2/4", totals(choose));
		// Any pair of a number, three different (each three of the numbers), a run, a triple, any triple.
		play(choose, 3);
		click(choose, "th_num_2", "th_num_5");
		assertEquals("2/4", totals(choose));
		play(choose, 4);
		click(choose, "num_1", "num_2", "num_4", "num_6");
		assertEquals("4/8", totals(choose));
		play(choose, 5);
		click(choose, "num_1");
		assertEquals("1/2", totals(choose));
		play(choose, 6);
		click(choose, "th_num_3", "th_num_6");
		assertEquals("2/4", totals(choose));
		play(choose, 7);
		click(choose, "num_1");
		assertEquals("1/2", totals(choose));
		// A shake picks one pair with a single at random.
		play(choose, 2);
		shake(choose.sensorListener);
		assertEquals("1/2", totals(choose));
		click(choose, "btn_submit");

		FastLottyBuyBaseActivity buy = (FastLottyBuyBaseActivity) follow(choose, K3BuyActivity.class);
		assertEquals("共 1 注 ，投 5 倍，追2期，计 20 元", pay(buy, 5, 2, 20));
		assertEquals("480.00", shownBalance());
	}

	/** A bet for an issue that closed meanwhile: the server refuses it and takes nothing. */
	@Test
	public void aBetForAClosedIssueIsRefused() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		K3ChooseActivity choose = start(K3ChooseActivity.class);
		assertTrue(issueLoaded(choose.lotteryDataManager));
		JsonDetail issue = choose.lotteryDataManager.getInfo();
		click(choose, "num_10", "btn_submit");
		FastLottyBuyBaseActivity buy = (FastLottyBuyBaseActivity) follow(choose, K3BuyActivity.class);
		server.advanceClock(Integer.parseInt(issue.name) - Integer.parseInt(issue.code) + 1);
		buy.findViewById(R.id.btn_user_agree).performClick();
		buy.findViewById(R.id.btn_confirm_buy).performClick();
		assertTrue(AppHost.waitFor(() -> !buy.busy && ("第" + issue.url + "期已截止投注，请投注当前期").equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(buy.isFinishing());
		assertEquals("500.00", shownBalance());
	}

	/** Chooses the play of that place in the play dialog. */
	private static void play(K3ChooseActivity choose, int index) {
		choose.findViewById(R.id.btn_set_play).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		assertEquals("0/0", totals(choose));
	}

	/** Taps the activity centre's item that opens the screen of that code (con); the screen's intent. */
	private static Intent fromActivityCentre(String code, Class<? extends Activity> screen) {
		ActiveCenterActivity centre = start(ActiveCenterActivity.class);
		ListView items = (ListView) centre.findViewById(R.id.lv_activity_center);
		assertTrue(AppHost.waitFor(() -> items.getAdapter().getCount() > 0));
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			if (code.equals(((ActivityItem) items.getAdapter().getItem(i)).value)) {
				items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
				Intent next = shadowOf(centre).getNextStartedActivity();
				assertEquals(screen.getName(), next.getComponent().getClassName());
				return next;
			}
		}
		throw new AssertionError("no item " + code);
	}

	/** Chooses a play from the play pop-up that a tap on the title opens. */
	private static void popupPlay(Activity choose, View popup, int button) {
		choose.findViewById(R.id.ll_title).performClick();
		popup.findViewById(button).performClick();
		assertEquals("0/0", totals(choose));
	}

	@Test
	public void dlc11x5Choose() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		Dlc11x5ChooseActivity choose = start(Dlc11x5ChooseActivity.class, fromActivityCentre("16", Dlc11x5ChooseActivity.class));
		assertTrue(issueLoaded(choose.lotteryDataManager));
		// The last ten draws, newest first: the newest one's balls are the numbers that the missing
		// counts show as drawn.
		ViewGroup draws = (ViewGroup) choose.findViewById(R.id.ll_kjhm_con);
		assertEquals(10, draws.getChildCount());
		List<Integer> balls = new ArrayList<>();
		for (int n = 1; n <= 11; n++) {
			balls.add(text((ViewGroup) draws.getChildAt(0), n).isEmpty() ? n : 0);
		}
		balls.removeIf(n -> n == 0);
		assertEquals(drawnByMisses(choose), balls);

		popupPlay(choose, choose.popupView, R.id.btn_q1);
		assertEquals("多乐彩·前一", text(choose, R.id.tv_main_top));
		tapBalls(choose, 2, 10);
		assertEquals("2/4", totals(choose));
		popupPlay(choose, choose.popupView, R.id.btn_rx2);
		tapBalls(choose, 1, 4, 7, 11);
		assertEquals("6/12", totals(choose));
		popupPlay(choose, choose.popupView, R.id.btn_rx8);
		shake(choose.sensorListener);
		assertEquals("1/2", totals(choose));
		popupPlay(choose, choose.popupView, R.id.btn_rx6);
		tapBalls(choose, 1, 2, 3, 4, 5, 6, 7);
		assertEquals("7/14", totals(choose));
		choose.findViewById(R.id.btn_submit).performClick();
		assertEquals(7, ((BetLine) AppData.getCacheListB().get(0)).numbers.size());
		refusedBuy((FastLottyBuyBaseActivity) follow(choose, Dlc11x5BuyActivity.class), "7", "14", R.string.gd11x5_play_rx6);
	}

	/**
	 * The buy screen of DLC 11x5 or SYYDJ counts the play that the choose screen set and labels its
	 * rows with it; its issue, asked for under the game name that the code hides, is refused, so it
	 * shows none, and paying waits for it, then takes nothing.
	 */
	private static void refusedBuy(FastLottyBuyBaseActivity buy, String count, String money, int play) {
		assertTrue(AppHost.waitFor(() -> "".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(count + "/" + money, text(buy, R.id.tv_loty_sum) + "/" + text(buy, R.id.tv_loty_money));
		assertEquals(buy.getString(play), text(buy, R.id.tv_ball_hint1));
		buy.findViewById(R.id.btn_user_agree).performClick();
		buy.findViewById(R.id.btn_confirm_buy).performClick();
		// Opened from the choose screen, the screen takes the refusal for a change of issue and asks first.
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(AppHost.waitFor(() -> !waiting.isShowing()));
		assertFalse(buy.isFinishing());
		assertNull(shadowOf(buy).getNextStartedActivity());
		assertEquals("500.00", shownBalance());
	}

	@Test
	public void syydjChoose() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		SyydjChooseActivity choose = start(SyydjChooseActivity.class, fromActivityCentre("15", SyydjChooseActivity.class));
		assertTrue(issueLoaded(choose.lotteryDataManager));
		popupPlay(choose, choose.playPopupView, R.id.btn_rx3);
		assertEquals("十一运夺金·任选三", text(choose, R.id.tv_main_top));
		tapBalls(choose, 3, 5, 8, 9, 11);
		assertEquals("10/20", totals(choose));
		popupPlay(choose, choose.playPopupView, R.id.btn_rx7);
		tapBalls(choose, 1, 2, 3, 4, 5, 6, 7, 8);
		assertEquals("8/16", totals(choose));
		popupPlay(choose, choose.playPopupView, R.id.btn_rx4);
		shake(choose.sensorListener);
		assertEquals("1/2", totals(choose));
		tapBalls(choose, unpicked(choose, 1));
		assertEquals("5/10", totals(choose));
		choose.findViewById(R.id.btn_submit).performClick();
		assertEquals(5, ((BetLine) AppData.getCacheListD().get(0)).numbers.size());
		refusedBuy((FastLottyBuyBaseActivity) follow(choose, SyydjBuyActivity.class), "5", "10", R.string.gd11x5_play_rx4);
	}

	/**
	 * The quick-three screen: its issue and balance; a stake of 2 on every sum chased over two
	 * issues, paid at once; the countdown to the close, the wait for the draw and the next issue;
	 * then the recent bets: the first issue's bet won the prize of the drawn sum, which stopped the
	 * chase and paid back its second bet.
	 */
	@Test
	public void quickThreeBetChasedUntilItsDrawWins() throws Exception {
		assertTrue(AppHost.logIn("10001", "test123"));
		ActivityController<Jk3Activity> controller = Robolectric.buildActivity(Jk3Activity.class, fromActivityCentre("14", Jk3Activity.class)).setup();
		Jk3Activity jk3 = controller.get();
		assertTrue(AppHost.waitFor(() -> jk3.periodLoaded && text(jk3, R.id.user_ye_tv).equals("500.00")));
		String first = text(jk3, R.id.xk3_peroid_tv);
		assertTrue(text(jk3, R.id.countdown_time_tv).matches("\\d\\d:\\d\\d"));

		for (Object area : jk3.hezhiList) {
			drag(jk3.chip2View, (View) area, jk3.hezhiList);
		}
		jk3.chaseEt.setText("2");
		assertEquals("32", text(jk3, R.id.money_tv));
		assertEquals("64", text(jk3, R.id.total_money_tv));
		jk3.findViewById(R.id.xk3_bet_btn).performClick();
		assertTrue(AppHost.waitFor(() -> text(jk3, R.id.user_ye_tv).equals("436.00")));
		assertTrue(jk3.popupWindow.isShowing());
		jk3.popupWindow.dismiss();

		// The server's clock is moved to the issue's last seconds and the screen shown again.
		server.advanceClock((jk3.closeTime - jk3.currentTime) / 1000 - 3);
		controller.pause().resume();
		assertTrue(AppHost.waitFor(() -> jk3.closeTime - jk3.currentTime <= 3000));
		assertEquals(first, text(jk3, R.id.xk3_peroid_tv));
		server.advanceClock(125);
		while (Jk3Activity.periodState == 1001) {
			fire("DOWN_TIME_PEROID_JK3");
		}
		assertEquals(jk3.getString(R.string.jk3_kj_tip), text(jk3, R.id.xk3_peroid_fail_tv));
		while (Jk3Activity.periodState == 1002 && jk3.drawCountdown > 0) {
			fire("DOWN_TIME_PEROID_JK3");
		}
		assertTrue(AppHost.waitFor(() -> Jk3Activity.periodState == 1001 && !text(jk3, R.id.xk3_peroid_tv).equals(first)));

		jk3.findViewById(R.id.mybet_btn).performClick();
		assertTrue(AppHost.waitFor(() -> jk3.popupWindow.isShowing()));
		ListView bets = (ListView) jk3.popupWindow.getContentView().findViewById(R.id.jk3_mybet_list_lv);
		assertEquals(2, bets.getAdapter().getCount());
		String chased = AppHost.texts(bets.getAdapter().getView(0, null, bets));
		String won = AppHost.texts(bets.getAdapter().getView(1, null, bets));
		assertTrue(chased, chased.contains("32元") && chased.endsWith("已撤单\n"));
		assertTrue(won, won.startsWith("第" + first + "期 3B|3,2|18,2$HZ|4,2|5,2|") && won.contains("32元"));
		Matcher prize = Pattern.compile("奖金(\\d+)元").matcher(won);
		assertTrue(won, prize.find() && Arrays.asList(9, 10, 12, 16, 25, 40, 80, 240).contains(Integer.parseInt(prize.group(1))));
		Jk3Activity again = start(Jk3Activity.class);
		assertTrue(AppHost.waitFor(() -> text(again, R.id.user_ye_tv).equals((468 + Integer.parseInt(prize.group(1))) + ".00")));
	}

	/** Drags the chip onto a point of the area that no other area covers. */
	private static void drag(View chip, View area, List<?> areas) {
		int[] from = new int[2];
		chip.getLocationOnScreen(from);
		int[] to = new int[2];
		area.getLocationOnScreen(to);
		for (int y = to[1]; y < to[1] + area.getHeight(); y++) {
			if (!covered(area, areas, to[0] + area.getWidth() / 2, y)) {
				long now = SystemClock.uptimeMillis();
				chip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from[0] + 1, from[1] + 1, 0));
				chip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to[0] + area.getWidth() / 2, y, 0));
				chip.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to[0] + area.getWidth() / 2, y, 0));
				return;
			}
		}
		throw new AssertionError("area " + area.getTag() + " is covered");
	}

	private static boolean covered(View area, List<?> areas, int x, int y) {
		for (Object other : areas) {
			int[] at = new int[2];
			((View) other).getLocationOnScreen(at);
			if (other != area && x >= at[0] && x <= at[0] + ((View) other).getWidth() && y >= at[1] && y <= at[1] + ((View) other).getHeight()) {
				return true;
			}
		}
		return false;
	}

	/** The text of the n-th number cell of a row of the last draws. */
	private static String text(ViewGroup row, int n) {
		return ((TextView) row.findViewById(row.getResources().getIdentifier(String.format("tv_kp_kjhm%02d", n), "id", row.getContext().getPackageName()))).getText().toString();
	}
}
