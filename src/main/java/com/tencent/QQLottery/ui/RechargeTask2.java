/*
 * Sends a GET to the first URL passed to execute and reduces the reply to its retcode string.
 * onPreExecute stores a loading dialog on the activity, and onPostExecute dismisses it. A retcode
 * of "0" sets Constants.buySuccessFlag, sets result code -1 and finishes the activity. Null or any
 * other code shows the same network toast.
 */
package com.tencent.QQLottery.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class RechargeTask2 extends AsyncTask {
    final RechargeActivity activity;

    private RechargeTask2(RechargeActivity rechargeActivity) {
        super();
        this.activity = rechargeActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    RechargeTask2(RechargeActivity rechargeActivity, byte b) {
        this(rechargeActivity);
    }

    private String doInBackground2(String... urls) {
        try {
            String response = HttpClientUtil.get(this.activity.activity, urls[0], new HashMap());
            // Yields "" when the body is empty or has no retcode, and null when the JSON does not
            // parse. Both cases lead to the toast. Example: a body of {"retcode":5} gives "5"
            // through optString.
            return response.length() > 0 ? new JSONObject(response).has("retcode") ? new JSONObject(response).optString("retcode") : "" : "";
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast succeeds only when execute was given a String array.
        return doInBackground2((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        String retcode = (String) result;
        this.activity.loadingDialog.dismiss();
        if (retcode == null) {
            CommonUtil.showToast(this.activity.activity, "网络不通畅，请稍后重试");
        } else if (retcode.equals("0")) {
            Constants.buySuccessFlag = true;
            this.activity.activity.setResult(-1);
            this.activity.activity.finish();
        } else {
            CommonUtil.showToast(this.activity.activity, "网络不通畅，请稍后重试");
        }
    }

    @Override
    protected final void onPreExecute() {
        // The dialog is indeterminate and cancelable, and it is stored on the activity so
        // onPostExecute can dismiss it.
        this.activity.loadingDialog = ProgressDialog.show(this.activity.activity, "", this.activity.activity.getString(R.string.refresh_process), true, true);
    }
}
