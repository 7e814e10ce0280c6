/*
 * A row for entering a bet multiple: an EditText with tappable decrease and increase areas, whose
 * behaviour lives in helper listener classes that share this view's package-private fields.
 * initView must run first, since it sets the handler, inflates the bdmultiple layout and wires
 * every listener. The maximum comes from AppConstants.gameLimitMap for the given key.
 * sendMultipleMessage posts the chosen value to that handler.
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
import com.tencent.QQLottery.util.AppConstants;

public class MultipleBDView extends LinearLayout
{
	Button decreaseButton;
	String maxMultiple = "99";
	public String minMultiple = "1";
	int multiple = 1;
	Button increaseButton;
	private LinearLayout decreaseLayout;
	private LinearLayout increaseLayout;
	public EditText editText;
	private Context context;
	Handler handler;
	private View contentView;
	private View.OnFocusChangeListener focusListener = new MultipleBDFocusListener(this);

	private View.OnClickListener clickListener = new MultipleBDClickListener(this);

	public MultipleBDView(Context paramContext)
	{
		super(paramContext);
		this.context = paramContext;
	}

	public MultipleBDView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		this.context = paramContext;
	}

	// Posts the entered multiple to the handler, falling back to the minimum when empty or too small.
	static void sendMultipleMessage(MultipleBDView view, String value)
	{
		// Integer.parseInt throws on non-numeric text; e.g. with minMultiple "1", "0" becomes "1"
		// and "25" stays "25".
		String multipleValue = value.length() <= 0 || Integer.parseInt(value) < Integer.parseInt(view.minMultiple) ? view.minMultiple : value;
		Message message = new Message();
		// what carries the multiple field, set to 1 in initView, while the entered text travels in
		// obj as a String.
		message.what = view.multiple;
		message.obj = multipleValue;
		view.handler.sendMessage(message);
	}

	public final void initView(Handler paramHandler, String paramString)
	{
		this.handler = paramHandler;
		this.multiple = 1;

		
		// Replaces the default "99" with the per-game limit looked up by the passed key.
		this.maxMultiple = ((String) AppConstants.gameLimitMap.get(paramString));

		this.contentView = LayoutInflater.from(this.context).inflate(R.layout.bdmultiple, null);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the inflated view must be
		// added before the findViewById calls below can reach its children.
		addView(this.contentView, new LinearLayout.LayoutParams(-1, -2));

		
		this.decreaseButton = ((Button) findViewById(R.id.btn_muti_decre));
		this.increaseButton = ((Button) findViewById(R.id.btn_muti_incre));

		this.decreaseLayout = ((LinearLayout) findViewById(R.id.ll_muti_decre));
		this.increaseLayout = ((LinearLayout) findViewById(R.id.ll_muti_incre));

		this.editText = ((EditText) findViewById(R.id.et_muti_loty));

		this.editText.addTextChangedListener(new MultipleBDTextWatcher(this, (byte) 0));
		
		this.editText.setOnFocusChangeListener(this.focusListener);
		// Listeners go on the enclosing layouts rather than the buttons, and one shared click
		// listener serves both sides.
		this.decreaseLayout.setOnClickListener(this.clickListener);
		
		this.decreaseLayout.setOnTouchListener(new MultipleBDLeftTouchListener(this));
		this.increaseLayout.setOnClickListener(this.clickListener);
		this.increaseLayout.setOnTouchListener(new MultipleBDRightTouchListener(this));
	}
}
