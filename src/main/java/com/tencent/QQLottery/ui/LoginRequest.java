/*
 * Thin subclass of g that only forwards the Android context to its superclass constructor.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;

import oicq.wlogin_sdk.request.g;

public final class LoginRequest extends g
{
  public LoginRequest(Context paramContext)
  {
    super(paramContext);
  }
}
