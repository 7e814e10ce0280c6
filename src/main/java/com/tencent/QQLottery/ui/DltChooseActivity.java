/*
 * Number-picking screen for a lottery game with a front zone and a back zone. The red checkboxes
 * 1–35 and blue checkboxes 1–12 are bound into two vectors that drive the touch-to-ball mapping.
 * The shared `selection` holds the chosen numbers, which `updateBets` and `showSelectionHint`
 * read. `submitBet` copies `selection` to the front of `AppData.recordList`, then opens the buy
 * screen.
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
 * 超级大乐透选号 界面
 */
public class DltChooseActivity extends DigitalChooseBaseActivity {
	private Vector redBalls = new Vector();
	private Vector blueBalls = new Vector();
	private CompoundButton.OnCheckedChangeListener redCheckListener = new RedBallCheckListener(this);
	private CompoundButton.OnCheckedChangeListener blueCheckListener = new BlueBallCheckListener(this);
	private View.OnClickListener clickListener = new ChooseClickListener(this);
	private TextView titleView;
	private Button topRightButton;// 右上角按钮(查看彩票列表)
	private LinearLayout blueBallsLayout;// 蓝色球区LinearLayout
	private LinearLayout redBallsLayout;// 红色球区LinearLayout
	DltBetItem selection;// 当前选中的号码

	/**
	 * 提示用户至少选择区前一区及后一区相应的数量
	 */
	@Override
	protected final void showSelectionHint() {
		// A short front zone is reported first. Only when the front has at least 5 numbers does
		// the back-zone hint show. For example, front 5 and back 1 gives the back-zone toast.
		if (selection.frontZone.size() < 5) {
			CommonUtil.showToast(this, "请至少选择5个前区号码");
		} else {
			CommonUtil.showToast(this, "请至少选择2个后区号码");
		}
	}

	/**
	 * 更新注数和金额，前区不足5个或后区不足2个时清零
	 */
	final void updateBets() {
		// Both minimums must hold. With front 6 and back 2, the count comes from
		// `countPairSelections` and the money is that count times `Constants.levelOne`. With front
		// 4 and back 3, both drop to zero.
		if (selection.backZone.size() >= 2 && selection.frontZone.size() >= 5) {
			betCount = LotteryUtils.countPairSelections(selection, Constants.maxFollowCount, Constants.defaultLevel);
			betMoney = betCount * Constants.levelOne;
		} else {
			betCount = 0L;
			betMoney = 0L;
		}
		// Runs on both branches, so dropping below a minimum also shows zero on the bottom bar.
		bottomView.setTotals(betCount, betMoney);
	}

	/**
	 * 获取蓝色球或红色球提示图片的资源ID
	 * 
	 * @param view
	 */
	@Override
	protected final int getBallId(View view) {
		// Only the blue layout gets the blue hint. Any other view, the red layout included, gets
		// the red one.
		return (view.getId() == R.id.ll_blueballs ? R.drawable.blue_ball_hint : R.drawable.red_ball_hint);
	}

	/**
	 * 获取触摸点的球
	 * 
	 * @param view
	 * @param event
	 */
	@Override
	protected final View onBallTouch(View view, MotionEvent event) {
		Vector balls;
		int rows, row, col;

		if (view.getId() == R.id.ll_blueballs) {
			rows = 2;
			balls = blueBalls;
		} else {
			rows = 5;
			balls = redBalls;
		}

		// The layout is treated as a grid of 7 columns and rows+1 bands, with the first band
		// skipped by the -1. For example, for the blue area at 700×300 the cells are 100×100, so a
		// touch at (250, 150) gives col 2 and row 0, which is index 2.
		col = (int) Math.floor(event.getX() / (view.getWidth() / 7));
		row = (int) Math.floor(event.getY() / (view.getHeight() / (rows + 1)) - 1);

		// Red fills 5×7 = 35 cells exactly. Blue's second row holds only 5 balls, so cells 12 and
		// 13 fail the size check and return null.
		if (col >= 0 && col < 7 && row >= 0 && row < rows && (row * 7 + col) < balls.size()) {
			return (View) balls.get(row * 7 + col);
		}
		return null;
	}

	/**
	 * 重置球视图
	 */
	@Override
	protected final void initViews() {
		// Clears both zones, then asks for exactly the minimum picks: 5 red and 2 blue.
		clearChecks(blueBalls);
		clearChecks(redBalls);

		randomSelect(redBalls, 5);
		randomSelect(blueBalls, 2);
	}

	/**
	 * 确认选好号码 事件处理
	 */
	@Override
	public final void submitBet() {
		DltBetItem ticket = new DltBetItem();

		ticket.frontZone = new TreeSet<String>();
		ticket.backZone = new TreeSet<String>();
		// The clones detach the ticket from `selection`, so later checkbox changes do not alter
		// the recorded ticket.
		ticket.frontZone = (TreeSet<String>) selection.frontZone.clone();
		ticket.backZone = (TreeSet<String>) selection.backZone.clone();
		
		// Inserting at index 0 keeps the newest ticket first in the list.
		AppData.recordList.add(0, ticket);

		clearChecks(blueBalls);
		clearChecks(redBalls);
		launchActivity(DltBuyActivity.class);
	}

	/**
	 * 设置彩种类别为大乐透
	 */
	@Override
	protected final void setGameCode() {
		statLabel = "dlt";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dlt_choose_view);
		showShakeTips();
		
		scrollView = (ChooseScrollView) findViewById(R.id.sv_choose);

		// The zones start as empty sets before any checkbox or listener is bound, so the readers
		// of `selection` never see null zones.
		selection = new DltBetItem();
		selection.frontZone = new TreeSet<String>();
		selection.backZone = new TreeSet<String>();

		// The vectors are filled here, and `onBallTouch` indexes them as row*7+col, so their order
		// must follow the on-screen grid.
		bindCheckBoxes(redBalls, 1, 35, "0", "cb_red", redCheckListener);
		bindCheckBoxes(blueBalls, 1, 12, "0", "cb_blue", blueCheckListener);

		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.title_dlt_choose));
		// 右上角按钮加载
		topRightButton = (Button) findViewById(R.id.btn_main_top_right);
		topRightButton.setText(R.string.loty_list);
		topRightButton.setOnClickListener(clickListener);
		// The list button is shown only when tickets already exist; `onResume` keeps this in step
		// afterwards.
		if (AppData.recordList.size() > 0) {
			topRightButton.setVisibility(View.VISIBLE);
		}
		blueBallsLayout = (LinearLayout) findViewById(R.id.ll_blueballs);
		redBallsLayout = (LinearLayout) findViewById(R.id.ll_redballs);
		blueBallsLayout.setOnTouchListener(touchListener);
		redBallsLayout.setOnTouchListener(touchListener);

		// 加载期号栏
		periodView = (PeroidView) findViewById(R.id.lott_peroid);
		// Loads the current period for the "dlt" game, passing `uiHandler` for the result.
		periodView.loadPeriod("dlt", uiHandler);

		// 加载下方按钮栏
		bottomView = (ChooseBottomView) findViewById(R.id.choosebottom);
		bottomView.init();
		bottomView.submitButton.setOnClickListener(clickListener);
	}

	// 有彩票列表时显示右上角按钮
	@Override
	protected void onResume() {
		super.onResume();
		if (AppData.recordList.size() > 0) {
			// 0 is `View.VISIBLE` and 8 is `View.GONE`.
			findViewById(R.id.btn_main_top_right).setVisibility(0);
		} else {
			findViewById(R.id.btn_main_top_right).setVisibility(8);
		}
	}
}
