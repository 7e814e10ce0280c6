/*
 * Shows a sum and a money value as text. Unlike the other views here, it inflates its layout in
 * the constructor, so setValues works right after the view is created from XML.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;

public class ZhushuMoneyView extends LinearLayout {

	public ZhushuMoneyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflated without a parent and added at full width (-1) and wrapped height (-2).
		contentView = LayoutInflater.from(this.context).inflate(R.layout.zhushumoney, null);
		addView(contentView, new LinearLayout.LayoutParams(-1, -2));
		sumText = (TextView)contentView.findViewById(R.id.tv_loty_sum);
		moneyText = (TextView)contentView.findViewById(R.id.tv_loty_money);
	}

	/**
	 * Values are written as plain decimal digits with no grouping or currency, so setValues(3, 6)
	 * shows "3" and "6".
	 */
	public final void setValues(long sum, long money) {
		sumText.setText(String.valueOf(sum));
		moneyText.setText(String.valueOf(money));
	}

	private View contentView;
	private TextView sumText;
	private TextView moneyText;
	private Context context;

}
