/*
 * Lists stored alarms from the alarm content provider, sorted by time of day. Tapping a row, or
 * the add area, goes to the listeners. The activity owns the query cursor, which it closes on
 * destroy.
 */
package com.tencent.QQLottery.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AlarmContract;
import com.tencent.QQLottery.ui.base.BaseActivity;

public class AlarmClockActivity extends BaseActivity {
	
    private TextView titleView; 
	private ListView alarmListView;
	private LinearLayout addAlarmLayout;
	LayoutInflater inflater;
	private Cursor alarmCursor;
	
	/**
	 * Package-visible fields so the listeners, which are given this activity, can work with it.
	 */
	View.OnClickListener addAlarmClickListener = new AlarmAddClickListener(this);
	AdapterView.OnItemClickListener itemClickListener = new AlarmItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_list_view); 
		
		alarmListView = (ListView) findViewById(R.id.lv_alarms_list);
		
		addAlarmLayout = (LinearLayout) findViewById(R.id.ll_add_alarm);
		addAlarmLayout.setOnClickListener(addAlarmClickListener);
		
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(R.string.alarm_title);
		inflater = LayoutInflater.from(this); 
		
		// Rows are sorted by hour, then minutes, so 07:30 comes before 08:05 and 08:05 before
		// 08:40.
		alarmCursor = getContentResolver().query(AlarmContract.CONTENT_URI, AlarmContract.projection, null, null, "hour, minutes ASC"); 
		AlarmClockAdapter adapter = new AlarmClockAdapter(this, this, alarmCursor); 
		alarmListView.setAdapter(adapter);
		alarmListView.setOnItemClickListener(itemClickListener); 
	}

	@Override
	protected void onDestroy() { 
		super.onDestroy();
		// The cursor was opened in onCreate and is owned here; closing it after super.onDestroy
		// frees it once the list is gone.
		alarmCursor.close(); 
	}

	@Override
	protected void onResume() { 
		super.onResume();
		// The count comes from the cursor opened in onCreate, and an empty result hides the list
		// entirely.
		if(alarmCursor.getCount() == 0){ 
			alarmListView.setVisibility(View.GONE); 
		}else{ 
			alarmListView.setVisibility(View.VISIBLE); 
		} 
	}

}
