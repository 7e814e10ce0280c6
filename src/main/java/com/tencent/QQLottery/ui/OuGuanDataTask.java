/*
 * Fetches a match's MatchLogo data by match id in the background and, if the result is usable,
 * shows it on OuGuanActivity. OuGuanRefreshHandler starts this task on each auto-refresh tick. The
 * result goes through the base class's handleResult. onSuccess also caches the detail into the
 * activity's matchData when that has none yet, which is where the odds listeners read it.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Context;

import com.tencent.QQLottery.model.MatchLogo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;

final class OuGuanDataTask extends NetworkResultTask {
   final OuGuanActivity activity;


   private OuGuanDataTask(OuGuanActivity owner) {
      this.activity = owner;
   }

   OuGuanDataTask(OuGuanActivity owner, byte ignored) {
      this(owner);
   }

   /**
    * Returns null on any exception, including a missing match id.
    */
   private MatchLogo fetchOuGuanData(String ... params) {
      Object fallback = null;

      Object detail;
      try {
         Context context = (Context)this.activity.activity;
         String matchId = params[0];
         detail = LotteryApi.getMatchLogo(context, matchId);
      } catch (Exception e) {
         detail = fallback;
      }

      return (MatchLogo)detail;
   }

   protected final Object doInBackground(Object ... params) {
      MatchLogo detail = this.fetchOuGuanData((String[])params);
      return detail;
   }

   /**
    * Left empty, as is onPreExecute, so this class shows no loading or error state of its own.
    */
   protected final void onFailure() {}

   protected final void onPostExecute(Object value) {
      MatchLogo detail = (MatchLogo)value;
      Activity host = this.activity.activity;
      this.handleResult(host, detail);
   }

   protected final void onPreExecute() {}

   /**
    * Issue code "1" is ignored, "-1" shows the server message, and any other code renders the
    * detail.
    */
   protected final void onSuccess(ModelBase model) {
      if(model != null) {
         MatchLogo detail = (MatchLogo)model;
         boolean noData = detail.issue.issueId.equalsIgnoreCase("1");
         if(!noData) {
            boolean failed = detail.issue.issueId.equalsIgnoreCase("-1");
            if(failed) {
               Activity host = this.activity.activity;
               String message = detail.issue.issueName;
               Tools.showToast(host, message);
            } else {
               OuGuanActivity.showMatchDetail(this.activity, detail);
               // Stores the copy only when matchData is loaded and has no detail, so a detail set
               // earlier is never replaced here.
               if(this.activity.matchData != null && this.activity.matchData.matchDetail == null) {
                  this.activity.matchData.matchDetail = detail;
               }
            }
         }
      }

   }
}
