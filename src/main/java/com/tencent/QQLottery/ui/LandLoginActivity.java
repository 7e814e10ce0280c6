/*
 * Login activity that reuses LoginActivity's behaviour unchanged; onCreate only delegates to it.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;

/**
 * 登陆
 */
public class LandLoginActivity extends LoginActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	}
}
