/*
 * Recharge form that shows the logged-in QQ number and account and pre-fills the amount from the
 * launching intent. Submitting is handled by RechargeSubmitListener. The back key reports result
 * code 104 to the caller before finishing.
 */
package com.tencent.QQLottery.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;

public class RechargeActivity extends BaseActivity
{

	private TextView titleView;
	private TextView qqView;
	EditText moneyInput;
	private Button submitButton;
	/**
	 * Declared but not read anywhere in this class.
	 */
	private final int requestCode = 100;
	private final String defaultText = "0";
	private final int resultCodeRecharge = 104;
	ProgressDialog progressDialog;
	ProgressDialog loadingDialog;

	/**
	 * True if the amount has no decimal point or at most two digits after it.
	 */
	static boolean hasValidDecimals(String text)
	{
		// Text with no dot, or a dot at index 0, passes the first test. Otherwise the digits after
		// the dot are counted: "12.5" has 4 − 3 = 1 and passes, while "12.345" has 6 − 3 = 3 and
		// fails.
		return text.indexOf(".") <= 0 || text.length() - (text.indexOf(".") + 1) <= 2;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.recharge);

		titleView = (TextView)findViewById(R.id.tv_main_top);
		qqView = (TextView)findViewById(R.id.input_qq);
		moneyInput = (EditText)findViewById(R.id.input_money);
		submitButton = (Button)findViewById(R.id.recharge_submit);

		submitButton.setOnClickListener(submitListener);

		qqView.setText(AppConstants.loginQq);
		((TextView)findViewById(R.id.input_user)).setText(Constants.account);

		titleView.setText(this.getText(R.string.recharge_title));

		// The extra "qihaoflag" gives the initial amount, falling back to 1 when it is absent.
		moneyInput.setText(String.valueOf(this.getIntent().getIntExtra(
				"qihaoflag", 1)));
		// Moves the cursor to the end of the pre-filled amount so typing appends to it.
		moneyInput.setSelection(moneyInput.getText().length());
	}

	/**
	 * Set while the object is constructed, before onCreate runs, so it is non-null when onCreate
	 * attaches it.
	 */
	private View.OnClickListener submitListener = new RechargeSubmitListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The caller receives 104 on back; the event still goes on to super.onKeyDown
			// afterwards.
			activity.setResult(this.resultCodeRecharge);
			activity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
