/*
 * Feeds alarm rows from a Cursor into a list. newView inflates an empty alarm_item_view, and
 * CursorAdapter then calls bindView to fill it from the current cursor row. The formatting is done
 * by LotteryUtil and AlarmSettings, with the owning AlarmClockActivity as context.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AlarmSettings;
import com.tencent.QQLottery.util.LotteryUtil;

final class AlarmClockAdapter extends CursorAdapter {
    final AlarmClockActivity activity;

    public AlarmClockAdapter(AlarmClockActivity alarmClockActivity, Context context, Cursor cursor) {
        super(context, cursor);
        activity = alarmClockActivity;
    }

    public final void bindView(View view, Context context, Cursor cursor) {
        // AlarmSettings reads whatever row the cursor is on, and CursorAdapter moves the cursor to
        // the row's position before each bindView call.
        AlarmSettings alarmSettings = new AlarmSettings(cursor);
        TextView timeText = (TextView) view.findViewById(R.id.tv_time_display);
        TextView labelText = (TextView) view.findViewById(R.id.tv_label);
        TextView daysText = (TextView) view.findViewById(R.id.tv_days_of_week);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_alarm_bar);
        // Both branches set an image, so a recycled row never keeps the previous alarm's icon.
        if (alarmSettings.enabled) {
            imageView.setImageResource(R.drawable.clock_on);
        } else {
            imageView.setImageResource(R.drawable.clock_off);
        }
        timeText.setText(LotteryUtil.formatAlarmTime(activity, alarmSettings.hour, alarmSettings.minute, alarmSettings.daysOfWeek));
        labelText.setText(alarmSettings.message);
        daysText.setText(AlarmSettings.describeDays(activity, alarmSettings.daysOfWeek));
    }

    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // With attachToRoot false, the parent's layout params apply, but the list attaches the row
        // itself.
        return activity.inflater.inflate(R.layout.alarm_item_view, viewGroup, false);
    }
}
