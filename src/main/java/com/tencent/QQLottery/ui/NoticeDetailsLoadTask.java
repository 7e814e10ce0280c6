/*
 * Fetches the full draw result for one lottery issue and renders it into
 * LotteryNoticeDetailsActivity. fetchDetails sends a getSpeLotyDetails request with the lottery
 * name and issue number passed to execute. It maps the JSON onto a LotteryDetail, with each
 * awards_list entry stored as a Contact. onResultReceived fills the number, sales, pool and time
 * views, and builds one three-column row per award level in awardsDetailsLayout. A server error
 * becomes a toast of its message, and a null result shows the no-response layout.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Contact;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.LotteryDetail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class NoticeDetailsLoadTask extends NetRequestTask
{
  final LotteryNoticeDetailsActivity detailsActivity;

  NoticeDetailsLoadTask(LotteryNoticeDetailsActivity paramLotteryNoticeDetailsActivity)
  {
    this.detailsActivity = paramLotteryNoticeDetailsActivity;
  }

  /**
   * Expects element 0 as loty_name and element 1 as qihao; a shorter array throws and the method
   * returns null, as does any network or JSON failure.
   */
  private LotteryDetail fetchDetails(String[] paramArrayOfString)
  {
    LotteryDetail localLotteryDetail;
    try
    {
      String str1 = paramArrayOfString[0];
      String str2 = paramArrayOfString[1];
      Activity localActivity = this.detailsActivity.activity;
      String str3 = Constants.baseUrl + Constants.channelPath;
      HashMap localHashMap = new HashMap();
      localHashMap.put("method", "getSpeLotyDetails");
      localHashMap.put("loty_name", str1);
      localHashMap.put("qihao", str2);
      String str4 = HttpClientUtil.get(localActivity, str3, localHashMap);
      localLotteryDetail = new LotteryDetail();
      if (HttpClientUtil.parseResult(str4, localLotteryDetail))
      {
        // resultCode is set to 3 as soon as parseResult accepts the reply, before the body is
        // checked for an error.
        localLotteryDetail.resultCode = 3;
        JSONObject localJSONObject1 = new JSONObject(str4);
        if (localJSONObject1.has("responcode"))
        {
          // the server reported an error instead of the details
          Detail localErrorInfo = new Detail();
          // Detail.name holds the server's responcode and Detail.code its msg text. The
          // toasts show code, while "-10" checks compare name.
          localErrorInfo.name = localJSONObject1.optString("responcode");
          localErrorInfo.code = localJSONObject1.optString("msg");
          localLotteryDetail.error = localErrorInfo;
        }
        else
        {
          // optString yields "" for absent keys, and onResultReceived hides the sales and pool
          // rows on exactly that empty value.
          localLotteryDetail.lotyName = localJSONObject1.optString("loty_name");
          localLotteryDetail.lotyCnName = localJSONObject1.optString("loty_cn_name");
          localLotteryDetail.qihao = localJSONObject1.optString("qihao");
          localLotteryDetail.drawNumbers = localJSONObject1.optString("kjhm");
          localLotteryDetail.awardTime = localJSONObject1.optString("award_time");
          localLotteryDetail.sellMoney = localJSONObject1.optString("sell_money");
          localLotteryDetail.qihaoGc = localJSONObject1.optString("qihao_gc");
          JSONArray localJSONArray = localJSONObject1.optJSONArray("awards_list");
          // awards stays unset when awards_list is absent, and the awards layout then stays
          // hidden.
          if (localJSONArray != null)
          {
            ArrayList localArrayList = new ArrayList();
            for (int j = 0; j < localJSONArray.length(); j++)
            {
              JSONObject localJSONObject2 = localJSONArray.getJSONObject(j);
              Contact localContact = new Contact();
              // Contact fields are reused: id holds the award name, name the winner count, and
              // address the prize money.
              localContact.id = localJSONObject2.optString("awards_name");
              localContact.name = localJSONObject2.optString("awards_num");
              localContact.address = localJSONObject2.optString("awards_money");
              localArrayList.add(localContact);
            }
            localLotteryDetail.awards = localArrayList;
          }
        }
      }
    }
    catch (Exception localException) {
      localLotteryDetail = null;
    }

    return localLotteryDetail;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // The varargs array from execute is cast to String[] and is expected to hold the two strings
    // fetchDetails reads.
    return fetchDetails((String[])paramArrayOfObject);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    LotteryDetail localLotteryDetail = (LotteryDetail)paramObject;
    this.detailsActivity.loadingLayout.setVisibility(8);
    super.handleResult(this.detailsActivity.context, localLotteryDetail);
  }

  @Override
  protected final void onPreExecute()
  {
    this.detailsActivity.loadingLayout.setVisibility(0);
    this.detailsActivity.noResponseLayout.setVisibility(8);
  }

  @Override
  protected final void onRequestFailed()
  {
    this.detailsActivity.noResponseLayout.setVisibility(0);
  }

  @Override
  protected final void onResultReceived(BaseModel paramBaseModel)
  {
    LotteryDetail localLotteryDetail = (LotteryDetail)paramBaseModel;
    if ((localLotteryDetail != null) && (localLotteryDetail.error == null))
    {
      this.detailsActivity.scrollView.setVisibility(0);
      // draw numbers may carry a second part after '|'
      String[] arrayOfString = localLotteryDetail.drawNumbers.split("\\|");
      if (arrayOfString.length > 1)
      {
        // A two-part result and a single-part result use different fixed text colors for
        // result1View.
        this.detailsActivity.result1View.setTextColor(-65536);
        this.detailsActivity.result1View.setText(LotteryUtil.spaceSeparate(arrayOfString[0]));
        this.detailsActivity.result2View.setText("  " + arrayOfString[1].replace(",", "  "));
      }
      else
      {
        this.detailsActivity.result1View.setTextColor(-13553359);
        this.detailsActivity.result1View.setText(LotteryUtil.spaceSeparate(localLotteryDetail.drawNumbers));
        this.detailsActivity.result2View.setText("");
      }
      if (!localLotteryDetail.sellMoney.equals(""))
      {
        this.detailsActivity.sellLayout.setVisibility(0);
        // sellMoney must parse as an int. DecimalFormat groups digits by the default locale, e.g.
        // 12345678 becomes "12,345,678" in an English locale. The award time uses the week format
        // when sales are present and the date-time format otherwise.
        int k = Integer.valueOf(localLotteryDetail.sellMoney).intValue();
        this.detailsActivity.sellView.setText(DecimalFormat.getNumberInstance().format(k));
        this.detailsActivity.timeView.setText(LotteryUtil.formatDateWeek(localLotteryDetail.awardTime));
      }
      else
      {
        this.detailsActivity.sellLayout.setVisibility(8);
        this.detailsActivity.timeView.setText(LotteryUtil.formatDateTime(localLotteryDetail.awardTime));
      }
      if (!localLotteryDetail.qihaoGc.equals(""))
      {
        this.detailsActivity.extraLayout.setVisibility(0);
        // The pool amount qihaoGc is parsed and grouped the same way as sales.
        int j = Integer.valueOf(localLotteryDetail.qihaoGc).intValue();
        this.detailsActivity.extraView.setText(DecimalFormat.getNumberInstance().format(j));
      }
      else
      {
        this.detailsActivity.extraLayout.setVisibility(8);
      }
      this.detailsActivity.noticeDetailsLayout.setVisibility(0);
      if (localLotteryDetail.awards != null)
      {
        this.detailsActivity.awardsLayout.setVisibility(0);
        Iterator localIterator = ((List)localLotteryDetail.awards).iterator();
        while (localIterator.hasNext())
        {
          Contact localContact = (Contact)localIterator.next();
          // Each award row is full width and wraps its height, with a 7px bottom margin and
          // weightSum 3 so the three weight-1 columns share the width equally.
          LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
          localLayoutParams1.bottomMargin = 7;
          LinearLayout localLinearLayout1 = new LinearLayout(this.detailsActivity.context);
          localLinearLayout1.setLayoutParams(localLayoutParams1);
          localLinearLayout1.setWeightSum(3.0F);
          // The first two columns share this one LayoutParams instance.
          LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(0, -2, 1.0F);
          TextView localTextView1 = new TextView(this.detailsActivity.context);
          localTextView1.setLayoutParams(localLayoutParams2);
          localTextView1.setTextColor(this.detailsActivity.context.getResources().getColor(R.color.txt_middle));
          localTextView1.setText(localContact.id);
          localTextView1.setGravity(1);
          localTextView1.setTextSize(16.0F);
          localLinearLayout1.addView(localTextView1);
          TextView localTextView2 = new TextView(this.detailsActivity.context);
          localTextView2.setLayoutParams(localLayoutParams2);
          localTextView2.setTextColor(this.detailsActivity.context.getResources().getColor(R.color.txt_middle));
          localTextView2.setText(localContact.name);
          localTextView2.setGravity(1);
          localTextView2.setTextSize(16.0F);
          localLinearLayout1.addView(localTextView2);
          TextView localTextView3 = new TextView(this.detailsActivity.context);
          // The third column gets its own params, so its right margin of 10 does not apply to the
          // first two columns as well.
          localLayoutParams2 = new LinearLayout.LayoutParams(0, -2, 1.0F);
          localLayoutParams2.rightMargin = 10;
          localTextView3.setLayoutParams(localLayoutParams2);
          // The prize column's color is chosen by getAwardColor from the trimmed award name.
          localTextView3.setTextColor(LotteryNoticeDetailsActivity.getAwardColor(this.detailsActivity, localContact.id.trim()));
          // The prize money must parse as an int and is grouped like the sales figure.
          int k = Integer.valueOf(localContact.address).intValue();
          localTextView3.setText(DecimalFormat.getNumberInstance().format(k));
          localTextView3.setGravity(17);
          localTextView3.setTextSize(16.0F);
          localLinearLayout1.addView(localTextView3);
          LinearLayout localLinearLayout2 = this.detailsActivity.awardsDetailsLayout;
          localLinearLayout2.addView(localLinearLayout1);
        }
      }
    }
    else if (localLotteryDetail != null)
    {
      // The toast shows Detail.code, the server's message; the scroll view stays hidden.
      CommonUtil.showToast(this.detailsActivity.context, localLotteryDetail.error.code);
    }
    else {
      // A null result means fetchDetails hit an exception.
      this.detailsActivity.noResponseLayout.setVisibility(0);
    }
  }
}
