/*
 * Runnable that closes the connection's channel when run from the loop's task queue.
 */
package com.tencent.xinge.connection2;

final class CloseTask
  implements Runnable
{
  final TcpConnection connection;

  CloseTask(TcpConnection connection)
  {
    this.connection = connection;
  }

  @Override
  public final void run()
  {
    this.connection.closeChannel();
  }
}
