/*
 * Message of type 100 with an empty field object.
 */
package com.tencent.xinge.internal.message;

import org.json.JSONObject;

public final class PlaceholderMessage extends InternalMessage
{
  @Override
  protected final void writeFields(JSONObject json)
  {
  }

  @Override
  protected final void readFields(JSONObject json)
  {
  }

  @Override
  public final int getType()
  {
    return 100;
  }
}
