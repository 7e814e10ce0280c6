/*
 * Runs HttpURLConnection.connect() on a separate thread and waits at most the given number of
 * milliseconds, returning true only if connect finished without an exception within that time.
 * Exceptions on either thread are logged with their full stack trace and end as false.
 */
package oicq.wlogin_sdk.request;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;

import oicq.wlogin_sdk.util.BufferCodec;

public final class ConnectTask implements Runnable {

	private HttpURLConnection connection;

	private boolean conn = false;

	private ConnectTask(final HttpURLConnection connection) {
		this.connection = connection;
	}

	private synchronized boolean isConnected() {
		return conn;
	}

	public static boolean connectWithTimeout(final HttpURLConnection connection, long timeout) {
		try {
			ConnectTask connectTask = new ConnectTask(connection);
			Thread thread = new Thread(connectTask);
			thread.start();
			// Thread.join(0) waits until the thread ends, so a timeout of zero means no limit;
			// after a timeout the connect thread keeps running on its own.
			thread.join(timeout);

			return connectTask.isConnected();
		} catch (Exception ex) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw, true);
      ex.printStackTrace(pw);
      pw.flush();
      sw.flush();

      BufferCodec.logError("exception", sw.toString());
      return false;
		}
	}

	@Override
	public final void run() {
		try {
			connection.connect();
			// Reached only when connect returns normally, so a failed connect leaves this false.
			conn = true;
		} catch (Exception ex) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw, true);
      ex.printStackTrace(pw);
      pw.flush();
      sw.flush();

      BufferCodec.logError("exception", sw.toString());
		}
	}

}
