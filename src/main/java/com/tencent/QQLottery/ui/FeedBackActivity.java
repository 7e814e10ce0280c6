/*
 * Shows the feedback form: a title, an explanation text with part of it coloured red, a multiline
 * feedback box watched by FeedBackTextWatcher, a phone field and a confirm button handled by
 * FeedBackClickListener.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {
	
	private TextView titleView;
	
	private TextView feedBackTextView;
	
	EditText feedBackEdit;
	
	EditText phoneEdit;
	
	Button confirmButton;
	
	private View.OnClickListener clickListener = new FeedBackClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_back_view);
		this.titleView = ((TextView)findViewById(R.id.tv_main_top));
		this.titleView.setText(getText(R.string.feed_back));
		this.feedBackTextView = ((TextView)findViewById(R.id.tv_feed_back_text));
		String str = getString(R.string.feed_back_text);
		SpannableStringBuilder builder = new SpannableStringBuilder(str);
		// -65536 is opaque red. The span colours characters 14 to 16 of the feed_back_text
		// resource, so the text must be at least 17 characters long.
		ForegroundColorSpan redSpan = new ForegroundColorSpan(-65536);
		builder.setSpan(redSpan, 14, 17, 33);
		this.feedBackTextView.setText(builder);
		this.feedBackEdit = ((EditText)findViewById(R.id.et_feed_back_text));
		this.feedBackEdit.addTextChangedListener(new FeedBackTextWatcher(this, (byte)0));
		this.phoneEdit = ((EditText)findViewById(R.id.et_feed_back_phone));
		this.confirmButton = ((Button)findViewById(R.id.btn_confirm_feedback));
		this.confirmButton.setOnClickListener(this.clickListener);
	}
}
