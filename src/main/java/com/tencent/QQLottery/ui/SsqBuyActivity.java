/*
 * Confirm-buy screen for ssq tickets stored in the shared AppData.selectedBets list, which the
 * choose screen fills. onCreate builds one row view per ticket, and each shake adds a random
 * ticket at the top of both the list and the view. updateMoney recomputes the total from ticket
 * combinations, multiple, unit price and issue count after each change. The multiple and chase
 * views post to messageHandler, and the bottom buttons share one click listener.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.DltBetItem;
import com.tencent.QQLottery.ui.base.DigitalBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.Random;
import java.util.TreeSet;

public class SsqBuyActivity extends DigitalBuyBaseActivity
{

	private TextView titleView;
	private View.OnClickListener clickListener = new SsqBuyClickListener(this);
	LinearLayout noTipsLayout;
	LinearLayout ticketListLayout;

	/**
	 * Handler given to the multiple and chase views so their changes reach this activity.
	 */
	private Handler messageHandler = new SsqBuyHandler(this);

	/**
	 * Inflates one list row for a ticket. It hooks a remove listener that knows both the ticket
	 * and its row, plus a touch highlight listener.
	 */
	private View createTicketRow(DltBetItem ticket)
	{
		LayoutInflater inflater = (LayoutInflater)this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View addView = inflater.inflate(R.layout.dlt_buy_listrow, null, false);
		addView.clearAnimation();
		LinearLayout tempLayout = (LinearLayout)addView
				.findViewById(R.id.ll_del_dtl_buy_row);
		TextView redTextView = (TextView)addView.findViewById(R.id.tv_dlt_red);
		TextView blueTextView = (TextView)addView.findViewById(R.id.tv_dlt_blue);
		String redString = ticket.frontZone.toString();
		// Turns the set's "[a, b]" text into spaced numbers. For example "[01, 05]" becomes "01
		// 05", since each comma is replaced by two spaces next to the existing one.
		redTextView.setText(redString.replaceAll(",", "  ").replace("[", "").replace("]", ""));
		redString = ticket.backZone.toString();
		blueTextView.setText(redString.replaceAll(",", "  ").replace("[", "").replace("]", ""));

		tempLayout.setOnClickListener(new SsqTicketRemoveListener(this, ticket, addView));
		tempLayout.setOnTouchListener(new TouchHighlightListener(this, addView));

		return addView;
	}

	/**
	 * 更新金额
	 */
	final void updateMoney()
	{
		// The total is summed over every ticket in AppData.selectedBets, using groups of levelThree
		// (6) reds and levelFour (1) blue.
		betCount = LotteryUtils.totalPairCombinations(AppData.selectedBets, Constants.levelThree,
				Constants.levelFour);
		// Example: 2 bets × multiple 3 × unit price 2 × 1 issue gives 12.
		totalAmount = betCount * multipleCount * unitPrice * issueCount;
		zhushuMoneyView.setValues(betCount, totalAmount);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(resultCode)
		{
		case Activity.RESULT_OK:
			switch(requestCode)
			{
			// A RESULT_OK from request code 10 runs initData again, resubmitting the current
			// tickets.
			case 10:
				initData();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected final void setGameCode()
	{
		statLabel = "ssq";
	}

	@Override
	protected final void confirmBuy()
	{
		// Empties the shared list and the row views together, then recomputes so the totals match
		// the empty list.
		AppData.selectedBets.clear();
		ticketListLayout.removeAllViews();
		updateMoney();

		// Shows the empty-list tip now that no rows are left.
		noTipsLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 发送统计
	 */
	@Override
	protected final void initData()
	{
		// Sends the ticket list joined into one selection string, under the game code "ssq".
		submitBet("ssq", "17_2", LotteryUtils.joinSelections(AppData.selectedBets));
	}

	@Override
	protected final void onBetSuccess()
	{
		// Clears the shared list after a successful bet, so the next visit does not list these
		// tickets again.
		AppData.selectedBets.clear();
	}

	@Override
	protected final void onShake()
	{
		Vibrator vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
		// Falls back to the application context when the activity returns no vibrator service.
		if(vibrator == null)
			vibrator = (Vibrator)this.getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);
		// The list is capped at 100 tickets; at the cap a toast is shown instead of a new ticket.
		if(AppData.selectedBets.size() < 100)
		{
			DltBetItem dltOneTicket = new DltBetItem();
			dltOneTicket.frontZone = new TreeSet<String>();
			dltOneTicket.backZone = new TreeSet<String>();
			Random ran = new Random();
			// Draws until six distinct reds from 1 to 33 are held, because the TreeSet drops
			// repeated draws.
			while(dltOneTicket.frontZone.size() < 6)
			{
				int temp = ran.nextInt(33) + 1;
				// Zero padding keeps the TreeSet's string order numeric, so "05" sorts before
				// "12".
				String number = temp < 10 ? "0" + temp : String.valueOf(temp);
				dltOneTicket.frontZone.add(number);
			}
			// One blue from 1 to 16 is drawn.
			while(dltOneTicket.backZone.size() <= 0)
			{
				int temp = ran.nextInt(16) + 1;
				String number = temp < 10 ? "0" + temp : String.valueOf(temp);
				dltOneTicket.backZone.add(number);
			}
			// Inserting at index 0 of both the list and the layout keeps rows in the same order as
			// the tickets.
			AppData.selectedBets.add(0, dltOneTicket);
			View addView = createTicketRow(dltOneTicket);

			android.view.animation.Animation ani = AnimationUtils.loadAnimation(this,
					R.anim.push_left_in);
			addView.setAnimation(ani);
			addView.startAnimation(ani);
			ticketListLayout.addView(addView, 0);

			// 更新金额
			updateMoney();

			noTipsLayout.setVisibility(View.GONE);
		}
		else
		{
			CommonUtil.showToast(this, "主人，投注号码最多100行哦~");
		}
		// Vibrates for 100 ms on every shake, whether or not a ticket was added.
		vibrator.vibrate(100);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ssq_buy_view);

		noTipsLayout = (LinearLayout)findViewById(R.id.ll_no_loty_tips);

		ticketListLayout = (LinearLayout)findViewById(R.id.ll_dlt_buy);
		// Rebuilds one row per stored ticket in list order, so tickets kept from earlier visits
		// reappear.
		for(Object ticket : AppData.selectedBets)
		{
			View tempView = createTicketRow((DltBetItem)ticket);
			ticketListLayout.addView(tempView);
		}
		// The tip is shown only when no rows were built; otherwise it keeps its layout visibility.
		if(ticketListLayout.getChildCount() <= 0)
		{
			noTipsLayout.setVisibility(View.VISIBLE);
		}

		titleView = (TextView)findViewById(R.id.tv_main_top);
		titleView.setText(this.getText(R.string.title_confirm));

		multipleView = (MultipleView)findViewById(R.id.multiple_view);
		multipleView.init(messageHandler, "ssq");

		chaseView = (ChaseView)findViewById(R.id.chase_view);
		chaseView.init(messageHandler);

		userAgreeView = (UserAgreeView)findViewById(R.id.useragree_view);
		userAgreeView.init(activity);

		buyBottomView = (BuyBottomView)findViewById(R.id.buy_bottom_view);
		buyBottomView.clearButton.setOnClickListener(clickListener);
		buyBottomView.confirmButton.setOnClickListener(clickListener);

		balanceView = (BalanceView)findViewById(R.id.balance_view);

		zhushuMoneyView = (ZhushuMoneyView)findViewById(R.id.zhushumoney_view);

		// The money must be computed after zhushuMoneyView is found, because updateMoney writes to it.
		updateMoney();

		CommonUtil.showToast(this, "此页面可继续晃机摇号哦");
	}

}
