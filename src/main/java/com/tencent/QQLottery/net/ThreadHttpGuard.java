/*
 * Stops a request before it is sent by throwing a RuntimeException when HttpClientHolder.forbidden
 * yields Boolean true; null or false lets it through.
 */
package com.tencent.QQLottery.net;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class ThreadHttpGuard implements HttpRequestInterceptor {
    public final void process(HttpRequest request, HttpContext context) {
        if (HttpClientHolder.forbidden.get() != null && ((Boolean) HttpClientHolder.forbidden.get()).booleanValue()) {
            throw new RuntimeException("This thread forbids HTTP requests");
        }
    }
}
