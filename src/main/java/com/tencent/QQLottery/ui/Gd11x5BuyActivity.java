/*
 * Confirmation screen for "gdx" bets. The lines saved in AppData.getTypeList() are shown one row
 * view each, and each row has a delete control. For each line, the total adds C(size, pick), with
 * pick 1, 3 or 5 set by AppData.currentType, then multiplies by the multiple, the number of issues
 * and the unit price. Shaking adds a random line at the top. confirmBet runs a fixed chain of
 * checks, then asks for login or a recharge, or calls initData, which builds the bet record and
 * submits it. After a login result or a pending data load, initData runs again.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.calc.Combinations;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.ui.base.FastLottyBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Random;

public class Gd11x5BuyActivity extends FastLottyBuyBaseActivity {
	
	private View.OnClickListener clickListener = new Gd11x5BuyClickListener(this);
	
	private Handler handler = new Gd11x5BuyHandler(this);

	/**
	 * Inflates one list row: a hint text chosen by play type, the line text, and a delete area
	 * that gets both the line and the row view so it can remove both.
	 */
	private View createRowView(BetLine row)
	{
		View rowView = ((LayoutInflater)getSystemService("layout_inflater")).inflate(R.layout.gd11x5_buy_listrow, null, false);
		TextView hintView = (TextView)rowView.findViewById(R.id.tv_ball_hint1);
		if (isPlayR1())
			hintView.setText(getString(R.string.gd11x5_play_q1));
		else if (isPlayR3())
			hintView.setText(getString(R.string.gd11x5_play_rx3));
		else if (isPlayR5())
			hintView.setText(getString(R.string.gd11x5_play_rx5));
		((TextView)rowView.findViewById(R.id.tv_fc_con)).setText(row.toString());
		LinearLayout deleteLayout = (LinearLayout)rowView.findViewById(R.id.ll_del_fc_buy_row);
		deleteLayout.setOnClickListener(new Gd11x5TicketRemoveListener(this, row, rowView));
		deleteLayout.setOnTouchListener(new Gd11x5TouchHighlightListener(this, rowView));
		return rowView;
	}

	// Fills the row with random two-digit numbers from 01 to 11 until it holds the given count.
	private static void addRandomNumbers(BetLine row, int size)
	{
		Random random = new Random();
		while (row.numbers.size() < size)
		{
			int number = 1 + random.nextInt(11);
			row.numbers.add((number < 10 ? "0" : "") + String.valueOf(number));
		}
	}
	
	private static boolean isPlayR1()
	{
		return AppData.currentType.equalsIgnoreCase("R1");
	}

	private static boolean isPlayR3()
	{
		return AppData.currentType.equalsIgnoreCase("R3");
	}

	private static boolean isPlayR5()
	{
		return AppData.currentType.equalsIgnoreCase("R5");
	}
	
	private void refreshRows()
	{
		// Appends rows in list order. The empty hint is shown when there are none, but is not
		// hidden here.
		for (BetLine row : (ArrayList<BetLine>) AppData.getTypeList())
		{
			this.ticketContainer.addView(createRowView(row));
		}
		if (this.ticketContainer.getChildCount() <= 0)
			this.emptyView.setVisibility(0);
	}

	@Override

	protected final void initData()
	{
		// Any type other than R1 or R3 is sent as "R5".
		String betType = isPlayR1() ? "R1" : isPlayR3() ? "R3" : "R5";
		String record = "";
		for (BetLine row : (ArrayList<BetLine>) AppData.getTypeList())
		{
			// Each line gets a "$" prefix and commas become spaces. Two R3 lines "01,02,03" and
			// "04,05,06" become "R3|01 02 03$R3|04 05 06" once the first "$" is removed.
			record = record + "$" + AppData.currentType + "|" + row.toString().replace(",", " ");
		}
		submitFastBet("gdx", betType, record.replaceFirst("\\$", ""), "");
	}
	
	@Override
	protected final void refreshTotals()
	{
		int pick = isPlayR1() ? 1 : isPlayR3() ? 3 : isPlayR5() ? 5 : 0;
		this.betCount = 0;
		for (BetLine row : (ArrayList<BetLine>) AppData.getTypeList())
		{
			int bets = this.betCount;
			// Adds C(n, pick) for each line. For example, an R3 line with 4 numbers adds C(4,3) =
			// 4 bets.
			this.betCount = Combinations.choose(row.numbers.size(), pick) + bets;
		}
		// With 4 bets, a multiple of 2 and 3 issues, the amount is 24 times unitPrice.
		this.totalAmount = this.betCount * this.multipleCount * this.issueCount * this.unitPrice;
		this.zhushuMoneyView.setValues(this.betCount, this.totalAmount);
	}

	@Override
	protected final void onShake()
	{
		// Falls back to the application context when the activity gives no vibrator.
		Vibrator vibrator = (Vibrator)getSystemService("vibrator");
		if (vibrator == null)
		{
			vibrator = (Vibrator)getApplicationContext().getSystemService("vibrator");
		}
		// Checks the amount for one issue, total divided by issueCount, against the 10000 cap
		// before adding a line.
		if (this.totalAmount / this.issueCount >= 10000)
		{
			CommonUtil.showToast(this.context, "单次投注最高一万元");
		}
		else
		{
			ArrayList rows = AppData.getTypeList();
			if (rows.size() >= 248)
			{
				CommonUtil.showToast(this.context, "主人，投注号码最多248行哦~");
			}
			else
			{
				BetLine row = new BetLine();
				if (isPlayR1())
					addRandomNumbers(row, 1);
				else if (isPlayR3())
					addRandomNumbers(row, 3);
				else if (isPlayR5())
					addRandomNumbers(row, 5);
				// The line goes to the front of the list and its view to index 0 of the container,
				// so the view order keeps matching the list order.
				rows.add(0, row);
				View rowView = createRowView(row);
				this.ticketContainer.addView(rowView, 0);
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
				rowView.setAnimation(animation);
				rowView.startAnimation(animation);
				refreshTotals();
				this.emptyView.setVisibility(8);
				vibrator.vibrate(100L);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode)
		{
		default:
			break;
		// -1 is RESULT_OK. Request code 10 is the login started from confirmBet, so a completed
		// login submits the bet right away.
		case -1:
			switch (requestCode)
			{
			default:
				break;
			case 10:
				initData();
				break;
			}
		}
	}

	@Override
	protected final void confirmBet()
	{
		if (AppData.getTypeList().size() <= 0)
		{
			CommonUtil.showToast(this.context, "请至少选择一注彩票");
		}
		else if (this.waitingResult)
		{
			this.waitingResult = false;
			showIssueChangedDialog();
		}
		else if (AppData.getTypeList().size() > 248)
		{
			CommonUtil.showToast(this.context, "最多投注248行");
		}
		else if (this.totalAmount / this.issueCount > 10000)
		{
			CommonUtil.showToast(this.context, "单次投注最高1万元");
		}
		else if (this.issueCount <= 0)
		{
			this.chaseView.amountEdit.requestFocus();
			this.chaseView.amountEdit.setError("请至少投注一期");
		}
		else if (this.multipleCount <= 0)
		{
			this.multipleView.amountEdit.requestFocus();
			this.multipleView.amountEdit.setError("请至少购买一倍");
		}
		else if (isAgreementChecked())
		{
			// An empty userId sends the user to login. A recharge dialog is shown only when the
			// balance is loaded and is below the total. Otherwise the bet is submitted.
			if (Constants.userId.equals(""))
				CommonUtil.startLoginForResult(this.activity, 10);
			else if ((this.balanceView.balanceLoaded) && (this.balanceView.balance < this.totalAmount))
				LotteryUtil.showRechargeDialog(this.activity, this.totalAmount);
			else
				initData();
		}
	}

	@Override
	protected final void onBetSuccess() {
		AppData.getTypeList().clear();
	}

	@Override
	protected final String getLotteryType() {
		return "gdx";
	}

	@Override
	protected final void setGameCode()
	{
		this.statLabel = "gdx";
	}
	
	@Override
	protected final void onDataLoaded(JsonDetail detail) {
		if (!JsonDetail.isUsable(detail))
		{
			CommonUtil.showToast(this.context, "获取期号失败");
		}
		else
		{
			// The chase view's upper limit is detail.type when it is from 1 to 98, otherwise 99.
			if ((detail.type > 0) && (detail.type < 99))
				this.chaseView.setMaxValue(detail.type + "");
			else
				this.chaseView.setMaxValue("99");
			// A submit that was waiting for this data goes ahead once it arrives, and the flag is
			// cleared so it runs only once.
			if (this.pendingSubmit)
			{
				this.pendingSubmit = false;
				initData();
			}
		}
	}
	
	@Override
	protected final void confirmBuy()
	{
		// Clears the saved lines, their views and the totals together, so the list, the screen and
		// the amounts stay in step.
		AppData.getTypeList().clear();
		this.ticketContainer.removeAllViews();
		refreshTotals();
		this.emptyView.setVisibility(0);
	}
	
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.gd11x5_buy_view);
		this.titleView = ((TextView)findViewById(R.id.tv_main_top));
		this.titleView.setText(getText(R.string.title_confirm));
		this.multipleView = ((MultipleView)findViewById(R.id.multiple_view));
		this.multipleView.init(this.handler, "gdx");
		this.chaseView = ((ChaseView)findViewById(R.id.chase_view));
		this.chaseView.init(this.handler);
		// Uses the cached info for the chase limit at once; info is requested only when none is
		// cached, and onDataLoaded applies it later.
		JsonDetail detail = this.lotteryModel.getInfo();
		if ((detail != null) && (detail.type > 0) && (detail.type < 99))
			this.chaseView.setMaxValue(detail.type + "");
		else
			this.chaseView.setMaxValue("99");
		if (detail == null)
			this.lotteryModel.requestInfo();
		this.buyBottomView = ((BuyBottomView)findViewById(R.id.buy_bottom_view));
		this.buyBottomView.clearButton.setOnClickListener(this.clickListener);
		this.buyBottomView.confirmButton.setOnClickListener(this.clickListener);
		this.userAgreeView = ((UserAgreeView)findViewById(R.id.useragree_view));
		this.userAgreeView.init(this.context);
		this.balanceView = ((BalanceView)findViewById(R.id.balance_view));
		this.zhushuMoneyView = ((ZhushuMoneyView)findViewById(R.id.zhushumoney_view));
		this.emptyView = ((LinearLayout)findViewById(R.id.ll_no_loty_tips));
		this.ticketContainer = ((LinearLayout)findViewById(R.id.ll_dlt_buy));
		// Rows are built before refreshTotals, and both read the same list from AppData.
		refreshRows();
		refreshTotals();
		CommonUtil.showToast(this, "此页面可继续晃机摇号哦");
	}
}
