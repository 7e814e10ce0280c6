/*
 * Routes the login SDK's results to LoginActivity. Each override that takes a string, an info
 * object and an int code sends 0 to onLoginSuccess and any unhandled code to onLoginFailed; two of
 * them also send 2 to showVerifyDialog. The remaining overrides only log, except one that also
 * opens the verify dialog.
 */
package com.tencent.QQLottery.ui;

import java.io.PrintWriter;
import java.io.StringWriter;

final class LoginRequestCallback extends oicq.wlogin_sdk.request.j {
    final LoginActivity activity;

    LoginRequestCallback(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public final void a(Exception exception) {
        oicq.wlogin_sdk.f.e.c(exception.toString());
        // The stack trace is printed into a StringWriter so that it can be logged as one string
        // under the tag "exception".
        StringWriter stringwriter = new StringWriter();
        PrintWriter printwriter = new PrintWriter(stringwriter, true);
        exception.printStackTrace(printwriter);
        printwriter.flush();
        stringwriter.flush();
        oicq.wlogin_sdk.f.e.b("exception", stringwriter.toString());
    }

    @Override
    public final void a(String s, int i) {
        oicq.wlogin_sdk.f.e.c((new StringBuilder("OnRefreshPictureData:")).append(i).toString());
        // Besides logging the code, this override always opens the verify dialog for s.
        activity.showVerifyDialog(s);
    }

    @Override
    public final void a(String s, oicq.wlogin_sdk.request.d info, int i) {
        if (i == 0)
            activity.onLoginSuccess(s, info);
        else
        if (i == 2)
            activity.showVerifyDialog(s);
        else
            activity.onLoginFailed(s, i);
    }

    @Override
    public final void a(oicq.wlogin_sdk.request.b result) {
        oicq.wlogin_sdk.f.e.c(oicq.wlogin_sdk.f.e.b(result.a));
    }

    @Override
    public final void b(String s, oicq.wlogin_sdk.request.d info, int i) {
        oicq.wlogin_sdk.f.e.c((new StringBuilder("OnCheckPictureAndGetSt:")).append(i).toString());
        if (i == 0)
            activity.onLoginSuccess(s, info);
        else
        if (i == 2)
            activity.showVerifyDialog(s);
        else
            activity.onLoginFailed(s, i);
    }

    @Override
    public final void c(String s, oicq.wlogin_sdk.request.d info, int i) {
        // Unlike the other two overrides, this one has no branch for 2: any non-zero code goes to
        // onLoginFailed.
        if (i == 0)
            activity.onLoginSuccess(s, info);
        else
            activity.onLoginFailed(s, i);
    }
}
