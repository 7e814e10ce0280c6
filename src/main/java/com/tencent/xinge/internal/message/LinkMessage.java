/*
 * Type 3 message carrying one string under "l".
 */
package com.tencent.xinge.internal.message;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkMessage extends InternalMessage
{
  public String link;

  public LinkMessage()
  {
  }

  public LinkMessage(String link)
  {
    this.link = link;
  }

  @Override
  protected final void writeFields(JSONObject json)
    throws JSONException
  {
    json.put("l", this.link);
  }

  @Override
  protected final void readFields(JSONObject json)
    throws JSONException
  {
    // getString throws when "l" is missing, which makes parse return null.
    this.link = json.getString("l");
  }

  @Override
  public final int getType()
  {
    return 3;
  }
}
