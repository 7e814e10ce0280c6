package com.tencent.QQLottery.net;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpProcessor;

/**
 * One client per request: create() builds it and release() closes its connections. Every request
 * passes ThreadHttpGuard and then HttpLogInterceptor before it is sent.
 */
public final class HttpClientHolder extends DefaultHttpClient {
	/**
	 * Boolean per thread; true makes every request of that thread throw.
	 */
	static final ThreadLocal forbidden = new ThreadLocal();

	/**
	 * Null by default, which keeps HttpLogInterceptor silent.
	 */
	LogConfig logConfig;

	private HttpClientHolder() {
	}

	public static HttpClientHolder create() {
		return new HttpClientHolder();
	}

	@Override
	protected final BasicHttpProcessor createHttpProcessor() {
		BasicHttpProcessor processor = super.createHttpProcessor();
		processor.addRequestInterceptor(new ThreadHttpGuard());
		processor.addRequestInterceptor(new HttpLogInterceptor(this));
		return processor;
	}

	public final void release() {
		getConnectionManager().shutdown();
	}

	/**
	 * The request as a curl command line. The session and credential headers are left out unless
	 * logAuth is true.
	 */
	static String describeRequest(HttpUriRequest request, boolean logAuth) {
		StringBuilder builder = new StringBuilder("curl -X ").append(request.getMethod());
		Header[] headers = request.getAllHeaders();
		for (int i = 0; i < headers.length; i++) {
			String name = headers[i].getName();
			if (!logAuth && (name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
					|| name.equalsIgnoreCase("sessionkey"))) {
				continue;
			}
			builder.append(" --header \"").append(name).append(": ").append(headers[i].getValue()).append("\"");
		}
		return builder.append(" \"").append(request.getURI()).append("\"").toString();
	}
}
