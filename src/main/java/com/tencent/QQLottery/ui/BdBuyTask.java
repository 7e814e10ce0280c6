/*
 * Runs a purchase request from doInBackground: eight strings passed to execute become form fields
 * beside fixed values and AppConstants settings, are posted to appBaseUrl plus channelPath, and
 * the JSON reply is read into a Holder. When the reply carries a responcode, its code and msg are
 * stored as holderIssue and decide which status constant is reported with the request's
 * elapsed-time ping. Any exception during the request yields null as the task result instead of a
 * Holder.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.BuyResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.stat.d;

import java.util.HashMap;

import org.json.JSONObject;

final class BdBuyTask extends BuyResultTask
{
    final BdBuyActivity buyActivity;
    
    /**
     * Passes the activity to BuyResultTask and keeps it so requestBuy can use its activity field
     * as the request context.
     */
    private BdBuyTask(final BdBuyActivity activity) {
        super(activity);
        this.buyActivity = activity;
    }
    
    /**
     * The byte argument is never read; this constructor only exposes the private one within the
     * package.
     */
    BdBuyTask(final BdBuyActivity activity, final byte marker) {
        this(activity);
    }
    
    /**
     * Expects at least eight strings, in the order qihao_id, code, beishu, zhushu, changci,
     * string, key_val, project_price; fewer make the indexing throw, which the catch turns into a
     * null result.
     */
    private Holder requestBuy(final String... array) {
        Holder handle = null;
        try {
            final Activity activity = this.buyActivity.activity;
            final String s = array[0];
            final String s2 = array[1];
            final String s3 = array[2];
            final String s4 = array[3];
            final String s5 = array[4];
            final String s6 = array[5];
            final String s7 = array[6];
            final String s8 = array[7];
            d.b(activity, "bet_interface", "bd");
            final String s9 = String.valueOf(AppConstants.appBaseUrl) + AppConstants.channelPath;
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("method", "buy");
            hashMap.put("loty", "rqspf");
            hashMap.put("qihao_id", s);
            hashMap.put("code", s2);
            hashMap.put("beishu", s3);
            hashMap.put("zhushu", s4);
            hashMap.put("changci", s5);
            hashMap.put("string", s6);
            hashMap.put("uid", AppConstants.userId);
            hashMap.put("key_val", s7);
            hashMap.put("op", "dg");
            hashMap.put("project_price", s8);
            hashMap.put("channel", AppConstants.channelName);
            hashMap.put("v_id", AppConstants.channelIdB);
            hashMap.put("mod", "buycompound");
            // The start time is taken before the post, so the ping reported afterwards spans the
            // whole network round-trip.
            final long currentTimeMillis = System.currentTimeMillis();
            int n = AppConstants.statusAx;
            final String sessionKey = AppConstants.sessionKey;
            final String postParams = HttpHelper.postParams(activity, s9, hashMap);
            handle = new Holder();
            // Only a reply that passes applyStatusCode is parsed. A "responcode" of "1" is reported
            // as success and any other value as failure. Without "responcode", holderIssue stays
            // unset and the default code is reported.
            if (HttpHelper.applyStatusCode(postParams, handle)) {
                final JSONObject jsonObject = new JSONObject(postParams);
                if (jsonObject.has("responcode")) {
                    final Issue holderIssue = new Issue();
                    holderIssue.issueId = jsonObject.optString("responcode");
                    holderIssue.issueName = jsonObject.optString("msg");
                    handle.holderIssue = holderIssue;
                    n = (holderIssue.issueId.equals("1") ? AppConstants.statusAz : AppConstants.statusAy);
                }
            }
            // Reached whenever nothing above throws; an exception anywhere above skips the ping
            // and returns null.
            Tools.reportPing(activity, "bet_interface_bd", currentTimeMillis, n);
            return handle;
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    @Override
    protected final Object doInBackground(final Object... array) {
        // The strings come in an Object array (execute's varargs), so they are copied into a
        // String[].
        return this.requestBuy(java.util.Arrays.copyOf(array, array.length, String[].class));
    }
}
