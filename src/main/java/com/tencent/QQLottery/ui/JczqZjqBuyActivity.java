/*
 * Runs a bet confirmation screen for the matches held in the shared list AppConstants.listAp. It
 * turns the match count into the combination labels the user may check, then recalculateBet turns
 * the checked labels into a bet count, an amount and a minimum-to-maximum prize range through
 * BetSlipFormatter, and updateBetSummary shows them in the bottom view. The activity shares state
 * with other screens through static fields: AppConstants.listAp, AppConstants.cacheMapAn and
 * JczqChooseActivity.selectedTitles. onCreate fills cacheMapAn from resource arrays, and the bet
 * calculations read that map afterwards. onBuyStart sends the result to a MatchFetchTask.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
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

public class JczqZjqBuyActivity extends SportsBuyBaseActivity {

	/**
	 * Sum of combination products over every checked label, built from element 0 of
	 * collectMinMaxOdds. It becomes maxPrize once scaled by defaultMultiple and
	 * AppConstants.numberT.
	 */
	double maxOddsSum;
	double maxPrize;
	/**
	 * Built from the per-case minimum logic in recalculateBet. A value of 0.0 means "not set yet"
	 * there.
	 */
	double minOddsSum;
	double minPrize;
	/**
	 * Labels offered for the current match count, in the order of oddsLabelMap, minus the single
	 * excluded literal. Each index matches the same index in optionChecked.
	 */
	String[] optionNames;
	/**
	 * Labels toggled by the user. They are kept when optionNames is rebuilt, so removeItem can
	 * restore the checks that still apply.
	 */
	ArrayList selectedOptions = new ArrayList();
	String[] resultNames;
	/**
	 * Parallel to optionNames and recreated all false by resetOptionChecked, so it must be rebuilt
	 * whenever optionNames changes length.
	 */
	boolean[] optionChecked;
	JczqZjqResultAdapter selectAdapter;
	private final int initialCount = 1;

	private Handler multipleHandler = new JczqZjqValueHandler(this);
	private CheckBox checkBox2c1, checkBox3c1, checkBox4c1, checkBox5c1,
			checkBox6c1;
	private TextView selectedCountView, deadlineView, noBuyListView;
	/**
	 * Holds the five pass checkboxes in the order added in onCreate, so index i is the box for i +
	 * 2 matches.
	 */
	private ArrayList guoGuanBoxes = new ArrayList();
	private ListView selectListView;
	private String deviceId = "";
	/**
	 * Equals min(listAp size, AppConstants.numberAj), as set by loadOptions.
	 */
	private int maxGuoGuan;
	Handler updateHandler = new JczqZjqBuyHandler(this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new JczqZjqItemLongClickListener(
			this);

	private void showSelectInfo(String endTime) {
		// The count and deadline appear only while at least one match is listed. Otherwise both
		// views are hidden and endTime is ignored.
		if (AppConstants.listAp.size() > 0) {
			selectedCountView.setVisibility(View.VISIBLE);
			selectedCountView
					.setText(activity.getString(R.string.jc_buy_selects,
							String.valueOf(AppConstants.listAp.size())));
			deadlineView.setVisibility(View.VISIBLE);
			deadlineView.setText(activity.getString(R.string.jc_buy_deadtime,
					endTime));
		} else {
			selectedCountView.setVisibility(View.GONE);
			deadlineView.setVisibility(View.GONE);
		}
	}

	// Recomputes the amounts after the multiple has changed.
	final void applyMultiple() {
		// Reuses the counts and odds sums left by the last recalculateBet without counting again.
		// Example: multiplier 6, numberT 2 and defaultMultiple 3 give a baseCount of 36.
		baseCount = multiplier * AppConstants.numberT * defaultMultiple;
		maxPrize = maxOddsSum * defaultMultiple * AppConstants.numberT;
		minPrize = minOddsSum * defaultMultiple * AppConstants.numberT;
		updateBetSummary();
	}

	final void showDeleteItemDialog(int index) {
		// The row index travels with JczqZjqSelectDialogListener, so the confirm action knows
		// which row to act on.
		new AlertDialog.Builder(activity)
				.setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delitem_con)
				.setPositiveButton(R.string.dialog_confirm,
						new JczqZjqSelectDialogListener(this, index))
				.setNegativeButton(R.string.dialog_cancel,
						new JczqZjqNoopDialogListener(this)).show();
	}

	final void toggleSelectedOption(String option) {
		// Removes the label if present and adds it if absent. While this is the only adder, each
		// label is held at most once.
		if (selectedOptions.contains(option)) {
			selectedOptions.remove(option);
		} else {
			selectedOptions.add(option);
		}
	}

	final void setMultipleValue(String value) {
		multipleView.amountEdit.setText(value);
	}

	private void updateGuoGuanBoxes() {
		int size = guoGuanBoxes.size();
		for (int i = 0; i < size; i++) {
			// Enables the first maxGuoGuan - 1 boxes. Example: 4 matches enable indices 0 to 2 (2
			// to 4 matches) and disable 3 and 4. With 0 or 1 match, every box is disabled.
			// Disabling does not change the checked state.
			if (i < maxGuoGuan - 1) {
				((CheckBox) guoGuanBoxes.get(i)).setClickable(true);
				((CheckBox) guoGuanBoxes.get(i))
						.setBackgroundResource(R.drawable.selector_guoguanbg);
				((CheckBox) guoGuanBoxes.get(i)).setTextColor(activity
						.getResources().getColor(R.color.txt_deep));
			} else {
				((CheckBox) guoGuanBoxes.get(i)).setClickable(false);
				((CheckBox) guoGuanBoxes.get(i))
						.setBackgroundResource(R.drawable.btn_league_disable);
				((CheckBox) guoGuanBoxes.get(i)).setTextColor(activity
						.getResources().getColor(R.color.txt_light));
			}
		}
	}

	private void resetOptionChecked() {
		int length = optionNames.length;
		// The length follows optionNames, so this must run after loadOptions.
		optionChecked = new boolean[length];
		for (int i = 0; i < length; i++)
			optionChecked[i] = false;
	}

	// Checks that the selected pass types stay within 10000 bets.
	final boolean checkBetCountLimit() {
		String probabilityString = BetSlipFormatter.encodeSelectionsByType(
				AppConstants.listAp, "zjq");
		int length = optionChecked.length;
		int total = 0;
		for (int k = 0; k < length; k++) {
			if (optionChecked[k]) {
				String code = optionNames[k];
				// cacheMapAn maps a label to a comma-separated list of counts, and each count adds
				// its combinations. A label missing from the map throws NullPointerException, and
				// a non-numeric count makes parseInt throw.
				String countArray[] = ((String) AppConstants.cacheMapAn
						.get(code)).split(",");
				for (String count : countArray) {
					total = BetSlipFormatter.countCombinations(
							probabilityString, Integer.parseInt(count)) + total;
				}
			}
		}
		boolean withinLimit;
		// The limit is inclusive: 10000 passes, while 10001 shows a toast and returns false.
		if (total <= 10000) {
			withinLimit = true;
		} else {
			Tools.showToast(activity, activity
					.getString(R.string.jz_outofmaxzhushu));
			withinLimit = false;
		}
		return withinLimit;
	}

	private void loadOptions() {
		int number = AppConstants.listAp.size();
		// Caps the count. Example: with 5 matches and numberAj 4, labels come from oddsLabelMap
		// key "4". With no matches the map is not read and optionNames is empty.
		if (number <= AppConstants.numberAj)
			number = AppConstants.listAp.size();
		else
			number = AppConstants.numberAj;
		maxGuoGuan = number;
		Vector vector = new Vector();
		if (number > 0) {
			for (String name : (String[]) AppConstants.oddsLabelMap
					.get(String.valueOf(number)))
				if (!name.equalsIgnoreCase("单关"))
					vector.add(name);

		}
		optionNames = new String[vector.size()];
		vector.toArray(optionNames);
	}

	final void recalculateBet() {
		// Every total is zeroed first, so a call with nothing checked leaves zeros and the
		// fallback betType.
		multiplier = 0;
		baseCount = 0;
		maxPrize = 0D;
		maxOddsSum = 0D;
		minPrize = 0D;
		minOddsSum = 0D;
		String probabilityString = BetSlipFormatter.encodeSelectionsByType(
				AppConstants.listAp, "zjq");
		ArrayList probabilities = BetSlipFormatter.collectMinMaxOdds(
				AppConstants.listAp, "zjq");
		// Element 0 feeds the maximum sum, and element 1 is the fallback source for the minimum
		// when vector2 is empty.
		Vector vector = (Vector) probabilities.get(0);
		Vector vector1 = (Vector) probabilities.get(1);
		Vector vector2 = BetSlipFormatter
				.minOddsZjqAllSelected(AppConstants.listAp);
		Vector vector3 = BetSlipFormatter
				.minSelectedOddsZjq(AppConstants.listAp);
		int i = vector2.size();
		// flag stays true only if every count of every checked label is larger than vector2's
		// size. Example: with size 2, checked counts 2 and 3 clear it because 2 <= 2.
		boolean flag = true;
		int j = optionChecked.length;
		for (int k = 0; k < j; k++) {
			if (optionChecked[k]) {
				String s4 = optionNames[k];
				String countStr = (String) AppConstants.cacheMapAn.get(s4);
				String countArray[] = countStr.split(",");
				String countArray1[] = countArray;
				int countIdx = countArray1.length;
				for (int idx = 0; idx < countIdx; idx++) {
					String count = countArray1[idx];
					int number = Integer.parseInt(count);
					if (i >= number) {
						flag = false;
					}
				}

			}
		}

		StringBuffer flaggameCode = new StringBuffer();
		StringBuffer gameName = new StringBuffer();
		int numCodes = optionChecked.length;
		for (int k = 0; k < numCodes; k++) {
			if (optionChecked[k]) {
				String code = optionNames[k];
				flaggameCode.append(code);
				flaggameCode.append(",");
				String countStr = (String) AppConstants.cacheMapAn.get(code);
				String countArray[] = countStr.split(",");
				String countArray1[] = countArray;
				int countIdx = countArray1.length;
				for (int idx = 0; idx < countIdx; idx++) {
					String s6 = countArray1[idx];
					int number = Integer.parseInt(s6);
					multiplier += BetSlipFormatter.countCombinations(
							probabilityString, number);
					maxOddsSum += BetSlipFormatter.sumCombinationProducts(
							vector, number);
					// There are three cases for the minimum. If vector2 is empty, the smallest
					// single product is kept. If vector2 covers the count, its products are
					// summed. Otherwise the product over all of vector2 is multiplied by the
					// minimum from vector3 for the remaining count. Because && binds before ||,
					// that last value replaces the stored minimum when it is smaller and flag is
					// true, or when nothing is stored yet.
					if (vector2.size() <= 0) {
						double d = BetSlipFormatter.minCombinationProduct(
								vector1, number);
						if (d < minOddsSum || minOddsSum == 0.0D) {
							minOddsSum = d;
						}
					} else if (vector2.size() >= number) {
						minOddsSum += BetSlipFormatter.sumCombinationProducts(
								vector2, number);
					} else {
						double d1 = BetSlipFormatter.minCombinationProduct(
								vector2, vector2.size())
								* BetSlipFormatter.minCombinationProduct(
										vector3, number - vector2.size());
						if (d1 < minOddsSum && flag || minOddsSum == 0.0D) {
							minOddsSum = d1;
						}
					}
					// Each count adds an "N_1" entry. Example: counts 2 and 3 give "2_1,3_1,", and
					// the trailing comma is cut later.
					gameName.append(new StringBuilder(String.valueOf(number))
							.append("_1").toString());
					gameName.append(",");
				}

			}
		}

		if (multiplier <= 10000) {
			baseCount = multiplier * AppConstants.numberT * defaultMultiple;
			maxPrize = maxOddsSum * defaultMultiple * AppConstants.numberT;
			minPrize = minOddsSum * defaultMultiple * AppConstants.numberT;
			if (gameName.length() > 0
					&& gameName.lastIndexOf(",") == gameName.length() - 1) {
				this.ticketCode = gameName
						.substring(0, gameName.length() - 1);
			} else {
				this.ticketCode = gameName.toString();
			}

			// If no label is checked, flaggameCode stays empty and betType falls back to the
			// clearance string resource.
			if (flaggameCode.length() > 0
					&& flaggameCode.lastIndexOf(",") == flaggameCode.length() - 1) {
				this.betType = flaggameCode
						.substring(0, flaggameCode.length() - 1);
			} else {
				this.betType =activity.getString(R.string.clearance);
			}

		} else {
			// When over the limit, the amounts keep the zeros from the reset and ticketCode keeps
			// its previous value.
			multiplier = 0;
			this.betType=activity.getString(R.string.clearance);
			Tools.showToast(activity, activity
					.getString(R.string.jz_outofmaxzhushu));
		}
	}

	final void updateBetSummary() {

		// Shows the prizes as "min~max" with two decimals. Example: 12.5 and 30 display as
		// "12.50~30.00".
		DecimalFormat df = new DecimalFormat("0.00");
		bottomView.setTotals(String.valueOf(multiplier), String.valueOf(baseCount),
				(new StringBuilder(String.valueOf(df.format(minPrize))))
						.append("~").append(df.format(maxPrize)).toString());

	}

	private static String getEarliestDeadline() {
		int size = AppConstants.listAp.size();
		long l1 = 0L;
		for (int i = 0; i < size; i++) {

			// endTime is parsed as whole seconds, since it is later multiplied by 1000. A zero
			// result counts as unset, so it is replaced by the first value found. An empty list
			// formats time 0, and non-numeric text throws NumberFormatException.
			long l3 = Long
					.parseLong(((MatchItem2) AppConstants.listAp.get(i)).endTime);
			if (l1 == 0L)
				l1 = l3;
			if (l1 > l3)
				l1 = l3;
		}

		Date ndate = new Date(1000L * l1);
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm",
				Locale.SIMPLIFIED_CHINESE);
		return sdf.format(ndate);

	}

	final void showClearAllDialog() {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delconfirm_con)
				.setPositiveButton(R.string.dialog_confirm,
						new JczqZjqConfirmDialogListener(this))
				.setNegativeButton(R.string.dialog_cancel,
						new JczqZjqCancelDialogListener(this)).show();
	}

	@Override
	protected final void initViews() {
		// Both shared selections are emptied. As a result, the option rebuild and recalculation
		// below see no matches and produce empty labels and zero totals.
		JczqChooseActivity.selectedTitles.clear();
		// Each match's multipleHint is pushed before the shared list is cleared. The last match's
		// value stays in the view.
		for (int i = 0; i < AppConstants.listAp.size(); i++)
			setMultipleValue(((MatchItem2) AppConstants.listAp.get(i)).multipleHint);
		AppConstants.listAp.clear();
		loadOptions();
		resetOptionChecked();
		recalculateBet();
	}

	public final void removeItem(int index) {
		MatchItem2 matchItem = (MatchItem2) AppConstants.listAp.get(index);
		JczqChooseActivity.selectedTitles.remove(matchItem.matchId);
		// The removed item's multipleHint is applied before the item leaves the shared list.
		setMultipleValue(matchItem.multipleHint);
		AppConstants.listAp.remove(index);
		selectAdapter.notifyDataSetChanged();
		loadOptions();
		resetOptionChecked();
		// nxtnum equals the match count before removal. Example: 4 matches reduced to 3 drop the
		// label "4串1" from selectedOptions, and only its first occurrence is removed.
		int nxtnum = AppConstants.listAp.size();
		nxtnum++;
		for (int idx = 0; idx < selectedOptions.size(); idx++)

			if (((String) selectedOptions.get(idx)).equalsIgnoreCase((new StringBuilder(
					String.valueOf(nxtnum))).append("串1").toString())) {
				selectedOptions.remove(idx);
				break;
			}
		// Re-checks the remembered labels that still exist in the rebuilt optionNames. The others
		// stay unchecked but remain remembered.
		for (int idx = 0; idx < selectedOptions.size(); idx++) {
			for (int k = 0; k < optionNames.length; k++) {
				if (((String) selectedOptions.get(idx))
						.equalsIgnoreCase(optionNames[k]))
					optionChecked[k] = true;
			}

		}

		updateGuoGuanBoxes();
		recalculateBet();
		showSelectInfo(getEarliestDeadline());
		updateBetSummary();
		// When the last match is gone, a toast appears, the empty-list view is shown and the
		// multiple text resets to "1".
		if (AppConstants.listAp.size() <= 0) {
			Tools.showToast(activity, activity.getResources().getString(
					R.string.jczq_crcalarm));
			noBuyListView.setVisibility(View.VISIBLE);
			setMultipleValue("1");
		}
	}

	@Override
	protected final void onBuyStart() {
		// If errorShown is set, a toast is shown and nothing is submitted.
		if (errorShown) {
			Tools.showToast(activity, "网络延时，请查看投注记录是否投注成功");
			return;
		}

		final String codes[] = getResources().getStringArray(
				R.array.jz_zjq_betcode_array);
		// The task receives ten strings in this order: five entries from buildBetDetails,
		// deviceId, the multiple, the bet count, a fixed tag and ticketCode.
		final ArrayList betDetails = BetSlipFormatter.buildBetDetails(
				AppConstants.listAp, "zjq", codes);

		(new MatchFetchTask(this, (byte) 0))
				.execute(new String[] { (String) betDetails.get(0),

				(String) betDetails.get(1),
						(String) betDetails.get(2),
						(String) betDetails.get(3),
						(String) betDetails.get(4),

						deviceId,
						String.valueOf(defaultMultiple),
						String.valueOf(multiplier),
						"f_zjq_f",
						ticketCode
								});
	}

	@Override
	protected final void initBuyPage() {
		statLabel = "jczq";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Android's RESULT_OK (-1) resubmits only for request 11, while result 1001 resubmits for
		// any request. Every other result is ignored.
		switch (resultCode) {
		case -1:
			switch (requestCode) {
			case 11:
				this.onBuyStart();
				break;
			}
			break;
		case 1001:
			this.onBuyStart();
			break;
		}
	}

	protected final void refreshAll() {
		// initViews empties the match list, so the refreshed views show the empty state and the
		// no-buy view is forced visible.
		initViews();
		selectAdapter.notifyDataSetChanged();
		updateBetSummary();
		showSelectInfo(getEarliestDeadline());
		updateGuoGuanBoxes();
		noBuyListView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.jczq_buy_view_zjq);
		// Replaces the empty default and is sent later as one of onBuyStart's parameters.
		deviceId = LotteryUtils.randomAppName();
		resultNames = getResources().getStringArray(R.array.jz_zjq_result_array);
		loadOptions();
		resetOptionChecked();
		String[] names = getResources().getStringArray(R.array.clearanceNames);
		String[] s = getResources().getStringArray(R.array.clearanceValues);
		final int length = names.length;
		// Starts at index 1, so entry 0 of each array is never stored. The values array needs at
		// least as many entries as names, or an ArrayIndexOutOfBoundsException is thrown.
		for (int i = 1; i < length; i++) {
			AppConstants.cacheMapAn.put(names[i], s[i]);
		}

		selectListView = (ListView) findViewById(R.id.jczq_selectLV);
		selectAdapter = new JczqZjqResultAdapter(this, this);
		selectListView.setAdapter(selectAdapter);
		selectListView.setOnItemLongClickListener(itemLongClickListener);

		multipleView = (MultipleNewView) findViewById(R.id.multiple_view);
		multipleView.init(multipleHandler, "jczq");

		agreeView = (UserAgreeView) findViewById(R.id.useragree_view);
		agreeView.init(activity);
		bottomView = (BuyBottomOfSportsView) findViewById(R.id.buy_bottom_sportsview);
		balanceView = (BalanceView) findViewById(R.id.balance_view);

		checkBox2c1 = (CheckBox) findViewById(R.id.btn_gg_2c1);
		checkBox3c1 = (CheckBox) findViewById(R.id.btn_gg_3c1);
		checkBox4c1 = (CheckBox) findViewById(R.id.btn_gg_4c1);
		checkBox5c1 = (CheckBox) findViewById(R.id.btn_gg_5c1);
		checkBox6c1 = (CheckBox) findViewById(R.id.btn_gg_6c1);

		selectedCountView = (TextView) findViewById(R.id.selectedmatchs);
		deadlineView = (TextView) findViewById(R.id.tv_deadtime);

		noBuyListView = (TextView) findViewById(R.id.tv_jc_nobuylist);
		((ResizeLayout) findViewById(R.id.parentlayout))
				.setOnResizeListener(new JczqZjqRefreshListener(this));

		showSelectInfo(getEarliestDeadline());

		checkBox2c1.setOnCheckedChangeListener(new ZjqOptionListener0(this));
		checkBox3c1.setOnCheckedChangeListener(new ZjqOptionListener1(this));
		checkBox4c1.setOnCheckedChangeListener(new ZjqOptionListener2(this));
		checkBox5c1.setOnCheckedChangeListener(new ZjqOptionListener3(this));
		checkBox6c1.setOnCheckedChangeListener(new ZjqOptionListener4(this));
		bottomView.confirmButton
				.setOnClickListener(new JczqZjqBuyClickListener(this));
		bottomView.clearButton
				.setOnClickListener(new JczqZjqClearClickListener(this));

		// The insertion order fixes the index-to-match-count mapping used by updateGuoGuanBoxes.
		guoGuanBoxes.add(checkBox2c1);
		guoGuanBoxes.add(checkBox3c1);
		guoGuanBoxes.add(checkBox4c1);
		guoGuanBoxes.add(checkBox5c1);
		guoGuanBoxes.add(checkBox6c1);

		updateGuoGuanBoxes();

	}

}
