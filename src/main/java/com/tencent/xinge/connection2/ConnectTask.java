package com.tencent.xinge.connection2;

/**
 * Runs doConnect on the selector thread; it does nothing if a channel already exists.
 */
final class ConnectTask
  implements Runnable
{
  final TcpConnection connection;

  ConnectTask(TcpConnection connection)
  {
    this.connection = connection;
  }

  @Override
  public final void run()
  {
    this.connection.doConnect();
  }
}
