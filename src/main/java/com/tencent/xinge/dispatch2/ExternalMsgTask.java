/*
 * Runs on the dispatcher's handler thread and routes one server message by its type code to the
 * connection manager. Types 1 and 3 report registration and login, type 1000 signals receipt, and
 * type 21 delivers a push message after a duplicate check. Unknown types are only logged.
 */
package com.tencent.xinge.dispatch2;

import com.tencent.xinge.common.Logger;
import com.tencent.xinge.message.AckMessage;
import com.tencent.xinge.core.message.external.Message;
import com.tencent.xinge.message.MessageAck;
import com.tencent.xinge.message.PushMessage;
import com.tencent.xinge.message.StatusMessage;

final class ExternalMsgTask extends MsgTask {
	final PushDispatcher dispatcher;
	private final Message msg;

	ExternalMsgTask(PushDispatcher s, Message msg) {
		super(s);
		dispatcher = s;
		this.msg = msg;
	}

	@Override
	public final void execute() {
		if (Logger.isDebugEnabled()) {
			Logger.verbose("onExternalMsg type:" + msg.getType() + ", data:"
					+ msg.encode());
		}

		switch (msg.getType()) {
		case 1:
			AckMessage ackMsg = (AckMessage) msg;
			dispatcher.pushCore.onDeviceRegistered(ackMsg);
			break;
		case 3:
			StatusMessage status = (StatusMessage) msg;
			dispatcher.pushCore.onDeviceLogin(status);
			break;
		case 21: 
			//push msg from server.
			PushMessage push = (PushMessage) msg;
			MessageAck ack = new MessageAck();
			ack.messageId = push.msgId;
			ack.sequence = push.sequence;
			
			// A missing or "0" message id drops the message without any ack.
			if (ack.messageId == null || ack.messageId.equals("0")) {
				Logger.error("Error msgid:" + push.msgId);
				return;
			}

			// A message id already in mExpiredMsgs is acked with status -11551 and not rewritten.
			// A new id is recorded, and the push is written before a status-0 ack.
			if (dispatcher.mExpiredMsgs.containsKey(push.msgId)) {
				Logger.error(new StringBuilder()
						.append("Duplicater push msg for msgid:")
						.append(push.msgId).toString());
				ack.status = -11551;
				dispatcher.pushCore.writeMsg(ack);
			} else {
				
				dispatcher.mExpiredMsgs.put(push.msgId, push.sequence);
				ack.status = 0;
				dispatcher.pushCore.writeMsg(push);
				dispatcher.pushCore.writeMsg(ack);
			}
			break;
		case 1000:
			dispatcher.pushCore.onRecv();
			
			break;
		default:
			if (Logger.isDebugEnabled()) {
				Logger.debug("Invalid type:" + msg.getType());
			}
		}
	}
}
