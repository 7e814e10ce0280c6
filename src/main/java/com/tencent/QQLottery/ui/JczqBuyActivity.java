/*
 * Shows the football bet slip for matches picked on the choose screen, works out the bet count,
 * amount and bonus range, and submits the bet. The picked matches live in the shared
 * Constants.selectedMatches list and in the static selection vectors of JczqChooseActivity; this
 * page clears both when it drops matches. Any change to the matches runs loadPlayNames, then
 * resetPlayFlags, then calculateBets and updateBetSummary. resetPlayFlags must follow
 * loadPlayNames because it sizes selectedFlags from playNames. Submitting builds the request
 * fields from the selected matches and passes them to JczqBuyTask.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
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
import com.tencent.QQLottery.calc.ThreeBetCalc;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.ui.base.SportsBuyBaseActivity;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomOfSportsView;
import com.tencent.QQLottery.view.MultipleNewView;
import com.tencent.QQLottery.view.UserAgreeView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

/**
 * 竞彩足球投注
 */
public class JczqBuyActivity extends SportsBuyBaseActivity
{
	private final int buyType = 1;

	/**
	 * Pass-type names such as "3串1" that updatePlayState has toggled on; they survive match
	 * removals so removeMatchAt can re-check the options that still exist.
	 */
	ArrayList selectedKeys = new ArrayList();
	/**
	 * Random app id made once in onCreate and sent with every submitBet call from this instance.
	 */
	private String userToken = "";
	/**
	 * Sums of odds products behind the bonus range; calculateBets fills them and refreshBonus
	 * scales them by the multiple.
	 */
	double minOddsSum, maxOddsSum;
	double minBonus, maxBonus;
	/**
	 * playNames holds the pass types offered for the current match count; selectedFlags is a
	 * parallel array marking which are checked, so both must always have the same length.
	 */
	String[] playNames;
	boolean[] selectedFlags;
	private ListView selectListView;
	JczqResultAdapter selectAdapter;
	private TextView selectedCountView, deadTimeView, noBuyListView;
	private CheckBox guoGuan2CheckBox, guoGuan3CheckBox, guoGuan4CheckBox,
			guoGuan5CheckBox, guoGuan6CheckBox, guoGuan7CheckBox,
			guoGuan8CheckBox;
	/**
	 * The seven pass checkboxes in the order 2串1 to 8串1; refreshGuoGuanBoxes relies on index i
	 * meaning (i+2)串1.
	 */
	private ArrayList guoGuanBoxes = new ArrayList();

	private Handler multipleHandler = new JczqBuyHandler(this);

	/**
	 * Clears every selected match and its static ids, names and codes, then rebuilds the page as
	 * empty. calculateBets must run before updateBetSummary, which only displays the fields it
	 * computed.
	 */
	@Override
	protected final void initViews()
	{
		JczqChooseActivity.selectedMatchCodes.clear();
		JczqChooseActivity.selectedMatchIds.clear();
		JczqChooseActivity.selectedMatchNames.clear();

		// Unchecks win, draw and lose on each match before the list is cleared, so the MatchItem
		// objects carry no picks once they leave the list.
		for (int i = 0; i < Constants.selectedMatches.size(); i++)
		{
			((MatchItem) Constants.selectedMatches.get(i)).selected[0] = false;
			((MatchItem) Constants.selectedMatches.get(i)).selected[1] = false;
			((MatchItem) Constants.selectedMatches.get(i)).selected[2] = false;
		}

		Constants.selectedMatches.clear();
		selectAdapter.notifyDataSetChanged(); // 刷新列表，清空显示
		loadPlayNames(); // 刷新可选的过关方式
		resetPlayFlags(); // 清空
		calculateBets(); // 计算
		updateBetSummary(); // 注数和奖金
		refreshSelectedInfo(); // 已选场数、截止时间
		refreshGuoGuanBoxes(); // 刷新串关复选框状态
		noBuyListView.setVisibility(View.VISIBLE);
	}

	/**
	 * Drops the match at index n from the slip and the static selection vectors, then rebuilds the
	 * pass options for the smaller count and recomputes totals; n must be a valid index into
	 * Constants.selectedMatches.
	 */
	public final void removeMatchAt(int n)
	{
		// 更新界面显示
		MatchItem match = (MatchItem) Constants.selectedMatches.get(n);
		JczqChooseActivity.selectedMatchCodes.remove(match.matchId);
		JczqChooseActivity.selectedMatchIds.remove(match.matchId);
		JczqChooseActivity.selectedMatchNames.remove(match.matchId);

		match.selected[0] = false;
		match.selected[1] = false;
		match.selected[2] = false;

		Constants.selectedMatches.remove(n);
		selectAdapter.notifyDataSetChanged();

		loadPlayNames();
		resetPlayFlags();

		// 清除<原已选场数>串1
		int key = (Constants.selectedMatches.size() + 1);
		for (int i = 0; i < selectedKeys.size(); i++)
		{
			if (((String) selectedKeys.get(i)).equalsIgnoreCase(key + "串1"))
			{
				selectedKeys.remove(i);
				break;
			}
		}

		// 恢复选中的复选框
		for (int i = 0; i < selectedKeys.size(); i++)
		{
			for (int j = 0; j < playNames.length; j++)
			{
				if (((String) selectedKeys.get(i)).equalsIgnoreCase(playNames[j]))
					selectedFlags[j] = true;
			}
		}
		calculateBets();
		updateBetSummary();
		refreshGuoGuanBoxes();
		refreshSelectedInfo();
		// With the last match gone, a toast is shown and the empty-list hint reappears.
		if (Constants.selectedMatches.size() <= 0)
		{
			CommonUtil.showToast(context, context.getResources().getString(R.string.jczq_crcalarm));
			noBuyListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final void initBuyPage()
	{
		statLabel = "jczq";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK with request code 11 submits the bet; any other result is ignored here.
		switch (resultCode)
		{
			case Activity.RESULT_OK:

				switch (requestCode)
				{
					case 11:
						submitBet();
						break;
				}
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jczq_buy_view);
		userToken = LotteryUtil.randomAppId();

		// Before any view exists, playNames and selectedFlags are built from whatever matches are
		// already in Constants.selectedMatches.
		loadPlayNames();

		resetPlayFlags();

		// 初始化串关
		String[] names = getResources().getStringArray(R.array.clearanceNames);
		String[] values = getResources().getStringArray(R.array.clearanceValues);

		int N = names.length;
		// Starts at index 1, so the first entry of the two resource arrays is never cached. Names
		// and values pair by index, and calculateBets parses each value as comma-separated
		// integers.
		for (int i = 1; i < N; i++)
		{
			Constants.levelCache.put(names[i], values[i]);
		}

		selectListView = (ListView) this.findViewById(R.id.jczq_selectLV);
		selectAdapter = new JczqResultAdapter(this, this);
		selectListView.setAdapter(selectAdapter);
		selectListView.setOnItemLongClickListener(itemLongClickListener);

		multipleView = (MultipleNewView) this.findViewById(R.id.multiple_newview);
		multipleView.init(multipleHandler, "jczq");

		agreeView = (UserAgreeView) this.findViewById(R.id.useragree_view);
		agreeView.init(context);

		bottomView = (BuyBottomOfSportsView) this.findViewById(R.id.buy_bottom_sportsview);

		balanceView = (BalanceView) this.findViewById(R.id.balance_view);
		guoGuan2CheckBox = (CheckBox) this.findViewById(R.id.btn_gg_2c1);
		guoGuan3CheckBox = (CheckBox) this.findViewById(R.id.btn_gg_3c1);
		guoGuan4CheckBox = (CheckBox) this.findViewById(R.id.btn_gg_4c1);
		guoGuan5CheckBox = (CheckBox) this.findViewById(R.id.btn_gg_5c1);
		guoGuan6CheckBox = (CheckBox) this.findViewById(R.id.btn_gg_6c1);
		guoGuan7CheckBox = (CheckBox) this.findViewById(R.id.btn_gg_7c1);
		guoGuan8CheckBox = (CheckBox) this.findViewById(R.id.btn_gg_8c1);

		selectedCountView = (TextView) this.findViewById(R.id.selectedmatchs);
		deadTimeView = (TextView) this.findViewById(R.id.tv_deadtime);
		noBuyListView = (TextView) this.findViewById(R.id.tv_jc_nobuylist);

		// Runs before the listeners are attached, so the header at once shows the count and
		// deadline for matches already chosen.
		refreshSelectedInfo();

		guoGuan2CheckBox.setOnCheckedChangeListener(new CheckBoxListener0(this));
		guoGuan3CheckBox.setOnCheckedChangeListener(new CheckBoxListener1(this));
		guoGuan4CheckBox.setOnCheckedChangeListener(new CheckBoxListener2(this));
		guoGuan5CheckBox.setOnCheckedChangeListener(new CheckBoxListener3(this));
		guoGuan6CheckBox.setOnCheckedChangeListener(new JczqBuyOptionListener4(this));
		guoGuan7CheckBox.setOnCheckedChangeListener(new JczqBuyOptionListener5(this));
		guoGuan8CheckBox.setOnCheckedChangeListener(new JczqBuyOptionListener6(this));

		bottomView.confirmButton.setOnClickListener(new BuyClickListener(this));
		bottomView.clearButton.setOnClickListener(new ShowTicketClickListener(this));

		// Insertion order must match the 2串1 to 8串1 sequence that refreshGuoGuanBoxes indexes.
		guoGuanBoxes.add(guoGuan2CheckBox);
		guoGuanBoxes.add(guoGuan3CheckBox);
		guoGuanBoxes.add(guoGuan4CheckBox);
		guoGuanBoxes.add(guoGuan5CheckBox);
		guoGuanBoxes.add(guoGuan6CheckBox);
		guoGuanBoxes.add(guoGuan7CheckBox);
		guoGuanBoxes.add(guoGuan8CheckBox);

		refreshGuoGuanBoxes();
	}

	private AdapterView.OnItemLongClickListener itemLongClickListener = new ItemLongClickListener2(
			this);

	/**
	 * Shows how many matches are chosen and the earliest compoundTime among them as the deadline;
	 * hides both when none are chosen.
	 */
	private void refreshSelectedInfo()
	{
		if (Constants.selectedMatches.size() > 0)
		{
			selectedCountView.setVisibility(View.VISIBLE);
			selectedCountView.setText(context.getString(R.string.jc_buy_selects,
					String.valueOf(Constants.selectedMatches.size())));

			deadTimeView.setVisibility(View.VISIBLE);
			long deadTime = 0;
			for (int i = 0, N = Constants.selectedMatches.size(); i < N; i++)
			{
				MatchItem item = (MatchItem) Constants.selectedMatches.get(i);

				// A deadTime of 0 means no value yet; each later value replaces it only if
				// smaller, so times 500, 300 and 400 give 300.
				if (deadTime == 0)
				{
					deadTime = Long.parseLong(item.compoundTime);
				} else
				{
					deadTime = (deadTime > Long.parseLong(item.compoundTime)) ? Long.parseLong(item.compoundTime)
							: deadTime;
				}
			}
			// compoundTime is treated as seconds and multiplied by 1000 for the millisecond Date
			// constructor, then shown as month-day hour:minute.
			Date deadDate = new Date(deadTime * 1000);
			deadTimeView.setText(context.getString(R.string.jc_buy_deadtime, new SimpleDateFormat(
					"MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE).format(deadDate)));
		} else
		{
			selectedCountView.setVisibility(View.GONE);
			deadTimeView.setVisibility(View.GONE);
		}
	}

	/**
	 * Largest pass size on offer: the match count capped at Constants.maxSelectCount.
	 */
	private int passLimit;

	/**
	 * Box i stands for (i+2)串1 and is enabled only when i < passLimit - 1; with passLimit 3 only
	 * 2串1 and 3串1 are clickable, and with 0 or 1 match none are.
	 */
	private void refreshGuoGuanBoxes()
	{
		int N = guoGuanBoxes.size();

		for (int i = 0; i < N; i++)
		{
			if (i < passLimit - 1)
			{
				((CheckBox) guoGuanBoxes.get(i)).setClickable(true);
				((CheckBox) guoGuanBoxes.get(i))
						.setBackgroundResource(R.drawable.selector_guoguanbg);
				((CheckBox) guoGuanBoxes.get(i)).setTextColor(context.getResources().getColor(
						R.color.txt_deep));
			} else
			{
				((CheckBox) guoGuanBoxes.get(i)).setClickable(false);
				((CheckBox) guoGuanBoxes.get(i))
						.setBackgroundResource(R.drawable.btn_league_disable);
				((CheckBox) guoGuanBoxes.get(i)).setTextColor(context.getResources().getColor(
						R.color.txt_light));
			}
		}
	}

	/**
	 * 重置串关选项复选框为不选，不会移除串关
	 */
	private void resetPlayFlags()
	{
		selectedFlags = new boolean[playNames.length];
		int N = playNames.length;
		for (int i = 0; i < N; i++)
		{
			selectedFlags[i] = false;
		}
	}

	/**
	 * Picks the pass types for min(selected count, maxSelectCount) from Constants.playNames,
	 * leaving out 单关; with no matches playNames becomes an empty array, so selectedFlags and the
	 * loops over it are empty too.
	 */
	private void loadPlayNames()
	{
		// 通过比较已选择场次和最大串关数，决定串方式列表
		passLimit = Constants.selectedMatches.size() <= Constants.maxSelectCount ? Constants.selectedMatches
				.size()
				: Constants.maxSelectCount;

		Vector view = new Vector();
		if (passLimit > 0)
		{
			String[] allNames = (String[]) Constants.playNames.get(String.valueOf(passLimit));

			for (String p : allNames)
			{
				if (!p.equalsIgnoreCase("单关"))
				{
					view.add(p);
				}
			}
		}
		playNames = new String[view.size()];
		view.toArray(playNames);
	}

	/**
	 * Recomputes bet count, amount, bonus range, ticketCode and betType from the matches and the
	 * checked pass types, zeroing the earlier values first.
	 */
	final void calculateBets()
	{
		multiplier = 0;
		baseCount = 0;
		maxBonus = 0;
		maxOddsSum = 0;
		minBonus = 0;
		minOddsSum = 0;

		String flagString = ThreeBetCalc.toFlagString(Constants.selectedMatches);

		ArrayList cntblist = Constants.selectedMatches;
		Vector oddsVector = new Vector();

		// For each match keeps the highest odds among its checked outcomes; a match with none
		// checked contributes 0.0. With win 1.8 and draw 3.2 checked, 3.2 is kept.
		for (int i = 0, end = cntblist.size(); i < end; i++)
		{
			Double max = new Double(0.0);

			MatchItem mi = (MatchItem) cntblist.get(i);
			if ((mi.selected[0] == true) && (max < Double.parseDouble(mi.winOdds)))
			{
				max = Double.parseDouble(mi.winOdds);
			}
			if ((mi.selected[1] == true) && (max < Double.parseDouble(mi.drawOdds)))
			{
				max = Double.parseDouble(mi.drawOdds);
			}
			if ((mi.selected[2] == true) && (max < Double.parseDouble(mi.loseOdds)))
			{
				max = Double.parseDouble(mi.loseOdds);
			}
			oddsVector.add(max);
		}
		// Per-match values from ThreeBetCalc.toMinVector feed the minimum bonus.
		Vector minOdds = ThreeBetCalc.toMinVector(Constants.selectedMatches);

		StringBuffer playNamesBuf = new StringBuffer();
		StringBuffer ticketCodeBuf = new StringBuffer();

		for (int i = 0, N = selectedFlags.length; i < N; i++)
		{
			if (selectedFlags[i])
			{
				String playName = playNames[i];
				playNamesBuf.append(playName);
				playNamesBuf.append(",");
				String betCode = (String) Constants.levelCache.get(playName);
				// Each pass name maps in levelCache to one or more comma-separated pass sizes, and
				// every size adds its combination count and odds-product sum.
				String[] items = betCode.split(",");

				for (String s : items)
				{
					int j = Integer.parseInt(s);
					multiplier += ThreeBetCalc.countCombos(flagString, j);
					maxOddsSum += ThreeBetCalc.sumProducts(oddsVector, j);

					// minOddsSum keeps the smallest minProduct over all sizes, with 0.0 meaning
					// not yet set, so the first value is always taken.
					double min = ThreeBetCalc.minProduct(minOdds, j);
					if ((min < minOddsSum) || (minOddsSum == 0.0d))
						minOddsSum = min;

					// Builds one "<size>_1" code per size; sizes 2 and 3 give "2_1,3_1" once the
					// trailing comma is cut below.
					ticketCodeBuf.append(String.valueOf(j) + "_1");
					ticketCodeBuf.append(",");
				}
			}
		}
		// Over 20000 bets, the multiplier is zeroed and the amount and bonus stay 0.
		// isSelectionAllowed uses the same limit.
		if (multiplier <= 20000)
		{
			// With 6 bets, a minSelectCount of 2 and a multiple of 5, baseCount is 6 × 2 × 5 = 60.
			baseCount = multiplier * Constants.minSelectCount * defaultMultiple;
			maxBonus = maxOddsSum * defaultMultiple * Constants.minSelectCount;
			minBonus = minOddsSum * defaultMultiple * Constants.minSelectCount;

			if ((ticketCodeBuf.length() > 0)
					&& (ticketCodeBuf.lastIndexOf(",") == (ticketCodeBuf.length() - 1)))
			{
				ticketCode = ticketCodeBuf.substring(0, ticketCodeBuf.length() - 1);
			} else
				ticketCode = ticketCodeBuf.toString();

			// With no pass type checked, betType falls back to the generic clearance label.
			if ((playNamesBuf.length() > 0)
					&& (playNamesBuf.lastIndexOf(",") == (playNamesBuf.length() - 1)))
			{
				betType = playNamesBuf.substring(0, playNamesBuf.length() - 1);
			} else
				betType = context.getString(R.string.clearance);
		} else
		{
			multiplier = 0;
			betType = context.getString(R.string.clearance);
			CommonUtil.showToast(context, context.getString(R.string.outofmaxzhushu));
		}

	}

	/**
	 * Shows bet count, amount and the bonus range with two decimals; bonuses 12.5 and 80 show as
	 * "12.50~80.00".
	 */
	final void updateBetSummary()
	{
		DecimalFormat dcmFmt = new DecimalFormat("0.00");

		bottomView.setTotals(String.valueOf(multiplier), String.valueOf(baseCount),
				dcmFmt.format(minBonus) + "~" + dcmFmt.format(maxBonus));
	}

	/**
	 * Passes the first five fields built from the selected matches, then the token, multiple and
	 * bet count, as string parameters to JczqBuyTask.
	 */
	final void submitBet()
	{
		ArrayList result = ThreeBetCalc.buildBetFields(Constants.selectedMatches);
		new JczqBuyTask(this, (byte) 0).execute(new String[]
		{ (String) result.get(0), (String) result.get(1), (String) result.get(2),
				(String) result.get(3), (String) result.get(4), userToken,
				String.valueOf(defaultMultiple), String.valueOf(multiplier) });
	}

	/**
	 * 倍数变化后重新计算金额和奖金范围
	 */
	static void refreshBonus(JczqBuyActivity activity)
	{
		// Reuses multiplier and the odds sums from the last calculateBets, so only the multiple
		// changes; it suits a change of defaultMultiple, not a change of matches or pass types.
		activity.baseCount = activity.multiplier * Constants.minSelectCount * activity.defaultMultiple;
		activity.maxBonus = activity.maxOddsSum * activity.defaultMultiple * Constants.minSelectCount;
		activity.minBonus = activity.minOddsSum * activity.defaultMultiple * Constants.minSelectCount;
		activity.updateBetSummary();
	}

	/**
	 * 已选串关中有则移除，没有则加入
	 */
	static void updatePlayState(JczqBuyActivity activity, String key)
	{
		// Toggles key in selectedKeys; since a key is added only when absent, this method never
		// adds a duplicate.
		if (activity.selectedKeys.contains(key))
		{
			activity.selectedKeys.remove(key);
		} else
		{
			activity.selectedKeys.add(key);
		}
	}

	/**
	 * Confirming runs DialogSelectListener with the list position; cancelling runs
	 * DialogDismissListener.
	 */
	static void showDeleteItemDialog(JczqBuyActivity activity, int position)
	{
		new AlertDialog.Builder(activity.context).setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delitem_con)
				.setPositiveButton(R.string.dialog_confirm, new DialogSelectListener(activity, position))
				.setNegativeButton(R.string.dialog_cancel, new DialogDismissListener(activity)).show();
	}

	/**
	 * 检查所选串关的总注数是否超过上限
	 */
	static boolean isSelectionAllowed(JczqBuyActivity activity)
	{
		// Repeats the bet count of calculateBets without changing any field, so a pass choice can
		// be checked against the 20000 limit; over the limit it shows the same toast and returns
		// false.
		String flagString = ThreeBetCalc.toFlagString(Constants.selectedMatches);
		int count = 0;
		for (int i = 0, N = activity.selectedFlags.length; i < N; i++)
		{
			if (activity.selectedFlags[i])
			{
				String playName = activity.playNames[i];
				String[] items = ((String) Constants.levelCache.get(playName)).split(",");
				for (String s : items)
				{
					count += ThreeBetCalc.countCombos(flagString, Integer.parseInt(s));
				}
			}
		}
		boolean valid;
		if (count <= 20000)
		{
			valid = true;
		} else
		{
			CommonUtil.showToast(activity.context, activity.context.getString(R.string.outofmaxzhushu));
			valid = false;
		}
		return valid;
	}

	/**
	 * Asks before clearing; confirm goes to DialogConfirmListener, cancel to DialogCancelListener.
	 */
	static void showClearAllDialog(JczqBuyActivity activity)
	{
		new AlertDialog.Builder(activity.context).setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delconfirm_con)
				.setPositiveButton(R.string.dialog_confirm, new DialogConfirmListener(activity))
				.setNegativeButton(R.string.dialog_cancel, new DialogCancelListener(activity)).show();
	}
}
