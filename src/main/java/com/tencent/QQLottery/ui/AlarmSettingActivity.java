/*
 * Edits one alarm through a preference screen. onCreate reads the alarm id extra: -1 starts a new
 * alarm with a label chosen from the current time and opens the time picker at once, while any
 * other id loads the stored alarm or finishes if it is missing. Time, label, enable, ringtone,
 * vibrate and repeat-day preferences feed saveAlarm, which inserts or updates through LotteryUtil.
 * Shared state such as hour, minute, alarmId, repeatDays and repeatChanged is package-visible so
 * the click and preference listeners built with this activity can read and change it.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AlarmSettings;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.AlarmPreference;
import com.tencent.QQLottery.view.RepeatPreference;

import java.util.Calendar;

public class AlarmSettingActivity extends PreferenceActivity implements TimePickerDialog.OnTimeSetListener,Preference.OnPreferenceChangeListener { 
	
	/**
	 * -1 marks an alarm that has not been stored yet; saveAlarm replaces it with the id of the
	 * inserted alarm.
	 */
	int alarmId;
	/**
	 * When true, loadAlarm restores the repeatDays snapshot instead of the loaded alarm's days.
	 */
	boolean repeatChanged;
	
	private Preference timePref;
	private Calendar calendar;
	EditTextPreference labelPref;
	CheckBoxPreference enabledPref;
	AlarmPreference alarmPref; 
	RepeatPreference repeatPref;
	CheckBoxPreference vibratePref;
	private TextView titleView; 
	/** 提交按钮 **/
	private Button submitButton;
	/** 还原按钮 **/
	Button revertButton; 
	/** 删除按钮 **/
	private Button deleteButton; 
	
	AlarmSettings alarm;
	private String label;
	int hour;
	int minute;
	/**
	 * Snapshot of the seven repeat-day values taken in onCreate before the first loadAlarm.
	 */
	private int[] repeatDays = new int[7]; 
	
	View.OnClickListener buttonClickListener = new AlarmSettingClickListener(this);
	/**
	 * Static, so every instance of this activity posts summary updates through the same Handler.
	 */
	private static final Handler handler = new Handler();
	
	/**
	 * save the alarm shown in this view, adding it when it is new
	 */
	final long saveAlarm(){
		// Builds a new AlarmSettings from the current preference values; hour and minute come from
		// the fields that the time picker sets.
		AlarmSettings out = new AlarmSettings();
		out.id = alarmId;
		out.enabled = enabledPref.isChecked();
		out.hour = hour;
		out.minute = minute;
		out.daysOfWeek = repeatPref.getSelectedDays();
		out.vibrate = vibratePref.isChecked();
		out.message = labelPref.getText();
		out.alertUri = alarmPref.getRingtoneUri();
		// A new alarm is inserted, and alarmId then takes out.id, so a second save updates the
		// alarm once the id is no longer -1.
		if(out.id == -1){
			LotteryUtil.insertAlarm(this, out);
			alarmId = out.id;
		}else{
			LotteryUtil.updateAlarm(this, out);
		}
		return 0L;
	}
	
	private void updateTimeSummary(){ 
		// The summary combines the chosen time with the selected repeat days, so it is refreshed
		// after either one changes.
		timePref.setSummary(LotteryUtil.formatAlarmTime(this, hour, minute, repeatPref.getSelectedDays())); 
	}
	
	/**
	 * copy alarm data into this view
	 */
	final void loadAlarm(AlarmSettings in){ 
		alarmId = in.id;
		enabledPref.setChecked(in.enabled);
		// The label comes from the label field, not from in. In onCreate this call runs before
		// label is set, and onCreate then sets the text itself.
		labelPref.setText(label);
		labelPref.setSummary(label); 
		hour = in.hour;
		minute = in.minute;
		// When repeatChanged is set, a fresh copy of the snapshot is passed, so the preference
		// never holds the repeatDays array itself.
		if(repeatChanged){ 
			int[] temp = new int[7];
			copyRepeat(temp, repeatDays);
			repeatPref.setSelectedDays(temp); 
		}else{ 
			repeatPref.setSelectedDays(in.daysOfWeek);
		}
		vibratePref.setChecked(in.vibrate);
		alarmPref.setRingtoneUri(in.alertUri);
		updateTimeSummary();
	}
	
	private void copyRepeat(int[] move, int[] copy){
		// Copies only a seven-element source; any other length leaves the target as it was. The
		// target must hold at least seven entries.
		if(copy.length == 7){
			for(int i = 0; i < repeatDays.length; i++){ 
				move[i] = copy[i]; 
			} 
		}
	}
	
	private void showTimePicker(){
		// Opens at the current hour and minute fields and follows the system's 24-hour setting;
		// choosing OK calls onTimeSet on this activity.
		TimePickerDialog timePicker = new TimePickerDialog(this, this, hour, minute, DateFormat.is24HourFormat(this));
		timePicker.setButton(DialogInterface.BUTTON_POSITIVE,  getString(android.R.string.ok), timePicker); 
		timePicker.show(); 
	}
	
	/**
	 * ask before deleting the alarm
	 */
	final void showDeleteDialog(){
		// Deletion runs only through AlarmDeleteClickListener on OK; Cancel just closes the
		// dialog.
		new AlertDialog.Builder(this)
				.setTitle(LotteryUtil.getStringRes(R.string.alarm_delete_title, this))
				.setMessage(LotteryUtil.getStringRes(R.string.alarm_delete_massage, this))
				.setPositiveButton(android.R.string.ok, new AlarmDeleteClickListener(this))
				.setNegativeButton(android.R.string.cancel, null).show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.alarm_set_view); 
		addPreferencesFromResource(R.xml.alarm_prefs);
		
		// The fields start at the current time, so a new alarm's picker opens at the present hour
		// and minute.
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		hour = calendar.get(Calendar.HOUR_OF_DAY);
		minute = calendar.get(Calendar.MINUTE);  
		
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(R.string.alarm_setting_title);

		labelPref = (EditTextPreference) findPreference("label"); 
		labelPref.setOnPreferenceChangeListener(new AlarmPreferenceChangeListener(this)); 
		labelPref.setOnPreferenceClickListener(new AlarmPreferenceClickListener(this));
		enabledPref = (CheckBoxPreference) findPreference("enabled");
		enabledPref.setOnPreferenceChangeListener(this);
		timePref = findPreference("time");
		alarmPref = (AlarmPreference) findPreference("alarm");
		alarmPref.setOnPreferenceChangeListener(this);
		vibratePref = (CheckBoxPreference) findPreference("vibrate");
		vibratePref.setOnPreferenceChangeListener(this);
		repeatPref = (RepeatPreference) findPreference("setRepeat");
		repeatPref.setOnPreferenceChangeListener(this);
		
		/** submit button **/
		submitButton = (Button) findViewById(R.id.btn_alarm_submit);
		/** revert button **/
		revertButton = (Button) findViewById(R.id.btn_alarm_revert);
		/** delete button **/
		deleteButton = (Button) findViewById(R.id.btn_alarm_delete);
		/** set button click events **/
		submitButton.setOnClickListener(buttonClickListener);
	    // Revert stays disabled until onTimeSet enables it.
	    revertButton.setEnabled(false);	
	    revertButton.setOnClickListener(buttonClickListener);
	    
	    /**
	     * get alarm data 
	     */
	    Intent intent = getIntent();
	    alarmId = intent.getIntExtra(Constants.alarmIdExtra, -1);
	    AlarmSettings tempAlarm;
	    if(alarmId == -1){
	    	tempAlarm = new AlarmSettings();
	    }else{
	    	tempAlarm = LotteryUtil.queryAlarm(getContentResolver(), alarmId);
	    	// A stored id that no longer resolves ends the screen before any preference is filled
	    	// in.
	    	if(tempAlarm == null){
	    		finish();
	    		return;
	    	}
	    }
	    alarm = tempAlarm;
	    // The snapshot is taken before loadAlarm. With repeatChanged false, this first load uses
	    // the alarm's own days.
	    copyRepeat(repeatDays, tempAlarm.daysOfWeek);
		repeatChanged = false;
		loadAlarm(alarm);
		
		/** set alarm label **/
		if(alarmId == -1){
			final int DEFAULT_EVENT_NUMBER0 = 7;
		    final int DEFAULT_EVENT_NUMBER1 = 9;
		    Calendar cal = Calendar.getInstance();
		    
		    // These locals hide the hour and minute fields. They only choose the default label and
		    // do not change the alarm time.
		    int hour = cal.get(Calendar.HOUR_OF_DAY);
		    int minute = cal
		            .get(Calendar.MINUTE);
		    // Default-label windows by current time: 7:00–8:59, 12:00–13:59, hour 18 or
		    // 19:01–19:39, hour 23 or 22:01–22:29, else the generic label. At 19:20 the 18–19
		    // label is chosen; at 19:40 the generic one.
		    if (hour >= DEFAULT_EVENT_NUMBER0 && hour < DEFAULT_EVENT_NUMBER1) {
		        label = LotteryUtil.getStringRes(R.string.alarm_lable_time7to9, this);
		    } else {
		        final int NOON_EVENT_NUMBER0 = 12;
		        final int NOON_EVENT_NUMBER1 = 14;
		        if (hour >= NOON_EVENT_NUMBER0 && hour < NOON_EVENT_NUMBER1) {
		            label = LotteryUtil.getStringRes(R.string.alarm_lable_time12to14, this);
		        } else {
		            final int AFTER_NOON_EVENT_NUMBER0 = 18;
		            final int AFTER_NOON_EVENT_NUMBER1 = 40;

		            if (hour == AFTER_NOON_EVENT_NUMBER0
		                    || (hour == (AFTER_NOON_EVENT_NUMBER0 + 1)
		                            && minute > 0 && minute < AFTER_NOON_EVENT_NUMBER1)) {
		                label = LotteryUtil
		                        .getStringRes(R.string.alarm_lable_time18to19,
		                                this);
		            } else {
		                final int EVNING_ENVENT_NUMBER0 = 23;
		                final int EVNING_ENVENT_NUMBER1 = 30;
		                if ((hour >= EVNING_ENVENT_NUMBER0 && hour < EVNING_ENVENT_NUMBER0 + 1)
		                        || (hour == EVNING_ENVENT_NUMBER0 - 1 && minute > 0 && minute < EVNING_ENVENT_NUMBER1)) {
		                    label = LotteryUtil.getStringRes(
		                            R.string.alarm_lable_time22to24, this);
		                } else {
		                	label = LotteryUtil
		                            .getStringRes(R.string.alarm_lable_default, this);
		                }
		            }
		        }
		    }
			// A new alarm opens the time picker at once. Delete stays off and is greyed, because
			// nothing is stored yet.
			showTimePicker();
			deleteButton.setEnabled(false);
			deleteButton.setTextColor(Color.GRAY);
		}else{
			label = alarm.message;
			deleteButton.setOnClickListener(buttonClickListener); 
		}
		// Runs for both new and loaded alarms, setting the label that loadAlarm could not set.
		labelPref.setText(label);
		labelPref.setSummary(label); 
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) { 
		// Asynchronously update the summary of the preference with the pending
		// value. Synchronously, the preference has the old summary.
		handler.post(new AlarmPreferenceUpdater(this, preference));
		return true;
	}

	@Override
	public boolean onPreferenceTreeClick(
			final PreferenceScreen preferenceScreen, final Preference preference) {
		// Only the time preference is handled here; all clicks still go to super so the other
		// preferences open normally.
		if (preference == timePref) {
			showTimePicker(); 
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int min) {
		hour = hourOfDay;
		minute = min; 
		updateTimeSummary(); 
		// Setting a time switches the alarm on and enables revert with black text to show an
		// unsaved change.
		enabledPref.setChecked(true); 
	    revertButton.setEnabled(true);  
	    revertButton.setTextColor(Color.BLACK); 
	}
}
