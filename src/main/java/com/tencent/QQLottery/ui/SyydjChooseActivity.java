/*
 * Runs a number-picking screen for balls 01 to 11 under eight play modes, R1 to R8, where mode Rk
 * needs at least k numbers. The mode code lives in the shared static AppData.lotteryCodeC:
 * switchPlay writes it, and every isPlayRx and isRxValid check reads it. Check changes on the ball
 * boxes go to SyydjChooseCheckListener, and refreshBetInfo turns the selection size into a bet
 * count and an amount for the bottom view. submitNumbers applies the issue, cache and size limits
 * before submitBet copies the selection into the shared cache and opens SyydjBuyActivity.
 * Base-class data callbacks fill the per-ball texts, the history and the deadline tip.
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
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.KpChooseScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.Vector;

import org.json.JSONObject;

public class SyydjChooseActivity extends KpChooseBaseActivity {
	/**
	 * Selection being built; its numbers set is what the count, validity and submit logic read,
	 * and it must exist before switchPlay clears it.
	 */
	BetLine currentBet;
	/**
	 * The 11 ball CheckBoxes in order 01..11, added by bindBalls; onBallTouch indexes into it, so
	 * the order must match the on-screen grid.
	 */
	private Vector ballBoxes = new Vector();
	/**
	 * TextViews kept parallel to ballBoxes, refilled by fillTextViews from the per-mode JSON
	 * block.
	 */
	private Vector missTexts = new Vector();
	private TextView titleText;
	private TextView topRightText;
	RelativeLayout topBar;
	private LinearLayout titleBar;
	private LinearLayout ballsLayout;
	/**
	 * Issue-update toasts in onDataLoaded and resetState only appear while this is 1.
	 */
	private int lifecycleState = 0;// 1: resumed, 3: stopped
	private TextView tipsText;
	/**
	 * Message shown by resetState; emptied after every onDataLoaded, so the next reset falls back
	 * to the default text.
	 */
	String pendingTip = new String();
	boolean hasLatest = false;
	/**
	 * Countdown prefix, null until usable data arrives; onNumberChanged builds it if onDataLoaded
	 * has not.
	 */
	private String deadlineText;

	private Button playQ1Button;
	private Button playRx2Button;
	private Button playRx3Button;
	private Button playRx4Button;
	private Button playRx5Button;
	private Button playRx6Button;
	private Button playRx7Button;
	private Button playRx8Button;
	private TextView playTips;
	ImageView dropArrow;
	/**
	 * Created on the first togglePlayPopup call and then reused.
	 */
	PopupWindow playPopup;
	LinearLayout playPopupView;

	/**
	 * Compares the shared mode code case-insensitively; since it holds one value, at most one of
	 * these eight checks is true.
	 */
	static boolean isPlayR1() {
		return AppData.lotteryCodeC.equalsIgnoreCase("R1");
	}

	static boolean isPlayR2() {
		return AppData.lotteryCodeC.equalsIgnoreCase("R2");
	}

	static boolean isPlayR3() {
		return AppData.lotteryCodeC.equalsIgnoreCase("R3");
	}

	static boolean isPlayR4() {
		return AppData.lotteryCodeC.equalsIgnoreCase("R4");
	}

	static boolean isPlayR5() {
		return AppData.lotteryCodeC.equalsIgnoreCase("R5");
	}

	static boolean isPlayR6() {
		return AppData.lotteryCodeC.equalsIgnoreCase("R6");
	}

	static boolean isPlayR7() {
		return AppData.lotteryCodeC.equalsIgnoreCase("R7");
	}

	static boolean isPlayR8() {
		return AppData.lotteryCodeC.equalsIgnoreCase("R8");
	}

	/**
	 * Resets all eight buttons before focusing one, so the chosen button keeps the focus drawable.
	 */
	private void highlightPlayButton(Button button) {
		playQ1Button.setBackgroundResource(R.drawable.btn_playbg);
		playRx2Button.setBackgroundResource(R.drawable.btn_playbg);
		playRx3Button.setBackgroundResource(R.drawable.btn_playbg);
		playRx4Button.setBackgroundResource(R.drawable.btn_playbg);
		playRx5Button.setBackgroundResource(R.drawable.btn_playbg);
		playRx6Button.setBackgroundResource(R.drawable.btn_playbg);
		playRx7Button.setBackgroundResource(R.drawable.btn_playbg);
		playRx8Button.setBackgroundResource(R.drawable.btn_playbg);
		button.setBackgroundResource(R.drawable.btn_playbgfocus);
	}

	/**
	 * Title is the base screen title, a middle dot, then the play name, for example the base title
	 * followed by "·" and the R5 name.
	 */
	private void setTitleAndTip(int playName, int tips) {
		titleText.setText(new StringBuilder(String.valueOf(activity
				.getString(R.string.title_11ydj_choose))).append("·")
				.append(activity.getString(playName)).toString());
		playTips.setText(tips);
	}

	/**
	 * Static entry so the helper listener classes can reach the private switchPlay.
	 */
	static void selectPlay(SyydjChooseActivity activity, String code) {
		activity.switchPlay(code);
	}

	// 根据当前玩法和已选号码个数计算注数与金额
	static void refreshBetInfo(SyydjChooseActivity activity) {
		// Each isRxValid requires both the current mode and its minimum size, so this branch
		// zeroes count and money whenever the current mode's minimum is not met.
		if (!activity.isR2Valid() && !activity.isR3Valid()
				&& !activity.isR5Valid() && !activity.isR7Valid()
				&& !activity.isR1Valid() && !activity.isR4Valid()
				&& !activity.isR6Valid() && !activity.isR8Valid()) {
			activity.betCount = 0L;
			activity.betMoney = 0L;
		} else {
			// Count is C(n, k) for mode Rk; for example, R5 with 7 numbers gives C(7,5) = 21 bets
			// and a money value of 21 × Constants.levelOne.
			if (isPlayR2()) {
				activity.betCount = Combinations.choose(activity.currentBet.numbers.size(), 2);
			} else if (isPlayR3()) {
				activity.betCount = Combinations.choose(activity.currentBet.numbers.size(), 3);
			} else if (isPlayR5()) {
				activity.betCount = Combinations.choose(activity.currentBet.numbers.size(), 5);
			} else if (isPlayR7()) {
				activity.betCount = Combinations.choose(activity.currentBet.numbers.size(), 7);
			} else if (isPlayR1()) {
				activity.betCount = Combinations.choose(activity.currentBet.numbers.size(), 1);
			} else if (isPlayR4()) {
				activity.betCount = Combinations.choose(activity.currentBet.numbers.size(), 4);
			} else if (isPlayR6()) {
				activity.betCount = Combinations.choose(activity.currentBet.numbers.size(), 6);
			} else if (isPlayR8()) {
				activity.betCount = Combinations.choose(activity.currentBet.numbers.size(), 8);
			}
			// Clamps a negative result from Combinations.choose to zero before the amount is
			// derived.
			if (activity.betCount < 0L) {
				activity.betCount = 0L;
			}
			activity.betMoney = activity.betCount * Constants.levelOne;
		}
		activity.bottomView.setTotals(activity.betCount, activity.betMoney);
	}

	/**
	 * The first call builds the popup; a later call while it is showing closes it instead,
	 * otherwise it drops below the top bar and the arrow swaps to its close image.
	 */
	static void togglePlayPopup(SyydjChooseActivity activity) {
		if (activity.playPopup == null) {
			// 宽度铺满，高度自适应
			activity.playPopup = new PopupWindow(activity.playPopupView, -1, -2);
		} else if (activity.playPopup.isShowing()) {
			activity.closePlayPopup();
			return;
		}
		activity.playPopup.showAsDropDown(activity.topBar, 0, 0);
		activity.dropArrow.setBackgroundResource(R.drawable.jclq_playclose);
	}

	/**
	 * Returns true only when it actually dismissed the popup; dispatchTouchEvent relies on this to
	 * consume that touch.
	 */
	final boolean closePlayPopup() {
		boolean dismissed = false;
		if ((playPopup != null) && (playPopup.isShowing())) {
			playPopup.dismiss();
			dropArrow.setBackgroundResource(R.drawable.jclq_playdrop);
			dismissed = true;
		}
		return dismissed;
	}

	/**
	 * The top-right list entry shows only while cached bet lines exist.
	 */
	private void updateTopRight() {
		boolean show = AppData.getCacheListD().size() > 0;
		findViewById(R.id.tv_main_top_right).setVisibility(
				show ? View.VISIBLE : View.GONE);
	}

	@Override
	protected final int getBallId(View box) {
		// Same hint drawable for every box, whatever view is passed.
		return R.drawable.red_ball_hint;
	}

	// 切换玩法
	private void switchPlay(final String code) {
		// The mode is written first so every later isPlayRx check sees it; the checks and numbers
		// are then cleared so no selection carries across modes.
		AppData.lotteryCodeC = code;
		clearChecks(ballBoxes);
		currentBet.numbers.clear();
		updateTopRight();

		if (code.equalsIgnoreCase("R1")) {
			highlightPlayButton(playQ1Button);
			// R1 reads the "R1" data block, while R2 through R8 all read the "R2" block.
			fillTextViews(missTexts, getR1Config(lotteryDataManager.getInfo()));
			setTitleAndTip(R.string.gd11x5_play_q1,
					R.string.gd11x5_play_q1_tips);
		} else if (code.equalsIgnoreCase("R2")) {
			highlightPlayButton(playRx2Button);
			fillTextViews(missTexts, getR2Config(lotteryDataManager.getInfo()));
			setTitleAndTip(R.string.gd11x5_paly_rx2,
					R.string.gd11x5_play_rx2_tips);
		} else if (code.equalsIgnoreCase("R3")) {
			highlightPlayButton(playRx3Button);
			fillTextViews(missTexts, getR2Config(lotteryDataManager.getInfo()));
			setTitleAndTip(R.string.gd11x5_play_rx3,
					R.string.gd11x5_play_rx3_tips);
		} else if (code.equalsIgnoreCase("R4")) {
			highlightPlayButton(playRx4Button);
			fillTextViews(missTexts, getR2Config(lotteryDataManager.getInfo()));
			setTitleAndTip(R.string.gd11x5_play_rx4,
					R.string.gd11x5_play_rx4_tips);
		} else if (code.equalsIgnoreCase("R5")) {
			highlightPlayButton(playRx5Button);
			fillTextViews(missTexts, getR2Config(lotteryDataManager.getInfo()));
			setTitleAndTip(R.string.gd11x5_play_rx5,
					R.string.gd11x5_play_rx5_tips);
		} else if (code.equalsIgnoreCase("R6")) {
			highlightPlayButton(playRx6Button);
			fillTextViews(missTexts, getR2Config(lotteryDataManager.getInfo()));
			setTitleAndTip(R.string.gd11x5_play_rx6,
					R.string.gd11x5_play_rx6_tips);
		} else if (code.equalsIgnoreCase("R7")) {
			highlightPlayButton(playRx7Button);
			fillTextViews(missTexts, getR2Config(lotteryDataManager.getInfo()));
			setTitleAndTip(R.string.gd11x5_play_rx7,
					R.string.gd11x5_play_rx7_tips);
		} else if (code.equalsIgnoreCase("R8")) {
			highlightPlayButton(playRx8Button);
			fillTextViews(missTexts, getR2Config(lotteryDataManager.getInfo()));
			setTitleAndTip(R.string.gd11x5_play_rx8,
					R.string.gd11x5_play_rx8_tips);
		}
		// Runs for every code, so an unknown code still closes the popup, though no button is
		// highlighted and the title is left as it was.
		closePlayPopup();
	}

	/**
	 * Returns the object under key "1" inside "R1", or null when the detail, its json or the "R1"
	 * key is missing.
	 */
	private static JSONObject getR1Config(JsonDetail previous) {
		JSONObject json = null;
		if ((previous != null) && (previous.json != null)) {
			JSONObject r1Json = null;
			if (previous.json.has("R1")) {
				r1Json = previous.json.optJSONObject("R1");
				json = r1Json.optJSONObject("1");
			}
		}
		return json;
	}

	/**
	 * Same lookup as getR1Config, but under the "R2" key.
	 */
	private static JSONObject getR2Config(JsonDetail previous) {
		JSONObject json = null;
		if ((previous != null) && (previous.json != null)) {
			JSONObject r2Json = null;
			if (previous.json.has("R2")) {
				r2Json = previous.json.optJSONObject("R2");
				json = r2Json.optJSONObject("1");
			}
		}
		return json;
	}

	private void bindBalls() {
		// Pattern "00" pads 1..11 to "01".."11", which are joined to the resource names cb_blueNN
		// and tv_missNN and resolved by getIdByName.
		DecimalFormat format = new DecimalFormat();
		format.applyPattern("00");
		for (int i = 1; i <= 11; i++) {
			String number = format.format(i);
			CheckBox button = (CheckBox) findViewById(getIdByName("cb_blue" + number));
			ballBoxes.add(button);
			// 禁用直接点击
			button.setClickable(false);
			// Taps are made non-clickable; onCreate sets a touch listener on the ball layout, and
			// onBallTouch maps a touch position to a box.
			button.setOnCheckedChangeListener(ballCheckListener);

			int missId = getIdByName("tv_miss" + number);
			missTexts.add((TextView) findViewById(missId));
		}
	}

	/**
	 * Both listeners are built at field initialisation with this activity and shared by all the
	 * views they are set on.
	 */
	private CompoundButton.OnCheckedChangeListener ballCheckListener = new SyydjChooseCheckListener(
			this);
	private View.OnClickListener clickListener = new SyydjChooseClickListener(this);

	@Override
	protected final View onBallTouch(View paramView,
			MotionEvent motionEvent) {
		Vector localVector = ballBoxes;

		// The touched view is split into 6 columns and 2 rows; for a 600×200 view, a touch at
		// (250,150) gives column 2 and row 1.
		int rowCharSize = (int) Math.floor(motionEvent.getX()
				/ (paramView.getWidth() / 6));
		int t2 = (int) Math.floor(motionEvent.getY()
				/ (paramView.getHeight() / 2));
		if ((rowCharSize < 0) || (rowCharSize >= 6) || (t2 < 0) || (t2 >= 2)) {
			return null;
		}

		// Index is column + row × 6, so (2,1) gives 8, which is ball 09; the twelfth cell, index
		// 11, has no box and yields null.
		int index = rowCharSize + t2 * 6;
		if (index < localVector.size()) {
			return (View) localVector.get(index);
		}
		return null;
	}

	/**
	 * True only in mode R1 with at least one number; each sibling below needs mode Rk and at least
	 * k numbers.
	 */
	final boolean isR1Valid() {
		return (isPlayR1()) && (currentBet.numbers.size() > 0);
	}

	final boolean isR2Valid() {
		return (isPlayR2()) && (currentBet.numbers.size() >= 2);
	}

	final boolean isR3Valid() {
		return (isPlayR3()) && (currentBet.numbers.size() >= 3);
	}

	final boolean isR4Valid() {
		return (isPlayR4()) && (currentBet.numbers.size() >= 4);
	}

	final boolean isR5Valid() {
		return (isPlayR5()) && (currentBet.numbers.size() >= 5);
	}

	final boolean isR6Valid() {
		return (isPlayR6()) && (currentBet.numbers.size() >= 6);
	}

	final boolean isR7Valid() {
		return (isPlayR7()) && (currentBet.numbers.size() >= 7);
	}

	final boolean isR8Valid() {
		return (isPlayR8()) && (currentBet.numbers.size() >= 8);
	}

	@Override
	protected final String getLotteryId() {
		return "syy";
	}

	@Override
	protected final void onNumberChanged(int prevPage) {
		// Builds the prefix lazily from the issue url without its first two characters, and
		// returns silently while no usable data exists.
		if (deadlineText == null) {
			JsonDetail previous = lotteryDataManager.getInfo();
			if (!JsonDetail.isUsable(previous)) {
				return;
			}
			deadlineText = "距第" + previous.url.substring(2) + "期投注截止：";
		}

		// The parameter is treated as remaining time for formatTime; zero or negative leaves the
		// tip text unchanged.
		if (prevPage > 0) {
			tipsText.setTextColor(getResources().getColor(R.color.txt_deep));

			SpannableStringBuilder builder = new SpannableStringBuilder(
					deadlineText);
			builder.append(formatTime((long) prevPage));
			tipsText.setText(builder);
		}
	}

	@Override
	protected final void onDataLoaded(JsonDetail results) {
		if (JsonDetail.isUsable(results)) {
			// A url of two or fewer characters gets the error label instead of an issue number.
			if (results.url.length() > 2) {
				deadlineText = "距第" + results.url.substring(2) + "期投注截止：";
			} else {
				deadlineText = "期号错误";
			}

			indicatorImage.setImageDrawable(getResources().getDrawable(
					R.drawable.img_indicator_pressed));
			// 0 is View.VISIBLE.
			indicatorImage.setVisibility(0);

			// Toasts only while resumed and not scrolling; canScroll is then reset.
			if ((lifecycleState == 1) && (!canScroll)) {
				Tools.showToast(activity, "已更新期号");
			}

			hasLatest = true;
			canScroll = false;
			// Per-ball texts follow the current mode, using the same R1/R2 split as switchPlay.
			if (isPlayR1()) {
				fillTextViews(missTexts, getR1Config(results));
			} else {
				fillTextViews(missTexts, getR2Config(results));
			}
			showHistory(results.history);
		} else {
			// On failure, the tip shows the failure string, the indicator becomes a refresh icon
			// and the header code is toasted when a header exists.
			hasLatest = false;
			tipsText.setText(R.string.get_loty_fail);
			indicatorImage.setVisibility(0);
			indicatorImage.setImageDrawable(getResources().getDrawable(
					R.drawable.refresh_new));
			if ((results != null) && (results.header != null)) {
				Tools.showToast(activity, results.header.code);
			}
		}
		// Cleared on both paths, so resetState shows its default message next time.
		pendingTip = "";
	}

	@Override
	protected final void resetState() {
		// Shows the stored tip, or the default text when it is empty, and hides the indicator
		// until new data arrives.
		super.resetState();
		pendingTip = (pendingTip.length() == 0) ? "正在更换期号…" : pendingTip;
		tipsText.setText(pendingTip);
		indicatorImage.setVisibility(View.GONE);
		if ((lifecycleState == 1) && (!canScroll)) {
			Tools.showToast(activity, "正在更新期号");
		}
	}

	@Override
	public final void submitNumbers(ArrayList data) {
		// The first failing check wins: usable issue data, fewer than 248 cached lines, then a
		// per-mode maximum selection size.
		if (!JsonDetail.isUsable(lotteryDataManager.getInfo())) {
			Tools.showToast(activity, "未获取彩票期号");
		} else if (AppData.getCacheListD().size() >= 248) {
			Tools.showToast(activity, "主人，投注号码最多248行哦~");
		} else if((isPlayR3()) &&( currentBet.numbers.size()>=10)){
			showMaxMoneyTips();
		} else if((isPlayR2())  && (currentBet.numbers.size() > 8)){
			showMaxMoneyTips();
		} else if((isPlayR5()) && (currentBet.numbers.size() > 10)){
			showMaxMoneyTips();
		} else if((isPlayR7()) && (currentBet.numbers.size() > 10)){
			showMaxMoneyTips();
		} else if ((isPlayR4()) && (currentBet.numbers.size() > 9)) {
			showMaxMoneyTips();
		} else if ((isPlayR6()) && (currentBet.numbers.size() > 10)) {
			showMaxMoneyTips();
		} else if ((isPlayR8()) && (currentBet.numbers.size() > 10)) {
			showMaxMoneyTips();
		} else if ((isPlayR1()) && (currentBet.numbers.size() > 6)) {
			showMaxMoneyTips();
		} else {
			submitBet();
		}
	}

	@Override
	protected final void onDataUpdated(JsonDetail results) {
		// Refreshes the per-ball texts and history as the success branch of onDataLoaded does,
		// without touching the tip or indicator.
		if (isPlayR1()) {
			fillTextViews(missTexts, getR1Config(results));
		} else {
			fillTextViews(missTexts, getR2Config(results));
		}
		showHistory(results.history);
	}

	@Override
	protected final void setGameCode() {
		statLabel = "syy";

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: playTips, the play buttons and currentBet must all be assigned before
		// switchPlay, which uses all three.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.syydj_choose_view);
		showShakeTips();

		topBar = (RelativeLayout) findViewById(R.id.rl_main_top);
		scrollView = (KpChooseScrollView) findViewById(R.id.sv_choose);
		((KpChooseScrollView) scrollView).setScrollListener(scrollIndicator);

		titleText = (TextView) findViewById(R.id.tv_main_top);
		// The initial R5 title is rewritten by switchPlay("R5") below.
		titleText.setText(new StringBuilder(String.valueOf(activity
				.getString(R.string.title_11ydj_choose))).append("·")
				.append(activity.getString(R.string.gd11x5_play_rx5)).toString());

		dropArrow = ((ImageView) findViewById(R.id.img_playdrop));

		LayoutInflater localLayoutInflater = LayoutInflater.from(activity);
		this.playPopupView = (LinearLayout) localLayoutInflater.inflate(
				R.layout.pop_syydjplay, null);

		titleBar = (LinearLayout) findViewById(R.id.ll_title);
		titleBar.setOnClickListener(new SyydjChooseRefreshListener(this));
		topRightText = (TextView) findViewById(R.id.tv_main_top_right);
		topRightText.setText(R.string.loty_list);
		topRightText.setOnClickListener(clickListener);
		updateTopRight();

		ballsLayout = (LinearLayout) findViewById(R.id.ll_balls);
		ballsLayout.setOnTouchListener(touchListener);
		indicatorImage = (ImageView) findViewById(R.id.btn_fresh);

		tipsText = (TextView) findViewById(R.id.tv_loty_tips);
		contentLayout = (LinearLayout) findViewById(R.id.ll_kjhm);
		containerLayout = (LinearLayout) findViewById(R.id.ll_kjhm_con);

		SyydjChooseExpandListener localKQSCChooseExpandListener = new SyydjChooseExpandListener(
				this);
		indicatorImage.setOnClickListener(localKQSCChooseExpandListener);
		tipsText.setOnClickListener(localKQSCChooseExpandListener);

		bottomView = ((ChooseBottomView) findViewById(R.id.choosebottom));
		bottomView.init();
		bottomView.submitButton.setOnClickListener(clickListener);// 底部执行按钮注册

		currentBet = new BetLine();
		bindBalls();

		// The play buttons live in the inflated popup view, not the activity layout, so they are
		// looked up there.
		LinearLayout localView = this.playPopupView;
		playQ1Button = ((Button) localView.findViewById(R.id.btn_q1));
		playQ1Button.setOnClickListener(clickListener);
		playRx2Button = ((Button) localView.findViewById(R.id.btn_rx2));
		playRx2Button.setOnClickListener(clickListener);
		playRx3Button = ((Button) localView.findViewById(R.id.btn_rx3));
		playRx3Button.setOnClickListener(clickListener);
		playRx4Button = ((Button) localView.findViewById(R.id.btn_rx4));
		playRx4Button.setOnClickListener(clickListener);
		playRx5Button = ((Button) localView.findViewById(R.id.btn_rx5));
		playRx5Button.setOnClickListener(clickListener);
		playRx6Button = ((Button) localView.findViewById(R.id.btn_rx6));
		playRx6Button.setOnClickListener(clickListener);
		playRx7Button = ((Button) localView.findViewById(R.id.btn_rx7));
		playRx7Button.setOnClickListener(clickListener);
		playRx8Button = ((Button) localView.findViewById(R.id.btn_rx8));
		playRx8Button.setOnClickListener(clickListener);
		playTips = (TextView) findViewById(R.id.play_tips);
		// R5 is the starting mode; issue data is requested last, once every view the callbacks
		// touch exists.
		switchPlay("R5");

		lotteryDataManager.requestInfo();
	}

	/**
	 * While the popup is open, a touch anywhere only closes it and is not passed on.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// 弹出的玩法菜单先消费触摸事件
		return closePlayPopup() || super.dispatchTouchEvent(event);

	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycleState = 1;
		// Re-applies the shared mode, so every resume clears the current selection and syncs the
		// buttons and title with AppData.
		switchPlay(AppData.lotteryCodeC);
	}

	@Override
	protected void onStop() {
		lifecycleState = 3;
		super.onStop();
	}

	@Override
	public final void submitBet() {
		BetLine betLine = new BetLine();
		// The number set is cloned because currentBet.numbers is cleared right after, and the new
		// line is added at index 0, so the newest bet comes first.
		betLine.numbers = (TreeSet) currentBet.numbers.clone();
		AppData.getCacheListD().add(0, betLine);
		clearChecks(ballBoxes);
		currentBet.numbers.clear();
		launchActivity(SyydjBuyActivity.class);
	}

	@Override
	protected final void initViews() {
		// Clears the boxes, then asks randomSelect for k boxes in mode Rk; no boxes are picked
		// when no mode matches.
		clearChecks(ballBoxes);
        if(isPlayR1()){//选1
        	randomSelect(this.ballBoxes, 1);
        }else if(isPlayR2()){//选2
        	randomSelect(this.ballBoxes, 2);
        }else if(isPlayR3()){//选3
	        randomSelect(this.ballBoxes, 3);
	    }else if(isPlayR4()){//选4
        	randomSelect(this.ballBoxes, 4);
        }else if(isPlayR5()){//选5
        	randomSelect(this.ballBoxes, 5);
        }else if(isPlayR6()){//选6
        	randomSelect(this.ballBoxes, 6);
        }else if(isPlayR7()){//选7
        	randomSelect(this.ballBoxes, 7);
        }else if(isPlayR8()){//选8
        	randomSelect(this.ballBoxes, 8);
        }
       
	}

	@Override
	protected final void showSelectionHint() {
		// Toasts the minimum only for the current mode and only when the selection is below it;
		// otherwise it shows nothing.
		if ((isPlayR1()) && (currentBet.numbers.size() <= 0)) {
			Tools.showToast(activity, "请至少选择1个号码");
		} else if ((isPlayR2()) && (currentBet.numbers.size() < 2)) {
			Tools.showToast(activity, "请至少选择2个号码");
		} else if ((isPlayR3()) && (currentBet.numbers.size() < 3)) {
			Tools.showToast(activity, "请至少选择3个号码");
		} else if ((isPlayR4()) && (currentBet.numbers.size() < 4)) {
			Tools.showToast(activity, "请至少选择4个号码");
		} else if ((isPlayR5()) && (currentBet.numbers.size() < 5)) {
			Tools.showToast(activity, "请至少选择5个号码");
		} else if ((isPlayR6()) && (currentBet.numbers.size() < 6)) {
			Tools.showToast(activity, "请至少选择6个号码");
		} else if ((isPlayR7()) && (currentBet.numbers.size() < 7)) {
			Tools.showToast(activity, "请至少选择7个号码");
		} else if ((isPlayR8()) && (currentBet.numbers.size() < 8)) {
			Tools.showToast(activity, "请至少选择8个号码");
		}
	}
}
