/*
 * Type 6 message carrying a device token, a user id, a machine code and an Android ID under the
 * keys "dt", "ui", "mc" and "ai". Null fields are left out on write, and absent keys leave fields
 * null on read.
 */
package com.tencent.xinge.internal.message;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoMessage extends InternalMessage
{
  public String deviceToken;
  public String userId;
  public String machineCode;
  public String androidId;

  @Override
  protected final void writeFields(JSONObject json)
    throws JSONException
  {
    // json.put is called directly here, so a JSONException reaches toJson, which logs it and
    // returns null.
    if (this.deviceToken != null)
      json.put("dt", this.deviceToken);
    if (this.userId != null)
      json.put("ui", this.userId);
    if (this.machineCode != null)
      json.put("mc", this.machineCode);
    if (this.androidId != null)
      json.put("ai", this.androidId);
  }

  @Override
  protected final void readFields(JSONObject json)
    throws JSONException
  {
    if (json.has("dt"))
      this.deviceToken = json.getString("dt");
    if (json.has("ui"))
      this.userId = json.getString("ui");
    if (json.has("mc"))
      this.machineCode = json.getString("mc");
    if (json.has("ai"))
      this.androidId = json.getString("ai");
  }

  @Override
  public final int getType()
  {
    return 6;
  }
}
