/*
 * Registration screen: onCreate inflates the register layout, keeps the first string of the
 * "RegisParams" intent extra, then attaches a separate listener object, each given this activity,
 * to the nickname field, the card number field and three buttons. Package-visible static checks
 * for the nickname and card number sit alongside.
 */
package com.tencent.QQLottery.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity {

	/**
	 * These view fields are package-private, so any class in this package, including the listeners
	 * built in onCreate, can read them.
	 */
	EditText nickNameEdit;
	EditText cardIdEdit;
	Button nickDeleteButton;
	Button cardIdDeleteButton;
	private Button submitButton;
	protected ProgressDialog progressDialog;

	/**
	 * Starts as an empty string, so it is never null even when the intent carries no parameters.
	 */
	String regisParam = "";

	// 昵称长度校验
	static boolean isNickNameValid(String s) {
		// Counts UTF-16 chars, so "ab" fails and "abc" passes; a null string throws.
		return s.length() >= 3;
	}

	// 证件号码校验（15位或18位）
	static boolean isCardIdValid(String s) {
		return s.length() == 15 ? !s.contains("") && !s.contains("")
				: s.length() == 18 && !s.substring(0, 17).contains("") && !s.substring(0, 17).contains("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls, which would otherwise return null.
		setContentView(R.layout.register);

		// 获取传递的注册参数
		Intent intent = getIntent();
		ArrayList<String> params = intent.getStringArrayListExtra("RegisParams");
		// A missing or empty list leaves regisParam empty, and any entries after the first are
		// ignored.
		if (params != null && params.size() > 0) {
			regisParam = params.get(0);
		}

		nickNameEdit = (EditText) findViewById(R.id.et_nick_name);
		nickNameEdit.setOnFocusChangeListener(new RegisterNameFocusListener(this, (byte) 0));
		nickNameEdit.addTextChangedListener(new RegisterNameTextWatcher(this, (byte) 0));

		cardIdEdit = (EditText) findViewById(R.id.et_card_id);
		cardIdEdit.setOnFocusChangeListener(new RegisterCardFocusListener(this, (byte) 0));
		cardIdEdit.addTextChangedListener(new RegisterCardTextWatcher(this, (byte) 0));

		submitButton = (Button) findViewById(R.id.register_submit);
		nickDeleteButton = (Button) findViewById(R.id.btn_nick_delete);
		cardIdDeleteButton = (Button) findViewById(R.id.btn_cardid_delete);

		submitButton.setOnClickListener(new RegisterSubmitListener(this));
		nickDeleteButton.setOnClickListener(new RegisterClearNameListener(this));
		cardIdDeleteButton.setOnClickListener(new RegisterClearCardListener(this));
	}

}
