/*
 * Opens the alarm settings screen for the tapped row of the alarm list, passing that row's id as
 * the alarm id extra.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.util.AppConstants;

final class AlarmClockItemClickListener implements AdapterView.OnItemClickListener {

	final AlarmClockActivity activity;

	AlarmClockItemClickListener(AlarmClockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		final Intent intent = new Intent(activity, AlarmSettingActivity.class);
		// The adapter id is a long; the int cast keeps only its low 32 bits.
		intent.putExtra(AppConstants.alarmIdExtra, (int)arg3);
		activity.startActivity(intent);
	}
}
