/*
 * Runnable that calls the listener's onWrite with the connection, and does nothing when no
 * listener is set.
 */
package com.tencent.xinge.connection2;

final class EnableWritingTask
  implements Runnable
{
  final TcpConnection connection;

  EnableWritingTask(TcpConnection connection)
  {
    this.connection = connection;
  }

  @Override
  public final void run()
  {
    if (this.connection.listener != null)
      this.connection.listener.onWrite(this.connection);
  }
}
