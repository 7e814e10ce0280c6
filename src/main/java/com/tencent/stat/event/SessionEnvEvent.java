/*
 * Captures a session's environment. An EnvCollector is created from the context at construction,
 * and fillJson writes the user type, an optional config object and whatever the collector encodes
 * into the common JSON.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.common.EnvCollector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event describing the session environment.
 */
public final class SessionEnvEvent extends StatEvent
{
    private JSONObject config = null;
    private EnvCollector env = null;

    public SessionEnvEvent(Context context, int sequence, JSONObject config)
    {
        super(context, sequence);
        env = new EnvCollector(context);
        this.config = config;
    }

    /**
     * @see com.tencent.stat.event.StatEvent#getType()
     */
    @Override
    public final EventType getType()
    {
        return EventType.SESSION_ENV;
    }

    /**
     * @see com.tencent.stat.event.StatEvent#fillJson(JSONObject)
     */
    @Override
    public final boolean fillJson(JSONObject jsonObject) throws JSONException
    {
        jsonObject.put("ut", statService.getUserType());
        if (config != null) {
            jsonObject.put("cfg", config);
        }
        // The collector writes its fields into the same object last, after "ut" and "cfg".
        env.encode(jsonObject);
        return true;
    }
}
