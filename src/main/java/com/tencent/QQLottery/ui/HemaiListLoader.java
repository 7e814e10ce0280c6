/*
 * Fetches one page of group-buy schemes for HemaiListActivity and appends it to the list.
 * onPreExecute removes the "more" footer, hides the tip and error layouts, shows loading and
 * disables both sort headers while the request runs. doInBackground builds a getHemaiList GET
 * request for the activity's current page and the sort key passed as the first parameter, and
 * parses the JSON into an ItemGroup. onPostExecute re-enables the headers and hands the group to
 * handleResult. onResultReceived advances page only on success, so the next request asks for the
 * following page.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.HemaiItem;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class HemaiListLoader extends NetRequestTask {
    final HemaiListActivity activity;

    private HemaiListLoader(HemaiListActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument only selects this constructor, and its value is ignored.
     */
    HemaiListLoader(HemaiListActivity activity, byte unused) {
        this(activity);
    }

    /**
     * Returns an empty ItemGroup when parseResult rejects the response, and a group with header
     * set when the server sends "responcode". It returns null when the request or the JSON parsing
     * throws.
     */
    private ItemGroup fetchHemaiList(String... sortBy) {
        ItemGroup itemGroup = null;
        try {
            Activity activity = this.activity.activity;
            String pageNo = String.valueOf(this.activity.page);
            // sortBy must hold at least one element, the sort key. With none, the exception is
            // caught and null is returned.
            String sortOrder = sortBy[0];
            String baseUrl = Constants.baseUrl;
            String apiUrl = new StringBuilder(String.valueOf(baseUrl)).append(Constants.channelPath).toString();
            HashMap params = new HashMap();
            params.put("method", "getHemaiList");
            params.put("type", "all");
            // A page_size of 10 matches the full-page test in onResultReceived.
            params.put("page_size", "10");
            params.put("page", pageNo);
            params.put("sort", sortOrder);
            // sessionkey is sent only when a token is held.
            if (!Constants.token.equals("")) {
                params.put("sessionkey", Constants.token);
            }
            String response = HttpClientUtil.get(activity, apiUrl, params);
            ItemGroup itemGroup2 = new ItemGroup();
            try {
                if (!HttpClientUtil.parseResult(response, itemGroup2)) {
                    return itemGroup2;
                }
                JSONObject detail = new JSONObject(response);
                // msg is stored in code because onResultReceived shows header.code as a toast.
                if (detail.has("responcode")) {
                    Detail error = new Detail();
                    error.name = detail.optString("responcode");
                    error.code = detail.optString("msg");
                    itemGroup2.header = error;
                    return itemGroup2;
                }
                // A missing resultlist returns the group with no items, and onResultReceived then
                // shows the no-list tip.
                JSONArray array = detail.optJSONArray("resultlist");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        HemaiItem entity = new HemaiItem();
                        // optString returns "" for a missing key, so absent fields become empty
                        // strings instead of failing the page.
                        entity.projectId = item.optString("project_id");
                        entity.projectNo = item.optString("project_no");
                        entity.issueId = item.optString("qihao_id");
                        entity.lottoName = item.optString("loty_name");
                        entity.lottoType = item.optString("loty_type");
                        entity.playName = item.optString("play_name");
                        entity.lottoCnName = item.optString("loty_cn_name");
                        entity.playCnName = item.optString("play_cn_name");
                        entity.startTime = item.optString("start_time");
                        entity.prices = item.optString("prices");
                        entity.organizerId = item.optString("fqr_id");
                        entity.organizerName = item.optString("fqr_name");
                        entity.progress = item.optString("jindu");
                        entity.guarantee = item.optString("baodi");
                        entity.onSale = item.optString("onsale");
                        entity.joinNum = item.optString("join_num");
                        entity.userStar = item.optString("user_star");
                        itemGroup2.addItem(entity);
                    }
                    return itemGroup2;
                }
                return itemGroup2;
            } catch (Exception e) {
                return null;
            }
        } catch (Exception e2) {
        }
        return itemGroup;
    }

    @Override
    protected final void onRequestFailed() {
        this.activity.noResponseLayout.setVisibility(0);
    }

    @Override
    protected final void onResultReceived(BaseModel result) {
        ItemGroup resultGroup = (ItemGroup) result;
        try {
            // A null header means the page parsed successfully. Only then is page advanced and the
            // items added.
            if (resultGroup.header == null) {
                this.activity.page = this.activity.page + 1;
                this.activity.adapter.addItems(resultGroup.getItems());
                this.activity.adapter.notifyDataSetChanged();
                // A full page offers the next one through the "more" footer.
                if (resultGroup.getItems().size() >= 10) {
                    this.activity.moreView.setVisibility(0);
                    this.activity.listView.addFooterView(this.activity.moreView);
                }
                // A page with no items shows the no-list tip.
                if (resultGroup.getItems().size() <= 0) {
                    this.activity.noListTipsView.setVisibility(0);
                    return;
                }
                return;
            }
            // A null group makes the header access throw, and the catch swallows it, so nothing is
            // shown.
            CommonUtil.showToast(this.activity.context, resultGroup.header.code);
        } catch (Exception e) {
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchHemaiList((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        ItemGroup resultGroup = (ItemGroup) result;
        this.activity.loadingLayout.setVisibility(8);
        // The sort headers are re-enabled whatever the result, undoing onPreExecute.
        this.activity.totalMoneyLayout.setClickable(true);
        this.activity.progressLayout.setClickable(true);
        handleResult(this.activity.context, resultGroup);
    }

    @Override
    protected final void onPreExecute() {
        // The footer is a view of the list, so it is taken off here on the UI thread.
        this.activity.listView.removeFooterView(this.activity.moreView);
        this.activity.noListTipsView.setVisibility(8);
        this.activity.loadingLayout.setVisibility(0);
        this.activity.noResponseLayout.setVisibility(8);
        this.activity.totalMoneyLayout.setClickable(false);
        this.activity.progressLayout.setClickable(false);
    }
}
