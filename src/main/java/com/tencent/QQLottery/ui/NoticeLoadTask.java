/*
 * Loads the lottery list for the notice screen and fills its adapter. onPreExecute shows the
 * loading layout and hides the list and the no-response layout. doInBackground requests and parses
 * the list, and onPostExecute hides the loading layout before handing the result to the inherited
 * handleResult. onSuccess and onFailure then show the list, a toast with the server message, or
 * the no-response layout.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.LotteryDetail;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class NoticeLoadTask extends NetworkResultTask {
    final LotteryNoticeActivity activity;

    private NoticeLoadTask(LotteryNoticeActivity activity) {
        this.activity = activity;
    }

    NoticeLoadTask(LotteryNoticeActivity activity, byte marker) {
        this(activity);
    }

    /**
     * Sends a GET with method=getLotyList to appBaseUrl plus channelPath. The body is parsed only
     * when HttpHelper.applyStatusCode returns true; otherwise the result is returned as that call
     * left it.
     */
    private AccountDetailResult loadLotyList() {
        try {
            String baseUrl = String.valueOf(AppConstants.appBaseUrl) + AppConstants.channelPath;
            HashMap paramsMap = new HashMap();
            paramsMap.put("method", "getLotyList");
            String json = HttpHelper.getWithParams(activity.activity, baseUrl, paramsMap);
            AccountDetailResult data = new AccountDetailResult();
            if (HttpHelper.applyStatusCode(json, data)) {
                JSONObject respObj = new JSONObject(json);
                // A "responcode" key marks an error reply. Its code and "msg" go into data.error,
                // and no list is read.
                if (respObj.has("responcode")) {
                    Issue issue = new Issue();
                    issue.issueId = respObj.optString("responcode");
                    issue.issueName = respObj.optString("msg");
                    data.error = issue;
                } else {
                    JSONArray tradeArr = respObj.optJSONArray("resultlist");
                    if (tradeArr != null) {
                        // optString gives "" for absent fields, so a record with missing keys
                        // still yields a LotteryDetail. A missing resultlist leaves the list
                        // empty.
                        for (int i = 0; i < tradeArr.length(); i++) {
                            JSONObject recObj = tradeArr.getJSONObject(i);
                            LotteryDetail detail = new LotteryDetail();
                            detail.lotyName = recObj.optString("loty_name");
                            detail.lotyCnName = recObj.optString("loty_cn_name");
                            detail.qihao = recObj.optString("qihao");
                            detail.drawNumbers = recObj.optString("kjhm");
                            detail.awardTime = recObj.optString("award_time");
                            detail.qihaoGc = recObj.optString("qihao_gc");
                            data.addItem(detail);
                        }
                    }
                }
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onFailure() {
        activity.noResponseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        AccountDetailResult data = (AccountDetailResult) result;
        try {
            if (data.error == null) {
                activity.noticeListView.setVisibility(View.VISIBLE);
                // Items are added only while the adapter is empty, so running the task again does
                // not duplicate rows.
                if (activity.noticeAdapter.getCount() == 0) {
                    activity.noticeAdapter.addItems(data.getItems());
                    activity.noticeAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Error replies show the server's "msg" text as a toast.
            Tools.showToast(activity, data.error.issueName);
        } catch (Exception e) {
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadLotyList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        AccountDetailResult data = (AccountDetailResult) result;
        activity.loadingLayout.setVisibility(View.GONE);
        handleResult(activity.activity, data);
    }

    @Override
    protected final void onPreExecute() {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.noticeListView.setVisibility(View.GONE);
        activity.noResponseLayout.setVisibility(View.GONE);
    }
}
