/*
 * Loads one bet scheme from the server and fills the MyBettingDetailsActivity views with it.
 * onPreExecute hides the no-response layout and shows the loading one. doInBackground runs
 * fetchScheme, which sends a getLotyScheme request built from the activity's entry and the user id
 * and parses the JSON reply into a BetDetail. onPostExecute hides the loading layout and passes
 * the result to the inherited handleResult. This class supplies onResultReceived, which renders
 * the result, and onRequestFailed, which shows the no-response layout. Each optional row becomes
 * visible only when its field is non-empty.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Intent;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseInfo;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.BetDetail;
import com.tencent.QQLottery.model.BettingDetailEntry;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class BetDetailsLoadTask extends NetRequestTask {
    final MyBettingDetailsActivity activity;

    private BetDetailsLoadTask(MyBettingDetailsActivity mybettingdetailsactivity) {
        activity = mybettingdetailsactivity;
    }

    /**
     * Package-visible constructor used by BetDetailsClickListener; the byte value is ignored.
     */
    BetDetailsLoadTask(MyBettingDetailsActivity mybettingdetailsactivity, byte marker) {
        this(mybettingdetailsactivity);
    }
    /**
     * Returns null on any exception, including network and JSON errors. If parseResult rejects the
     * response, the result is a BetDetail with no fields filled and no error set. Fields are read
     * with optString, so a missing key becomes an empty string rather than null.
     */
    private BetDetail fetchScheme() {
        BetDetail result;
        try {
            Activity host = activity.activity;
            BaseInfo baseinfo = activity.entry;
            String userId = Constants.userId;
            // The request goes to the base URL followed by the channel path, and the map supplies
            // the method name, the entry's id, name and code, and the user id.
            String url = new StringBuilder(
                    String.valueOf(Constants.baseUrl)).append(Constants.channelPath).toString();
            HashMap hashmap = new HashMap();
            hashmap.put("method", "getLotyScheme");
            hashmap.put("project_id", baseinfo.id);
            hashmap.put("loty_name", baseinfo.name);
            hashmap.put("play_name", baseinfo.code);
            hashmap.put("uid", userId);
            String response = HttpClientUtil.get(host, url, hashmap);
            result = new BetDetail();
            if (HttpClientUtil.parseResult(response, result)) {
                result.resultCode = 3;
                JSONObject jsonobject = new JSONObject(response);
                // A reply is treated as an error when it has responcode. The Detail stores that
                // code in name and msg in code, which is the layout onResultReceived expects when
                // it compares name with "-10" and toasts code.
                if (jsonobject.has("responcode")) {
                    Detail detail = new Detail();
                    detail.name = jsonobject.optString("responcode");
                    detail.code = jsonobject.optString("msg");
                    result.error = detail;
                } else {
                    result.betName = jsonobject.optString("loty_cn_name");
                    result.betNo = jsonobject.optString("project_no");
                    result.fqrName = jsonobject.optString("fqr_name");
                    result.betTime = jsonobject.optString("start_time");
                    result.betAmount = jsonobject.optString("prices");
                    result.betStatus = jsonobject.optString("fastate");
                    result.betDesc = jsonobject.optString("codes");
                    result.projectType = jsonobject.optString("project_type");
                    result.drawNumbers = jsonobject.optString("kjhm");
                    result.issue = new Issue();
                    result.issue.issueName = jsonobject.optString("qihao");
                    result.isChase = jsonobject.optString("iszhuijia");
                    result.multiple = jsonobject.optString("multiple");
                    result.guoguan = jsonobject.optString("guoguan");
                    result.playNameApp = jsonobject.optString("play_name_app");
                    result.cancelQishu = jsonobject.optString("cancel_qishu");
                    result.finishQishu = jsonobject.optString("finish_qishu");
                    result.totalQishu = jsonobject.optString("total_qishu");
                    // play_kp is copied only when present; otherwise playKp keeps its initial
                    // value, and onResultReceived then falls back to entry.code.
                    if (jsonobject.has("play_kp")) {
                        result.playKp = jsonobject.optString("play_kp");
                    }
                    // Each duizhendata element becomes one BettingDetailEntry appended to entries.
                    // If the array is absent, no rows are added. If an element is not an object,
                    // getJSONObject throws and the whole fetch returns null.
                    JSONArray jsonarray = jsonobject.optJSONArray("duizhendata");
                    if (jsonarray != null) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject matchJson = jsonarray.getJSONObject(i);
                            BettingDetailEntry bettingdetailentry = new BettingDetailEntry();
                            bettingdetailentry.gameNo = matchJson.optString("game_no");
                            bettingdetailentry.visitingTeam = matchJson.optString("v_team");
                            bettingdetailentry.homeTeam = matchJson.optString("h_team");
                            // Only the plus sign is stripped, so a handicap of "+1" is stored as
                            // "1" while "-1" keeps its sign.
                            bettingdetailentry.handicap = matchJson.optString("float").replace("+", "");
                            bettingdetailentry.gameDate = matchJson.optString("game_date");
                            bettingdetailentry.matchNumber = matchJson.optString("changci");
                            bettingdetailentry.matchName = matchJson.optString("match_name");
                            bettingdetailentry.banker = matchJson.optString("dan");
                            bettingdetailentry.prize = matchJson.optString("prize");
                            bettingdetailentry.score = matchJson.optString("score");
                            bettingdetailentry.matchResult = matchJson.optString("saiguo");
                            bettingdetailentry.code = matchJson.optString("code");
                            result.entries.add(bettingdetailentry);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            return null;
        }
        return result;
    }

    @Override
    protected final void onRequestFailed() {
        // 0 is View.VISIBLE and 8 is View.GONE, here and throughout these tasks.
        activity.noResponseLayout.setVisibility(0);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        // On an error reply this method shows the message as a toast. Code "-10" also opens
        // LoginActivity and finishes this activity, which removes it from the back stack.
        BetDetail betdetail =
            (BetDetail) basemodel;
        // lotteryType prefers play_kp and falls back to entry.code. It is set first because
        // buildBetInfoText and updateBuyAgainVisibility read it further down.
        if (CommonUtil.isNotEmpty(betdetail.playKp))
            activity.lotteryType = betdetail.playKp;
        else
            activity.lotteryType = activity.entry.code;
        if (betdetail == null || betdetail.error != null) {
            if (betdetail.error.name.equals("-10")) {
                CommonUtil.showToast(activity, betdetail.error.code);
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else
                CommonUtil.showToast(activity, betdetail.error.code);
            return;
        }
        activity.lotyNameView.setText(betdetail.betName);
        if (CommonUtil.isNotEmpty(betdetail.issue.issueName)) {
            activity.issueLayout.setVisibility(0);
            // The qihao string resource takes the issue name as its single format argument.
            activity.issueView.setText(activity.getString(R.string.qihao, new Object[] {
                betdetail.issue.issueName
            }));
        }
        activity.timeView.setText(betdetail.betTime);
        // The amount is the raw prices text with the loty_money_end string appended.
        activity.moneyView.setText((new StringBuilder(String.valueOf(betdetail.betAmount))).append(
            activity.activity.getString(R.string.loty_money_end)).toString());
        activity.stateView.setText(betdetail.betStatus);
        // states that report a prize amount are highlighted
        Pattern pattern = Pattern.compile("^\u5956\u91D1.*\u5143$");
        Matcher matcher = pattern.matcher(betdetail.betStatus);
        // matches() requires the whole status to fit the pattern: a fixed prefix, any text, then a
        // fixed final character. Matching states are shown in dark red and all others in dark
        // gray.
        if (!matcher.matches())
            activity.stateView.setTextColor(0xff313131);
        else
        if (matcher.matches())
            activity.stateView.setTextColor(0xffa40000);
        if (CommonUtil.isNotEmpty(betdetail.drawNumbers)) {
            activity.lotyLayout.setVisibility(0);
            activity.lotyNumberView.setText(betdetail.drawNumbers);
        }
        if (CommonUtil.isNotEmpty(betdetail.isChase)) {
            activity.chaseFlagLayout.setVisibility(0);
            // Only "1" and "0" map to fixed labels. Any other non-empty value still shows the row
            // but leaves the chase text unchanged.
            if (betdetail.isChase.equals("1"))
                activity.chaseFlagView.setText("\u662F");
            else
            if (betdetail.isChase.equals("0"))
                activity.chaseFlagView.setText("\u5426");
        }
        if (CommonUtil.isNotEmpty(betdetail.multiple)) {
            activity.multipleLayout.setVisibility(0);
            // The multiple is shown as the raw number followed by the multiple string resource.
            activity.multipleView.setText((new StringBuilder(String.valueOf(betdetail.multiple))).append(
                activity.activity.getString(R.string.multiple)).toString());
        }
        // All three counts must be present, and parseInt requires each to be a decimal integer.
        // Example: total 10, finished 6, cancelled 1 gives remaining 3, so order_chase shows 3 and
        // 10. Total 10, finished 9, cancelled 1 gives 0, so chase_over is shown instead.
        if (CommonUtil.isNotEmpty(betdetail.totalQishu) && CommonUtil.isNotEmpty(betdetail.finishQishu) &&
            CommonUtil.isNotEmpty(betdetail.cancelQishu)) {
            activity.chaseLayout.setVisibility(0);
            int total = Integer.parseInt(betdetail.totalQishu);
            int finished = Integer.parseInt(betdetail.finishQishu);
            int cancelled = Integer.parseInt(betdetail.cancelQishu);
            int remaining = total - finished - cancelled;
            if (remaining > 0)
                activity.chaseView.setText(activity.activity.getString(
                    R.string.order_chase, new Object[] {
                        Integer.valueOf(remaining), betdetail.totalQishu
                    }));
            else
                activity.chaseView.setText(activity.getString(R.string.chase_over));
        }
        if (CommonUtil.isNotEmpty(betdetail.betNo)) {
            activity.projectNoLayout.setVisibility(0);
            activity.projectNoView.setText(betdetail.betNo);
        }
        if (CommonUtil.isNotEmpty(betdetail.fqrName)) {
            activity.initiatorLayout.setVisibility(0);
            activity.initiatorView.setText(betdetail.fqrName);
        }
        if (CommonUtil.isNotEmpty(betdetail.guoguan)) {
            activity.passWayLayout.setVisibility(0);
            activity.passWayView.setText(betdetail.guoguan);
        }
        if (CommonUtil.isNotEmpty(betdetail.betDesc)) {
            // gameCode is kept for the restoreSelections call in BetDetailsClickListener.
            activity.gameCode = betdetail.betDesc;
            activity.numLayout.setVisibility(0);
            // With draw numbers, the text comes from buildBetInfoText. Without them, each "$" in codes
            // becomes a line break, so "01 02$03" shows as two lines. replaceAll takes a regex,
            // hence the escape.
            if (CommonUtil.isNotEmpty(betdetail.drawNumbers))
                activity.numView.setText(MyBettingDetailsActivity.buildBetInfoText(
                    betdetail.drawNumbers, betdetail.betDesc, activity.entry.name,
                    activity.lotteryType));
            else
                activity.numView.setText(betdetail.betDesc.replaceAll("\\$", "\n"));
        }
        // Rows from duizhendata replace matchList wholesale before addMatchViews receives
        // playNameApp.
        if (!betdetail.entries.isEmpty()) {
            activity.jczqContainer.setVisibility(0);
            activity.matchList = new ArrayList();
            activity.matchList.clear();
            activity.matchList.addAll(betdetail.entries);
            MyBettingDetailsActivity.addMatchViews(activity, betdetail.playNameApp);
        }
        // The details frame is shown only after every row has been filled.
        activity.detailsFrame.setVisibility(0);
        // lotteryType is the value chosen at the top of this method, play_kp or else entry.code.
        MyBettingDetailsActivity.updateBuyAgainVisibility(activity, activity.entry.name, activity.lotteryType, betdetail.betDesc);
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // The request is built entirely from the activity's entry and Constants, so params are not
        // read.
        return fetchScheme();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        BetDetail betdetail = (BetDetail)obj;
        // The loading layout is hidden before handleResult, so it goes away for a success, an
        // error reply or a null result alike.
        activity.loadingLayout.setVisibility(8);
        handleResult(activity.activity, betdetail);
    }

    @Override
    protected final void onPreExecute() {
        // Hiding an earlier no-response layout first means a refresh after a failure shows only
        // the loading layout.
        activity.noResponseLayout.setVisibility(8);
        activity.loadingLayout.setVisibility(0);
    }
}
