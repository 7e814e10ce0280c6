/*
 * Drives the basketball mixed-parlay betting page. The matches chosen on another screen sit in the
 * shared static list AppConstants.listAq, and this activity turns them into parlay options, a bet
 * count and an amount, then submits them. onCreate must run loadBetItems before initCheckedFlags,
 * because the flags array is sized from betItems. It also fills Constants.levelCache, which
 * calculateBet and onClearanceChecked read to split a parlay name into leg counts. Checkbox
 * changes go through onClearanceChecked, calculateBet and refreshBottomView, while removing or
 * clearing matches rebuilds the options and recalculates.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.BetFormatter;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.ui.base.SportsBuyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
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
 * 竞彩篮球投注页面
 */
public class JclqHhBuyActivity extends SportsBuyBaseActivity {

    /**
     * 选择列表
     */
    private ListView selectListView;
    JclqHhResultAdapter adapter;

    /**
     * 2串1，3串1，4串1。。。。。。
     */
    private CheckBox checkBox2c1, checkBox3c1, checkBox4c1, checkBox5c1,
    checkBox6c1, checkBox7c1, checkBox8c1;
    /**
     * Holds the seven parlay checkboxes in 2串1 to 8串1 order, filled at the end of onCreate;
     * updateCheckBoxStates relies on that order, so position i stands for (i+2)串1.
     */
    private ArrayList checkBoxes;// 选项集合

    /**
     * 最大选择场数
     */
    private int maxSelectCount;
    /**
     * 已选比赛场数
     */
    private TextView selectedCountView;
    /**
     * 最早截止时刻
     */
    private TextView deadlineView;

    private TextView noBuyTipView;

    private final int gameMode = 1;

    /**
     * Both lists are created at construction, so they already exist when onCreate and the view
     * callbacks use them.
     */
    public JclqHhBuyActivity() {
    	selectedItems = new ArrayList();
		checkBoxes = new ArrayList();
	}

    /**
     * 串法选择变化时校验注数上限并重新计算
     */
    static void onClearanceChecked(JclqHhBuyActivity buyActivity,
    		CompoundButton button, int index, boolean isChecked) {
		// The flag is set first so the count below includes the option just toggled.
		buyActivity.checkedFlags[index] = isChecked;
		String guoguanMethod = BetFormatter
				.buildSelectionString(AppConstants.listAq);
		int total = buyActivity.checkedFlags.length;
		int count = 0;
		// Sums the bets over every checked option: each name is looked up in levelCache, whose
		// value lists leg counts separated by commas, and BetFormatter.countBets counts the bets
		// for each leg count.
		for (int i = 0; i < total; i++) {
			if (buyActivity.checkedFlags[i]) {
				String type = buyActivity.betItems[i];
				String[] methods = ((String) Constants.levelCache
						.get(type)).split(",");
				for (String method : methods) {
					count = BetFormatter.countBets(guoguanMethod,
							Integer.parseInt(method)) + count;
				}
			}
		}
		boolean withinLimit;
		// 10000 bets is the ceiling; the toast shows whenever the total is above it, including
		// when the change was an uncheck.
		if (count <= 10000) {
			withinLimit = true;
		} else {
			Tools.showToast(buyActivity.activity, buyActivity.activity
					.getString(R.string.outofmaxzhushu));
			withinLimit = false;
		}
		// A check that would pass the ceiling is undone in the flags and on the button, with no
		// recalculation; any other change toggles the option's name in selectedItems, removing it
		// if present and adding it if not.
		if (!withinLimit && isChecked) {
			buyActivity.checkedFlags[index] = false;
			button.setChecked(false);
		} else {
			buyActivity.checkedFlags[index] = isChecked;
			String type = buyActivity.betItems[index];
			if (buyActivity.selectedItems.contains(type)) {
				buyActivity.selectedItems.remove(type);
			} else {
				buyActivity.selectedItems.add(type);
			}
			buyActivity.calculateBet();
			buyActivity.refreshBottomView();
		}
	}

    /**
     * Static bridge so helper classes can reach the private setBottomHint.
     */
    static void applyBottomHint(JclqHhBuyActivity buyActivity, String str) {
		buyActivity.setBottomHint(str);
	}

    /**
     * 是否有选中项
     */
    static boolean hasChecked(boolean[] flags) {
		// Returns true at the first set flag; an empty array gives false.
		boolean checked = false;
		int total = flags.length;
		for (int i = 0; i < total; i++) {
			if (flags[i]) {
				checked = true;
				break;
			}
		}
		return checked;
	}

    /**
     * 倍数变化后重新计算金额
     */
    static void recalculateAmount(JclqHhBuyActivity buyActivity) {
		// Recomputes the amounts from the bet count already held in multiplier, without
		// recounting, since only the multiple has changed. Example: 6 bets at multiple 2 give
		// baseCount = 6 × numberAm × 2.
		buyActivity.baseCount = buyActivity.multiplier
				* AppConstants.numberAm * buyActivity.defaultMultiple;
		buyActivity.totalBonus = buyActivity.bonusBase * buyActivity.defaultMultiple
				* AppConstants.numberAm;
		buyActivity.bonusAlt = buyActivity.bonusBaseAlt * buyActivity.defaultMultiple
				* AppConstants.numberAm;
		buyActivity.refreshBottomView();
	}

    /**
     * 删除单场赛事确认框
     */
    static void showRemoveDialog(JclqHhBuyActivity buyActivity, int position) {
		// The confirm listener gets the position so it can remove that one match; the cancel
		// listener gets only the activity.
		new AlertDialog.Builder(buyActivity.activity)
				.setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delitem_con)
				.setPositiveButton(R.string.dialog_confirm,
						new DialogOptionListener(buyActivity, position))
				.setNegativeButton(R.string.dialog_cancel,
						new CancelDialogListener3(buyActivity)).show();
	}

    /**
     * 清空全部赛事确认框
     */
    static void showClearDialog(JclqHhBuyActivity buyActivity) {
		new AlertDialog.Builder(buyActivity.activity)
				.setTitle(R.string.jczq_delconfirm_title)
				.setMessage(R.string.jczq_delconfirm_con)
				.setPositiveButton(R.string.dialog_confirm,
						new ReloadDialogListener(buyActivity))
				.setNegativeButton(R.string.dialog_cancel,
						new DismissDialogListener3(buyActivity)).show();
	}

    /**
     * 刷新全部数据
     */
    protected final void refreshAll() {
    	// initViews empties the shared match list and resets the parlay state, so the adapter,
    	// totals, header and checkboxes are redrawn after it and the empty-list tip is shown.
    	initViews();
    	adapter.notifyDataSetChanged();
    	refreshBottomView();
    	updateSelectInfo(getEarliestDeadline());
    	updateCheckBoxStates();
    	noBuyTipView.setVisibility(View.VISIBLE);

    }

    @Override
    protected final void initBuyPage() {
    	// statLabel is inherited from the base class and set here for this page.
    	statLabel = "jczq";
    }

    /**
     * 提交投注
     */
    @Override
	protected void onBuyStart() {

		// errorShown means an earlier submit may already have gone through, so the user is told to
		// check the bet records instead of sending again.
		if (errorShown) {
				Tools.showToast(activity, "网络延时，请查看投注记录是否投注成功");

		} else {
			// Bet code arrays for the play types are loaded from resources and handed with the
			// selected matches to BetFormatter.buildMatrixLists.
			String[] sfcodevalues = this.getResources().getStringArray(
					R.array.jl_sf_betcode_array);
			String[] rfsfcodevalues = this.getResources().getStringArray(
					R.array.jl_sf_betcode_array);
			String[] dxfcodevalues = this.getResources().getStringArray(
					R.array.jl_dxf_betcode_array);
			String[] sfccodevalues = this.getResources().getStringArray(
					R.array.jl_sfc_betcode_array);

			ArrayList codes = BetFormatter.buildMatrixLists(AppConstants.listAq,
					sfcodevalues, rfsfcodevalues, dxfcodevalues, sfccodevalues);
			// The first five strings from buildMatrixLists go to the request task together with
			// the ticket id, the multiple, the bet count and the play code.
			new JclqHhRequestTask(this, (byte) 0).execute((String) codes.get(0),
					(String) codes.get(1), (String) codes.get(2),
					(String) codes.get(3), (String) codes.get(4),
					ticketId, String.valueOf(defaultMultiple), String
							.valueOf(multiplier), "b_hhgg_f");
		}
	}

   
    /**
     * Shows the selected match count and the earliest deadline only while matches are selected;
     * otherwise both views are hidden.
     */
    private void updateSelectInfo(String deadline) {
		if (AppConstants.listAq.size() > 0) {
			selectedCountView.setVisibility(View.VISIBLE);
			selectedCountView.setText(activity.getString(
					R.string.jc_buy_selects, String
							.valueOf(AppConstants.listAq.size())));
			deadlineView.setVisibility(View.VISIBLE);
			deadlineView.setText(activity.getString(
							R.string.jc_buy_deadtime, deadline));
		} else {
			selectedCountView.setVisibility(View.GONE);
			deadlineView.setVisibility(View.GONE);
		}

	}

    /**
     * 删除指定位置的赛事
     */
	public final void removeBet(int position) {
		MatchItem removeItem = (MatchItem) AppConstants.listAq
				.get(position);
		// Dropping the id from the choose screen's shared set keeps both screens in step.
		JclqChooseActivity.selectedIds.remove(removeItem.matchId);

		// Each call parses the value as an integer and overwrites defaultMultiple and the multiple
		// field, so only sfcValue, set last, stays.
		setBottomHint(removeItem.sfValue);
		setBottomHint(removeItem.rfsfValue);
		setBottomHint(removeItem.dxfValue);
		setBottomHint(removeItem.sfcValue);

        AppConstants.listAq.remove(position);
		adapter.notifyDataSetChanged();

		// With one match fewer the options are rebuilt and every flag is reset to false, so the
		// user's choices are restored from selectedItems below.
		this.loadBetItems();
		this.initCheckedFlags();
		// With two matches left in listAq this builds "3串1". Only the first selected item with
		// that name is dropped.
		String reducedPlayStr = (AppConstants.listAq.size() + 1) + "串"
				+ 1;
		// 移除已不可用的串法
		for (int i = 0; i < selectedItems.size(); i++) {
			if (((String) selectedItems.get(i)).equalsIgnoreCase(
					reducedPlayStr)) {
				selectedItems.remove(i);
				break;
			}
		}

		// Re-marks each still-offered option whose name is in selectedItems; names absent from the
		// new betItems stay in the list but get no flag.
		for (int i = 0; i < selectedItems.size(); i++) {
			for (int j = 0; j < betItems.length; j++) {
				if (((String) selectedItems.get(i))
						.equalsIgnoreCase(betItems[j])) {
					checkedFlags[j] = true;

				}
			}
		}
		updateCheckBoxStates();

		this.calculateBet();// 重新根据玩法clearance和比赛计算注数和金额
		updateSelectInfo(getEarliestDeadline());// 更新选择场数和 时间
		refreshBottomView();
		// With no matches left the user is warned, the tip is shown and the multiple is reset to
		// 1.
		if (AppConstants.listAq.size() <= 0) {
			Tools.showToast(activity, activity.getResources().getString(
					R.string.jczq_crcalarm));
			this.noBuyTipView.setVisibility(View.VISIBLE);
			setBottomHint("1");
		}
	}

    /**
     * 设置串法checkbox是否可用
     */
    private void updateCheckBoxStates() {
		// Enables the first maxSelectCount − 1 boxes and greys the rest. Example: 3 matches give
		// maxSelectCount 3 and count 2, so 2串1 and 3串1 stay clickable while 4串1 to 8串1 are
		// disabled; with no matches count is −1 and every box is disabled.
		int count = this.maxSelectCount - 1;
		int total = checkBoxes.size();
		for (int i = 0; i < total; i++) {
			if (i < count) {
				((CheckBox) checkBoxes.get(i)).setClickable(true);
				((CheckBox) checkBoxes.get(i))
						.setBackgroundResource(R.drawable.selector_guoguanbg);
				((CheckBox) checkBoxes.get(i)).setTextColor(activity
						.getResources().getColor(R.color.txt_deep));
			} else {
				((CheckBox) checkBoxes.get(i)).setClickable(false);
				((CheckBox) checkBoxes.get(i))
						.setBackgroundResource(R.drawable.btn_league_disable);
				((CheckBox) checkBoxes.get(i)).setTextColor(activity
						.getResources().getColor(R.color.txt_light));
			}
		}
	}


    /**
     * 根据场数，获得可过关串法
     */
    private void loadBetItems() {
		// The limit is AppConstants.numberAf, switched to numberAh as soon as any match has a
		// single-game flag set.
		int maxGuoguan = AppConstants.numberAf;
		int matchCount = AppConstants.listAq.size();
		for (int i = 0; i < matchCount; i++) {
			MatchItem pd = (MatchItem) AppConstants.listAq
					.get(i);
			boolean[] clearances = pd.singleFlags;
			for (int j = 0; j < clearances.length; j++) {
				if (clearances[j]) {
					maxGuoguan = AppConstants.numberAh;// 有单关时
					break;
				}
			}
		}

		// maxSelectCount is the smaller of the match count and the limit; 3 matches under a larger
		// limit give 3.
		this.maxSelectCount = AppConstants.listAq
				.size() <= maxGuoguan ? AppConstants.listAq.size() : maxGuoguan;

		Vector v = new Vector();
		// Labels for that size come from oddsLabelMap keyed by the count as text, and "单关" is left
		// out so only parlays are offered. With no matches betItems ends up empty.
		if (maxSelectCount > 0) {
			String[] clearances = (String[]) AppConstants.oddsLabelMap
					.get(String.valueOf(this.maxSelectCount));
			int length = clearances.length;
			for (int i = 0; i < length; i++) {
				String str = clearances[i];
				if (!str.equalsIgnoreCase("单关")) {
					v.add(str);
				}
			}
		}

		this.betItems = new String[v.size()];
		v.toArray(betItems);
	}

    /**
     * Result label arrays for the four play types, loaded in onCreate.
     */
    String[] spfResults;
	String[] rfsfResults;
	String[] dxfResults;
	String[] sfcResults;

    /**
     * 计算注数和金额
     */
    final void calculateBet() {
		// All totals are zeroed first so a pass that checks nothing or exceeds the ceiling leaves
		// no stale values.
		this.baseCount = 0;
		this.multiplier = 0;
		this.totalBonus = 0;
		bonusBase = 0;
		bonusAlt = 0;
		bonusBaseAlt = 0;

		String guoguanMethod = BetFormatter.buildSelectionString(AppConstants.listAq);

		StringBuffer sb = new StringBuffer();

		StringBuffer innerSB = new StringBuffer();

		int total = this.checkedFlags.length;
		for (int i = 0; i < total; i++) {
			if (checkedFlags[i]) {
				String type = this.betItems[i];
				sb.append(type);
				sb.append(",");
				String value = (String) Constants.levelCache.get(type);
				String[] methods = value.split(",");
				int len = methods.length;
				// For each leg count the bets are added to multiplier and a "<legs>_1" token is
				// appended to the ticket code. Example: 2串1 and 3串1 checked, with levelCache
				// values "2" and "3", give betType "2串1,3串1" and ticketCode "2_1,3_1".
				for (int j = 0; j < len; j++) {
					int guoguan = Integer.parseInt(methods[j]);
					int count = BetFormatter.countBets(guoguanMethod, guoguan);
					multiplier += count;
					String itemCount = String.valueOf(guoguan);
					innerSB.append(itemCount + "_1");
					innerSB.append(",");
				}
			}
		}
		if (multiplier <= 10000) {
			this.baseCount = multiplier * AppConstants.numberAm * defaultMultiple;
			this.totalBonus = bonusBase * defaultMultiple * AppConstants.numberAm;
			bonusAlt = bonusBaseAlt * defaultMultiple * AppConstants.numberAm;
			// The trailing comma is cut off; an empty buffer leaves ticketCode empty.
			if (innerSB.length() > 0
					&& innerSB.lastIndexOf(",") == innerSB.length() - 1) {
				ticketCode = (innerSB.substring(0, innerSB.length() - 1));
			} else {
				ticketCode = (innerSB.toString());
			}
			if (sb.length() > 0 && sb.lastIndexOf(",") == sb.length() - 1) {
				betType = (sb.substring(0, sb.length() - 1));
			} else {
				// With nothing checked, betType falls back to the clearance string.
				betType = (activity
						.getString(R.string.clearance));
			}
		} else {
			// Over 10000 bets the count is reset to 0, so baseCount stays at its zeroed value.
			multiplier = 0;
			betType = (activity
					.getString(R.string.clearance));
			Tools.showToast(activity, activity
					.getString(R.string.outofmaxzhushu));
		}
	}

    /**
     * 刷新底部view
     */
    final void refreshBottomView() {
		// Shows bet count, amount and bonus, the bonus with two decimals.
		DecimalFormat df = new DecimalFormat("0.00");
		bottomView.setTotals(String.valueOf(multiplier),
				String.valueOf(baseCount), df.format(totalBonus));
	}

    private static String getEarliestDeadline() {
		int count = AppConstants.listAq.size();
		// Zero means "not set yet", so the first match's time is taken and any earlier one
		// replaces it. Example: times 1500 and 1200 leave 1200. An empty list formats time zero.
		long earliestDeadline = 0;
		for (int i = 0; i < count; i++) {
			MatchItem pd = (MatchItem) AppConstants.listAq
					.get(i);
			long deadlineSec = Long.parseLong(pd.compoundTime);
			if (earliestDeadline == 0)
				earliestDeadline = deadlineSec;
			if (earliestDeadline > deadlineSec) {
				earliestDeadline = deadlineSec;
			}
		}
		// compoundTime is in seconds, while Date takes milliseconds.
		Date d = new Date(earliestDeadline * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm",
				Locale.SIMPLIFIED_CHINESE);
		return sdf.format(d);
	}

    /**
     * 可选串法
     */
	String[] betItems;

	/**
	 * 串法对应的选择标识
	 */
	boolean[] checkedFlags;

	/**
	 * 用于checkbox串法选择
	 */
	ArrayList selectedItems;

	double totalBonus;
	double bonusBase;
	double bonusAlt;
	double bonusBaseAlt;
    /**
     * Set once in onCreate and sent with every submit from this activity instance.
     */
    private String ticketId = "";

	/**
	 * 宽度填满，高度自适应
	 */
	LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(-1, -2);

    Handler resultHandler = new AmountInputHandler(this);

	/**
	 * 刷新倍数事件响应
	 */
	private Handler multipleHandler = new UpdateHandler(this);

    /**
	 * 长按赛事事件
	 */
	private AdapterView.OnItemLongClickListener longClickListener = new JclqHhItemLongClickListener(this);


	/**
	 * 初始化所有checkbox选择
	 */
	private void initCheckedFlags() {
		// Sized from betItems, so loadBetItems must run first.
		int len = betItems.length;
		this.checkedFlags = new boolean[len];

		for (int i = 0; i < len; i++) {
			checkedFlags[i] = false;
		}
	}

	/**
	 * 清空已选赛事并重置串法
	 */
	@Override
	protected final void initViews() {
		// Each match's values are pushed through setBottomHint before the list is cleared; the
		// last one, sfcValue, sets the multiple.
		JclqChooseActivity.selectedIds.clear();
		for (int i = 0; i < AppConstants.listAq.size(); i++) {
			MatchItem pd = (MatchItem) AppConstants.listAq.get(i);

			setBottomHint(pd.rfsfValue);
			setBottomHint(pd.sfValue);
			setBottomHint(pd.dxfValue);
			setBottomHint(pd.sfcValue);
		}
		AppConstants.listAq.clear();
		// With the list empty, loadBetItems gives maxSelectCount 0 and no options, and
		// calculateBet then yields zero bets.
		this.loadBetItems();
		this.initCheckedFlags();
		this.calculateBet();
	}

	/**
	 * 设置底部默认倍数
	 *
	 * @param str
	 *            要设置的倍数字条
	 */
	private void setBottomHint(String str) {
		// str must parse as an integer, otherwise Integer.parseInt throws NumberFormatException.
		defaultMultiple = Integer.parseInt(str);
		multipleView.amountEdit
				.setText(str);
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK from request 11, or result code 1001 from any request, starts the submit.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case 11:
				onBuyStart();
				break;


			default:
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jclq_buy_view_hh);
        // A new ticket id is made each time the activity is created.
        ticketId = LotteryUtil.randomAppId();
		spfResults = JclqHhBuyActivity.this.getResources().getStringArray(
				R.array.jl_sf_result_array);
		rfsfResults = JclqHhBuyActivity.this.getResources().getStringArray(
				R.array.jl_rfsf_result_array);
		dxfResults = JclqHhBuyActivity.this.getResources().getStringArray(
				R.array.jl_dxf_result_array);
		sfcResults = JclqHhBuyActivity.this.getResources().getStringArray(
				R.array.jl_sfc_result_array);
		loadBetItems();
		initCheckedFlags();

		String[] clearances = getResources().getStringArray(
				R.array.clearanceNames);
		String[] clearances_value = getResources().getStringArray(
				R.array.clearanceValues);
		// The loop starts at 1, so the first name in clearanceNames gets no levelCache entry.
		int len = clearances.length;

		for (int i = 1; i < len; i++) {
			Constants.levelCache.put(clearances[i], clearances_value[i]);
		}

		// 列表
		selectListView = (ListView) findViewById(R.id.jclq_selectLV);
		adapter = new JclqHhResultAdapter(this, this);
		selectListView.setAdapter(adapter);
		selectListView.setOnItemLongClickListener(this.longClickListener);

		// 倍数
		multipleView = (MultipleNewView) this
				.findViewById(R.id.multiple_view);
        multipleView.init(multipleHandler, "jclq");

		agreeView=(UserAgreeView) this.findViewById(R.id.useragree_view);
		agreeView.init(activity);
		
		bottomView = (BuyBottomOfSportsView) findViewById(R.id.buy_bottom_sportsview);
		// Draws the zeroed totals before any option is picked.
		refreshBottomView();

		balanceView = (BalanceView) this
				.findViewById(R.id.balance_view);

		checkBox2c1 = (CheckBox) findViewById(R.id.btn_gg_2c1);
		checkBox3c1 = (CheckBox) findViewById(R.id.btn_gg_3c1);
		checkBox4c1 = (CheckBox) findViewById(R.id.btn_gg_4c1);
		checkBox5c1 = (CheckBox) findViewById(R.id.btn_gg_5c1);
		checkBox6c1 = (CheckBox) findViewById(R.id.btn_gg_6c1);
		checkBox7c1 = (CheckBox) findViewById(R.id.btn_gg_7c1);
		checkBox8c1 = (CheckBox) findViewById(R.id.btn_gg_8c1);

		selectedCountView = (TextView) findViewById(R.id.selectedmatchs);
		deadlineView = (TextView) findViewById(R.id.tv_deadtime);
		noBuyTipView = (TextView) findViewById(R.id.tv_jc_nobuylist);
		((ResizeLayout) findViewById(R.id.parentlayout))
				.setOnResizeListener(new RefreshNotifier(this));

		updateSelectInfo(getEarliestDeadline());
		checkBox2c1
				.setOnCheckedChangeListener(new PlayCheckListenerZero(this));
		checkBox3c1
				.setOnCheckedChangeListener(new PlayCheckListenerOne(this));
		checkBox4c1
				.setOnCheckedChangeListener(new PlayCheckListenerTwo(this));
		checkBox5c1
				.setOnCheckedChangeListener(new PlayCheckListenerThree(this));
		checkBox6c1
				.setOnCheckedChangeListener(new PlayCheckListenerFour(this));
		checkBox7c1
				.setOnCheckedChangeListener(new PlayCheckListenerFive(this));
		checkBox8c1
				.setOnCheckedChangeListener(new PlayCheckListenerSix(this));

		bottomView.confirmButton
				.setOnClickListener(new SubmitBetClickListener(this));

		bottomView.clearButton
				.setOnClickListener(new ConfirmClickListener(this));

		// The list is built last, so updateCheckBoxStates can only run after this point, and the
		// order here is what ties each position to its parlay size.
		checkBoxes.add(checkBox2c1);
		checkBoxes.add(checkBox3c1);
		checkBoxes.add(checkBox4c1);
		checkBoxes.add(checkBox5c1);
		checkBoxes.add(checkBox6c1);
		checkBoxes.add(checkBox7c1);
		checkBoxes.add(checkBox8c1);
		updateCheckBoxStates();
	}
}
