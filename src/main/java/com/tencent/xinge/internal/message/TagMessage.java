/*
 * Type 9 message carrying a tag JSON object, a package name and an app key, filled only by parse.
 */
package com.tencent.xinge.internal.message;

import com.tencent.xinge.common.JsonUtil;

import org.json.JSONObject;

public final class TagMessage extends InternalMessage
{
  private String apn = null;

  private JSONObject tag = null;

  private String appKey = null;

  public final String getAppKey()
  {
    return this.appKey;
  }

  @Override
  protected final void writeFields(JSONObject json)
  {
    JsonUtil.put(json, "tag", this.tag);
    JsonUtil.put(json, "apn", this.apn);
    JsonUtil.put(json, "ky", this.appKey);
  }
  public final JSONObject getTag() {
    return this.tag;
  }

  @Override
  protected final void readFields(JSONObject json)
  {
    // Calls toString on "apn" and "ky", whereas SpecialTagMessage and TagAckMessage cast them, so
    // a non-string value still parses here.
    this.apn = JsonUtil.get(json, "apn").toString();
    this.tag = ((JSONObject)JsonUtil.get(json, "tag"));
    this.appKey = JsonUtil.get(json, "ky").toString();
  }
  public final String getApn() {
    return this.apn;
  }

  @Override
  public final int getType()
  {
    return 9;
  }
}
