/*
 * Handles a tap on a row of the alarm clock list by starting AlarmSettingActivity for that row.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.util.Constants;

final class AlarmItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmClockActivity activity;

    AlarmItemClickListener(AlarmClockActivity activity2) {
        this.activity = activity2;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, AlarmSettingActivity.class);
        // The adapter's long row id is narrowed to int for the extra, so an id outside the int
        // range would wrap.
        intent.putExtra(Constants.alarmIdExtra, (int) id);
        this.activity.startActivity(intent);
    }
}
