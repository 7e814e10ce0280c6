/*
 * Type 10 message carrying a tag JSON object, a package name and an app key, filled only by parse.
 */
package com.tencent.xinge.internal.message;

import com.tencent.xinge.common.JsonUtil;

import org.json.JSONObject;

public final class SpecialTagMessage extends InternalMessage
{
  private JSONObject tag = null;

  private String apn = null;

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
 
  public final String getApn() {
    return this.apn;
  }

  @Override
  protected final void readFields(JSONObject json)
  {
    // Casts to String rather than calling toString, so "apn" and "ky" must be JSON strings for
    // parsing to succeed.
    this.apn = ((String)JsonUtil.get(json, "apn"));
    this.tag = ((JSONObject)JsonUtil.get(json, "tag"));
    this.appKey = ((String)JsonUtil.get(json, "ky"));
  }

  public final JSONObject getTag() {
    return this.tag;
  }

  @Override
  public final int getType()
  {
    return 10;
  }
}
