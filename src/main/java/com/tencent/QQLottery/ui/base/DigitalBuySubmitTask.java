/*
 * Submits a bet for DigitalBuyBaseActivity and turns the server reply into navigation or messages.
 * onPreExecute shows a progress dialog if none is showing and sets chaseEnabled. doInBackground
 * posts ten positional strings through submitBet. onPostExecute closes the dialog, hands the
 * Holder to dispatchResult and clears chaseEnabled. States 1 and 2 go to onCode and state 3 to
 * onSuccess, which branches on the server's responcode.
 */
package com.tencent.QQLottery.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.BuySuccessActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONObject;

public final class DigitalBuySubmitTask extends NetworkResultTask {
    final DigitalBuyBaseActivity activity;

    public DigitalBuySubmitTask(DigitalBuyBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * params must hold at least ten strings in the order read below; a shorter array throws inside
     * the try and yields null.
     */
    private Holder submitBet(String... params) {
        try {
            Activity activity = this.activity.activity;
            String qihao_id = params[0];
            String currentQihao = params[1];
            String data2 = params[2];
            String data3 = params[3];
            String codes = params[4];
            String beishu = params[5];
            String prezhushu = params[6];
            String iszhuijia = params[7];
            String selectqihaonum = params[8];
            String key_val = params[9];
            String url = new StringBuilder(String.valueOf(AppConstants.appBaseUrl)).append(AppConstants.appPath).toString();
            HashMap<String, String> param = new HashMap<>();
            param.put("method", "complyBuyPackages");
            // qihao_id and qihao are sent only when non-null; every other key is put as given.
            if (qihao_id != null) {
                param.put("qihao_id", qihao_id);
            }
            if (currentQihao != null) {
                param.put("qihao", currentQihao);
            }
            param.put("loty_name", data2);
            param.put("play_name", data3);
            param.put("codes", codes);
            param.put("beishu", beishu);
            param.put("prezhushu", prezhushu);
            param.put("iszhuijia", iszhuijia);
            param.put("zhuihaotype", "1");
            param.put("selectqihaonum", selectqihaonum);
            param.put("uid", AppConstants.userId);
            param.put("key_val", key_val);
            param.put("endtype", "0");
            param.put("is_android", "1");
            param.put("channel", AppConstants.channelName);
            param.put("v_id", AppConstants.versionId);
            long dataTime = System.currentTimeMillis();
            // result stays pingResultDefault unless the reply is JSON with a responcode field.
            int result = AppConstants.pingResultDefault;
            String uin = AppConstants.sessionKey;
            String jsonStr = HttpHelper.postParams(activity, url, param);
            Holder model = new Holder();
            // The raw replies "2" and "1" become Holder states 2 and 1. Any other reply is parsed
            // as JSON with state 3, and a parse error falls to the catch and returns null.
            if (jsonStr.equalsIgnoreCase(String.valueOf(2))) {
                model.state = 2;
            } else if (jsonStr.equalsIgnoreCase(String.valueOf(1))) {
                model.state = 1;
            } else {
                model.state = 3;
                JSONObject json = new JSONObject(jsonStr);
                if (json.has("responcode")) {
                    Issue issue = new Issue();
                    issue.issueId = json.optString("responcode");
                    issue.issueName = json.optString("msg");
                    model.holderIssue = issue;
                    result = model.holderIssue.issueId.equals("1") ? AppConstants.pingResultSuccess : AppConstants.pingResultFailure;
                }
            }
            // The ping tag ends with the lottery name from params[2], and the start time is taken
            // before the request.
            Tools.reportPing(activity, "bet_interface_" + data2, dataTime, result);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onCode(int code) {
        // Code 1 shows one toast. Code 2, which dispatchResult also uses for a null Holder, shows
        // another and sets networkLagging.
        switch (code) {
            case 1:
                Tools.showToast(this.activity.activity, "网络不通畅，请检查网络设置");
                return;
            case 2:
                Tools.showToast(this.activity.activity, "网络延时，请查看投注记录是否投注成功");
                this.activity.networkLagging = true;
                return;
            default:
                return;
        }
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        Holder holder = (Holder) result;
        // A state 3 reply without responcode has no holderIssue and is ignored.
        if (holder.holderIssue == null) {
            return;
        }
        // responcode "1" sets userInfoChanged, builds a summary for BuySuccessActivity, starts it
        // and finishes this activity.
        if (holder.holderIssue.issueId.equals("1")) {
            AppConstants.userInfoChanged = true;
            this.activity.initListeners();
            Intent intent = new Intent(this.activity.activity, BuySuccessActivity.class);
            String allAmount = String.valueOf(this.activity.ballCount);
            // The summary joins betMode and multiple with fixed text, adding issueCount only when
            // it is above 1. ballCount is the amount.
            String beishuString = this.activity.betMode + " \u6ce8 \uff0c\u6295 " + this.activity.multiple + " \u500d\uff0c";
            if (this.activity.issueCount > 1) {
                beishuString = beishuString + "\u8ffd" + this.activity.issueCount + "\u671f\uff0c";
            }
            String beishuString2 = "\u5171 " + beishuString + "\u8ba1 ";
            SpannableStringBuilder msg = new SpannableStringBuilder();
            msg.append(beishuString2);
            SpannableStringBuilder msg1 = new SpannableStringBuilder(allAmount);
            // -65536 is 0xFFFF0000, opaque red, and 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE over
            // the whole amount.
            msg1.setSpan(new ForegroundColorSpan(-65536), 0, allAmount.length(), 33);
            msg.append(msg1);
            msg.append(" 元");
            intent.putExtra("buyTotal", msg);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        } else if (holder.holderIssue.issueId.equals("7001") || holder.holderIssue.issueId.equals("-3000")) {
            LotteryUtils.showRechargeDialog(this.activity.activity, this.activity.ballCount);
            return;
        } else if (holder.holderIssue.issueId.equals("-1000")) {
            LotteryUtils.showMessageDialog(this.activity.activity, holder.holderIssue.issueName);
            return;
        } else if (holder.holderIssue.issueId.equals("-10")) {
            if (this.activity.autoLogin(this.activity.activity)) {
                return;
            }
            Tools.startLoginForResult(this.activity.activity, 10);
            return;
        } else {
            Tools.showToast(this.activity.activity, holder.holderIssue.issueName);
            return;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast works only if execute received an actual String[] array; otherwise it throws
        // outside submitBet's try.
        return submitBet((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Holder holder = (Holder) result;
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        dispatchResult(holder);
        this.activity.chaseEnabled = false;
    }

    @Override
    protected final void onPreExecute() {
        // A new dialog is created only when none exists or the current one is hidden, so one
        // already showing is reused.
        if (this.activity.progressDialog == null || (this.activity.progressDialog != null && !this.activity.progressDialog.isShowing())) {
            this.activity.progressDialog = LotteryUtils.showProgressDialog(this.activity.activity, this.activity.activity.getString(R.string.buy_process));
        }
        this.activity.chaseEnabled = true;
    }
}
