/*
 * Base for all stat events. The constructor stamps each event with the app key, a timestamp in
 * seconds, a caller-supplied sequence and the StatMeta from the StatService instance. toJsonString
 * writes these common fields and then hands off to the subclass's fillJson for type-specific keys.
 */
package com.tencent.stat.event;

import android.content.Context;
import android.util.Log;

import com.tencent.stat.AppInfo;
import com.tencent.stat.StatService;
import com.tencent.stat.common.JsonUtil;
import com.tencent.stat.common.StatMeta;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>store json info</p>
 */
public abstract class StatEvent
{
    protected StatMeta statService = null;

    /**
     * application or activity context 
     */
    protected Context context;

    private long timestamp;
    private String accountKey;
    private int sequence;

    /**
     * Abstract stat events.
     */
    StatEvent(Context context, int sequence)
    {
        this.context = context;
        accountKey = AppInfo.getAppKey(context);
        // Seconds, not milliseconds: integer division turns 12345678 ms into 12345.
        timestamp = (System.currentTimeMillis() / 1000L);
        this.sequence = sequence;
        statService = StatService.getInstance(context).getStatMeta(context);
    }

    private boolean fillCommonFields(JSONObject jsonObject)
    {
        try {
            JsonUtil.jsonPut(jsonObject, "ky", accountKey);
            jsonObject.put("et", getType().getCode());
            jsonObject.put("ui", statService.getUid());
            JsonUtil.jsonPut(jsonObject, "mc", statService.getMac());
            jsonObject.put("si", sequence);
            jsonObject.put("ts", timestamp);
            // Subclass fields are added after the common ones, so a subclass key with the same
            // name replaces the common value.
            return fillJson(jsonObject);
        } catch (JSONException e) {
            Log.e("Event", "Failed to encode", e);
        }
        return false;
    }

    public abstract EventType getType();

    public abstract boolean fillJson(JSONObject jsonObject) throws JSONException;

    public final long getTimestamp()
    {
        return timestamp;
    }

    public final Context getContext()
    {
        return context;
    }

    public final String toJsonString()
    {
        JSONObject jsonObject = new JSONObject();
        // The success flag is ignored. After a logged JSONException, the returned string holds
        // whatever fields were written before the failure.
        fillCommonFields(jsonObject);
        return jsonObject.toString();
    }
}
