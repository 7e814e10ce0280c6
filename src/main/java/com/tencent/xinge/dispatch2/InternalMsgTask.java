/*
 * Executes one in-process command on the dispatcher's handler thread, chosen by the message type
 * code. It may stop the push service, register an app, send a heartbeat, reinitialise the
 * connection, or turn a tag or alias request into an outgoing server message. Each case casts the
 * message to the class its type implies, so a type code paired with another class throws
 * ClassCastException, which MsgTask.run catches and logs. Unknown types only produce a warning.
 */
package com.tencent.xinge.dispatch2;

import android.content.Context;
import android.content.Intent;

import com.tencent.xinge.XPushService;
import com.tencent.xinge.common.JsonUtil;
import com.tencent.xinge.common.Logger;
import com.tencent.xinge.message.TagDeleteMessage;
import com.tencent.xinge.message.TagQueryMessage;
import com.tencent.xinge.message.TagRemoveMessage;
import com.tencent.xinge.message.TagSetMessage;
import com.tencent.xinge.core.message.internal.AddTagMessage;
import com.tencent.xinge.internal.message.AppInfoMessage;
import com.tencent.xinge.core.message.internal.DelAliasNameMessage;
import com.tencent.xinge.core.message.internal.DelTagMessage;
import com.tencent.xinge.internal.message.HeartbeatMessage;
import com.tencent.xinge.internal.message.InternalMessage;
import com.tencent.xinge.core.message.internal.SetAliasNameMessage;

final class InternalMsgTask extends MsgTask {
	final PushDispatcher dispatcher;
	private final InternalMessage msg;

	InternalMsgTask(PushDispatcher s, InternalMessage msg) {
		super(s);
		dispatcher = s;
		this.msg = msg;
	}

	@Override
	public final void execute() {
		if (Logger.isDebugEnabled()) {
			Logger.info("onInternalMsg type:" + msg.getType() + ", data"
					+ msg.toJson());
		}

		switch (msg.getType()) {
		case 1:
			Context context = dispatcher.mContext;
			// Stopping targets XPushService through an explicit intent; nothing happens when the
			// context fails the validity check.
			if (!JsonUtil.isContextInvalid(context, "PushHelper.stopPushService()...")) {
				Intent intentService = new HeartbeatMessage().toIntent();
				intentService.setClass(context, XPushService.class);
				context.stopService(intentService);
			}
			break;
		case 2:
			// registerApp is synchronized on the dispatcher and skips a package already registered
			// with an equal message.
			AppInfoMessage accountmsg = (AppInfoMessage) msg;
			//use registerApp func.
			dispatcher.registerApp(accountmsg);
			break;
		case 5:
			// Heartbeat and reinit go straight to pushCore, which InitTask must already have set.
			dispatcher.pushCore.heartbeat();
			break;
		case 7:
			dispatcher.pushCore.reinit(dispatcher.mContext);
			break;
		case 8:
			AddTagMessage addmsg = (AddTagMessage) msg;
			if (Logger.isDebugEnabled()) {
				Logger.info("setTags");
			}
			// Apn, tag and app key are copied from the request into the outgoing message through
			// its constructor; types 9 and 11 copy the same three fields through setters.
			TagQueryMessage writemsg = new TagQueryMessage(addmsg.getApn(), addmsg.getTag(), addmsg.getAppKey());
			dispatcher.pushCore.writeMsg(writemsg);
			
			break;

		case 9:
			DelTagMessage deltagmsg = (DelTagMessage) msg;
			if (Logger.isDebugEnabled()) {
				Logger.info("delTags");
			}
			TagDeleteMessage deletemsg = new TagDeleteMessage();
			deletemsg.setApn(deltagmsg.getApn());
			deletemsg.setTags(deltagmsg.getTag());
			deletemsg.setKey(deltagmsg.getAppKey());
			dispatcher.pushCore.writeMsg(deletemsg);
			break;

		case 10:
			SetAliasNameMessage setaliasname = (SetAliasNameMessage) msg;
			if (Logger.isDebugEnabled()) {
				Logger.info("setAliasName");
			}
			
			TagRemoveMessage removemsg = new TagRemoveMessage(setaliasname.getApn(), setaliasname.getTag(), setaliasname.getAppKey());
			dispatcher.pushCore.writeMsg(removemsg);
			break;
		case 11:
			DelAliasNameMessage delAliasName = (DelAliasNameMessage) msg;
			if (Logger.isDebugEnabled()) {
				Logger.info("delAliasName");
			}
			
			TagSetMessage tagelAliasMsg = new TagSetMessage();
			tagelAliasMsg.setApn(delAliasName.getApn());
			tagelAliasMsg.setTags(delAliasName.getTag());
			tagelAliasMsg.setKey(delAliasName.getAppKey());
			dispatcher.pushCore.writeMsg(tagelAliasMsg);
			break;
		default:
			Logger.warn("Invalid type:" + msg.getType());
		}
	}
}
