/*
 * Custom event carrying an id, optional arguments and key-value properties, encoded under the keys
 * ei, ar and kv.
 */
package com.tencent.xinge.event;

import android.content.Context;

import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomEvent extends BaseEvent
{
  protected EventParams params;
  private long duration;

  @Override
  public final EventType getType()
  {
    return EventType.CUSTOM;
  }

  public CustomEvent(Context context, int sessionId, String eventId)
  {
    super(context, sessionId);
    this.params = new EventParams();
    this.duration = -1L;
    this.params.eventId = eventId;
  }

  public final void setProperties(Properties properties)
  {
    // A null argument keeps any earlier properties; otherwise a copy is stored, so later changes
    // to the caller's object are not encoded.
    if (properties != null)
      this.params.properties = ((Properties)properties.clone());
  }

  @Override
  public final boolean encodeFields(JSONObject object)
    throws JSONException
  {
    object.put("ei", this.params.eventId);
    // Duration starts at -1 and is written only when positive.
    if (this.duration > 0L)
      object.put("du", this.duration);
    // With neither arguments nor properties an empty kv object is still written.
    if ((this.params.properties == null) && (this.params.arguments == null))
      object.put("kv", new JSONObject());
    if (this.params.arguments != null)
    {
      JSONArray array = new JSONArray();
      for (String str : this.params.arguments)
        array.put(str);
      object.put("ar", array);
    }
    if (this.params.properties != null)
    {
      JSONObject properties = new JSONObject();
      try
      {
        // Keys and values are written as their toString forms; if that throws, JSONObject's map
        // constructor builds kv from the raw entries instead.
        for (Map.Entry<Object, Object> entry : this.params.properties.entrySet())
        {
          properties.put(entry.getKey().toString(), entry.getValue().toString());
        }
      }
      catch (Exception e)
      {
        properties = new JSONObject(this.params.properties);
      }
      object.put("kv", properties);
    }
    return true;
  }
}
