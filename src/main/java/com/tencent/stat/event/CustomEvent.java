/*
 * Serializes a named custom event. The constructor records the event id and setArgs attaches
 * positional arguments; fillJson then writes the id, an optional duration, the argument array and
 * a property object after the common fields.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.xinge.event.EventParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CustomEvent extends StatEvent
{
    private EventParams data = new EventParams();
    private long duration = -1L;

    public CustomEvent(Context context, int sequence, String eventId)
    {
        super(context, sequence);
        this.data.eventId = eventId;
    }

    @Override
    public final EventType getType()
    {
        return EventType.CUSTOM;
    }

    /**
     * Stores the caller's array itself rather than a copy, so later changes to it appear in any
     * JSON built afterwards.
     */
    public final void setArgs(String[] args)
    {
        this.data.arguments = args;
    }

    @Override
    public final boolean fillJson(JSONObject jsonObject)
            throws JSONException
    {
        jsonObject.put("ei", this.data.eventId);

        // Duration starts at -1, so "du" appears only once a positive value has been set.
        if (this.duration > 0L) {
            jsonObject.put("du", this.duration);
        }
        if (this.data.arguments != null) {
            JSONArray argsArray = new JSONArray();
            for (String arg : this.data.arguments) {
                argsArray.put(arg);
            }
            jsonObject.put("ar", argsArray);
        }
        if (this.data.properties != null) {
            jsonObject.put("kv", new JSONObject(this.data.properties));
        }
        return true;
    }
}
