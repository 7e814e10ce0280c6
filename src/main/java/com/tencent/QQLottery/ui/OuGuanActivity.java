/*
 * Shows one match's detail screen: a score header, a row of five swipeable pages, and a bar
 * splitting the guest and host "decibel" counts by their share of the total. onCreate binds the
 * views, puts the five page views into a list by index, fills the shared status-label map and
 * starts three background tasks. The static show* helpers switch between the loading, no-response
 * and content layouts. The match status saved by showMatchDetail is what canYell checks before
 * startYellActivity, which sends the user to login first (request code 1014) and resumes in
 * onActivityResult.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AnalysisData;
import com.tencent.QQLottery.model.InjuryInfo;
import com.tencent.QQLottery.model.MatchLogo;
import com.tencent.QQLottery.model.MatchDetail2;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.OuGuanFirstTeam;
import com.tencent.QQLottery.view.OuGuanHistoryCombat;
import com.tencent.QQLottery.view.OuGuanInjury;
import com.tencent.QQLottery.view.OuGuanOuPeiInfo;
import com.tencent.QQLottery.view.OuGuanShiKuangInfo;
import com.tencent.QQLottery.view.ViewFlow;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

//欧冠主界面
public class OuGuanActivity extends BaseActivity {
	
	private Button ouguanInfoBtn;
	private TextView guestDecibelPercentTv;
	private TextView hostDecibelPercentTv;

	private TextView guestDecibelTv;
	private TextView hostDecibelTv;
	
	/**
	 * Static, so the counts are shared by every instance; the "1"/"1" default splits the bar
	 * evenly.
	 */
	public static String guestDecibel = "1";
	public static String hostDecibel = "1";
	
	private TextView titleTv;
	
	LinearLayout guestNhLayout;
	LinearLayout hostNhLayout;
	
	View loadingLayout;//发送加载布局
	View noResponseLayout;//无响应布局
	View headLayout;
	View noDataLayout;
	
	Button refreshBtn;
	     
	ViewFlow viewFlow;
	/**
	 * Page views by position; onCreate fills it with five nulls first so that set(index, ...)
	 * works.
	 */
	ArrayList pages = new ArrayList();
	private OuGuanPagerAdapter pagerAdapter;
	
	TextView matchTimeTv;
	TextView guestWholeScoreTv;
	TextView hostWholeScoreTv;
	TextView halfScoreTv;
	
	ImageView hostLogoIv;
	ImageView guestLogoIv;
	
	AnalysisData matchData;
	MatchDetail2 matchDetail;

    InjuryInfo oddsData;

	private String matchTitle;

	String matchId;
	
	/**
	 * Returns the numerator's share of the sum, e.g. ("3", "3", "1") gives 0.75; two "0" values
	 * give 0/0, which is NaN, and non-numeric text makes parseFloat throw.
	 */
	private static float ratio(String numerator, String denominator1,
			String denominator2) {
		return Float.parseFloat(numerator)/(Float.parseFloat(denominator1)+Float.parseFloat(denominator2));
	}
	
	/**
	 * Running statuses show the minute, e.g. "67'"; other statuses without a branch show the start
	 * time; if parsing fails the result stays "".
	 */
	private static String formatStatus(MatchLogo matchDetail) {
		String status = "";
		if(matchDetail.status.equalsIgnoreCase("03")||matchDetail.status.equalsIgnoreCase("01")||matchDetail.status.equalsIgnoreCase("04")) {
			status = matchDetail.minute + "'";
		}else if(matchDetail.status.equalsIgnoreCase("02")){
			status = "中场";
		}else if(matchDetail.status.equalsIgnoreCase("06")) {
			status = "完场";
		}else {
			try {
				// Appending "000" multiplies the seconds value by 1000, giving the milliseconds
				// Date expects.
				Date date = new Date(Long.valueOf(matchDetail.startTime+"000")); 	
				SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
				status = formatter.format(date);
			} catch (Exception e) {
				
			}
		}
		
		return status;
	}
	
	/**
	 * Zero width plus a weight makes the LinearLayout split the free space by weight, so guest "3"
	 * and host "1" give 0.75 and 0.25 of the bar.
	 */
	final void updateScoreWeights() {
		guestDecibelTv.setText(guestDecibel);
		hostDecibelTv.setText(hostDecibel);
		
		LinearLayout.LayoutParams gp = new LinearLayout.LayoutParams (0,LinearLayout.LayoutParams.WRAP_CONTENT);
		gp.weight = ratio(guestDecibel, guestDecibel, hostDecibel);
		guestDecibelPercentTv.setLayoutParams(gp);
		
		LinearLayout.LayoutParams hp = new LinearLayout.LayoutParams (0,LinearLayout.LayoutParams.WRAP_CONTENT);
		hp.weight = ratio(hostDecibel, guestDecibel, hostDecibel);
		hostDecibelPercentTv.setLayoutParams(hp);
	}
	
	long timeout = 10000;
	boolean resumed = false;
	
	Handler handler = new OuGuanRefreshHandler(this);

	boolean autoRefresh = true;

	String guestCombatOdds;
	
	String drawOdds;
	String hostCombatOdds;

	// 截取视图并保存为截图文件
	static void saveScreenshot(View view) {
		try {
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas();
			canvas.setBitmap(bitmap);
			view.draw(canvas);
			AppConstants.screenshotPath = prepareScreenshotPath();
			FileOutputStream stream = new FileOutputStream(AppConstants.screenshotPath);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			} finally {
				stream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void disableAutoRefresh(OuGuanActivity ouGuanActivity) {
		ouGuanActivity.autoRefresh = false;
	}

	/**
	 * The status is stored in matchStatus as well, so canYell later judges the most recent detail
	 * shown.
	 */
	static void showMatchDetail(OuGuanActivity ouGuanActivity, MatchLogo detail) {
		((TextView) ouGuanActivity.findViewById(R.id.host_tv)).setText(detail.hostName);
		((TextView) ouGuanActivity.findViewById(R.id.guest_tv)).setText(detail.guestName);
		ouGuanActivity.matchTimeTv.setText(formatStatus(detail));
		ouGuanActivity.guestWholeScoreTv.setText(detail.guestScore);
		ouGuanActivity.hostWholeScoreTv.setText(detail.hostScore);
		ouGuanActivity.matchStatus = detail.status;
		// For statuses "02", "01", "06" and "04" the half-time score is shown as "半场 host:guest";
		// any other status shows its label from matchStatusMap, or null if the map has no entry.
		ouGuanActivity.halfScoreTv.setText(!detail.status.equalsIgnoreCase("02") && !detail.status.equalsIgnoreCase("01")
				&& !detail.status.equalsIgnoreCase("06") && !detail.status.equalsIgnoreCase("04")
				? (String) AppConstants.matchStatusMap.get(detail.status)
				: "半场 " + detail.hostHalfScore + ":" + detail.guestHalfScore);
	}

	String matchStatus;

	/**
	 * The show* helpers each leave exactly one of the loading, no-response or content states
	 * visible; noDataLayout stays hidden in all three.
	 */
	static void showLoading(OuGuanActivity ouGuanActivity) {
		ouGuanActivity.headLayout.setVisibility(View.GONE);
		ouGuanActivity.viewFlow.setVisibility(View.GONE);
		ouGuanActivity.loadingLayout.setVisibility(View.VISIBLE);
		ouGuanActivity.noResponseLayout.setVisibility(View.GONE);
		ouGuanActivity.noDataLayout.setVisibility(View.GONE);
	}

	static void showContent(OuGuanActivity ouGuanActivity) {
		ouGuanActivity.headLayout.setVisibility(View.VISIBLE);
		ouGuanActivity.viewFlow.setVisibility(View.VISIBLE);
		ouGuanActivity.loadingLayout.setVisibility(View.GONE);
		ouGuanActivity.noResponseLayout.setVisibility(View.GONE);
		ouGuanActivity.noDataLayout.setVisibility(View.GONE);
	}

	static void showNoResponse(OuGuanActivity ouGuanActivity) {
		ouGuanActivity.headLayout.setVisibility(View.GONE);
		ouGuanActivity.viewFlow.setVisibility(View.GONE);
		ouGuanActivity.loadingLayout.setVisibility(View.GONE);
		ouGuanActivity.noResponseLayout.setVisibility(View.VISIBLE);
		ouGuanActivity.noDataLayout.setVisibility(View.GONE);
		// The retry listener is set again on each call, replacing the previous one.
		ouGuanActivity.refreshBtn.setOnClickListener(new OuGuanRetryListener(ouGuanActivity));
	}

	// 比赛已结束、中断、推迟或取消时不能喊
	static boolean canYell(OuGuanActivity ouGuanActivity) {
		boolean allowed = false;
		if (ouGuanActivity.matchStatus != null) {
			if (ouGuanActivity.matchStatus.equalsIgnoreCase("06")) {
				Tools.showToast(ouGuanActivity.activity, "比赛已经结束，喊也没用啦!");
				return allowed;
			}
			if (ouGuanActivity.matchStatus.equalsIgnoreCase("11") || ouGuanActivity.matchStatus.equalsIgnoreCase("10")) {
				Tools.showToast(ouGuanActivity.activity, "哥们，比赛中断，没得喊了！");
				return allowed;
			}
			if (ouGuanActivity.matchStatus.equalsIgnoreCase("08") || ouGuanActivity.matchStatus.equalsIgnoreCase("09")) {
				Tools.showToast(ouGuanActivity.activity, "哥们，比赛推迟了，别喊了!");
				return allowed;
			}
			if (ouGuanActivity.matchStatus.equalsIgnoreCase("07")) {
				Tools.showToast(ouGuanActivity.activity, "哥们，比赛取消了，喊也没用啦！");
				return allowed;
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A RESULT_OK run falls into the RESULT_CANCELED case, which only breaks, so other result
		// codes are ignored.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 1014:
				// Returning from the login started with 1014 retries with the odds stored in the
				// fields, since the original arguments are gone.
				startYellActivity(hostCombatOdds,drawOdds,guestCombatOdds);
				break;

			default:
				break;
			}
		case RESULT_CANCELED:
			break;
		}
	}
	
	final void startYellActivity(String hostCombatOdds,String drawOdds,String guestCombatOdds) {
		// No user id, or an expired login, sends the user to login with request code 1014 instead
		// of opening the yell screen.
		if( !Tools.isNotEmpty(AppConstants.userId)||AppConstants.loginExpired) {
			Tools.startLoginForResult(activity, 1014);
		}else {
			// The yell screen receives, in this order, host odds, draw odds, guest odds and the
			// match title.
			ArrayList al = new ArrayList();
			al.add(hostCombatOdds);
			al.add(drawOdds);
			al.add(guestCombatOdds);
			al.add(matchTitle);
			Tools.launchActivityWithList(activity, OuGuanYellActivity.class, "ouguannashateam", al);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ou_guan_view);
		// The "ouguanparams" extra must hold at least the match id at index 0 and the title at
		// index 1; without it this throws.
		ArrayList params = getIntent().getStringArrayListExtra("ouguanparams");
		matchId = (String) params.get(0);
		matchTitle = (String) params.get(1);
		matchTimeTv = (TextView) findViewById(R.id.matchtime_tv);
		guestWholeScoreTv = (TextView) findViewById(R.id.wholescore_guest_tv);
		hostWholeScoreTv = (TextView) findViewById(R.id.wholescore_host_tv);
		halfScoreTv = (TextView) findViewById(R.id.holfscore_tv);
		titleTv = (TextView) findViewById(R.id.ouguan_title_tv);
		hostLogoIv = (ImageView)findViewById(R.id.hostlogo_iv);
		guestLogoIv = (ImageView)findViewById(R.id.guestlogo_iv);
		
		headLayout = findViewById(R.id.layout_head);
		loadingLayout = findViewById(R.id.ll_loadingprgress);
		noResponseLayout = findViewById(R.id.ll_no_response);
		refreshBtn = (Button) findViewById(R.id.btn_refresh);
		noDataLayout = findViewById(R.id.ll_no_data);

		
		pagerAdapter = new OuGuanPagerAdapter(this);
		viewFlow = (ViewFlow) findViewById(R.id.match_subcon);
		viewFlow.setAdapter(pagerAdapter);
		
		// Five null slots are needed because ArrayList.set throws on an index that does not exist
		// yet.
		pages.ensureCapacity(5);
		for ( int i =0; i<5;i++) {
			pages.add(null);
		}

		Activity activity = this.activity;
		OuGuanOuPeiInfo ouPeiInfo = new OuGuanOuPeiInfo(activity);//欧赔的layout
		ouPeiInfo.inflateContent();
		pages.set(1,ouPeiInfo);
		OuGuanFirstTeam ouGuanFirstTeam = new OuGuanFirstTeam(activity);//球队layout
		ouGuanFirstTeam.inflateContent();
		pages.set(2,ouGuanFirstTeam);
		OuGuanInjury ouGuanInjuryInfo = new OuGuanInjury(activity);//伤情
		ouGuanInjuryInfo.inflateContent();
		pages.set(4,ouGuanInjuryInfo);
		OuGuanShiKuangInfo ouGuanShiKuangInfo = new OuGuanShiKuangInfo(activity);//实况
		ouGuanShiKuangInfo.inflateContent();
		pages.set(3,ouGuanShiKuangInfo);
		OuGuanHistoryCombat ouGuanHistoryCombat = new OuGuanHistoryCombat(activity);//历史交锋
		ouGuanHistoryCombat.inflateContent();
		// Page order: 0 history, 1 odds, 2 team, 3 live, 4 injuries.
		pages.set(0,ouGuanHistoryCombat);

		// Tells the adapter about the pages after all five are in place.
		pagerAdapter.notifyDataSetChanged();
		
		guestDecibelPercentTv = (TextView) findViewById(R.id.guest_decibel_percent_tv);
		hostDecibelPercentTv = (TextView) findViewById(R.id.host_decibel_percent_tv);
		guestDecibelTv = (TextView) findViewById(R.id.guest_decibel_tv);
		hostDecibelTv = (TextView) findViewById(R.id.host_decibel_tv);
		
		guestNhLayout = (LinearLayout) findViewById(R.id.guest_nh_ll);
		hostNhLayout = (LinearLayout) findViewById(R.id.host_nh_ll);
		
		ouguanInfoBtn = (Button) findViewById(R.id.ouguan_info_btn);
		
		titleTv.setText(matchTitle);
        // The map is static and shared; it is cleared and refilled here so showMatchDetail finds a
        // label for each status code.
        AppConstants.matchStatusMap.clear();
        AppConstants.matchStatusMap.put("05", "未开");
        AppConstants.matchStatusMap.put("03","上半场");
        AppConstants.matchStatusMap.put("02", "中");
        AppConstants.matchStatusMap.put("01", "下半场");
        AppConstants.matchStatusMap.put("06", "完");
        AppConstants.matchStatusMap.put("07", "取消");
        AppConstants.matchStatusMap.put("08", "待定");
        AppConstants.matchStatusMap.put("09", "推迟");
        AppConstants.matchStatusMap.put("04", "加时");
        AppConstants.matchStatusMap.put("10", "腰斩");
        AppConstants.matchStatusMap.put("11", "中断");
		
		guestNhLayout.setOnClickListener(new OuGuanSelectFirstListener(this));
		hostNhLayout.setOnClickListener(new OuGuanSelectSecondListener(this));
		ouguanInfoBtn.setOnClickListener(new OuGuanInfoClickListener(this));
		
		// The tasks start last, after every view they may update has been bound.
		new GameInitTask(this, (byte) 0).execute();
		new ShiKuangInfoTask(this, (byte) 0).execute(new String[] { matchId });
		new OuGuanHistoryTask(this, (byte) 0).execute(new String[] { matchId });
	}
	
	static String prepareScreenshotPath() {
		// The shot is always written to one file name in a fixed folder under external storage.
		String path = Environment.getExternalStorageDirectory() + "/.qqlottery/";
		File f = new File(path);
		if(!f.exists()) {
			// mkdir creates only the last folder of the path.
			f.mkdir();
		}else {
			// Deletes every file already in the folder, so only the newest screenshot is kept.
			for ( String s : f.list()) {
				new File(path+s).delete();
			}
		}
		return path + "shotscreen.png";
	}
	@Override
	protected void onPause() {
		super.onPause();
		// resumed is true only between onResume and onPause.
		resumed = false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// Redraws the bar from the static counts, which may have changed while the screen was
		// paused.
		updateScoreWeights();
		new Thread ( new OuGuanRefreshRunnable(this)).start();
	}

}
