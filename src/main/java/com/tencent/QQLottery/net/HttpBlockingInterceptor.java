/*
 * Stops outgoing HTTP requests: before a request is sent, it throws a RuntimeException when
 * HttpClientHolder.forbidden holds TRUE, and a null or FALSE value lets the request through.
 */
package com.tencent.QQLottery.net;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class HttpBlockingInterceptor
  implements HttpRequestInterceptor
{
  public final void process(HttpRequest request, HttpContext context)
  {
    if ((HttpClientHolder.forbidden.get() != null) && (((Boolean)HttpClientHolder.forbidden.get()).booleanValue()))
      throw new RuntimeException("This thread forbids HTTP requests");
  }
}
