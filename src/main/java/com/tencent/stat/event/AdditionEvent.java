/*
 * Builds the payload for an addition-type stat event. The common fields from StatEvent come first,
 * then fillJson adds the account from AppInfo under "qq" and copies each entry of the caller's
 * extras map into the same JSON object.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.AppInfo;
import com.tencent.stat.common.JsonUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdditionEvent extends StatEvent
{
    private Map extras = null;

    public AdditionEvent(Context context, int sequence, Map extras)
    {
        super(context, sequence);
        this.extras = extras;
    }

    @Override
    public final EventType getType()
    {
        return EventType.ADDITION;
    }

    @Override
    public final boolean fillJson(JSONObject jsonObject) throws JSONException
    {
        JsonUtil.jsonPut(jsonObject, "qq", AppInfo.getQQ());

        // Entries become top-level keys written after the common fields, so a key such as "ts"
        // replaces the common value; a non-String key throws ClassCastException.
        if(extras != null && extras.size() > 0) {
            for(Iterator iter = extras.entrySet().iterator(); iter.hasNext();) {
                Entry entry = (Entry) iter.next();
                jsonObject.put((String) entry.getKey(), entry.getValue());
            }
        }
        return true;
    }
}
