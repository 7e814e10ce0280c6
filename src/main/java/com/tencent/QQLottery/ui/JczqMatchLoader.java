/*
 * Fetches the match list in the background and loads it into the activity. loadMatchData sends a
 * getJcList request and parses the reply into a PlanList. An error reply becomes a header;
 * otherwise league Pairs go into items and dated Sections of MatchItems into extras. onPreExecute
 * shows the loading view and disables both buttons, and onPostExecute hides it and hands the
 * result to the base task's handleResult. onResultReceived then replaces allGroups and
 * filteredGroups, expands every group and refreshes the adapter.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.model.Pair;
import com.tencent.QQLottery.model.PlanList;
import com.tencent.QQLottery.model.Section;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

final class JczqMatchLoader extends NetRequestTask {
    final JczqChooseActivity activity;

    private JczqMatchLoader(JczqChooseActivity jczqChooseActivity) {
        this.activity = jczqChooseActivity;
    }

    JczqMatchLoader(JczqChooseActivity jczqChooseActivity, byte ignored) {
        this(jczqChooseActivity);
    }

    @Override
    protected final Object doInBackground(Object... paramArrayOfParams) {
        return loadMatchData();
    }

    @Override
    protected final void onPreExecute() {
        this.activity.loadingLayout.setVisibility(LinearLayout.VISIBLE);
        this.activity.noResponseLayout.setVisibility(LinearLayout.GONE);
        this.activity.lotteryButton.setEnabled(false);
        this.activity.selectLeagueButton.setEnabled(false);
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
        PlanList localPlanList = (PlanList)paramObject;
        this.activity.loadingLayout.setVisibility(LinearLayout.GONE);
        // Both buttons are re-enabled before handleResult, so the error path in onResultReceived
        // can disable selectLeagueButton again.
        this.activity.lotteryButton.setEnabled(true);
        this.activity.selectLeagueButton.setEnabled(true);
        handleResult(this.activity.activity, localPlanList);
    }

    @Override
    protected final void onResultReceived(BaseModel paramBaseModel) {
        try {
            PlanList localPlanList = (PlanList)paramBaseModel;
            // A set header means the server answered with responcode. Its msg text, stored in
            // header.code, is shown as a toast and the no-response view is displayed.
            if ((localPlanList == null) || (localPlanList.header != null)) {
                if (localPlanList.header != null) {
                    CommonUtil.showToast(this.activity.activity, localPlanList.header.code);
                }
                this.activity.selectLeagueButton.setEnabled(false);
                this.activity.noResponseLayout.setVisibility(LinearLayout.VISIBLE);
                return;
            }
            // extras holds the dated Sections; with none, the no-match view is shown and the lists
            // are left as they were.
            if (localPlanList.extras.size() > 0) {
                this.activity.matchData = localPlanList;
                this.activity.allGroups.clear();
                this.activity.allGroups.addAll(localPlanList.items);
                this.activity.filteredGroups.clear();
                this.activity.filteredGroups.addAll(localPlanList.extras);
                this.activity.expandAllGroups();
                // Adds one empty excluded key and one true checked flag per league in allGroups,
                // then refreshes the adapter once when the loop exits. These two lists are
                // appended to here, not cleared.
                for (int i = 0;; i++) {
                    if (i >= this.activity.allGroups.size()) {
                        this.activity.matchAdapter.notifyDataSetChanged();
                        return;
                    }
                    this.activity.excludedKeys.add("");
                    this.activity.itemCheckedFlags.add(true);
                }
            }
            this.activity.noMatchLayout.setVisibility(LinearLayout.VISIBLE);
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
            this.activity.noResponseLayout.setVisibility(LinearLayout.VISIBLE);
        }
    }

    @Override
    protected final void onRequestFailed() {
        this.activity.noResponseLayout.setVisibility(LinearLayout.VISIBLE);
    }

    /**
     * Runs on the background thread. Returns null when the request or the parsing throws, and a
     * PlanList as parseResult left it when parseResult returns false; otherwise the PlanList is
     * filled below.
     */
    private PlanList loadMatchData() {
        PlanList planList;
        try {
            Activity context = this.activity.activity;
            // The URL is Constants.baseUrl plus channelPath, and the fixed parameters ask for the
            // rqspf play of jczq.
            String url = String.valueOf(Constants.baseUrl) + Constants.channelPath;
            HashMap params = new HashMap();
            params.put("method", "getJcList");
            params.put("play_name", "rqspf");
            params.put("loty_name", "jczq");
            // The sessionkey parameter is sent only when AppConstants.loginQq is non-empty.
            if (!AppConstants.loginQq.equals("")) {
                params.put("sessionkey", AppConstants.loginQq);
            }
            String response = HttpClientUtil.get(context, url, params);
            planList = new PlanList();
            if (HttpClientUtil.parseResult(response, planList)) {
                JSONObject root = new JSONObject(response);
                // responcode marks an error reply. name takes that code and code takes msg, which
                // onResultReceived shows.
                if (root.has("responcode")) {
                    Detail header = new Detail();
                    header.name = root.optString("responcode");
                    header.code = root.optString("msg");
                    planList.header = header;
                } else {
                    JSONArray leagueArray = root.optJSONArray("league_list");
                    if (leagueArray != null) {
                        // Each league becomes a Pair with name = league_id and code = league_name,
                        // and onResultReceived copies these into allGroups.
                        for (int i = 0; i < leagueArray.length(); i++) {
                            JSONObject leagueJson = leagueArray.getJSONObject(i);
                            Pair league = new Pair();
                            league.name = leagueJson.optString("league_id");
                            league.code = leagueJson.optString("league_name");
                            planList.items.add(league);
                        }
                    }
                    JSONArray matchArray = root.optJSONArray("match_list");
                    if (matchArray != null) {
                        for (int i = 0; i < matchArray.length(); i++) {
                            JSONObject sectionJson = matchArray.getJSONObject(i);
                            Section section = new Section();
                            // One Section per match_time entry, holding that entry's play_list as
                            // MatchItems. Missing arrays give empty lists rather than errors,
                            // because optJSONArray returns null.
                            section.title = sectionJson.optString("match_time");
                            JSONArray playArray = sectionJson.optJSONArray("play_list");
                            if (playArray != null) {
                                for (int j = 0; j < playArray.length(); j++) {
                                    JSONObject playJson = playArray.getJSONObject(j);
                                    MatchItem matchItem = new MatchItem();
                                    // play_id becomes matchId, the key used by every selection
                                    // set, leagueKeys and groupMap.
                                    matchItem.matchId = playJson.optString("play_id");
                                    matchItem.leagueId = playJson.optString("league_id");
                                    matchItem.number = playJson.optString("qihao_id");
                                    matchItem.gameNo = playJson.optString("game_no");
                                    // truncate4 is applied to the competition and team names only;
                                    // ids, times and odds are kept as sent.
                                    matchItem.matchName = LotteryUtil.truncate4(playJson.optString("match_name"));
                                    matchItem.compoundTime = playJson.optString("compound_time");
                                    matchItem.homeTeam = LotteryUtil.truncate4(playJson.optString("h_team"));
                                    matchItem.awayTeam = LotteryUtil.truncate4(playJson.optString("v_team"));
                                    matchItem.spText = playJson.optString("gg_jssp");
                                    // sp values in the order host win, draw, guest win
                                    String[] spValues = LotteryUtil.splitBracketed(matchItem.spText);
                                    // splitBracketed must return at least three parts. A shorter
                                    // array throws, the exception is caught, and the whole load
                                    // returns null.
                                    matchItem.winOdds = spValues[0];
                                    matchItem.drawOdds = spValues[1];
                                    matchItem.loseOdds = spValues[2];
                                    matchItem.handicap = playJson.optString("gg_rq");
                                    matchItem.gameDate = playJson.optString("game_date");
                                    // gameDate and matchNo are the values HistoryToggleListener
                                    // passes to JczqHistoryTask.
                                    matchItem.matchNo = playJson.optString("changci");
                                    section.items.add(matchItem);
                                }
                            }
                            planList.extras.add(section);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            planList = null;
        }
        return planList;
    }
}
