/*
 * Confirms a qxc bet built from the shared AppData.historyList. onCreate shows one row per stored
 * selection, and updateTotal recomputes the bet count and money after each change. Shaking adds a
 * random selection at the top of both the list and the row container, up to 100 rows. confirmBuy
 * empties the list and the rows. initData joins every selection into one ticket and submits it,
 * and it is rerun when request code 10 returns RESULT_OK. The multiple and chase views are given
 * QxcBuyHandler, and the clear and confirm buttons share QxcBuyClickListener.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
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
import com.tencent.QQLottery.betting.SingleComboCounter;
import com.tencent.QQLottery.model.BallGroupDxs;
import com.tencent.QQLottery.ui.base.DigitalBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeSet;

/**
 * 选好号码，确认投注
 * 
 * 
 */
public class QxcBuyActivity extends DigitalBuyBaseActivity {

	private TextView titleView;

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (resultCode) {
		default:
			break;

		case RESULT_OK:
			switch (requestCode) {
			// Request code 10 coming back with RESULT_OK submits the bet again through initData.
			case 10:
				initData();
				break;
			}
			break;
		}
	}

	private Handler handler = new QxcBuyHandler(this);

	/**
	 * Builds one row showing the selection's text. The click listener receives both the selection
	 * and the row view, so it can act on the data and the view together.
	 */
	private View createRowView(BallGroupDxs preset) {
		Context ctx = QxcBuyActivity.this;
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.qxc_buy_listrow, null, false);
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.ll_del_fc_buy_row);
		TextView textView = (TextView) view.findViewById(R.id.tv_fc_con);
		textView.setText(preset.toString());

		layout.setOnClickListener(new TicketRemoveListener(this, preset, view));
		layout.setOnTouchListener(new QxcTouchHighlightListener(this, view));

		return view;
	}

	/*
	 * 确认支付
	 */
	@Override
	protected final void initData() {
		// All rows are joined into one ticket string and submitted under game "qxc" with the fixed
		// code "18_2".
		String digitalTicket = SingleComboCounter.joinSelections(AppData.historyList);
		submitBet("qxc", "18_2", digitalTicket);
	}

	/**
	 * 更新注数和总金额信息
	 */
	final void updateTotal() {
		// The bet count is the sum of countCombinations over all rows. Total money is count × unit
		// price × multiple × chase multiple. For example, 3 bets × 2 × 5 × 1 = 30.
		int zhuShu = 0;
		// The shared list is cast to BallGroupDxs items, so anything else stored in it would fail
		// here.
		for (BallGroupDxs selection : (ArrayList<BallGroupDxs>) AppData.historyList) {
			zhuShu += SingleComboCounter.countCombinations(selection);
		}
		betCount = zhuShu;
		totalAmount = betCount * unitPrice * multipleCount * issueCount;
		zhushuMoneyView.setValues(betCount, totalAmount);
	}

	@Override
	protected final void setGameCode() {
		statLabel = "qxc";
	}

	/**
	 * 晃机摇选
	 */
	@Override
	protected final void onShake() {
		// Falls back to the application context when the activity returns no vibrator service.
		Vibrator vibrator = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator == null) {
			vibrator = (Vibrator) activity.getApplicationContext()
					.getSystemService(Context.VIBRATOR_SERVICE);
		}

		// The list is capped at 100 rows; at the limit only a toast is shown, and the phone still
		// vibrates below.
		if (AppData.historyList.size() < 100) {
			BallGroupDxs newSelection = new BallGroupDxs();
			Random random = new Random();
			// Each group of the new selection gets exactly one random digit 0-9, stored as a
			// string. The loop runs only while a group is empty, so a group already holding a
			// value is left as it is.
			for (TreeSet subSet : (ArrayList<TreeSet>) newSelection.groups) {
				while (subSet.size() <= 0) {
					int value = random.nextInt(10);
					subSet.add(String.valueOf(value));
				}
			}
			// Inserted at index 0 in both the list and the container so the rows stay in list
			// order.
			AppData.historyList.add(0, newSelection);
			View view = createRowView(newSelection);
			Animation animation = AnimationUtils.loadAnimation(activity,
					R.anim.push_left_in);
			view.setAnimation(animation);
			view.startAnimation(animation);
			ticketContainer.addView(view, 0);

			updateTotal();

			emptyView.setVisibility(View.GONE);
		} else {
			CommonUtil.showToast(activity, "主人，投注号码最多100行哦~");
		}
		vibrator.vibrate(100);
	}

	/**
	 * 删除所有记录
	 */
	@Override
	protected final void onBetSuccess() {
		// Clears only the data. The row views, the total and the empty tip are left as they are,
		// unlike confirmBuy.
		AppData.historyList.clear();
	}

	/**
	 * 清空
	 */
	@Override
	protected final void confirmBuy() {
		// The list is cleared before updateTotal, so the count and money both come out as zero.
		AppData.historyList.clear();
		ticketContainer.removeAllViews();
		updateTotal();
		emptyView.setVisibility(View.VISIBLE);
	}

	private View.OnClickListener clickListener = new QxcBuyClickListener(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qxc_buy_view);
		emptyView = (LinearLayout) findViewById(R.id.ll_no_loty_tips);
		ticketContainer = (LinearLayout) findViewById(R.id.ll_dlt_buy);
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.title_confirm));
		CommonUtil.showToast(QxcBuyActivity.this, "此页面可继续晃机摇号哦");
		multipleView = (MultipleView) findViewById(R.id.multiple_view);
		multipleView.init(handler, "qxc");
		chaseView = (ChaseView) findViewById(R.id.chase_view);
		chaseView.init(handler);
		userAgreeView = (UserAgreeView) findViewById(R.id.useragree_view);
		userAgreeView.init(activity);
		buyBottomView = (BuyBottomView) findViewById(R.id.buy_bottom_view);
		buyBottomView.clearButton.setOnClickListener(clickListener);
		buyBottomView.confirmButton.setOnClickListener(clickListener);
		balanceView = (BalanceView) findViewById(R.id.balance_view);
		zhushuMoneyView = (ZhushuMoneyView) findViewById(R.id.zhushumoney_view);
		// The total is computed from the stored list before the rows are built. Here the empty tip
		// is only ever made visible, never hidden, so its starting state comes from the layout.
		updateTotal();
		for (BallGroupDxs selection : (ArrayList<BallGroupDxs>) AppData.historyList) {
			ticketContainer.addView(createRowView(selection));
		}
		if (ticketContainer.getChildCount() <= 0) {
			emptyView.setVisibility(View.VISIBLE);
		}
	}
}
