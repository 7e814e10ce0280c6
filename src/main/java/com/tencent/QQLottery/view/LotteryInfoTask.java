/*
 * Fetches one lottery's current issue and recent draws over HTTP on a background thread and writes
 * them into the widgets of the given PeroidView. onPreExecute hides the result texts and shows a
 * loading tip. doInBackground calls queryLottery with a lottery code and an issue, and
 * onPostExecute hands the LotteryInfo to the inherited handleResult. The onSuccess and onFailure
 * overrides here then fill or reset the view.
 */
package com.tencent.QQLottery.view;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.LotteryDraw;
import com.tencent.QQLottery.model.LotteryInfo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class LotteryInfoTask
  extends NetworkResultTask {
  final PeroidView peroidView;

  private LotteryInfoTask(PeroidView paramPeroidView) {
    this.peroidView = paramPeroidView;
  }

  LotteryInfoTask(PeroidView paramPeroidView, byte paramByte) {
    this(paramPeroidView);
  }

  /**
   * strings[0] is sent as loty_name and strings[1] as qihao, as GET parameters to the channel URL.
   * Any exception yields null, including a reply without kjlist, because optJSONArray then returns
   * null.
   */
  private LotteryInfo queryLottery(String[] strings) {
    int i = 0;
    try {
      HashMap<String, String> params = new HashMap<>();
      params.put("method", "getLotyInfo");
      params.put("loty_name", strings[0]);
      params.put("qihao", strings[1]);
      String str = HttpHelper.getWithParams(peroidView.context, AppConstants.appBaseUrl + AppConstants.channelPath, params);
      LotteryInfo info = new LotteryInfo();
      // When applyStatusCode returns false, the reply is not parsed and the bare LotteryInfo is
      // returned as is.
      if (!HttpHelper.applyStatusCode(str, info)) return info;
      JSONObject localJSONObject = new JSONObject(str);
      // A responcode key marks an error reply: its value and msg are stored in an Issue on
      // info.error and parsing stops, so onSuccess leaves the view untouched.
      if (localJSONObject.has("responcode")) {
        Issue localIssue = new Issue();
        localIssue.issueId = localJSONObject.optString("responcode");
        localIssue.issueName = localJSONObject.optString("msg");
        info.error = localIssue;
        return info;
      }
      info.issueId = localJSONObject.optString("qihao_id");
      info.issueName = localJSONObject.optString("qihao");
      info.lastIssueId = localJSONObject.optString("last_kj_id");
      info.lastIssueName = localJSONObject.optString("last_kj_qihao");
      info.lastDrawNumbers = localJSONObject.optString("last_kjhm");
      info.companySellEndTime = localJSONObject.optString("company_sell_endtime");
      info.officialSellEndTime = localJSONObject.optString("official_sell_endtime");
      info.projectEndTime = localJSONObject.optString("project_endtime_f");
      String trackStr = localJSONObject.optString("track_num");
      // Falls back to "1" when Tools.isNotEmpty rejects track_num.
      info.trackNum = Tools.isNotEmpty(trackStr) ? localJSONObject.optString("track_num") : "1";
      JSONArray localJSONArray = localJSONObject.optJSONArray("kjlist");
      info.drawList = new ArrayList<LotteryDraw>();
      while (i < localJSONArray.length()) {
        JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
        LotteryDraw localLotteryDraw = new LotteryDraw();
        localLotteryDraw.drawNumbers = localJSONObject2.optString("kj_haoma");
        localLotteryDraw.drawIssue = localJSONObject2.optString("kj_qihao");
        info.drawList.add(localLotteryDraw);
        i++;
      }
      return info;
    } catch (Exception localException) {
      return null;
    }
  }

  @Override
  protected final void onFailure() {
    // Shows the failure text and the refresh_new icon on freshButton.
    peroidView.tipsText.setText(R.string.get_loty_fail);
    peroidView.freshButton.setVisibility(View.VISIBLE);
    peroidView.freshButton.setImageDrawable(this.peroidView.getResources().getDrawable(R.drawable.refresh_new));
  }

  @Override
  protected final void onSuccess(ModelBase paramModelBase) {
    LotteryInfo info = (LotteryInfo) paramModelBase;
    // Every widget update below runs only for a reply without an error.
    if (info.error == null) {
      peroidView.tipsText.setVisibility(View.GONE);
      peroidView.issueText.setText(peroidView.context.getString(R.string.qihao, new Object[]{info.issueName}));
      peroidView.issueText.setVisibility(View.VISIBLE);
      // result is unused
      ((Long) peroidView.lotteryTimes.get(peroidView.lotteryCode)).longValue();
      peroidView.deadlineText.setText(peroidView.context.getString(R.string.deadline, new Object[]{PeroidView.formatTimestamp(info.projectEndTime)}));
      peroidView.deadlineText.setVisibility(View.VISIBLE);
      peroidView.drawTimeText.setText(Html.fromHtml(peroidView.context.getString(R.string.kaijiang, new Object[]{peroidView.deadlineTimes.get(peroidView.lotteryCode)})));
      peroidView.drawTimeText.setVisibility(View.VISIBLE);
      peroidView.freshButton.setVisibility(View.VISIBLE);
      peroidView.freshButton.setImageDrawable(this.peroidView.getResources().getDrawable(R.drawable.img_indicator_pressed));
      List<LotteryDraw> drawList = info.drawList;
      if (drawList != null) {
        peroidView.drawNumberLayout.removeAllViews();
        for (LotteryDraw draw : drawList) {
          // Draws with an empty issue are skipped.
          if (draw.drawIssue.length() > 0) {
            TextView localTextView = new TextView(peroidView.context);
            localTextView.setTextColor(this.peroidView.getResources().getColor(R.color.txt_deep));
            SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder();
            // Keeps only the last three characters of the issue, so "12345" gives "345", followed
            // by a fixed suffix; j then marks where the numbers start.
            localSpannableStringBuilder.append(draw.drawIssue.substring(-3 + draw.drawIssue.length()) + "期开奖   ");
            int j = localSpannableStringBuilder.length();
            // k is the length of the part before '|', or of the whole string when there is none.
            // Each ',' and '|' is replaced by one space, so the length is unchanged and k still
            // splits the text. Example: "01,02,03|04,05" gives k = 8 and "01 02 03 04 05"; "01 02
            // 03" turns red and " 04 05" blue.
            int k = draw.drawNumbers.indexOf("|");
            if (k == -1) {
              k = draw.drawNumbers.length();
            }
            localSpannableStringBuilder.append(draw.drawNumbers.replaceAll(",", " ").replaceAll("\\|", " "));
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            localSpannableStringBuilder.setSpan(new ForegroundColorSpan(this.peroidView.getResources().getColor(R.color.jc_red)), j, k + j, 33);
            // Without a '|' the red span reaches the end, so no blue span is added.
            if (k + j < localSpannableStringBuilder.length()) {
              int m = k + j;
              localSpannableStringBuilder.setSpan(
                      new ForegroundColorSpan(this.peroidView.getResources().getColor(R.color.jc_blue)),
                      m, localSpannableStringBuilder.length(), 33);
            }
            localTextView.setText(localSpannableStringBuilder);
            peroidView.drawNumberLayout.addView(localTextView);
          }
        }
      }
      // Runs after the widgets are filled and passes the new issue id, name and trackNum to
      // PeroidView.
      PeroidView.initDeadlines(peroidView);
      PeroidView.updatePeriod(peroidView, info.issueId, info.issueName, info.trackNum);
    }
  }

  protected final Object doInBackground(Object... paramVarArgs) {
    // The varargs are the String[] given to execute, such as {lotteryCode, "0"} from
    // PeroidClickListener.
    return queryLottery((String[]) paramVarArgs);
  }

  protected final void onPostExecute(Object paramObject) {
    LotteryInfo localLotteryInfo = (LotteryInfo) paramObject;
    handleResult(peroidView.context, localLotteryInfo);
  }

  @Override
  protected final void onPreExecute() {
    // Hides the previous results and the refresh button while loading.
    peroidView.tipsText.setText(R.string.loading_loty);
    peroidView.tipsText.setVisibility(View.VISIBLE);
    peroidView.freshButton.setVisibility(View.GONE);
    peroidView.issueText.setVisibility(View.GONE);
    peroidView.deadlineText.setVisibility(View.GONE);
    peroidView.drawTimeText.setVisibility(View.GONE);
  }
}
