/*
 * Records a caught Throwable as an error stat event. It converts the full stack trace to text
 * once, at construction, and emits that text with the caller's error code.
 */
package com.tencent.stat.event;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caught exception.
 */
public final class ErrorEvent extends StatEvent
{
    private String stackTrace;
    private int errorCode;

    public ErrorEvent(Context context, int sequence, int errorCode, Throwable throwable)
    {
        super(context, sequence);

        // Rendering the trace here fixes its text at creation time. A null throwable throws
        // NullPointerException before the error fields are set.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        stackTrace = stringWriter.toString();
        this.errorCode = errorCode;

        // The text is already captured, so closing the writer afterwards loses nothing.
        printWriter.close();
    }

    /**
     * @see com.tencent.stat.event.StatEvent#getType()
     */
    @Override
    public final EventType getType()
    {
        return EventType.ERROR;
    }

    /**
     * @see com.tencent.stat.event.StatEvent#fillJson(JSONObject)
     */
    @Override
    public final boolean fillJson(JSONObject jsonObject) throws JSONException
    {
        jsonObject.put("er", stackTrace);
        jsonObject.put("ea", errorCode);
        return true;
    }
}
