/*
 * Logs each outgoing request through the Android log, using the tag and level from its client's
 * logConfig. Nothing is written unless logConfig is set, that tag is loggable at that level, and
 * the request is an HttpUriRequest. The logged text comes from HttpClientHolder.describeRequest.
 */
package com.tencent.QQLottery.net;

import android.os.SystemProperties;
import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class RequestLogInterceptor
  implements HttpRequestInterceptor
{
  /**
   * logConfig is read from this client on every request, so a change to it takes effect from the
   * next request.
   */
  final HttpClientHolder client;

  private RequestLogInterceptor(HttpClientHolder paramRequestClient)
  {
    this.client = paramRequestClient;
  }

  /**
   * Package-visible constructor that ignores the byte argument and keeps only the client.
   */
  RequestLogInterceptor(HttpClientHolder paramRequestClient, byte unused)
  {
    this(paramRequestClient);
  }

  public final void process(HttpRequest paramHttpRequest, HttpContext paramHttpContext)
  {
    LogConfig localNetLogger = this.client.logConfig;
    if ((localNetLogger != null) && (Log.isLoggable(localNetLogger.tag, localNetLogger.level)) && ((paramHttpRequest instanceof HttpUriRequest)))
    {
      // Auth details are only logged on non-secure builds with the "-auth" tag enabled
      Log.println(localNetLogger.level, localNetLogger.tag, HttpClientHolder.describeRequest((HttpUriRequest)paramHttpRequest, ("0".equals(SystemProperties.get("ro.secure"))) && (Log.isLoggable(localNetLogger.tag + "-auth", localNetLogger.level))));
    }
  }
}
