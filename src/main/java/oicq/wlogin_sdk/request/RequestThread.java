/*
 * Runs one login-related request on its own thread by calling the matching method of the sender
 * dispatcher, then writes the request's inputs and the returned code with Java serialization and
 * posts the bytes to an Android Handler. A constructor fills the fields one request type needs,
 * and startRequest sets the type and starts the thread, where run picks the branch. The message
 * carries the request type in both what and arg1, and the bytes under the bundle key "param"; an
 * exception posts REQ_ERROR instead.
 */
package oicq.wlogin_sdk.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import oicq.wlogin_sdk.util.BufferCodec;

public final class RequestThread extends Thread
{
	final LoginDispatcher manager;
	/**
	 * Performs the request; its session retCode also decides whether sendResult posts anything.
	 */
	LoginDispatcher sender;
	/**
	 * Receives the result Message on the thread of its Looper, not on this request thread.
	 */
	Handler handler;
	/**
	 * Set by startRequest just before start and compared with the BufferCodec REQ_ constants in
	 * run.
	 */
	int reqType;
	String key;
	
	//for REQ_LOGIN
	long sessionID;
	int mSubAppid ;
	long mDstAppid;
	boolean flag;
	String pwd;
	/**
	 * Arrays are passed by reference to the sender and serialized after the call, so values the
	 * sender writes into them appear in the posted bytes.
	 */
	byte[][] bufArray;
	long[] loginResArray;
	SigInfoSnapshot sig;
	
	byte[] certificate;
	
	/**
	 * No constructor here assigns these fields; they hold Java defaults (0 or null) unless package
	 * code sets them before startRequest.
	 */
	long reqTime;
	SigState print_info;
	int app_id;
	byte[] emptyS;
	byte[] exchange;
	long millis;
	long first;
	long second;
	long[] longLoginResArray;
	byte[][] cookie;
	
	/**
	 * Sets only the common fields, enough for branches that read no more than key, such as
	 * REQ_CHECK, REQ_STATUS and REQ_GET_STATUS.
	 */
	RequestThread(LoginDispatcher m, LoginDispatcher s, Handler h,String k){
		manager=m;
		sender=s;
		handler=h;
		key=k;
	}
	
	/**
	 * Fills the fields read by the REQ_LOGIN branch.
	 */
	RequestThread(LoginDispatcher m, LoginDispatcher s, Handler h,String k,
			long sessionID,
			int subAppid,
			long dstAppid,
			long[] loginResArray,
			boolean flag,
			String pwd,
			SigInfoSnapshot sig,
			byte[][] bufArray){
		manager=m;
		sender=s;
		handler=h;
		key=k;
		
		this.sessionID=sessionID;
		mSubAppid=subAppid;
		mDstAppid=dstAppid;
		this.loginResArray=loginResArray;
		this.flag=flag;
		this.pwd=pwd;
		this.sig=sig;
		this.bufArray=bufArray;
	}
	
	/**
	 * Fills the fields read by the REQ_VERIFY and REQ_SUBMIT branches.
	 */
	RequestThread(LoginDispatcher m, LoginDispatcher s,Handler h,
			String k, byte[] certificate, SigInfoSnapshot sig,byte[][] bufArray)
	{
		manager=m;
		sender=s;
		handler=h;
		key=k;
		this.certificate=certificate;
		this.sig=sig;
		this.bufArray=bufArray;
	}
	
	/**
	 * Fills the fields read by the REQ_EXCHANGE branch; key stays null.
	 */
	RequestThread(LoginDispatcher m, LoginDispatcher s, Handler h,byte[] emptyS,byte[] exchange, long millis,long sessionID)
	{
		manager = m;
		sender = s;
		handler = h;
		this.emptyS = emptyS;
		this.exchange = exchange;
		this.millis = millis;
		this.sessionID = sessionID;
	}
	
	private void sendResult(int what,int arg1,byte[] param){
		// A nonzero retCode suppresses every message from this thread, including the REQ_ERROR
		// notice sent from the catch block in run.
		if(sender.session.retCode !=0) {
			return;
		}
		
		Message msg=new Message();
		msg.what=what;
		msg.arg1=arg1;
		Bundle bundle=new Bundle();
		bundle.putByteArray("param",param);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
	
	/**
	 * Call once per instance: Thread.start throws IllegalThreadStateException when the thread was
	 * already started.
	 */
	public final void startRequest(int reqType)
	{
		this.reqType=reqType;
		this.start();
	}
	
	public final void run()
	{
		try
		{
			ByteArrayOutputStream retByte=new ByteArrayOutputStream();
			// The ObjectOutputStream constructor writes a stream header at once, so even a branch
			// that writes no objects posts a non-empty byte array.
			ObjectOutputStream retStream=new ObjectOutputStream(retByte);
      
			if (reqType == BufferCodec.REQ_LOGIN)
			{
				int ret=sender.doLogin(key,sessionID, mSubAppid, mDstAppid, loginResArray, flag, pwd, sig, bufArray,1);
			
				// Objects are written as the inputs in call order followed by ret as the last
				// Integer; a reader must call readObject in the same order and cast each value to
				// the matching type.
				retStream.writeObject(key);
				retStream.writeObject(new Long(sessionID));
				retStream.writeObject(new Integer(mSubAppid));
				retStream.writeObject(new Long(mDstAppid));
				retStream.writeObject(loginResArray);
				retStream.writeObject(new Boolean(flag));
				retStream.writeObject(pwd);
				retStream.writeObject(sig);
				retStream.writeObject(bufArray);
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else if (reqType == BufferCodec.REQ_CHECK)
			{
				int ret=sender.checkAccount(key, 1);
				
				retStream.writeObject(key);
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else if (reqType == BufferCodec.REQ_STATUS)
			{
				int ret=sender.pollStatus();
				
				retStream.writeObject(key);
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
				
			}
			else if (reqType == BufferCodec.REQ_VERIFY)
			{
				int ret=sender.doVerify(key, certificate, sig, bufArray, 1);
				
				retStream.writeObject(key);
				retStream.writeObject(certificate);
				retStream.writeObject(sig);
				retStream.writeObject(bufArray);
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else if (reqType == BufferCodec.REQ_SUBMIT)
			{
				int ret=sender.doSubmit(key, certificate, sig, bufArray);
				
				retStream.writeObject(key);
				retStream.writeObject(certificate);
				retStream.writeObject(sig);
				retStream.writeObject(bufArray);
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else if (reqType == BufferCodec.REQ_LONG_LOGIN)
			{
				// Reads first, second, longLoginResArray and cookie, which no constructor here
				// assigns; cookie goes to the sender but is not written to the stream.
				int ret=sender.doLongLogin(key,sessionID,first,second,mSubAppid,mDstAppid, longLoginResArray, sig, bufArray,cookie);
				
				retStream.writeObject(key);
				retStream.writeObject(new Long(sessionID));
				retStream.writeObject(new Long(first));
				retStream.writeObject(new Long(second));
				retStream.writeObject(new Integer(mSubAppid));
				retStream.writeObject(new Long(mDstAppid));
				retStream.writeObject(longLoginResArray);
				retStream.writeObject(sig);
				retStream.writeObject(bufArray);
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else if (reqType == BufferCodec.REQ_GET_STATUS)
			{
				int ret=sender.getStatusCode();
				
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else if (reqType == BufferCodec.REQ_EXCHANGE)
			{
				// ret is only logged, so the posted bytes hold just the stream header.
				int ret=sender.exchange(emptyS, exchange, millis,sessionID);
				
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else if (reqType == BufferCodec.REQ_QUERY)
			{
				// app_id, reqTime and print_info are fields that no constructor here assigns.
				int ret=sender.doQuery(app_id,key,sessionID,reqTime,print_info);
				
				retStream.writeObject(new Integer(app_id));
				retStream.writeObject(key);
				retStream.writeObject(new Long(sessionID));
				retStream.writeObject(new Long(reqTime));
				retStream.writeObject(print_info);
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else if (reqType == BufferCodec.REQ_QUERY_STATUS)
			{
				// Posts the same object layout as REQ_QUERY, so one reader can decode both
				// replies.
				int ret=sender.doQueryStatus(app_id,key,sessionID,reqTime,print_info);
				
				retStream.writeObject(new Integer(app_id));
				retStream.writeObject(key);
				retStream.writeObject(new Long(sessionID));
				retStream.writeObject(new Long(reqTime));
				retStream.writeObject(print_info);
				retStream.writeObject(new Integer(ret));
				BufferCodec.log(this.getClass().getName()+"run ReqType=" + reqType + "ret=" + ret);
				sendResult(reqType,reqType,retByte.toByteArray());
			}
			else
			{
				// An unknown type posts nothing, so the handler receives no reply for it.
				BufferCodec.log(this.getClass().getName()+"run unknown");
			}
		}catch(Exception e){
			// Any exception from the sender or from serialization ends here: REQ_ERROR goes in
			// what, the original type in arg1 and this fixed text as bytes, followed by a logged
			// stack trace.
			String str = new String("async thread exception:");
			sendResult(BufferCodec.REQ_ERROR,reqType,str.getBytes());

      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw,true);
      e.printStackTrace(pw);
      pw.flush();
      sw.flush();
      
      BufferCodec.logError("exception", sw.toString());
		}
		
	}

}
