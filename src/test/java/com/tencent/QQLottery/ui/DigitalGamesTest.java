package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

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
		AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains("期"));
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
	 * screen's listener, and lets what the shake starts run.
	 */
	private static void shake(Activity screen) throws InterruptedException {
		SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		Thread.sleep(1100);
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
		buy.findViewById(R.id.btn_confirm_buy).performClick();
		AppHost.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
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
		return ((android.view.ViewGroup) buy.findViewById(R.id.ll_dlt_buy)).getChildCount();
	}

	@Test
	public void ssqBuyGoesOnAfterTheLoginScreen() throws Exception {
		Activity choose = fromHall(0);
		tap(choose, R.id.ll_redballs, "cb_red1", "cb_red5", "cb_red9", "cb_red12", "cb_red20", "cb_red28", "cb_red33");
		tap(choose, R.id.ll_blueballs, "cb_blue16");
		assertEquals("7/14", chosen(choose));
		shake(choose);
		assertEquals("1/2", chosen(choose));
		Activity buy = add(choose);
		assertEquals(1, rows(buy));
		shake(buy);
		assertEquals(2, rows(buy));
		assertEquals("2/4", total(buy));
		view(buy, "ll_del_dtl_buy_row").performClick();
		assertEquals(1, rows(buy));
		times(buy, 2, 3);
		assertEquals("1/12", total(buy));

		Intent login = confirm(buy);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((EditText) loginScreen.findViewById(R.id.act_login_name)).setText("10001");
		((EditText) loginScreen.findViewById(R.id.et_login_pwd)).setText("test123");
		loginScreen.findViewById(R.id.btn_login).performClick();
		assertTrue(AppHost.waitFor(() -> loginScreen.isFinishing()));
		shadowOf(buy).receiveResult(login, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
		assertTrue(AppHost.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null));
		assertPaid(shadowOf(buy).getNextStartedActivity(), "共 1 注 ，投 2 倍，计 12 元");
		assertEquals("488.00", balance());
	}
}
