/*
 * Fetches issue information for one lottery type from the server and shows it in a PeroidView.
 * onPreExecute switches the view to a loading tip and hides the issue, deadline and draw-time
 * texts. doInBackground sends a getLotyInfo GET and builds a LotyInfo. onPostExecute passes the
 * LotyInfo, which is null on failure, to the inherited handleResult. The overrides
 * onResultReceived and onRequestFailed update the view, and a shown issue is also handed to
 * PeroidView.sendPeriod.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.LotyInfo;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.model.BaseModel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @Description: 按彩种取期号、回调相关信息显示、更新数据对象的实例
 */
final class PeroidViewQueryTask extends NetRequestTask {

    private PeroidViewQueryTask(PeroidView peroidView) {
        this.peroidView = peroidView;
    }

    PeroidViewQueryTask(PeroidView peroidView, byte b) {
        this(peroidView);
    }

    final PeroidView peroidView;

    @Override
    protected Object doInBackground(Object... params) {
        // params must be a String[] with at least two entries, lottery name then qihao, as
        // PeroidViewClickListener passes them. Any other array type fails the cast.
        return queryLotyInfo((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        LotyInfo lotyInfo = (LotyInfo) result;
        // result is null when the request or the JSON parsing threw in queryLotyInfo.
        handleResult(peroidView.context, lotyInfo);
    }

    @Override
    protected void onPreExecute() {
        // Every text except the tip is hidden until a result arrives, so an earlier issue is not
        // shown next to the loading message.
        peroidView.tipsText.setText(R.string.loading_loty);
        peroidView.tipsLayout.setVisibility(View.VISIBLE);
        peroidView.refreshButton.setVisibility(View.GONE);
        peroidView.periodText.setVisibility(View.GONE);
        peroidView.deadlineText.setVisibility(View.GONE);
        peroidView.drawTimeText.setVisibility(View.GONE);
    }

    @Override
    protected void onRequestFailed() {
        peroidView.tipsText.setText(R.string.get_loty_fail);
        // The refresh button is made visible only in this handler, which lets the user retry
        // through PeroidViewClickListener.
        peroidView.refreshButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResultReceived(BaseModel result) {
        LotyInfo lotyInfo = (LotyInfo) result;
        // A non-null detail marks an error reply (see queryLotyInfo). In that case this method
        // changes nothing, and the loading tip stays visible.
        if (lotyInfo.detail == null) {
            peroidView.tipsLayout.setVisibility(View.GONE);
            peroidView.periodText.setText(peroidView.context.getString(R.string.qihao, lotyInfo.qihao));
            peroidView.periodText.setVisibility(View.VISIBLE);
            peroidView.deadlineText.setText(peroidView.context.getString(R.string.deadline, LotteryUtil.formatMonthDayWeek(lotyInfo.projectEndtime)));
            peroidView.deadlineText.setVisibility(View.VISIBLE);
            // The draw time does not come from the response; it is looked up in the view's
            // deadlines map by lotteryType.
            peroidView.drawTimeText.setText(peroidView.context.getString(R.string.kaijiang, peroidView.deadlines.get(peroidView.lotteryType)));
            peroidView.drawTimeText.setVisibility(View.VISIBLE);
            // Hands the issue id and issue number to PeroidView.sendPeriod after the texts are
            // shown.
            PeroidView.sendPeriod(peroidView, lotyInfo.qihaoId, lotyInfo.qihao);
        }
    }

    /**
     * 获取指定彩种期号
     */
    private LotyInfo queryLotyInfo(String... param) {
        LotyInfo lotyInfo = null;
        try {
            Context context = peroidView.context;
            // A params array shorter than two entries throws here and ends in the catch, so the
            // method returns null.
            String lotyname = param[0], qihao = param[1];

            String url = Constants.baseUrl + Constants.channelPath;

            String method = "getLotyInfo";
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("method", method);
            params.put("loty_name", lotyname);
            params.put("qihao", qihao);

            // A network failure here throws into the catch below, so the task gets null.
            String res = HttpClientUtil.get(context, url, params);

            // lotyInfo is created before parsing so parseResult can fill it. When parseResult
            // returns false, the object is returned without the JSON fields below.
            lotyInfo = new LotyInfo();

            if (HttpClientUtil.parseResult(res, lotyInfo)) {
                JSONObject json = new JSONObject(res);
                // 错误
                if (json.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = json.optString("responcode");
                    detail.code = json.optString("msg");
                    lotyInfo.detail = detail;
                } else {
                    // optString returns an empty string for a missing key, so absent fields become
                    // "" rather than null.
                    lotyInfo.qihaoId = json.optString("qihao_id");
                    lotyInfo.qihao = json.optString("qihao");
                    lotyInfo.lastKjId = json.optString("last_kj_id");
                    lotyInfo.lastKjQihao = json.optString("last_kj_qihao");
                    lotyInfo.lastKjhm = json.optString("last_kjhm");
                    lotyInfo.companySellEndtime = json.optString("company_sell_endtime");
                    lotyInfo.officialSellEndtime = json.optString("official_sell_endtime");
                    lotyInfo.projectEndtime = json.optString("project_endtime_f");
                }
            }
        } catch (Exception e) {
            // Any exception, including a reply that is not a JSON object, makes the method return
            // null.
            lotyInfo = null;
        }
        return lotyInfo;
    }

}
