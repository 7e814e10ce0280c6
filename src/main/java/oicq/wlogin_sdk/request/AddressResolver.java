/*
 * Resolves a host name and port into an InetSocketAddress on a separate thread, so the caller
 * waits no longer than a given timeout. resolve starts the worker, joins it for up to timeout
 * milliseconds, then reads whatever address the worker has stored. If the worker has not finished,
 * or its construction threw, the result is null. Both threads go through the synchronized
 * accessors, which makes the worker's write visible to the caller.
 */
package oicq.wlogin_sdk.request;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;

import oicq.wlogin_sdk.util.BufferCodec;

public final class AddressResolver implements Runnable {
    private String host;
    private int port;
    private InetSocketAddress address;

    private AddressResolver(String host, int port) {
        this.host = host;
        this.port = port;
    }

    private synchronized InetSocketAddress getAddress() {
        return address;
    }

    private synchronized void setAddress(InetSocketAddress address) {
        this.address = address;
    }

    public static InetSocketAddress resolve(String host, int port, long timeout) {
        InetSocketAddress address = null;
        try {
            AddressResolver ar = new AddressResolver(host, port);
            Thread t = new Thread(ar);
            t.start();
            // A timeout of 0 makes join wait until the worker ends. A negative timeout makes join
            // throw, and the catch turns that into a null result.
            t.join(timeout);
            address = ar.getAddress();
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
            BufferCodec.log("exception", sw.toString());
            address = null;
        }
        return address;
    }

    @Override
    public final void run() {
        try {
            setAddress(new InetSocketAddress(host, port));
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            e.printStackTrace(pw);
            pw.flush();
            sw.flush();
            BufferCodec.log("exception", sw.toString());
        }
    }
}
