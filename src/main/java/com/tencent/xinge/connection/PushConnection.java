/*
 * Base class for push transports. Subclasses report whether they are connected, open a connection,
 * write a batch of buffers, and ask to be given a later chance to write. All subclasses share one
 * handler, created on first use and bound to a background looper thread.
 */
package com.tencent.xinge.connection;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;

public abstract class PushConnection {
    
    protected static Handler handler;

    protected static boolean isHandlerThread() {
        // Compares thread ids, so this is true only on the shared handler's looper thread. It
        // creates that handler first if none exists yet.
        return Thread.currentThread().getId() == getHandler().getLooper().getThread().getId();
    }

    /**
     * Synchronized so that concurrent first calls start only one HandlerThread.
     */
    protected static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("PushConnection");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }
    
    protected Context context;

    public abstract boolean isConnected();

    public abstract void connect();

    public void close() {
    }

    public abstract void write(ByteBuffer[] msg);

    public abstract void requestWrite();
}
