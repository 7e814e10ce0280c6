/*
 * Moves the cursor of the label preference's edit box to the end of its current text each time
 * this listener receives a preference click.
 */
package com.tencent.QQLottery.ui;

import android.preference.Preference;

final class AlarmSettingCursorListener
    implements Preference.OnPreferenceClickListener
{

    final AlarmSettingActivity activity;

    AlarmSettingCursorListener(AlarmSettingActivity alarmsettingactivity)
    {
        activity = alarmsettingactivity;
    }

    public final boolean onPreferenceClick(Preference preference)
    {
        activity.labelPref.getEditText().setSelection(activity.labelPref.getText().length());
        return true;
    }
}
