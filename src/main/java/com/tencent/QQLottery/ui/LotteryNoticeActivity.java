/*
 * Shows a list of lottery notices. The adapter starts empty and NoticeListTask is started on
 * create; the refresh button and item clicks go to their listener classes, and the back key goes
 * to the parent activity.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

import java.util.ArrayList;

public class LotteryNoticeActivity extends BaseActivity {
	private Button refreshButton;
	ListView noticeList;
	NoticeListAdapter noticeAdapter;
	LinearLayout noResponseLayout;
	LinearLayout loadingLayout;

	private AdapterView.OnItemClickListener itemClickListener = new NoticeItemClickListener(this);

    private View.OnClickListener refreshListener = new NoticeRefreshClickListener(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_notice_view);
        this.loadingLayout = ((LinearLayout) findViewById(R.id.ll_loadingprgress));
		this.noticeList = ((ListView)findViewById(R.id.lv_notice_list));
		this.noResponseLayout = ((LinearLayout)findViewById(R.id.ll_no_response));
		this.refreshButton = ((Button)findViewById(R.id.btn_refresh));
        this.refreshButton.setOnClickListener(this.refreshListener);
		// Begins with an empty list, so the list is attached and clickable before any data
		// arrives.
		this.noticeAdapter = new NoticeListAdapter(this, this, new ArrayList());
		this.noticeList.setAdapter(this.noticeAdapter);
		this.noticeList.setOnItemClickListener(this.itemClickListener);

		// Started only after the adapter and listeners are in place.
		new NoticeListTask(this,(byte)0).execute(new Void[0]);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The first back press goes to the hosting tab activity, so this screen must have a
		// parent; held repeats get default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
