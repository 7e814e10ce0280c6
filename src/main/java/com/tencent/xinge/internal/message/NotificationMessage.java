/*
 * Type 4 message carrying text under "msg" and an int under "mtype".
 */
package com.tencent.xinge.internal.message;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationMessage extends InternalMessage
{
  public String message = null;
  public int messageType = -1;
  /**
   * Neither written nor read, so it is lost in a toJson and parse round trip.
   */
  public String extra = null;

  @Override
  protected final void writeFields(JSONObject json)
    throws JSONException
  {
    json.put("msg", this.message);
    json.put("mtype", this.messageType);
  }

  @Override
  protected final void readFields(JSONObject json)
    throws JSONException
  {
    this.message = json.getString("msg");
    this.messageType = json.getInt("mtype");
  }

  @Override
  public final int getType()
  {
    return 4;
  }
}
