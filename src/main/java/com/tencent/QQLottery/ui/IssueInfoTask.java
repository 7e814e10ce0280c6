/*
 * Fetches the issue status of each lottery and merges it into the tickets shown on the lottery
 * grid. doInBackground runs loadIssueInfo, which sends a getlotyQihaoInfo GET with type 1 and maps
 * each entry of the JSON array reply to an ItemHolder keyed by loty_name. onPostExecute passes the
 * resulting ValueMap to the base class's handleResult. onResultReceived then copies each holder
 * onto the LotteryTicket with the matching name and refreshes the grid adapter.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.ItemHolder;
import com.tencent.QQLottery.model.LotteryTicket;
import com.tencent.QQLottery.model.ValueMap;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class IssueInfoTask extends NetRequestTask {
	final LotteryCaiZhongActivity activity;

    private IssueInfoTask(LotteryCaiZhongActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null on any exception. A reply that parseResult rejects, or one containing the text
     * responcode anywhere, yields an empty map.
     */
    private ValueMap loadIssueInfo() {
        ValueMap valuemap;
        try {
            Activity activity1 = activity.context;
            String s = (new StringBuilder()).append(Constants.baseUrl).append(Constants.channelPath).toString();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("method", "getlotyQihaoInfo");
            map.put("type", "1");
            String s1 = HttpClientUtil.get(activity1, s, map);
            valuemap = new ValueMap();
            // The responcode check is a plain substring test on the raw reply text, made before
            // any JSON parsing.
            if (HttpClientUtil.parseResult(s1, valuemap) && !s1.contains("responcode")) {
                JSONArray jsonarray = new JSONArray(s1);
                int i = 0;
                do {
                    if (i >= jsonarray.length()) {
                        break;
                    }
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    // The holder's fields do not match their JSON keys: name holds isLotyDay, note
                    // holds msg, key holds loty_name, code holds isBonus and text holds
                    // isStopSell.
                    ItemHolder itemholder = new ItemHolder(valuemap);
                    itemholder.name = jsonobject.optString("isLotyDay");
                    itemholder.note = jsonobject.optString("msg");
                    itemholder.key = jsonobject.optString("loty_name");
                    itemholder.code = jsonobject.optString("isBonus");
                    itemholder.text = jsonobject.optString("isStopSell");
                    // A later entry with the same loty_name replaces an earlier one.
                    valuemap.values.put(itemholder.key, itemholder);
                    i++;
                } while (true);
                return valuemap;
            }
        } catch (Exception exception) {
            return null;
        }
        return valuemap;
    }

    /**
     * On failure the grid keeps its current values.
     */
    @Override
    protected final void onRequestFailed() {
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        ValueMap valuemap;
        valuemap = (ValueMap) basemodel;
        try {
            // Only a map without an error header is merged; a null map throws here and the catch
            // returns quietly.
            if (valuemap.header == null) {
                int i = activity.lotteryItems.size();
                for (int j = 0; j < i; j++) {
                    LotteryTicket lotteryticket = (LotteryTicket) activity.lotteryItems.get(j);
                    // Tickets are matched by name against loty_name; a ticket with no entry keeps
                    // its old values.
                    ItemHolder itemholder = (ItemHolder) valuemap.values.get(lotteryticket.name);
                    if (itemholder != null) {
                        // An empty msg keeps the ticket's existing date text.
                        if (itemholder.note.length() > 0) {
                            lotteryticket.date = itemholder.note;
                        }
                        // time, place and remark receive isLotyDay, isBonus and isStopSell, which
                        // LotteryGridAdapter compares with constants to choose the state badge.
                        lotteryticket.time = itemholder.name;
                        lotteryticket.place = itemholder.code;
                        lotteryticket.remark = itemholder.text;
                    }
                }
                // The grid is redrawn once, after all tickets have been updated.
                activity.lotteryAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return loadIssueInfo();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ValueMap valuemap = (ValueMap) obj;
        handleResult(activity.context, valuemap);
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    IssueInfoTask(LotteryCaiZhongActivity lotterycaizhongactivity, byte byte0) {
        this(lotterycaizhongactivity);
    }
}
