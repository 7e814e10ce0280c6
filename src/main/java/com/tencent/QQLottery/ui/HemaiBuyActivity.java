/*
 * Subscription screen for one group-buy scheme, passed in the intent as hemaiEntity. onCreate
 * finds the views and starts HemaiBuyLoader, while presses on confirm and refresh go to
 * HemaiBuyClickListener. These helpers receive this activity, so they can reach its
 * package-visible fields. Typing a share count recomputes the money through onAmountChanged,
 * capped by maxCount and priced by unitPrice. When a screen opened with request code 12 returns
 * RESULT_OK, HemaiJoinTask runs.
 */
package com.tencent.QQLottery.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.HemaiItem;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.EllipsizingTextView;

/**
 * 合买认购界面
 */
public class HemaiBuyActivity extends BaseActivity {

	protected BalanceView balanceView;

	/**
	 * This is a compile-time constant, which lets onActivityResult use it as a case label.
	 */
	private final int joinRequestCode = 12;
	/**
	 * Bundle key under which inputNum is saved and restored.
	 */
	private final String inputNumKey = "input_num";

	LinearLayout loadingLayout;
	LinearLayout noResponseLayout;
	private Button refreshButton;
	LinearLayout bottomAreaLayout;
	LinearLayout topAreaLayout;

	TextView hmTitleView;
	TextView hmPriceView;
	TextView hmProgressView;
	TextView hmFqrView;
	TextView hmUserCountView;
	TextView hmProNoView;
	EllipsizingTextView descriptionView;
	TextView moreDescView;
	TextView buyMoneyView;
	TextView payEachView;
	TextView lotyNameView;
	TextView organizerView;
	EditText numInput;
	Button confirmButton;
	String appId;
	HemaiItem hemaiItem;
	ProgressDialog progressDialog;

	/**
	 * unitPrice and maxCount start at 0, so until they are set any typed count is capped to 0 and
	 * costs 0.
	 */
	int unitPrice = 0;
	int maxCount = 0;
	int totalMoney = 0;
	int inputNum = 0;

	SpannableString expandText;
	SpannableString collapseText;
	ScrollView scrollView;
	LinearLayout winsLayout;

	Handler handler = new Handler();

	private View.OnClickListener buyClickListener = new HemaiBuyClickListener(this);

	View.OnClickListener showAllListener = new HemaiShowAllListener(this);
	View.OnClickListener showLessListener = new HemaiShowLessListener(this);

	/** 监听购买的数量 */
	private class BuyAmountWatcher implements android.text.TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			onAmountChanged(s);
		}
	}

	// 根据输入份数计算认购金额
	void onAmountChanged(Editable editable) {
		try {
			// Example: unitPrice 2 and maxCount 50 with input 80 give inputNum 50 and totalMoney
			// 100. Only the field is capped; the typed text stays as entered.
			if (!editable.toString().equals("")) {
				inputNum = Integer.valueOf(editable.toString());
				if (inputNum > maxCount) {
					inputNum = maxCount;
				}
				totalMoney = unitPrice * inputNum;
			} else {
				inputNum = 0;
				totalMoney = 0;
			}
		} catch (Exception e) {
			inputNum = 0;
			totalMoney = 0;
		}
		buyMoneyView.setText(String.valueOf(totalMoney));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hemai_buy_view);

		hemaiItem = (HemaiItem) getIntent().getSerializableExtra("hemaiEntity");

		// A fresh random id is drawn for each instance of this screen.
		appId = LotteryUtil.randomAppId();

		organizerView = (TextView) findViewById(R.id.tv_organiger);
		hmTitleView = (TextView) findViewById(R.id.tv_hm_title);
		hmPriceView = (TextView) findViewById(R.id.tv_hm_price);
		hmProgressView = (TextView) findViewById(R.id.tv_hm_progress);
		hmUserCountView = (TextView) findViewById(R.id.tv_hm_user_count);
		hmFqrView = (TextView) findViewById(R.id.tv_hm_fqr_tc);
		hmProNoView = (TextView) findViewById(R.id.tv_hm_pro_no);
		descriptionView = (EllipsizingTextView) findViewById(R.id.tv_hm_descri);
		moreDescView = (TextView) findViewById(R.id.tv_more_desc);
		buyMoneyView = (TextView) findViewById(R.id.tv_buy_money);
		lotyNameView = (TextView) findViewById(R.id.tv_hm_loty_name);
		payEachView = (TextView) findViewById(R.id.tv_pay_each);
		numInput = (EditText) findViewById(R.id.et_hm_num);
		numInput.addTextChangedListener(new com.tencent.QQLottery.ui.BuyAmountWatcher(this, (byte) 0));
		confirmButton = (Button) findViewById(R.id.btn_confirm_buy);
		confirmButton.setOnClickListener(buyClickListener);
		scrollView = (ScrollView) findViewById(R.id.sv_hemai_buy);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(buyClickListener);
		// Focuses the count field so typing can start at once.
		numInput.requestFocus();
		bottomAreaLayout = (LinearLayout) findViewById(R.id.hemaibuy_bottomarea);
		topAreaLayout = (LinearLayout) findViewById(R.id.hemaibuy_toparea);

		winsLayout = (LinearLayout) findViewById(R.id.ll_wins);

		balanceView = (BalanceView) findViewById(R.id.balance_view);

		new HemaiBuyLoader(this, (byte) 0).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A back press first passes the hemaibuy_back label to com.tencent.stat.d.a, then
			// falls through to the default handling.
			com.tencent.stat.d.a(context, "hemaibuy_back", "");
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the count is saved; the money and the loaded scheme are not.
		outState.putInt(inputNumKey, inputNum);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the count under the same key. The platform calls this only when there is saved
		// state, so the bundle is present here.
		inputNum = savedInstanceState.getInt(inputNumKey);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK together with request code 12 starts the join task; every other result or
		// request is ignored.
		switch (resultCode) {
			case RESULT_OK: {
				switch (requestCode) {
					case joinRequestCode: {
						new HemaiJoinTask(this, (byte) 0).execute();
						break;
					}
					default:
						break;
				}
				break;
			}
			default:
				break;
		}
	}
}
