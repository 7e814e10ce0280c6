/*
 * Drives a single push connection through a login handshake and feeds it queued messages. reinit
 * picks a TCP connection on non-WAP networks and connects. onConnected then puts a client-info or
 * device-info message at the head of sendQueue, and onWrite drains the queue in bundles.
 * onDeviceRegistered and onDeviceLogin move state to WORKING on status 0, which starts a repeating
 * alarm that pings XPushService. heartbeat either sends a heartbeat or resets the connection after
 * too long without onRecv. Every access to sendQueue is synchronized on the queue itself.
 */
package com.tencent.xinge.connection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tencent.xinge.XPushService;
import com.tencent.xinge.common.JsonUtil;
import com.tencent.xinge.common.Logger;
import com.tencent.xinge.common.LoginDispatcher;
import com.tencent.xinge.common.ServiceHelper;
import com.tencent.xinge.common.net.NetworkInfo;
import com.tencent.xinge.connection2.TcpConnection;
import com.tencent.xinge.push.protocol.internal.DeviceTokenMessage;
import com.tencent.xinge.internal.message.NotificationMessage;
import com.tencent.xinge.internal.message.PingMessage;
import com.tencent.xinge.message.AckMessage;
import com.tencent.xinge.message.ClientInfoMessage;
import com.tencent.xinge.message.HeartbeatMessage;
import com.tencent.xinge.message.Message2;
import com.tencent.xinge.message.PushMessage;
import com.tencent.xinge.message.StatusMessage;
import com.tencent.xinge.dispatch2.DeviceToken;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushConnectionManager implements ConnectionListener {

	private PushConnection connection;
	private Context context;
	private DeviceToken deviceToken;
	private NetworkInfo network;

	public final void close() {
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}

	public final Context getContext() {
		return context;
	}

	public final void showNotification(PushMessage pushMessage) {
		int notificationId;
		try {
			// The payload's mtype field becomes the notification's message type. A payload that is
			// not JSON or lacks mtype is logged and dropped.
			notificationId = new JSONObject(pushMessage.message).getInt("mtype");
		} catch (JSONException e) {
			Logger.error(e);
			return;
		}
		Context tmpContext = context;
		if (!JsonUtil.shouldSkip(tmpContext, "PushHelper.showNotification()...")) {
			NotificationMessage msg = new NotificationMessage();
			msg.message = pushMessage.message;
			msg.extra = pushMessage.key;
			msg.messageType = notificationId;
			try {
				JSONObject jsonObject = new JSONObject(msg.message);
				Intent intent = msg.toIntent();
				// The broadcast is restricted to the package named by the payload's apn field. If
				// that key is missing, the catch below drops the notification without logging.
				intent.setPackage(jsonObject.getString("apn"));
				if (Logger.isEnabled()) {
					Logger.info("sendMessageToSdk intent:" + intent);
				}
				tmpContext.sendBroadcast(intent, null);
				return;
			} catch (JSONException e) {
				return;
			}
		}
	}

	/**
	 * Pending outbound Message2 objects, shared by writeMsg, onWrite and the handshake methods.
	 * Handshake messages use addFirst so they go out ahead of anything already waiting.
	 */
	protected LinkedList sendQueue;
	public static final int MAX_QUEUE_SIZE = 1024;
	public static final int MAX_SEND_BUNDLE_SIZE = 30;
	/**
	 * Holds one of the constants below. switchState acts only on the move into WORKING; every
	 * other value is just recorded.
	 */
	private int state;
	public static final int INIT = 0;
	public static final int READY = 1;
	public static final int SENT_TCP_INFO = 2;
	public static final int SENT_CLIENT_INFO = 3;
	public static final int SENT_DEVICE_INFO = 4;
	public static final int WORKING = 5;

	public final void writeMsg(Message2 message2) {
		if (Logger.isEnabled()) {
			Logger.verbose("PushConnectMangger writeMsg");
		}
		if (connection == null) {
			Logger.warn("not connection");
			return;
		}
		// On non-WAP networks messages go through the queue. On WAP the queue is bypassed and the
		// single buffer is written straight away.
		if (!network.isWap()) {
			synchronized (sendQueue) {
				// Once 1024 messages are waiting, new ones are discarded instead of growing
				// memory.
				if (sendQueue.size() >= MAX_QUEUE_SIZE) {
					if (Logger.isEnabled()) {
						Logger.warn("Discard msg since too many cached unsent msgs in memory.");
					}
				} else if (message2.getType() != 1000 || hasLiveConnection()) {
					// Type 1000 messages are queued only while the connection is live; other types
					// are kept even while it is down. requestWrite is called only when live, so
					// otherwise the messages wait for onConnected to trigger a write.
					sendQueue.add(message2);
					if (hasLiveConnection()) {
						connection.requestWrite();
					}
				}
			}
			return;
		}
		if (Logger.isEnabled()) {
			Logger.info("wap write:" + message2.toBuffer());
		}
		connection.write(new ByteBuffer[] { message2.toBuffer() });
	}

	private boolean hasLiveConnection() {
		return connection != null && connection.isConnected();
	}

	/**
	 * Set at construction so the first heartbeat check measures from the moment the manager was
	 * created.
	 */
	private long lastRecvTime = System.currentTimeMillis();

	public final void onRecv() {
		lastRecvTime = System.currentTimeMillis();
	}

	public final void heartbeat() {
		if (Logger.isEnabled()) {
			Logger.debug("Heartbeat trigger.");
		}
		long currentTimeMillis = System.currentTimeMillis();
		long intervalMillis = network.getHeartbeatInterval();
		// Timeout is three heartbeat intervals without onRecv. Example: with a 60000 ms interval,
		// a gap of 180000 ms or more resets the connection.
		if (currentTimeMillis - lastRecvTime >= 3 * intervalMillis) {
			if (Logger.isEnabled()) {
				Logger.warn("Heartbeat timeout since last recv heatbeat at:" + new Date(lastRecvTime).toString()
						+ ", timestamp:" + lastRecvTime);
			}
			// Reset so the reconnected session gets a fresh three-interval window.
			lastRecvTime = currentTimeMillis;
			if (Logger.isEnabled()) {
				Logger.verbose("resetConnection");
			}
			if (connection != null) {
				connection.close();
				connection = null;
				// The alarm is cancelled here and restarted only when switchState next enters
				// WORKING.
				cancelHeartbeat();
			}
			// Runs even when connection was already null, so a timeout always attempts a new
			// connection.
			reinit(context);
		} else {
			writeMsg(new HeartbeatMessage());
		}
	}

	public PushConnectionManager(Context context) {
		sendQueue = new LinkedList();
		state = INIT;
		this.context = context;
		if (deviceToken != null) {
			DeviceToken deviceTokenTmp = deviceToken;
		} else {
			// A new instance has no token yet, so it is resolved from the context and handed to
			// LoginDispatcher before the first connect.
			deviceToken = DeviceToken.resolve(this.context);
			LoginDispatcher.update(this.context, deviceToken);
		}
		// Runs last because it relies on sendQueue and context already being set.
		reinit(context);
	}

	public final void reinit(Context context) {
		if (Logger.isEnabled()) {
			Logger.info("reinit()...");
		}
		try {
			state = INIT;
			// Keeps the application context rather than the caller's context.
			this.context = context.getApplicationContext();
			this.network = new NetworkInfo(context);
			if(NetworkInfo.isAvailable(context)) {
				if (!this.network.isWap()) {
					connection = TcpConnection.getInstance(this);
				} else if (Logger.isEnabled()) {
					Logger.info("isWapNetwork");
				}
				if(connection != null) {
					// Closing before connect restarts the session on that object. On WAP,
					// connection is not reassigned here, so it may still be a previous instance.
					connection.close();
					connection.connect();
					// READY is set as soon as connect is requested; onConnected advances the state
					// from there.
					switchState(READY);
				}
			} else {
				if (connection != null) {
					// Without a network the connection is closed but the field keeps its
					// reference, unlike close() and heartbeat, which null it.
					connection.close();
				}
				if (Logger.isEnabled()) {
					Logger.warn("No available net.");
				}
			}
		} catch (Exception e) {
			// Any setup exception is logged and swallowed, leaving state at INIT.
			Logger.error(e);
		}
	}

	public final void onDeviceLogin(StatusMessage message) {
		if (message.status == 0) {
			// Only status 0 moves to WORKING and starts the heartbeat alarm; any other status is
			// just logged.
			switchState(WORKING);
		} else if (Logger.isEnabled()) {
			Logger.warn("onDeviceLogin error return:" + message.status);
		}
	}
	
	public final void onDeviceRegistered(AckMessage message) {
		if (Logger.isEnabled()) {
			Logger.verbose("onDeviceRegisted");
		}
		if (message.status == 0) {
			Logger.info("get DeviceToken:" + message.dataType);
			// The reply's dataType field carries the newly assigned token.
			deviceToken.setToken(message.dataType);
			if (!JsonUtil.shouldSkip(context, "PushHelper.broadcastDeviceToken()...")) {
				DeviceTokenMessage tokenMessage = new DeviceTokenMessage();
				tokenMessage.clientId = deviceToken.getClientId();
				tokenMessage.token = deviceToken.getToken();
				tokenMessage.clientKey = deviceToken.getClientKey();
				tokenMessage.clientVersion = deviceToken.getClientVersion();
				context.sendBroadcast(tokenMessage.toIntent(), null);
			}
			
			LoginDispatcher.update(context, deviceToken);
			
			// Persists the token to both file and preferences after LoginDispatcher has been
			// updated.
			DeviceToken.saveToFile(deviceToken);
			DeviceToken.saveToPreferences(context, deviceToken);
			com.tencent.xinge.push.protocol.message.DeviceInfoMessage msg = new com.tencent.xinge.push.protocol.message.DeviceInfoMessage();
			msg.setDeviceToken(deviceToken.getToken());
			msg.setTokenName(network.getNetworkType());
			synchronized (sendQueue) {
				// Device info goes to the head of the queue so it precedes anything queued while
				// unregistered. No requestWrite is issued here, so it waits for the next onWrite
				// or writeMsg.
				sendQueue.addFirst(msg);
			}
			switchState(WORKING);
		} else {
			Logger.warn("onDeviceRegisted error return:" + message.status);
		}
	}

	@Override
	public final void onConnected(PushConnection connection) {
		if (Logger.isEnabled()) {
			Logger.info("onConnected()..., state:" + state);
		}
		// SENT_TCP_INFO is passed through immediately; the final state records which handshake
		// message was queued.
		this.switchState(SENT_TCP_INFO);
		synchronized (sendQueue) {
			// If getToken() is null, a ClientInfoMessage is queued and state becomes 3 (register
			// first). If a token exists, a DeviceInfoMessage is queued and state becomes 4.
			if (deviceToken.getToken() == null) {
				this.switchState(SENT_CLIENT_INFO);
				ClientInfoMessage msg = new ClientInfoMessage(deviceToken.getClientId(), deviceToken.getClientKey(), deviceToken.getClientVersion());
				sendQueue.addFirst(msg);
			} else {
				this.switchState(SENT_DEVICE_INFO);
				com.tencent.xinge.push.protocol.message.DeviceInfoMessage msg = new com.tencent.xinge.push.protocol.message.DeviceInfoMessage();
				msg.setDeviceToken(deviceToken.getToken());
				msg.setTokenName(network.getNetworkType());
				sendQueue.addFirst(msg);
			}
		}
		// Called outside the lock; this asks the connection for a write opportunity, which is
		// served by onWrite.
		connection.requestWrite();
	}

	@Override
	public final void onWrite(PushConnection connection) {
		if (Logger.isEnabled()) {
			Logger.verbose("PushConnectionManager onWrite");
		}
		// Sends at most 30 messages per call, in queue order, as one array. Example: with 45
		// queued, 30 are written now and 15 remain for a later onWrite.
		synchronized (sendQueue) {
			if (!sendQueue.isEmpty()) {
				List<ByteBuffer> list = new ArrayList<ByteBuffer>();
				int i = 0;
				while (!sendQueue.isEmpty()) {
					Message2 msg = (Message2) sendQueue.remove(0);
					list.add(msg.toBuffer());
					if (Logger.isEnabled()) {
						Logger.info("get write msg type:" + msg.getType());
					}
					i++;
					if (MAX_SEND_BUNDLE_SIZE <= i) {
						break;
					}
				}
				ByteBuffer[] bfs = new ByteBuffer[list.size()];
				list.toArray(bfs);
				connection.write(bfs);
			} else {
				// With nothing to send, it requests another write opportunity instead of writing.
				connection.requestWrite();
			}
		}
	}

	@Override
	public final void onDisconnected() {
		if (Logger.isEnabled()) {
			Logger.verbose("onDisconnected");
		}
		// A disconnect only stops the ping alarm; reconnection is left to heartbeat or a later
		// reinit.
		cancelHeartbeat();
	}

	private void cancelHeartbeat() {
		if (Logger.isEnabled()) {
			Logger.debug("cancelHeartbeat");
		}
		Intent intent = new PingMessage().toIntent();
		intent.setPackage(context.getPackageName());
		intent.setClass(context, XPushService.class);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Uses the same request code 0 and the same intent fields as switchState, so this
		// PendingIntent matches and cancels that alarm.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pendingIntent);
	}

	private void switchState(int state) {
		if (Logger.isEnabled()) {
			Logger.info("switchState from " + this.state + " to " + state);
		}
		// The service start and the alarm happen only on a transition into WORKING. A repeated
		// WORKING call, such as onDeviceLogin after onDeviceRegistered, does not reschedule.
		if (this.state != WORKING && state == WORKING) {
			long intervalMillis = network.getHeartbeatInterval();
			if (Logger.isEnabled()) {
				Logger.debug("restartHeartbeat intervalMillis:" + intervalMillis);
			}
			Intent intent = new PingMessage().toIntent();
			intent.setPackage(context.getPackageName());
			intent.setClass(context, XPushService.class);
			// Sends one ping right away instead of waiting for the first alarm.
			ServiceHelper.startService(context, intent);
			
			Context context = this.context;
			if (Logger.isEnabled()) {
				Logger.info("scheduleRepeatingIntent intent:" + intent + ", triggerAtMillis:"
						+ 0 + ", intervalMillis:" + intervalMillis);
			}
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Wakes the device every heartbeat interval, starting now. FLAG_UPDATE_CURRENT updates
			// any matching existing PendingIntent in place.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 0, intervalMillis, pendingIntent);
		}
		this.state = state;
	}

}
