/*
 * Runs a payment-service top-up. doInBackground asks the lottery server for a token_id and
 * bargainor_id. onSuccess passes them, with an encoded login key, to PayServiceHelper.pay, or
 * offers to install the service first. The service replies through AndroidPayResultHandler into
 * handlePayResult, where status "0" starts RechargeCheckTask on the returned callback URL. The
 * task shares rechargeEnabled and payDialog with MyRechargeActivity, and its handler is bound to
 * the thread that constructs the task.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Base64;
import com.pay.sdk.service.PayServiceHelper;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.OrderSummary;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class AndroidPayRecharge extends NetworkResultTask {
   protected Handler handler;
   final MyRechargeActivity activity;


   private AndroidPayRecharge(MyRechargeActivity owner) {
      this.handler = new AndroidPayResultHandler(this);
      this.activity = owner;
   }

   AndroidPayRecharge(MyRechargeActivity owner, byte ignored) {
      this(owner);
   }

   /**
    * Returns null on any exception, including when fewer than two params are given. The issue,
    * token and bargainor id are filled only when the status check passes and responcode is
    * present.
    */
   private OrderSummary requestAndroidPay(String ... params) {
      Object result;
      try {
         // Cleared before the request is sent; nothing in this class sets it back.
         this.activity.rechargeEnabled = false;
         Activity host = this.activity.activity;
         String qq = params[0];
         String deposit = params[1];
         StringBuilder urlBuilder = (new StringBuilder()).append(AppConstants.appBaseUrl);
         String pagePath = AppConstants.myPagePath;
         String url = urlBuilder.append(pagePath).toString();
         HashMap query = new HashMap();
         query.put("method", "appusercz");
         query.put("qq", qq);
         query.put("deposit", deposit);
         String userId = AppConstants.userId;
         query.put("uid", userId);
         query.put("mod", "addmoney");
         query.put("", "appAndroidPay");
         String sessionKey = AppConstants.sessionKey;
         query.put("sessionkey", sessionKey);
         String response = HttpHelper.getWithParams(host, url, query);
         OrderSummary summary = new OrderSummary();
         if(HttpHelper.applyStatusCode(response, summary)) {
            JSONObject json = new JSONObject(response);
            if(json.has("responcode")) {
               Issue status = new Issue();
               String code = json.optString("responcode");
               status.issueId = code;
               String msg = json.optString("msg");
               status.issueName = msg;
               summary.issue = status;
               String tokenId = json.optString("token_id");
               // orderId and orderName carry token_id and bargainor_id to onSuccess.
               summary.orderId = tokenId;
               String bargainorId = json.optString("bargainor_id");
               summary.orderName = bargainorId;
            }
         }

         result = summary;
      } catch (Exception e) {
         result = null;
      }

      return (OrderSummary)result;
   }

   // Parses the payment service result; status code 0 triggers the server-side recharge check.
   static void handlePayResult(AndroidPayRecharge recharge, String payResult) {
      // The empty defaults remain when parsing fails. getString throws on a missing key, so every
      // field read after the failing one stays empty.
      String statusCode = "";
      String callbackUrl = "";
      String info = "";

      try {
         JSONObject json = new JSONObject(payResult);
         statusCode = json.getString("statusCode");
         info = json.getString("info");
         callbackUrl = json.getString("callback_url");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      String okStatus = "0";
      // Example: {"statusCode":"0","info":"ok","callback_url":"u"} runs RechargeCheckTask with
      // "u". Any other code, or an unparsable reply, shows info as a toast, which may be empty.
      if(statusCode.equals(okStatus)) {
         RechargeCheckTask checkTask = new RechargeCheckTask(recharge.activity, (byte)0);
         String[] checkParams = new String[]{callbackUrl};
         checkTask.execute(checkParams);
      } else {
         Activity host = recharge.activity.activity;
         Tools.showToast(host, info);
      }
   }

   protected final Object doInBackground(Object ... params) {
      OrderSummary summary = this.requestAndroidPay((String[])params);
      return summary;
   }

   /**
    * Left empty, so this class adds nothing of its own on failure.
    */
   protected final void onFailure() {}

   protected final void onPostExecute(Object value) {
      OrderSummary summary = (OrderSummary)value;
      Dialog dialog = this.activity.payDialog;
      // Closes the dialog from onPreExecute even when summary is null.
      dialog.dismiss();
      Activity host = this.activity.activity;
      this.handleResult(host, summary);
   }

   protected final void onPreExecute() {
      Activity host = this.activity.activity;
      this.activity.payDialog = ProgressDialog.show(host, "", host.getString(R.string.recharge_process), true, true);
   }

   protected final void onSuccess(ModelBase model) {
      OrderSummary summary = (OrderSummary)model;
      if(summary.issue != null && Tools.isNotEmpty(summary.issue.issueId) && summary.issue.issueId.equals("1")) {
         String tokenId = summary.orderId;
         String bargainorId = summary.orderName;
         PayServiceHelper serviceHelper = new PayServiceHelper(this.activity.activity);
         // prepare() runs before both the install check and pay().
         serviceHelper.prepare();
         if(!serviceHelper.isServiceInstalled()) {
            // When the service is missing, no payment is made; InstallCancelListener only reports
            // a cancelled install.
            serviceHelper.installService(new InstallCancelListener(this));
         } else {
            HashMap payParams = new HashMap();
            payParams.put("token_id", tokenId);
            payParams.put("bargainor_id", bargainorId);
            payParams.put("caller", "com.tencent.qqlottery");
            // sp_login_skey is the Base64 (NO_WRAP, so no line breaks) of loginQq + "&lskey=" +
            // signature. For example, QQ 123 with signature text k gives the Base64 of
            // "123&lskey=k".
            StringBuilder keyBuilder = (new StringBuilder()).append("");
            String loginQq = AppConstants.loginQq;
            StringBuilder withQq = keyBuilder.append(loginQq).append("&lskey=");
            String lskey = new String(AppConstants.signature);
            String loginKey = withQq.append(lskey).toString();
            // getBytes() and new String(...) both use the platform default charset.
            byte[] loginKeyBytes = loginKey.getBytes();
            byte[] encodedKey = Base64.encode(loginKeyBytes, Base64.NO_WRAP);
            String encodedLoginKey = new String(encodedKey);
            payParams.put("sp_login_skey", encodedLoginKey);
            // The service's answer comes back to this.handler, which AndroidPayResultHandler
            // handles on code 100.
            serviceHelper.pay(payParams, this.handler);
         }
      } else if(summary.issue != null && Tools.isNotEmpty(summary.issue.issueId) && summary.issue.issueId.equals("-10")) {
         // Code "-10" tries autoLogin and shows signInRequestCode only when autoLogin returns
         // false.
         if(!this.activity.autoLogin(this.activity.activity)) {
            Activity host = this.activity.activity;
            Tools.showToast(host, this.activity.signInRequestCode);
         }
      } else if(summary.issue != null) {
         Activity host = this.activity.activity;
         String message = summary.issue.issueName;
         Tools.showToast(host, message);
      }
   }
}
