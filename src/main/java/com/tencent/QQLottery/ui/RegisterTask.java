/*
 * Posts a userReg request for a QQ number and turns the JSON reply into a UserInfo holding either
 * an error Detail or a new session. The task runs in one of two modes: from the login screen's
 * name dialog (activity set, registerActivity null) or from RegisterActivity (activity null). Each
 * constructor sets exactly one of the two fields, and every method branches on which one is set.
 * On success the session goes into Constants and AppConstants, and the screen finishes with
 * RESULT_OK.
 */
package com.tencent.QQLottery.ui;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.view.View;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class RegisterTask extends NetRequestTask {
    final LoginActivity activity;
    /** The register screen whose submit runs this task; null for the login screen's dialog. */
    final RegisterActivity registerActivity;

    private RegisterTask(LoginActivity loginactivity) {
        activity = loginactivity;
        registerActivity = null;
    }

    RegisterTask(LoginActivity loginactivity, byte byte0) {
        this(loginactivity);
    }

    /** The register screen's task: as holds the nickname, the card id and the QQ number. */
    RegisterTask(RegisterActivity registeractivity, byte byte0) {
        activity = null;
        registerActivity = registeractivity;
    }

    /**
     * as[0] is always the nickname; as[1] and as[2] are read only in register mode, so the login
     * dialog may pass a one-element array. In register mode, {"nick","id","12345"} sends qq 12345,
     * username nick and cardid id.
     */
    private UserInfo registerAccount(String as[]) {
        UserInfo userinfo;
        try {
            Context loginactivity = activity != null ? activity : registerActivity;
            String s = activity != null ? activity.userNameEdit.getText().toString() : as[2];
            String s1 = as[0];
            // The URL is Constants.baseUrl followed by Constants.myPagePath.
            String s2 = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.myPagePath).toString();
            HashMap hashmap = new HashMap();
            hashmap.put("method", "userReg");
            hashmap.put("qq", s);
            hashmap.put("username", s1);
            if (registerActivity != null) {
                hashmap.put("cardid", as[1]);
            }
            String s3 = HttpClientUtil.post(loginactivity, s2, hashmap);
            userinfo = new UserInfo();
            // When parseResult accepts the reply, a responcode key marks an error: its value goes
            // to detail.name and msg goes to detail.code. Without that key, the reply's userid,
            // username and sessionkey fill the UserInfo.
            if (HttpClientUtil.parseResult(s3, userinfo)) {
                JSONObject jsonobject = new JSONObject(s3);
                if (jsonobject.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = jsonobject.optString("responcode");
                    detail.code = jsonobject.optString("msg");
                    userinfo.account = detail;
                } else {
                    userinfo.userId = jsonobject.optString("userid");
                    userinfo.userName = jsonobject.optString("username");
                    userinfo.sessionKey = jsonobject.optString("sessionkey");
                }
            }
        }
        catch (JSONException jsonexception) {
            // A reply that is not valid JSON makes the result null.
            userinfo = null;
        }
        return userinfo;
    }

    @Override
    protected final void onRequestFailed() {
        // In register mode nothing is reset; only the login screen's progress layout is swapped
        // back.
        if (registerActivity != null) {
            return;
        }
        activity.progressAnimation.stop();
        activity.loginProgressLayout.setVisibility(View.GONE);
        activity.loginInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        UserInfo userinfo = (UserInfo)basemodel;
        if (registerActivity != null) {
            // An error only shows its message, and the register screen stays open so the input can
            // be changed.
            if (userinfo.account != null) {
                CommonUtil.showToast(registerActivity, userinfo.account.code);
                return;
            }
            Constants.userId = userinfo.userId;
            Constants.account = userinfo.userName;
            Constants.token = userinfo.sessionKey;
            AppConstants.userId = Constants.userId;
            AppConstants.sessionAccount = Constants.account;
            AppConstants.sessionKey = Constants.token;
            registerActivity.setResult(-1);
            registerActivity.finish();
            return;
        }
        if (userinfo.account != null) {
            try {
                // Codes -27 to -21 and 111 show the message and reopen the register dialog so
                // another name can be tried. Any other number shows the message and restores the
                // login form.
                switch (Integer.valueOf(userinfo.account.name).intValue()) {
                case -27: 
                case -26: 
                case -25: 
                case -24: 
                case -23: 
                case -22: 
                case -21: 
                case 111:
                    CommonUtil.showToast(activity.context, userinfo.account.code);
                    LoginActivity.showRegisterDialog(activity);
                    break;

                default:
                    CommonUtil.showToast(activity.context, userinfo.account.code);
                    activity.progressAnimation.stop();
                    activity.loginProgressLayout.setVisibility(View.GONE);
                    activity.loginInfoLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
            catch (Exception exception) { }
        } else {
            // Success on the login screen also saves the account through
            // LoginActivity.saveUserInfo before the session fields are set and the screen
            // finishes.
            LoginActivity.saveUserInfo(activity, activity.context, activity.sigInfo);
            Constants.userId = userinfo.userId;
            Constants.account = userinfo.userName;
            Constants.token = userinfo.sessionKey;
            AppConstants.userId = Constants.userId;
            AppConstants.sessionAccount = Constants.account;
            AppConstants.sessionKey = Constants.token;
            CommonUtil.showToast(activity.context, "\u5f00\u901a\u6210\u529f\u5e76\u5df2\u767b\u5f55");
            activity.context.setResult(-1);
            activity.context.finish();
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return registerAccount((String[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        UserInfo userinfo = (UserInfo)obj;
        // The context given to handleResult matches the mode: the login activity's context, or the
        // register screen.
        handleResult(activity != null ? activity.context : registerActivity, userinfo);
    }
}
