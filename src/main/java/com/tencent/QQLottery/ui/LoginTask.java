/*
 * Runs a login request in the background and applies the result to LoginActivity. doInBackground
 * calls requestLogin, and onPostExecute passes the UserInfo, or null after an exception, to
 * NetRequestTask.handleResult. The onResultReceived and onRequestFailed overrides update the
 * screen. On success, the session id, name and key are copied into both Constants and
 * AppConstants, and the activity finishes with RESULT_OK.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class LoginTask extends NetRequestTask {
    final LoginActivity activity;

    private LoginTask(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    /**
     * The byte parameter is ignored and only picks this constructor.
     */
    LoginTask(LoginActivity loginactivity, byte byte0) {
        this(loginactivity);
    }

    private UserInfo requestLogin() {
        UserInfo userinfo;
        try {
            // With the app base URL or the test base URL, the credential sent is the text of
            // sigInfo.g; otherwise it is the trimmed password field. Any exception yields null.
            if (Constants.baseUrl.equals(AppConstants.appBaseUrl) || Constants.baseUrl.equals("http://test.qq.com/app"))
                userinfo = LotteryApi.login(activity.context, activity.userNameEdit.getText().toString().trim(), new String(activity.sigInfo.g));
            else
                userinfo = LotteryApi.login(activity.context, activity.userNameEdit.getText().toString().trim(), activity.passwordEdit.getText().toString().trim());
        }
        catch (Exception exception) {
            userinfo = null;
        }
        return userinfo;
    }

    @Override
    protected final void onRequestFailed() {
        // Stops the progress animation and swaps the progress layout back for the input form.
        activity.progressAnimation.stop();
        activity.loginProgressLayout.setVisibility(View.GONE);
        activity.loginInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        UserInfo userinfo = (UserInfo)basemodel;
        if (userinfo.account != null) {
            try {
                // account.name holds a numeric code. "111" opens the register dialog, and any
                // other number toasts account.code and restores the form. A value that is not a
                // number, such as "x", throws and restores the form without a toast.
                switch (Integer.valueOf(userinfo.account.name).intValue()) {
                case 111:
                    LoginActivity.showRegisterDialog(activity);
                    break;

                default:
                    CommonUtil.showToast(activity, userinfo.account.code);
                    activity.progressAnimation.stop();
                    activity.loginProgressLayout.setVisibility(View.GONE);
                    activity.loginInfoLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
            catch (Exception exception) {
                activity.progressAnimation.stop();
                activity.loginProgressLayout.setVisibility(View.GONE);
                activity.loginInfoLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With no account detail the login counts as done. The user info is saved and the
            // session fields are set before finish, so the caller sees them once RESULT_OK
            // arrives.
            LoginActivity.saveUserInfo(activity, activity, activity.sigInfo);
            Constants.userId = userinfo.userId;
            Constants.account = userinfo.userName;
            Constants.token = userinfo.sessionKey;
            AppConstants.userId = Constants.userId;
            AppConstants.sessionAccount = Constants.account;
            AppConstants.sessionKey = Constants.token;
            // buySuccessFlag is set only here; RegisterTask's success branches leave it alone.
            Constants.buySuccessFlag = true;
            CommonUtil.showToast(activity.context, "\u767b\u5f55\u6210\u529f");
            // -1 is Activity.RESULT_OK.
            activity.context.setResult(-1);
            activity.context.finish();
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return requestLogin();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        UserInfo userinfo = (UserInfo)obj;
        handleResult(activity.context, userinfo);
    }
}
