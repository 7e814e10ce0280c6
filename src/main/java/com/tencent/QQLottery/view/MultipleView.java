/*
 * Multiple-entry row like the one in MultipleNewView but inflated from the multiple layout,
 * reporting entered values to a Handler. init must run first, because it sets handler and the
 * price and looks up the widgets. The text watcher, focus, click and touch listener classes all
 * receive this view. Messages carry the multiple field as what and the text as obj.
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
import com.tencent.QQLottery.util.Constants;

public class MultipleView extends LinearLayout {

	public MultipleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/** 向handler发送输入的倍数，空文本按"1"处理 */
	static void sendMultiple(MultipleView view, String text) {
		// Empty text becomes "1" and anything else is sent as typed, so "" sends "1" and "12"
		// sends "12". A null text would fail on length().
		String value = text.length() <= 0 ? "1" : text;
		Message message = new Message();
		// what reuses the multiple field, which init resets to 1, instead of a fixed message code.
		message.what = view.multiple;
		message.obj = value;
		// handler stays null until init runs.
		view.handler.sendMessage(message);
	}

	private final String defaultNumber = "1";
	int multiple = 1;
	/**
	 * init overwrites this with the maxBetsByType entry for the given lottery type.
	 */
	String lotteryPrice = "99";
	private OnFocusChangeListener focusListener = new MultipleViewFocusListener(this);
	private OnClickListener clickListener = new MultipleViewClickListener(this);

	public final void init(Handler _handler, String lotteryType) {
		handler = _handler;

		multiple = 1;
		lotteryPrice = (String) Constants.maxBetsByType.get(lotteryType);
		// Inflated without a parent and added at full width (-1) and wrapped height (-2).
		contentView = LayoutInflater.from(context).inflate(R.layout.multiple, null);
		addView(contentView, new LinearLayout.LayoutParams(-1, -2));

		// The ids are found in the content added just above, so these lookups depend on addView
		// having run.
		decreaseButton = (Button)findViewById(R.id.btn_muti_decre);
		increaseButton = (Button)findViewById(R.id.btn_muti_incre);
		decreaseLayout = (LinearLayout)findViewById(R.id.ll_muti_decre);
		increaseLayout = (LinearLayout)findViewById(R.id.ll_muti_incre);
		amountEdit = (EditText)findViewById(R.id.et_muti_loty);
		amountEdit.addTextChangedListener(new MultipleViewTextWatcher(this, (byte) 0));
		amountEdit.setOnFocusChangeListener(focusListener);

		decreaseLayout.setOnClickListener(clickListener);
		decreaseLayout.setOnTouchListener(new MultipleViewLeftTouchListener(this));

		increaseLayout.setOnClickListener(clickListener);
		increaseLayout.setOnTouchListener(new MultipleViewRightTouchListener(this));
		
	}

	private View contentView;
	public EditText amountEdit;
	Button increaseButton;
	Button decreaseButton;
	private LinearLayout increaseLayout;
	private LinearLayout decreaseLayout;
	private Context context;
	Handler handler;

}
