/*
 * Confirmation page for a three-digit lottery whose tickets live in the shared list
 * AppData.getCacheListF(), one row view per BetEntry. AppData.gameTypeB chooses the play ("3_2",
 * "6_2" or "5_2"), which decides the row label, the bet-count rule, what a shake draws and the id
 * sent with the bet. refreshAmount must be called after any list change to keep the count and
 * money view in step. Shaking adds a random ticket at the top, up to 100 rows. initData joins the
 * list and submits it. confirmBuy empties both the list and the rows.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.ui.base.DigitalBuyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeSet;

public class Pl3BuyActivity extends DigitalBuyBaseActivity {
	private View.OnClickListener clickListener = new Pl3BuyClickListener(this);
	private TextView titleView;
	/**
	 * Counts bets for the current play and multiplies by multiple, issue count and unit price,
	 * e.g. 2 bets × 3 multiple × 1 issue × a unit price of 2 gives 12. For an unknown play,
	 * betCount keeps its previous value.
	 */
	final void refreshAmount() {
		if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
			betCount = LotteryUtils.totalCombinations(AppData.getCacheListF(), AppConstants.numberAa);
		} else if (AppData.gameTypeB.equalsIgnoreCase("6_2")) {
			betCount = LotteryUtils.totalCombinations(AppData.getCacheListF(), AppConstants.numberAb);
		} else if (AppData.gameTypeB.equalsIgnoreCase("5_2")) {
			betCount = LotteryUtils.totalCombinations(AppData.getCacheListF(), AppConstants.numberAc);
		}
		totalAmount = betCount * multipleCount * issueCount * unitPrice;
		zhushuMoneyView.setValues(betCount, totalAmount);
	}
	private Handler handler = new Pl3BuyHandler(this);
	/**
	 * Builds one row for an entry, with long-click and touch listeners on the row and its
	 * background view.
	 */
	private View createRow(BetEntry entry) {
		View ballView = null;
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		ballView = inflater.inflate(R.layout.fc3d_buy_listrow, null, false);
		ballView.setOnLongClickListener(new Pl3ItemLongClickListener(this, entry,
				ballView));
		final View ballBkgView = ballView.findViewById(R.id.ll_bkg);
		ballView.setOnTouchListener(new Pl3ItemTouchListener(this,
				ballBkgView));
		TextView conTextView = (TextView) ballView.findViewById(R.id.tv_fc_con);
		TextView ballHint1TextView = (TextView) ballView.findViewById(R.id.tv_ball_hint1);
		if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
			ballHint1TextView.setText(getString(R.string.play_zx));
		} else if (AppData.gameTypeB.equalsIgnoreCase("6_2")) {
			ballHint1TextView.setText(getString(R.string.play_z3));
		} else if (AppData.gameTypeB.equalsIgnoreCase("5_2")) {
			ballHint1TextView.setText(getString(R.string.play_z6));
		}
		// Direct play shows the three positions joined with commas; the other plays show only the
		// first zone.
		if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
			StringBuffer oneStringBuffer = new StringBuffer();
			oneStringBuffer.append(LotteryUtils.stripCommaBrackets(entry.firstZone.toString())).append(",");
			oneStringBuffer.append(LotteryUtils.stripCommaBrackets(entry.secondZone.toString())).append(",");
			oneStringBuffer.append(LotteryUtils.stripCommaBrackets(entry.thirdZone.toString()));
			conTextView.setText(oneStringBuffer.toString());
		} else {
			conTextView.setText(LotteryUtils.stripSpacesBrackets(entry.firstZone.toString()));
			// 组选只保留第一组号码
			if (!entry.secondZone.isEmpty()) {
				// This changes the cached entry itself, so later counting and submission also see
				// only the first zone.
				entry.secondZone.clear();
			}
			if (!entry.thirdZone.isEmpty()) {
				entry.thirdZone.clear();
			}
		}
		return ballView;
	}
	@Override
	protected final void onShake() {
		// Falls back to the application context if the activity gives no vibrator service.
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator == null) {
			vibrator = (Vibrator) getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);
		}
		// The check is strictly under 100, so the list never grows past 100 rows through shaking;
		// the vibration still fires when the limit toast shows.
		if (AppData.getCacheListF().size() < 100) {
			BetEntry entry = new BetEntry();
			entry.firstZone = new TreeSet<String>();
			entry.secondZone = new TreeSet<String>();
			entry.thirdZone = new TreeSet<String>();
			Random random = new Random();
			if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
				// Direct play needs one digit per position; since a TreeSet ignores repeats, the
				// loops for the two- and three-digit plays keep drawing until the digits are
				// distinct.
				while (entry.firstZone.size() <= 0) {
					int number = random.nextInt(10);
					entry.firstZone.add(String.valueOf(number));
				}
				while (entry.secondZone.size() <= 0) {
					int number = random.nextInt(10);
					entry.secondZone.add(String.valueOf(number));
				}
				while (entry.thirdZone.size() <= 0) {
					int number = random.nextInt(10);
					entry.thirdZone.add(String.valueOf(number));
				}
			} else if (AppData.gameTypeB.equalsIgnoreCase("6_2")) {
				while (entry.firstZone.size() < 2) {
					int number = random.nextInt(10);
					entry.firstZone.add(String.valueOf(number));
				}
			} else if (AppData.gameTypeB.equalsIgnoreCase("5_2")) {
				while (entry.firstZone.size() < 3) {
					int number = random.nextInt(10);
					entry.firstZone.add(String.valueOf(number));
				}
			}
			// Inserting at index 0 in both the list and the container keeps the row order the same
			// as the list order.
			AppData.getCacheListF().add(0, entry);
			ticketContainer.addView(createRow(entry), 0);
			refreshAmount();
			emptyView.setVisibility(View.GONE);
		} else {
			Tools.showToast(this, "主人，投注号码最多100行哦~");
		}
		vibrator.vibrate(100);
	}
	@Override
	protected final void onBetSuccess() {
		// Clears only the cached list; the row views and amount are left as they are.
		AppData.getCacheListF().clear();
	}
	@Override
	protected final void initData() {
		String lotteryId;
		String selection;
		// Every branch joins the list the same way; only the id differs, and any play other than
		// "3_2" or "6_2" is sent as "5_2".
		if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
			selection = LotteryUtils.joinCombinations(AppData.getCacheListF());
			lotteryId = "3_2";
		} else if (AppData.gameTypeB.equalsIgnoreCase("6_2")) {
			selection = LotteryUtils.joinCombinations(AppData.getCacheListF());
			lotteryId = "6_2";
		} else {
			selection = LotteryUtils.joinCombinations(AppData.getCacheListF());
			lotteryId = "5_2";
		}
		submitBet("", lotteryId, selection);
	}
	@Override
	protected final void confirmBuy() {
		// Clears the list and the rows together, then recounts so the money view shows zero and
		// the empty hint returns.
		AppData.getCacheListF().clear();
		ticketContainer.removeAllViews();
		refreshAmount();
		emptyView.setVisibility(View.VISIBLE);
	}
	@Override
	protected final void setGameCode() {
		statLabel = "";
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The bet is resubmitted on RESULT_OK for request 10, or on result code 1001 for any
		// request.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 10:
				initData();
				break;
			default:
				break;
			}
			break;
		case 1001:
			initData();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fc3d_buy_view);
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.title_confirm));
		multipleView = (MultipleView) findViewById(R.id.multiple_view);
		multipleView.init(handler, "");
		chaseView = (ChaseView) findViewById(R.id.chase_view);
		chaseView.init(handler);
		// The chase view is shown only for the direct play.
		if (AppData.gameTypeB.equalsIgnoreCase("3_2")) {
			chaseView.setVisibility(View.VISIBLE);
		} else {			
			chaseView.setVisibility(View.GONE);
		}
		userAgreeView = (UserAgreeView) findViewById(R.id.useragree_view);
		userAgreeView.init(activity);
		buyBottomView = (BuyBottomView) findViewById(R.id.buy_bottom_view);
		buyBottomView.clearButton.setOnClickListener(clickListener);
		buyBottomView.confirmButton.setOnClickListener(clickListener);
		balanceView = (BalanceView) findViewById(R.id.balance_view);
		zhushuMoneyView = (ZhushuMoneyView) findViewById(R.id.zhushumoney_view);
		emptyView = (LinearLayout) findViewById(R.id.ll_no_loty_tips);
		ticketContainer = (LinearLayout) findViewById(R.id.ll_dlt_buy);
		// Rebuilds rows for tickets already in the shared list, in list order, so returning to the
		// page shows earlier picks.
		for (BetEntry entry : (ArrayList<BetEntry>) AppData.getCacheListF()) {
			ticketContainer.addView(createRow(entry));
		}
		// The empty hint is only turned on here, never hidden, so it stays as the layout set it
		// when rows exist.
		if (ticketContainer.getChildCount() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		refreshAmount();
		Tools.showToast(this, "此页面可继续晃机摇号哦");
	}
}
