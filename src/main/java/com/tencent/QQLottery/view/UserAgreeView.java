/*
 * Agreement row. init inflates the layout, exposes its check box as agreeBox and sends clicks on
 * the text to UserAgreeViewClickListener.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;

public class UserAgreeView extends LinearLayout {

	public UserAgreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private OnClickListener clickListener = new UserAgreeViewClickListener(this);

	public final void init(Context context) {
		// The context given to init replaces the constructor's and is the one used for inflation.
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.useragree, null);
		addView(contentView, new LinearLayout.LayoutParams(-1, -2));
		// agreeBox stays null until init runs, so callers must call init before reading it.
		agreeBox = (CheckBox)findViewById(R.id.btn_user_agree);
		agreeText = (TextView)findViewById(R.id.tv_user_agree);
		agreeText.setOnClickListener(clickListener);
	}

	private View contentView;
	public CheckBox agreeBox;
	Context context;
	private TextView agreeText;

}
