/*
 * Copies an edited preference value into that preference's summary and accepts the change. It
 * forwards the change to the owning AlarmSettingActivity only when the new string is non-null and
 * differs from the text of the activity's labelPref.
 */
package com.tencent.QQLottery.ui;

import android.preference.Preference;

final class AlarmPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final AlarmSettingActivity activity;

    AlarmPreferenceChangeListener(AlarmSettingActivity alarmSettingActivity) {
        this.activity = alarmSettingActivity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        String stringValue = (String)newValue;
        preference.setSummary(stringValue);
        if (stringValue != null && !stringValue.equals(this.activity.labelPref.getText())) {
            return this.activity.onPreferenceChange(preference, newValue);
        }
        return true;
    }
}
