/*
 * Lets the user pick from 11 numbered balls under one of eight play types, R1 to R8, whose code is
 * kept in the shared AppData.lotteryCodeA, and turns the picks into a bet line. The play code
 * steers the whole screen: switchPlay stores it, clears the picks, highlights its popup button and
 * refills the miss counts. The isPlay and check helpers read the code to set the minimum pick
 * count, the bet count in updateBetInfo and the per-play caps in submitNumbers. onCreate builds
 * the selection BetLine, blueBoxes and missViews before anything else uses them, and onResume
 * reapplies the stored play. Base-class data callbacks update the period tip, miss counts and draw
 * history, and submitBet puts a copy of the picks at the front of AppData's cache list before it
 * opens the buy screen.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.calc.Combinations;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.ui.base.KpChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.KpChooseScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.Vector;

import org.json.JSONObject;

public class Dlc11x5ChooseActivity extends KpChooseBaseActivity {
	
	static boolean isPlayR8() {
		return AppData.lotteryCodeA.equalsIgnoreCase("R8");
	}
	
	/**
	 * True only when R1 is the current play and at least one number is picked; the checks below
	 * follow the same pattern, each needing as many numbers as its play's digit.
	 */
	final boolean checkR1Selection() {
		BetLine line = this.selection;
		
		return (isPlayR1() && (line.numbers.size() > 0));
	}
	
	final boolean checkR2Selection() {
		BetLine line = this.selection;
		return (isPlayR2() && (line.numbers.size() >= 2));
	}
	
	final boolean checkR3Selection() {
		BetLine line = this.selection;
		return (isPlayR3() && (line.numbers.size() >= 3));
	}
	
	
	final boolean checkR4Selection() {
		BetLine line = this.selection;
		return (isPlayR4() && (line.numbers.size() >= 4));
	}
	
	final boolean checkR5Selection() {
		BetLine line = this.selection;
		return (isPlayR5() && (line.numbers.size() >= 5));
	}
	
	final boolean checkR6Selection() {
		BetLine line = this.selection;
		return (isPlayR6() && (line.numbers.size() >= 6));
	}
	
	final boolean checkR7Selection() {
		BetLine line = this.selection;
		return (isPlayR7() && (line.numbers.size() >= 7));
	}
	
	final boolean checkR8Selection() {
		BetLine line = this.selection;
		return (isPlayR8() && (line.numbers.size() >= 8));
	}
	
	
	/**
	 * Builds the title as the screen title, a middle dot and the play name, and shows the play's
	 * tip text.
	 */
	private void setTitleAndTips(int strId, int tips) {
		titleView.setText(this.activity.getString(R.string.title_dlc_11x5_choose) + "·" + this.activity.getString(strId));
		playTipsView.setText(tips);
	}
	
	/**
	 * Resets all eight play buttons to the plain background before it highlights the chosen one,
	 * so only one button ever looks selected.
	 */
	private void selectPlayButton(Button btn) {
		
		btnQ1.setBackgroundResource(R.drawable.btn_playbg);
		btnRx2.setBackgroundResource(R.drawable.btn_playbg);
		btnRx3.setBackgroundResource(R.drawable.btn_playbg);
		btnRx4.setBackgroundResource(R.drawable.btn_playbg);
		btnRx5.setBackgroundResource(R.drawable.btn_playbg);
		btnRx6.setBackgroundResource(R.drawable.btn_playbg);
		btnRx7.setBackgroundResource(R.drawable.btn_playbg);
		btnRx8.setBackgroundResource(R.drawable.btn_playbg);
		btn.setBackgroundResource(R.drawable.btn_playbgfocus);
	}
	
	// Lets the listener classes switch the play type.
	static void selectPlay(Dlc11x5ChooseActivity activity, String type) {
		activity.switchPlay(type);
	}
	
	// Recomputes the bet count and money for the current selection and shows them in the bottom bar.
	static void updateBetInfo(Dlc11x5ChooseActivity activity) {
		// The bet stays at zero unless the current play has reached its minimum pick count, so a
		// partial pick shows 0 bets and 0 money.
		if (!activity.checkR2Selection() && !activity.checkR3Selection() && !activity.checkR5Selection()
				&& !activity.checkR7Selection() && !activity.checkR1Selection() && !activity.checkR4Selection()
				&& !activity.checkR6Selection() && !activity.checkR8Selection()) {
			activity.betCount = 0L;
			activity.betMoney = 0L;
		} else {
			// Each branch passes the selected count and the play's digit to Combinations.choose;
			// for R5 with 6 balls picked this is choose(6, 5).
			if (isPlayR2()) {
				activity.betCount = Combinations.choose(activity.selection.numbers.size(), 2);
			} else if (isPlayR3()) {
				activity.betCount = Combinations.choose(activity.selection.numbers.size(), 3);
			} else if (isPlayR5()) {
				activity.betCount = Combinations.choose(activity.selection.numbers.size(), 5);
			} else if (isPlayR7()) {
				activity.betCount = Combinations.choose(activity.selection.numbers.size(), 7);
			} else if (isPlayR1()) {
				activity.betCount = Combinations.choose(activity.selection.numbers.size(), 1);
			} else if (isPlayR4()) {
				activity.betCount = Combinations.choose(activity.selection.numbers.size(), 4);
			} else if (isPlayR6()) {
				activity.betCount = Combinations.choose(activity.selection.numbers.size(), 6);
			} else if (isPlayR8()) {
				activity.betCount = Combinations.choose(activity.selection.numbers.size(), 8);
			}
			// Any negative count is clamped to zero before money is derived, so the bottom bar
			// never shows a negative total.
			activity.betCount = activity.betCount >= 0L ? activity.betCount : 0L;
			// Money is the bet count times the fixed unit price Constants.levelOne.
			activity.betMoney = activity.betCount * Constants.levelOne;
		}
		activity.bottomView.setTotals(activity.betCount, activity.betMoney);
	}
	
	private void switchPlay (String type) {
		// The code is stored first because every isPlay helper, updateBetInfo and submitNumbers
		// read AppData.lotteryCodeA rather than the argument.
		AppData.lotteryCodeA = type;
		
		// Picks are wiped on every switch so numbers chosen under one play are never counted
		// against another play's minimum or cap.
		clearChecks(this.blueBoxes);
		this.selection.numbers.clear();
		updateHistoryVisibility();
		
		if (type.equalsIgnoreCase("R1")) {
			selectPlayButton(btnQ1);
			// R1 fills the miss counts from the "R1" block; every other play fills them from the
			// "R2" block.
			fillTextViews(this.missViews, getR1Data(this.lotteryDataManager.getInfo()));
			setTitleAndTips(R.string.gd11x5_play_q1, R.string.gd11x5_play_q1_tips);
		} else if (type.equalsIgnoreCase("R2")) {
			selectPlayButton(btnRx2);
			fillTextViews(this.missViews, getR2Data(this.lotteryDataManager.getInfo()));
			setTitleAndTips(R.string.gd11x5_paly_rx2, R.string.gd11x5_play_rx2_tips);
		} else if (type.equalsIgnoreCase("R3")) {
			selectPlayButton(btnRx3);
			fillTextViews(this.missViews, getR2Data(this.lotteryDataManager.getInfo()));
			setTitleAndTips(R.string.gd11x5_play_rx3, R.string.gd11x5_play_rx3_tips);
		} else if (type.equalsIgnoreCase("R4")) {
			selectPlayButton(btnRx4);
			fillTextViews(this.missViews, getR2Data(this.lotteryDataManager.getInfo()));
			setTitleAndTips(R.string.gd11x5_play_rx4, R.string.gd11x5_play_rx4_tips);
		} else if (type.equalsIgnoreCase("R5")) {
			selectPlayButton(btnRx5);
			fillTextViews(this.missViews, getR2Data(this.lotteryDataManager.getInfo()));
			setTitleAndTips(R.string.gd11x5_play_rx5, R.string.gd11x5_play_rx5_tips);
		} else if (type.equalsIgnoreCase("R6")) {
			selectPlayButton(btnRx6);
			fillTextViews(this.missViews, getR2Data(this.lotteryDataManager.getInfo()));
			setTitleAndTips(R.string.gd11x5_play_rx6, R.string.gd11x5_play_rx6_tips);
		} else if (type.equalsIgnoreCase("R7")) {
			selectPlayButton(btnRx7);
			fillTextViews(this.missViews, getR2Data(this.lotteryDataManager.getInfo()));
			setTitleAndTips(R.string.gd11x5_play_rx7, R.string.gd11x5_play_rx7_tips);
		} else if (type.equalsIgnoreCase("R8")) {
			selectPlayButton(btnRx8);
			fillTextViews(this.missViews, getR2Data(this.lotteryDataManager.getInfo()));
			setTitleAndTips(R.string.gd11x5_play_rx8, R.string.gd11x5_play_rx8_tips);
		}
		
		// Switching is done from the popup, so it closes once the new play is applied.
		this.closePlayPopup();
	}

	/**
	 * Returns the "1" object inside the "R2" block of the loaded JSON, or null when the result,
	 * its JSON or the "R2" key is missing.
	 */
	private static JSONObject getR2Data(JsonDetail result) {
		JSONObject obj = null;
		
		if (result != null && result.json != null && result.json.has("R2"))
			obj = result.json.optJSONObject("R2").optJSONObject("1");
		
		return obj;
	}
	
	/**
	 * Same lookup as getR2Data but under the "R1" key.
	 */
	private static JSONObject getR1Data(JsonDetail result) {
		JSONObject obj = null;
		
		if (result != null && result.json != null && result.json.has("R1"))
			obj = result.json.optJSONObject("R1").optJSONObject("1");
		
		return obj;
	}
	
	// Shows the play type popup, or closes it when it is already showing.
	static void togglePlayPopup(Dlc11x5ChooseActivity activity) {
		// The popup is created lazily on first use, with -1 and -2 as the match-parent width and
		// wrap-content height.
		if (activity.dropWindow == null) {
			activity.dropWindow = new PopupWindow(activity.popupView, -1, -2);
		} else if (activity.dropWindow.isShowing()) {
			activity.closePlayPopup();
			return;
		}
		// Drops the popup below the top bar and swaps the arrow icon; closePlayPopup swaps it
		// back.
		activity.dropWindow.showAsDropDown(activity.topLayout2, 0, 0);
		activity.dropIcon.setBackgroundResource(R.drawable.jclq_playclose);
	}

	private CompoundButton.OnCheckedChangeListener ballCheckListener;
	private View.OnClickListener clickListener;
	private LinearLayout ballsLayout;
	ImageView dropIcon;
	private TextView playTipsView;
	private Button btnQ1;
	private Button btnRx2;
	private Button btnRx3;
	private Button btnRx4;
	private Button btnRx5;
	private Button btnRx6;
	private Button btnRx7;
	private Button btnRx8;
	RelativeLayout topLayout2;
	private LinearLayout titleLayout;
	private TextView tipsView;
	private TextView topRightView;
	private TextView titleView;
	/**
	 * The 11 ball check boxes in order 01 to 11; index i holds ball i+1, which onBallTouch relies
	 * on.
	 */
	private Vector blueBoxes = new Vector();
	/**
	 * Miss-count text views, kept in the same order as blueBoxes.
	 */
	private Vector missViews = new Vector();
	PopupWindow dropWindow;
	LinearLayout popupView;
	boolean loaded = false;
	BetLine selection;
	/**
	 * Lifecycle marker: 0 before the first resume, 1 while resumed, 3 after onStop; toasts about
	 * period changes show only in state 1.
	 */
	private int state = 0;
	/**
	 * Status text for resetState; empty means it shows its default message.
	 */
	String message = new String();

	public Dlc11x5ChooseActivity() {
		this.ballCheckListener = new BallCheckListener(this);
		this.clickListener = new Dlc11x5ChooseClickListener(this);
	}

	/**
	 * Resolves views named cb_blueNN and tv_missNN, where the "00" pattern pads the number, so 1
	 * gives "cb_blue01" and 11 gives "cb_blue11".
	 */
	private void initBalls() {
		DecimalFormat decimalFormat = new DecimalFormat();
		decimalFormat.applyPattern("00");
		for(int i=1; i<= 11; i++)
		{
			CheckBox checkBox = (CheckBox)findViewById(getIdByName(new StringBuilder("cb_blue").append(decimalFormat.format(i)).toString()));
			this.blueBoxes.add(checkBox);
			// Boxes are not clickable, so a tap does not toggle a box by itself; the ball layout's
			// touch listener drives picking, and the check listener reacts to each change.
			checkBox.setClickable(false);
			checkBox.setOnCheckedChangeListener(this.ballCheckListener);
			
			TextView textView = (TextView)findViewById(getIdByName(new StringBuilder("tv_miss").append(decimalFormat.format(i)).toString()));
			this.missViews.add(textView);
		}
	}
	
	/**
	 * Returns true only when a showing popup was actually dismissed, which lets dispatchTouchEvent
	 * tell whether to consume the touch.
	 */
	final boolean closePlayPopup() {
		if (this.dropWindow != null && this.dropWindow.isShowing()) {
			this.dropWindow.dismiss();
			this.dropIcon.setBackgroundResource(R.drawable.jclq_playdrop);
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch sent to the activity while the popup is open only closes it and is consumed, so
		// it never reaches the balls or buttons underneath.
		if (this.closePlayPopup()) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * The top-right list button is shown only when at least one bet line is saved in the cache
	 * list.
	 */
	private void updateHistoryVisibility() {
		findViewById(R.id.tv_main_top_right).setVisibility(
				AppData.getCacheListB().size() > 0 ? View.VISIBLE : View.GONE);
	}

	static boolean isPlayR1() {
		return AppData.lotteryCodeA.equalsIgnoreCase("R1");
	}
	
	
	static boolean isPlayR2() {
		return AppData.lotteryCodeA.equalsIgnoreCase("R2");
	}
	
	static boolean isPlayR3() {
		return AppData.lotteryCodeA.equalsIgnoreCase("R3");
	}
	
	static boolean isPlayR4() {
		return AppData.lotteryCodeA.equalsIgnoreCase("R4");
	}
	
	static boolean isPlayR5() {
		return AppData.lotteryCodeA.equalsIgnoreCase("R5");
	}
	
	static boolean isPlayR6() {
		return AppData.lotteryCodeA.equalsIgnoreCase("R6");
	}
	
	static boolean isPlayR7() {
		return AppData.lotteryCodeA.equalsIgnoreCase("R7");
	}
	
	@Override
	protected final String getLotteryId() {
		return "dlc";
	}
	
	@Override
	protected final int getBallId(View v) {
		return R.drawable.red_ball_hint;
	}
	
	/**
	 * Prefix for the countdown text, built from the period number; it is created lazily here or
	 * when data loads.
	 */
	private String periodTip;
	
	@Override
	protected final void onNumberChanged(int page) {
		// Builds the prefix on first use from the period id, which is the loaded url after its
		// first two characters, and returns early if no usable data exists yet.
		if (periodTip == null) {
			final JsonDetail result = this.lotteryDataManager.getInfo();
			if (!JsonDetail.isUsable(result)) {
				return;
			}
			periodTip = "距第" + result.url.substring(2) + "期投注截止：";
		}
		
		// Only a positive value updates the tip; zero or less leaves the last text in place.
		if (page > 0) {
			tipsView.setTextColor(getResources().getColor(R.color.txt_deep));
			SpannableStringBuilder text = new SpannableStringBuilder(periodTip);
			text.append(formatTime(page));
			tipsView.setText(text);
		}
	}
	
	@Override
	protected final void onDataLoaded(JsonDetail data) {
		
		if (JsonDetail.isUsable(data)) {
			// A url longer than two characters yields a period number, so "AB123" gives "123";
			// anything shorter gets the period-error text instead.
			if (data.url.length() > 2) {
				periodTip = "距第" + data.url.substring(2) + "期投注截止：";
			} else {
				periodTip = "期号错误";
			}
			indicatorImage.setImageDrawable(getResources().getDrawable(R.drawable.img_indicator_pressed));
			indicatorImage.setVisibility(View.VISIBLE);
			
			// The update toast appears only while the screen is resumed and canScroll is false.
			if (this.state == 1 && !this.canScroll) {
				Tools.showToast(this.activity, "已更新期号");
			}
			loaded = true;
			canScroll = false;
			
			// The miss-count source follows the same R1 versus other-play rule as switchPlay.
			if (isPlayR1()) {
				fillTextViews(this.missViews, getR1Data(data));
			} else {
				fillTextViews(this.missViews, getR2Data(data));
			}
			
			showHistory(data.history);
		} else {
			// On failure the tip shows the load-failed text and the indicator becomes a refresh
			// icon; a header code, if present, is shown as a toast.
			this.loaded = false;
			this.tipsView.setText(R.string.get_loty_fail);
			this.indicatorImage.setVisibility(View.VISIBLE);
			this.indicatorImage.setImageDrawable(getResources().getDrawable(R.drawable.refresh_new));
			
			if (data != null && data.header != null) {
				Tools.showToast(this.activity, data.header.code);
			}
		}
		
		// Clearing the message lets the next resetState fall back to its default "changing period"
		// text.
		this.message = "";
	}
	
	@Override
	public final void submitNumbers(ArrayList list) {
		
		// Checks run in order: no usable period info, then 248 saved lines or more, then the
		// play's size cap, and only if all pass is the bet submitted.
		if (!JsonDetail.isUsable(this.lotteryDataManager.getInfo())) {
			Tools.showToast(this.activity, "未获取彩票期号");
		} else if (AppData.getCacheListB().size() >= 248) {
			Tools.showToast(this.activity, "主人，投注号码最多248行哦~");
		} else if (isPlayR3() && selection.numbers.size() >= 10) {
			showMaxMoneyTips();
		} else if (isPlayR2() && selection.numbers.size() > 8) {
			showMaxMoneyTips();
		} else if (isPlayR5() && selection.numbers.size() > 10) {
			showMaxMoneyTips();
		} else if (isPlayR7() && selection.numbers.size() > 10) {
			showMaxMoneyTips();
		} else if (isPlayR4() && selection.numbers.size() > 9) {
			showMaxMoneyTips();
		} else if (isPlayR6() && selection.numbers.size() > 10) {
			showMaxMoneyTips();
		} else if (isPlayR8() && selection.numbers.size() > 10) {
			showMaxMoneyTips();
		} else if (isPlayR1() && selection.numbers.size() > 6) {
			showMaxMoneyTips();
		} else {
			submitBet();
		}
	}
	
	@Override
	protected final void onDataUpdated(JsonDetail data) {
		if (isPlayR1()) {
			fillTextViews(this.missViews, getR1Data(data));
		} else {
			fillTextViews(this.missViews, getR2Data(data));
		}
		showHistory(data.history);
	}
	
	@Override
	protected final void resetState() {
		super.resetState();
		
		// Keeps any message already set, otherwise shows the default text while the period
		// changes.
		this.message = this.message.length() == 0 ? "正在更换期号…" : this.message;
		this.tipsView.setText(this.message);
		this.indicatorImage.setVisibility(View.GONE);
		
		if (this.state == 1 && !this.canScroll) {
			Tools.showToast(this.activity, "正在更新期号");
		}
	}
	
	@Override
	protected final void initViews() {
		// Clears the board, then randomly picks exactly the current play's minimum count, for
		// example 5 balls under R5.
		clearChecks(blueBoxes);
		
		if (isPlayR1()) {
			randomSelect(blueBoxes, 1);
		} else if (isPlayR2()) {
			randomSelect(blueBoxes, 2);
		} else if (isPlayR3()) {
			randomSelect(blueBoxes, 3);
		} else if (isPlayR4()) {
			randomSelect(blueBoxes, 4);
		} else if (isPlayR5()) {
			randomSelect(blueBoxes, 5);
		} else if (isPlayR6()) {
			randomSelect(blueBoxes, 6);
		} else if (isPlayR7()) {
			randomSelect(blueBoxes, 7);
		} else if (isPlayR8()) {
			randomSelect(blueBoxes, 8);
		}
	}
	
	
	@Override
	public final void submitBet() {
		BetLine ticket = new BetLine();
		// The TreeSet is cloned because the selection is cleared just below; the saved ticket
		// would otherwise end up empty.
		ticket.numbers = (TreeSet) this.selection.numbers.clone();
		// Inserting at index 0 keeps the newest line first in the list.
		AppData.getCacheListB().add(0, ticket);
		clearChecks(blueBoxes);
		
		this.selection.numbers.clear();
		
		launchActivity(Dlc11x5BuyActivity.class);
	}
	
	// Maps a touch on the 6x2 ball grid to the ball under it.
	@Override
	protected final View onBallTouch(View view, MotionEvent event) {
		Vector boxes = this.blueBoxes;
		// Splits the layout into 6 columns and 2 rows; with a 600 by 200 view, a touch at (250,
		// 150) gives column 2 and row 1, so index 8, the ninth ball.
		int col = (int) Math.floor(event.getX() / (view.getWidth() / 6));
		int row = (int) Math.floor(event.getY() / (view.getHeight() / 2));
		if (col >= 0 && col < 6 && row >= 0 && row < 2) {
			int idx = col + row * 6;
			// The grid has 12 cells but only 11 balls, so the last cell (index 11) and any touch
			// outside the grid return null.
			if (idx < boxes.size()) {
				return (View) boxes.get(idx);
			}
		}
		return null;
	}
	
	@Override
	protected final void showSelectionHint() {
		// Shows a toast naming the current play's minimum pick count when fewer numbers are
		// chosen.
		if (isPlayR1() && selection.numbers.size() <= 0) {
			Tools.showToast(this.activity, "请至少选择1个号码");
		} else if (isPlayR2() && selection.numbers.size() < 2) {
			Tools.showToast(this.activity, "请至少选择2个号码");
		} else if (isPlayR3() && selection.numbers.size() < 3) {
			Tools.showToast(this.activity, "请至少选择3个号码");
		} else if (isPlayR4() && selection.numbers.size() < 4) {
			Tools.showToast(this.activity, "请至少选择4个号码");
		} else if (isPlayR5() && selection.numbers.size() < 5) {
			Tools.showToast(this.activity, "请至少选择5个号码");
		} else if (isPlayR6() && selection.numbers.size() < 6) {
			Tools.showToast(this.activity, "请至少选择6个号码");
		} else if (isPlayR7() && selection.numbers.size() < 7) {
			Tools.showToast(this.activity, "请至少选择7个号码");
		} else if (isPlayR8() && selection.numbers.size() < 8) {
			Tools.showToast(this.activity, "请至少选择8个号码");
		}
	}
	
	@Override
	protected final void setGameCode() {
		this.statLabel = "dlc";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.syydj_choose_view);
		showShakeTips();
		
		// Views are wired in this order because switchPlay, called at the end, needs the buttons,
		// title, tips view, balls and selection to exist.
		this.topLayout2 = (RelativeLayout)findViewById(R.id.rl_main_top);
		this.scrollView = (KpChooseScrollView)findViewById(R.id.sv_choose);
		((KpChooseScrollView)this.scrollView).setScrollListener(this.scrollIndicator);
		
		this.titleView = (TextView)findViewById(R.id.tv_main_top);
		this.titleView.setText(this.activity.getString(R.string.title_dlc_11x5_choose) + "·" + this.activity.getString(R.string.gd11x5_play_rx5));
		this.dropIcon = (ImageView)findViewById(R.id.img_playdrop);
		this.popupView = (LinearLayout)LayoutInflater.from(this.activity).inflate(R.layout.pop_syydjplay, null);
		this.titleLayout = (LinearLayout)findViewById(R.id.ll_title);
		this.titleLayout.setOnClickListener(new Dlc11x5RefreshClickListener(this));
		this.topRightView = (TextView)findViewById(R.id.tv_main_top_right);
		this.topRightView.setText(R.string.loty_list);
		this.topRightView.setOnClickListener(this.clickListener);
		updateHistoryVisibility();
		this.ballsLayout = (LinearLayout)findViewById(R.id.ll_balls);
		this.ballsLayout.setOnTouchListener(this.touchListener);
		this.indicatorImage = (ImageView)findViewById(R.id.btn_fresh);
		this.tipsView = (TextView)findViewById(R.id.tv_loty_tips);
		this.contentLayout = (LinearLayout)findViewById(R.id.ll_kjhm);
		this.containerLayout = (LinearLayout)findViewById(R.id.ll_kjhm_con);
		Dlc11x5ExpandClickListener localDlc11x5ExpandClickListener = new Dlc11x5ExpandClickListener(this);
		this.indicatorImage.setOnClickListener(localDlc11x5ExpandClickListener);
		this.tipsView.setOnClickListener(localDlc11x5ExpandClickListener);
		this.bottomView = (ChooseBottomView)findViewById(R.id.choosebottom);
		this.bottomView.init();
		this.bottomView.submitButton.setOnClickListener(this.clickListener);
		// The selection must exist before initBalls hooks up the check listener, which can touch
		// it as boxes change.
		this.selection = new BetLine();
		initBalls();
		
		LinearLayout popupView = this.popupView;
		this.btnQ1 = (Button)popupView.findViewById(R.id.btn_q1);
		this.btnQ1.setOnClickListener(this.clickListener);
		this.btnRx2 = (Button)popupView.findViewById(R.id.btn_rx2);
		this.btnRx2.setOnClickListener(this.clickListener);
		this.btnRx3 = (Button)popupView.findViewById(R.id.btn_rx3);
		this.btnRx3.setOnClickListener(this.clickListener);
		this.btnRx4 = (Button)popupView.findViewById(R.id.btn_rx4);
		this.btnRx4.setOnClickListener(this.clickListener);
		this.btnRx5 = (Button)popupView.findViewById(R.id.btn_rx5);
		this.btnRx5.setOnClickListener(this.clickListener);
		this.btnRx6 = (Button)popupView.findViewById(R.id.btn_rx6);
		this.btnRx6.setOnClickListener(this.clickListener);
		this.btnRx7 = (Button)popupView.findViewById(R.id.btn_rx7);
		this.btnRx7.setOnClickListener(this.clickListener);
		this.btnRx8 = (Button)popupView.findViewById(R.id.btn_rx8);
		this.btnRx8.setOnClickListener(this.clickListener);
		this.playTipsView = (TextView)findViewById(R.id.play_tips);
		// R5 is applied as the default play here, then onResume reapplies whatever code AppData
		// holds.
		this.switchPlay("R5"); // set a default play 
		//refresh data
		lotteryDataManager.requestInfo();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Marks the screen as resumed so period-change toasts may be shown.
		this.state = 1;
		this.updateHistoryVisibility();
		// Reapplying the stored play also clears any picks and refreshes the miss counts and the
		// list button.
		this.switchPlay(AppData.lotteryCodeA);
	}
	
	@Override
	protected void onStop() {
		// Leaves state 1 before the base class stops, so later data callbacks show no period
		// toasts.
		this.state = 3;
		super.onStop();
	}

}
