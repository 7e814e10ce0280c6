/*
 * Runs the bet-confirmation screen for the matches held in the shared AppConstants.listAr. It
 * lists those matches, lets the user pick guoguan types in a popup of check boxes, and works out
 * the bet count, the amount and the bonus range before submitting through BdBuyTask. guoguanNames,
 * checkedFlags and the check boxes are index-aligned: updateGuoguanOptions rebuilds the names from
 * the match count, resetCheckedFlags resizes the flags to match, and refreshCheckBoxes enables
 * only the first selectableCount boxes. calculateBets reads the checked types through
 * Constants.levelCache, which onCreate fills from resources, and writes the totals that
 * updateBalanceView shows. Removing a match and a full reset both rerun the options, flags,
 * calculation and view refresh in that order.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.OddsCombiner;
import com.tencent.QQLottery.betting.TicketCalculator;
import com.tencent.QQLottery.model.JczqMatchEntity;
import com.tencent.QQLottery.ui.base.SportsBuyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomOfSportsView;
import com.tencent.QQLottery.view.MultipleBDView;
import com.tencent.QQLottery.view.UserAgreeView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * Relies on state declared in SportsBuyBaseActivity, such as multiplier, baseCount,
 * defaultMultiple, ticketCode, betType, bottomView and errorShown, which calculateBets and
 * onBuyStart read and write.
 */
public class BdBuyActivity extends SportsBuyBaseActivity {
	private final int buyType = 1;
	private ListView listView;
	BdBuyResultAdapter adapter;
	protected MultipleBDView multipleView2;
	
	
	private TextView selectedCountView;
	private TextView deadTimeView;
	private TextView noBuyListView;
	private LinearLayout guoguanLayout;
	PopupWindow popupWindow;
	private View popupView;
	private Button confirmButton;
	private Button dismissButton;
	private ImageView titleImageView;
	private TextView titleTextView;
	
	/**
	 * Type names offered for the current match count; index i here matches checkedFlags[i] and
	 * checkBoxes.get(i).
	 */
	String[] guoguanNames;
	boolean[] checkedFlags;
	boolean[] savedCheckedFlags;
	/**
	 * Equals min(listAr size, AppConstants.numberAg); boxes at or past this index are disabled.
	 */
	private int selectableCount;
	
	/**
	 * Holds the 15 popup boxes in id order, so btn_gg_1 sits at index 0.
	 */
	ArrayList checkBoxes = new ArrayList();
	/**
	 * Names the user has toggled. removeMatch uses these to rebuild checkedFlags after
	 * guoguanNames changes.
	 */
	ArrayList selectedGuoguan = new ArrayList();
	
	private String qihaoId;
	double maxBonus;
	double minBonus;
	/**
	 * Sums of odds products from the last calculateBets call; the multiple-change helper scales
	 * these again without recounting.
	 */
	double maxOddsSum;
	double minOddsSum;
	private String userToken = "";
	boolean pendingSubmit = false;

	
	/**
	 * Shows the selected match count and the deadline, or hides both when
	 * nothing is selected.
	 */
	private void updateSelectionInfo(String deadlineIfAny) {
		if (AppConstants.listAr.size() > 0) {
			selectedCountView.setVisibility(View.VISIBLE);
			selectedCountView.setText(activity.getString(R.string.jc_buy_selects, String.valueOf(AppConstants.listAr.size())));
			deadTimeView.setVisibility(View.VISIBLE);
			deadTimeView.setText(activity.getString(R.string.jc_buy_deadtime, deadlineIfAny));
		} else {
			selectedCountView.setVisibility(View.GONE);
			deadTimeView.setVisibility(View.GONE);
		}
	}
	
	private void initCheckBoxes(ArrayList guoguanCheckBoxes, String instruction, String checkBoxStr)
	{
		// With the pattern "0", j is written without padding, so the ids looked up run from
		// btn_gg_1 to btn_gg_15.
		DecimalFormat df = new DecimalFormat();
		df.applyPattern(instruction);
		for (int j = 1; j <= 15; j++) {
			String fbImgBtn = checkBoxStr + df.format(j);
			// Resolves each id by name at runtime because the boxes are numbered resources inside
			// popupView, so popupView must already be inflated.
			int imgbId = getResources().getIdentifier(fbImgBtn, "id", activity.getPackageName());
			CheckBox imgB = (CheckBox) popupView.findViewById(imgbId);
			guoguanCheckBoxes.add(imgB);
			imgB.setClickable(false);
		}
	}
	
	// Recomputes the amount and bonus range for the current multiple and refreshes the bottom bar
	static void access$800(BdBuyActivity buyActivity) {
		// Reuses the multiplier and odds sums left by the last calculateBets. For example, 3 bets
		// × numberAm 2 × multiple 5 gives a baseCount of 30, and a maxOddsSum of 4.2 gives 4.2 × 5
		// × 2 × 0.65 = 27.3.
		buyActivity.baseCount = buyActivity.multiplier * AppConstants.numberAm * buyActivity.defaultMultiple;
		buyActivity.maxBonus = buyActivity.maxOddsSum * buyActivity.defaultMultiple * AppConstants.numberAm * 0.65;
		buyActivity.minBonus = buyActivity.minOddsSum * buyActivity.defaultMultiple * AppConstants.numberAm * 0.65;
		buyActivity.updateBalanceView();
	}
	
	// Adds the guoguan name to the selection, or removes it if already selected
	static void access$1200(BdBuyActivity buyActivity, String guoguanName) {
		// Matching is by string equality, so toggling the same name twice leaves it unselected.
		if (buyActivity.selectedGuoguan.contains(guoguanName)) {
			buyActivity.selectedGuoguan.remove(guoguanName);
		} else {
			buyActivity.selectedGuoguan.add(guoguanName);
		}
	}
	
	// Asks for confirmation before deleting a single match
	static void access$1700(BdBuyActivity buyActivity, int index) {
		// The positive listener receives the row index, so deletion happens only after
		// confirmation.
		new AlertDialog.Builder(buyActivity.activity).setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delitem_con).setPositiveButton(R.string.dialog_confirm, new BdBuyDialogListener2(buyActivity, index))
				.setNegativeButton(R.string.dialog_cancel, new BdBuyDialogListener(buyActivity)).show();
	}
	
	private boolean isWithinLimit(int checkBoxIndex)
	{
		// Returns false when any leg count of any checked type is at or below the argument. For
		// example, if a checked type maps to "2,3" and the argument is 3, both 3 ≥ 2 and 3 ≥ 3
		// clear the flag.
		boolean withinLimit = true;
		for (int i = 0; i < checkedFlags.length; i++) {
			if (checkedFlags[i]) {
				String guoguanName = guoguanNames[i];
				// levelCache maps a type name to comma-separated leg counts; it is filled in
				// onCreate and must be before any lookup.
				String limitStr = (String) Constants.levelCache.get(guoguanName);
				String[] limits = limitStr.split(",");
				for (String limit : limits) {
					if (checkBoxIndex >= Integer.parseInt(limit)) {
						withinLimit = false;
					}
				}
			}
		}
		return withinLimit;
	}
	
	private void refreshCheckBoxes()
	{
		int size = checkBoxes.size();
		for (int i = 0; i < size; i++) {
			// For example, a selectableCount of 3 enables boxes 0 to 2 and greys out boxes 3 to
			// 14.
			if (i < selectableCount) {
				(((CheckBox) checkBoxes.get(i))).setClickable(true);
				(((CheckBox) checkBoxes.get(i))).setBackgroundResource(R.drawable.selector_guoguanbg);
				(((CheckBox) checkBoxes.get(i))).setTextColor(activity.getResources().getColor(R.color.txt_deep));
			}
			else {
				(((CheckBox) checkBoxes.get(i))).setClickable(false);
				(((CheckBox) checkBoxes.get(i))).setBackgroundResource(R.drawable.btn_league_disable);
				(((CheckBox) checkBoxes.get(i))).setTextColor(activity.getResources().getColor(R.color.txt_light));
			}
		}
	}
	
	private void bindCheckListeners()
	{
		int size = checkBoxes.size();
		for (int i = 0; i < size; i++) {
			((CheckBox) checkBoxes.get(i)).setOnCheckedChangeListener(new BdBuyCheckChangeListener(this, i));
		}
	}
	
	// Sets each check box to the state of its flag
	static void access$2200(BdBuyActivity buyActivity) {
		// Assumes checkBoxes has at least as many entries as checkedFlags. setChecked fires the
		// listeners bound in bindCheckListeners whenever a box's state actually changes.
		int length = buyActivity.checkedFlags.length;
		for (int i = 0; i < length; i++) {
			if (buyActivity.checkedFlags[i]) {
				((CheckBox) buyActivity.checkBoxes.get(i)).setChecked(true);
			} else {
				((CheckBox) buyActivity.checkBoxes.get(i)).setChecked(false);
			}
		}
	}
	
	private void resetCheckedFlags()
	{
		// Sizes the flags from guoguanNames, so this must run after updateGuoguanOptions or the
		// indexes drift apart.
		int size = guoguanNames.length;
		checkedFlags = new boolean[size];
		for (int i = 0; i < size; i++) {
			checkedFlags[i] = false;
		}
	}
	
	// Asks for confirmation before clearing all matches
	static void access$3000(BdBuyActivity buyActivity) {
		// Clearing runs only from the positive button; cancel goes to its own listener.
		new AlertDialog.Builder(buyActivity.activity).setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delconfirm_con).setPositiveButton(R.string.dialog_confirm, new BdBuyConfirmListener2(buyActivity))
				.setNegativeButton(R.string.dialog_cancel, new BdBuyDialogClickListener(buyActivity)).show();
	}
	
	private void updateGuoguanOptions()
	{
		// For example, with 4 matches and numberAg 15 the key is "4"; with no matches, options
		// stays empty and guoguanNames becomes a zero-length array.
		selectableCount = AppConstants.listAr.size() <= AppConstants.numberAg ? AppConstants.listAr.size() : AppConstants.numberAg;
		Vector options = new Vector();
		if (selectableCount > 0) {
			String[] arrays = (String[]) AppConstants.oddsLabelMap.get(String.valueOf(selectableCount));
			
			for (String array : arrays)
				options.add(array);
						
		}
		guoguanNames = new String[options.size()];
		options.toArray(guoguanNames);
	}
	
	final void calculateBets()
	{
		// Zeroes every total first, so with no checked types or no matches all amounts and bonuses
		// read 0.
		multiplier = 0;
		baseCount = 0;
		maxBonus = 0;
		maxOddsSum = 0;
		minBonus = 0;
		minOddsSum = 0;
		String selectionString = TicketCalculator.formatSelections(AppConstants.listAr);
		// 单场最大赔率
		Vector maxOddsPerMatch = new Vector();
		ArrayList list = AppConstants.listAr;
		int listSize = list.size();
		// Takes the highest odds among the chosen outcomes of each match: a match with win 1.8 and
		// draw 3.2 chosen contributes 3.2, and a match with nothing chosen contributes 0.
		for (int m = 0; m < listSize; m++) {
			Double maxOdd = new Double(0);
			JczqMatchEntity mEntity = (JczqMatchEntity) list.get(m);
			if (mEntity.selections[0] && maxOdd < Double.parseDouble(mEntity.winOdds))
				maxOdd = Double.parseDouble(mEntity.winOdds);
			if (mEntity.selections[1] && maxOdd < Double.parseDouble(mEntity.drawOdds))
				maxOdd = Double.parseDouble(mEntity.drawOdds);
			if (mEntity.selections[2] && maxOdd < Double.parseDouble(mEntity.loseOdds))
				maxOdd = Double.parseDouble(mEntity.loseOdds);
			maxOddsPerMatch.add(maxOdd);
		}
		
		// 每场最小选项的赔率
		Vector minOddsPerMatchOfSelected = TicketCalculator.minSelectedOdds(list);
		// 全中最小赔率
		Vector minOddsPerMatchOfAllMiddle = TicketCalculator.minOddsWhenAllChecked(list);
		// 非全中最小赔率
		Vector minOddsPerMatchOfNotAllMiddle = TicketCalculator.minOddsWhenNotAllChecked(list);
		// Checks whether the number of all-middle matches reaches any checked leg count; the
		// result gates the min-odds replacement further down.
		boolean flag = isWithinLimit(minOddsPerMatchOfAllMiddle.size());
		
		StringBuffer gameNames = new StringBuffer();
		StringBuffer codes = new StringBuffer();
		for (int i = 0; i < checkedFlags.length; i++) {
			if (checkedFlags[i]) {
				String guoguanType = guoguanNames[i];
				gameNames.append(guoguanType);
				gameNames.append(",");
				String limitStr = (String) Constants.levelCache.get(guoguanType);
				String[] limits = limitStr.split(",");
				
				for (String limit : limits) {
					int limitNum = Integer.parseInt(limit);
					// Every leg count of every checked type adds its own bets, so a type mapped to
					// "2,3" counts both its 2-leg and its 3-leg combinations.
					multiplier += TicketCalculator.countBets(selectionString, limitNum);
					// 最大赔率
					maxOddsSum += OddsCombiner.sumCombinationProducts(maxOddsPerMatch, limitNum);// 单场最大赔率
					// 如果没有选择全中
					if (minOddsPerMatchOfAllMiddle.size() <= 0) {
						// Without all-middle matches, minOddsSum keeps the smallest single product
						// across all leg counts rather than a sum.
						double tempOdd = OddsCombiner.minCombinationProduct(minOddsPerMatchOfSelected, limitNum);
						if (tempOdd < minOddsSum || minOddsSum == 0)
							// 在所选场次集合的0到M串间，取奖金最小的那个
							minOddsSum = tempOdd;
					}
					else {
						if (minOddsPerMatchOfAllMiddle.size() >= limitNum) //如果已选择的全中场次已经超过注码要求的场次数量
							minOddsSum += OddsCombiner.sumCombinationProducts(minOddsPerMatchOfAllMiddle, limitNum); // 累加全中场次的赔率
						else {
							// 累加全中场次赔率与非全中选项赔率
							double tempOdd = OddsCombiner.minCombinationProduct(minOddsPerMatchOfAllMiddle, minOddsPerMatchOfAllMiddle.size()) * OddsCombiner.minCombinationProduct(minOddsPerMatchOfNotAllMiddle, limitNum - minOddsPerMatchOfAllMiddle.size());
							// Java binds && before ||, so this reads as (tempOdd < minOddsSum &&
							// flag) || minOddsSum == 0; the first candidate is always taken.
							if (tempOdd < minOddsSum && flag || minOddsSum == 0)
								// 在所选场次集合的0到M串间，取奖金最小的那个
								minOddsSum = tempOdd;
						}
					}
					// 追加串法
					codes.append(limitNum + "_1");
					codes.append(",");
				}
			}
		}
		
		// Totals apply only at 10000 bets or fewer. Above that, multiplier is zeroed and baseCount
		// and the bonuses stay at the zeros set at the top.
		if (multiplier <= 10000) {
			baseCount = multiplier * AppConstants.numberAm * defaultMultiple;
			maxBonus = maxOddsSum * defaultMultiple * AppConstants.numberAm * 0.65;// 各玩法中奖奖金(最高
																			// ~
																			// 最低)
																			// ×投注倍数 ×
																			// 投注份数 ×
																			// 扣除税后金额；根据最大
																			// ~ 最小赔率计算
			minBonus = minOddsSum * defaultMultiple * AppConstants.numberAm  * 0.65;
			// 设置串法产生的串法
			if (codes.length() > 0 && codes.lastIndexOf(",") == codes.length() - 1)
				ticketCode = codes.substring(0, codes.length() - 1);
			else
				ticketCode = codes.toString();
			// With no checked type, gameNames is empty and betType falls back to the clearance
			// label.
			if (gameNames.length() > 0 && gameNames.lastIndexOf(",") == gameNames.length() - 1)
				betType = (gameNames.substring(0, gameNames.length() - 1));
			else
				betType = activity.getString(R.string.clearance);
		}
		else {
			multiplier = 0;
			betType = activity.getString(R.string.clearance);
			Tools.showToast(activity, activity.getString(R.string.outofmaxzhushu));
		}
		
	}
	
	final void updateBalanceView() {
		DecimalFormat df = new DecimalFormat("0.00");
		// For example, bonuses of 12.5 and 40 display as "12.50~40.00".
		String allWinData = df.format(minBonus) + "~" + df.format(maxBonus);
		bottomView.setTotals(String.valueOf(multiplier), String.valueOf(baseCount), allWinData);
	}
	
	final void updateTitleText() {
		StringBuffer checkedList = new StringBuffer();
		
		for (int i = 0; i < checkedFlags.length; i++) {
			if (checkedFlags[i]) {
				checkedList.append(guoguanNames[i]);
				checkedList.append(",");
			}
		}
		
		String selectedTitle = checkedList.toString();
		if(selectedTitle.endsWith(","))
			selectedTitle = selectedTitle.substring(0, selectedTitle.length()-1);
		
		// Shows the checked names joined by commas; when none are checked it shows the default
		// title and its icon.
		if(Tools.isNotEmpty(selectedTitle)) {
			titleTextView.setText(selectedTitle);
			titleImageView.setVisibility(View.GONE);
		}
		else {
			titleTextView.setText(getString(R.string.bd_gg_title));
			titleImageView.setVisibility(View.VISIBLE);
		}
	}
	
	// Returns false and shows a toast when the checked guoguan types exceed 10000 bets
	static boolean access$3400(BdBuyActivity buyActivity) {
		// Counts bets the same way calculateBets does, but changes no fields, so callers can test
		// a selection before committing it.
		String selectionString = TicketCalculator.formatSelections(AppConstants.listAr);
		int length = buyActivity.checkedFlags.length;
		int count = 0;
		for (int i = 0; i < length; i++) {
			if (buyActivity.checkedFlags[i]) {
				String guoguanType = buyActivity.guoguanNames[i];
				String[] limits = ((String) Constants.levelCache.get(guoguanType)).split(",");
				for (String limit : limits) {
					count = TicketCalculator.countBets(selectionString, Integer.parseInt(limit)) + count;
				}
			}
		}
		boolean withinLimit;
		if (count <= 10000) {
			withinLimit = true;
		} else {
			Tools.showToast(buyActivity.activity, buyActivity.activity.getString(R.string.outofmaxzhushu));
			withinLimit = false;
		}
		return withinLimit;
	}
	
	//获取本次投注最早一场比赛的截止时间
	private static String getEarliestDeadline()
	{
		int i = AppConstants.listAr.size();
		long earliestTimestamp = 0;
		long date = 0;
		for (int dayOfWeek = 0; dayOfWeek < i; dayOfWeek++) {
			
			// endTime is parsed as seconds, hence the × 1000 below. The loop keeps the minimum:
			// for end times 1700, 1600 and 1800 it holds 1700, then 1600, then stays at 1600.
			date = Long.parseLong(((JczqMatchEntity) AppConstants.listAr.get(dayOfWeek)).endTime);
			if(earliestTimestamp == 0)
			{
				earliestTimestamp = date;
			}
			if(earliestTimestamp <= date)
			{
				date = earliestTimestamp;
			}
			earliestTimestamp = date;
		}

		// With an empty list the timestamp stays 0; updateSelectionInfo then hides the deadline
		// view.
		Date earliestDeadlineDate = new Date(earliestTimestamp * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
		return sdf.format(earliestDeadlineDate);

	}

	@Override
	protected final void initViews() {
		// Clears the choose screen's per-match maps and unselects every outcome before emptying
		// the shared list, so that screen sees no leftover picks.
		BdChooseActivity.scores.clear();
		BdChooseActivity.selectId.clear();
		BdChooseActivity.handicaps.clear();
		for (int i = 0; i < AppConstants.listAr.size(); i++) {
			((JczqMatchEntity) AppConstants.listAr.get(i)).selections[0] = false;
			((JczqMatchEntity) AppConstants.listAr.get(i)).selections[1] = false;
			((JczqMatchEntity) AppConstants.listAr.get(i)).selections[2] = false;
		}
		AppConstants.listAr.clear();
		// With the list empty, the options and flags become empty and calculateBets zeroes all
		// totals.
		updateGuoguanOptions();
		resetCheckedFlags();
		calculateBets();
	}
	
	public final void removeMatch(int index) {
		// Undoes the match's selections and map entries before removing it, because the entity may
		// still be shown on the choose screen.
		JczqMatchEntity match = (JczqMatchEntity) AppConstants.listAr.get(index);
		BdChooseActivity.scores.remove(match.matchId);
		BdChooseActivity.selectId.remove(match.matchId);
		BdChooseActivity.handicaps.remove(match.matchId);
		((JczqMatchEntity) AppConstants.listAr.get(index)).selections[0] = false;
		((JczqMatchEntity) AppConstants.listAr.get(index)).selections[1] = false;
		((JczqMatchEntity) AppConstants.listAr.get(index)).selections[2] = false;
		AppConstants.listAr.remove(index);
		adapter.notifyDataSetChanged();
		updateGuoguanOptions();
		resetCheckedFlags();
		// Holds the count before removal. The selected type whose leg count equals it is dropped:
		// "单关" when one match existed, otherwise "N串1". Only the first hit is removed.
		int tempNum = AppConstants.listAr.size()+1;
		for(int b = 0; b < selectedGuoguan.size(); b++)
		{
			if(tempNum == 1)
			{
				if(((String)selectedGuoguan.get(b)).equalsIgnoreCase("单关"))
				{
					selectedGuoguan.remove(b);
					break;
				}
			}
			else
			{
				if(((String)selectedGuoguan.get(b)).equalsIgnoreCase(tempNum+"串1"))
				{
					selectedGuoguan.remove(b);
					break;
				}
			}
		}
		// Re-checks the remaining selected names that the smaller option list still offers. For
		// example, removing one of 4 matches drops "4串1" and keeps "3串1" checked if the 3-match
		// options contain it.
		for(int c = 0; c < selectedGuoguan.size(); c++)
		{
			for (int d = 0; d < guoguanNames.length; d++) {
				if(((String)selectedGuoguan.get(c)).equalsIgnoreCase(guoguanNames[d]))
				{
					checkedFlags[d] = true;
				}
			}
		}
		// Refreshes in dependency order: title and boxes from the flags, then totals, deadline and
		// balance from the new calculation.
		updateTitleText();
		refreshCheckBoxes();
		calculateBets();
		updateSelectionInfo(getEarliestDeadline());
		updateBalanceView();
		// An empty list shows the warning toast and the empty-list label.
		if(AppConstants.listAr.size() <= 0)
		{
			Tools.showToast(activity, activity.getResources().getString(R.string.jczq_crc_dg_alarm));
			noBuyListView.setVisibility(View.VISIBLE);
		}
	}


	
	protected final void refreshAll() {
		// initViews empties the list, so the refreshes that follow show zero totals and the
		// empty-list label.
		initViews();
		adapter.notifyDataSetChanged();
		updateBalanceView();
		updateSelectionInfo(getEarliestDeadline());
		refreshCheckBoxes();
		noBuyListView.setVisibility(View.VISIBLE);
		updateTitleText();
	}
	
	@Override
	protected final void onBuyStart() {
		// Blocks a second submission while errorShown is set and asks the user to check the bet
		// records instead.
		if(errorShown)
		{
			Tools.showToast(activity, "网络延时，请查看投注记录是否投注成功");
			return ;
		}
		// Uses entries 0 and 1 of the built selection strings as the second and fifth task
		// arguments.
		ArrayList codes = TicketCalculator.buildSelectionStrings(AppConstants.listAr);
		new BdBuyTask(this, (byte) 0).execute(
				qihaoId, // lottery issue number
				(String) codes.get(0),
				String.valueOf(defaultMultiple), String.valueOf(multiplier), //倍数，注数
				(String) codes.get(1),
				ticketCode,
				userToken,
				String.valueOf(baseCount)); // 投注总额

	}


	

	@Override
	protected final void initBuyPage() {
		statLabel = "jczq";
	}
	
	/**
	 * Created at construction, before onCreate, and attached to the list view there.
	 */
	private AdapterView.OnItemLongClickListener itemLongClickListener = new BdBuyItemLongClickListener(this);
	
	/**
	 * Passed to multipleView2 in onCreate.
	 */
	private Handler handler = new BdBuyHandler(this);
	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode first: RESULT_OK starts the purchase only for request 11, while
		// result 1001 starts it whatever the request code.
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
				case 11:
					onBuyStart();
					break;
				}
				break;
			case 1001:
				onBuyStart();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bd_buy_view);
		// A fresh random value is generated on each creation and sent with the purchase in
		// onBuyStart.
		userToken = LotteryUtil.randomAppId();
		qihaoId = getIntent().getStringExtra("bd_qihao_id");
		// Runs before levelCache is filled; this is fine because neither call looks anything up
		// there.
		updateGuoguanOptions();
		resetCheckedFlags();

		String[] clearances = getResources().getStringArray(R.array.clearanceNames);
		String[] clearanceNum = getResources().getStringArray(R.array.clearanceValues);
		
		int len = clearances.length;
		
		for(int i = 0; i < len; i++)
		{
			// Pairs names and values by index, so the two resource arrays must line up entry for
			// entry.
			Constants.levelCache.put(clearances[i], clearanceNum[i]);
		}
		
		listView = (ListView) this.findViewById(R.id.bd_selectLV);
		
		adapter = new BdBuyResultAdapter(this, this);
		
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(itemLongClickListener);
		
		multipleView2 = (MultipleBDView) this.findViewById(R.id.multiple_view);
		multipleView2.initView(handler, "jczq");
		
		agreeView = (UserAgreeView) findViewById(R.id.useragree_view);
		agreeView.init(activity);
		
		bottomView = (BuyBottomOfSportsView) findViewById(R.id.buy_bottom_sportsview);
		balanceView = (BalanceView) findViewById(R.id.balance_view);
		
		selectedCountView = (TextView)findViewById(R.id.selectedmatchs);
		deadTimeView = (TextView)findViewById(R.id.tv_deadtime);
		noBuyListView = (TextView)findViewById(R.id.tv_jc_nobuylist);		
		guoguanLayout = (LinearLayout)findViewById(R.id.bd_guoguan_ll);
		
		popupView = LayoutInflater.from(this).inflate(R.layout.bd_guoguan_pop_view, null);
		// The -1 sizes make the popup fill the parent both ways. A focusable popup with a
		// background drawable set can be dismissed by touching outside it.
		popupWindow = new PopupWindow(popupView, -1, -1);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
		
		confirmButton = (Button)popupView.findViewById(R.id.btn_comfirm);
		dismissButton = (Button)popupView.findViewById(R.id.btn_dismiss);
		titleImageView = (ImageView)findViewById(R.id.bd_gg_title_iv);
		titleTextView = (TextView)findViewById(R.id.bd_gg_title_tv);
		
		// Must follow popupView inflation, because the boxes are looked up inside it.
		initCheckBoxes(checkBoxes, "0", "btn_gg_");
		// At first launch the list may be empty; the info views are then hidden.
		updateSelectionInfo(getEarliestDeadline());
		
		popupWindow.setOnDismissListener(new BdBuyDismissListener(this));
		guoguanLayout.setOnClickListener(new BdBuyPopupToggleListener(this));
		bottomView.clearButton.setOnClickListener(new BdBuyMatchListListener(this));
		bottomView.confirmButton.setOnClickListener(new BdBuySubmitListener(this));
		confirmButton.setOnClickListener(new BdBuyConfirmListener(this));
		dismissButton.setOnClickListener(new BdBuyCancelListener(this));
		// Listeners are bound before refreshCheckBoxes so that the boxes it enables respond at
		// once.
		bindCheckListeners();
		refreshCheckBoxes();
	}
}
