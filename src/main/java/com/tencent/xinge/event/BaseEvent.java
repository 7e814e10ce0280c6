/*
 * Base for events encoded as JSON: the constructor captures the access id, a timestamp in seconds,
 * the session id and, once per process, the device token, and toJson writes these common keys
 * before calling the subclass's encodeFields for its own.
 */
package com.tencent.xinge.event;

import android.content.Context;
import android.util.Log;

import com.tencent.xinge.PushConfig;
import com.tencent.xinge.common.JsonUtil;
import com.tencent.xinge.dispatch2.DeviceToken;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent
{
  protected Context context;
  protected String accessId;
  protected long timestamp;
  protected int sessionId;
  /**
   * Shared by all events; resolved by the first constructor that finds it null.
   */
  protected static volatile DeviceToken deviceInfo = null;

  public abstract EventType getType();

  public final void setAccessId(String accessId)
  {
    this.accessId = accessId;
  }

  BaseEvent(Context context, int sessionId)
  {
    this.accessId = PushConfig.getAccessId(context);
    this.context = context;
    this.timestamp = (System.currentTimeMillis() / 1000L);
    this.sessionId = sessionId;
    if (deviceInfo == null)
      deviceInfo = DeviceToken.resolve(context);
  }

  private boolean encodeEvent(JSONObject object)
  {
    try
    {
      JsonUtil.putString(object, "ky", "Axg" + this.accessId);
      object.put("et", getType().getValue());
      // The ui and mc keys are written only when the token has those values.
      if ((deviceInfo != null) && (deviceInfo.getImei() != null))
        object.put("ui", deviceInfo.getImei());
      if ((deviceInfo != null) && (deviceInfo.getMac() != null))
        object.put("mc", deviceInfo.getMac());
      object.put("si", this.sessionId);
      object.put("ts", this.timestamp);
      return encodeFields(object);
    }
    catch (JSONException e)
    {
      // The object keeps whatever keys were added before the failure; toJson ignores the returned
      // flag.
      Log.e("Event", "Failed to encode", e);
    }
    return false;
  }

  public abstract boolean encodeFields(JSONObject object)
    throws JSONException;

  public final String toJson()
  {
    JSONObject object = new JSONObject();
    encodeEvent(object);
    return object.toString();
  }
}
