/*
 * Retry action for the history page. It starts a new OuGuanHistoryTask for the activity's current
 * matchId, because an AsyncTask instance can run only once.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class OuGuanHistoryClickListener implements View.OnClickListener {
   final OuGuanHistoryTask task;


   OuGuanHistoryClickListener(OuGuanHistoryTask owner) {
      this.task = owner;
   }

   public final void onClick(View view) {
      OuGuanActivity host = this.task.activity;
      OuGuanHistoryTask retryTask = new OuGuanHistoryTask(host, (byte)0);
      String[] params = new String[]{this.task.activity.matchId};
      retryTask.execute(params);
   }
}
