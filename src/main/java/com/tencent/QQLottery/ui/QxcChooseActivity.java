/*
 * Lets the user pick one or more balls for each of seven positions. Each position's picks are kept
 * as one row set in the shared BallGroupDxs selection. Check-change and click listeners built with
 * this activity call updateMoney, which fills betCount and betMoney only once every row is
 * non-empty. They also call submitBet, which copies the rows to the head of AppData.historyList,
 * unchecks all balls and opens QxcBuyActivity. Touches on a row layout are mapped to a ball by
 * onBallTouch, and initViews picks one random ball per row.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.SingleComboCounter;
import com.tencent.QQLottery.model.BallGroupDxs;
import com.tencent.QQLottery.ui.base.DigitalChooseBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.ChooseScrollView;
import com.tencent.QQLottery.view.PeroidView;

import java.util.TreeSet;
import java.util.Vector;

/**
 * 七星彩选号
 * 
 */
public class QxcChooseActivity extends DigitalChooseBaseActivity
{
	private TextView titleView;
	private Button rightButton;

	private LinearLayout baiwanLayout;
	private LinearLayout shiwanLayout;
	private LinearLayout wanLayout;
	private LinearLayout qianLayout;
	private LinearLayout baiLayout;
	private LinearLayout shiLayout;
	private LinearLayout geLayout;
	/**
	 * Each Vector holds the checkboxes of one position in binding order, so index 0 is the row's
	 * first ball; onBallTouch relies on this order.
	 */
	private Vector<CheckBox> baiwanBalls = new Vector<CheckBox>();
	private Vector<CheckBox> shiwanBalls = new Vector<CheckBox>();
	private Vector<CheckBox> wanBalls = new Vector<CheckBox>();
	private Vector<CheckBox> qianBalls = new Vector<CheckBox>();
	private Vector<CheckBox> baiBalls = new Vector<CheckBox>();
	private Vector<CheckBox> shiBalls = new Vector<CheckBox>();
	private Vector<CheckBox> geBalls = new Vector<CheckBox>();

	/**
	 * Holds one TreeSet per position, read by updateMoney, allRowsChosen, showSelectionHint and
	 * submitBet by index 0 to 6.
	 */
	BallGroupDxs selection = new BallGroupDxs();
	/**
	 * Both listeners are created while the activity is constructed, so they already exist when
	 * onCreate attaches them.
	 */
	private CompoundButton.OnCheckedChangeListener checkListener = new QxcBallCheckedListener(this);
	private View.OnClickListener clickListener = new QxcChooseClickListener(this);

	/**
	 * Recomputes the bet count and money shown in the bottom bar.
	 */
	static void updateMoney(QxcChooseActivity activity)
	{
		// Any empty row makes both totals zero, so an incomplete pick never shows a price.
		if(activity.allRowsChosen())
		{
			activity.betCount = SingleComboCounter.countCombinations(activity.selection);
			// Money is the bet count times the single-bet price. For example, 12 bets give 12 ×
			// Constants.levelOne.
			activity.betMoney = activity.betCount * Constants.levelOne;
		}
		else
		{
			activity.betCount = 0L;
			activity.betMoney = 0L;
		}
		// Runs in both branches, so the bottom bar is always refreshed, including back to zero.
		activity.bottomView.setTotals(activity.betCount, activity.betMoney);
	}
	
	/**
	 * True only when no row set in selection.groups is empty. An empty rows list also returns true.
	 */
	final boolean allRowsChosen() {
		// Rows are tested in order and the loop stops at the first empty one.
		for(TreeSet row : selection.groups)
		{
			if(row.isEmpty())
				return false;
		}
		return true;
	}
	
	@Override
	protected final void setGameCode()
	{
		// Matches the game code passed to periodView.loadPeriod in onCreate.
		statLabel = "qxc";
	}
	
	@Override
	protected final int getBallId(View ballRowView)
	{
		// The same hint drawable is returned for every row, whatever view is passed.
		return R.drawable.red_ball_hint;
	}
	
	@Override
	protected final View onBallTouch(View ballRowView, MotionEvent event)
	{
		Vector<CheckBox> balls = null;
		switch(ballRowView.getId())
		{
		case R.id.ll_baiwanballs:
			balls = baiwanBalls;
			break;
		case R.id.ll_shiwanballs:
			balls = shiwanBalls;
			break;
		case R.id.ll_wanballs:
			balls = wanBalls;
			break;
		case R.id.ll_qianballs:
			balls = qianBalls;
			break;
		case R.id.ll_baiballs:
			balls = baiBalls;
			break;
		case R.id.ll_shiballs:
			balls = shiBalls;
			break;
		case R.id.ll_geballs:
			balls = geBalls;
			break;
		default:
			// An id not listed above is treated as the last position's row.
			balls = geBalls;
		}
		// Each row layout is split into a grid of 5 columns and 2 rows with integer cell sizes.
		// For example, width 500 gives cells 100 wide, so x = 230 falls in column 2.
		int col = (int)Math.floor(event.getX() / (ballRowView.getWidth() / 5));
		int row = (int)Math.floor(event.getY() / (ballRowView.getHeight() / 2));

		// Touches outside the 5 by 2 grid return null instead of a ball.
		if(col < 0 || col >= 5 || row < 0 || row >= 2)
			return null;
		// Cells are numbered row by row. Column 2 in row 1 gives pos 2 + 1 × 5 = 7, the eighth
		// ball; a pos past the row's size also gives null.
		int pos = col + row * 5;
		return pos < balls.size() ? balls.get(pos) : null;
	}

	@Override
	protected final void initViews()
	{
		// Rows are cleared first so randomSelect starts from unchecked balls.
		resetBalls();
		// Exactly one ball is picked in each of the seven rows, the fewest that make allRowsChosen
		// true.
		randomSelect(baiwanBalls, 1);
		randomSelect(shiwanBalls, 1);
		randomSelect(wanBalls, 1);
		randomSelect(qianBalls, 1);
		randomSelect(baiBalls, 1);
		randomSelect(shiBalls, 1);
		randomSelect(geBalls, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById call below, which would otherwise find
		// nothing.
		setContentView(R.layout.qxc_choose_view);
		showShakeTips();
		scrollView = (ChooseScrollView)this.findViewById(R.id.sv_choose);

		// Each row is bound with its own block of ten consecutive numbers, 1 to 10 for the first
		// row up to 61 to 70 for the last.
		bindCheckBoxes(baiwanBalls, 1, 10, "0", "cb_blue", checkListener);
		bindCheckBoxes(shiwanBalls, 11, 20, "0", "cb_blue", checkListener);
		bindCheckBoxes(wanBalls, 21, 30, "0", "cb_blue", checkListener);
		bindCheckBoxes(qianBalls, 31, 40, "0", "cb_blue", checkListener);
		bindCheckBoxes(baiBalls, 41, 50, "0", "cb_blue", checkListener);
		bindCheckBoxes(shiBalls, 51, 60, "0", "cb_blue", checkListener);
		bindCheckBoxes(geBalls, 61, 70, "0", "cb_blue", checkListener);

		titleView = (TextView)this.findViewById(R.id.tv_main_top);
		titleView.setText(R.string.title_qxc_choose);

		rightButton = (Button)this.findViewById(R.id.btn_main_top_right);
		rightButton.setText(R.string.loty_list);
		rightButton.setOnClickListener(clickListener);

		baiwanLayout = (LinearLayout)this.findViewById(R.id.ll_baiwanballs);
		shiwanLayout = (LinearLayout)this.findViewById(R.id.ll_shiwanballs);
		wanLayout = (LinearLayout)this.findViewById(R.id.ll_wanballs);
		qianLayout = (LinearLayout)this.findViewById(R.id.ll_qianballs);
		baiLayout = (LinearLayout)this.findViewById(R.id.ll_baiballs);
		shiLayout = (LinearLayout)this.findViewById(R.id.ll_shiballs);
		geLayout = (LinearLayout)this.findViewById(R.id.ll_geballs);
		
		// All seven rows share the inherited touchListener, which tells them apart through the
		// view passed to onBallTouch.
		baiwanLayout.setOnTouchListener(touchListener);
		shiwanLayout.setOnTouchListener(touchListener);
		wanLayout.setOnTouchListener(touchListener);
		qianLayout.setOnTouchListener(touchListener);
		baiLayout.setOnTouchListener(touchListener);
		shiLayout.setOnTouchListener(touchListener);
		geLayout.setOnTouchListener(touchListener);
		
		periodView = (PeroidView)this.findViewById(R.id.lott_peroid);
		// The period is loaded for the same game code that setGameCode sets.
		periodView.loadPeriod("qxc", uiHandler);
		
		bottomView = (ChooseBottomView)this.findViewById(R.id.choosebottom);
		bottomView.init();
		// The submit button and the top-right button share clickListener.
		bottomView.submitButton.setOnClickListener(clickListener);
	}
	
	/**
	 * Unchecks every row; used both before a random pick and after a bet is stored.
	 */
	private void resetBalls()
	{
		clearChecks(baiwanBalls);
		clearChecks(shiwanBalls);
		clearChecks(wanBalls);
		clearChecks(qianBalls);
		clearChecks(baiBalls);
		clearChecks(shiBalls);
		clearChecks(geBalls);
	}

	@Override
	public final void submitBet()
	{
		// Add selected numbers
		BallGroupDxs tempSelection = new BallGroupDxs();
		// Each row's numbers are copied into the new selection's own sets, so later edits to
		// selection do not change the stored entry. This assumes the new BallGroupDxs has at least
		// as many rows as selection.
		for(int i = 0; i < selection.groups.size(); i++)
		{
			tempSelection.groups.get(i).addAll(selection.groups.get(i));
		}
		// New entries go to index 0, so the newest pick comes first in the history list.
		AppData.historyList.add(0, tempSelection);
		resetBalls();
		this.launchActivity(QxcBuyActivity.class);
	}

	@Override
	protected final void showSelectionHint()
	{
		// Rows are tested from index 0 up, and only the first empty one is reported. The final
		// branch shows the last row's hint without testing that row.
		if(selection.groups.get(0).size() <= 0)
			CommonUtil.showToast(activity, "请至少选择1个百万号码");
		else if(selection.groups.get(1).size() <= 0)
			CommonUtil.showToast(activity, "请至少选择1个十万号码");
		else if(selection.groups.get(2).size() <= 0)
			CommonUtil.showToast(activity, "请至少选择1个万位号码");
		else if(selection.groups.get(3).size() <= 0)
			CommonUtil.showToast(activity, "请至少选择1个千位号码");
		else if(selection.groups.get(4).size() <= 0)
			CommonUtil.showToast(activity, "请至少选择1个百位号码");
		else if(selection.groups.get(5).size() <= 0)
			CommonUtil.showToast(activity, "请至少选择1个十位号码");
		else
			CommonUtil.showToast(activity, "请至少选择1个个位号码");
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every return to this screen, so the list button appears only while the history
		// list has entries.
		if(AppData.historyList.size() > 0)
		{
			this.findViewById(R.id.btn_main_top_right).setVisibility(View.VISIBLE);
		}
		else
		{
			this.findViewById(R.id.btn_main_top_right).setVisibility(View.GONE);
		}
	}
	
}
