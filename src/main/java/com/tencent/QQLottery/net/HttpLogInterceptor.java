/*
 * Logs each outgoing request through the owning HttpClientHolder's LogConfig. It logs only when a
 * config is set, its tag is loggable at its level and the request is an HttpUriRequest.
 */
package com.tencent.QQLottery.net;

import android.os.SystemProperties;
import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class HttpLogInterceptor implements HttpRequestInterceptor {
    final HttpClientHolder owner;

    HttpLogInterceptor(HttpClientHolder owner) {
        this.owner = owner;
    }

    public final void process(HttpRequest request, HttpContext context) {
        boolean logAuth;
        LogConfig config = this.owner.logConfig;
        if (config != null) {
            if (Log.isLoggable(config.tag, config.level) && (request instanceof HttpUriRequest)) {
                // The flag given to describeRequest is true only when ro.secure reads "0" and the
                // tag with "-auth" appended is also loggable at that level.
                if ("0".equals(SystemProperties.get("ro.secure")) && Log.isLoggable(new StringBuilder(String.valueOf(config.tag)).append("-auth").toString(), config.level)) {
                    logAuth = true;
                } else {
                    logAuth = false;
                }
                Log.println(config.level, config.tag, HttpClientHolder.describeRequest((HttpUriRequest) request, logAuth));
            }
        }
    }
}
