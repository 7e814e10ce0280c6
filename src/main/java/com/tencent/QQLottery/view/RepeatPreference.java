/*
 * Weekday multi-choice preference holding a seven-slot day array ordered Monday to Sunday.
 * selectedDays is the committed choice and pendingDays the working copy. onPrepareDialogBuilder
 * copies selected to pending. A positive close copies pending back, refreshes the summary and
 * notifies the change listener.
 */
package com.tencent.QQLottery.view;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import java.text.DateFormatSymbols;

public class RepeatPreference extends ListPreference {

    private int[] selectedDays = new int[7];
    int[] pendingDays = new int[7];

    public RepeatPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        DateFormatSymbols dfs = new DateFormatSymbols();
        // getWeekdays is indexed from 1 with Sunday at 1, so indexes 2..7 followed by 1 put Monday
        // first.
        String weekdays[] = dfs.getWeekdays();
        // 周一到周日
        String entries[] = {
            weekdays[2], weekdays[3], weekdays[4], weekdays[5], weekdays[6], weekdays[7], weekdays[1]
        };
        setEntries(entries);
        setEntryValues(entries);
    }

    public final void setSelectedDays(int days[]) {
        // The caller's array itself is kept, not a copy, so the caller's later changes alter the
        // selection; pendingDays gets a clone.
        selectedDays = days;
        pendingDays = days.clone();
        setSummary(com.tencent.QQLottery.model.AlarmSettings.describeDays(getContext(), days));
    }

    public final int[] getSelectedDays() {
        return selectedDays;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Copies element by element into the existing array, so an array returned earlier by
            // getSelectedDays sees the new days.
            for (int i = 0; i < 7; i++)
                selectedDays[i] = pendingDays[i];

            setSummary(com.tencent.QQLottery.model.AlarmSettings.describeDays(getContext(), selectedDays));
            callChangeListener(selectedDays);
        }
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // A fresh clone each time the dialog opens drops edits left over from a cancelled dialog.
        pendingDays = selectedDays.clone();
        builder.setMultiChoiceItems(getEntries(), com.tencent.QQLottery.model.AlarmSettings.toBooleanArray(selectedDays), new RepeatPreferenceMultiChoiceListener(this));
    }
}
