/*
 * Performs one auto-refresh tick for OuGuanActivity. Whatever the message code, it calls
 * disableAutoRefresh and then starts OuGuanDataTask and ShiKuangInfoTask for the current matchId,
 * each as its own task.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

final class OuGuanRefreshHandler extends Handler {
   final OuGuanActivity activity;


   OuGuanRefreshHandler(OuGuanActivity owner) {
      this.activity = owner;
   }

   public final void handleMessage(Message message) {
      OuGuanActivity.disableAutoRefresh(this.activity);
      OuGuanDataTask dataTask = new OuGuanDataTask(this.activity, (byte)0);
      String[] dataParams = new String[]{this.activity.matchId};
      dataTask.execute(dataParams);
      OuGuanActivity owner = this.activity;
      ShiKuangInfoTask infoTask = new ShiKuangInfoTask(owner, (byte)0);
      String[] infoParams = new String[]{this.activity.matchId};
      infoTask.execute(infoParams);
   }
}
