/*
 * Holds buffers and passes them to writeBuffers when run, so writes requested from other threads
 * happen on the loop's thread.
 */
package com.tencent.xinge.connection2;

import java.nio.ByteBuffer;

final class WriteTask
  implements Runnable
{
  final TcpConnection connection;
  private final ByteBuffer[] buffers;

  WriteTask(TcpConnection connection, ByteBuffer[] buffers)
  {
    this.connection = connection;
    this.buffers = buffers;
  }

  @Override
  public final void run()
  {
    this.connection.writeBuffers(this.buffers);
  }
}
