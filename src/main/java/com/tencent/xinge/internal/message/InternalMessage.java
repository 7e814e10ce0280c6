/*
 * Base of a set of JSON messages passed in Intents. toJson wraps a subclass's fields as {"t":
 * type, "s": sequence, "o": fields}; parse reads "t", picks the matching subclass, lets it read
 * "o", then restores "s". Each type number must match a case in parse for a message to round-trip.
 */
package com.tencent.xinge.internal.message;

import android.content.Intent;

import com.tencent.xinge.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class InternalMessage
{
  /**
   * Optional; toJson leaves out "s" when this is null.
   */
  protected String sequence;

  protected abstract void writeFields(JSONObject json)
    throws JSONException;

  protected abstract void readFields(JSONObject json)
    throws JSONException;

  public abstract int getType();

  public final String toJson()
  {
    String result = null;
    try
    {
      JSONObject root = new JSONObject();
      // For example, a PingMessage with no sequence gives {"t":5,"o":{}}.
      root.put("t", getType());
      if (this.sequence != null)
        root.put("s", this.sequence);
      JSONObject fields = new JSONObject();
      writeFields(fields);
      root.put("o", fields);
      result = root.toString();
    }
    catch (Exception e)
    {
      Logger.exception(e);
    }
    return result;
  }
  public final Intent toIntent() {
    // The "internal-data" extra holds toJson output, which is null if serializing failed.
    Intent intent = new Intent("com.tencent.xinge.push.action.internal");
    intent.putExtra("internal-data", toJson());
    intent.putExtra("XINGE.VERSION", "1.1.1");
    return intent;
  }

  public static InternalMessage parse(String data)
  {
    InternalMessage message = null;
    try
    {
      JSONObject root = new JSONObject(data);
      int i = root.getInt("t");
      // An unknown type number leaves message null, so no fields are read.
      switch (i)
      {
      case 1:
        message = new HeartbeatMessage();
        break;
      case 2:
        message = new AppInfoMessage();
        break;
      case 3:
        message = new LinkMessage();
        break;
      case 4:
        if (Logger.isDebugEnabled()) {
          Logger.info("SHOW_NOTIFICATION_TYPE");
        }
        message = new NotificationMessage();
        break;
      case 5:
        message = new PingMessage();
        break;
      case 6:
        message = new DeviceInfoMessage();
        break;
      case 7:
        message = new AckMessage();
        break;
      case 100:
        message = new PlaceholderMessage();
        break;
      case 8:
        message = new TagAckMessage();
        break;
      case 9:
        message = new TagMessage();
        break;
      case 10:
        message = new SpecialTagMessage();
        break;
      case 11:
        message = new CustomTagMessage();
        break;
      default:
        if (Logger.isDebugEnabled()) {
          Logger.warn("Invalid type:" + i + " to decode internal msg");
        }
        break;
      }

      if (message != null) {
        // getJSONObject throws when "o" is missing, so such input parses to null.
        message.readFields(root.getJSONObject("o"));
      }
      if (root.has("s"))
        message.sequence = root.getString("s");
    }
    catch (Exception e)
    {
      // Any parse error is logged and the method returns null.
      Logger.exception(e);
      message = null;
    }

    return message;
  }
}
