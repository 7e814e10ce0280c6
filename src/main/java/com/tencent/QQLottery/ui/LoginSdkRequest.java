package com.tencent.QQLottery.ui;

import android.content.ContentValues;
import android.content.Context;

import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.util.AppConstants;

import java.util.List;

public final class LoginSdkRequest extends oicq.wlogin_sdk.request.g {
    public LoginSdkRequest(Context context) {
        super(context);
    }

    /**
     * Signs in again as the most recent saved account when its password was kept, with its
     * stored credential; the result reaches the listener. Returns that account's name, or null
     * when there is none to use.
     */
    public final String loginLastAccount(Context context, oicq.wlogin_sdk.request.d sigInfo) {
        List users = UserDao.getAllUsers(context);
        if (users.isEmpty() || ((UserInfo) users.get(0)).rememberPassword != 1)
            return null;
        UserInfo user = (UserInfo) users.get(0);
        sigInfo.d = user.password;
        login(user.userName, AppConstants.versionCode, "", sigInfo);
        return user.userName;
    }

    /** Stores the login time and the new credential of account after it signed in again. */
    public static void saveLoginRecord(Context context, String account, oicq.wlogin_sdk.request.d sigInfo) {
        ContentValues values = new ContentValues();
        values.put("lastLoginDate", Long.valueOf(System.currentTimeMillis()));
        values.put("pwd", sigInfo.d);
        UserDao.updateUser(context, values, UserDao.findUserByName(context, account).id);
    }
}
