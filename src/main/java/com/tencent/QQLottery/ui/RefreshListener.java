/*
 * Forwards each view action to JclqBuyActivity as an empty Message (what 0) sent to its
 * refreshHandler.
 */
package com.tencent.QQLottery.ui;

import android.os.Message;

import com.tencent.QQLottery.view.ViewActionCallback;

final class RefreshListener implements ViewActionCallback {
	final JclqBuyActivity activity;
	
	RefreshListener(JclqBuyActivity a){
		super();
		this.activity=a;
	}
	
	@Override
	public void onViewAction() {
        final Message message = new Message();
        this.activity.refreshHandler.sendMessage(message);
	}
}
