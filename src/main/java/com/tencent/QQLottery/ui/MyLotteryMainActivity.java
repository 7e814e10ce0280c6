/*
 * Shows the user's lottery home page inside a parent tab activity: the account summary when logged
 * in, or a login prompt when not, with entries to betting records, drawings, account centre and
 * recharge. Login state is judged by Constants.userId being non-empty. All clickable entries share
 * one MainClickListener. startIfLogined routes through login when needed, and onActivityResult
 * maps a successful request code back to the page to open. onResume either runs a full
 * MainRefreshTask after a purchase or shows cached values at once and refreshes them with
 * MainUserInfoTask.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

/**
 * 我的彩票
 * 
 * 
 */


public class MyLotteryMainActivity extends BaseActivity {
	private TextView titleView;
	TextView userNameView;
	TextView moneyView;
	TextView pointsView;
	private TextView logoutView;
	private LinearLayout drawingLayout;
	private LinearLayout lotyRecordLayout;
	private LinearLayout accountLayout;
	private LinearLayout rechargeLayout;
	LinearLayout notLoginLayout;
	LinearLayout loginedLayout;
	LinearLayout loadingLayout;
	LinearLayout noResponseLayout;
	private Button refreshButton;
	/**
	 * These request codes are compile-time constants so they can be case labels in
	 * onActivityResult; the same code is passed to the login request, which lets a successful
	 * login be mapped to its target page.
	 */
	private final int bettingRequestCode = 100;
	private final int drawingRequestCode = 101;
	private final int accountRequestCode = 102;
	private final int rechargeRequestCode = 103;
	private final int refreshRequestCode = 104;
	int currentIndex = 0;

	private View.OnClickListener clickListener = new MainClickListener(this);

	/**
	 * 已登录时直接打开页面，未登录时先去登录
	 */
	static void startIfLogined(MyLotteryMainActivity activity, Intent intent,
			int requestCode) {
		if (!Constants.userId.equals("")) {
			activity.activity.startActivityForResult(intent, requestCode);
		} else {
			CommonUtil.startLoginForResult(activity.activity, requestCode);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (resultCode) {
		default:
			break;
		case RESULT_OK:
			// Each page code opens its page with a plain startActivity; refreshRequestCode instead
			// reloads this screen's data in the background.
			switch (requestCode) {
			case bettingRequestCode:
				Intent intentBetting = new Intent(context,
						MyBettingListActvity.class);
				context.startActivity(intentBetting);
				break;
			case drawingRequestCode:
				Intent intentDrawing = new Intent(context,
						MyDrawingActivity.class);
				context.startActivity(intentDrawing);
				break;
			case accountRequestCode:
				Intent intentAccount = new Intent(context,
						MyAccountActivity.class);
				context.startActivity(intentAccount);
				break;
			case rechargeRequestCode:
				Intent intentRecharge = new Intent(context,
						RechargeActivity.class);
				context.startActivity(intentRecharge);
				break;
			case refreshRequestCode:
				MainRefreshTask task = new MainRefreshTask(this, (byte) 0);
				task.execute();
				break;
			}
			break;
		// A cancelled login, leaving nobody logged in, switches back to the previously selected
		// tab. This activity must be hosted inside LotteryMainActivity, or the cast fails.
		case RESULT_CANCELED:
			if (Constants.userId.equals("")) {
				LotteryMainActivity activity = (LotteryMainActivity) getParent();
				activity.switchTab(activity.previousTab);
			}
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lottery_main_view);
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.my_loty));
		userNameView = (TextView) findViewById(R.id.tv_user_name);
		moneyView = (TextView) findViewById(R.id.tv_money_k);
		pointsView = (TextView) findViewById(R.id.tv_jifen);
		logoutView = (TextView) findViewById(R.id.tv_logout);
		notLoginLayout = (LinearLayout) findViewById(R.id.ll_not_login);
		loginedLayout = (LinearLayout) findViewById(R.id.ll_logined);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		lotyRecordLayout = (LinearLayout) findViewById(R.id.rl_loty_record);
		drawingLayout = (LinearLayout) findViewById(R.id.rl_drawing);
		accountLayout = (LinearLayout) findViewById(R.id.rl_account_centre);
		rechargeLayout = (LinearLayout) findViewById(R.id.rl_recharge);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(clickListener);
		rechargeLayout.setOnClickListener(clickListener);
		lotyRecordLayout.setOnClickListener(clickListener);
		drawingLayout.setOnClickListener(clickListener);
		accountLayout.setOnClickListener(clickListener);
		notLoginLayout.setOnClickListener(clickListener);
		logoutView.setOnClickListener(clickListener);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first Back press is passed to the hosting parent activity, so the tab container
		// decides what Back does; repeated key events and other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return getParent().onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!Constants.userId.equals("")) {
			// After a purchase the full refresh task runs instead of showing the cached values.
			if (Constants.buySuccessFlag) {
				MainRefreshTask mainRefreshTask = new MainRefreshTask(this, (byte) 0);
				mainRefreshTask.execute();
			} else {
				// The cached account name, the balance formatted to two decimals and the points
				// are shown at once. The logged-in layout is revealed before MainUserInfoTask
				// fetches fresh values.
				userNameView.setText(context.getString(R.string.my_username,
						Constants.account));
				String order = LotteryUtil
						.formatDecimal2(Constants.cachedOrder);
				moneyView.setText(order);
				pointsView.setText(context.getString(R.string.my_jifen,
						Constants.cachedIssue));
				loadingLayout.setVisibility(View.GONE);
				loginedLayout.setVisibility(View.VISIBLE);
				notLoginLayout.setVisibility(View.GONE);
				MainUserInfoTask mainUserInfoTask = new MainUserInfoTask(this, (byte) 0);
				mainUserInfoTask.execute();
			}
		} else {
			// Logged out: only the login prompt layout stays visible.
			loadingLayout.setVisibility(View.GONE);
			loginedLayout.setVisibility(View.GONE);
			notLoginLayout.setVisibility(View.VISIBLE);
		}
	}

}
