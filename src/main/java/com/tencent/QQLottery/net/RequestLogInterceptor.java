package com.tencent.QQLottery.net;

import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class RequestLogInterceptor
  implements HttpRequestInterceptor
{
  final RequestClient client;

  private RequestLogInterceptor(RequestClient paramRequestClient)
  {
    this.client = paramRequestClient;
  }

  /**
   * The byte parameter is ignored and only gives a second constructor signature.
   */
  RequestLogInterceptor(RequestClient paramRequestClient, byte unused)
  {
    this(paramRequestClient);
  }

  public final void process(HttpRequest paramHttpRequest, HttpContext paramHttpContext)
  {
    NetLogger localNetLogger = this.client.logger;
    // Logs only when a logger is set, its tag is loggable at its level, and the request carries a
    // URI.
    if ((localNetLogger != null) && (Log.isLoggable(localNetLogger.tag, localNetLogger.level)) && ((paramHttpRequest instanceof HttpUriRequest)))
    {
      // Auth details are only logged on non-secure builds with the "-auth" tag enabled
      Log.println(localNetLogger.level, localNetLogger.tag, RequestClient.describeRequest((HttpUriRequest)paramHttpRequest, ("0".equals(SystemProperties.a("ro.secure"))) && (Log.isLoggable(localNetLogger.tag + "-auth", localNetLogger.level))));
    }
  }
}
