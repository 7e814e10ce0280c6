/*
 * List of group-buy schemes, filled by HemaiListLoader using the current sortOrder and shown
 * through HemaiListAdapter. Item clicks go to HemaiItemClickListener. Refresh, the more button in
 * the inflated footer, and the progress and total-money sort headers all share
 * HemaiOrderClickListener. The page, sort and layout fields are package-visible, so these helpers
 * can reach them. The back key is handed to the parent activity.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.HemaiItem;
import com.tencent.QQLottery.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 合买方案列表界面
 */
public class HemaiListActivity extends BaseActivity {

	ListView listView;
	HemaiListAdapter adapter;
	LinearLayout loadingLayout;
	LinearLayout noResponseLayout;
	private Button refreshButton;
	private Button moreButton;
	View moreView;
	LinearLayout moreLayout;
	TextView noListTipsView;
	/**
	 * Paging starts at 1; sortOrder is the order passed to the loader.
	 */
	int page = 1;
	String sortOrder = "mndsc";
	LinearLayout progressLayout;
	LinearLayout totalMoneyLayout;
	ImageView totalMoneyArrow;
	ImageView progressArrow;

	private AdapterView.OnItemClickListener itemClickListener = new HemaiItemClickListener(this);

	private View.OnClickListener clickListener = new HemaiOrderClickListener(this);

	/**
	 * 进度文字，带保底比例
	 */
	static String formatProgress(HemaiItem item) {
		if (Integer.parseInt(item.guarantee) > 0 && Integer.parseInt(item.guarantee) < 100) {
			return String.valueOf(item.progress) + "%+保" + item.guarantee + "%";
		} else if (Integer.parseInt(item.guarantee) == 100) {
			return String.valueOf(item.progress) + "%(全保)";
		} else {
			return String.valueOf(item.progress) + "%";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hemai_list_view);

		noListTipsView = (TextView) findViewById(R.id.tv_no_list_tips);

		listView = (ListView) findViewById(R.id.lv_hemai_list);
		// The adapter starts empty; rows arrive from the loader.
		adapter = new HemaiListAdapter(HemaiListActivity.this, HemaiListActivity.this, new ArrayList());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);

		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(clickListener);

		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false, so the footer gets the list's layout params without
		// being added to the list here.
		moreView = mInflater.inflate(R.layout.btn_more, listView, false);
		moreLayout = (LinearLayout) moreView.findViewById(R.id.ll_more);
		moreButton = (Button) moreView.findViewById(R.id.btn_more);
		moreButton.setOnClickListener(clickListener);

		progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
		totalMoneyLayout = (LinearLayout) findViewById(R.id.ll_total_money);
		progressLayout.setOnClickListener(clickListener);
		totalMoneyLayout.setOnClickListener(clickListener);
		totalMoneyArrow = (ImageView) findViewById(R.id.totalmoney_order_img);
		progressArrow = (ImageView) findViewById(R.id.progress_order_img);

		// The first load uses the default sort order.
		new HemaiListLoader(this, (byte) 0).execute(new String[] { sortOrder });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is forwarded, through getParent(), so this screen must be
		// embedded in a parent activity; repeated events fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			com.tencent.stat.d.a(context, "hemailist_back", "");
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
