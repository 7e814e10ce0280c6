/*
 * Loads a match's analysis data for OuGuanActivity and moves the first page, an
 * OuGuanHistoryCombat, through its loading, content, no-data and no-response states. onPreExecute
 * blocks the guest and host layouts, and onSuccess unblocks them. onSuccess then stores the result
 * as the activity's matchData, binds it, shows its match detail and starts OuPeiInfoTask for the
 * same match id. onFailure shows a retry that runs a fresh task through
 * OuGuanHistoryClickListener.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.view.View;

import com.tencent.QQLottery.model.AnalysisData;
import com.tencent.QQLottery.model.MatchLogo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.OuGuanHistoryCombat;

final class OuGuanHistoryTask extends NetworkResultTask {
   View.OnClickListener clickListener;
   final OuGuanActivity activity;
   OuGuanHistoryCombat historyCombat;


   private OuGuanHistoryTask(OuGuanActivity owner) {
      this.activity = owner;
      // Requires pages.get(0) to be the OuGuanHistoryCombat view; any other first page fails the
      // cast during construction.
      OuGuanHistoryCombat combat = (OuGuanHistoryCombat)owner.pages.get(0);
      this.historyCombat = combat;
      // Built once per task; each click starts a new task rather than re-running this one.
      OuGuanHistoryClickListener retryListener = new OuGuanHistoryClickListener(this);
      this.clickListener = retryListener;
   }

   OuGuanHistoryTask(OuGuanActivity owner, byte ignored) {
      this(owner);
   }

   /**
    * Returns null on any exception, including a missing match id.
    */
   private AnalysisData fetchHistory(String ... params) {
      Object fallback = null;

      Object data;
      try {
         Activity host = this.activity.activity;
         String matchId = params[0];
         data = LotteryApi.getAnalysisInfo(host, matchId);
      } catch (Exception e) {
         data = fallback;
      }

      return (AnalysisData)data;
   }

   protected final Object doInBackground(Object ... params) {
      AnalysisData data = this.fetchHistory((String[])params);
      return data;
   }

   protected final void onFailure() {
      OuGuanHistoryCombat combat = this.historyCombat;
      View.OnClickListener retryListener = this.clickListener;
      // Shows the no-response view with the retry listener; the guest and host layouts keep the
      // state onPreExecute gave them.
      combat.showNoResponse(retryListener);
   }

   protected final void onPostExecute(Object value) {
      AnalysisData data = (AnalysisData)value;
      Activity host = this.activity.activity;
      this.handleResult(host, data);
   }

   protected final void onPreExecute() {
      this.historyCombat.showLoading();
      // The guest and host layouts stay unclickable until onSuccess runs.
      this.activity.guestNhLayout.setClickable(false);
      this.activity.hostNhLayout.setClickable(false);
   }

   protected final void onSuccess(ModelBase model) {
      OuGuanActivity owner = this.activity;
      owner.guestNhLayout.setClickable(true);
      OuGuanActivity sameOwner = this.activity;
      sameOwner.hostNhLayout.setClickable(true);
      // Content is shown before the code is checked, so the page leaves the loading state even
      // when the toast branch runs.
      this.historyCombat.showContent();
      if(model != null) {
         AnalysisData data = (AnalysisData)model;
         // matchData is replaced before the code is checked, so a "1" or "-1" reply also
         // overwrites earlier data.
         this.activity.matchData = data;
         boolean noData = this.activity.matchData.issue.issueId.equalsIgnoreCase("1");
         if(noData) {
            this.historyCombat.showNoData();
         } else {
            boolean failed = this.activity.matchData.issue.issueId.equalsIgnoreCase("-1");
            if(failed) {
               Activity host = this.activity.activity;
               String message = this.activity.matchData.issue.issueName;
               Tools.showToast(host, message);
            } else {
               this.historyCombat.showContent();
               OuGuanHistoryCombat combat = this.historyCombat;
               AnalysisData matchData = this.activity.matchData;
               combat.bindHistory(matchData);
               OuGuanActivity target = this.activity;
               MatchLogo detail = this.activity.matchData.matchDetail;
               // The detail comes from the freshly loaded matchData, not from the copy
               // OuGuanDataTask caches.
               OuGuanActivity.showMatchDetail(target, detail);
               OuGuanActivity infoOwner = this.activity;
               // OuPeiInfoTask starts only after a successful bind, so it never runs for a null
               // result or for codes "1" and "-1".
               OuPeiInfoTask infoTask = new OuPeiInfoTask(infoOwner, (byte)0);
               String[] infoParams = new String[]{this.activity.matchId};
               infoTask.execute(infoParams);
            }
         }
      }

   }
}
