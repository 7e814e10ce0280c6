package com.tencent.QQLottery.ui;

import android.view.View;

final class OuGuanBetListener implements View.OnClickListener {
   final OuGuanActivity activity;


   OuGuanBetListener(OuGuanActivity owner) {
      this.activity = owner;
   }

   public final void onClick(View view) {
      new GameInitTask(this.activity, (byte)0);
   }
}
