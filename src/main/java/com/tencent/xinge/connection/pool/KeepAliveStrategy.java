/*
 * Keep-alive policy for Apache HttpClient connections. It uses whatever duration the default
 * strategy derives from the response's Keep-Alive header, and substitutes a 20-second limit when
 * the default strategy returns -1.
 */
package com.tencent.xinge.connection.pool;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

/**
 * 控制keep alive
 * 
 * 
 */
final class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {

	final ConnectionManager connectionManager;

	KeepAliveStrategy(final ConnectionManager connectionManager) {
		this.connectionManager = connectionManager;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getKeepAliveDuration(final HttpResponse response, final HttpContext context) {
		final long keepAliveDuration;

		keepAliveDuration = super.getKeepAliveDuration(response, context);
		// -1 is the default strategy's result when the response gives no timeout, which would keep
		// idle connections open indefinitely; 20000 ms bounds that.
		if (keepAliveDuration == -1) {
			// 默认20秒
			return 20000L;
		} else {
			return keepAliveDuration;
		}

	}

}
