/*
 * Shows one football match's live detail screen. It has a header with team names, kick-off time
 * and scores, four check boxes used as mutually exclusive tabs, and a content area that switches
 * between loading, no-response, no-data and result panes. onCreate binds the views, reads the
 * match id from the intent and checks the data tab by default. The static helpers take the
 * activity as a parameter and work only on its fields. Each pane helper sets all four panes, so
 * exactly one of them is visible afterwards.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetmidLogo;
import com.tencent.QQLottery.model.MatchDetail;
import com.tencent.QQLottery.model.ResultInfo;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.JczqAnalysisInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveScoreZqMatchActivity extends BaseActivity{

	 TextView matchTimeText;
	 TextView guestScoreText;
	 TextView hostScoreText;
	 TextView halfScoreText;
	 private ImageView hostLogoImage;
	 private ImageView guestLogoImage;
//Tab标签控件
	 CheckBox dataCheckBox;
	 CheckBox skCheckBox;
	 CheckBox opCheckBox;
	 CheckBox ypCheckBox;


	MatchDetail matchDetail;
	 ScrollView contentScroll;

	 //加载框
	 View loadingLayout;
	 //网络连接不给力
	 View noResponseLayout;
	 Button refreshButton;
	// 头部布局
	 View headLayout;
	 //没有数据视图
	 View noDataLayout;

	 /**
	  * Read by showAnalysis, so it must be set before that runs; its detail field decides whether
	  * the analysis view is built.
	  */
	 ResultInfo analysisData;

	 /**
	  * Tab codes 1 to 4 stand for data, sk, op and yp; selectedTab starts at 0, which matches none
	  * of them.
	  */
	 int tabData = 1;
	 int tabSk = 2;
	 int tabOp = 3;
	 int tabYp = 4;
	 int selectedTab = 0;

	View.OnClickListener refreshListener = new LiveScoreZqInfoClickListener(this);

	View.OnClickListener dataListener = new LiveScoreZqOuPeiClickListener(this);

	View.OnClickListener skListener = new LiveScoreZqExtraClickListener(this);

	View.OnClickListener opListener = new LiveScoreZqExClickListener(this);

	 /**
	  * Match id from the "live_playId" extra. It is null if the starting intent lacks that extra,
	  * and it is the only argument passed to each detail task.
	  */
	 String playId;

	// Loads the match data and makes the given tab the only checked one
	static void updateTabSelection(LiveScoreZqMatchActivity activity, CheckBox box) {
		// A new detail task starts on every call, so each tab switch loads again with the same
		// playId.
		new LiveScoreZqDetailTask(activity, (byte) 0).execute(new String[]{activity.playId});
		// The chosen box stops taking clicks, so tapping it again cannot uncheck it and leave no
		// tab selected.
		box.setClickable(false);
		box.setTextColor(activity.context.getResources().getColor(R.color.white));
		// Boxes are matched by view id. Unchecking another box fires that box's own change
		// listener; each unchosen box is also made clickable again and drawn in black.
		if (activity.dataCheckBox.getId() != box.getId()) {
			activity.dataCheckBox.setChecked(false);
			activity.dataCheckBox.setClickable(true);
			activity.dataCheckBox.setTextColor(activity.context.getResources().getColor(R.color.black));
		}
		if (activity.ypCheckBox.getId() != box.getId()) {
			activity.ypCheckBox.setChecked(false);
			activity.ypCheckBox.setClickable(true);
			activity.ypCheckBox.setTextColor(activity.context.getResources().getColor(R.color.black));
		}
		if (activity.opCheckBox.getId() != box.getId()) {
			activity.opCheckBox.setChecked(false);
			activity.opCheckBox.setClickable(true);
			activity.opCheckBox.setTextColor(activity.context.getResources().getColor(R.color.black));
		}
		if (activity.skCheckBox.getId() != box.getId()) {
			activity.skCheckBox.setChecked(false);
			activity.skCheckBox.setClickable(true);
			activity.skCheckBox.setTextColor(activity.context.getResources().getColor(R.color.black));
		}
	}

	// Fills the header with team names, match time and scores
	static void showBetmidLogo(LiveScoreZqMatchActivity activity, BetmidLogo info) {
		((TextView) activity.findViewById(R.id.host_tv)).setText(info.hostName);
		((TextView) activity.findViewById(R.id.guest_tv)).setText(info.guestName);
		try {
			// match time is given in seconds
			Date date = new Date(Long.valueOf(String.valueOf(info.matchTime) + "000").longValue());
			SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
			activity.matchTimeText.setText(format.format(date));
		} catch (Exception e) {}
		activity.guestScoreText.setText(info.guestScore);
		activity.hostScoreText.setText(info.hostScore);
		// Only statuses 01, 02, 04 and 06 show the half-time score as the prefix plus host:guest,
		// e.g. "1:0". Any other status shows its label from STATUS_NAMES.
		activity.halfScoreText.setText(!info.status.equalsIgnoreCase("02") && !info.status.equalsIgnoreCase("01")
				&& !info.status.equalsIgnoreCase("06") && !info.status.equalsIgnoreCase("04")
				? (String) Constants.STATUS_NAMES.get(info.status)
				: "\u534a\u573a " + info.hostHalfScore + ":" + info.guestHalfScore);
	}

	/**
	 * With hideHead true the header is hidden too; with false the header keeps whatever visibility
	 * it had. Only the loading pane is left visible.
	 */
	static void showLoading(LiveScoreZqMatchActivity activity, boolean hideHead) {
		if (hideHead) {
			activity.headLayout.setVisibility(View.GONE);
		}
		activity.contentScroll.setVisibility(View.GONE);
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.noResponseLayout.setVisibility(View.GONE);
		activity.noDataLayout.setVisibility(View.GONE);
	}

	/**
	 * Rebinds the refresh button to the given listener on each call, so what a retry does depends
	 * on the caller.
	 */
	static void showNoResponse(LiveScoreZqMatchActivity activity, boolean hideHead, View.OnClickListener listener) {
		if (hideHead) {
			activity.headLayout.setVisibility(View.GONE);
		}
		activity.contentScroll.setVisibility(View.GONE);
		activity.loadingLayout.setVisibility(View.GONE);
		activity.noResponseLayout.setVisibility(View.VISIBLE);
		activity.noDataLayout.setVisibility(View.GONE);
		activity.refreshButton.setOnClickListener(listener);
	}

	static void showNoData(LiveScoreZqMatchActivity activity, boolean hideHead) {
		if (hideHead) {
			activity.headLayout.setVisibility(View.GONE);
		}
		activity.contentScroll.setVisibility(View.GONE);
		activity.loadingLayout.setVisibility(View.GONE);
		activity.noResponseLayout.setVisibility(View.GONE);
		activity.noDataLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike the other pane helpers, this always shows the header again, undoing any earlier
	 * hideHead.
	 */
	static void hideLoading(LiveScoreZqMatchActivity activity) {
		activity.headLayout.setVisibility(View.VISIBLE);
		activity.contentScroll.setVisibility(View.VISIBLE);
		activity.loadingLayout.setVisibility(View.GONE);
		activity.noResponseLayout.setVisibility(View.GONE);
		activity.noDataLayout.setVisibility(View.GONE);
	}

	/**
	 * The analysis view is added only when there is no detail or the detail's name is "0".
	 * Otherwise nothing is added and the scroll view keeps its current children.
	 */
	static void showAnalysis(LiveScoreZqMatchActivity activity) {
		if (activity.analysisData.detail == null || activity.analysisData.detail.name.equalsIgnoreCase("0")) {
			JczqAnalysisInfo info = new JczqAnalysisInfo(activity.context);
			info.createView();
			info.setAnalysisData(activity.analysisData);
			activity.contentScroll.addView(info);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livescores_zq_match);
		playId = getIntent().getStringExtra("live_playId");
		 //下面是Tab切换栏
		 dataCheckBox = (CheckBox) findViewById(R.id.zqmatch_data_btn);
		 skCheckBox = (CheckBox) findViewById(R.id.zqmatch_sk_btn);
		 opCheckBox = (CheckBox) findViewById(R.id.zqmatch_op_btn);
		 ypCheckBox = (CheckBox) findViewById(R.id.zqmatch_yp_btn);

		 matchTimeText = (TextView) findViewById(R.id.matchtime_tv);
		 guestScoreText = (TextView) findViewById(R.id.wholescore_guest_tv);
		 hostScoreText = (TextView) findViewById(R.id.wholescore_host_tv);
		 halfScoreText = (TextView) findViewById(R.id.holfscore_tv);

		 hostLogoImage = (ImageView) findViewById(R.id.hostlogo_iv);
		 guestLogoImage = (ImageView) findViewById(R.id.guestlogo_iv);

		 headLayout = findViewById(R.id.layout_head);
		 loadingLayout = findViewById(R.id.ll_loadingprgress);
		 noResponseLayout = findViewById(R.id.ll_no_response);
		 refreshButton = (Button) findViewById(R.id.btn_refresh);
		 noDataLayout = findViewById(R.id.ll_no_data);

		 contentScroll = (ScrollView) findViewById(R.id.match_subcon);

		// Listeners are attached before the default check below, so setChecked(true) on the
		// unchecked data box reaches its listener; in the reverse order that first change event
		// would go unseen.
		dataCheckBox.setOnCheckedChangeListener(new LiveScoreZqInfoTabListener(this));
		skCheckBox.setOnCheckedChangeListener(new LiveScoreZqExTabListener(this));
		opCheckBox.setOnCheckedChangeListener(new LiveScoreZqOuPeiTabListener(this));
		ypCheckBox.setOnCheckedChangeListener(new LiveScoreZqEyTabListener(this));

		//默认选中数据
		dataCheckBox.setChecked(true);
	}

	/**
	 * Pause and resume only call through to BaseActivity; no task or view state is touched here.
	 */
	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
