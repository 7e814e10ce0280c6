/*
 * Handles a tap on the first odds option. When canYell allows it, the listener saves a screenshot
 * of the window, stores "1" with the first draw and guest odds on the activity, and opens the yell
 * screen with those values.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class OuGuanSelectFirstListener implements View.OnClickListener {
   final OuGuanActivity activity;


   OuGuanSelectFirstListener(OuGuanActivity owner) {
      this.activity = owner;
   }

   public final void onClick(View view) {
      if(OuGuanActivity.canYell(this.activity)) {
         OuGuanActivity current = this.activity;
         View decorView = this.activity.getWindow().getDecorView();
         OuGuanActivity.saveScreenshot(decorView);
         this.activity.hostCombatOdds = "1";
         // Reads matchData.matchDetail, so the analysis data and its detail must be loaded before
         // this listener runs.
         this.activity.drawOdds = this.activity.matchData.matchDetail.drawOddsFirst;
         this.activity.guestCombatOdds = this.activity.matchData.matchDetail.guestOddsFirst;
         OuGuanActivity owner = this.activity;
         String host = this.activity.hostCombatOdds;
         String draw = this.activity.drawOdds;
         String guest = this.activity.guestCombatOdds;
         owner.startYellActivity(host, draw, guest);
      }
   }
}
