/*
 * Bottom bar of a number-picking screen that shows the bet count and total money and exposes the
 * submit button. The constructor only stores the context. init inflates the layout and binds the
 * views, so it must be called before setTotals or any use of submitButton.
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

public class ChooseBottomView extends LinearLayout {

	private View layout;
	private Context context;
	public Button submitButton;
	private TextView totalNumText;
	private TextView totalMoneyText;

	public ChooseBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public final void init() {
		layout = LayoutInflater.from(context).inflate(R.layout.choose_bottom, null);
		addView(layout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		totalNumText = (TextView) findViewById(R.id.totalNumTV);
		totalMoneyText = (TextView) findViewById(R.id.totalMoneyTV);
		submitButton = (Button) findViewById(R.id.btn_submit);

	}

	/**
	 * The first argument goes to the count label and the second to the money label, each printed
	 * as a plain decimal number.
	 */
	public final void setTotals(long i, long j) {
		this.totalNumText.setText(String.valueOf(i));
		this.totalMoneyText.setText(String.valueOf(j));
	}

}
