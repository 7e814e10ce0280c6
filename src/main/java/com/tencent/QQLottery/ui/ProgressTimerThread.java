/*
 * Sends message 100 to Jk3Activity's resultHandler every 50 ms, twenty times in normal runs (about
 * one second), then sends message 101 once.
 */
package com.tencent.QQLottery.ui;

final class ProgressTimerThread extends Thread {
   final Jk3Activity activity;
   public int count;

   ProgressTimerThread(Jk3Activity activity) {
      this.activity = activity;
      this.count = 0;
   }

   public final void run() {
      do {
         try {
            activity.resultHandler.sendEmptyMessage(100);
            // An interrupted sleep skips the increment, so that pass runs again.
            Thread.sleep(50L);
            ++this.count;
         } catch (Exception e) {
            ;
         }
      } while(this.count < 20);

      activity.resultHandler.sendEmptyMessage(101);
   }
}
