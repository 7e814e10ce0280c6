/*
 * Runs a recharge in two phases: a background POST asks the server for a payment order, and the
 * reply then drives PayServiceHelper on the UI thread. doInBackground sends the account, amount,
 * user id and session value. It copies responcode, msg, token_id and bargainor_id from the JSON
 * reply into an OrderInfo. onPostExecute dismisses the progress dialog and hands the order to
 * handleResult. onResultReceived acts on the code: 1 starts the payment, -10 sends the user to log
 * in, and other codes show the server message. The payment outcome arrives later through
 * RechargeTaskHandler.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Base64;

import com.pay.sdk.service.PayServiceHelper;
import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.OrderInfo;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONObject;

final class RechargeTask extends NetRequestTask {
    final RechargeActivity rechargeActivity;
    /**
     * Created when the task is constructed, so it binds to the constructing thread's looper;
     * RechargeSubmitListener builds the task inside a click handler.
     */
    protected Handler callbackHandler = new RechargeTaskHandler(this);

    private RechargeTask(RechargeActivity rechargeActivity) {
        this.rechargeActivity = rechargeActivity;
    }

    RechargeTask(RechargeActivity rechargeActivity, byte unused) {
        this(rechargeActivity);
    }

    @Override
    protected final void onPreExecute() {
        // Indeterminate and cancelable; the same dialog is dismissed in onPostExecute.
        this.rechargeActivity.progressDialog = ProgressDialog.show(this.rechargeActivity.activity, "", this.rechargeActivity.activity.getString(R.string.recharge_process), true, true);
    }

    @Override
    protected final Object doInBackground(Object... args) {
        // params[0] is the account and params[1] the amount, in the order RechargeSubmitListener
        // passes them.
        String[] params = (String[]) args;
        OrderInfo orderInfo = null;
        try {
            Activity activity = this.rechargeActivity.activity;
            String url = new StringBuilder(String.valueOf(Constants.baseUrl)).append(Constants.myPagePath).toString();
            HashMap requestParams = new HashMap();
            requestParams.put("method", "appusercz");
            requestParams.put("qq", params[0]);
            requestParams.put("deposit", params[1]);
            requestParams.put("uid", Constants.userId);
            requestParams.put("mod", "addmoney");
            requestParams.put("op", "appAndroidPay");
            requestParams.put("sessionkey", AppConstants.loginQq);
            String response = HttpClientUtil.post(activity, url, requestParams);
            OrderInfo result = new OrderInfo();
            // Fields are filled only when parseResult accepts the response and the JSON has
            // responcode; otherwise an empty OrderInfo is returned.
            if (HttpClientUtil.parseResult(response, result)) {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("responcode")) {
                    Detail detail = new Detail();
                    // The status code goes into header.name and the message into header.code, and
                    // onResultReceived reads them that way.
                    detail.name = jsonObject.optString("responcode");
                    detail.code = jsonObject.optString("msg");
                    result.header = detail;
                    result.name = jsonObject.optString("token_id");
                    result.code = jsonObject.optString("bargainor_id");
                }
            }
            orderInfo = result;
        } catch (Exception e) {
        }
        // null when any step above threw, for example on a network or JSON error.
        return orderInfo;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        // The dismiss happens before the result is handled, including when orderInfo is null.
        this.rechargeActivity.progressDialog.dismiss();
        handleResult(this.rechargeActivity.activity, orderInfo);
    }

    @Override
    protected final void onResultReceived(BaseModel baseModel) {
        OrderInfo orderInfo = (OrderInfo) baseModel;
        // Only the exact code "1" starts a payment, using token_id and bargainor_id from the
        // order.
        if (orderInfo.header != null && CommonUtil.isNotEmpty(orderInfo.header.name) && orderInfo.header.name.equals("1")) {
            String tokenId = orderInfo.name;
            String bargainorId = orderInfo.code;
            PayServiceHelper payHelper = new PayServiceHelper(this.rechargeActivity.activity);
            payHelper.prepare();
            // Without the service, the user is asked to install it and this payment stops here;
            // cancelling that prompt shows a toast via RechargeCancelListener.
            if (!payHelper.isServiceInstalled()) {
                payHelper.installService(new RechargeCancelListener(this));
                return;
            }
            HashMap hashMap = new HashMap();
            hashMap.put("token_id", tokenId);
            hashMap.put("bargainor_id", bargainorId);
            hashMap.put("caller", "com.tencent.qqlottery");
            // The value is Base64 without line wraps of "uin=" + account + "&lskey=" + the
            // signature text. Example: account 12345 encodes "uin=12345&lskey=" followed by the
            // signature.
            hashMap.put("sp_login_skey", new String(Base64.encode((new StringBuilder("uin=").append(Constants.account).append("&lskey=").append(new String(AppConstants.signature)).toString()).getBytes(), Base64.NO_WRAP)));
            payHelper.pay(hashMap, this.callbackHandler);
        } else if (orderInfo.header == null || !CommonUtil.isNotEmpty(orderInfo.header.name) || !orderInfo.header.name.equals("-10")) {
            if (orderInfo.header != null) {
                CommonUtil.showToast(this.rechargeActivity.activity, orderInfo.header.code);
            }
        } else {
            // Code -10 shows the message and opens login with request code 0.
            CommonUtil.showToast(this.rechargeActivity.activity, orderInfo.header.code);
            CommonUtil.startLoginForResult(this.rechargeActivity.activity, 0);
        }
    }

    @Override
    protected final void onRequestFailed() {
    }
}
