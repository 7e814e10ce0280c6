/*
 * Keeps one non-blocking TCP connection to the push server, driven by a selector loop in run() on
 * the handler thread the constructor posts it to. Other threads do not touch the channel: connect,
 * close, write and requestWrite queue small tasks in pendingTasks and wake the selector, and the
 * loop runs them after handling ready keys. Incoming bytes gather in receiveBuffer, are split into
 * messages and go to the dispatcher, while connect, disconnect and write events go to the
 * listener. Each close turns the select timeout into a doubling reconnect delay.
 */
package com.tencent.xinge.connection2;

import android.os.Build;

import com.tencent.xinge.common.Logger;
import com.tencent.xinge.buffer.ElasticByteBuffer;
import com.tencent.xinge.common.network.TimeoutPolicy;
import com.tencent.xinge.connection.ConnectionListener;
import com.tencent.xinge.connection.PushConnection;
import com.tencent.xinge.connection.PushConnectionManager;
import com.tencent.xinge.dispatch2.PushDispatcher;
import com.tencent.xinge.message.Message2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class TcpConnection extends PushConnection implements Runnable
{
  private static TcpConnection instance = null;
  private SocketChannel socketChannel;
  /**
   * Key of the current channel; null means no channel is open, which isConnected, close and the
   * reconnect check in run all rely on.
   */
  private SelectionKey selectionKey;
  /**
   * Backoff in milliseconds used as the next select timeout after a close; starts at 900000,
   * doubles per close and is reset on a successful connect.
   */
  private long reconnectDelay = 900000L;
  private long selectTimeout;
  private TimeoutPolicy timeoutPolicy;
  /**
   * Tasks queued by other threads, guarded by locking the list itself and drained only by
   * processTasks.
   */
  private List pendingTasks;
  ConnectionListener listener;
  /**
   * Each read lands here, at most 65535 bytes, and is copied out to receiveBuffer at once.
   */
  private ByteBuffer readBuffer;
  /**
   * Keeps unparsed bytes between reads, so a message split across reads is parsed once complete.
   */
  private ElasticByteBuffer receiveBuffer;
  private Selector selector;

  private TcpConnection(PushConnectionManager manager)
    throws IOException
  {
    this.pendingTasks = new LinkedList();
    this.readBuffer = ByteBuffer.allocateDirect(65535);
    this.receiveBuffer = new ElasticByteBuffer(65535);
    // On API level 8 and below the IPv4 stack is preferred, set before any selector or socket is
    // opened.
    if (Build.VERSION.SDK_INT <= 8)
    {
      System.setProperty("java.net.preferIPv4Stack", "true");
      System.setProperty("java.net.preferIPv6Addresses", "false");
    }
    this.selector = Selector.open();
    this.listener = manager;
    this.context = manager.getContext();
    this.timeoutPolicy = new TimeoutPolicy(this.context);
    this.selectTimeout = this.timeoutPolicy.getSelectTimeout();
    if (Logger.isDebugEnabled())
      Logger.info("selectTimeout:" + this.selectTimeout);
    // Starts run() on the handler's thread; the selector must already exist here because run uses
    // it at once.
    getHandler().post(this);
  }

  public static synchronized TcpConnection getInstance(PushConnectionManager manager)
  {
    // Later calls return the existing instance and ignore their manager; if construction throws,
    // null is returned and the next call tries again.
    if (instance == null)
      try
      {
        instance = new TcpConnection(manager);
      }
      catch (IOException e)
      {
        Logger.warn(e);
      }
    return instance;
  }

  private void enqueueTask(Runnable task)
  {
    synchronized (this.pendingTasks)
    {
      this.pendingTasks.add(task);
    }
    // Wakes a blocked select so the task runs soon; the early return also keeps that pass from
    // counting as a full timeout.
    this.selector.wakeup();
  }

  /**
   * Appends what the channel has to receiveBuffer and dispatches each complete message; a negative
   * count means end of stream, so the channel is torn down.
   */
  private void onRead(SelectionKey key) throws IOException
  {
    if (Logger.isDebugEnabled())
      Logger.verbose("######onRead invoked.");
    SocketChannel channel = (SocketChannel)key.channel();
    int bytesRead = channel.read(this.readBuffer);
    if (Logger.isDebugEnabled())
      Logger.debug("read bytes == " + bytesRead);
    if (bytesRead >= 0)
    {
      this.readBuffer.flip();
      // limit equals the bytes just read; capacity is grown first so the copy into the backing
      // array at the write position fits.
      int limit = this.readBuffer.limit();
      this.receiveBuffer.ensureCapacity(limit);
      this.readBuffer.get(this.receiveBuffer.getData(), this.receiveBuffer.getWritePos(), limit);
      this.receiveBuffer.advanceWritePos(limit);
      this.readBuffer.clear();
      PushDispatcher dispatcher;
      while (this.receiveBuffer.hasReadable())
      {
        ElasticByteBuffer buffer = this.receiveBuffer;
        int pos = buffer.getReadPos();
        // A null result means the remaining bytes are not yet a whole message, so the read
        // position goes back to where this attempt began.
        Message2 message = Message2.parse(buffer);
        if (message == null)
          buffer.setReadPos(pos);
        else
        {
          if (Logger.isDebugEnabled())
            Logger.verbose("Dispatch external msg:" + message.getClass().getName());
          // If the dispatcher is not running, the parsed message is consumed and dropped.
          if (PushDispatcher.isRunning())
          {
            dispatcher = PushDispatcher.getInstance();
            dispatcher.dispatchExternal(message);
          }
        }
        // an incomplete message stays in the buffer until more data arrives
        if (message == null)
          break;
      }
      // Leftover bytes move to the front, or the buffer is emptied; e.g. 100 bytes holding a
      // 60-byte message and 40 bytes of the next dispatch one and keep 40.
      if (this.receiveBuffer.hasReadable())
        this.receiveBuffer.compact();
      else
        this.receiveBuffer.reset();
    }
    else
    {
      // closeChannel only tears down when selectionKey is set, so this key is stored first.
      this.selectionKey = key;
      closeChannel();
    }
  }

  /**
   * One gathering write on the current key's channel; needs selectionKey to be set, and an
   * IOException closes the channel.
   */
  final void writeBuffers(ByteBuffer[] buffers)
  {
    SocketChannel channel = (SocketChannel)this.selectionKey.channel();
    try
    {
      channel.write(buffers);
      return;
    }
    catch (IOException ex)
    {
      Logger.warn(ex);
      closeChannel();
    }
  }

  /**
   * Teardown and the onDisconnected call happen only if a key exists; the reconnect timing below
   * runs on every call.
   */
  final void closeChannel()
  {
    try
    {
      if (Logger.isDebugEnabled())
        Logger.verbose("doClose");
      if (this.selectionKey != null)
      {
        this.selectionKey.cancel();
        this.socketChannel.close();
        this.socketChannel = null;
        this.readBuffer.clear();
        this.selectionKey = null;
        if (this.listener != null)
          this.listener.onDisconnected();
      }
    }
    catch (Exception ex)
    {
      Logger.warn(ex);
    }
    // The wait takes the current delay, which then doubles: 900000, 1800000, and so on up to
    // 1843200000 ms, whose doubling passes Integer.MAX_VALUE and wraps to 900000.
    if (TimeoutPolicy.canReconnect(this.context))
    {
      this.selectTimeout = this.reconnectDelay;
      this.reconnectDelay *= 2L;
      if (this.reconnectDelay >= 2147483647L)
        this.reconnectDelay = 900000L;
    }
    else
    {
      // Without reconnect permission select waits about 24.8 days unless woken.
      this.selectTimeout = 2147483647L;
    }
  }

  /**
   * Takes one task at a time under the lock and runs it outside it, so a task may enqueue more; a
   * failing task is logged and the rest still run.
   */
  private void processTasks()
  {
    while (true)
    {
      Runnable runnable;
      synchronized (this.pendingTasks)
      {
        if (this.pendingTasks.isEmpty())
          return;
        runnable = (Runnable)this.pendingTasks.remove(0);
      }
      try
      {
        if (Logger.isDebugEnabled())
          Logger.info("processTasks()...");
        runnable.run();
      }
      catch (Throwable ex)
      {
        Logger.warn(ex);
      }
    }
  }

  /**
   * Opens a non-blocking channel with keep-alive and TCP_NODELAY, registers it and starts the
   * connect, which run finishes; does nothing while a channel exists.
   */
  final void doConnect()
  {
    SocketChannel channel = null;
    if (Logger.isDebugEnabled())
      Logger.debug("TCPPush Connection on doConnect()...");
    try
    {
      if (this.socketChannel == null)
      {
        this.socketChannel = SocketChannel.open();
        Logger.verbose("new socketChannel:" + this.socketChannel);
        this.socketChannel.configureBlocking(false);
        this.socketChannel.socket().setKeepAlive(true);
        this.socketChannel.socket().setTcpNoDelay(true);
        channel = this.socketChannel;
        // 8 is OP_CONNECT; the key is stored before connect so a later failure can be cleaned up
        // by closeChannel.
        SelectionKey key = channel.register(this.selector, 8);
        this.selectionKey = key;
        if (Logger.isDebugEnabled())
          Logger.verbose("connect to push.service.example:8080");
        InetSocketAddress address = new InetSocketAddress("push.service.example", 8080);
        this.socketChannel.connect(address);
      }
    }
    catch (IOException e)
    {
      Logger.error(e);
      closeChannel();
      // A failure before the key was set leaves closeChannel skipping the socket, so it is closed
      // and cleared here.
      if (this.socketChannel != null)
      {
        try
        {
          this.socketChannel.close();
        }
        catch (IOException ex)
        {
          Logger.warn(ex);
        }
        this.socketChannel = null;
      }
    }
  }

  @Override
  public final void write(ByteBuffer[] buffers)
  {
    // On the loop thread the write happens now; elsewhere it is queued as a WriteTask so only the
    // loop touches the channel.
    if (isHandlerThread())
    {
      writeBuffers(buffers);
    }
    else
    {
      WriteTask writeTask = new WriteTask(this, buffers);
      enqueueTask(writeTask);
    }
  }

  @Override
  public final boolean isConnected()
  {
    boolean connected = false;
    // A pending, unfinished connect reports false.
    if (this.selectionKey != null)
    {
      SocketChannel channel = (SocketChannel)this.selectionKey.channel();
      connected = channel.isConnected();
    }
    else
    {
        connected = false;
    }
    return connected;
  }

  @Override
  public final void connect()
  {
    ConnectTask connectTask = new ConnectTask(this);
    enqueueTask(connectTask);
  }

  @Override
  public final void close()
  {
    // Without a key nothing is queued; this check reads selectionKey on the caller's thread.
    if (this.selectionKey != null)
      enqueueTask(new CloseTask(this));
  }

  @Override
  public final void requestWrite()
  {
    if (Logger.isDebugEnabled())
      Logger.verbose("enableWriting");
    EnableWritingTask enableWritingTask = new EnableWritingTask(this);
    // Runs onWrite at once on the loop thread, otherwise queues it to run there.
    if (isHandlerThread())
    {
      enableWritingTask.run();
    }
    else
    {
      enqueueTask(enableWritingTask);
    }
  }

  /**
   * Never returns: each pass selects, reconnects after a full timeout with no channel, handles
   * ready keys, then drains pendingTasks.
   */
  @Override
  public final void run()
  {
    while (true)
    {
      try
      {
        long start = System.currentTimeMillis();
        int selected = this.selector.select(this.selectTimeout);
        long end = System.currentTimeMillis();
        if (Logger.isDebugEnabled())
          Logger.verbose("Wake up from selector:" + this.selectTimeout + " " + selected + " " + (end - start));
        // not connected and the wait timed out: try to connect again
        if ((this.selectionKey == null) && (end - start >= this.selectTimeout))
        {
          // With selectTimeout 900000, only a wait of at least 900000 ms gets here; an early
          // wakeup or ready key does not.
          doConnect();
        }
        if (selected > 0)
        {
          Set selectedKeys = this.selector.selectedKeys();
          Iterator iterator = selectedKeys.iterator();
          while (iterator.hasNext())
          {
            SelectionKey key = (SelectionKey)iterator.next();
            // Removed by hand, otherwise the same key would show up again after the next select.
            iterator.remove();
            if (key.isValid())
              try
              {
                if (key.isConnectable())
                {
                  if (Logger.isDebugEnabled())
                    Logger.debug("key.isConnectable()");
                  if (key != null)
                  {
                    SocketChannel channel = (SocketChannel)key.channel();
                    int ops = key.interestOps();
                    boolean ret = true;
                    if (Logger.isDebugEnabled())
                      Logger.debug("isConnectionPending");
                    try
                    {
                      // A failed connect closes the channel and skips the read and write checks
                      // for this cancelled key.
                      ret = channel.finishConnect();
                    }
                    catch (Exception e)
                    {
                      ret = false;
                      closeChannel();
                      continue;
                    }
                    if (ret == true)
                    {
                      // Success resets the backoff and switches interest from connect (8) to read
                      // (1) before notifying the listener.
                      this.reconnectDelay = 900000L;
                      this.selectionKey.interestOps(1);
                      if (this.listener != null)
                      {
                        if (Logger.isDebugEnabled())
                          Logger.debug("OnConnected invoked on socket:" + channel.hashCode() + " for " + ops);
                        this.listener.onConnected(this);
                      }
                    }
                  }
                }
                if (key.isReadable())
                {
                  if (Logger.isDebugEnabled())
                    Logger.debug("key.isReadable()");
                  onRead(key);
                }
                if (key.isWritable())
                {
                  if (Logger.isDebugEnabled())
                    Logger.debug("key.isWritable()");
                  if (this.listener != null)
                    this.listener.onWrite(this);
                }
              }
              catch (Throwable e)
              {
                // Any error while handling a key, such as a failed read, closes the channel so a
                // later timeout can reconnect.
                Logger.error(e);
                closeChannel();
              }
          }
        }
        processTasks();
      }
      catch (Throwable e)
      {
        // Keeps the loop alive whatever a pass throws.
        Logger.error(e);
      }
    }
  }
}
