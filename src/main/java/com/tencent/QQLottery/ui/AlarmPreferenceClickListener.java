/*
 * When labelPref is clicked, this moves the cursor of its edit box to the end of its saved text;
 * returning true marks the click as handled.
 */
package com.tencent.QQLottery.ui;

import android.preference.Preference;

final class AlarmPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final AlarmSettingActivity activity;

    AlarmPreferenceClickListener(AlarmSettingActivity alarmsettingactivity) {
        activity = alarmsettingactivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        activity.labelPref.getEditText().setSelection(activity.labelPref.getText().length());
        return true;
    }
}
