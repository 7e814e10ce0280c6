/*
 * Posts a notification when the alarm-alert broadcast arrives. It loads the alarm named by the
 * intent's id extra, then builds a notification whose tap opens InitActivity as a launcher start.
 * Sound and vibration follow the alarm's flags. It then passes the alarm back to
 * LotteryUtil.updateAlarm.
 */
package com.tencent.QQLottery.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AlarmSettings;
import com.tencent.QQLottery.ui.InitActivity;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

/**
 * Shows a notification for a fired alarm and updates the stored alarm.
 */
public class CallAlarmReceiver extends BroadcastReceiver {
	
	/**
	 * Holds the alarm loaded by the latest onReceive; each broadcast replaces it.
	 */
	protected AlarmSettings alarmData;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Constants.alarmAlertAction.equals(intent.getAction())) {
			// A missing id extra gives -1, and that value is passed to queryAlarm unchanged.
			int alarmId = intent.getIntExtra(Constants.alarmIdInSend, -1);
			alarmData = LotteryUtil.queryAlarm(context.getContentResolver(), alarmId);
			String tickerText = LotteryUtil.getStringRes(R.string.alarm_title, context);
			NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			
			int iconRes = R.drawable.icon_notify;
			Notification notification = new Notification(iconRes, tickerText, 0L);
			Intent onClickIntent = new Intent(context, InitActivity.class);
			onClickIntent.setAction(Intent.ACTION_MAIN);
			onClickIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			onClickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			onClickIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			
			// Using the alarm id as the request code gives each alarm its own PendingIntent rather
			// than one shared by all alarms.
			PendingIntent pi = PendingIntent.getActivity(context, alarmData.id, onClickIntent, 0);
			notification.setLatestEventInfo(context, tickerText, alarmData.message, pi);
			
			// Auto-cancel removes the notification once the user taps it.
			notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
	
			if(!alarmData.silent){ 
				notification.defaults = notification.defaults | Notification.DEFAULT_SOUND;
			}
			if(alarmData.vibrate){
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				// Vibrates once for 300 ms from here; this is not done through notification
				// defaults.
				vibrator.vibrate(300);
			}
			// Notifying under the alarm id means a second firing of the same alarm replaces its
			// earlier notification rather than adding another.
			nm.notify(alarmData.id, notification);
			
			LotteryUtil.updateAlarm(context, alarmData);
		}
	}
}
