/*
 * Receives result callbacks through the base class j and routes each one to LoginActivity by its
 * status code. Code 0 goes to onLoginSuccess, 2 reopens the captcha dialog, and other codes go to
 * onLoginError. Only the three-argument a method also sends a ping report built from the outcome
 * and loginStartTime.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import oicq.wlogin_sdk.f.e;
import oicq.wlogin_sdk.request.b;
import oicq.wlogin_sdk.request.d;
import oicq.wlogin_sdk.request.j;

final class LoginSdkCallback extends j
{
  final LoginActivity loginActivity;

  LoginSdkCallback(LoginActivity paramLoginActivity)
  {
    this.loginActivity = paramLoginActivity;
  }

  /**
   * Whatever status value arrives with a new picture, the captcha dialog is shown again for the
   * account.
   */
  @Override
  public final void a(String paramString, int paramInt)
  {
    e.c("OnRefreshPictureData:" + paramInt);
    this.loginActivity.showCaptchaDialog(paramString);
  }

  @Override
  public final void a(String paramString, d paramSigInfo, int paramInt)
  {
    // Starts at the failure report code and is overwritten only for status 0 or 2, so any other
    // code, e.g. 1 or -1, is reported as a failure.
    int i = AppConstants.loginReportFail;
    if (paramInt == 0)
    {
      i = AppConstants.loginReportSuccess;
      this.loginActivity.onLoginSuccess(paramString, paramSigInfo);
    }
    else if (paramInt == 2)
    {
      i = AppConstants.loginReportCaptcha;
      this.loginActivity.showCaptchaDialog(paramString);
    }
    else
    {
      this.loginActivity.onLoginError(paramString, paramInt);
    }
    // Runs for every outcome, after the activity has been told, passing loginStartTime and the
    // report code chosen above.
    Tools.reportPing(this.loginActivity.activity, "login_sdk_interface", this.loginActivity.loginStartTime, i);
  }

  @Override
  public final void a(b paramErrorInfo)
  {
    e.c(e.b(paramErrorInfo.a));
  }

  /**
   * Same routing as the three-argument a method, but without a ping report.
   */
  @Override
  public final void b(String paramString, d paramSigInfo, int paramInt)
  {
    e.c("OnCheckPictureAndGetSt:" + paramInt);
    if (paramInt == 0)
      this.loginActivity.onLoginSuccess(paramString, paramSigInfo);
    else if (paramInt == 2)
      this.loginActivity.showCaptchaDialog(paramString);
    else
      this.loginActivity.onLoginError(paramString, paramInt);
  }

  /**
   * Status 2 is not treated as a captcha request here; it falls through to onLoginError like any
   * other non-zero code.
   */
  @Override
  public final void c(String paramString, d paramSigInfo, int paramInt)
  {
    if (paramInt == 0)
      this.loginActivity.onLoginSuccess(paramString, paramSigInfo);
    else
      this.loginActivity.onLoginError(paramString, paramInt);
  }
}
