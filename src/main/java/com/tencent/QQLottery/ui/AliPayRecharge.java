/*
 * Runs an Alipay top-up in three stages. doInBackground asks the lottery server for an order
 * string (reqUrl). onSuccess checks the server code and starts AliPayPaymentThread with that
 * string. The payment answer comes back through AliPayResultHandler into handlePayResult. The task
 * shares state with MyRechargeActivity: rechargeEnabled, the payDialog opened in onPreExecute and
 * closed in onPostExecute, and the host activity that is finished when payment succeeds. The
 * handler is bound to the thread that constructs the task, so handlePayResult runs there.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.OrderRecord;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.recharge.PayPluginChecker;
import com.tencent.QQLottery.recharge.Result;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONObject;

final class AliPayRecharge extends NetworkResultTask {
   /**
    * Created in the constructor; AliPayPaymentThread posts the payment result to it.
    */
   protected Handler handler;
   final MyRechargeActivity activity;


   private AliPayRecharge(MyRechargeActivity owner) {
      this.handler = new AliPayResultHandler(this);
      this.activity = owner;
   }

   /**
    * The byte argument is unused; this overload only exposes the private constructor to callers.
    */
   AliPayRecharge(MyRechargeActivity owner, byte ignored) {
      this(owner);
   }

   /**
    * Returns null on any exception, including when fewer than two params are given. Otherwise it
    * returns a record whose issue is set only when the status check passes and the JSON has
    * responcode.
    */
   private OrderRecord requestRecharge(String ... params) {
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
         query.put("", "AliWirelessPay");
         String sessionKey = AppConstants.sessionKey;
         query.put("sessionkey", sessionKey);
         query.put("", AppConstants.channelIdB);
         String channel = AppConstants.channelName;
         query.put("channel", channel);
         String response = HttpHelper.getWithParams(host, url, query);
         OrderRecord record = new OrderRecord();
         if(HttpHelper.applyStatusCode(response, record)) {
            JSONObject json = new JSONObject(response);
            if(json.has("responcode")) {
               String reqUrl = json.optString("reqUrl");
               // orderId carries reqUrl, which onSuccess passes to the payment thread as its pay
               // info.
               record.orderId = reqUrl;
               Issue status = new Issue();
               String code = json.optString("responcode");
               // issueId holds the server code that onSuccess branches on: "1", "-10", or anything
               // else.
               status.issueId = code;
               String msg = json.optString("msg");
               status.issueName = msg;
               record.issue = status;
            }
         }

         result = record;
      } catch (Exception e) {
         result = null;
      }

      return (OrderRecord)result;
   }

   // Parses the Alipay result; status 9000 with success="true" completes the recharge.
   static void handlePayResult(AliPayRecharge recharge, String payResult) {
      Result.rawResult = payResult;
      // Braces are removed only for the resultStatus lookup; success is read from the unmodified
      // text.
      String withoutOpen = payResult.replace("{", "");
      String withoutBraces = withoutOpen.replace("}", "");
      String resultStatus = Result.extract(withoutBraces, "resultStatus=", ";memo");
      String message = Result.getResultMessage();
      String success = Result.extract(payResult, "success=\"", "\"&sign_type");
      String okStatus = "9000";
      // Both comparisons ignore case. The toast below is shown whether or not payment succeeded,
      // including after finish().
      if(resultStatus.equalsIgnoreCase(okStatus)) {
         String okSuccess = "true";
         if(success.equalsIgnoreCase(okSuccess)) {
            AppConstants.flagZ = true;
            Activity host = recharge.activity.activity;
            host.setResult(1001);
            recharge.activity.activity.finish();
         }
      }

      Activity toastHost = recharge.activity.activity;
      Tools.showToast(toastHost, message);
   }

   protected final Object doInBackground(Object ... params) {
      // The cast assumes execute was called with strings: params[0] is the QQ number and params[1]
      // is the deposit.
      OrderRecord record = this.requestRecharge((String[])params);
      return record;
   }

   protected final void onPostExecute(Object value) {
      OrderRecord record = (OrderRecord)value;
      Dialog dialog = this.activity.payDialog;
      // Closes the dialog opened in onPreExecute before the result is handled, even when record is
      // null.
      dialog.dismiss();
      Activity host = this.activity.activity;
      this.handleResult(host, record);
   }

   protected final void onPreExecute() {
      Activity host = this.activity.activity;
      // The dialog is indeterminate and cancelable; it is stored on the activity so onPostExecute
      // can dismiss it.
      this.activity.payDialog = ProgressDialog.show(host, "", host.getString(R.string.recharge_process), true, true);
   }

   protected final void onSuccess(ModelBase model) {
      OrderRecord record = (OrderRecord)model;
      // Code "1" starts payment only when PayPluginChecker.check() returns true. An exception
      // while starting the thread is swallowed with no message.
      if(record.issue != null && Tools.isNotEmpty(record.issue.issueId) && record.issue.issueId.equals("1")) {
         PayPluginChecker checker = new PayPluginChecker(this.activity.activity);
         if(checker.check()) {
            try {
               String payInfo = record.orderId;
               AliPayPaymentThread payThread = new AliPayPaymentThread(this, payInfo);
               payThread.start();
            } catch (Exception e) {
            }
         }
      } else if(record.issue != null && Tools.isNotEmpty(record.issue.issueId) && record.issue.issueId.equals("-10")) {
         // Code "-10" tries autoLogin and shows signInRequestCode only when autoLogin returns
         // false.
         if(!this.activity.autoLogin(this.activity.activity)) {
            Activity host = this.activity.activity;
            Tools.showToast(host, this.activity.signInRequestCode);
         }
      } else if(record.issue != null) {
         Activity host = this.activity.activity;
         String message = record.issue.issueName;
         Tools.showToast(host, message);
      }
   }
}
