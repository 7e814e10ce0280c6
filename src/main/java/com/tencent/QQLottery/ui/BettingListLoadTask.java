/*
 * Fetches one page of the user's betting records from the my-page endpoint and turns the JSON into
 * an AccountDetailResult. Success handling is left to subclasses. The request parameters arrive as
 * the task argument. A reply with responcode becomes an Issue error; otherwise the page counters
 * and one BettingRecord per resultlist entry are filled in. Any exception yields null.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.BettingRecord;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class BettingListLoadTask extends NetworkResultTask
{
  final MyBettingListActvity owner;

  private BettingListLoadTask(MyBettingListActvity activity)
  {
    this.owner = activity;
  }

  /**
   * The byte argument is ignored; this constructor only exposes the private one to subclasses in
   * the package.
   */
  BettingListLoadTask(MyBettingListActvity activity, byte unused)
  {
    this(activity);
  }

  private AccountDetailResult loadBettingList(HashMap... maps)
  {
    AccountDetailResult result;
    try
    {
      Activity activity = this.owner.activity;
      // Only the first map passed to the task is used as query parameters.
      HashMap params = maps[0];
      result = new AccountDetailResult();
      String response = HttpHelper.getWithParams(activity, AppConstants.appBaseUrl + AppConstants.myPagePath, params);
      // Parsing runs only when applyStatusCode accepts the response; otherwise the unparsed result
      // object is returned.
      if (HttpHelper.applyStatusCode(response, result))
      {
        JSONObject json = new JSONObject(response);
        if (json.has("responcode"))
        {
          Issue error = new Issue();
          error.issueId = json.optString("responcode");
          error.issueName = json.optString("msg");
          result.error = error;
        }
        else
        {
          result.setCurPage(json.optString("curpage"));
          result.setTotalPage(json.optString("totalpage"));
          result.setResultCount(json.optString("resultcount"));
          JSONArray list = json.optJSONArray("resultlist");
          // A missing resultlist leaves the item list empty, while the page counters above are
          // still set.
          if (list != null)
          {
            for (int i = 0; i < list.length(); i++)
            {
              JSONObject item = list.getJSONObject(i);
              BettingRecord record = new BettingRecord();
              record.lotyCnName = item.optString("loty_cn_name");
              record.startTime = item.optString("start_time");
              record.prices = item.optString("prices");
              record.prizeState = item.optString("zj_new_state");
              record.projectId = item.optString("project_id");
              record.projectNo = item.optString("project_no");
              record.lotyName = item.optString("loty_name");
              record.playName = item.optString("play_name");
              record.projectType = item.optString("project_type");
              result.addItem(record);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // A null result signals a failed load; any records already parsed are dropped.
      result = null;
    }
    return result;
  }

  @Override
  protected final void onFailure()
  {
    this.owner.errorLayout.setVisibility(0);
  }

  @Override
  protected Object doInBackground(Object... params)
  {
    return loadBettingList((HashMap[])params);
  }
}
