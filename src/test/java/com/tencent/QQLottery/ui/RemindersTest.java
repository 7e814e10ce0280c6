/*
 * Drives the reminder screens with Robolectric as a user would, then checks three things: the
 * alarms held by the shadow AlarmManager, the stored AlarmSettings rows and the notifications
 * shown. Each setting screen is built from the intent that the list screen started, so every step
 * of the first test depends on the reminder saved by the step before it. The expected trigger
 * times are computed by nextAt and compared with what scheduled() reads back. The visit-reminder
 * test runs a local LotteryServer only while the splash screen starts, and then chains a started
 * service, a daily repeating alarm and starts of NotificationService.
 */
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
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.model.AlarmSettings;
import com.tencent.QQLottery.push.NotificationReceiver;
import com.tencent.QQLottery.service.NotificationService;
import com.tencent.QQLottery.service.RemindMeService;
import com.tencent.QQLottery.util.LotteryUtil;

import java.util.Calendar;
import java.util.List;

import lotteryserver.LotteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The draw reminders (list, setting, the alarm and its notification) and the visit reminder. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

	/**
	 * Reads the alarms pending in the application's shadow AlarmManager at the moment of the call,
	 * so each assertion sees the state left by the last submit.
	 */
	private static List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Application.ALARM_SERVICE)).getScheduledAlarms();
	}

	/** The reminders' list as the settings screen opens it. */
	private static ListView reminderList() {
		// A fresh list activity is built on each call, so its adapter reflects the reminders
		// stored at that moment.
		Activity list = Robolectric.buildActivity(AlarmClockActivity.class).setup().get();
		return (ListView) list.findViewById(R.id.lv_alarms_list);
	}

	/** Opens the setting screen of the list's first reminder. */
	private static AlarmSettingActivity openFirst() {
		ListView list = reminderList();
		// The click passes the adapter's own view for position 0, so the list's item-click
		// listener runs as it would for a tap. Robolectric does not launch the started activity,
		// so the setting screen is built from the captured intent.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
		Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		return Robolectric.buildActivity(AlarmSettingActivity.class, intent).setup().get();
	}

	/** Picks the time in the time picker that is showing, as a user does. */
	private static void pickTime(int hour, int minute) {
		// The latest dialog is cast without a check, so this only works while a time picker is the
		// dialog on top.
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		// Clicking the positive button is what delivers the time to the dialog's set listener;
		// updateTime alone only moves the picker.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Clicks the preference at position on the setting screen. */
	private static void clickPreference(AlarmSettingActivity setting, int position) {
		ListView prefs = setting.getListView();
		// The position doubles as the item id, which a plain preference list accepts.
		prefs.performItemClick(prefs.getAdapter().getView(position, null, prefs), position, position);
	}

	/**
	 * Gives the next wall-clock instant at hour:minute with seconds and milliseconds zeroed: today
	 * if that instant is still ahead, otherwise the same time tomorrow. At 21:00, nextAt(20, 30)
	 * is tomorrow at 20:30; at 19:00 it is today at 20:30. An instant equal to now counts as past.
	 */
	private static long nextAt(int hour, int minute) {
		Calendar at = Calendar.getInstance();
		at.set(Calendar.HOUR_OF_DAY, hour);
		at.set(Calendar.MINUTE, minute);
		at.set(Calendar.SECOND, 0);
		at.set(Calendar.MILLISECOND, 0);
		if (at.getTimeInMillis() <= System.currentTimeMillis()) {
			at.add(Calendar.DAY_OF_YEAR, 1);
		}
		return at.getTimeInMillis();
	}

	@Test
	public void aReminderIsAddedChangedSwitchedOffAndDeleted() {
		Activity list = Robolectric.buildActivity(AlarmClockActivity.class).setup().get();
		// With no reminders stored, the list view is hidden.
		assertEquals(View.GONE, list.findViewById(R.id.lv_alarms_list).getVisibility());
		list.findViewById(R.id.ll_add_alarm).performClick();
		AlarmSettingActivity add = Robolectric.buildActivity(AlarmSettingActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// The add screen shows its time picker on creation, so the time is picked without clicking
		// a preference first.
		pickTime(20, 30);
		add.findViewById(R.id.btn_alarm_submit).performClick();
		assertTrue(add.isFinishing());
		assertEquals(1, scheduled().size());
		assertEquals(nextAt(20, 30), scheduled().get(0).triggerAtTime);

		// The assertions below read the row's texts as lines, with the 12-hour time first and the
		// repeat text last, which stays at its no-repeat value when no days are ticked.
		ListView rows = reminderList();
		assertEquals(1, rows.getAdapter().getCount());
		String row = AppHost.texts(rows.getAdapter().getView(0, null, rows));
		assertTrue(row, row.startsWith("8:30 PM\n") && row.endsWith("\n从不\n"));

		// A new time moves the alarm.
		AlarmSettingActivity change = openFirst();
		// Position 1 of the setting screen opens the time picker. Elsewhere in these tests,
		// position 0 switches the reminder on or off and position 2 opens the repeat days.
		clickPreference(change, 1);
		pickTime(7, 5);
		change.findViewById(R.id.btn_alarm_submit).performClick();
		// Still one alarm: changing the time replaces the reminder's alarm rather than adding a
		// second one.
		assertEquals(1, scheduled().size());
		assertEquals(nextAt(7, 5), scheduled().get(0).triggerAtTime);

		// Switched off, it stays in the list and its alarm is gone.
		AlarmSettingActivity off = openFirst();
		clickPreference(off, 0);
		off.findViewById(R.id.btn_alarm_submit).performClick();
		assertEquals(0, scheduled().size());
		// Reads the reminder back by the id the setting screen holds, to show that switching off
		// keeps the row and its time.
		AlarmSettings saved = LotteryUtil.queryAlarm(off.getContentResolver(), off.alarmId);
		assertFalse(saved.enabled);
		assertEquals(7, saved.hour);

		AlarmSettingActivity delete = openFirst();
		delete.findViewById(R.id.btn_alarm_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits for the screen to finish rather than checking at once, because deletion follows
		// the confirmation click.
		assertTrue(AppHost.waitFor(() -> delete.isFinishing()));
		// queryAlarm gives null once the row is gone.
		assertNull(LotteryUtil.queryAlarm(delete.getContentResolver(), delete.alarmId));
		assertEquals(0, reminderList().getAdapter().getCount());
	}

	@Test
	public void daysTickedInTheRepeatDialogAndCancelledAreNotKept() {
		Activity list = Robolectric.buildActivity(AlarmClockActivity.class).setup().get();
		list.findViewById(R.id.ll_add_alarm).performClick();
		AlarmSettingActivity add = Robolectric.buildActivity(AlarmSettingActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		pickTime(20, 30);
		clickPreference(add, 2);
		AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView rows = days.getListView();
		// Ticks the first day in the repeat dialog; the negative button then discards the tick, so
		// the saved row keeps the no-repeat text.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		days.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		add.findViewById(R.id.btn_alarm_submit).performClick();

		ListView alarms = reminderList();
		String row = AppHost.texts(alarms.getAdapter().getView(0, null, alarms));
		assertTrue(row, row.endsWith("\n从不\n"));
	}

	@Test
	public void theAlarmShowsItsNotificationWhoseTapOpensTheApp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The reminder is built in code, with no time picked. The alarm is read back right after
		// insertAlarm, so the insert alone must schedule it.
		AlarmSettings reminder = new AlarmSettings();
		reminder.enabled = true;
		reminder.message = "双色球今晚开奖";
		LotteryUtil.insertAlarm(app, reminder);
		ShadowAlarmManager.ScheduledAlarm alarm = scheduled().get(0);

		// Sending the PendingIntent does what the alarm would do when it fires.
		alarm.operation.send();
		AppHost.waitFor(() -> !shadowOf(notifications()).getAllNotifications().isEmpty(), 3000);
		// The notification is looked up by the reminder's id, which must be set by the time
		// insertAlarm returns.
		Notification shown = shadowOf(notifications()).getNotification(reminder.id);
		assertNotNull(shown);
		assertEquals("购彩提醒", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("双色球今晚开奖", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue(shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).isVibrating());

		// Tapping the notification opens the splash screen.
		shown.contentIntent.send();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(InitActivity.class.getName(), opened.getComponent().getClassName());
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Application.NOTIFICATION_SERVICE);
	}

	@Test
	public void theVisitReminderShowsOnEveryEighthStartOfItsService() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The server runs only while the splash screen starts its next screen; the service the
		// splash starts is read once the server has stopped.
		LotteryServer server = AppHost.startServer();
		try {
			Activity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
			AppHost.waitFor(() -> shadowOf(splash).getNextStartedActivity() != null);
		} finally {
			server.stop();
		}
		// The started RemindMeService intent is kept in remind and used again later to create that
		// service.
		Intent remind = shadowOf(app).getNextStartedService();
		assertEquals(RemindMeService.class.getName(), remind.getComponent().getClassName());
		// After a restart the boot receiver starts it too.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		AppHost.waitFor(() -> shadowOf(app).peekNextStartedService() != null, 2000);
		assertEquals(RemindMeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// Starting the service schedules the daily alarm, which may take time, hence the wait of
		// up to three seconds.
		Robolectric.buildService(RemindMeService.class, remind).create().startCommand(0, 1);
		assertTrue(AppHost.waitFor(() -> !scheduled().isEmpty(), 3000));
		ShadowAlarmManager.ScheduledAlarm daily = scheduled().get(0);
		assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);
		// The trigger time is cut to whole seconds before it is compared with 09:00.
		assertEquals(nextAt(9, 0), daily.triggerAtTime / 1000 * 1000);
		// Firing the daily alarm starts NotificationService, and its intent is reused for every
		// start below.
		daily.operation.send();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());

		// Seven starts count the days; opening the hall counts from nought again.
		for (int i = 0; i < 7; i++) {
			Robolectric.buildService(NotificationService.class, start).create().startCommand(0, i);
		}
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
		// Building the hall screen resets the count, so the next seven starts still show nothing;
		// only the following start shows the reminder.
		Robolectric.buildActivity(LotteryCaiZhongActivity.class).setup();
		for (int i = 0; i < 7; i++) {
			Robolectric.buildService(NotificationService.class, start).create().startCommand(0, i);
		}
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
		Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 8);
		// The visit reminder uses notification id 0, and its tap opens the main screen.
		Notification shown = shadowOf(notifications()).getNotification(0);
		assertEquals("您已有7天未登录了，马上来一注试试运气吧", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(LotteryMainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

		// The push receiver accepts its broadcast and does nothing with it.
		app.sendBroadcast(new Intent(app, NotificationReceiver.class));
		// The condition never holds, so this is a plain wait of 500 ms for the broadcast to be
		// handled.
		AppHost.waitFor(() -> false, 500);
		assertNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf(app).getNextStartedActivity());
		// Still just the one notification from before: the receiver showed none.
		assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
	}
}
