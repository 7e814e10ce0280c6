/*
 * Lets the user pick digits for the fc3d game in three rows of ten check boxes and turns the picks
 * into saved bets. The current mode comes from AppData.currentIssue: "7_2" needs at least one
 * digit in each of the three rows, "10_2" at least two and "9_2" at least three in the first row
 * only. The three play buttons, the visibility of the second and third rows, the random picks in
 * initViews and the bet count all follow that same mode. Picks are kept in the three sorted sets
 * of selection. submitBet copies them into the list from AppData.getIssueList() and opens
 * Fc3dBuyActivity.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.ui.base.DigitalChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.ChooseScrollView;
import com.tencent.QQLottery.view.PeroidView;

import java.util.TreeSet;
import java.util.Vector;

public class Fc3dChooseActivity extends DigitalChooseBaseActivity {

	/**
	 * Live picks for the screen: firstZone, secondZone and thirdZone hold the first, second and
	 * third row. All three sets are created in onCreate before anything reads them.
	 */
	BetEntry selection;
	
	/**
	 * Check box views per row, filled by bindCheckBoxes in onCreate; onBallTouch indexes them from
	 * 0 to 9.
	 */
	private Vector headButtons = new Vector();
	private Vector midButtons = new Vector();
	private Vector tailButtons = new Vector();

	
	Button directButton;
	Button comb3Button;
	Button comb6Button;
	
	private LinearLayout headBallsLayout;
	private LinearLayout midBallsLayout;
	private LinearLayout tailBallsLayout;
	
	private Button listButton;
	
	LinearLayout midHintLayout;
	
	LinearLayout secondHintLayout;
	
	LinearLayout tensLayout;
	
	LinearLayout unitsLayout;
	
	TextView areaHeadView;
	
	private TextView titleView;
	
	private CompoundButton.OnCheckedChangeListener checkListener = new Fc3dNumberCheckListener(this);
	
	private View.OnClickListener clickListener = new Fc3dChooseClickListener(this);
	
	private ImageView leftFgImage;
	private ImageView rightFgImage;

	/**
	 * Unchecks every box in the three rows. It does not clear the selection sets itself.
	 */
	final void refreshBalls() {
		clearChecks(headButtons);
		clearChecks(midButtons);
		clearChecks(tailButtons);
	}

	/**
	 * Sets all four second- and third-row layouts to one visibility and changes the area heading
	 * text in one call.
	 */
	static void setDigitRowsVisibility(Fc3dChooseActivity activity, int visibility, int areaHeadText)
	{
		activity.midHintLayout.setVisibility(visibility);
		activity.secondHintLayout.setVisibility(visibility);
		activity.unitsLayout.setVisibility(visibility);
		activity.tensLayout.setVisibility(visibility);
		activity.areaHeadView.setText(areaHeadText);
	}

	static void applyPlayButton(Fc3dChooseActivity activity, Button button)
	{
		activity.selectPlayButton(button);
	}

	// Recomputes the number of bets and the money for the current selection.
	static void updateBetCount(Fc3dChooseActivity activity)
	{
		// && binds tighter than ||, so this is three separate guards, one per mode. For example,
		// "10_2" with one digit chosen gives 0 bets and 0 money instead of calling
		// countSelections.
		if (AppData.currentIssue.equalsIgnoreCase("7_2")
				&& (activity.selection.firstZone.isEmpty() || activity.selection.secondZone.isEmpty() || activity.selection.thirdZone.isEmpty())
				|| AppData.currentIssue.equalsIgnoreCase("10_2") && activity.selection.firstZone.size() < 2
				|| AppData.currentIssue.equalsIgnoreCase("9_2") && activity.selection.firstZone.size() < 3)
		{
			activity.betCount = 0L;
			activity.betMoney = 0L;
		}
		else
		{
			// The count comes from LotteryUtils.countSelections, with a different Constants level
			// for each mode.
			if (AppData.currentIssue.equalsIgnoreCase("7_2"))
				activity.betCount = LotteryUtils.countSelections(activity.selection, Constants.levelFive);
			else if (AppData.currentIssue.equalsIgnoreCase("10_2"))
				activity.betCount = LotteryUtils.countSelections(activity.selection, Constants.levelSix);
			else if (AppData.currentIssue.equalsIgnoreCase("9_2"))
				activity.betCount = LotteryUtils.countSelections(activity.selection, Constants.levelSeven);
			// Money is the count times Constants.levelOne, so 6 bets cost six times that price.
			activity.betMoney = activity.betCount * Constants.levelOne;
		}
		// Shows the new totals in the bottom bar on every call, even when both are zero.
		activity.bottomView.setTotals(activity.betCount, activity.betMoney);
	}

	/**
	 * Empties the three pick sets. The check box states are left alone; refreshBalls handles
	 * those.
	 */
	static void clearSelection(Fc3dChooseActivity activity)
	{
		activity.selection.firstZone.clear();
		activity.selection.secondZone.clear();
		activity.selection.thirdZone.clear();
	}
	
	/**
	 * Resets all three buttons to their unselected backgrounds and black text, then gives the
	 * chosen one white text and its selected background. The two divider images are shown or
	 * hidden so that only the divider away from the chosen button stays visible.
	 */
	private void selectPlayButton(Button button)
	{
		directButton.setBackgroundResource(R.drawable.kp_playleftbg);
		comb3Button.setBackgroundResource(R.drawable.kp_playmiddlebg);
		comb6Button.setBackgroundResource(R.drawable.kp_playrightbg);
		directButton.setTextColor(-16777216);
		comb3Button.setTextColor(-16777216);
		comb6Button.setTextColor(-16777216);
		button.setTextColor(-1);
		switch (button.getId())
		{
		case R.id.btn_direct:
			this.leftFgImage.setBackgroundResource(R.drawable.kp_playfg_invisit);
			this.rightFgImage.setBackgroundResource(R.drawable.kp_playfg);
			button.setBackgroundResource(R.drawable.kp_playleft_selectbg);
			break;
		case R.id.btn_comb3:
			this.leftFgImage.setBackgroundResource(R.drawable.kp_playfg_invisit);
			this.rightFgImage.setBackgroundResource(R.drawable.kp_playfg_invisit);
			button.setBackgroundResource(R.drawable.kp_playmiddle_selectbg);
			break;
		case R.id.btn_comb6:
			this.leftFgImage.setBackgroundResource(R.drawable.kp_playfg);
			this.rightFgImage.setBackgroundResource(R.drawable.kp_playfg_invisit);
			button.setBackgroundResource(R.drawable.kp_playright_selectbg);
			break;
		default:
			break;
		}
		updateListButton();
	}
	
	private void updateListButton()
	{
		// VISIBLE (0) when at least one bet is saved, otherwise GONE (8).
		this.listButton.setVisibility(AppData.getIssueList().size() > 0 ? 0 : 8);
	}

	// Maps a touch point to a ball in a 5 x 2 grid.
	@Override
	protected final View onBallTouch(View view, MotionEvent event) {
		Vector balls;
		if (view.getId() == R.id.ll_headballs)
			balls = this.headButtons;
		else if (view.getId() == R.id.ll_midballs)
			balls = this.midButtons;
		else
			balls = this.tailButtons;
		// getWidth() / 5 is integer division, and the float x is divided by that. For example, a
		// width of 500 and x = 230 gives a cell width of 100 and col 2; a height of 200 and y =
		// 150 gives row 1, so index = 2 + 1 * 5 = 7.
		int col = (int)Math.floor(event.getX() / (view.getWidth() / 5));
		int row = (int)Math.floor(event.getY() / (view.getHeight() / 2));
		if ((col >= 0) && (col < 5) && (row >= 0) && (row < 2))
		{
			int index = col + row * 5;
			// Guards a row that holds fewer than ten views; a touch outside any ball returns null.
			if (index < balls.size())
				return ((View)balls.get(index));
		}
		return null;
	}

	@Override
	protected final int getBallId(View view) {
		// Every ball view uses the same hint drawable.
		return R.drawable.red_ball_hint;
	}

	@Override
	protected final void showSelectionHint()
	{
		if (AppData.currentIssue.equalsIgnoreCase("7_2"))
		{
			// In "7_2" the message names the first empty row, checked in first, second, third
			// order. If the first two are filled, the third-row message is shown.
			if (this.selection.firstZone.size() <= 0)
				CommonUtil.showToast(this, "请至少选择1个百位号码");
			else if (this.selection.secondZone.size() <= 0)
				CommonUtil.showToast(this, "请至少选择1个十位号码");
			else
				CommonUtil.showToast(this, "请至少选择1个个位号码");
		}
		else if (AppData.currentIssue.equalsIgnoreCase("10_2"))
		{
			CommonUtil.showToast(this, "请至少选择2个号码");
		}
		else if (AppData.currentIssue.equalsIgnoreCase("9_2"))
		{
			CommonUtil.showToast(this, "请至少选择3个号码");
		}
	}
	
	@Override
	public final void submitBet() {
		// Starts as true and becomes false only when the loop reaches the end of the list without
		// a match.
		boolean duplicate = true;
		BetEntry selBet = this.selection;
		int i = 0;
		// These flags start as true and are reassigned only for rows where the selection is
		// non-empty. An empty selection row therefore always counts as matching any saved bet.
		boolean sameUnits = true;
		boolean sameTens = true;
		boolean sameHundreds = true;
		// Looks for a saved bet that contains the selection or is contained in it.
		while (true)
		{
			if (i >= AppData.getIssueList().size())
			{
				duplicate = false;
				break;
			}
			BetEntry savedBet = (BetEntry)AppData.getIssueList().get(i);
			if (selBet.firstZone.size() > 0)
				sameHundreds = (savedBet.firstZone.containsAll(selBet.firstZone)) || (selBet.firstZone.containsAll(savedBet.firstZone));
			if (selBet.secondZone.size() > 0)
				sameTens = (savedBet.secondZone.containsAll(selBet.secondZone)) || (selBet.secondZone.containsAll(savedBet.secondZone));
			if (selBet.thirdZone.size() > 0)
				sameUnits = (savedBet.thirdZone.containsAll(selBet.thirdZone)) || (selBet.thirdZone.containsAll(savedBet.thirdZone));
			// The selection matches a saved bet only when all three rows match; the first such bet
			// ends the search.
			if (sameHundreds && sameTens && sameUnits)
				break;
			i++;
		}
		if (!duplicate)
		{
			BetEntry newBet = new BetEntry();
			newBet.firstZone = new TreeSet();
			newBet.secondZone = new TreeSet();
			newBet.thirdZone = new TreeSet();
			// Clones are stored, so later changes to the live selection sets do not change the
			// saved bet.
			newBet.firstZone = ((TreeSet)this.selection.firstZone.clone());
			newBet.secondZone = ((TreeSet)this.selection.secondZone.clone());
			newBet.thirdZone = ((TreeSet)this.selection.thirdZone.clone());
			// The new bet goes to the front, so the newest bet is first in the list.
			AppData.getIssueList().add(0, newBet);
			refreshBalls();
			launchActivity(Fc3dBuyActivity.class);
		}
		else
		{
			CommonUtil.showToast(this, this.getString(R.string.fc3d_samecon));
		}
	}

	@Override
	protected final void setGameCode()
	{
		this.statLabel = "fc3d";
	}

	@Override
	protected final void initViews() {
		// Clears the checks first, so the random picks replace the old ones rather than adding to
		// them.
		refreshBalls();
		if (AppData.currentIssue.equalsIgnoreCase("7_2"))
		{
			// Each mode picks its minimum count, one per row, two or three, so the result is
			// always enough for updateBetCount to give a nonzero count.
			randomSelect(this.headButtons, 1);
			randomSelect(this.midButtons, 1);
			randomSelect(this.tailButtons, 1);
		}
		else if (AppData.currentIssue.equalsIgnoreCase("10_2"))
		{
			randomSelect(this.headButtons, 2);
		}
		else if (AppData.currentIssue.equalsIgnoreCase("9_2"))
		{
			randomSelect(this.headButtons, 3);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fc3d_choose_view);
		showShakeTips();
		this.selection = new BetEntry();
		this.selection.firstZone = new TreeSet();
		this.selection.secondZone = new TreeSet();
		this.selection.thirdZone = new TreeSet();
		// Each row gets ten balls, matching the 5 x 2 grid used by onBallTouch.
		bindCheckBoxes(this.headButtons, 1, 10, "0", "cb_blue", this.checkListener);
		bindCheckBoxes(this.midButtons, 11, 20, "0", "cb_blue", this.checkListener);
		bindCheckBoxes(this.tailButtons, 21, 30, "0", "cb_blue", this.checkListener);
		this.scrollView = ((ChooseScrollView)findViewById(R.id.sv_choose));
		this.titleView = ((TextView)findViewById(R.id.tv_main_top));
		this.titleView.setText(R.string.title_fc3d_choose);
		this.directButton = ((Button)findViewById(R.id.btn_direct));
		this.directButton.setOnClickListener(this.clickListener);
		this.directButton.setTextColor(-1);
		this.comb3Button = ((Button)findViewById(R.id.btn_comb3));
		this.comb3Button.setOnClickListener(this.clickListener);
		this.comb6Button = ((Button)findViewById(R.id.btn_comb6));
		this.comb6Button.setOnClickListener(this.clickListener);
		this.listButton = ((Button)findViewById(R.id.btn_main_top_right));
		this.listButton.setText(R.string.loty_list);
		this.listButton.setOnClickListener(this.clickListener);
		updateListButton();
		this.headBallsLayout = ((LinearLayout)findViewById(R.id.ll_headballs));
		this.midBallsLayout = ((LinearLayout)findViewById(R.id.ll_midballs));
		this.tailBallsLayout = ((LinearLayout)findViewById(R.id.ll_tailballs));
		// One touch listener serves all three rows; onBallTouch tells them apart by view id.
		this.headBallsLayout.setOnTouchListener(this.touchListener);
		this.midBallsLayout.setOnTouchListener(this.touchListener);
		this.tailBallsLayout.setOnTouchListener(this.touchListener);
		this.midHintLayout = ((LinearLayout)findViewById(R.id.fc_midll));
		this.secondHintLayout = ((LinearLayout)findViewById(R.id.fc_gell));
		this.tensLayout = ((LinearLayout)findViewById(R.id.fc_line_shi));
		this.unitsLayout = ((LinearLayout)findViewById(R.id.fc_line_ge));
		this.areaHeadView = ((TextView)findViewById(R.id.fc_areaHead));
		this.leftFgImage = ((ImageView)findViewById(R.id.kp_playfg_left));
		this.rightFgImage = ((ImageView)findViewById(R.id.kp_playfg_right));
		this.periodView = ((PeroidView)findViewById(R.id.lott_peroid));
		// Loads the fc3d issue period and reports through uiHandler.
		this.periodView.loadPeriod("fc3d", this.uiHandler);
		this.bottomView = ((ChooseBottomView)findViewById(R.id.choosebottom));
		this.bottomView.init();
		this.bottomView.submitButton.setOnClickListener(this.clickListener);
		((Button)findViewById(R.id.btn_rand)).setOnClickListener(new Fc3dChooseClickListener2(this));
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		updateListButton();
		// Runs on every resume, so the play button and row visibility follow whatever mode is set
		// in AppData when the screen comes back. Values 0, 4 and 8 are VISIBLE, INVISIBLE and
		// GONE.
		if (AppData.currentIssue.equalsIgnoreCase("7_2"))
		{
			selectPlayButton(this.directButton);
			this.midHintLayout.setVisibility(0);
			this.secondHintLayout.setVisibility(0);
			this.unitsLayout.setVisibility(0);
			this.tensLayout.setVisibility(0);
		}
		else if (AppData.currentIssue.equalsIgnoreCase("10_2"))
		{
			selectPlayButton(this.comb3Button);
			this.midHintLayout.setVisibility(4);
			this.secondHintLayout.setVisibility(4);
			this.unitsLayout.setVisibility(4);
			this.tensLayout.setVisibility(4);
		}
		else if (AppData.currentIssue.equalsIgnoreCase("9_2"))
		{
			selectPlayButton(this.comb6Button);
			this.midHintLayout.setVisibility(8);
			this.secondHintLayout.setVisibility(8);
			this.unitsLayout.setVisibility(8);
			this.tensLayout.setVisibility(8);
		}
	}
}
