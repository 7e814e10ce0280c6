/*
 * Runs the push service as a process-wide singleton. start claims a named local socket so only one
 * process can run it, then creates a handler thread whose first task builds the connection
 * manager. External server messages and internal commands are queued on that thread as task
 * objects, so their handling is serialised. registerApp tracks registered packages and announces
 * this service to each new one before sending a registration to the server. stop quits the thread,
 * closes the connection and releases the socket.
 */
package com.tencent.xinge.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.tencent.xinge.common.JsonUtil;
import com.tencent.xinge.common.Logger;
import com.tencent.xinge.connection.PushConnectionManager;
import com.tencent.xinge.core.message.external.Message;
import com.tencent.xinge.message.RegisterMessage;
import com.tencent.xinge.internal.message.AppInfoMessage;
import com.tencent.xinge.internal.message.InternalMessage;
import com.tencent.xinge.internal.message.LinkMessage;

import java.io.IOException;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class PushDispatcher {

	private static PushDispatcher instance = null;

	Context mContext;

	PushConnectionManager pushCore = null;
	private android.net.LocalServerSocket mServerSocket;

	private Handler mAsyncTaskHandler = null;

	/**
	 * Holds the message ids of delivered pushes, which ExternalMsgTask uses to ack duplicates;
	 * weak keys let entries disappear once they are unreferenced.
	 */
	WeakHashMap mExpiredMsgs = new WeakHashMap(); 

	private ConcurrentHashMap<String, AppInfoMessage> mRegisteredApps = new ConcurrentHashMap<String, AppInfoMessage>();
	private ConcurrentHashMap<String, String> mPendingRegisterApps = new ConcurrentHashMap<String, String>();

	private PushDispatcher() {
	}

	public static PushDispatcher getInstance() {
		return instance;
	}

	synchronized void registerApp(AppInfoMessage app) {
		String packageStr = app.packageName;
		if (Logger.isDebugEnabled()) {
			Logger.info("Register app:" + app.packageName + " with appkey:"
					+ app.deviceId + " at process:" + Process.myPid());
		}

		// An equal AppInfoMessage for the same package returns early; a differing one replaces the
		// entry and is registered again.
		if (mRegisteredApps.containsKey(app.packageName)) {
			final AppInfoMessage oldApp = mRegisteredApps.get(app.packageName);
			if (oldApp.equals(app)) {
				if (Logger.isDebugEnabled()) {
					Logger.info("Register app:" + app.packageName + " duplicated");
				}
				return;
			}
		}
		mRegisteredApps.put(app.packageName, app);

		Context context = mContext;
		String target = packageStr;
		if (!JsonUtil.isContextInvalid(context, "PushHelper.sendBackgroundServiceLocation()...")) {
			String action = mContext.getPackageName();
			// The broadcast is limited to the registering package and carries this service's
			// package name.
			Intent intent = new LinkMessage(action).toIntent();
			intent.setPackage(target);
			context.sendBroadcast(intent, null);
		}
		
		RegisterMessage reg = new RegisterMessage(app.deviceId, app.packageName,
				app.appVersion, app.channel);
		//注册当前SDK 到信鸽push系统上面去
		pushCore.writeMsg(reg);
	}

	public static synchronized boolean start(Context context) {

		if (instance == null) {

			PushDispatcher s = new PushDispatcher();
			
			//新建一个LocalServerSocket，防止重复运行信鸽，通过判断能不能绑定到这个socket。
			boolean needInit = true;
			// bindLocalSocket returns true when the socket name is already taken; start then
			// returns false and instance stays null.
			if (s.bindLocalSocket()) {
				needInit = false;
			}
			
			if (needInit) {
				s.mContext = context.getApplicationContext();
				HandlerThread thread = new HandlerThread(
						"PushBackgroundService");
				thread.start();

				Handler handler = new Handler(thread.getLooper());
				s.mAsyncTaskHandler = handler;
				handler.post(new InitTask(s));
			}

			if (!needInit) {
				return false;
			}
			// instance is set only after the handler exists and the init task is queued, so
			// getInstance callers never see a dispatcher without a handler.
			instance = s;
		}
		return true;
	}

	public static boolean isRunning() {
		if (instance == null) {
			return false;
		} else {
			return true;
		}
	}

	public static synchronized void stop() {
		if (instance != null) {
			PushDispatcher s = instance;
			if (s.mAsyncTaskHandler != null) {
				// Quitting the looper drops queued tasks that have not yet run.
				s.mAsyncTaskHandler.getLooper().quit();
			}
			if (s.pushCore != null) {
				s.pushCore.close();
			}
			if (s.mServerSocket != null) {
				try {
					s.mServerSocket.close();
				} catch (IOException e) {
					// ignore
				}
				s.mServerSocket = null;
			}

			instance = null;
		}
	}

	public static void release() {
	}

	private boolean bindLocalSocket() {
		boolean success = false;
		if (mServerSocket == null) {
			try {
				// 在创建远程服务的时候，我们需要确定只有一个进程来运行这个service。这里创建一个
				// local socket 来完成这个功能
				mServerSocket = new LocalServerSocket(
						"com.tencent.xinge.xpush.local.service");
			} catch (Exception e) {
				Logger.info(e);
				success = true;
			}
		}
		return success;
	}

	public final void dispatchExternal(Message msg) {
		if (Logger.isDebugEnabled()) {
			Logger.info("Handle external msg:" + msg.getClass().getName());
		}
		// Callers must use an instance from a successful start, since mAsyncTaskHandler is null
		// otherwise.
		mAsyncTaskHandler.post(new ExternalMsgTask(this, msg));
	}

	public final void dispatchInternal(InternalMessage msg) {
		mAsyncTaskHandler.post(new InternalMsgTask(this, msg));
	}
}
