/*
 * Confirms a payment-service recharge by requesting the callback URL that
 * AndroidPayRecharge.handlePayResult passes as the only execute argument, with an empty query map.
 * A progress dialog stored on MyRechargeActivity covers the request. onPostExecute dismisses it
 * and, for retcode "0", sets flagZ, sets result 1001 and finishes the activity; any other outcome
 * shows the same toast.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class RechargeCheckTask extends AsyncTask {
   final MyRechargeActivity activity;


   private RechargeCheckTask(MyRechargeActivity owner) {
      this.activity = owner;
   }

   RechargeCheckTask(MyRechargeActivity owner, byte ignored) {
      this(owner);
   }

   /**
    * Returns "" for an empty response or a reply without retcode, and null when the JSON cannot be
    * parsed. Only JSONException is caught here.
    */
   private String requestRetcode(String ... params) {
      String retcode;

      try {
         Activity host = this.activity.activity;
         String url = params[0];
         retcode = "";
         HashMap query = new HashMap();
         String response = HttpHelper.getWithParams(host, url, query);
         if(response.length() > 0) {
            JSONObject json = new JSONObject(response);
            if(json.has("retcode")) {
               retcode = json.optString("retcode");
            }
         }
      } catch (JSONException e) {
         retcode = null;
      }

      return retcode;
   }

   protected final Object doInBackground(Object ... params) {
      String retcode = this.requestRetcode((String[])params);
      return retcode;
   }

   protected final void onPostExecute(Object value) {
      String retcode = (String)value;
      Dialog dialog = this.activity.progressDialog;
      dialog.dismiss();
      if(retcode != null) {
         String okCode = "0";
         // Example: {"retcode":"0"} finishes the activity, while {"retcode":"-1"}, an empty reply
         // ("") and unparsable JSON (null) all end in the toast.
         if(retcode.equals(okCode)) {
            AppConstants.flagZ = true;
            Activity host = this.activity.activity;
            host.setResult(1001);
            this.activity.activity.finish();
         } else {
            Activity host = this.activity.activity;
            Tools.showToast(host, "网络不通畅，请稍后重试");
         }
      } else {
         Activity host = this.activity.activity;
         Tools.showToast(host, "网络不通畅，请稍后重试");
      }
   }

   protected final void onPreExecute() {
      Activity host = this.activity.activity;
      // Stored on the activity as progressDialog, separate from the payDialog the order tasks use,
      // so onPostExecute can dismiss it.
      this.activity.progressDialog = ProgressDialog.show(host, "", host.getString(R.string.refresh_process), true, true);
   }
}
