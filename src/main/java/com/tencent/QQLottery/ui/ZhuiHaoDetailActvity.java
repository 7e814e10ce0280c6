/*
 * Lists the detail rows of one zhuihao project and lets the user cancel the rows marked
 * cancellable or open a row's betting details. onCreate reads the project ids from the launching
 * intent before calling loadDetail, which sends them through ZhuiHaoDetailTask. cancelZhuihao
 * collects the marked rows from the adapter and sends them through ZhuiHaoCancelTask. Leaving by
 * back or through finishSelf sets result code 1007 for the caller.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AdvertInfo;
import com.tencent.QQLottery.model.BetInfo;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.LotteryUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ZhuiHaoDetailActvity extends BaseActivity{
	ListView listView;
	ZhuiHaoDetailAdapter adapter;
	LinearLayout loadingLayout;	
	String lotyCnName;
	String lotyId;
	String playName;
	protected int lotyType;
	LinearLayout noResponseLayout;

	LinearLayout cancelLayout;

	private String projectId;
	private String zhVersion;
	private Button refreshButton;
	protected ProgressDialog progressDialog;
	private TextView noListTips;

	private AdapterView.OnItemClickListener itemClickListener = new ZhuiHaoDetailItemClickListener(this);
	private View.OnClickListener clickListener = new ZhuiHaoDetailClickListener(this);

	// 金额（"金"与"元"之间的部分）标红
	static SpannableStringBuilder highlightAmount(ZhuiHaoDetailActvity detailActivity, String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(text);
		// Example: for "金20元", start is 1 and end is 3, so only "20" turns red. A missing 金 gives
		// start 0 and a missing or leading 元 gives end of 0 or less; either way the span is
		// skipped.
		int start = text.indexOf("\u91d1") + 1;
		int end = text.indexOf("\u5143");
		if (start > 0 && end > 0) {
			builder.setSpan(new ForegroundColorSpan(detailActivity.activity.getResources().getColor(R.color.jc_red)),
					start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * Hands the row's project id with this screen's lotyId and playName to the details screen, as
	 * the entry (id, name, code) that it reads.
	 */
	static void openBettingDetails(ZhuiHaoDetailActvity detailActivity, AdvertInfo entity) {
		BetInfo entry = new BetInfo();
		entry.id = entity.recordId;
		entry.name = detailActivity.lotyId;
		entry.code = detailActivity.playName;
		Intent intent = new Intent(detailActivity.activity, MyBettingDetailsActivity.class);
		intent.putExtra("myLotyListEntity", entry);
		detailActivity.activity.startActivity(intent);
	}
	
	final void loadDetail(){
		HashMap<String, String> params = new HashMap<String, String>();
		// projectId, lotyId and zhVersion come from the intent in onCreate, so this must run after
		// those extras are read.
		params.put("method", "zhuihaoDetail");
		params.put("zh_id", projectId);
		params.put("loty_name", lotyId);
		params.put("zh_type", zhVersion);
		new ZhuiHaoDetailTask(this, (byte) 0).execute(params);
	}

	// 取消所有标记为 "1" 的追号 (advertLink holds can_cancle, advertTitle the detail_id)
	static void cancelZhuihao(ZhuiHaoDetailActvity detailActivity) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", "cancelZhuihao");
		StringBuilder ids = new StringBuilder();
		// Builds a comma-separated list of the advertTitle of each row whose advertLink is "1".
		// For example, rows (1,a), (0,b), (1,c) give "a,c"; with no such row, zh_id is sent empty.
		int count = detailActivity.adapter.getCount();
		for (int i = 0; i < count; i++) {
			AdvertInfo item = (AdvertInfo) detailActivity.adapter.getItem(i);
			if (item.advertLink.equalsIgnoreCase("1")) {
				if (ids.length() > 0) {
					ids.append(",");
				}
				ids.append(item.advertTitle);
			}
		}
		params.put("zh_id", ids.toString());
		params.put("loty_name", detailActivity.lotyId);
		params.put("play_name", detailActivity.playName);
		new ZhuiHaoCancelTask(detailActivity).execute(params);
	}

	
	/**
	 * Nothing is cancelled here; the dialog only routes the choice to ZhuiHaoDetailConfirmListener
	 * or ZhuiHaoDetailDismissListener.
	 */
	public final void showCancelDialog() {
		new AlertDialog.Builder(activity).setTitle(R.string.tips)
				.setMessage(R.string.zhuihao_cancel_tips)
				.setPositiveButton(LotteryUtils.getStringById(R.string.dialog_confirm, activity), new ZhuiHaoDetailConfirmListener(this))
				.setNeutralButton(R.string.dialog_cancel, new ZhuiHaoDetailDismissListener(this)).show();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode first. RESULT_OK reloads only for request 1002, RESULT_CANCELED
		// from any request closes this screen, and any other code is ignored.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 1002:
				loadDetail();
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
	public final void finishSelf() {
		// Sets result 1007, the same code onKeyDown sets for back, before finishing.
		activity.setResult(1007);
		activity.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuihao_detail_list_view);
		listView = (ListView) findViewById(R.id.lv_huihao_list);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		cancelLayout = (LinearLayout) findViewById(R.id.ll_cancle_zhuihao);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(clickListener);
		noListTips = (TextView) findViewById(R.id.tv_no_list_tips);
		// Starts empty so the list is bound before any data arrives.
		adapter = new ZhuiHaoDetailAdapter(this, this, new ArrayList<>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		findViewById(R.id.btn_cancle_zhuihao).setOnClickListener(new ZhuiHaoDetailActionListener(this));

		Intent intent = getIntent();
		projectId = intent.getStringExtra("zj_project_id");
		lotyId = intent.getStringExtra("lotyid");
		lotyCnName = intent.getStringExtra("loty_cn_name");
		playName = intent.getStringExtra("play_name");
		lotyType = intent.getIntExtra("loty_type", 0);
		zhVersion = intent.getStringExtra("zh_version");

		// Called last, after every extra above is read, since the request parameters come from
		// them.
		loadDetail();
		
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets result 1007 and finishes, and the event is still passed to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.setResult(1007);
			activity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
