/*
 * Describes a page view. The constructor resolves the current page id from the context and keeps
 * the referrer and an optional duration; fillJson writes them as "pi", "rf" and "du" after the
 * common fields.
 */
package com.tencent.stat.event;

import android.content.Context;

import com.tencent.stat.common.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event for page view.
 */
public final class PageViewEvent extends StatEvent
{
    /**
     * Page identifier
     */
    private String pageId;
    /**
     * Referer page.
     */
    private String referrer;
    /**
     * Page view duration
     */
    private Long duration = null;

    public PageViewEvent(Context context, String referrer, int sequence, Long duration)
    {
        super(context, sequence);
        this.referrer = referrer;
        // The page id is looked up once here, so it reflects the context when the event is
        // created, not when it is serialized.
        pageId = JsonUtil.getPageId(context);
        this.duration = duration;
    }

    /**
     * @see com.tencent.stat.event.StatEvent#getType()
     */
    @Override
    public final EventType getType()
    {
        return EventType.PAGE_VIEW;
    }

    /**
     * @see com.tencent.stat.event.StatEvent#fillJson(JSONObject)
     */
    @Override
    public final boolean fillJson(JSONObject jsonObject) throws JSONException
    {
        jsonObject.put("pi", pageId);
        JsonUtil.jsonPut(jsonObject, "rf", referrer);
        // A null duration leaves "du" out entirely instead of writing zero.
        if (duration != null) {
        	jsonObject.put("du", duration);
        }
        return true;
    }

    /**
     * Get page identifier
     * 
     * @return String
     */
    public final String getPageId() {
    	return pageId;
    }
}
