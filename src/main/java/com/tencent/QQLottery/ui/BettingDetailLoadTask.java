/*
 * Loads one bet's scheme detail for MyBettingDetailsActivity and fills that screen with it.
 * onPreExecute swaps the no-response view for the loading view. doInBackground calls
 * loadBettingDetail, which sends getLotyScheme with the owner's entry and parses the JSON into a
 * BettingDetailInfo. onPostExecute hides the loading view and passes the result, which is null
 * after any exception, to handleResult. The overridden onSuccess writes the parsed fields into the
 * owner's views, and onFailure shows the no-response layout. The task reads and writes many owner
 * fields directly, such as detailInfo, betDetailTitle and matchList.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BettingDetailInfo;
import com.tencent.QQLottery.model.HhggItem;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.MatchBetDetail;
import com.tencent.QQLottery.model.MatchScoreInfo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.PeiDuiItem;
import com.tencent.QQLottery.model.RecordBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class BettingDetailLoadTask extends NetworkResultTask
{
  final MyBettingDetailsActivity owner;

  private BettingDetailLoadTask(MyBettingDetailsActivity activity)
  {
    this.owner = activity;
  }

  /**
   * The byte parameter is ignored; this package-visible constructor only delegates to the private
   * one.
   */
  BettingDetailLoadTask(MyBettingDetailsActivity activity, byte unused)
  {
    this(activity);
  }

  /**
   * Builds the getLotyScheme request, sends it and maps the reply onto a new BettingDetailInfo. An
   * error reply fills only info.error. Otherwise the top-level fields and the match list are
   * copied, plus the dcjs pairing data when play_special is "1".
   */
  private BettingDetailInfo loadBettingDetail()
  {
    BettingDetailInfo info;
    try
    {
      Activity activity = this.owner.activity;
      RecordBase entry = this.owner.entry;
      String userId = AppConstants.userId;
      String url = AppConstants.appBaseUrl + AppConstants.channelPath;
      HashMap params = new HashMap();
      params.put("method", "getLotyScheme");
      // Identifiers come from the owner's list entry: recordId is sent as project_id, recordName
      // as loty_name and recordDate as play_name.
      params.put("project_id", entry.recordId);
      params.put("loty_name", entry.recordName);
      params.put("play_name", entry.recordDate);
      params.put("uid", userId);
      params.put("v_id", AppConstants.channelIdB);
      params.put("platform", AppConstants.channelIdC);
      String response = HttpHelper.getWithParams(activity, url, params);
      info = new BettingDetailInfo();
      // Parsing happens only when applyStatusCode accepts the reply; otherwise the freshly created
      // info object is returned unparsed.
      if (HttpHelper.applyStatusCode(response, info))
      {
        // state is set to 3 for every accepted reply, whether it carries an error code or detail
        // fields.
        info.state = 3;
        JSONObject json = new JSONObject(response);
        // A responcode key marks an error reply: its code and msg go into an Issue, and no detail
        // fields are read.
        if (json.has("responcode"))
        {
          Issue error = new Issue();
          error.issueId = json.optString("responcode");
          error.issueName = json.optString("msg");
          info.error = error;
        }
        else
        {
          info.lotyName = json.optString("loty_cn_name");
          info.projectNo = json.optString("project_no");
          info.initiatorName = json.optString("fqr_name");
          info.startTime = json.optString("start_time");
          info.prices = json.optString("prices");
          info.statusText = json.optString("fastate");
          info.codes = json.optString("codes");
          info.projectType = json.optString("project_type");
          info.drawNumber = json.optString("kjhm");
          info.qihao = json.optString("qihao");
          info.isChase = json.optString("iszhuijia");
          info.multiple = json.optString("multiple");
          info.guoguan = json.optString("guoguan");
          info.playName = json.optString("play_name_app");
          info.cancelIssues = json.optString("cancel_qishu");
          info.finishedIssues = json.optString("finish_qishu");
          info.totalIssues = json.optString("total_qishu");
          info.partCancel = json.optString("partcancel");
          // play_kp is copied only when the key is present; onSuccess prefers a non-empty playKp
          // as the screen title.
          if (json.has("play_kp"))
            info.playKp = json.optString("play_kp");
          // Each duizhendata entry becomes one MatchBetDetail, appended to info.matches in reply
          // order. A missing array leaves matches empty.
          JSONArray matchArray = json.optJSONArray("duizhendata");
          if (matchArray != null)
          {
            for (int i = 0; i < matchArray.length(); i++)
            {
              JSONObject matchJson = matchArray.getJSONObject(i);
              MatchBetDetail match = new MatchBetDetail();
              match.gameNo = matchJson.optString("game_no");
              match.visitTeam = matchJson.optString("v_team");
              match.homeTeam = matchJson.optString("h_team");
              // Every plus sign is removed, so "+1" becomes "1" while "-1" stays as it is.
              match.handicap = matchJson.optString("float").replace("+", "");
              match.gameDate = matchJson.optString("game_date");
              match.changci = matchJson.optString("changci");
              match.matchName = matchJson.optString("match_name");
              match.dan = matchJson.optString("dan");
              match.prize = matchJson.optString("prize");
              match.score = matchJson.optString("score");
              // Mixed pass plays carry one entry per play type
              if ((info.playName.equalsIgnoreCase("f_hhgg")) || (info.playName.equalsIgnoreCase("b_hhgg")))
              {
                // For these two plays the code field is an array. Each element becomes an HhggItem
                // tied to this match and added to its hhggItems in order.
                JSONArray codeArray = matchJson.optJSONArray("code");
                for (int j = 0; j < codeArray.length(); j++)
                {
                  JSONObject codeJson = codeArray.getJSONObject(j);
                  HhggItem item = new HhggItem(match);
                  item.saiguo = codeJson.optString("saiguo");
                  item.name = codeJson.optString("name");
                  item.code = codeJson.optString("code");
                  item.playName = codeJson.optString("play_name");
                  // Any item whose play_name equals f_rqspf_f, ignoring case, sets hasRqspf for
                  // the whole match.
                  if (item.playName.equalsIgnoreCase("f_rqspf_f"))
                    match.hasRqspf = true;
                  match.hhggItems.add(item);
                }
              }
              else
              {
                // All other plays keep a single saiguo string and a single code string directly on
                // the match.
                match.saiguo = matchJson.optString("saiguo");
                match.code = matchJson.optString("code");
              }
              info.matches.add(match);
            }
          }
          if (json.has("play_special"))
          {
            info.playSpecial = json.optString("play_special");
            // The dcjs block is read only for play_special "1". Other values keep just the
            // playSpecial string.
            if ((info.playSpecial.equals("1")) && (json.has("dcjs")))
            {
              JSONObject dcjs = json.getJSONObject("dcjs");
              // idList must be filled first, because the matchMap and matchMapList loops below
              // walk its entries as keys. Without it those maps stay empty.
              if (dcjs.has("idList"))
              {
                JSONArray idArray = dcjs.optJSONArray("idList");
                for (int i = 0; i < idArray.length(); i++)
                  info.idList.add(idArray.getString(i));
              }
              if (dcjs.has("matchMap"))
              {
                JSONObject matchMap = dcjs.getJSONObject("matchMap");
                if (matchMap != null)
                {
                  // For each id, the string stored under that key is copied. For example, idList
                  // ["a","b"] gives matchMap entries a and b. A key absent from the reply stores
                  // an empty string via optString.
                  for (int i = 0; i < info.idList.size(); i++)
                    info.matchMap.put((String) info.idList.get(i), matchMap.optString((String) info.idList.get(i)));
                }
              }
              // matchIdList is likewise read before matchList, whose loop walks it.
              if (dcjs.has("matchIdList"))
              {
                JSONArray matchIdArray = dcjs.optJSONArray("matchIdList");
                for (int i = 0; i < matchIdArray.length(); i++)
                  info.matchIdList.add(matchIdArray.getString(i));
              }
              if (dcjs.has("matchMapList"))
              {
                JSONObject matchMapList = dcjs.getJSONObject("matchMapList");
                if (matchMapList != null)
                {
                  // Each id maps to a list of PeiDuiItem pairings, built in order from its
                  // matchMapList array and linked back to info.
                  for (int i = 0; i < info.idList.size(); i++)
                  {
                    JSONArray peiDuiArray = matchMapList.optJSONArray((String) info.idList.get(i));
                    List list = new ArrayList();
                    for (int j = 0; j < peiDuiArray.length(); j++)
                    {
                      JSONObject peiDuiJson = peiDuiArray.getJSONObject(j);
                      PeiDuiItem item = new PeiDuiItem(info);
                      item.gameNo1 = peiDuiJson.optString("game_no1");
                      item.gameNo2 = peiDuiJson.optString("game_no2");
                      item.code1 = peiDuiJson.optString("code1");
                      item.code2 = peiDuiJson.optString("code2");
                      item.sp1 = peiDuiJson.optString("sp1");
                      item.sp2 = peiDuiJson.optString("sp2");
                      item.beishu = peiDuiJson.optString("beishu");
                      list.add(item);
                    }
                    info.peiDuiMap.put((String) info.idList.get(i), list);
                  }
                }
              }
              if (dcjs.has("matchList"))
              {
                JSONObject matchList = dcjs.getJSONObject("matchList");
                if (matchList != null)
                {
                  // Each match id gets a MatchScoreInfo from its matchList object. Unlike the
                  // duizhendata handicap, float is stored unchanged here.
                  for (int i = 0; i < info.matchIdList.size(); i++)
                  {
                    JSONObject scoreJson = matchList.getJSONObject((String) info.matchIdList.get(i));
                    MatchScoreInfo score = new MatchScoreInfo(info);
                    score.homeTeam = scoreJson.optString("h_team");
                    score.visitTeam = scoreJson.optString("v_team");
                    score.saiguo = scoreJson.optString("saiguo");
                    score.score = scoreJson.optString("score");
                    score.code = scoreJson.optString("code");
                    score.gameNo = scoreJson.optString("game_no");
                    score.handicap = scoreJson.optString("float");
                    info.matchInfoMap.put((String) info.matchIdList.get(i), score);
                  }
                }
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any exception discards the partly filled info. This covers the network call as well as
      // JSON access such as getJSONObject on a missing key.
      info = null;
    }
    return info;
  }

  @Override
  protected final void onFailure()
  {
    // Shows the no-response layout; onPreExecute hides it again on the next run.
    this.owner.noResponseLayout.setVisibility(0);
  }

  @Override
  protected final void onSuccess(ModelBase result)
  {
    this.owner.detailInfo = ((BettingDetailInfo)result);
    // The title prefers playKp and falls back to the entry's recordDate. It is used later by
    // formatBetContent and showBetDetails.
    if (Tools.isNotEmpty(this.owner.detailInfo.playKp))
      this.owner.betDetailTitle = this.owner.detailInfo.playKp;
    else
      this.owner.betDetailTitle = this.owner.entry.recordDate;
    // With no error, each optional section is made visible only when its field is non-empty.
    // Sections left untouched keep their existing visibility.
    if ((this.owner.detailInfo != null) && (this.owner.detailInfo.error == null))
    {
      this.owner.lotyNameView.setText(this.owner.detailInfo.lotyName);
      if (Tools.isNotEmpty(this.owner.detailInfo.qihao))
      {
        this.owner.qihaoView.setVisibility(0);
        this.owner.qihaoView.setText(this.owner.activity.getString(R.string.qihao, new Object[] {this.owner.detailInfo.qihao }));
      }
      this.owner.timeView.setText(this.owner.detailInfo.startTime);
      this.owner.moneyView.setText(this.owner.detailInfo.prices + this.owner.activity.getString(R.string.loty_money_end));
      // Full-width brackets split the status. For "X（Y）" the state view shows "X", and the
      // part-cancel block further down shows "（Y）".
      if ((this.owner.detailInfo.statusText.contains("（")) && (this.owner.detailInfo.statusText.contains("）")))
        this.owner.stateView.setText(this.owner.detailInfo.statusText.substring(0, this.owner.detailInfo.statusText.indexOf("（")));
      else
        this.owner.stateView.setText(this.owner.detailInfo.statusText);
      // Status text matching ^奖金.*元$ gets the second colour; any other status gets the first.
      if (!Pattern.compile("^奖金.*元$").matcher(this.owner.detailInfo.statusText).matches())
        this.owner.stateView.setTextColor(-13553359);
      else
        this.owner.stateView.setTextColor(-6029312);
      // isChase values "1" and "0" set the two fixed labels. Any other non-empty value shows the
      // layout but leaves the view's text unchanged.
      if (Tools.isNotEmpty(this.owner.detailInfo.isChase))
      {
        this.owner.zhuijiaLayout.setVisibility(0);
        if (this.owner.detailInfo.isChase.equals("1"))
          this.owner.zhuijiaView.setText("是");
        else if (this.owner.detailInfo.isChase.equals("0"))
          this.owner.zhuijiaView.setText("否");
      }
      if (Tools.isNotEmpty(this.owner.detailInfo.multiple))
      {
        this.owner.multipleLayout.setVisibility(0);
        this.owner.multipleView.setText(this.owner.detailInfo.multiple + this.owner.activity.getString(R.string.multiple));
      }
      if ((Tools.isNotEmpty(this.owner.detailInfo.totalIssues)) && (Tools.isNotEmpty(this.owner.detailInfo.finishedIssues)) && (Tools.isNotEmpty(this.owner.detailInfo.cancelIssues)))
      {
        this.owner.chaseLayout.setVisibility(0);
        // Remaining issues are total minus finished minus cancelled. For example, 10, 3 and 2 give
        // 5, shown together with 10; a result of zero or less shows chase_over instead.
        int i = Integer.parseInt(this.owner.detailInfo.totalIssues) - Integer.parseInt(this.owner.detailInfo.finishedIssues) - Integer.parseInt(this.owner.detailInfo.cancelIssues);
        if (i > 0)
          this.owner.chaseView.setText(this.owner.activity.getString(R.string.order_chase, new Object[] { Integer.valueOf(i), this.owner.detailInfo.totalIssues }));
        else
          this.owner.chaseView.setText(this.owner.getString(R.string.chase_over));
      }
      if (Tools.isNotEmpty(this.owner.detailInfo.projectNo))
      {
        this.owner.projectNoLayout.setVisibility(0);
        this.owner.projectNoView.setText(this.owner.detailInfo.projectNo);
      }
      // codes also becomes betDetailText. With a draw number, the content is formatted against it.
      // Otherwise each "$" becomes a line break, so "01 02$03" shows as two lines.
      if (Tools.isNotEmpty(this.owner.detailInfo.codes))
      {
        this.owner.betDetailText = this.owner.detailInfo.codes;
        this.owner.numLayout.setVisibility(0);
        if (Tools.isNotEmpty(this.owner.detailInfo.drawNumber))
          this.owner.numView.setText(MyBettingDetailsActivity.formatBetContent(this.owner.detailInfo.drawNumber, this.owner.detailInfo.codes, this.owner.entry.recordName, this.owner.betDetailTitle));
        else
          this.owner.numView.setText(this.owner.detailInfo.codes.replaceAll("\\$", "\n"));
        // The draw number's own row appears only inside the codes branch, so a draw number without
        // codes is not displayed.
        if (Tools.isNotEmpty(this.owner.detailInfo.drawNumber))
        {
          this.owner.lotyLayout.setVisibility(0);
          this.owner.lotyView.setText(this.owner.detailInfo.drawNumber);
        }
      }
      if (!this.owner.detailInfo.matches.isEmpty())
      {
        this.owner.jczqLayout.setVisibility(0);
        // matchList is replaced by a new list holding the parsed matches before applyPlayName is
        // called with the play name.
        this.owner.matchList = new ArrayList();
        this.owner.matchList.clear();
        this.owner.matchList.addAll(this.owner.detailInfo.matches);
        this.owner.applyPlayName(this.owner.detailInfo.playName);
        if (Tools.isNotEmpty(this.owner.detailInfo.guoguan))
        {
          this.owner.guoguanLayout.setVisibility(0);
          this.owner.guoguanView.setText(this.owner.detailInfo.guoguan);
        }
      }
      // The guoguan row can also appear here for play_special replies that have no matches. When
      // matches already showed it, the same text is set again.
      if (Tools.isNotEmpty(this.owner.detailInfo.playSpecial))
      {
        if (Tools.isNotEmpty(this.owner.detailInfo.guoguan))
        {
          this.owner.guoguanLayout.setVisibility(0);
          this.owner.guoguanView.setText(this.owner.detailInfo.guoguan);
        }
        // Play_special "1" reveals the pairing section only when idList holds at least one id;
        // showDcjsMatches then fills it.
        if ((this.owner.detailInfo.playSpecial.equalsIgnoreCase("1")) && (this.owner.detailInfo.idList.size() > 0))
        {
          this.owner.jczqLayout.setVisibility(0);
          this.owner.dcjsPeiDuiLayout.setVisibility(0);
          this.owner.showDcjsMatches();
        }
      }
      if (Tools.isNotEmpty(this.owner.detailInfo.playSpecial))
      {
        if (Tools.isNotEmpty(this.owner.detailInfo.guoguan))
        {
          this.owner.guoguanLayout.setVisibility(0);
          this.owner.guoguanView.setText(this.owner.detailInfo.guoguan);
        }
        // The value "2" only reveals jjyhLayout; no extra data is parsed for it.
        if (this.owner.detailInfo.playSpecial.equalsIgnoreCase("2"))
          this.owner.jjyhLayout.setVisibility(0);
      }
      // partCancel "1" shows the part-cancel row. Its text is set only when the status contains
      // both brackets.
      if ((Tools.isNotEmpty(this.owner.detailInfo.partCancel)) && (this.owner.detailInfo.partCancel.equalsIgnoreCase("1")))
      {
        this.owner.partCancelLayout.setVisibility(0);
        if ((this.owner.detailInfo.statusText.contains("（")) && (this.owner.detailInfo.statusText.contains("）")))
          this.owner.partCancelView.setText(this.owner.detailInfo.statusText.substring(this.owner.detailInfo.statusText.indexOf("（")));
      }
      this.owner.scrollFrame.setVisibility(0);
      // showBetDetails receives the lottery name, the title and the raw codes, which may be empty.
      this.owner.showBetDetails(this.owner.entry.recordName, this.owner.betDetailTitle, this.owner.detailInfo.codes);
      // Bet content is hidden when there are neither matches nor codes. It is then forced visible
      // if either content layout is shown. isShown counts a layout only if it and its ancestors
      // are visible, so this check comes after scrollFrame is made visible.
      if ((this.owner.detailInfo.matches.isEmpty()) && (!Tools.isNotEmpty(this.owner.detailInfo.codes)))
        this.owner.betContentView.setVisibility(8);
      if ((this.owner.jczqLayout.isShown()) || (this.owner.numLayout.isShown()))
        this.owner.betContentView.setVisibility(0);
    }
    // Code "-10" triggers a login attempt before any message is shown
    else if (this.owner.detailInfo.error.issueId.equals("-10"))
    {
      // For code -10, autoLogin's boolean result decides whether the owner's errorCode text is
      // toasted. The server message is never shown for this code.
      if (!this.owner.autoLogin(this.owner.activity))
        Tools.showToast(this.owner.activity, this.owner.errorCode);
    }
    else
      Tools.showToast(this.owner.activity, this.owner.detailInfo.error.issueName);
  }

  @Override
  protected final Object doInBackground(Object... params)
  {
    // Runs loadBettingDetail; the task's arguments are ignored.
    return loadBettingDetail();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    BettingDetailInfo info = (BettingDetailInfo) result;
    // The loading view is hidden before handleResult runs, so it disappears on both success and
    // failure.
    this.owner.loadingLayout.setVisibility(8);
    handleResult(this.owner.activity, info);
  }

  @Override
  protected final void onPreExecute()
  {
    // Clears any earlier no-response view, so a retry starts from the loading state.
    this.owner.noResponseLayout.setVisibility(8);
    this.owner.loadingLayout.setVisibility(0);
  }
}
