package com.tencent.QQLottery.ui.base;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.ui.LoginSdkRequest;
import com.tencent.QQLottery.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto login page base.
 */
public abstract class AutoLoginBaseActivity extends BaseActivity {
    private LoginSdkRequest loginHelper;
    private List accounts = new ArrayList();
    oicq.wlogin_sdk.request.d loginInfo = new oicq.wlogin_sdk.request.d();
    String account;
    int loginType;
    private oicq.wlogin_sdk.request.j loginListener = new AutoLoginListener(this);

    /**
     * Stores the login time and the returned key for the current account.
     */
    static void saveLoginRecord(AutoLoginBaseActivity activity, Context context, oicq.wlogin_sdk.request.d info) {
        // account is assigned in autoLogin, so this record lookup depends on autoLogin having run
        // first.
        long currentTimeMillis = System.currentTimeMillis();
        UserInfo user = UserDao.findUserByName(context, activity.account);
        ContentValues values = new ContentValues();
        values.put("lastLoginDate", Long.valueOf(currentTimeMillis));
        values.put("pwd", info.d);
        UserDao.updateUser(context, values, user.id);
    }

	protected abstract void onLoginResult(int result);

    protected abstract void setupView();
	
	protected abstract void onAccountReady();

	/**
	 * Set up login info
	 */
	public final void saveLoginInfo(String uid, oicq.wlogin_sdk.request.d info) {
		// The static signature and login account are set before the task starts, so the task can
		// read them.
		AppConstants.signature = info.g;
		AppConstants.loginQq = uid;

		AutoLoginConfigTask configTask = new AutoLoginConfigTask(this, (byte) 0);
		configTask.execute();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginHelper = new LoginSdkRequest(activity);
    }

	@Override
	protected void onStart() {
		// register the login listener
		super.onStart();
		// loginHelper is created in onCreate, which always runs before onStart.
		loginHelper.setListener(loginListener);
	}

    /**
	 * @return Indicates whether to auto login or not. true for yes, false for no login
	 */
	public final boolean autoLogin(Context context, int loginType) {
        // Only the first recent user is considered. An empty list returns false and leaves account
        // unchanged.
        this.loginType = loginType;
		
		// get the account list
		accounts = UserDao.getAllUsers(context);
		if (accounts.size() > 0) {
			account = ((UserInfo)accounts.get(0)).userName;
			// account is set even when this check fails. Login starts only when ticketPrize equals
			// 1 (the password was remembered).
			if (((UserInfo)accounts.get(0)).rememberPassword == 1) {
				// auto login
				loginInfo.d = ((UserInfo)accounts.get(0)).password;
				loginHelper.login(((UserInfo)accounts.get(0)).userName,
						AppConstants.versionCode, "", loginInfo);
				return true;
			}
		}
        return false;
	}

}
