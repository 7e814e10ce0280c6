/*
 * Loads the latest draw results for the notice screen and switches the screen between its loading,
 * list and no-response layouts. onPreExecute shows only the loading layout. doInBackground runs
 * loadNoticeList, a getLotyList GET whose resultlist entries become LotteryDetail items in an
 * ItemGroup. onPostExecute hides the loading layout and passes the group to the base class's
 * handleResult. onResultReceived fills the adapter or shows the server's message, and
 * onRequestFailed shows the no-response layout.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.view.View;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.model.LotteryDetail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class NoticeListTask extends NetRequestTask {
	final LotteryNoticeActivity activity;

    private NoticeListTask(LotteryNoticeActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null on any exception; when parseResult rejects the reply, the empty group is
     * returned.
     */
    private ItemGroup loadNoticeList() {
        try {
            Activity activity1 = activity.activity;
            String s = (new StringBuilder()).append(Constants.baseUrl).append(Constants.channelPath).toString();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("method", "getLotyList");
            String s1 = HttpClientUtil.get(activity1, s, map);
            ItemGroup itemgroup = new ItemGroup();
            if (HttpClientUtil.parseResult(s1, itemgroup)) {
                JSONObject jsonobject = new JSONObject(s1);
                // An error reply stores responcode in detail.name and the message in detail.code,
                // which onResultReceived shows as a toast.
                if (jsonobject.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = jsonobject.optString("responcode");
                    detail.code = jsonobject.optString("msg");
                    itemgroup.header = detail;
                } else {
                    JSONArray jsonarray = jsonobject.optJSONArray("resultlist");
                    if (jsonarray != null) {
                        int i = 0;
                        do {
                            if (i >= jsonarray.length()) {
                                break;
                            }
                            JSONObject obj = jsonarray.getJSONObject(i);
                            LotteryDetail lotterydetail = new LotteryDetail();
                            lotterydetail.lotyName = obj.optString("loty_name");
                            lotterydetail.lotyCnName = obj.optString("loty_cn_name");
                            lotterydetail.qihao = obj.optString("qihao");
                            // kjhm is the drawn-number string that NoticeListAdapter splits on the
                            // pipe and on commas.
                            lotterydetail.drawNumbers = obj.optString("kjhm");
                            lotterydetail.awardTime = obj.optString("award_time");
                            lotterydetail.qihaoGc = obj.optString("qihao_gc");
                            itemgroup.addItem(lotterydetail);
                            i++;
                        } while (true);
                    }
                }
            }
            return itemgroup;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onRequestFailed() {
        activity.noResponseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        ItemGroup itemgroup = (ItemGroup) basemodel;
        try {
            // A null group throws here and the catch returns quietly, so the list stays hidden as
            // onPreExecute left it.
            if (itemgroup.header == null) {
                activity.noticeList.setVisibility(View.VISIBLE);
                // Items are added only while the adapter is empty, so a refresh after a good load
                // keeps the old rows and only shows the list again.
                if (activity.noticeAdapter.getCount() == 0) {
                    activity.noticeAdapter.addItems(itemgroup.getItems());
                    activity.noticeAdapter.notifyDataSetChanged();
                }
            } else {
                CommonUtil.showToast(activity, itemgroup.header.code);
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        return loadNoticeList();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ItemGroup itemgroup = (ItemGroup) obj;
        // The loading layout is hidden here, whatever the result.
        activity.loadingLayout.setVisibility(View.GONE);
        handleResult(activity.context, itemgroup);
    }

    @Override
    protected final void onPreExecute() {
        // Each run starts in the loading state, with the list and the no-response layout hidden.
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.noticeList.setVisibility(View.GONE);
        activity.noResponseLayout.setVisibility(View.GONE);
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    NoticeListTask(LotteryNoticeActivity lotterynoticeactivity, byte byte0) {
        this(lotterynoticeactivity);
    }
}
