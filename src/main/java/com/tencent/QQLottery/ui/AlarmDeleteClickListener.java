/*
 * Handles the confirming click of the alarm delete dialog. It deletes the alarm row the settings
 * screen is editing, first cancelling the scheduled alarm if the activity's copy is enabled, and
 * then closes the screen.
 */
package com.tencent.QQLottery.ui;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;

import com.tencent.QQLottery.model.AlarmContract;
import com.tencent.QQLottery.util.LotteryUtil;

final class AlarmDeleteClickListener implements android.content.DialogInterface.OnClickListener {
	final AlarmSettingActivity activity;

    AlarmDeleteClickListener(AlarmSettingActivity alarmsettingactivity) {
        super();
        activity = alarmsettingactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Context context = activity;
        int j = activity.alarmId;
        boolean flag = activity.alarm.enabled;
        // An id of -1 skips both the cancel and the delete, but the screen still closes.
        if (j != -1) {
            ContentResolver contentResolver = context.getContentResolver();
            if (flag){
                // The stored alarm is read back by id so that the cancel works from the stored row
                // rather than from the activity's copy.
                LotteryUtil.cancelAlarm(context, LotteryUtil.queryAlarm(contentResolver, j));
            }
            contentResolver.delete(ContentUris.withAppendedId(AlarmContract.CONTENT_URI, j), "", null);
        }
        activity.finish();
    }
}
