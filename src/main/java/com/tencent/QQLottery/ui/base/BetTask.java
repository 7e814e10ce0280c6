/*
 * Places a lottery bet off the UI thread and routes the server's answer back to the buy screen.
 * onPreExecute shows a progress dialog and sets activity.busy, which makes BuyShakeListener ignore
 * shakes. doInBackground posts the bet form. onPostExecute closes the dialog, passes the BuyResult
 * through NetRequestTask.handleResult, then clears busy. Answers with resultCode 3 reach
 * onResultReceived, which branches on the server's responcode.
 */
package com.tencent.QQLottery.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.BuyResult;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.BuySuccessActivity;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.LotteryUtil;

import java.util.HashMap;

import org.json.JSONObject;

public final class BetTask extends NetRequestTask {

    final DigitalBuyBaseActivity activity;

    public BetTask(DigitalBuyBaseActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Reads the ten positional params in fixed order (qihao_id, qihao, loty_name, play_name,
     * codes, beishu, zhushu, zhuijia, zhuihao, key_val) and posts them as the toBetting form. A
     * reply of exactly "1" or "2" becomes that resultCode; any other reply is parsed as JSON with
     * resultCode 3. Any exception, including a non-JSON reply or fewer than ten params, is printed
     * and yields null, which handleResult treats as a failure.
     */
    private BuyResult sendBetRequest(String... params) {
        try {
            HashMap<String, String> values = new HashMap();
            String id = params[0];
            String qihao = params[1];
            String qid = params[2];
            String ctype = params[3];
            String betCode = params[4];
            String beishu = params[5];
            String zhushu = params[6];
            String zhuijia = params[7];
            String zhuihao = params[8];
            String keyVal = params[9];
            String url = Constants.baseUrl + Constants.channelPath;
            values.put("method", "toBetting");

            // Only the two qihao keys are optional; every other value is put even when it is null.
            if (id != null)
                values.put("qihao_id", id);
            if (qihao != null)
                values.put("qihao", qihao);
            values.put("loty_name", qid);
            values.put("play_name", ctype);
            values.put("codes", betCode);
            values.put("beishu", beishu);
            values.put("zhushu", zhushu);
            values.put("zhuijia", zhuijia);
            values.put("zhuihao", zhuihao);
            values.put("uid", Constants.userId);
            values.put("key_val", keyVal);
            values.put("type", "1");

            String result = Constants.token;
            result = HttpClientUtil.post(activity.activity, url, values);
            BuyResult betResult = new BuyResult();
            if (result.equalsIgnoreCase(String.valueOf(2))) {
                betResult.resultCode = 2;
            } else if (result.equalsIgnoreCase(String.valueOf(1))) {
                betResult.resultCode = 1;
            } else {
                betResult.resultCode = 3;

                JSONObject buyObject = new JSONObject(result);
                // An answer carrying responcode keeps it in detail.name and msg in detail.code.
                // Without it, the order fields are filled and detail stays null, so
                // onResultReceived takes no action for that answer.
                if (buyObject.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = buyObject.optString("responcode");
                    detail.code = buyObject.optString("msg");
                    betResult.detail = detail;
                } else {
                    betResult.lotyId = buyObject.optString("loty_id");
                    betResult.playId = buyObject.optString("play_id");
                    betResult.projectId = buyObject.optString("project_id");
                    betResult.projectNo = buyObject.optString("project_no");
                    betResult.buyMoney = buyObject.optString("buy_money");
                    betResult.prices = buyObject.optString("prices");
                    betResult.qihaoId = buyObject.optString("qihao_id");
                    betResult.totalSale = buyObject.optString("totalsale");
                }
            }
            return betResult;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onRequestFailed() {
    }

    @Override
    protected final void onResultReceived(BaseModel result1) {
        // Branches on the responcode string kept in detail.name. "1" moves to BuySuccessActivity
        // and finishes this screen; any code not listed falls through to a toast of the server's
        // msg.
        BuyResult result = (BuyResult) result1;
        if (result.detail == null) {
            return;
        }
        if (result.detail.name.equals("1")) {
            Constants.buySuccessFlag = true;
            activity.onBetSuccess();
            Intent i = new Intent(activity.activity, BuySuccessActivity.class);
            // Only the yuan total is red in the summary line.
            String k = String.valueOf(activity.totalAmount);
            // Example: betCount 5, multipleCount 2 and totalAmount 10 give "共 5 注 ，投 2 倍，计 10 元",
            // with only "10" coloured.
            String a = "共 " + activity.betCount + " 注 ，投 " + activity.multipleCount + " 倍，计 ";
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(a);
            SpannableStringBuilder ssb = new SpannableStringBuilder(k);
            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, k.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(ssb);
            sb.append(" 元");
            i.putExtra("buyTotal", sb);
            activity.startActivity(i);
            activity.finish();
        } else if (result.detail.name.equals("7001")) {
            // 7001 opens the recharge dialog and passes it the amount of this bet.
            LotteryUtil.showRechargeDialog(activity.activity, activity.totalAmount);
        } else if (result.detail.name.equals("-1000")) {
            LotteryUtil.showMessageDialog(activity.activity, result.detail.code);
        } else if (result.detail.name.equals("-10")) {
            // -10 shows msg, starts the login screen with request code 10 and resets the global
            // state.
            CommonUtil.showToast(activity.activity, result.detail.code);
            CommonUtil.startLoginForResult(activity.activity, 10);
            LotteryUtil.resetGlobalState();
        }

        else {
            CommonUtil.showToast(activity.activity, result.detail.code);
        }

    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast needs the argument array itself to be a String[] holding the ten values in the
        // order sendBetRequest reads them.
        return sendBetRequest((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        BuyResult betResult = (BuyResult) result;
        // busy is cleared only after handleResult, so shakes stay ignored while the result is
        // being handled.
        activity.progressDialog.dismiss();
        handleResult(activity.activity, betResult);
        activity.busy = false;
    }

    @Override
    protected final void onPreExecute() {
        activity.progressDialog = LotteryUtil.showProgressDialog(activity.activity);
        activity.busy = true;
    }
}
