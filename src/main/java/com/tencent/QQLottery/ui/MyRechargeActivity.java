/*
 * Runs a recharge screen where the user enters an amount and picks one of three payment ways,
 * numbered 0 to 2. onCreate binds the views, restores the last chosen way from the "rechargeWay"
 * preferences and routes its five clickable views to one shared click listener; initViews then
 * fills in the account and the amount. onResume checks the login state and either tries auto login
 * or opens the login screen, whose result comes back through onActivityResult. The submitted flag,
 * set by showWapPage, decides whether leaving by the back key reports result 1001 or 1010.
 */
package com.tencent.QQLottery.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.OrderRecord;
import com.tencent.QQLottery.ui.base.MyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class MyRechargeActivity extends MyBaseActivity {
	private TextView qqView;
	private TextView userView;
	EditText amountInput;
	private Button submitButton;
	Button deleteButton;
	private final int maxAmount = 100;
	ImageView tenpayIcon;
	ImageView alixpayIcon;
	ImageView alixpayWapIcon;
	LinearLayout tenpayOptionLayout;
	LinearLayout alixpayOptionLayout;
	LinearLayout alixpayWapOptionLayout;
	private LinearLayout tenpayLayout;
	private LinearLayout alixpayLayout;
	private LinearLayout alixpayWapLayout;
	/**
	 * Index of the chosen payment way, 0, 1 or 2, read from preferences in onCreate.
	 */
	private int rechargeMethod = 0;
	ProgressDialog progressDialog;
	ProgressDialog payDialog;
	private final String defaultValue = "0";
	/**
	 * Set once a web payment form has been shown; onKeyDown reads and clears it to choose the
	 * result code.
	 */
	public Boolean submitted=false;
	/** Cleared when a payment request starts. */
	boolean rechargeEnabled = true;

	/**
	 * One listener instance serves the three payment rows plus the submit and delete buttons, so
	 * it has to tell them apart by view.
	 */
	private View.OnClickListener clickListener = new RechargeClickListener(this);

	private void initViews() {
		qqView.setText(AppConstants.loginQq);
		userView.setText(AppConstants.sessionAccount);
		// The starting amount comes from the "qihaoflag" extra and falls back to 10 when the extra
		// is absent.
		amountInput.setText(String.valueOf(getIntent().getIntExtra(
				"qihaoflag", 10)));
		// Puts the cursor after the last digit so typing appends to the amount.
		amountInput.setSelection(amountInput.getText().length());
		amountInput.addTextChangedListener(new DepositTextWatcher(this,
				(byte) 0));
		amountInput.setOnFocusChangeListener(new DepositFocusListener(this,
				(byte) 0));
	}

	// Remembers the chosen payment way and highlights only its option.
	void selectRechargeMethod(int method) {
		// commit() writes synchronously, so the choice is stored before the views change; onCreate
		// reads this key on the next launch.
		getSharedPreferences("rechargeWay", 0).edit()
				.putInt("rechargeMethod", method).commit();
		// All three options are hidden and reset first, so exactly one is highlighted afterward; a
		// value outside 0 to 2 leaves none highlighted.
		tenpayOptionLayout.setVisibility(View.GONE);
		alixpayOptionLayout.setVisibility(View.GONE);
		alixpayWapOptionLayout.setVisibility(View.GONE);
		tenpayIcon.setBackgroundResource(R.drawable.pay_normal);
		alixpayIcon.setBackgroundResource(R.drawable.pay_normal);
		alixpayWapIcon.setBackgroundResource(R.drawable.pay_normal);
		switch (method) {
		case 0:
			tenpayOptionLayout.setVisibility(View.VISIBLE);
			tenpayIcon.setBackgroundResource(R.drawable.pay_pressed);
			break;
		case 1:
			alixpayOptionLayout.setVisibility(View.VISIBLE);
			alixpayIcon.setBackgroundResource(R.drawable.pay_pressed);
			break;
		case 2:
			alixpayWapOptionLayout.setVisibility(View.VISIBLE);
			alixpayWapIcon.setBackgroundResource(R.drawable.pay_pressed);
			break;
		default:
			break;
		}
	}

	/**
	 * Counts the characters after the first dot. For "12.5" the dot is at 2, so 4 - 3 = 1 passes;
	 * "1.234" gives 5 - 2 = 3 and fails; "12." gives 0 and passes; a string with no dot always
	 * passes.
	 */
	static boolean hasAtMostTwoDecimals(String amount) {
		return amount.indexOf(".") < 0
				|| amount.length() - (amount.indexOf(".") + 1) <= 2;
	}

	public final void showWapPage(OrderRecord orderRecord) {
		// Marks the screen as submitted so a later back key reports 1001.
		submitted=true;
		// Single quotes become double quotes before the form text is saved as an HTML page.
		String formStr = orderRecord.orderName.toString().replace("'", "\"");
		String cacheFloder = Tools.getAppDataDir(activity) + "alixwapform/";
		File fearlFloder = new File(cacheFloder);
		if (!fearlFloder.exists()) {
			// mkdir creates only this last folder, so the app data directory must already exist.
			fearlFloder.mkdir();
		}
		String filePath = cacheFloder + "alixwapform.html";
		File formFile = new File(filePath);
		if (formFile.exists()) {
			// Any earlier form is deleted so the page does not show a previous order.
			formFile.delete();
		}
		OutputStreamWriter formWriter = null;
		try {
			formWriter = new OutputStreamWriter(new FileOutputStream(formFile),
					"utf-8");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (formWriter == null) {
			// Without a writer no file was written, so no page is opened.
			return;
		}
		try {
			formWriter.write(formStr);
			formWriter.flush();
			formWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The viewer gets the local file path as "infourl" along with "webviewnum" set to "2".
		Intent wapForm = new Intent(activity, InfoConActivity.class);
		wapForm.putExtra("infourl", filePath);
		wapForm.putExtra("webviewnum", "2");
		activity.startActivity(wapForm);
	}

	@Override
	public final void finishSelf() {
		// 1010 is the same code the back key reports when nothing was submitted.
		activity.setResult(1010);
		activity.finish();
	}

	@Override
	protected final void initView() {
		// Request code 0 is what onResume passes to the login screen and what onActivityResult
		// matches on.
		signInRequestCode = 0;
	}

	@Override
	protected final void onAutoLoginDone() {
		// After auto login the recharge starts at once with the QQ number and the trimmed
		// amount typed so far.
		new AndroidPayRecharge(this, (byte)0).execute(new String[] {
				AppConstants.loginQq, this.amountInput.getText().toString().trim() });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Cancelling login closes this screen; a successful login refills the account fields and
		// the amount.
		if (requestCode == signInRequestCode)
			if (resultCode == RESULT_CANCELED)
				activity.finish();
			else if (resultCode == RESULT_OK)
				initViews();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge);
		qqView = ((TextView) findViewById(R.id.input_qq));
		userView = ((TextView) findViewById(R.id.input_user));
		amountInput = ((EditText) findViewById(R.id.input_money));
		submitButton = ((Button) findViewById(R.id.recharge_submit));
		deleteButton = ((Button) findViewById(R.id.btn_input_delete));
		tenpayLayout = ((LinearLayout) findViewById(R.id.ll_tenpay));
		alixpayLayout = ((LinearLayout) findViewById(R.id.ll_alixpay));
		alixpayWapLayout = ((LinearLayout) findViewById(R.id.ll_alixpay_wap));
		alixpayWapOptionLayout = ((LinearLayout) findViewById(R.id.lll_alixpay_wap));
		tenpayOptionLayout = ((LinearLayout) findViewById(R.id.lll_tenpay));
		alixpayOptionLayout = ((LinearLayout) findViewById(R.id.lll_alixpay));
		tenpayIcon = ((ImageView) findViewById(R.id.iv_tenpay));
		alixpayIcon = ((ImageView) findViewById(R.id.iv_alixpay));
		alixpayWapIcon = ((ImageView) findViewById(R.id.iv_alixpaywap));

		// The saved way defaults to 0 when none was stored; this restores the highlight without
		// writing the preference back, unlike selectRechargeMethod.
		SharedPreferences rechargeSP = getSharedPreferences("rechargeWay", 0);
		rechargeMethod = rechargeSP.getInt("rechargeMethod", 0);
		switch (rechargeMethod) {
		case 0:
			tenpayOptionLayout.setVisibility(View.VISIBLE);
			tenpayIcon.setBackgroundResource(R.drawable.pay_pressed);
			break;
		case 1:
			alixpayOptionLayout.setVisibility(View.VISIBLE);
			alixpayIcon.setBackgroundResource(R.drawable.pay_pressed);
			break;
		case 2:
			alixpayWapOptionLayout.setVisibility(View.VISIBLE);
			alixpayWapIcon.setBackgroundResource(R.drawable.pay_pressed);
			break;
		default:
			break;
		}

		tenpayLayout.setOnClickListener(clickListener);
		alixpayLayout.setOnClickListener(clickListener);
		alixpayWapLayout.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		deleteButton.setOnClickListener(clickListener);
		// Runs last because it writes into the views bound above.
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// A submitted form yields 1001 and clears the flag; otherwise 1010. The event still
			// goes on to the superclass after finish.
			if(submitted){
				submitted=false;
				activity.setResult(1001);
			} else {
				activity.setResult(1010);	
			}
			activity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// An empty userId means no user is logged in.
		if (!AppConstants.userId.equals("")) {
			// When flagA is set while logged in, it is consumed once: cleared, flagZ set, and
			// result 1001 stored for the caller.
			if (AppConstants.flagA) {
				AppConstants.flagA = false;
				AppConstants.flagZ = true;
				activity.setResult(1001);
			}
		} else if (!autoLogin(this.activity)) {
			Tools.startLoginForResult(this.activity, this.signInRequestCode);
		}
		super.onResume();
	}
}
