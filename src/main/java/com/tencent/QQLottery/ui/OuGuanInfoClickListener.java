/*
 * Opens OuGuanInfoActivity from the match screen through Tools.launchActivity, whichever view was
 * clicked.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.view.View;

import com.tencent.QQLottery.util.Tools;

final class OuGuanInfoClickListener implements View.OnClickListener {
   final OuGuanActivity activity;


   OuGuanInfoClickListener(OuGuanActivity owner) {
      this.activity = owner;
   }

   public final void onClick(View view) {
      Activity host = this.activity.activity;
      Class target = OuGuanInfoActivity.class;
      Tools.launchActivity(host, target);
   }
}
