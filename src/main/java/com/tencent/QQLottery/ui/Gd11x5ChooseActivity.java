/*
 * Number-picking screen for an eleven-ball lottery with three plays, R1, R3 and R5, which need at
 * least 1, 3 and 5 picked balls. The chosen play lives in the shared AppData.currentType, and the
 * picks of the line being built sit in betRow. Ball checkboxes report changes through
 * Gd11x5NumberCheckListener, and updateBetInfo turns the pick count into a bet count and money.
 * Issue data from lotteryDataManager arrives through the overridden callbacks onDataLoaded,
 * onDataUpdated and onNumberChanged, which fill the per-ball miss texts and the countdown line. A
 * submitted line is copied into AppData's type list before Gd11x5BuyActivity opens.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.calc.Combinations;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.ui.base.FastLottyChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.ChooseScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.Vector;

import org.json.JSONObject;

/** 
 * 11选5 选号界面<br>
 * 
 */
public class Gd11x5ChooseActivity extends FastLottyChooseBaseActivity {

	/**
	 * Picks of the line being built. They are cleared whenever the play changes and after each
	 * submit, and stored lines get a copy rather than this set.
	 */
	BetLine betRow;

	private Button listButton;

	private TextView titleView;
	private LinearLayout ballsLayout;
	private Button refreshButton;
	private TextView tipsView;

	private ImageView playLeftImage;
	private ImageView playRightImage;
	private Button q1Button;
	private Button rx3Button;
	private Button rx5Button;
	private TextView playTipsView;

	/**
	 * Eleven checkboxes in ball order, with index 0 holding ball 01; onBallTouch indexes into this
	 * list. missViews is filled in the same loop, so index i of both lists belongs to the same
	 * ball.
	 */
	private Vector ballViews = new Vector();
	private Vector missViews = new Vector();
	/**
	 * Stays true until the first usable load, so the toasts about updating the issue are not shown
	 * for the initial fetch.
	 */
	private boolean firstLoad = true;
	/**
	 * Set to 1 in onResume and to 3 in onStop, and is 0 before the first resume; the issue toasts
	 * only fire while it is 1.
	 */
	private int lifecycleState = 0;

	/**
	 * Countdown prefix built from the issue number. It stays null until usable data is seen, and
	 * onNumberChanged then builds it lazily.
	 */
	private String cutoffText;
	/**
	 * Text that resetState puts in the tips line. onDataLoaded empties it, so every reset after a
	 * load shows the issue-changing text instead of this initial fetching text.
	 */
	String issueText = "正在获取期号...";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gd11x5_choose_view);

		showShakeTips();
		
		scrollView = (ChooseScrollView) findViewById(R.id.sv_choose);

		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(R.string.title_gd11x5_choose);
		listButton = (Button) findViewById(R.id.btn_main_top_right);
		listButton.setText(R.string.loty_list);
		listButton.setOnClickListener(clickListener);
		// Must run after listButton is found; it hides the button while the stored bet list is
		// empty.
		updateListButton();
		ballsLayout = (LinearLayout) findViewById(R.id.ll_balls);
		// Presses on the ball grid go through this layout listener and onBallTouch instead of the
		// boxes themselves, which is why each box is made non-clickable below.
		ballsLayout.setOnTouchListener(touchListener);
		refreshButton = (Button) findViewById(R.id.btn_fresh);

		tipsView = (TextView) findViewById(R.id.tv_loty_tips);
		tipsView.setOnClickListener(new Gd11x5IssueRefreshListener(this));
		refreshButton.setOnClickListener(new Gd11x5IssueRetryListener(this));
		bottomView = (ChooseBottomView) findViewById(R.id.choosebottom);
		bottomView.init();
		bottomView.submitButton.setOnClickListener(clickListener);

		playLeftImage = (ImageView) findViewById(R.id.kp_playfg_left);
		playRightImage = (ImageView) findViewById(R.id.kp_playfg_right);

		betRow = new BetLine();

		DecimalFormat decimalFormat = new DecimalFormat();
		// The two-digit pattern builds resource names such as cb_blue07 and tv_miss07 for i = 7,
		// matching the layout ids for balls 01 to 11.
		decimalFormat.applyPattern("00");
		for (int i = 1; i <= 11; i++) {
			CheckBox checkBox = (CheckBox) findViewById(getIdByName("cb_blue"
					+ decimalFormat.format(i)));
			ballViews.add(checkBox);
			checkBox.setClickable(false);
			checkBox.setOnCheckedChangeListener(checkListener);

			TextView missTextView = (TextView) findViewById(getIdByName("tv_miss"
					+ decimalFormat.format(i)));
			missViews.add(missTextView);
		}

		q1Button = (Button) findViewById(R.id.btn_q1);
		q1Button.setOnClickListener(clickListener);

		rx3Button = (Button) findViewById(R.id.btn_rx3);
		rx3Button.setOnClickListener(clickListener);

		rx5Button = (Button) findViewById(R.id.btn_rx5);
		rx5Button.setOnClickListener(clickListener);

		playTipsView = (TextView) findViewById(R.id.play_tips);

		selectPlay("R5");// 默认选择任选5

		// Starts the issue fetch; the result comes back through onDataLoaded.
		lotteryDataManager.requestInfo();
	}

	/**
	 * Stores the play in AppData first, because every isPlay check reads it. It then clears the
	 * checks and picks, refreshes the list button, highlights the play button and fills the miss
	 * texts. R1 shows the R1 miss data, while R3 and R5 both show the R2 data. An unknown play
	 * string only stores the type and clears the picks.
	 */
	final void selectPlay(String playType) {
		AppData.currentType = playType;

		clearChecks(ballViews);
		betRow.numbers.clear();
		updateListButton();

		if (playType.equalsIgnoreCase("R1")) {
			a(q1Button);
			fillTextViews(missViews, getR1Detail(lotteryDataManager
					.getInfo()));
			playTipsView.setText(R.string.gd11x5_play_q1_tips);
		} else if (playType.equalsIgnoreCase("R3")) {
			a(rx3Button);
			fillTextViews(missViews, getR2Detail(lotteryDataManager
					.getInfo()));
			playTipsView.setText(R.string.gd11x5_play_rx3_tips);
		} else if (playType.equalsIgnoreCase("R5")) {
			a(rx5Button);
			fillTextViews(missViews, getR2Detail(lotteryDataManager
					.getInfo()));
			playTipsView.setText(R.string.gd11x5_play_rx5_tips);
		}
	}

	/**
	 * Returns the object under R2 and then key "1", or null when the detail or its R2 key is
	 * missing; getR1Detail does the same for R1.
	 */
	private static JSONObject getR2Detail(JsonDetail json) {

		if (json == null) {
			return null;
		}

		if (json.json.has("R2")) {
			JSONObject r2 = json.json.optJSONObject("R2");
			return r2.optJSONObject("1");
		} else {
			return null;
		}
	}

	private static JSONObject getR1Detail(JsonDetail json) {

		if (json == null) {
			return null;
		}

		if (json.json.has("R1")) {
			JSONObject r2 = json.json.optJSONObject("R1");
			return r2.optJSONObject("1");
		} else {
			return null;
		}
	}

	/**
	 * Set at construction, so it exists before onCreate attaches it to the list, submit and play
	 * buttons.
	 */
	private View.OnClickListener clickListener = new Gd11x5ChooseClickListener(this);

	private void updateListButton() {
		listButton.setVisibility((AppData.getTypeList().size() > 0) ? View.VISIBLE
				: View.GONE);
	}

	/**
	 * Resets all three play buttons to their unselected backgrounds and black text, then gives btn
	 * white text and its selected background. The two side images get kp_playfg or
	 * kp_playfg_invisit by position: Q1 shows only the right one, RX3 shows neither and RX5 shows
	 * only the left one.
	 */
	private void a(Button btn) {

		q1Button.setBackgroundResource(R.drawable.kp_playleftbg);
		rx3Button.setBackgroundResource(R.drawable.kp_playmiddlebg);
		rx5Button.setBackgroundResource(R.drawable.kp_playrightbg);

		q1Button.setTextColor(Color.BLACK);
		rx3Button.setTextColor(Color.BLACK);
		rx5Button.setTextColor(Color.BLACK);
		btn.setTextColor(Color.WHITE);

		switch (btn.getId()) {
		case R.id.btn_q1: {
			playLeftImage.setBackgroundResource(R.drawable.kp_playfg_invisit);
			playRightImage.setBackgroundResource(R.drawable.kp_playfg);
			btn.setBackgroundResource(R.drawable.kp_playleft_selectbg);
			break;
		}
		case R.id.btn_rx3: {
			playLeftImage.setBackgroundResource(R.drawable.kp_playfg_invisit);
			playRightImage.setBackgroundResource(R.drawable.kp_playfg_invisit);
			btn.setBackgroundResource(R.drawable.kp_playmiddle_selectbg);
			break;
		}
		case R.id.btn_rx5: {
			playLeftImage.setBackgroundResource(R.drawable.kp_playfg);
			playRightImage.setBackgroundResource(R.drawable.kp_playfg_invisit);
			btn.setBackgroundResource(R.drawable.kp_playright_selectbg);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycleState = 1;

		updateListButton();

		// Re-applies the highlight from the shared AppData.currentType rather than from this
		// screen's own fields; if the type matches none of the three plays, the buttons keep their
		// current look.
		if (isPlayR1()) {
			a(q1Button);
		} else if (isPlayR3()) {
			a(rx3Button);
		} else if (isPlayR5()) {
			a(rx5Button);
		}

	}

	@Override
	protected void onStop() {
		lifecycleState = 3;
		super.onStop();
	}

	/**
	 * The comparison ignores case, so r1 also matches; these three checks drive every
	 * play-dependent branch in this class.
	 */
	static boolean isPlayR1() {
		return AppData.currentType.equalsIgnoreCase("R1");
	}

	static boolean isPlayR3() {
		return AppData.currentType.equalsIgnoreCase("R3");
	}

	static boolean isPlayR5() {
		return AppData.currentType.equalsIgnoreCase("R5");
	}

	/**
	 * Each hasEnough check is true only in its own play, so the combined test in updateBetInfo
	 * passes only when the active play has its minimum picks.
	 */
	final boolean hasEnoughR1() {
		return (isPlayR1() && betRow.numbers.size() > 0);
	}

	final boolean hasEnoughR3() {
		return (isPlayR3() && betRow.numbers.size() >= 3);
	}

	final boolean hasEnoughR5() {
		return (isPlayR5() && betRow.numbers.size() >= 5);
	}

	// 根据所选号码计算注数和金额
	final void updateBetInfo() {
		// Example: R5 with 7 picks gives C(7,5) = 21 bets and 21 times Constants.levelOne as
		// money; R5 with 4 picks fails this test and shows zero.
		if (!hasEnoughR1() && !hasEnoughR3() && !hasEnoughR5()) {
			betCount = 0L;
			betMoney = 0L;
		} else {
			if (isPlayR1()) {
				betCount = Combinations.choose(betRow.numbers.size(), 1);
			} else if (isPlayR3()) {
				betCount = Combinations.choose(betRow.numbers.size(), 3);
			} else if (isPlayR5()) {
				betCount = Combinations.choose(betRow.numbers.size(), 5);
			}
			// Clamps a negative result from Combinations.choose to zero, so the totals never show
			// a negative count.
			if (betCount < 0L) {
				betCount = 0L;
			}
			betMoney = betCount * Constants.levelOne;
		}
		bottomView.setTotals(betCount, betMoney);
	}

	@Override
	protected final int getBallId(View view) {
		// Returns the same hint drawable for every ball, whichever view is pressed.
		return R.drawable.red_ball_hint;
	}

	@Override
	protected final View onBallTouch(View view, MotionEvent motionEvent) {
		// Maps the touch onto a 6-by-2 grid over the layout. Example: a 600 by 200 layout gives
		// 100 by 100 cells, so a touch at (250, 150) lands in column 2, row 1, which is index 8
		// and ball 09.
		int column = (int) Math.floor(motionEvent.getX()
				/ (view.getWidth() / 6));
		int row = (int) Math.floor(motionEvent.getY()
				/ (view.getHeight() / 2));
		if (column >= 0 && column < 6 && row >= 0 && row < 2) {
			int index = column + row * 6;
			// The grid has 12 cells for 11 balls, so the last cell (index 11) returns null, the
			// same as a touch outside the grid.
			if (index < ballViews.size()) {
				return (View) ballViews.get(index);
			}
		}
		return null;
	}

	@Override
	protected final void initViews() {
		// Clears first, then randomly checks as many balls as the active play's minimum: 1, 3 or
		// 5.
		clearChecks(ballViews);
		if (isPlayR1()) {
			randomSelect(ballViews, 1);
		} else if (isPlayR3()) {
			randomSelect(ballViews, 3);
		} else if (isPlayR5()) {
			randomSelect(ballViews, 5);
		}
	}

	@Override
	protected final void onNumberChanged(int timeInterval) {

		// Built here only when onDataLoaded has not set it yet; without usable data the countdown
		// is left untouched.
		if (cutoffText == null) {
			JsonDetail json = lotteryDataManager.getInfo();
			if (!JsonDetail.isUsable(
					json)) {
				return;
			}

			// Drops the first two characters of json.url to get the issue number shown in the
			// prefix.
			cutoffText = "距第" + json.url.substring(2) + "期投注截止：";
		}

		// Zero or negative intervals leave the tips text as it was.
		if (timeInterval > 0) {
			tipsView.setTextColor(Color.BLACK);
			SpannableStringBuilder ssb = new SpannableStringBuilder(cutoffText);
			ssb.append(formatTime(timeInterval));
			tipsView.setText(ssb);
		}
	}

	@Override
	protected final void onDataLoaded(JsonDetail json) {

		if (JsonDetail.isUsable(
				json)) {
			// A url of two characters or fewer has nothing left after the first two are dropped,
			// so an error text is used instead.
			if (json.url.length() > 2) {
				cutoffText = "距第" + json.url.substring(2) + "期投注截止：";
			} else {
				cutoffText = "期号错误";
			}
			refreshButton.setVisibility(View.GONE);
			// Toasts only while the screen is resumed and the first load has already happened.
			if (lifecycleState == 1 && !firstLoad) {
				CommonUtil.showToast(context, "已更新期号");
			}
			firstLoad = false;

			// R1 shows the R1 miss data; every other play shows the R2 data.
			if (isPlayR1()) {
				fillTextViews(missViews, getR1Detail(json));
			} else {
				fillTextViews(missViews, getR2Detail(json));
			}

		} else {
			// On failure, shows the failure text and the retry button, and toasts the header code
			// when a header is present.
			tipsView.setText(R.string.get_loty_fail);
			refreshButton.setVisibility(View.VISIBLE);
			if (json != null && json.header != null) {
				CommonUtil.showToast(context, json.header.code);
			}
		}

		// Cleared on success and failure alike, so the next resetState shows the issue-changing
		// text.
		issueText = "";
	}

	@Override
	public final void submitNumbers(ArrayList selectedItems) {

		// Checks run in this order: issue data is usable, fewer than 248 lines are stored, then a
		// per-play upper limit on picks. The first check that fails shows its toast and stops;
		// minimum picks are not tested here.
		if (!JsonDetail.isUsable(
				lotteryDataManager.getInfo())) {
			CommonUtil.showToast(context, "未获取彩票期号");
			return;
		}

		if (AppData.getTypeList().size() >= 248) {
			CommonUtil.showToast(context, "主人，投注号码最多248行哦~");
			return;
		}

		// Upper limits: R3 is blocked at 10 or more picks, R1 at 7 or more and R5 at 11 or more.
		// For example, R1 with 7 picks shows the max-money tip.
		if (isPlayR3() && betRow.numbers.size() >= 10) {
			showMaxMoneyTips();
			return;
		} else if (isPlayR1() && betRow.numbers.size() > 6) {
			showMaxMoneyTips();
			return;
		} else if (isPlayR5() && betRow.numbers.size() > 10) {
			showMaxMoneyTips();
			return;
		}

		submitBet();
	}

	@Override
	public final void submitBet() {

		BetLine betRowBuy = new BetLine();
		// The clone gives the stored line its own set, so clearing betRow below does not empty it.
		betRowBuy.numbers = (TreeSet) betRow.numbers.clone();
		// Index 0 puts the newest line first in the shared list.
		AppData.getTypeList().add(0, betRowBuy);

		clearChecks(ballViews);
		betRow.numbers.clear();

		launchActivity(Gd11x5BuyActivity.class);
	}

	@Override
	protected final void onDataUpdated(JsonDetail json) {

		// Uses the same miss-data choice as onDataLoaded.
		if (isPlayR1()) {
			fillTextViews(missViews, getR1Detail(json));
		} else {
			fillTextViews(missViews, getR2Detail(json));
		}
	}

	@Override
	protected final String getLotteryId() {
		return "gdx";
	}

	@Override
	protected final void setGameCode() {
		statLabel = "gdx";
	}

	@Override
	protected final void resetState() {
		super.resetState();

		// issueText is empty only after onDataLoaded has run, so later reloads say the issue is
		// changing while the first fetch keeps the initial text.
		if (issueText.length() == 0) {
			issueText = "正在更换期号…";
		}

		tipsView.setText(issueText);

		refreshButton.setVisibility(View.GONE);
		// The text is grey while the issue is being replaced; onNumberChanged turns it black again
		// once it shows a countdown.
		tipsView.setTextColor(0XFFCCCCCC);
		if (lifecycleState == 1 && !firstLoad) {
			CommonUtil.showToast(context, "正在更新期号");
		}
	}

	@Override
	protected final void showSelectionHint() {

		// No toast is shown when the active play already has its minimum or the play is none of
		// the three.
		if (isPlayR1() && betRow.numbers.size() <= 0) {
			CommonUtil.showToast(context, "请至少选择1个号码");
		} else if (isPlayR3() && betRow.numbers.size() < 3) {
			CommonUtil.showToast(context, "请至少选择3个号码");
		} else if (isPlayR5() && betRow.numbers.size() < 5) {
			CommonUtil.showToast(context, "请至少选择5个号码");
		}
	}

	/**
	 * Like clickListener, this is set at construction, so onCreate can attach it to each ball box.
	 */
	private CompoundButton.OnCheckedChangeListener checkListener = new Gd11x5NumberCheckListener(this);
}
