/*
 * Loads the match list for the choose screen: onPreExecute empties the four filter lists, shows
 * the loading view and disables both buttons; doInBackground fetches staticAppPath plus
 * bdMatchScript and parses it into a PlanInfo; onPostExecute hides the loading view, re-enables
 * the buttons and passes the result to handleResult. A good reply fills planItems with leagues,
 * planName with qihao_id and planChildren with one Bucket per match date holding its matches.
 * onSuccess copies these into the activity's lists and seeds one filter entry per league, while
 * error replies and failures show the no-response view.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.Bucket;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.JczqMatchEntity;
import com.tencent.QQLottery.model.KeyValuePair;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.PlanInfo;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class BdChooseLoadTask extends NetworkResultTask
{
    final BdChooseActivity activity;
    
    /**
     * Keeps the activity whose views and lists every callback reads and writes.
     */
    private BdChooseLoadTask(final BdChooseActivity activity) {
        this.activity = activity;
    }
    
    /**
     * The byte argument is never read; it only exposes the private constructor within the package.
     */
    BdChooseLoadTask(final BdChooseActivity activity, final byte marker) {
        this(activity);
    }
    
    /**
     * Returns an empty PlanInfo when applyStatusCode rejects the reply, and null on any exception,
     * including a play without an sp array or with fewer than three sp entries, which discards the
     * whole list rather than one match.
     */
    private PlanInfo fetchMatches() {
        PlanInfo result = null;
        try {
            final String withParams = HttpHelper.getWithParams(this.activity.activity, String.valueOf(AppConstants.staticAppPath) + AppConstants.bdMatchScript, new HashMap<String, String>());
            result = new PlanInfo();
            if (HttpHelper.applyStatusCode(withParams, result)) {
                final JSONObject jsonObject = new JSONObject(withParams);
                // A responcode key marks an error reply: its code and msg go into planIssue and
                // the lists stay empty, which onSuccess treats as failure.
                if (jsonObject.has("responcode")) {
                    final Issue planIssue = new Issue();
                    planIssue.issueId = jsonObject.optString("responcode");
                    planIssue.issueName = jsonObject.optString("msg");
                    result.planIssue = planIssue;
                }
                else {
                    final JSONArray optJSONArray = jsonObject.optJSONArray("league_list");
                    if (optJSONArray != null) {
                        // Each league becomes a pair keyed by league_id with league_name as value;
                        // optString gives an empty string for a missing field.
                        for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                            final JSONObject jsonObject2 = optJSONArray.getJSONObject(i);
                            final KeyValuePair keyValuePair = new KeyValuePair();
                            keyValuePair.key = jsonObject2.optString("league_id");
                            keyValuePair.value = jsonObject2.optString("league_name");
                            result.planItems.add(keyValuePair);
                        }
                    }
                    result.planName = jsonObject.optString("qihao_id");
                    final JSONArray optJSONArray2 = jsonObject.optJSONArray("match_list");
                    if (optJSONArray2 != null) {
                        for (int length2 = optJSONArray2.length(), j = 0; j < length2; ++j) {
                            final JSONObject jsonObject3 = optJSONArray2.getJSONObject(j);
                            // One Bucket per match date; it is added even when play_list is
                            // absent, and then holds no matches.
                            final Bucket bucket = new Bucket();
                            bucket.bucketName = jsonObject3.optString("match_date");
                            final JSONArray optJSONArray3 = jsonObject3.optJSONArray("play_list");
                            if (optJSONArray3 != null) {
                                for (int length3 = optJSONArray3.length(), k = 0; k < length3; ++k) {
                                    final JSONObject jsonObject4 = optJSONArray3.getJSONObject(k);
                                    final JczqMatchEntity jczqMatchEntity = new JczqMatchEntity();
                                    // orderNo, changci and changciCode all take the changci field;
                                    // orderNo is later parsed as an int when
                                    // BdConfirmClickListener sorts the selection.
                                    jczqMatchEntity.orderNo = jsonObject4.optString("changci");
                                    jczqMatchEntity.matchId = jsonObject4.optString("match_id");
                                    jczqMatchEntity.leagueId = jsonObject4.optString("league_id");
                                    jczqMatchEntity.changci = jsonObject4.optString("changci");
                                    jczqMatchEntity.matchName = LotteryUtils.truncateToFour(jsonObject4.optString("match_name"));
                                    jczqMatchEntity.endTime = jsonObject4.optString("end_time");
                                    jczqMatchEntity.homeTeam = LotteryUtils.truncateToFour(jsonObject4.optString("h_team"));
                                    jczqMatchEntity.visitTeam = LotteryUtils.truncateToFour(jsonObject4.optString("v_team"));
                                    final JSONArray jsonArray2 = jsonObject4.getJSONArray("sp");
                                    String spWin;
                                    // sp[0], sp[1] and sp[2] become winOdds, drawOdds and loseOdds; an
                                    // empty entry is stored as "0".
                                    if (Tools.isNotEmpty(jsonArray2.getString(0))) {
                                        spWin = jsonArray2.getString(0);
                                    }
                                    else {
                                        spWin = "0";
                                    }
                                    jczqMatchEntity.winOdds = spWin;
                                    String spDraw;
                                    if (Tools.isNotEmpty(jsonArray2.getString(1))) {
                                        spDraw = jsonArray2.getString(1);
                                    }
                                    else {
                                        spDraw = "0";
                                    }
                                    jczqMatchEntity.drawOdds = spDraw;
                                    String spLose = "0";
                                    if (Tools.isNotEmpty(jsonArray2.getString(2))) {
                                        spLose = jsonArray2.getString(2);
                                    }
                                    jczqMatchEntity.loseOdds = spLose;
                                    jczqMatchEntity.rangQiu = jsonObject4.optString("rq");
                                    jczqMatchEntity.gameTime = jsonObject4.optString("game_time");
                                    jczqMatchEntity.changciCode = jsonObject4.optString("changci");
                                    bucket.bucketItems.add(jczqMatchEntity);
                                }
                            }
                            result.planChildren.add(bucket);
                        }
                    }
                }
            }
            return result;
        }
        catch (Exception ex) {
            return null;
        }
    }
    
    @Override
    protected final void onFailure() {
        // 0 is View.VISIBLE, revealing the no-response view.
        this.activity.lllNoResponse.setVisibility(0);
    }
    
    @Override
    protected final void onSuccess(final ModelBase modelBase) {
        int n = 0;
        final PlanInfo planInfo = (PlanInfo)modelBase;
        try {
            // Success needs a PlanInfo with no planIssue; one with no match dates shows the
            // no-match view and leaves matchItems and matchGroups as they were.
            if (planInfo != null && planInfo.planIssue == null) {
                if (planInfo.planChildren.size() > 0) {
                    this.activity.listMB = planInfo;
                    this.activity.matchItems.clear();
                    this.activity.matchItems.addAll(planInfo.planItems);
                    this.activity.matchGroups.clear();
                    this.activity.matchGroups.addAll(planInfo.planChildren);
                    this.activity.expandAllGroups();
                    // Appends one entry per league to each of the four parallel lists, cleared in
                    // onPreExecute so their sizes equal matchItems: an empty id and true, so every
                    // league starts checked and the saved copies match the live ones.
                    while (n < this.activity.matchItems.size()) {
                        this.activity.filteredIds.add("");
                        this.activity.checkedStates.add(true);
                        this.activity.savedFilteredIds.add("");
                        this.activity.savedCheckedStates.add(true);
                        ++n;
                    }
                    this.activity.mxPubFun.notifyDataSetChanged();
                    return;
                }
                this.activity.lllNomatch.setVisibility(0);
                return;
            }
            else {
                // Error replies show their msg as a toast, then disable the league button and show
                // the no-response view.
                if (planInfo.planIssue != null) {
                    Tools.showToast(this.activity.activity, planInfo.planIssue.issueName);
                }
                this.activity.LeagueSelect.setEnabled(false);
                this.activity.lllNoResponse.setVisibility(0);
            }
        }
        catch (Exception ex) {}
    }
    
    @Override
    protected final Object doInBackground(final Object... array) {
        return this.fetchMatches();
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        final PlanInfo planInfo = (PlanInfo)o;
        // 8 is View.GONE.
        this.activity.sport_loadingLayout.setVisibility(8);
        this.activity.lotteryButton.setEnabled(true);
        // The league button is enabled here before handleResult runs, so the error path in
        // onSuccess can disable it again.
        this.activity.LeagueSelect.setEnabled(true);
        this.handleResult(this.activity.activity, planInfo);
    }
    
    @Override
    protected final void onPreExecute() {
        // Cleared before each load so onSuccess, which only appends, keeps these lists aligned
        // with the new league list.
        this.activity.filteredIds.clear();
        this.activity.checkedStates.clear();
        this.activity.savedFilteredIds.clear();
        this.activity.savedCheckedStates.clear();
        this.activity.sport_loadingLayout.setVisibility(0);
        this.activity.lllNoResponse.setVisibility(8);
        this.activity.lotteryButton.setEnabled(false);
        this.activity.LeagueSelect.setEnabled(false);
    }
}
