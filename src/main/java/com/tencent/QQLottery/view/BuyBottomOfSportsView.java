/*
 * Bottom bar of a sports bet basket. It inflates its layout once in the constructor and exposes
 * the clear and confirm buttons publicly for callers to wire up. setTotals writes caller-supplied
 * strings for the bet count, total cost and reward into three labels.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;

public class BuyBottomOfSportsView extends LinearLayout {
	private View layout;
	private Context context;
	public Button clearButton;
	public Button confirmButton;
	private TextView totalCountText;
	private TextView totalMoneyText;
	private TextView rewardText;

	public BuyBottomOfSportsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		layout = LayoutInflater.from(this.context).inflate(R.layout.buy_bottom_sport, null);
		addView(layout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// These lookups search this view's tree, so they only work after addView has added the
		// inflated layout.
		clearButton = (Button) findViewById(R.id.btn_clear_list);
		confirmButton = (Button) findViewById(R.id.btn_confirm_buy);
		// 初始化总价、总注数
		totalCountText = (TextView) findViewById(R.id.tv_loty_sum);
		totalMoneyText = (TextView) findViewById(R.id.tv_loty_money);
		rewardText = (TextView) findViewById(R.id.tv_sports_reward);

	}

	/**
	 * The strings are shown unchanged, so callers must do any formatting or add units.
	 */
	public final void setTotals(String totalCount, String totalMoney, String reward) {

		totalCountText.setText(totalCount);
		totalMoneyText.setText(totalMoney);
		rewardText.setText(reward);
	}

}
