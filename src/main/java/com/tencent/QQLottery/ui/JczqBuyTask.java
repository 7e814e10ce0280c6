/*
 * Posts a self-buy order for a jczq ticket in the background and turns the JSON reply into a
 * BuyResult. doInBackground casts its arguments to String[] and hands them to submitBuy. submitBuy
 * builds the request map, posts it to Constants.baseUrl plus channelPath and fills in the result.
 * The ticket string comes from the activity's ticketCode, not from the arguments.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.BuyResult;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.SportsBuyTask;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONObject;

final class JczqBuyTask extends SportsBuyTask {
    final JczqBuyActivity buyActivity;

    private JczqBuyTask(JczqBuyActivity jczqBuyActivity) {
        super(jczqBuyActivity);
        buyActivity = jczqBuyActivity;
    }

    /**
     * Ignores the byte and delegates to the private constructor.
     */
    JczqBuyTask(JczqBuyActivity jczqBuyActivity, byte marker) {
        this(jczqBuyActivity);
    }

    /**
     * Expects at least eight params, which are not read in order: 0 qihao_id, 1 code, 2 ids, 3 sp,
     * 4 float, 5 k, 6 beishu, 7 zhushu. Fewer params throw inside the try and yield null, and so
     * does any network or JSON failure.
     */
    private BuyResult submitBuy(String... params) {
        BuyResult buyResult;
        try {
            Activity context = buyActivity.activity;
            String qihaoId = params[0];
            String code = params[1];
            String beishu = params[6];
            String zhushu = params[7];
            String ids = params[2];
            String sp = params[3];
            String ticketCode = buyActivity.ticketCode;
            String floatValue = params[4];
            String key = params[5];
            String url = String.valueOf(Constants.baseUrl) + Constants.channelPath;
            HashMap hashMap = new HashMap();
            hashMap.put("method", "jcBuySelf");
            hashMap.put("loty_name", "jczq");
            hashMap.put("qihao_id", qihaoId);
            hashMap.put("play_type", "2");
            hashMap.put("play_name", "f_rqspf_f");
            hashMap.put("code", code);
            hashMap.put("beishu", beishu);
            hashMap.put("zhushu", zhushu);
            hashMap.put("ids", ids);
            hashMap.put("sp", sp);
            hashMap.put("string", ticketCode);
            hashMap.put("float", floatValue);
            hashMap.put("uid", Constants.userId);
            hashMap.put("k", key);
            hashMap.put("type", "1");
            BuyResult result = new BuyResult();
            String token = Constants.token;
            String response = HttpClientUtil.post(context, url, hashMap);
            // When parseResult reports failure, the BuyResult is returned without any of the order
            // fields read below.
            if (HttpClientUtil.parseResult(response, result)) {
                JSONObject json = new JSONObject(response);
                // A responcode key marks an error reply. Its value goes into detail.name and msg
                // into detail.code, and the order fields stay unset.
                if (json.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = json.optString("responcode");
                    detail.code = json.optString("msg");
                    result.detail = detail;
                    buyResult = result;
                } else {
                    // optString yields an empty string for a missing key, so absent fields never
                    // become null.
                    result.lotyId = json.optString("loty_id");
                    result.playId = json.optString("play_id");
                    result.projectId = json.optString("project_id");
                    result.projectNo = json.optString("project_no");
                    result.buyMoney = json.optString("buy_money");
                    result.prices = json.optString("prices");
                    result.qihaoId = json.optString("qihao_id");
                    result.totalSale = json.optString("totalsale");
                    buyResult = result;
                }
            } else {
                buyResult = result;
            }
            return buyResult;
        } catch (Exception e) {
            return null;
        }
    }

    protected final Object doInBackground(Object... args) {
        // The cast succeeds only if execute was given a real String[]. A ClassCastException here
        // is thrown before submitBuy's try, so it is not caught.
        return submitBuy((String[]) args);
    }
}
