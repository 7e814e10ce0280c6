/*
 * Confirmation screen for a three-digit game. It lists the bets held in the shared
 * `AppData.getIssueList()` as rows and lets a shake add a random bet. It recalculates bet count
 * and total through `updateMoney`, and submits all bets as one "$"-joined string. The play code in
 * `AppData.currentIssue` ("7_2", "10_2" or "9_2") selects the row label, the counting rule, how
 * random numbers are drawn, and the sub-game sent. The list and the rows on screen are kept in the
 * same order: new bets go to index 0 of both.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.ui.base.DigitalBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.TreeSet;

public class Fc3dBuyActivity extends DigitalBuyBaseActivity {
	private TextView titleView;
	private Handler handler = new BuyHandler(this);
	private View.OnClickListener clickListener = new BuyClickListener2(this);

	private void setPlayName(TextView playTextView) {
		// An unrecognised play code leaves the label at whatever the row layout defines.
		if (AppData.currentIssue.equalsIgnoreCase("7_2")) {
			playTextView.setText(getString(R.string.play_zx));
		} else if (AppData.currentIssue.equalsIgnoreCase("10_2")) {
			playTextView.setText(getString(R.string.play_z3));
		} else if (AppData.currentIssue.equalsIgnoreCase("9_2")) {
			playTextView.setText(getString(R.string.play_z6));
		}
	}

	/**
	 * 更新投注金额view
	 */
	final void updateMoney() {
		// 计算单倍金额
		if (AppData.currentIssue.equalsIgnoreCase("7_2")) {
			// 直选
			betCount = LotteryUtils.totalCombinations(AppData.getIssueList(), Constants.levelFive);
		} else if (AppData.currentIssue.equalsIgnoreCase("10_2")) {
			// 组选三
			betCount = LotteryUtils.totalCombinations(AppData.getIssueList(), Constants.defaultLevel);
		} else if (AppData.currentIssue.equalsIgnoreCase("9_2")) {
			// 组选六
			betCount = LotteryUtils.totalCombinations(AppData.getIssueList(), Constants.levelSeven);
		}
		
		// 计算总金额
		totalAmount = betCount * unitPrice * multipleCount * issueCount;
		// The total is betCount * unitPrice * multipleCount * issueCount. For example, 4 * 2 * 2
		// * 3 = 48. An unknown play code keeps the previous betCount.
		zhushuMoneyView.setValues(betCount, totalAmount);
	}

	/**
	 * 提交所有投注项
	 */
	@Override
	protected final void initData() {
		String subGame;
		BetEntry bet;
		String result = "";

		// Any code other than "7_2" or "10_2" is submitted as "9_2".
		if (AppData.currentIssue.equalsIgnoreCase("7_2")) {
			subGame = "7_2";
		} else if (AppData.currentIssue.equalsIgnoreCase("10_2")) {
			subGame = "10_2";
		} else {
			subGame = "9_2";
		}

		Iterator<BetEntry> it = AppData.getIssueList().iterator();
		// 遍历所有的投注项
		while (it.hasNext()) {
			bet = it.next();
			// Each bet is prefixed with "$", and the first "$" is then removed below. For example,
			// bets A and B give "$A$B" and then "A$B"; an empty list stays "". The pattern is
			// escaped because "$" is a regex anchor.
			result += "$" + bet.toString();
		}
		submitBet("fc3d", subGame, result.replaceFirst("\\$", ""));
	}

	/**
	 * 添加一行机选号码
	 */
	@Override
	protected final void onShake() {
		// If the activity returns no `Vibrator`, the application context is asked instead.
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		TextView playType;

		if (vibrator == null) {
			vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		}
		// 投注列表中的最大数目为100
		if (AppData.getIssueList().size() < 100) {
			// The list is capped at 100 bets. At the cap, a toast is shown instead, but the phone
			// still vibrates.
			BetEntry bet = new BetEntry();

			bet.firstZone = new TreeSet<String>();
			bet.secondZone = new TreeSet<String>();
			bet.thirdZone = new TreeSet<String>();

			// 随机生成一组投注号码
			Random rand = new Random();
			// Direct play draws one digit from 0–9 for each of the three positions, and positions
			// may repeat each other. Each loop runs once, because adding to an empty set always
			// succeeds.
			if (AppData.currentIssue.equalsIgnoreCase("7_2")) {
				while (bet.firstZone.size() <= 0) {
					int number = rand.nextInt(10);
					String strNumber = String.valueOf(number);

					bet.firstZone.add(strNumber);
				}
				while (bet.secondZone.size() <= 0) {
					int number = rand.nextInt(10);
					String strNumber = String.valueOf(number);

					bet.secondZone.add(strNumber);
				}
				while (bet.thirdZone.size() <= 0) {
					int number = rand.nextInt(10);
					String strNumber = String.valueOf(number);

					bet.thirdZone.add(strNumber);
				}
			} else if (AppData.currentIssue.equalsIgnoreCase("10_2")) {
				// Because a `TreeSet` rejects duplicates, the loop keeps drawing until two
				// different digits are held. For example, drawing 4, 4, 7 ends with {4, 7}.
				while (bet.firstZone.size() < 2) {
					int number = rand.nextInt(10);
					String strNumber = String.valueOf(number);

					bet.firstZone.add(strNumber);
				}
			} else if (AppData.currentIssue.equalsIgnoreCase("9_2")) {
				// The same duplicate rejection gives three distinct digits for this play.
				while (bet.firstZone.size() < 3) {
					int number = rand.nextInt(10);
					String strNumber = String.valueOf(number);

					bet.firstZone.add(strNumber);
				}
			}

			// The bet is put at index 0 here and its row at child 0 below, so list and screen stay
			// aligned.
			AppData.getIssueList().add(0, bet);

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = inflater.inflate(R.layout.fc3d_buy_listrow, null, false);
			LinearLayout layout = (LinearLayout) row.findViewById(R.id.ll_del_fc_buy_row);
			TextView numberText = (TextView) row.findViewById(R.id.tv_fc_con);

			// 设置玩法
			playType = (TextView) row.findViewById(R.id.tv_ball_hint1);
			setPlayName(playType);

			if (AppData.currentIssue.equalsIgnoreCase("7_2")) {
				// 直选按位显示
				StringBuffer ticketLine = new StringBuffer();
				// Direct play shows the three positions in order, separated by commas.
				ticketLine.append(LotteryUtil.normalizeNumbers(bet.firstZone.toString()));
				ticketLine.append(",");
				ticketLine.append(LotteryUtil.normalizeNumbers(bet.secondZone.toString()));
				ticketLine.append(",");
				ticketLine.append(LotteryUtil.normalizeNumbers(bet.thirdZone.toString()));
				numberText.setText(ticketLine.toString());
			} else {
				// 组选只显示第一组号码
				String betString = LotteryUtil.stripSpacesAndBrackets(bet.firstZone.toString());

				numberText.setText(betString);
				
				// Group plays keep only `firstZone`, so the other zones are emptied before the bet
				// is used.
				if (!bet.secondZone.isEmpty()) {
					bet.secondZone.clear();
				}
				if (!bet.thirdZone.isEmpty()) {
					bet.thirdZone.clear();
				}
			}
			// The click listener receives both the bet and its row, so removing it can affect the
			// list entry and the view together.
			layout.setOnClickListener(new Fc3dTicketRemoveListener(this, bet, row));
			layout.setOnTouchListener(new Fc3dTouchHighlightListener(this, row));

			Animation pushLeftIn = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
			row.setAnimation(pushLeftIn);
			row.startAnimation(pushLeftIn);
			// The row is added at the top to match the bet's position in the list.
			ticketContainer.addView(row, 0);

			// 设置金额控件
			updateMoney();
			// After a row is added the list cannot be empty, so the empty tip is hidden.
			emptyView.setVisibility(View.GONE);
		} else {
			CommonUtil.showToast(this, "主人，投注号码最多100行哦~");
		}
		// Vibrates for 100 ms whether or not a bet was added.
		vibrator.vibrate(100);
	}

	/**
	 * 清空投注数据
	 */
	@Override
	protected final void onBetSuccess() {
		// Clears only the data; confirmBuy also removes the rows and refreshes the money.
		AppData.getIssueList().clear();
	}

	/**
	 * 重置所有的投注数据
	 */
	@Override
	protected final void confirmBuy() {
		// The list is cleared before `updateMoney`, so the totals are recomputed from an empty
		// list.
		AppData.getIssueList().clear();
		ticketContainer.removeAllViews();
		updateMoney();// 重置投注信息UI
		emptyView.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置彩种类别为3D
	 */
	@Override
	protected final void setGameCode() {
		statLabel = "fc3d";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 根据返回结果判断结转结果是否成功
		switch (resultCode) {
		case Activity.RESULT_OK:
			// 根据请求代码确定请求结果所对应的动作，该动作为结果为成功时所要执行的动作
			switch (requestCode) {
			// When request 10 returns OK, the bets are submitted again through `initData`. All
			// other results do nothing.
			case 10:
				initData();
				break;
			default:
				break;
			}
		default:
			break;
		}
	}

	/**
	 * 绘制UI布局文件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fc3d_buy_view);
		
		emptyView = (LinearLayout) findViewById(R.id.ll_no_loty_tips);
		ticketContainer = (LinearLayout) findViewById(R.id.ll_dlt_buy);
		// Rows are rebuilt from the shared list each time the screen is created, appended in list
		// order so the newest bet is on top.
		for (BetEntry bet : (ArrayList<BetEntry>) AppData.getIssueList()) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = inflater.inflate(R.layout.fc3d_buy_listrow, null, false);
			LinearLayout layout = (LinearLayout) row.findViewById(R.id.ll_del_fc_buy_row);
			TextView numberText = (TextView) row.findViewById(R.id.tv_fc_con);
			String betString;
			
			// 设置玩法
			TextView playType = (TextView) row.findViewById(R.id.tv_ball_hint1);
			setPlayName(playType);

			if (AppData.currentIssue.equalsIgnoreCase("7_2")) {
				// 直选按位显示
				StringBuffer ticketLine = new StringBuffer();
				ticketLine.append(LotteryUtil.normalizeNumbers(bet.firstZone.toString()));
				ticketLine.append(",");
				ticketLine.append(LotteryUtil.normalizeNumbers(bet.secondZone.toString()));
				ticketLine.append(",");
				ticketLine.append(LotteryUtil.normalizeNumbers(bet.thirdZone.toString()));
				numberText.setText(ticketLine.toString());
			} else {
				// 组选只显示第一组号码
				betString = LotteryUtil.stripSpacesAndBrackets(bet.firstZone.toString());
				numberText.setText(betString);
				
				// Group bets read from the list are trimmed to `firstZone`, the same as shaken
				// bets.
				if (!bet.secondZone.isEmpty()) {
					bet.secondZone.clear();
				}
				if (!bet.thirdZone.isEmpty()) {
					bet.thirdZone.clear();
				}
			}
			// As with shaken rows, the click listener holds the bet and its row for removal.
			layout.setOnClickListener(new RowClickListener(this, bet, row));
			layout.setOnTouchListener(new RowTouchListener2(this, row));
			ticketContainer.addView(row);
		}
		// The empty tip is shown only when no row was built.
		if (ticketContainer.getChildCount() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.title_confirm));

		// 设置related view
		multipleView = (MultipleView) findViewById(R.id.multiple_view);
		// Both the multiple and chase views get this screen's handler, and the multiple view also
		// gets the game code.
		multipleView.init(handler, "fc3d");
		chaseView = (ChaseView) findViewById(R.id.chase_view);
		chaseView.init(handler);
		userAgreeView = (UserAgreeView) findViewById(R.id.useragree_view);
		userAgreeView.init(activity);
		buyBottomView = (BuyBottomView) findViewById(R.id.buy_bottom_view);
		// Clear and confirm share one listener, which must tell the two buttons apart by view.
		buyBottomView.clearButton.setOnClickListener(clickListener);
		buyBottomView.confirmButton.setOnClickListener(clickListener);
		balanceView = (BalanceView) findViewById(R.id.balance_view);
		zhushuMoneyView = (ZhushuMoneyView) findViewById(R.id.zhushumoney_view);

		// 提示用户可晃动手机继续机选
		CommonUtil.showToast(this, "此页面可继续晃机摇号哦");
		// Called last because `updateMoney` writes to `zhushuMoneyView`, which is assigned just
		// above.
		updateMoney();
	}
}
