/*
 * Handles messages sent to the handler that RechargeTask passes to the payment helper. For what
 * 100 the obj is a JSON string: status 0 starts RechargeTask2 with its callback_url, and any other
 * status shows its info text as a toast.
 */
package com.tencent.QQLottery.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.QQLottery.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class RechargeTaskHandler extends Handler {
    final RechargeTask task;

    RechargeTaskHandler(RechargeTask rechargeTask) {
        this.task = rechargeTask;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                String response = (String) message.obj;
                // Fields are read in the order statusCode, info, callback_url, and a missing key
                // stops the reads. Example: status "0" with no callback_url still starts
                // RechargeTask2, with an empty URL.
                String statusCode = "";
                String callbackUrl = "";
                String info = "";
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    statusCode = jsonObject.getString("statusCode");
                    info = jsonObject.getString("info");
                    callbackUrl = jsonObject.getString("callback_url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the exact string "0" counts as success; otherwise the info text, empty if
                // it was not read, is shown.
                if (statusCode.equals("0")) {
                    new RechargeTask2(this.task.rechargeActivity, (byte) 0).execute(new String[]{callbackUrl});
                    return;
                } else {
                    CommonUtil.showToast(this.task.rechargeActivity.activity, info);
                    return;
                }
            default:
                return;
        }
    }
}
