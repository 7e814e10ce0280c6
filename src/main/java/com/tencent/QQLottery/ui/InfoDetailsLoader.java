/*
 * Loads one news article for InfoDetailsActivity by its infoId and renders it. doInBackground
 * sends a getInfoDetails GET request and parses the JSON into a DetailInfo. onPreExecute and
 * onPostExecute show and hide the loading layout around the request, and onPostExecute passes the
 * result to handleResult from NetRequestTask. onResultReceived fills the title, time and author,
 * then appends one TextView per supported content block to contentLayout.
 */
package com.tencent.QQLottery.ui;

import android.widget.TextView;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.DetailInfo;
import com.tencent.QQLottery.model.StatusResult;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class InfoDetailsLoader extends NetRequestTask {
    final InfoDetailsActivity activity;

    private InfoDetailsLoader(InfoDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument only selects this constructor, and its value is ignored.
     */
    InfoDetailsLoader(InfoDetailsActivity activity, byte unused) {
        this(activity);
    }

    /**
     * Returns null when the request or JSON parsing throws. Sets detail on a server "responcode".
     * Leaves items null when info_content is absent.
     */
    private DetailInfo fetchInfoDetails() {
        DetailInfo detail = null;
        try {
            InfoDetailsActivity activity = this.activity;
            String infoId = this.activity.infoId;
            String baseUrl = Constants.baseUrl;
            String apiUrl = new StringBuilder(String.valueOf(baseUrl)).append(Constants.channelPath).toString();
            HashMap params = new HashMap();
            params.put("method", "getInfoDetails");
            params.put("info_id", infoId);
            String response = HttpClientUtil.get(activity, apiUrl, params);
            DetailInfo detail2 = new DetailInfo();
            try {
                if (!HttpClientUtil.parseResult(response, detail2)) {
                    return detail2;
                }
                JSONObject result = new JSONObject(response);
                // msg goes into code because the toast shows detail.code.
                if (result.has("responcode")) {
                    Detail error = new Detail();
                    error.name = result.optString("responcode");
                    error.code = result.optString("msg");
                    detail2.detail = error;
                    return detail2;
                }
                // The DetailInfo fields hold other data than their names say: url takes the info
                // id, text the time and note the author. onResultReceived reads text and note back
                // as the time and author.
                detail2.url = result.optString("info_id");
                detail2.text = result.optString("info_time");
                detail2.title = result.optString("info_title");
                detail2.note = result.optString("info_author");
                JSONArray array = result.optJSONArray("info_content");
                if (array == null) {
                    return detail2;
                }
                // The list is created only when info_content is present, so items stays null
                // without it.
                detail2.items = new ArrayList();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    StatusResult entity = new StatusResult();
                    // optInt returns 0 for a missing or non-numeric type, and onResultReceived
                    // treats 0 as an unsupported block.
                    entity.code = item.optInt("type");
                    entity.message = item.optString("content");
                    detail2.items.add(entity);
                }
                return detail2;
            } catch (Exception e) {
                return null;
            }
        } catch (Exception e2) {
            return detail;
        }
    }

    @Override
    protected final void onRequestFailed() {
        this.activity.noResponseLayout.setVisibility(0);
    }

    @Override
    protected final void onResultReceived(BaseModel result) {
        DetailInfo detail = (DetailInfo) result;
        // A null detail does nothing here: no toast and no no-response layout.
        if (detail == null || detail.detail != null) {
            if (detail != null) {
                CommonUtil.showToast(this.activity, detail.detail.code);
            }
        } else {
            // 0 is View.VISIBLE.
            this.activity.contentLayout.setVisibility(0);
            this.activity.infoTitleView.setText(detail.title);
            // Concatenating with "" turns a null time into the text "null".
            this.activity.infoTimeView.setText("" + detail.text);
            this.activity.infoAuthorView.setText("作者：" + detail.note);
            if (detail.items != null) {
                for (StatusResult status : (List<StatusResult>) detail.items) {
                    // Only type 1 becomes a TextView. Every block of any other type shows the
                    // upgrade toast once, so three such blocks show it three times.
                    switch (status.code) {
                        case 1:
                            TextView textView = new TextView(this.activity);
                            textView.setTextColor(-13553359);
                            textView.setTextSize(18.0f);
                            textView.setText(status.message);
                            // setLineSpacing adds 1.2 px to each line and multiplies the spacing
                            // by 1.2.
                            textView.setLineSpacing(1.2f, 1.2f);
                            this.activity.contentLayout.addView(textView);
                            break;
                        default:
                            CommonUtil.showToast(this.activity.context, "您的版本不支持该资讯的完整显示，请升级到最新版本");
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchInfoDetails();
    }

    @Override
    protected final void onPostExecute(Object result) {
        DetailInfo detail = (DetailInfo) result;
        // 8 is View.GONE.
        this.activity.loadingLayout.setVisibility(8);
        handleResult(this.activity.context, detail);
    }

    @Override
    protected final void onPreExecute() {
        // Shows loading and hides the no-response layout, so a retry started by
        // InfoDetailsClickListener starts from a clean state.
        this.activity.loadingLayout.setVisibility(0);
        this.activity.noResponseLayout.setVisibility(8);
    }
}
