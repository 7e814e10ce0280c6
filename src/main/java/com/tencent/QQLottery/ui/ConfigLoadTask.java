/*
 * Logs in in the background with InitActivity's account id and key bytes. If the returned
 * TicketData has no ticketIssue, it calls access$1100, stores the user id, name and session key in
 * AppConstants and marks the user logged in.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.TicketData;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;

final class ConfigLoadTask extends NetworkResultTask {
	final InitActivity activity;

	ConfigLoadTask(InitActivity a){
		super();
		this.activity=a;
	}
	
	private TicketData loadConfig(){
		try{
			// Any failure, including a network or parse error, yields null.
			return  LotteryApi.userLogin(this.activity.context, this.activity.accountId, new String(this.activity.loginData.keyBytes));
		}catch (Exception e) {
			return null;
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadConfig();
	}

	@Override
	protected void onCode(int code) {
	}

	@Override
	protected void onSuccess(ModelBase o) {
		TicketData t=(TicketData)o;
		if(t.ticketIssue==null){
			InitActivity.access$1100(this.activity,this.activity.context, this.activity.loginData);
			AppConstants.userId=t.ticketNumber;
			AppConstants.userName=t.ticketName;
			AppConstants.sessionKey=t.ticketDesc;//设置sessionKey
			AppConstants.loggedIn=true;
		}
	}
}
