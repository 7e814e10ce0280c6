package com.tencent.QQLottery.ui;

import android.content.Context;

public final class LoginSdkRequest extends oicq.wlogin_sdk.request.g {
    public LoginSdkRequest(Context context) {
        super(context);
    }
}
