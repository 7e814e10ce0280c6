/*
 * Detail view for one information article, identified by the infoId string extra. onCreate sets
 * the app name as the title and finds the title, time, author, content, loading and no-response
 * views. It then starts InfoDetailsLoader with this activity, while the refresh button goes to
 * InfoDetailsClickListener. The package-visible views and infoId can be reached by these helpers.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

/**
 * 资讯的内容详情<br>
 */
public class InfoDetailsActivity extends BaseActivity {

	private TextView titleView;
	TextView infoTitleView;
	TextView infoTimeView;
	TextView infoAuthorView;
	String infoId;
	LinearLayout noResponseLayout;
	private Button refreshButton;
	LinearLayout loadingLayout;
	ScrollView contentScroll;
	LinearLayout contentLayout;

	private View.OnClickListener clickListener = new InfoDetailsClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_details_view);

		// getStringExtra returns null when the extra is absent, and the loader starts regardless.
		infoId = getIntent().getStringExtra("infoId");

		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.app_name));
		infoTitleView = (TextView) findViewById(R.id.tv_info_title);
		infoTimeView = (TextView) findViewById(R.id.tv_info_time);
		infoAuthorView = (TextView) findViewById(R.id.tv_info_author);
		contentLayout = (LinearLayout) findViewById(R.id.ll_info_content);
		contentScroll = (ScrollView) findViewById(R.id.sv_content);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(clickListener);

		new InfoDetailsLoader(this, (byte) 0).execute();
	}
}
