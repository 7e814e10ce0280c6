/*
 * Refresh loop for OuGuanActivity: sleeps for timeout milliseconds, sends empty message 0 to the
 * activity's handler, and repeats while resumed is true.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;

final class OuGuanRefreshRunnable implements Runnable {
   final OuGuanActivity activity;


   OuGuanRefreshRunnable(OuGuanActivity owner) {
      this.activity = owner;
   }

   public final void run() {
      // The do-while sends at least one message even when resumed is already false. Exceptions,
      // interrupts included, are swallowed and the loop goes on.
      do {
         try {
            long interval = this.activity.timeout;
            long sleepMillis = (long)interval;
            Thread.sleep(sleepMillis);
            Handler refreshHandler = this.activity.handler;
            refreshHandler.sendEmptyMessage(0);
         } catch (Exception e) {
         }
      } while(this.activity.resumed);

   }
}
