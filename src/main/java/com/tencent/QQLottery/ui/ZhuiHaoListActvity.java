/*
 * Lists zhuihao records page by page, either for all loty names (listType 0) or for
 * KUAIPIN_FOR_LIST (listType 1), chosen from a popup shown under the title. onResume resets to
 * page 1, clears the adapter and loads the current type. The same choice of loader is made after
 * auto-login and after request 1002 returns RESULT_OK. Both loaders send the current page through
 * ZhuiHaoListTask.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhuiHaoListActvity extends MyBaseActivity {

	ZhuiHaoListAdapter adapter;
	int totalPage;
	/**
	 * 1-based page number sent with each request; onResume sets it back to 1.
	 */
	int page = 1;
	
	
	ListView listView;
	View footerView;
	LinearLayout loadingLayout;
	LinearLayout noResponseLayout;
	boolean hasMore = true;
	TextView noListTips;
	private Button refreshButton;
	
	private static final String KUAIPIN_FOR_LIST = "KuaipinAll";
	int listType = 0; //0 代表全部彩种   ，1代表快频

	

	// layout 对象
	TextView titleView;
	PopupWindow popupWindow; 
	Button szButton;
	Button kpButton;

	private AdapterView.OnItemClickListener itemClickListener = new ZhuiHaoListItemClickListener(this);
	private View.OnClickListener clickListener = new ZhuiHaoListRefreshClickListener(this);
	
	private AbsListView.OnScrollListener scrollListener = new ZhuiHaoListScrollListener(this);

	// 金额（"金"与"元"之间的部分）标红
	static SpannableStringBuilder highlightAmount(ZhuiHaoListActvity listActivity, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(text);
		// Example: for "金20元", start is 1 and end is 3, so only "20" is coloured. Without 金, or
		// with 元 first in the text, no span is set.
		int start = text.indexOf("\u91d1") + 1;
		int end = text.indexOf("\u5143");
		if (start > 0 && end > 0) {
			builder.setSpan(new ForegroundColorSpan(listActivity.activity.getResources().getColor(R.color.jc_red)),
					start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}
	
	final void loadAllList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", "getZhuihaoList");
		params.put("loty_name", "all");
		// Sends the current page with state -1, sday 90 and number 10; loadKuaipinList differs
		// only in loty_name and in sday 30.
		params.put("page", String.valueOf(page));
		params.put("state", "-1");
		params.put("sday", "90");
		params.put("number" , "10");
		new ZhuiHaoListTask(ZhuiHaoListActvity.this, (byte) 0).execute(params);
	}

	// 切换彩种按钮的选中背景并关闭弹窗
	static void selectTypeButton(ZhuiHaoListActvity listActivity, View view) {
		// Both buttons are reset before the given view is marked, so only one shows
		// btn_league_selected.
		listActivity.szButton.setBackgroundResource(R.drawable.btn_league);
		listActivity.kpButton.setBackgroundResource(R.drawable.btn_league);
		view.setBackgroundResource(R.drawable.btn_league_selected);
		listActivity.dismissPopup();
	}

	/**
	 * 快频的单独请求
	 */
	final void loadKuaipinList() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", "getZhuihaoList");
		params.put("loty_name", KUAIPIN_FOR_LIST);
		params.put("page", String.valueOf(page));
		params.put("state", "-1");
		params.put("sday", "30");
		params.put("number" , "10");
	 	new ZhuiHaoListTask(this, (byte) 0).execute(params);
	}

	final void dismissPopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	// 首次点击时创建彩种选择弹窗；已显示则关闭，否则显示在标题下方
	static void togglePopup(ZhuiHaoListActvity listActivity) {
		// The popup and its two buttons are built only on the first call, with the first button
		// marked selected. Later calls dismiss a showing popup or re-show the same one.
		if (listActivity.popupWindow == null) {
			LinearLayout layout = (LinearLayout) LayoutInflater.from(listActivity.activity)
					.inflate(R.layout.pop_zhihao_caizhong, null);
			listActivity.popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			listActivity.szButton = (Button) layout.findViewById(R.id.btn_sz);
			listActivity.kpButton = (Button) layout.findViewById(R.id.btn_kp);
			listActivity.szButton.setOnClickListener(new ZhuiHaoListFirstTabClickListener(listActivity));
			listActivity.kpButton.setOnClickListener(new ZhuiHaoListSecondTabClickListener(listActivity));
			listActivity.szButton.setBackgroundResource(R.drawable.btn_league_selected);
		} else if (listActivity.popupWindow.isShowing()) {
			listActivity.dismissPopup();
			return;
		}
		listActivity.popupWindow.showAsDropDown(listActivity.titleView, 0, 0);
	}

	@Override
	protected final void onAutoLoginDone(){
		if (listType == 0) {
			loadAllList();
		} else {
			loadKuaipinList();
		}
	}
	
	@Override
	public final void finishSelf() {
		activity.setResult(1007);
		activity.finish();
	}
	@Override
	protected final void initView() {
		// Only sets signInRequestCode to 1014. No views are set up here.
		signInRequestCode = 1014;
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK on request 1002 reloads the current type; RESULT_CANCELED from any request
		// closes this screen.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 1002:
				if (listType == 0) {
					loadAllList();
				} else {
					loadKuaipinList();
				}
				break;
			default:
				break;
			}
			break;
		case Activity.RESULT_CANCELED:
			activity.finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuihao_list_view);
		titleView = (TextView) findViewById(R.id.tv_main_top);
		((LinearLayout)findViewById(R.id.ll_zhuihao_mgr_top)).setOnClickListener(new ZhuiHaoListLoadMoreListener(this));
		listView = (ListView) findViewById(R.id.lv_huihao_list);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated against listView without attaching it, then added hidden and non-selectable
		// before setAdapter, the order older Android versions require for addFooterView.
		footerView = inflater.inflate(R.layout.progressbar, listView, false);
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView, null, false);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(clickListener);
		noListTips = (TextView) findViewById(R.id.tv_no_list_tips);
		// Starts empty. onCreate itself loads nothing, so the first load comes from onResume,
		// which runs after onCreate and clears the adapter again.
		adapter = new ZhuiHaoListAdapter(this, this, new ArrayList<>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(scrollListener);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets result 1007 and finishes, then still hands the event to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.setResult(1007);
			activity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Page and adapter are both reset before loading, so each return to the screen starts
		// again from the first page.
		page = 1;
		adapter.clear();
		adapter.notifyDataSetChanged();
		if (listType == 0) {
			loadAllList();
		} else {
			loadKuaipinList();
		}

	}
}
