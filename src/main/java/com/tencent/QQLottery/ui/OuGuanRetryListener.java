package com.tencent.QQLottery.ui;

import android.view.View;

final class OuGuanRetryListener implements View.OnClickListener {
   final OuGuanActivity activity;


   OuGuanRetryListener(OuGuanActivity owner) {
      this.activity = owner;
   }

   public final void onClick(View view) {
      new GameInitTask(this.activity, (byte)0).execute();
   }
}
