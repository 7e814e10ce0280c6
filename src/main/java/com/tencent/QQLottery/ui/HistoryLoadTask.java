/*
 * Fetches a match's head-to-head rates and rank figures in the background and writes them into a
 * row holder. doInBackground sends a getHistoryAgainst request built from the game date and
 * changci it is given. It parses the reply into a MatchHistory whose text fields default to "-".
 * onPostExecute switches the row's panels and passes the result to the base class handleResult;
 * onSuccess caches an accepted result in the activity under the match id, so getChildView can
 * refill the row later without a request.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.MatchHistory;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class HistoryLoadTask extends NetworkResultTask
{
  final JczqChooseActivity activity;
  /**
   * Key under which onSuccess stores the result in the activity's cachedMatches.
   */
  private String matchId;
  private JczqChooseViewHolder holder;

  public HistoryLoadTask(JczqChooseActivity jczqActivity, JczqChooseViewHolder jczqViewHolder, String matchId)
  {
    this.activity = jczqActivity;
    
    this.holder = jczqViewHolder;
    this.matchId = matchId;
  }

  /**
   * Expects params[0] to be the game date and params[1] the changci. Any exception, from the
   * request, JSON parsing or a short array, is printed and makes the result null.
   */
  private MatchHistory loadHistory(String[] params)
  {
    MatchHistory matchHistory = null;
    try
    {
    	Activity currentActivity = this.activity.hostActivity;
      String gameDate = params[0];
      String changeNum = params[1];
      String infoUrl = new StringBuilder(String.valueOf(AppConstants.appBaseUrl)).append(AppConstants.infoPath)
        .toString();
      HashMap<String, String> params2 = new HashMap<String, String>();
      params2.put("method", "getHistoryAgainst");
      params2.put("game_date", gameDate);
      params2.put("changci", changeNum);
      params2.put("v_id", AppConstants.channelIdB);
      params2.put("channel", AppConstants.channelName);
      // The sessionkey parameter is sent only when a session key is set.
      if (!AppConstants.sessionKey.equals(""))
        params2.put("sessionkey", AppConstants.sessionKey);
      String result = HttpHelper.getWithParams(currentActivity, infoUrl, params2);
      // Every field starts as "-", so a reply lacking a section still shows a dash in the row.
      matchHistory = new MatchHistory();
      matchHistory.winRate = "-";
      matchHistory.drawRate = "-";
      matchHistory.lossRate = "-";
      matchHistory.guestRank = "-";
      matchHistory.hostRank = "-";
      // The body is parsed only when applyStatusCode accepts it; otherwise the all-dash
      // MatchHistory is returned as is.
      if (HttpHelper.applyStatusCode(result, matchHistory))
      {
        JSONObject jsonResult = new JSONObject(result);
        // responcode and msg become an Issue; onSuccess later accepts only a missing Issue or code
        // "0".
        if (jsonResult.has("responcode"))
        {
          Issue issue = new Issue();
          issue.issueId = jsonResult.optString("responcode");
          issue.issueName = jsonResult.optString("msg");
          matchHistory.issue = issue;
        }
        if (jsonResult.has("History"))
        {
          JSONObject histObject = jsonResult.getJSONObject("History");
          if (histObject != null)
          {
            String winRate = histObject.optString("win");
            String drawRate = histObject.optString("pin");
            String lossRate = histObject.optString("fu");
            // Non-empty rates get a percent sign, e.g. win "45" becomes "45%"; empty ones stay
            // "-".
            matchHistory.winRate = (Tools.isNotEmpty(winRate) ? new StringBuilder(String.valueOf(winRate))
              .append("%").toString() : "-");
            matchHistory.drawRate = (Tools.isNotEmpty(drawRate) ? new StringBuilder(String.valueOf(drawRate))
              .append("%").toString() : "-");
            matchHistory.lossRate = (Tools.isNotEmpty(lossRate) ? new StringBuilder(String.valueOf(lossRate))
              .append("%").toString() : "-");
          }
        }
        if (jsonResult.has("jiFenSort"))
        {
          JSONObject rankObject = jsonResult.getJSONObject("jiFenSort");
          if (rankObject != null)
          {
            String guestRank = rankObject.optString("guest_sort");
            String hostRank = rankObject.optString("host_sort");
            matchHistory.guestRank = (Tools.isNotEmpty(guestRank) ? guestRank : "-");
            matchHistory.hostRank = (Tools.isNotEmpty(hostRank) ? hostRank : "-");
          }
        }
        // A non-empty betmid later makes the ll_jc_more_history container visible.
        if (jsonResult.has("betmid"))
          matchHistory.betId = jsonResult.optString("betmid");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      matchHistory = null;
    }
    return matchHistory;
  }

  @Override
  protected final void onFailure()
  {
  }

  @Override
  protected final void onSuccess(ModelBase result)
  {
    // A result whose Issue code is anything other than "0" (ignoring case) changes nothing. Any
    // exception while filling the views is swallowed.
    MatchHistory history = (MatchHistory)result;
    try
    {
      if ((history.issue == null) || (history.issue.issueId.equalsIgnoreCase("0")))
      {
        // Caching first lets getChildView restore these figures when the row is bound again.
        this.activity.cachedMatches.put(this.matchId, history);
        this.holder.countText.setText(history.winRate);
        this.holder.stakeText.setText(history.drawRate);
        this.holder.bonusText.setText(history.lossRate);
        this.holder.statusText.setText(history.hostRank);
        this.holder.hintText.setText(history.guestRank);
        if (Tools.isNotEmpty(history.betId))
        {
          // Visibility 0 is VISIBLE and 8 is GONE; the extra container shows only when a betId
          // came back.
          this.holder.bfContainer.setVisibility(0);
          return;
        }
        this.holder.bfContainer.setVisibility(8);
      }
    }
    catch (Exception e)
    {
    }
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // The arguments must arrive as a String[], or this cast fails.
    return loadHistory((String[])params);
  }

  @Override
  protected final void onPostExecute(Object result) {
    // The result is null when loadHistory caught an exception.
    MatchHistory history = (MatchHistory)result;
    // Shows the ll_sort and ll_jiaofeng sections and hides the title row and loading text before
    // the base class handles the result.
    this.holder.bqspfContainer.setVisibility(0);
    this.holder.zjqContainer.setVisibility(0);
    this.holder.hhContainer.setVisibility(8);
    this.holder.summaryText.setVisibility(8);
    handleResult(this.activity.hostActivity, history);
  }

  @Override
  protected final void onPreExecute()
  {
  }
}
