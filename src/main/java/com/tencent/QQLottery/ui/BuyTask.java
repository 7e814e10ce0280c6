/*
 * Posts a jclq purchase request off the main thread and turns the JSON reply into a BuyResult.
 * doInBackground passes its string arguments to submitBuy, which builds the form fields from them
 * and from shared Constants values, then posts to baseUrl plus channelPath. An error reply fills
 * only the result's detail, while a normal reply fills the purchase fields. Any exception yields
 * null, so callers must treat null as a failed request.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.tencent.QQLottery.model.BuyResult;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.SportsBuyTask;
import com.tencent.QQLottery.util.Constants;

final class BuyTask extends SportsBuyTask {
    final JclqBuyActivity activity2;

    private BuyTask(JclqBuyActivity basketFootballBuy) {
        super(basketFootballBuy);
        this.activity2 = basketFootballBuy;
    }

    /**
     * The byte argument is ignored; this package-visible constructor only forwards to the private
     * one.
     */
    BuyTask(JclqBuyActivity basketFootballBuy, byte b) {
        this(basketFootballBuy);
    }

    /**
     * Expects at least nine strings in a fixed order: issue id, code, ids, sp, float, k, multiple,
     * bet count, then play name; fewer throw an index exception, which the catch turns into null.
     */
    private BuyResult submitBuy(String... params) {
        BuyResult localBuyResult = null;
        try {
            Activity localActivity = this.activity2;
            String qihaoid = params[0];
            String playtype = params[8];
            String selectmessage = params[1];
            String multiple = params[6];
            String total = params[7];
            String selectmatchid = params[2];
            String sp = params[3];
            // The ticket string is read from the activity rather than from params.
            String ticketString = this.activity2.ticketCode;
            String handicap = params[4];
            String ksp = params[5];
            
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(Constants.baseUrl));
            String url = stringBuilder.append(Constants.channelPath).toString();
            HashMap<String, String> nameValuePairs = new HashMap<String, String>();
            nameValuePairs.put("method", "jcBuySelf");
            nameValuePairs.put("loty_name", "jclq");
            nameValuePairs.put("qihao_id", qihaoid);
            // play_type is always "2" and type is always "1"; only play_name changes, taken from
            // params[8].
            nameValuePairs.put("play_type", "2");
            nameValuePairs.put("play_name", playtype);
            nameValuePairs.put("code", selectmessage);
            nameValuePairs.put("beishu", multiple);
            nameValuePairs.put("zhushu", total);
            nameValuePairs.put("ids", selectmatchid);
            nameValuePairs.put("sp", sp);
            nameValuePairs.put("string", ticketString);
            nameValuePairs.put("float", handicap);
            nameValuePairs.put("uid", Constants.userId);
            nameValuePairs.put("k", ksp);
            nameValuePairs.put("type", "1");
            
            String token = Constants.token;
            String jsonString = HttpClientUtil.post(localActivity, url, nameValuePairs);
            
            BuyResult buyResult = new BuyResult();
            localBuyResult = buyResult;
            
            // When parseResult returns false, the empty BuyResult is still returned rather than
            // null.
            if (HttpClientUtil.parseResult(jsonString, buyResult)) {
                JSONObject json = new JSONObject(jsonString);
                // A responcode key marks an error reply: its value goes to detail.name and msg
                // goes to detail.code, while the purchase fields stay unset.
                if (json.has("responcode")) {
                    Detail error = new Detail();
                    error.name = json.optString("responcode");
                    error.code = json.optString("msg");
                    buyResult.detail = error;
                } else {
                    // optString gives an empty string for absent keys, so a reply missing any of
                    // these fields does not throw.
                    buyResult.lotyId = json.optString("loty_id");
                    buyResult.playId = json.optString("play_id");
                    buyResult.projectId = json.optString("project_id");
                    buyResult.projectNo = json.optString("project_no");
                    buyResult.buyMoney = json.optString("buy_money");
                    buyResult.prices = json.optString("prices");
                    buyResult.qihaoId = json.optString("qihao_id");
                    buyResult.totalSale = json.optString("totalsale");
                }
            }
        } catch (Exception e){
            // Network, JSON and index errors all end here, and the method returns null.
            localBuyResult = null;
        }
        return localBuyResult;
    }

    protected final Object doInBackground(Object... objs) {
        // The arguments array must be a String[] at run time, or a ClassCastException is thrown
        // here, outside submitBuy's catch.
        return submitBuy((String[]) objs);
    }
}
