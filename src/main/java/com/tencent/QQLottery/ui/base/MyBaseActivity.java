/*
 * Base activity that can log in again with a stored account. autoLogin reads the saved users and,
 * when the first one kept its password, starts a login through loginHelper. The listener
 * registered in onStart gets the outcome and, on result 0, calls startLogin, whose task ends by
 * calling the subclass's onAutoLoginDone.
 */
package com.tencent.QQLottery.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.ui.LoginSdkRequest;
import com.tencent.QQLottery.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseActivity extends BaseActivity {
	
	private List<UserInfo> accounts = new ArrayList<UserInfo>();
	private LoginSdkRequest loginHelper;
	String userAccount;
	oicq.wlogin_sdk.request.d loginRequest = new oicq.wlogin_sdk.request.d();
	public LinearLayout loadingView;
	public LinearLayout errorView;
	public int signInRequestCode;
	private oicq.wlogin_sdk.request.j loginListener = new MyBaseLoginListener(this);
	
	/**
	 * Stores the signature and QQ number globally before the login task reads them.
	 */
	public final void startLogin(String loginQq, oicq.wlogin_sdk.request.d loginRequest) {
		AppConstants.signature = loginRequest.g;
		AppConstants.loginQq = loginQq;
		new MyBaseAutoLoginTask(this).execute();
	}
	
	protected abstract void initView();

	protected abstract void onAutoLoginDone();
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initView runs before loginHelper exists, so it must not call autoLogin.
		initView();
		loginHelper = new LoginSdkRequest(activity);
	}

	// Logs in again with the most recent account if its password was saved.
	public final boolean autoLogin(Context context) {
		accounts = UserDao.getAllUsers(context);
		// Only the first stored account is tried. userAccount is set even when no password was
		// kept, and false means no login was started.
		if (accounts.size() > 0) {
			userAccount = accounts.get(0).userName;
			if (accounts.get(0).rememberPassword == 1) {
				loginRequest.d = accounts.get(0).password;
				loginHelper.login(accounts.get(0).userName, AppConstants.versionCode, "", loginRequest);
				return true;
			}
		}
		return false;
	}
	
	@Override protected void onStart() {
		super.onStart();
		// Attached on every start so login results reach this activity's listener.
		loginHelper.setListener(loginListener);
	}
}
