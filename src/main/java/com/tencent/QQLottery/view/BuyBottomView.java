/*
 * Inflates the bar's layout once in the constructor and adds it at full width. The two buttons are
 * found in that tree and left public with no listeners, so callers must attach their own.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;

/**
 * 购彩篮下部视图
 * 包含清空列表和确认购买两个按钮
 */
public class BuyBottomView extends LinearLayout {
	private View layout;
	private Context context;
	public Button clearButton;
	public Button confirmButton;
	public BuyBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		layout = LayoutInflater.from(this.context).inflate(R.layout.buy_bottom, null);
		addView(layout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// findViewById finds these buttons only because the layout was added on the line before.
		clearButton = (Button) findViewById(R.id.btn_clear_list);
		confirmButton = (Button) findViewById(R.id.btn_confirm_buy);
	}
	
}
