/*
 * Widget for entering a multiple: an edit box with increase and decrease areas, whose changes are
 * reported to a Handler. Nothing is inflated until init is called, so init must run before
 * setMaxValue or any use of amountEdit. The text watcher, focus, click and touch listeners are
 * separate classes that are given this view. notifyMultipleChanged is the shared path that turns
 * the current text into a Message.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;

/**
 * 购彩篮追号视图
 * 
 * 追号组件，封装了追号的倍数框、+-按钮等控件 倍数框可手动输入 倍数大于0小于30
 */
public class ChaseView extends LinearLayout {
	private final String defaultValue = "1";

	/** 追号增加按钮 */
	Button increaseButton;
	/** 追号减少按钮 */
	Button decreaseButton;
	private LinearLayout increaseLayout;
	private LinearLayout decreaseLayout;
	/** 追号增减倍数编辑框 */
	public EditText amountEdit;

	private Context context;

	Handler handler;
	private View layout;
	/**
	 * notifyMultipleChanged copies this into Message.what. It starts at 1, and init sets it to 2.
	 */
	int multiple = 1;
	String maxValue = "30";

	public ChaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/** 把输入的倍数发给handler，空输入按1处理 */
	static void notifyMultipleChanged(ChaseView view, String text) {
		// Empty text is sent as "1", so the receiver always gets a non-empty value in obj.
		String value = text.length() <= 0 ? "1" : text;
		Message message = new Message();
		message.what = view.multiple;
		message.obj = value;
		view.handler.sendMessage(message);
	}

	/** 初始化各部件 */
	public final void init(Handler handler) {
		this.handler = handler;
		multiple = 2;
		layout = LayoutInflater.from(context).inflate(R.layout.chase, null);
		addView(layout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		decreaseButton = (Button) findViewById(R.id.btn_supadd_decre);
		increaseButton = (Button) findViewById(R.id.btn_supadd_incre);
		decreaseLayout = (LinearLayout) findViewById(R.id.ll_supadd_decre);
		increaseLayout = (LinearLayout) findViewById(R.id.ll_supadd_incre);
		amountEdit = (EditText) findViewById(R.id.et_supadd_loty);

		amountEdit.addTextChangedListener(new ChaseViewTextWatcher(this, (byte) 0));
		amountEdit.setOnFocusChangeListener(focusListener);

		// + -点击事件
		increaseLayout.setOnClickListener(clickListener);
		increaseLayout.setOnTouchListener(new ChaseViewRightTouchListener(this));

		decreaseLayout.setOnClickListener(clickListener);
		decreaseLayout.setOnTouchListener(new ChaseViewLeftTouchListener(this));

	}

	/** 设置追号上限 */
	public final void setMaxValue(String value) {
		maxValue = value;
		// 如果当前追的值大于当前上限，则把值设为上限，否则重置为1
		String v = defaultValue;
		try {
			// Example with maxValue "30": text "45" becomes "30" and text "12" becomes "1". For
			// non-numeric or empty text, valueOf throws and the catch keeps "1".
			if (Integer.valueOf(amountEdit.getText().toString()) > Integer.valueOf(maxValue))
				v = maxValue;
		} catch (Exception ex) {
		}
		amountEdit.setText(v);
		// Moves the cursor to the end of the new text.
		amountEdit.setSelection(v.length());
	}

	/**
	 * These initialisers run right after the constructor's super call, so both listeners already
	 * exist when init passes them on.
	 */
	private OnFocusChangeListener focusListener = new ChaseViewFocusListener(this);

	private OnClickListener clickListener = new ChaseViewClickListener(this);

}
