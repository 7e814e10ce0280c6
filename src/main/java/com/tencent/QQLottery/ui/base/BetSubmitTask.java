/*
 * Submits a bet for FastLottyBuyBaseActivity over HTTP and turns the server's reply into what the
 * user sees next. onPreExecute shows the progress dialog and sets the activity's submitting flag.
 * doInBackground posts the string parameters through submitBet, which wraps the JSON responcode
 * and msg in a Holder. onPostExecute dismisses the dialog, hands the Holder to dispatchResult and
 * clears submitting. The onSuccess and onCode overrides read the activity's bet count, multiple,
 * issue count and totalMoney, and write networkLagging and flagZ back into shared state.
 */
package com.tencent.QQLottery.ui.base;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class BetSubmitTask extends NetworkResultTask {
    /**
     * The hooks below read this screen's dialog, counters and flags and write submitting and
     * networkLagging back into it.
     */
    final FastLottyBuyBaseActivity activity;

    public BetSubmitTask(FastLottyBuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onCode(int resultCode) {
        // Set before the switch, so any code marks the network as lagging, including codes that
        // show no toast.
        this.activity.networkLagging = true;
        // Only codes 1 and 2 show a toast; every other code returns silently.
        switch (resultCode) {
            case 1:
                Tools.showToast(this.activity.activity, "网络不通畅，请检查网络设置");
                return;
            case 2:
                Tools.showToast(this.activity.activity, "网络延时，请查看投注记录是否投注成功");
                return;
            default:
                return;
        }
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        Holder holder = (Holder) result;
        // A Holder without holderIssue ends here with no feedback. submitBet leaves it that way
        // when the reply lacks responcode or fails applyStatusCode.
        if (holder.holderIssue == null) {
            return;
        }
        // "1" means the bet was accepted
        if (holder.holderIssue.issueId.equals("1")) {
            AppConstants.flagZ = true;
            // The activity state is reset before BuySuccessActivity opens and this screen
            // finishes.
            this.activity.resetState();
            Intent builder = new Intent(this.activity.activity, BuySuccessActivity.class);
            String stringBuilder = String.valueOf(this.activity.totalMoney);
            // The chase part appears only when issueCount is above 1. For example, betCount 5,
            // multiple 2, issueCount 3 and totalMoney 30 give "共 5 注 ，投 2 倍，追3期，计 30 元".
            String s = this.activity.issueCount > 1 ? "共 " + this.activity.betCount + " 注 ，投 " + this.activity.multiple + " 倍，追" + this.activity.issueCount + "期，计 " : "共 " + this.activity.betCount + " 注 ，投 " + this.activity.multiple + " 倍，计 ";
            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            builder2.append(s);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder);
            // -65536 is opaque red (0xFFFF0000) and 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so only the
            // amount is coloured and the appended " 元" stays plain.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(-65536), 0, stringBuilder.length(), 33);
            builder2.append(spannableStringBuilder);
            builder2.append(" 元");
            // Stored as a CharSequence extra, so the colour span travels with the text into
            // BuySuccessActivity.
            builder.putExtra("buyTotal", builder2);
            this.activity.startActivity(builder);
            this.activity.finish();
        } else if (holder.holderIssue.issueId.equals("7001") || holder.holderIssue.issueId.equals("-3000")) {
            // Codes 7001 and -3000 both open the recharge dialog with the bet's total money.
            LotteryUtils.showRechargeDialog(this.activity.activity, this.activity.totalMoney);
        } else if (holder.holderIssue.issueId.equals("-1000")) {
            // -1000 shows the server's msg in a dialog rather than a toast.
            LotteryUtils.showMessageDialog(this.activity.activity, holder.holderIssue.issueName);
        } else if (holder.holderIssue.issueId.equals("-10")) {
            // For -10, the login screen is started with request code 10 only when autoLogin
            // returns false.
            if (!this.activity.autoLogin(this.activity.activity)) {
                Tools.startLoginForResult(this.activity.activity, 10);
            }
        } else {
            // Any other code, including unknown ones, shows msg as a toast.
            Tools.showToast(this.activity.activity, holder.holderIssue.issueName);
        }
    }

    /**
     * Returns a Holder, or null when anything throws: fewer than 11 params, a non-numeric
     * params[8], or a body that passes applyStatusCode but is not JSON. In those cases reportPing
     * is skipped too. By index, params holds lotid, issueId, issueNo, note, codes, multiple,
     * isFlyingDish, plyid, track count, isTrackStop and unqkey.
     */
    private Holder submitBet(String... params) {
        try {
            // method, uid and lotid travel in the query string and in paramMap, but unlike the
            // other values they are not added to the pair list.
            String str = new StringBuilder(String.valueOf(AppConstants.appBaseUrl)).append(AppConstants.channelPath).append("?method=kpBuySelf").append("&uid=").append(AppConstants.userId).append("&lotid=").append(params[0]).toString();
            // request parameters go both into the map and into the name-value pair list
            HashMap<String, String> paramMap = new HashMap<>();
            List<NameValuePair> arrayList = new ArrayList<>();
            paramMap.put("method", "kpBuySelf");
            paramMap.put("uid", AppConstants.userId);
            paramMap.put("lotid", params[0]);
            paramMap.put("issueId", params[1]);
            arrayList.add(new BasicNameValuePair("issueId", params[1]));
            paramMap.put("issueNo", params[2]);
            arrayList.add(new BasicNameValuePair("issueNo", params[2]));
            paramMap.put("unqkey", params[10]);
            arrayList.add(new BasicNameValuePair("unqkey", params[10]));
            paramMap.put("note", params[3]);
            arrayList.add(new BasicNameValuePair("note", params[3]));
            paramMap.put("codes", params[4]);
            arrayList.add(new BasicNameValuePair("codes", params[4]));
            // A track count above 1 sends isTrack 1 with trackNum and isTrackStop. For example,
            // params[8] "3" gives trackNum 3, while "1" or "0" sends only isTrack 0.
            if (Integer.parseInt(params[8]) > 1) {
                paramMap.put("isTrack", "1");
                arrayList.add(new BasicNameValuePair("isTrack", "1"));
                paramMap.put("trackNum", params[8]);
                arrayList.add(new BasicNameValuePair("trackNum", params[8]));
                paramMap.put("isTrackStop", params[9]);
                arrayList.add(new BasicNameValuePair("isTrackStop", params[9]));
            } else {
                paramMap.put("isTrack", "0");
                arrayList.add(new BasicNameValuePair("isTrack", "0"));
            }
            paramMap.put("multiple", params[5]);
            arrayList.add(new BasicNameValuePair("multiple", params[5]));
            // isFlyingDish is sent only when Tools.isNotEmpty accepts it.
            if (Tools.isNotEmpty(params[6])) {
                paramMap.put("isFlyingDish", params[6]);
                arrayList.add(new BasicNameValuePair("isFlyingDish", params[6]));
            }
            paramMap.put("plyid", params[7]);
            arrayList.add(new BasicNameValuePair("plyid", params[7]));
            paramMap.put("type", "1");
            arrayList.add(new BasicNameValuePair("type", "1"));
            paramMap.put("channel", AppConstants.channelName);
            arrayList.add(new BasicNameValuePair("channel", AppConstants.channelName));
            paramMap.put("v_id", AppConstants.channelIdB);
            arrayList.add(new BasicNameValuePair("v_id", AppConstants.channelIdB));
            long currentTimeMillis = System.currentTimeMillis();
            // The ping status starts as statusAx (-1 as initialised) and stays so unless a
            // responcode is parsed.
            int i = AppConstants.statusAx;
            String sessionKey = AppConstants.sessionKey;
            String entity = HttpHelper.postEntity(this.activity.activity, str, paramMap, arrayList);
            Holder holder = new Holder();
            int i2 = i;
            // The body is parsed only when applyStatusCode returns true; otherwise the Holder is
            // returned as applyStatusCode left it.
            if (HttpHelper.applyStatusCode(entity, holder)) {
                JSONObject jSONObject = new JSONObject(entity);
                if (jSONObject.has("responcode")) {
                    Issue issue = new Issue();
                    issue.issueId = jSONObject.optString("responcode");
                    issue.issueName = jSONObject.optString("msg");
                    holder.holderIssue = issue;
                    // An accepted bet reports statusAz; any other responcode reports statusAy.
                    i2 = issue.issueId.equals("1") ? AppConstants.statusAz : AppConstants.statusAy;
                }
            }
            // Passes the start time taken before the post and the chosen status to reportPing,
            // under bet_interface_ plus lotid.
            Tools.reportPing(this.activity.activity, "bet_interface_" + params[0], currentTimeMillis, i2);
            return holder;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast needs the task to have been run with a real String array; any other Object[]
        // throws ClassCastException here, outside submitBet's catch.
        return submitBet((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // result is null when submitBet failed, and it is still handed to dispatchResult.
        Holder holder = (Holder) result;
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        dispatchResult(holder);
        // submitting is cleared only after the result has been handled, so the flag covers both
        // the request and its handling.
        this.activity.submitting = false;
    }

    @Override
    protected final void onPreExecute() {
        // Reuses a dialog that is already showing instead of stacking a second one.
        if (this.activity.progressDialog == null || !this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog = LotteryUtils.showProgressDialog((Context) this.activity.activity, this.activity.activity.getString(R.string.buy_process));
        }
        this.activity.submitting = true;
    }
}
