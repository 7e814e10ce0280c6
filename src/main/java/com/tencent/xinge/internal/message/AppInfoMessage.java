/*
 * Carries the app key, package name, app version and channel, read from the running app when built
 * from a Context. writeFields and readFields use the same keys "apn", "ky", "av" and "ch".
 */
package com.tencent.xinge.internal.message;

import android.content.Context;

import com.tencent.xinge.PushConfig;
import com.tencent.xinge.common.JsonUtil;

import org.json.JSONObject;

public final class AppInfoMessage extends InternalMessage
{
  public String appKey = null;
  public String packageName = null;
  public String appVersion = null;
  public String channel = null;

  /**
   * Package-private no-argument constructor that parse uses before readFields fills the fields.
   */
  AppInfoMessage()
  {
  }

  public AppInfoMessage(Context context)
  {
    this.appKey = PushConfig.getAppKey(context);
    this.packageName = context.getPackageName();
    this.appVersion = JsonUtil.getAppVersion(context);
    this.channel = PushConfig.getChannel(context);
  }

  @Override
  protected final void writeFields(JSONObject json)
  {
    JsonUtil.put(json, "apn", this.packageName);
    JsonUtil.put(json, "ky", this.appKey);
    JsonUtil.put(json, "av", this.appVersion);
    JsonUtil.put(json, "ch", this.channel);
  }

  @Override
  protected final void readFields(JSONObject json)
  {
    // Calls toString on each value, so a value that is not a string still becomes its string form.
    this.packageName = JsonUtil.get(json, "apn").toString();
    this.appKey = JsonUtil.get(json, "ky").toString();
    this.appVersion = JsonUtil.get(json, "av").toString();
    this.channel = JsonUtil.get(json, "ch").toString();
  }

  @Override
  public final int getType()
  {
    return 2;
  }
}
