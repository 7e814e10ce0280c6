/*
 * Drives the betting screen for the "bqspf" play: it shows the matches held in the shared static
 * list AppConstants.listAp, lets the user tick parlay types (the 2, 3 and 4 match check boxes),
 * and computes the bet count, cost and bonus range before submitting through BetSubmitTask. Each
 * time the match list changes, loadPlayTypes rebuilds playNames, and then resetSelectedFlags
 * reallocates selectedFlags. That order matters, because the two arrays are read by the same
 * index. calculateBets turns the ticked flags into the totals, and showBetInfo renders those
 * totals in the bottom bar. The static helpers give the listener classes package-level access to
 * private state.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.BetSlipFormatter;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.ui.base.SportsBuyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomOfSportsView;
import com.tencent.QQLottery.view.MultipleNewView;
import com.tencent.QQLottery.view.ResizeLayout;
import com.tencent.QQLottery.view.UserAgreeView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * 竞彩足球 半全场胜平负 投注
 */
public class JczqBqSpfBuyActivity extends SportsBuyBaseActivity {

	Handler resultHandler = new ResultHandler(this);
	/**
	 * 方案多倍view的handler
	 */
	private Handler multipleHandler = new MultipleHandler2(this);

	/**
	 * 单元赛事列表的适配器
	 */
	MatchListAdapter matchAdapter;
	private final int buyType = 1;
	/**
	 * 用户选过的过关方式
	 */
	ArrayList selectedKeys = new ArrayList();
	/**
	 * 可选的过关方式名称
	 */
	String[] playNames;
	String[] resultArray;
	/**
	 * 各玩法选中状态缓存标志
	 */
	boolean[] selectedFlags;
	/**
	 * The number of selected matches, capped at AppConstants.numberAi. It picks the play-name set
	 * from oddsLabelMap and decides which parlay check boxes are enabled.
	 */
	private int guoGuanLimit;
	/**
	 * Holds the 2-, 3- and 4-match boxes in that order, because updateGuoGuanButtons enables them
	 * by list index.
	 */
	private ArrayList guoGuanCheckBoxes = new ArrayList();
	private CheckBox twoMatchCheck, threeMatchCheck, fourMatchCheck;
	/**
	 * Generated once in onCreate and sent unchanged with every submission from this screen
	 * instance.
	 */
	private String serialNo = "";
	/**
	 * 赛事长按删除监听器
	 */
	private AdapterView.OnItemLongClickListener itemLongClickListener = new LongClickDeleteListener(
			this);

	/**
	 * 显示选择的比赛场次数量textview
	 */
	private TextView selectedMatchsText, deadTimeText;
	LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * 显示选中比赛的listview
	 */
	private ListView selectListView;
	/**
	 * 空的投注列表提示
	 */
	private TextView emptyListText;

	/**
	 * 赔率组合值及对应的奖金范围
	 */
	double minOddsSum = 0;
	/**
	 * Sums of odds products over all selected combinations. Each bonus is its sum times
	 * defaultMultiple and AppConstants.numberT.
	 */
	double maxOddsSum = 0;
	double maxBonus, minBonus;

	/**
	 * Static bridge to the private setMultipleText, so package-level helper classes can change the
	 * multiple field.
	 */
	static void updateMultipleText(JczqBqSpfBuyActivity activity, String text) {
		activity.setMultipleText(text);
	}

	/**
	 * 倍数变化后重新计算金额和奖金
	 */
	static void recalculateAmounts(JczqBqSpfBuyActivity activity) {
		// Only the multiple changed, so the stored bet count and odds sums are reused without
		// recounting. For example, 6 bets at multiple 3 give 18 × numberT. calculateBets must
		// already have filled these values.
		activity.baseCount = activity.multiplier * AppConstants.numberT * activity.defaultMultiple;
		activity.maxBonus = activity.maxOddsSum * activity.defaultMultiple * AppConstants.numberT;
		activity.minBonus = activity.minOddsSum * activity.defaultMultiple * AppConstants.numberT;
		activity.showBetInfo();
	}

	/**
	 * 弹出删除单场比赛的确认框
	 */
	static void showDeleteItemDialog(JczqBqSpfBuyActivity activity, int position) {
		new AlertDialog.Builder(activity.activity).setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delitem_con)
				.setPositiveButton(R.string.dialog_confirm, new ConfirmDeleteListener(activity, position))
				.setNegativeButton(R.string.dialog_cancel, new CancelDeleteListener(activity)).show();
	}

	/**
	 * 切换过关方式的选中记录
	 */
	static void toggleSelectedKey(JczqBqSpfBuyActivity activity, String key) {
		// Acts as a toggle. A key is added only when absent, so the list never holds duplicates.
		if (activity.selectedKeys.contains(key)) {
			activity.selectedKeys.remove(key);
		} else {
			activity.selectedKeys.add(key);
		}
	}

	/**
	 * 检查所选过关方式的总注数是否在上限之内
	 */
	static boolean isWithinMaxBets(JczqBqSpfBuyActivity activity) {
		// Repeats the bet-count part of calculateBets without changing any fields, so a selection
		// can be checked before it is applied.
		String bqspfs = BetSlipFormatter.encodeSelectionsByType(AppConstants.listAp, "bqspf");
		int length = activity.selectedFlags.length;
		int count = 0;
		for (int i = 0; i < length; i++) {
			if (activity.selectedFlags[i]) {
				String playname = activity.playNames[i];
				// The cache maps each play name to a comma-separated list of match counts. A
				// missing name makes split throw NullPointerException, and a non-numeric entry
				// makes parseInt throw NumberFormatException.
				String[] mins = ((String) AppConstants.cacheMapAn.get(playname)).split(",");
				for (String min : mins) {
					count = BetSlipFormatter.countCombinations(bqspfs, Integer.parseInt(min)) + count;
				}
			}
		}
		boolean within;
		// Uses the same 10000-bet ceiling as calculateBets and shows the same toast when the count
		// goes over it.
		if (count <= 10000) {
			within = true;
		} else {
			Tools.showToast(activity.activity, activity.activity.getString(R.string.jz_outofmaxzhushu));
			within = false;
		}
		return within;
	}

	/**
	 * 弹出清空所有比赛的确认框
	 */
	static void showClearAllDialog(JczqBqSpfBuyActivity activity) {
		new AlertDialog.Builder(activity.activity).setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delconfirm_con)
				.setPositiveButton(R.string.dialog_confirm, new ConfirmClearListener(activity))
				.setNegativeButton(R.string.dialog_cancel, new CancelClearListener(activity)).show();
	}

	/**
	 * 刷新界面显示
	 */
	protected final void refreshAll() {
		// initViews empties AppConstants.listAp, so everything after it redraws an empty slip.
		// That is why the empty-list hint is shown without any check.
		initViews();
		matchAdapter.notifyDataSetChanged();
		showBetInfo();
		String deadline = earliestDeadline();
		updateSelectedInfo(deadline);
		updateGuoGuanButtons();
		emptyListText.setVisibility(View.VISIBLE);
	}

	/**
	 * 计算出最早的系统截止时间
	 */
	private static String earliestDeadline() {
		// Zero marks "no value yet". The first end time replaces it, and each later one keeps the
		// smaller value; for example, end times 1700 and 1600 leave 1600. If the list is empty it
		// stays 0, but updateSelectedInfo then hides the deadline text.
		long earliest = 0;
		for (int i = 0, length = AppConstants.listAp.size(); i < length; i++) {
			MatchItem2 match = (MatchItem2) AppConstants.listAp.get(i);
			final long deadTime = Long.parseLong(match.endTime);
			if (earliest == 0)
				earliest = deadTime;
			earliest = earliest > deadTime ? deadTime : earliest;
		}

		// The end times are in seconds, so they are multiplied by 1000 for Date's milliseconds and
		// formatted in the device's default time zone.
		Date date = new Date(earliest * 1000);
		String temp = new SimpleDateFormat("MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE)
				.format(date);

		return temp;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch tests resultCode first. Code 1001 restarts the purchase whatever the request
		// was, while RESULT_OK restarts it only for request 11.
		switch (resultCode) {
		case 1001:
			onBuyStart();
			break;
		case RESULT_OK:
			switch (requestCode) {
			case 11:
				onBuyStart();
				break;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jczq_buy_view_bqspf);
		serialNo = LotteryUtils.randomAppName();
		resultArray = getResources().getStringArray(R.array.jz_bqspf_result_array);
		// Must run before resetSelectedFlags, which sizes selectedFlags from the playNames this
		// call builds.
		loadPlayTypes();
		resetSelectedFlags();

		// This local array hides the playNames field, which keeps the set built by loadPlayTypes.
		String[] playNames = getResources().getStringArray(R.array.clearanceNames);
		String[] clearances = getResources().getStringArray(R.array.clearanceValues);
		// Starts at index 1, so entry 0 of both arrays is never cached. clearanceValues must be at
		// least as long as clearanceNames. The map is static, so every onCreate overwrites the
		// same keys.
		for (int i = 1, length = playNames.length; i < length; i++)
			AppConstants.cacheMapAn.put(playNames[i], clearances[i]);

		selectListView = (ListView) findViewById(R.id.jczq_selectLV);
		matchAdapter = new MatchListAdapter(this, this);
		selectListView.setAdapter(matchAdapter);
		selectListView.setOnItemLongClickListener(itemLongClickListener);

		multipleView = (MultipleNewView) findViewById(R.id.multiple_view);
		multipleView.init(multipleHandler, "jczq");

		this.agreeView = (UserAgreeView) findViewById(R.id.useragree_view);
		this.agreeView.init(activity);

		bottomView = (BuyBottomOfSportsView) findViewById(R.id.buy_bottom_sportsview);
		balanceView = (BalanceView) findViewById(R.id.balance_view);
		twoMatchCheck = (CheckBox) findViewById(R.id.btn_gg_2c1);
		threeMatchCheck = (CheckBox) findViewById(R.id.btn_gg_3c1);
		fourMatchCheck = (CheckBox) findViewById(R.id.btn_gg_4c1);
		selectedMatchsText = (TextView) findViewById(R.id.selectedmatchs);
		deadTimeText = (TextView) findViewById(R.id.tv_deadtime);

		emptyListText = (TextView) findViewById(R.id.tv_jc_nobuylist);

		((ResizeLayout) findViewById(R.id.parentlayout))
				.setOnResizeListener(new LayoutResizeListener(this));

		String deadline = earliestDeadline();
		updateSelectedInfo(deadline);

		twoMatchCheck.setOnCheckedChangeListener(new TwoMatchCheckListener(this));
		threeMatchCheck.setOnCheckedChangeListener(new ThreeMatchCheckListener(this));
		fourMatchCheck.setOnCheckedChangeListener(new FourMatchCheckListener(this));
		bottomView.confirmButton
				.setOnClickListener(new JczqBqSpfBuyClickListener(this));
		bottomView.clearButton.setOnClickListener(new BalanceClickListener2(
				this));
		// These adds must come before updateGuoGuanButtons; otherwise it would iterate an empty
		// list and style no boxes.
		guoGuanCheckBoxes.add(twoMatchCheck);
		guoGuanCheckBoxes.add(threeMatchCheck);
		guoGuanCheckBoxes.add(fourMatchCheck);
		updateGuoGuanButtons();
	}

	@Override
	protected final void initBuyPage() {
		statLabel = "jczq";
	}

	@Override
	protected final void initViews() {
		// Writes each match's multipleHint into the multiple field in turn, so the last match's
		// hint remains. The list is then cleared, and calculateBets runs on an empty selection,
		// which yields zero totals.
		JczqChooseActivity.selectedTitles.clear();
		for (int i = 0; i < AppConstants.listAp.size(); i++)
			setMultipleText(((MatchItem2) AppConstants.listAp.get(i)).multipleHint);
		AppConstants.listAp.clear();
		loadPlayTypes();
		resetSelectedFlags();
		calculateBets();
	}

	public final void removeSelection(int position) {
		MatchItem2 match = (MatchItem2) AppConstants.listAp.get(position);
		JczqChooseActivity.selectedTitles.remove(match.title);
		setMultipleText(match.multipleHint);
		AppConstants.listAp.remove(position);
		matchAdapter.notifyDataSetChanged();
		loadPlayTypes();
		resetSelectedFlags();
		// This is the match count before the removal. For example, going from 3 matches to 2 gives
		// 3, so the "3串1" key is dropped because it can no longer be played. Only the first
		// matching key is removed.
		int count = AppConstants.listAp.size() + 1;

		// 删除不再满足条件的玩法
		for (int idx = 0; idx < selectedKeys.size(); idx++)
			if (((String) selectedKeys.get(idx)).equalsIgnoreCase(count + "串" + 1)) {
				selectedKeys.remove(idx);
				break;
			}

		// 恢复之前选中的过关方式
		for (int i = 0; i < selectedKeys.size(); i++)
			for (int j = 0; j < playNames.length; ++j)
				if (((String) selectedKeys.get(i)).equalsIgnoreCase(playNames[j]))
					selectedFlags[j] = true;

		updateGuoGuanButtons();
		calculateBets();

		String deadline = earliestDeadline();
		updateSelectedInfo(deadline);
		showBetInfo();
		// When the last match is removed, the screen warns the user, shows the empty hint and
		// resets the multiple to "1".
		if (AppConstants.listAp.size() <= 0) {
			Tools.showToast(activity,
					activity.getResources().getString(R.string.jczq_crcalarm));
			emptyListText.setVisibility(View.VISIBLE);
			setMultipleText("1");
		}
	}

	private void updateSelectedInfo(String deadline) {
		if (AppConstants.listAp.size() > 0) {
			selectedMatchsText.setVisibility(View.VISIBLE);
			selectedMatchsText.setText(activity.getString(R.string.jc_buy_selects,
					String.valueOf(AppConstants.listAp.size())));
			deadTimeText.setVisibility(View.VISIBLE);
			deadTimeText.setText(activity.getString(R.string.jc_buy_deadtime, deadline));
		} else {
			selectedMatchsText.setVisibility(View.GONE);
			deadTimeText.setVisibility(View.GONE);
		}

	}

	private void setMultipleText(String content) {
		multipleView.amountEdit.setText(content);
	}

	// 更新2串1...按钮
	private void updateGuoGuanButtons() {
		int size = guoGuanCheckBoxes.size();

		// Box i is enabled only when i < guoGuanLimit - 1. With 3 matches, the 2- and 3-match
		// boxes are enabled and the 4-match box is greyed out and unclickable.
		for (int i = 0; i < size; i++)
			if (i < guoGuanLimit - 1) {
				((CheckBox) guoGuanCheckBoxes.get(i)).setClickable(true);
				((CheckBox) guoGuanCheckBoxes.get(i))
						.setBackgroundResource(R.drawable.selector_guoguanbg);
				((CheckBox) guoGuanCheckBoxes.get(i)).setTextColor(activity
						.getResources().getColor(R.color.txt_deep));
			} else {
				((CheckBox) guoGuanCheckBoxes.get(i)).setClickable(false);
				((CheckBox) guoGuanCheckBoxes.get(i))
						.setBackgroundResource(R.drawable.btn_league_disable);
				((CheckBox) guoGuanCheckBoxes.get(i)).setTextColor(activity
						.getResources().getColor(R.color.txt_light));
			}
	}

	/**
	 * 重设各玩法状态为未选中
	 */
	private void resetSelectedFlags() {
		selectedFlags = new boolean[playNames.length];
		for (int i = 0, length = selectedFlags.length; i < length; i++)
			selectedFlags[i] = false;
	}

	private void loadPlayTypes() {
		// Takes the smaller of the selected-match count and AppConstants.numberAi.
		guoGuanLimit = AppConstants.listAp.size() > AppConstants.numberAi ? AppConstants.numberAi
				: AppConstants.listAp.size();
		Vector tempList = new Vector();
		if (guoGuanLimit > 0) {
			// Looks up the labels by the limit as a string, and skips single-match play ("单关"). A
			// missing key leaves infos null, and the for-each then throws NullPointerException.
			String[] infos = (String[]) AppConstants.oddsLabelMap
					.get(String.valueOf(guoGuanLimit));
			for (String str : infos) {
				if (!str.equalsIgnoreCase("单关")) {
					tempList.add(str);
				}
			}
		}
		// Keeps the label order from oddsLabelMap. These indices are the same ones that
		// selectedFlags and calculateBets use.
		playNames = new String[tempList.size()];
		tempList.toArray(playNames);
	}

	/**
	 * 计算投注注数、金额和奖金范围
	 */
	final void calculateBets() {
		// Clears every accumulator so each call recomputes from scratch rather than adding to the
		// previous result.
		multiplier = 0;
		baseCount = 0;
		maxBonus = 0;
		maxOddsSum = 0;
		minBonus = 0;
		minOddsSum = 0;

		// 所有选中赛事的投注项
		String bqspfs = BetSlipFormatter.encodeSelectionsByType(AppConstants.listAp,
				"bqspf");
		ArrayList oddsList = BetSlipFormatter.collectMinMaxOdds(AppConstants.listAp,
				"bqspf");
		// collectMinMaxOdds returns the maximum-odds vector at index 0 and the minimum-odds vector
		// at index 1.
		Vector maxOdds = (Vector) oddsList.get(0);
		Vector minOdds = (Vector) oddsList.get(1);

		Vector minOddsBqspfAllSelected = BetSlipFormatter
				.minOddsBqspfAllSelected(AppConstants.listAp);

		Vector minPlayedOdds = BetSlipFormatter.minSelectedOddsBqspf(AppConstants.listAp);

		// 所选过关场次都超过该组赔率数量时才允许取更小的组合值
		boolean isLessThanBoundary = true;
		int minSize1 = minOddsBqspfAllSelected.size();
		int playedSize = selectedFlags.length;
		for (int i = 0; i < playedSize; i++)
			if (selectedFlags[i]) {
				String playname = playNames[i];
				String mins = (String) AppConstants.cacheMapAn.get(playname);
				String[] mins2 = mins.split(",");
				for (String min : mins2) {
					final int minCount = Integer.parseInt(min);
					if (minSize1 >= minCount)
						isLessThanBoundary = false;
				}
			}

		// 选中的玩法列表，用做返回参数赋值。
		StringBuffer playNamesTemp = new StringBuffer();
		// 用保存串关类型信息，用来传递计算赔率的参数
		StringBuffer clearances = new StringBuffer();
		for (int i = 0, length = selectedFlags.length; i < length; i++) {
			// 如果该玩法选中
			if (selectedFlags[i]) {
				String playname = playNames[i];
				// 保存选中的玩法名称
				playNamesTemp.append(playname);
				playNamesTemp.append(",");
				// 根据玩法名称获取场次对照
				String mins = (String) AppConstants.cacheMapAn.get(playname);
				// 获取到场次，用逗号分隔，可能是多个
				String[] mins2 = mins.split(",");
				for (String min : mins2) {
					final int minCount = Integer.parseInt(min);
					multiplier += BetSlipFormatter.countCombinations(bqspfs, minCount);

					maxOddsSum += BetSlipFormatter.sumCombinationProducts(maxOdds,
							minCount);
					// Chooses the minimum-odds source in three cases. If minOddsBqspfAllSelected
					// is empty, the smallest single product from minOdds is kept. If it has at
					// least minCount entries, all of its combination products are added.
					// Otherwise, its full product is multiplied by the smallest product of the
					// remaining count taken from minPlayedOdds.
					if (minOddsBqspfAllSelected.size() <= 0) {
						double minTemp = BetSlipFormatter.minCombinationProduct(minOdds,
								minCount);
						// A value of zero means "not set yet", so the first candidate is always
						// taken, and later candidates replace it only when they are smaller.
						if (minTemp < minOddsSum || minOddsSum == 0)
							minOddsSum = minTemp;
					} else if (minOddsBqspfAllSelected.size() >= minCount) {
						minOddsSum += BetSlipFormatter.sumCombinationProducts(
								minOddsBqspfAllSelected, minCount);
					} else {
						double minTemp = BetSlipFormatter
								.minCombinationProduct(minOddsBqspfAllSelected,
										minOddsBqspfAllSelected.size())
								* BetSlipFormatter.minCombinationProduct(minPlayedOdds,
										minCount - minOddsBqspfAllSelected.size());
						if ((minTemp < minOddsSum && isLessThanBoundary)
								|| minOddsSum == 0)
							minOddsSum = minTemp;
					}

					// Each count becomes a "count_1" token. For example, ticking a play whose
					// counts are "2,3" appends "2_1,3_1,".
					String sings = 1 + "";
					// 过关方法:2串1、3串1
					clearances.append(minCount + "_" + sings);
					clearances.append(",");
				}
			}
		}

		// Over 10000 bets, the count is zeroed and a toast is shown. The cost and bonuses stay at
		// the zeros set above, and ticketCode keeps its earlier value.
		if (multiplier <= 10000) {
			baseCount = multiplier * AppConstants.numberT * defaultMultiple;
			maxBonus = maxOddsSum * defaultMultiple * AppConstants.numberT;
			minBonus = minOddsSum * defaultMultiple * AppConstants.numberT;
			// 过关值名称列表
			if (clearances.length() > 0
					&& clearances.lastIndexOf(",") == clearances.length() - 1)
				ticketCode = clearances.substring(0, clearances.length() - 1);
			else
				ticketCode = clearances.toString();

			// 过关方法名称列表
			if (playNamesTemp.length() > 0
					&& playNamesTemp.lastIndexOf(",") == playNamesTemp.length() - 1)
				betType = playNamesTemp.substring(0, playNamesTemp.length() - 1);
			else
				betType = activity.getString(R.string.clearance);
		} else {
			multiplier = 0;
			betType = activity.getString(R.string.clearance);
			Tools.showToast(activity, activity.getString(R.string.jz_outofmaxzhushu));
		}
	}

	final void showBetInfo() {
		// Shows both bonuses to two decimals as one "min~max" range next to the bet count and
		// cost.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		final String minB = decimalFormat.format(minBonus);
		final String maxB = decimalFormat.format(maxBonus);

		bottomView.setTotals(String.valueOf(multiplier), String.valueOf(baseCount), minB + "~"
				+ maxB);
	}

	@Override
	protected final void onBuyStart() {
		// Blocks a new submission after errorShown is set, and asks the user to check their bet
		// records instead.
		if (errorShown) {
			Tools.showToast(activity, "网络延时，请查看投注记录是否投注成功");
			return;
		}
		String[] baf = getResources().getStringArray(R.array.jz_bqspf_betcode_array);
		ArrayList details = BetSlipFormatter.buildBetDetails(AppConstants.listAp,
				"bqspf", baf);
		// Passes the task's arguments in a fixed order: the first five strings from
		// buildBetDetails, then serialNo, the multiple, the bet count, the fixed "f_bqspf_f" code
		// and the ticketCode built by calculateBets.
		new BetSubmitTask(this, (byte) 0).execute(new String[] { (String) details.get(0),
				(String) details.get(1), (String) details.get(2),
				(String) details.get(3), (String) details.get(4), serialNo,
				String.valueOf(defaultMultiple), String.valueOf(multiplier),
				"f_bqspf_f", ticketCode });
	}

}
