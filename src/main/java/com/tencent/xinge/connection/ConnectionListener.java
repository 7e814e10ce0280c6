/*
 * Callbacks a PushConnection uses when it can write, has connected, or has disconnected.
 */
package com.tencent.xinge.connection;

public interface ConnectionListener {
    
    public void onWrite(PushConnection PushConnection);

    public void onConnected(PushConnection PushConnection);

    public void onDisconnected();
}
