/*
 * Confirmation screen for the k3 game: it lists the bets held in AppData's channel list for the
 * current play code (AppData.currentChannel), adds one random bet of that play on each shake, and
 * submits the list. The list and the row container are changed together: rows are built from list
 * entries by createBetRow, and each add or clear touches both before refreshTotals recomputes
 * count and amount. confirmBet runs its checks in order and ends in initData, which encodes the
 * list and calls submitFastBet. A login result (request 10) and onDataLoaded with pendingSubmit
 * set also reach initData.
 */
package com.tencent.QQLottery.ui;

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
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.Tag;
import com.tencent.QQLottery.ui.base.FastLottyBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The play is chosen by the code in AppData.currentChannel; each isXxxPlay helper compares it
 * case-insensitively, and any unknown code falls back to the sum (HZ) behaviour for labels,
 * channel and shake.
 */
public class K3BuyActivity extends FastLottyBuyBaseActivity {
	private TextView titleView;

	/**
	 * Passed to both MultipleView and ChaseView in onCreate, so both views report through the same
	 * handler tied to this activity.
	 */
	private Handler handler = new K3BuyHandler(this);

	/**
	 * A single listener serves both the clear and the confirm button of the bottom bar.
	 */
	private View.OnClickListener bottomClickListener = new K3BuyClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.k3_buy_view);

		// 主要Titlebar
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.title_confirm));

		// 倍数View
		multipleView = (MultipleView) findViewById(R.id.multiple_view);
		multipleView.init(handler, "k3");

		// 追号View
		chaseView = (ChaseView) findViewById(R.id.chase_view);
		chaseView.init(handler);
		JsonDetail jd = lotteryModel.getInfo();

		// The chase limit follows jd.type only when it lies in 1..98; e.g. type 40 gives a limit
		// of 40, while 0 or 120 give 99. onDataLoaded applies the same rule.
		if (jd != null && jd.type > 0 && jd.type < 99) {
			chaseView.setMaxValue(jd.type + "");
		} else {
			chaseView.setMaxValue("99");
		}

		// With no cached detail the info is requested, and the rest of the screen is built
		// regardless.
		if (jd == null) {
			lotteryModel.requestInfo();
		}

		// 底部按钮
		buyBottomView = (BuyBottomView) findViewById(R.id.buy_bottom_view);
		buyBottomView.clearButton.setOnClickListener(bottomClickListener);
		buyBottomView.confirmButton.setOnClickListener(bottomClickListener);

		// 用户协议
		userAgreeView = (UserAgreeView) findViewById(R.id.useragree_view);
		userAgreeView.init(context);

		// 可用余额
		balanceView = (BalanceView) findViewById(R.id.balance_view);

		// 注数金额
		zhushuMoneyView = (ZhushuMoneyView) findViewById(R.id.zhushumoney_view);

		// 投注列表
		emptyView = (LinearLayout) findViewById(R.id.ll_no_loty_tips);
		ticketContainer = (LinearLayout) findViewById(R.id.ll_dlt_buy);
		// 刷新投注内容列表
		refreshBetList();
		refreshTotals();

		CommonUtil.showToast(this, "此页面可继续晃机摇号哦");
	}

	/**
	 * Builds one list row: the right text names the play and the left text shows the bet. For the
	 * fixed plays 3D and 3A the left text is the play's name, since their tag is only the code;
	 * other plays show the tag, e.g. "2,5" or "444".
	 */
	private View createBetRow(Tag item) {
		// ---------------1.填充View-----------
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View returnView = inflater
				.inflate(R.layout.k3_buy_listrow, null, false);

		final TextView tvBallHint1 = (TextView) returnView
				.findViewById(R.id.tv_ball_hint1);
		// 填充右边：玩法名称
		if (isSumPlay()) {
			tvBallHint1.setText(getString(R.string.k3_play_hz_short));
		} else if (isTwoDistinctPlay()) {
			tvBallHint1.setText(getString(R.string.k3_play_2bth_short));
		} else if (isTwoPairPlay()) {
			tvBallHint1.setText(getString(R.string.k3_play_2thdx_short));
		} else if (isTwoDoublePlay()) {
			tvBallHint1.setText(getString(R.string.k3_play_2thfx_short));
		} else if (isThreeDistinctPlay()) {
			tvBallHint1.setText(getString(R.string.k3_play_3bth_short));
		} else if (isThreeStraightPlay()) {
			tvBallHint1.setText(getString(R.string.k3_play_3lhtx_short));
		} else if (isThreeSingleSamePlay()) {
			tvBallHint1.setText(getString(R.string.k3_play_3thdx_short));
		} else if (isThreeSameGeneralPlay()) {
			tvBallHint1.setText(getString(R.string.k3_play_3thtx_short));
		} else {
			tvBallHint1.setText(getString(R.string.k3_play_hz_short));
		}

		// 填充左边：号码内容
		final TextView tvImgFcCon = (TextView) returnView
				.findViewById(R.id.tv_fc_con);

		String playname = "";
		String channel = AppData.currentChannel;

		// 和值 二不同号 二同号单选 二同号复选 三不同号
		if (channel.equalsIgnoreCase("HZ") || channel.equalsIgnoreCase("2C") || channel.equalsIgnoreCase("2B") || channel.equalsIgnoreCase("2A") || channel.equalsIgnoreCase("3C")) {
			playname = item.tag;
			
			// 三连号通选
		} else if (channel.equalsIgnoreCase("3D")) {
			playname = "三连号通选";
			
			// 三同号单选
		} else if (channel.equalsIgnoreCase("3B")) {
			playname = item.tag;
			
			// 三同号通选
		} else if (channel.equalsIgnoreCase("3A")) {
			
			playname = "三同号通选";
		} else {
			playname = item.tag;
		}
		
		tvImgFcCon.setText(playname);
		// 删除按钮
		final LinearLayout llDeleteBallLayout = (LinearLayout) returnView
				.findViewById(R.id.ll_del_fc_buy_row);
		// The delete listener receives both the Tag and its row view.
		llDeleteBallLayout.setOnClickListener(new K3BuyRemoveListener(
				this, item, returnView));
		llDeleteBallLayout.setOnTouchListener(new K3BuyTouchListener(
				this, returnView));

		return returnView;
	}

	/**
	 * 随机生成num个1到6之间互不相同的数字
	 * 
	 * @param num 数字个数
	 * @return 生成的数字
	 */
	private static int[] randomDistinctNumbers(int num) {
		Random random = new Random();
		int[] returnNumbersArray = new int[num];
		
		HashSet<Integer> set = new HashSet<Integer>();
		while (set.size() < num) {
			Integer digit = random.nextInt(6);
			set.add(digit);
		}
		
		Iterator<Integer> iter = set.iterator();
		int index = 0;
		while (iter.hasNext()) {
			Integer i = iter.next();
			returnNumbersArray[index++] = i + 1;
		}
		
		return returnNumbersArray;
	}
	
	private void refreshBetList() {
		List<Tag> betList = (List<Tag>) AppData.getChannelList();
		Tag item;
		// Rows are appended in list order, so row i shows bet i.
		for (int i = 0; i < betList.size(); i++) {
			item = betList.get(i);
			View returnView = createBetRow(item);
			ticketContainer.addView(returnView);
		}

		int listSize = ticketContainer.getChildCount();
		// Only shows the empty hint; it is not hidden here when rows exist.
		if (listSize <= 0) {
			// 无投注内容时显示提示
			emptyView.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * 更新注数金额视图
	 */
	@Override
	protected final void refreshTotals() {

		// 获取当前注数
		betCount = 0;
		// Each Tag counts as one bet. Example: 3 bets, multiple 2 and 5 issues give totalAmount =
		// 3*2*5 = 30 times unitPrice.
		List<Tag> betList = (List<Tag>) AppData.getChannelList();
		int count = betList.size();
		
		betCount = betCount + count;

		// 计算总金额
		totalAmount = betCount * multipleCount * issueCount * unitPrice;

		// 金额相关显示
		zhushuMoneyView.setValues(betCount, totalAmount);
	}

	// 随机选出一个未投注的和值(4到17)
	private static Tag randomSumBet() {
		// Collects the sums 4..17 (14 values) that no listed tag matches case-insensitively. It
		// returns null when all 14 are taken, and onShake then adds nothing.
		List<String> distinctSumStringList = new ArrayList<String>();
		
		for (int i = 0; i < 14; i++) {
			String sumEntry = (4 + i) + "";
			boolean isBetted = false;
			for (Tag tag : (List<Tag>) AppData.getChannelList()) {
				if (tag.tag.equalsIgnoreCase(sumEntry)) {
					isBetted = true;
					break;
				}
			}
			if (!isBetted) {
				distinctSumStringList.add(sumEntry);
			}
		}
		
		Tag tag = null;
		int size = distinctSumStringList.size();
		if (size >  0) {
			Random random = new Random();
			int index = random.nextInt(size);
			tag = new Tag();
			tag.tag = distinctSumStringList.get(index);
		}
		
		return tag;
	}
	
	// 随机出二同号单选号码
	private static Tag randomTwoPairBet() {
		// Two distinct digits: the first is doubled and the second follows a '#', e.g. 3 and 5
		// give "33#5". The result is not checked against bets already in the list.
		int[] returnNumbersArray = randomDistinctNumbers(2);
		Tag returnTag = new Tag();
		returnTag.tag = "" + returnNumbersArray[0] + returnNumbersArray[0] + "#" + returnNumbersArray[1];
		return returnTag;
	}
	
	// 随机出一个未投注的二同号复选号码
	private static Tag randomDoubleBet() {
		// Candidates are "11*" through "66*"; each listed tag removes its exact match, and null is
		// returned once all six are present.
		List<String> distinctDoubleList = new ArrayList<String>();
		
		for (int i = 1; i < 7; i++) {
			distinctDoubleList.add(i + "" + i + "*");
		}
		
		for (Tag tag : (List<Tag>) AppData.getChannelList()) {
			distinctDoubleList.remove(tag.tag);
		}
		
		Tag returnTag = null;
		int size = distinctDoubleList.size();
		if (size >  0) {
			returnTag = new Tag();
			Random random = new Random();
			int index = random.nextInt(size);
			returnTag.tag = distinctDoubleList.get(index);
		}
		
		return returnTag;
	}
	
	// 随机出三不同号号码
	private static Tag randomThreeDistinctBet() {
		// Sorting makes the tag canonical, e.g. a draw of 5,2,4 becomes "2,4,5".
		int[] returnNumbersArray = randomDistinctNumbers(3);
		Arrays.sort(returnNumbersArray);
		Tag returnTag = new Tag();
		returnTag.tag = "" + returnNumbersArray[0] + "," + returnNumbersArray[1] + "," + returnNumbersArray[2];
		return returnTag;
	}
	
	// 随机出三同号单选号码
	private static Tag randomThreeSameBet() {
		// One digit repeated three times, e.g. 4 gives "444".
		int[] returnNumbersArray = randomDistinctNumbers(1);
		Tag returnTag = new Tag();
		returnTag.tag = "" + returnNumbersArray[0] + "" + returnNumbersArray[0] + "" + returnNumbersArray[0];
		return returnTag;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 10 is the one confirmBet passes to startLoginForResult, so a successful
		// login submits at once by calling initData directly, without confirmBet's checks.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 10:
				// 登录返回后直接投注
				initData();
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override

	protected final void initData() {
		// Maps the play to its upper-case channel code, with HZ for an unknown play.
		String channel = "";
		if (isSumPlay()) {
			channel = "HZ";
		} else if (isTwoDistinctPlay()) {
			channel = "2C";
		} else if (isTwoPairPlay()) {
			channel = "2B";
		} else if (isTwoDoublePlay()) {
			channel = "2A";
		} else if (isThreeDistinctPlay()) {
			channel = "3C";
		} else if (isThreeStraightPlay()) {
			channel = "3D";
		} else if (isThreeSingleSamePlay()) {
			channel = "3B";
		} else if (isThreeSameGeneralPlay()) {
			channel = "3A";
		} else {
			channel = "HZ";
		}

		String codeString = "";
		List<Tag> betList = (List<Tag>) AppData.getChannelList();
		for (Tag tag : betList) {
			// Each bet becomes "$" + play code + "|" + tag, and the first "$" is then dropped,
			// e.g. HZ bets 5 and 9 give "HZ|5$HZ|9". An empty list gives "". The prefix uses
			// AppData.currentChannel as stored, not the upper-cased channel above.
			codeString = codeString + "$" + AppData.currentChannel + "|" + tag.tag;
		}
		
		codeString = codeString.replaceFirst("\\$", "");
		submitFastBet("k3", channel, codeString, "");
	}
	
	private static boolean isSumPlay() {
		return AppData.currentChannel.equalsIgnoreCase("HZ");
	}
	
	private static boolean isTwoDistinctPlay() {
		return AppData.currentChannel.equalsIgnoreCase("2C");
	}
	
	private static boolean isTwoPairPlay() {
		return AppData.currentChannel.equalsIgnoreCase("2B");
	}
	
	private static boolean isTwoDoublePlay() {
		return AppData.currentChannel.equalsIgnoreCase("2A");
	}
	
	private static boolean isThreeDistinctPlay() {
		return AppData.currentChannel.equalsIgnoreCase("3C");
	}
	
	private static boolean isThreeStraightPlay() {
		return AppData.currentChannel.equalsIgnoreCase("3D");
	}
	
	private static boolean isThreeSingleSamePlay() {
		return AppData.currentChannel.equalsIgnoreCase("3B");
	}
	
	private static boolean isThreeSameGeneralPlay() {
		return AppData.currentChannel.equalsIgnoreCase("3A");
	}
	
	@Override
	final protected void onShake() {
		// The Vibrator is taken from the activity first, with the application context as a
		// fallback; it is used only when a bet is added.
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// 如果vibrator为空则从Application层获取
		if (vibrator == null) {
			vibrator = (Vibrator) getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);
		}
		
		// Starts as an empty Tag so the fixed plays 3D and 3A only need to set its tag. The random
		// helpers replace it and may return null.
		Tag returnTag = new Tag();
		if (isSumPlay()) {
			// Each play has its own cap, matching its toast: 14 sums, 15 pairs, 6 doubles, 5 for
			// 2B, 3C and 3B, and 1 for 3D and 3A.
			if (AppData.getChannelList().size() >= 14) {
				CommonUtil.showToast(context, "您已选14注号码，请投注");
				return;
			} else  {
				returnTag = randomSumBet();
			}
		} else if (isTwoDistinctPlay()) {
			if (!(AppData.getChannelList().size() >= 15)) {
				// Builds all 15 pairs i<j from 1..6 as "i,j" and removes those already listed, so
				// a shake does not repeat a listed pair. The null branch adds nothing.
				List<String> allThreeDigits = new ArrayList<String>();
				List<String> selectedThreeDigits = new ArrayList<String>();
				for (int i = 1; i < 7; i++) {
					for (int j = i + 1; j < 7; j++) {
						allThreeDigits.add(i + "" + "," + j);
					}
				}
				
				for (Tag tag : (List<Tag>) AppData.getChannelList()) {
					selectedThreeDigits.add(tag.tag);
				}
				
				for (String selectedDigit: selectedThreeDigits) {
					allThreeDigits.remove(selectedDigit);
				}
				
				int size = allThreeDigits.size();
				if (size > 0) {
					Random random = new Random();
					String randomBet = allThreeDigits.get(random.nextInt(size));
					Tag tag = new Tag();
					tag.tag = randomBet;
					returnTag = tag;
				} else {
					returnTag = null;
				}
			} else {
				CommonUtil.showToast(context, "您已选15注号码，请投注");
				return;
			}
		} else if (isTwoPairPlay()) {
			if (!(AppData.getChannelList().size() >= 5)) {
				returnTag = randomTwoPairBet();
			} else {
				CommonUtil.showToast(context, "您已选5注号码，请投注");
				return;
			}
		} else if (isTwoDoublePlay()) {
			if (!(AppData.getChannelList().size() >= 6)) {
				returnTag = randomDoubleBet();
			} else {
				CommonUtil.showToast(context, "您已选6注号码，请投注");
				return;
			}
		} else if (isThreeDistinctPlay()) {
			if (!(AppData.getChannelList().size() >= 5)) {
				returnTag = randomThreeDistinctBet();
			} else {
				CommonUtil.showToast(context, "您已选5注号码，请投注");
				return;
			}
		} else if (isThreeStraightPlay()) {
			
			if (!(AppData.getChannelList().size() > 0)) {
				returnTag.tag = "3D";
			} else {
				CommonUtil.showToast(context, "您已选1注号码，请投注");
				return;
			}
		} else if (isThreeSingleSamePlay()) {
			if (!(AppData.getChannelList().size() >= 5)) {
				returnTag = randomThreeSameBet();
			} else {
				CommonUtil.showToast(context, "您已选5注号码，请投注");
				return;
			}
		} else if (isThreeSameGeneralPlay()) {
			if (!(AppData.getChannelList().size() > 0)) {
				returnTag.tag = "3A";
			} else {
				CommonUtil.showToast(context, "您已选1注号码，请投注");
				return;
			}
		} else {
			if (AppData.getChannelList().size() >= 14) {
				CommonUtil.showToast(context, "您已选14注号码，请投注");
				return;
			} else  {
				returnTag = randomSumBet();
			}
		}
		
		if (returnTag != null) {
			List<Tag> betList = (List<Tag>) AppData.getChannelList();
			// Inserting at index 0 in both the list and the container keeps row i matched to bet
			// i.
			betList.add(0, returnTag);
			View returnView = createBetRow(returnTag);
			ticketContainer.addView(returnView, 0);

			// 新增动画
			Animation animationAddLottery = AnimationUtils.loadAnimation(this,
					R.anim.push_left_in);
			returnView.setAnimation(animationAddLottery);
			returnView.startAnimation(animationAddLottery);
			// 更新注数金额视图
			refreshTotals();

			// The empty hint is hidden and the device vibrates for 100 ms only when a bet was
			// actually added.
			emptyView.setVisibility(View.GONE);
			vibrator.vibrate(100);
		}
	}

	@Override
	final protected void onBetSuccess() {
		// Clears only the stored bets; unlike confirmBuy, it neither removes rows nor refreshes
		// totals.
		AppData.getChannelList().clear();

	}

	@Override
	final protected void confirmBuy() {
		// 清空投注列表
		AppData.getChannelList().clear();
		// List and rows are cleared together, then the totals drop to zero and the empty hint
		// returns.
		ticketContainer.removeAllViews();
		// 更新注数金额显示
		refreshTotals();

		emptyView.setVisibility(View.VISIBLE);

	}

	@Override
	final protected void setGameCode() {
		statLabel = "k3";

	}

	@Override
	final protected void confirmBet() {
		// 如果投注注数为0，则提示用户选择至少一注彩票
		if (AppData.getChannelList().size() <= 0) {
			CommonUtil.showToast(context, "请至少选择一注彩票");
		} else {
			if (waitingResult) {
				waitingResult = false;
				showIssueChangedDialog();
				return;
			}

			// 判断投注期数和投注倍数
			if (issueCount <= 0) {
				chaseView.amountEdit.requestFocus();
				chaseView.amountEdit.setError("请至少投注一期");
				return;
			}

			if (multipleCount <= 0) {
				multipleView.amountEdit.requestFocus();
				multipleView.amountEdit.setError("请至少购买一倍");
				return;
			}

			if (isAgreementChecked()) {
				// An empty userId means no login; request code 10 brings the result back to
				// onActivityResult.
				if (Constants.userId.equals("")) {
					CommonUtil.startLoginForResult(activity, 10);
				} else if (balanceView.balanceLoaded && balanceView.balance < totalAmount) {
					LotteryUtil.showRechargeDialog(activity, totalAmount);
				} else {
					// 投注
					initData();
				}
			}
		}

	}

	@Override
	final protected void onDataLoaded(JsonDetail jd) {
		// Unusable detail only shows a toast and leaves pendingSubmit unchanged.
		if (!JsonDetail.isUsable(jd)) {
			CommonUtil.showToast(context, "获取期号失败");
		} else {
			// 追号View
			if (jd.type > 0 && jd.type < 99) {
				chaseView.setMaxValue(jd.type + "");
			} else {
				chaseView.setMaxValue("99");
			}
			// A pending submit runs once here, because the flag is cleared before initData.
			if (pendingSubmit) {
				pendingSubmit = false;
				initData();
			}
		}

	}

	@Override
	final protected String getLotteryType() {
		// The same game code "k3" used by setGameCode and by the submitFastBet call.
		return "k3";
	}
}
