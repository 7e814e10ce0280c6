/*
 * Double-colour ball picker with 33 red checkboxes and 16 blue checkboxes. Each checked number is
 * kept in the frontZone or backZone set of the selection. The red and blue check listeners and the
 * click listener call updateMoney, which prices the pick only once enough of each colour is
 * chosen. They also call submitBet, which copies the pick to the head of AppData.selectedBets and
 * opens SsqBuyActivity. That list is shared with SsqBuyActivity, which sets the list button's
 * visibility here on resume.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.DltBetItem;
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

/**
 * 双色球选号
 * 
 */
public class SsqChooseActivity extends DigitalChooseBaseActivity
{
	private TextView titleView;
	private Button rightButton;
	private LinearLayout redLayout;
	private LinearLayout blueLayout;
	private Vector<View> redBalls = new Vector<View>();
	private Vector<View> blueBalls = new Vector<View>();
	/**
	 * Created in onCreate and replaced with a fresh empty item after each submitBet; updateMoney
	 * reads its two sets.
	 */
	DltBetItem selection;
	
	/**
	 * 选中的红球改变监听器
	 */
	private CompoundButton.OnCheckedChangeListener redCheckListener = new SsqRedCheckListener(this);

	/**
	 * 选中的蓝球改变监听器
	 */
	private CompoundButton.OnCheckedChangeListener blueCheckListener = new SsqBlueCheckListener(this);

	private View.OnClickListener clickListener = new SsqChooseClickListener(this);

	/**
	 * Recomputes the bet count and money shown in the bottom bar.
	 */
	static void updateMoney(SsqChooseActivity activity)
	{
		// Needs at least levelFour blues and levelThree reds; with fewer of either, both totals
		// stay zero.
		if(activity.selection.backZone.size() >= Constants.levelFour
				&& activity.selection.frontZone.size() >= Constants.levelThree)
		{
			activity.betCount = LotteryUtils.countPairSelections(activity.selection,
					Constants.levelThree, Constants.levelFour);
			// Money is the bet count times the single-bet price Constants.levelOne.
			activity.betMoney = activity.betCount * Constants.levelOne;
		}
		else
		{
			activity.betCount = 0L;
			activity.betMoney = 0L;
		}
		activity.bottomView.setTotals(activity.betCount, activity.betMoney);
	}

	@Override
	protected final void setGameCode()
	{
		statLabel = "ssq";
	}
	
	@Override
	protected final int getBallId(View ballRowView)
	{
		return ballRowView.getId() == R.id.ll_blueballs ? R.drawable.blue_ball_hint
				: R.drawable.red_ball_hint;
	}
	
	@Override
	protected final View onBallTouch(View ballRowView, MotionEvent event)
	{
		// Red balls form a 7 by 5 grid and blue balls a 7 by 3 grid. The height is cut into rows +
		// offset bands, and the first band is skipped.
		int rows = 5, cols = 7, offset = 1;
		Vector<View> balls = redBalls;
		if(ballRowView.getId() == R.id.ll_blueballs)
		{
			rows = 3;
			balls = blueBalls;
		}

		int col = (int)Math.floor(event.getX() / (ballRowView.getWidth() / cols));
		// Red example: height 600 gives 6 bands of 100. y = 250 gives 2.5 − 1 = 1.5, so row 1,
		// while touches in the first band give a negative row and are rejected.
		int row = (int)Math.floor(event.getY() / (ballRowView.getHeight() / (rows + offset)) - offset);

		if(col < 0 || col >= cols || row < 0 || row >= rows)
			return null;
		// Width 700 with x = 320 gives column 3, so pos is 3 + 1 × 7 = 10, the eleventh red. Cells
		// past the ball count, like red positions 33 and 34, return null.
		int pos = col + row * cols;
		return pos < balls.size() ? balls.get(pos) : null;
	}

	@Override
	protected final void initViews()
	{
		clearChecks(blueBalls);
		clearChecks(redBalls);
		// Random pick of the minimum needed: six reds and one blue.
		randomSelect(redBalls, 6);
		randomSelect(blueBalls, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssq_choose_view);
		showShakeTips();

		scrollView = (ChooseScrollView)this.findViewById(R.id.sv_choose);

		// The selection and both sets are created before the checkboxes are bound, so every
		// listener and updateMoney find non-null sets.
		selection = new DltBetItem();
		selection.frontZone = new TreeSet<String>();
		selection.backZone = new TreeSet<String>();

		// Reds take numbers 1 to 33 and blues 1 to 16, matching the ranges used for random tickets
		// on the buy screen.
		bindCheckBoxes(redBalls, 1, 33, "0", "cb_red", redCheckListener);
		bindCheckBoxes(blueBalls, 1, 16, "0", "cb_blue", blueCheckListener);

		titleView = (TextView)this.findViewById(R.id.tv_main_top);
		titleView.setText(this.getText(R.string.title_ssq_choose));

		rightButton = (Button)this.findViewById(R.id.btn_main_top_right);
		rightButton.setText(R.string.loty_list);
		rightButton.setOnClickListener(clickListener);

		if(AppData.selectedBets.size() > 0)
			rightButton.setVisibility(View.VISIBLE);
		redLayout = (LinearLayout)this.findViewById(R.id.ll_redballs);
		blueLayout = (LinearLayout)this.findViewById(R.id.ll_blueballs);
		blueLayout.setOnTouchListener(touchListener);
		redLayout.setOnTouchListener(touchListener);

		periodView = (PeroidView)this.findViewById(R.id.lott_peroid);
		periodView.loadPeriod("ssq", uiHandler);

		bottomView = (ChooseBottomView)this.findViewById(R.id.choosebottom);
		bottomView.init();
		bottomView.submitButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Re-checked on each return, since the buy screen can empty the shared list.
		if(AppData.selectedBets.size() > 0)
		{
			this.findViewById(R.id.btn_main_top_right).setVisibility(View.VISIBLE);
		}
		else
		{
			this.findViewById(R.id.btn_main_top_right).setVisibility(View.GONE);
		}

	}

	@Override
	public final void submitBet()
	{
		// Add selected numbers
		DltBetItem tempSelection = new DltBetItem();
		tempSelection.frontZone = new TreeSet<String>();
		tempSelection.backZone = new TreeSet<String>();
		// Clones give the stored ticket its own sets, so clearing the balls below does not change
		// it.
		tempSelection.frontZone = (TreeSet<String>)selection.frontZone.clone();
		tempSelection.backZone = (TreeSet<String>)selection.backZone.clone();
		// Newest pick goes first, matching the order SsqBuyActivity shows.
		AppData.selectedBets.add(0, tempSelection);

		// Reset
		clearChecks(blueBalls);
		clearChecks(redBalls);
		// A fresh empty selection replaces the old one, so the next pick starts from no numbers.
		selection = new DltBetItem();
		selection.frontZone = new TreeSet<String>();
		selection.backZone = new TreeSet<String>();
		this.launchActivity(SsqBuyActivity.class);
	}
	
	@Override
	protected final void showSelectionHint()
	{
		// Check messages
		if(selection.frontZone.size() < 6)
			CommonUtil.showToast(this, "请至少选择6个红球");
		else
			CommonUtil.showToast(this, "请至少选择1个蓝球");
	}


}
