/*
 * Loads one page of the list screen in the background and merges it into ZhuiHaoListActvity.
 * onPreExecute clears hasMore and, on page 1 only, shows the loading layout. doInBackground parses
 * the response into an AccountDetailResult, and onPostExecute hides loading, sets hasMore again
 * and passes the result to the inherited handleResult. onSuccess appends the rows, advances page
 * and reads totalPage, so after each successful load page names the next page to request. page,
 * totalPage, hasMore, footerView and the adapter are shared with the tab, scroll and refresh
 * listeners.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.DetailInfo;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class ZhuiHaoListTask extends NetworkResultTask
{
  final ZhuiHaoListActvity activity;

  private ZhuiHaoListTask(ZhuiHaoListActvity paramZhuiHaoListActvity)
  {
    this.activity = paramZhuiHaoListActvity;
  }

  /**
   * The byte argument is not used; this only forwards to the private constructor.
   */
  ZhuiHaoListTask(ZhuiHaoListActvity paramZhuiHaoListActvity, byte paramByte)
  {
    this(paramZhuiHaoListActvity);
  }

  /**
   * Only the first map is sent as query parameters. Any exception, such as a missing map or a
   * malformed entry, makes the result null.
   */
  private AccountDetailResult loadList(HashMap[] paramArrayOfHashMap)
  {
    AccountDetailResult localAccountDetailResult;
    try
    {
      int i = 0;
      Activity localActivity = this.activity.activity;
      HashMap localHashMap = paramArrayOfHashMap[0];
      localAccountDetailResult = new AccountDetailResult();
      String str1 = AppConstants.appBaseUrl + AppConstants.myPagePath;
      String str2 = HttpHelper.getWithParams(localActivity, str1, localHashMap);
      if (HttpHelper.applyStatusCode(str2, localAccountDetailResult))
      {
        JSONObject localJSONObject = new JSONObject(str2);
        // A responcode other than "0" becomes an Issue with the code and msg, and a missing
        // responcode counts as success.
        if ((localJSONObject.has("responcode")) && (!localJSONObject.optString("responcode").equals("0")))
        {
          Issue localIssue = new Issue();
          localIssue.issueId = localJSONObject.optString("responcode");
          localIssue.issueName = localJSONObject.optString("msg");
          localAccountDetailResult.issue = localIssue;
        }
        else
        {
          // totalpage is kept as text through setCode and the entry count through setTitle.
          // Example: totalpage "3" with 10 entries gives code "3" and title "10".
          localAccountDetailResult.setCode(localJSONObject.optString("totalpage"));
          JSONArray localJSONArray = localJSONObject.optJSONArray("zhuihao_list");
          if (localJSONArray != null)
          {
            localAccountDetailResult.setTitle(String.valueOf(localJSONArray.length()));
            for (; i < localJSONArray.length(); i++)
            {
              JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
              DetailInfo localDetailInfo = new DetailInfo();
              // DetailInfo fields are reused here: detailImage holds time, title holds
              // lotid, detailContent holds loty_name_cn, note holds play_name, text
              // holds end_condition and detailSource holds zh_version.
              localDetailInfo.detailImage = localJSONObject2.optString("time");
              localDetailInfo.betMoney = localJSONObject2.optString("betmoney");
              localDetailInfo.state = localJSONObject2.optString("state");
              localDetailInfo.projectId = localJSONObject2.optString("zj_project_id");
              localDetailInfo.title = localJSONObject2.optString("lotid");
              localDetailInfo.detailContent = localJSONObject2.optString("loty_name_cn");
              localDetailInfo.projectType = localJSONObject2.optString("project_type");
              localDetailInfo.note = localJSONObject2.optString("play_name");
              localDetailInfo.text = localJSONObject2.optString("end_condition");
              localDetailInfo.detailSource = localJSONObject2.optString("zh_version");
              localAccountDetailResult.addItem(localDetailInfo);
            }
          }
        }
      }
    }
    catch (Exception localException)
    {
      localAccountDetailResult = null;
    }
    return localAccountDetailResult;
  }

  @Override
  protected final void onFailure()
  {
    this.activity.noResponseLayout.setVisibility(0);
  }

  @Override
  protected final void onSuccess(ModelBase paramModelBase)
  {
    this.activity.footerView.setVisibility(8);
    AccountDetailResult localAccountDetailResult = (AccountDetailResult)paramModelBase;
    if (localAccountDetailResult.issue == null)
    {
      // Only page 1 replaces the rows, and later pages are appended. Example: after page 1 loads,
      // page becomes 2. With totalpage "2" the footer stays, and after page 2 loads page becomes
      // 3, passing totalPage, so the footer is removed.
      if (this.activity.page == 1)
        this.activity.adapter.clear();
      ZhuiHaoListActvity localZhuiHaoListActvity = this.activity;
      localZhuiHaoListActvity.page = localZhuiHaoListActvity.page + 1;
      this.activity.adapter.addItems(localAccountDetailResult.getItems());
      this.activity.adapter.notifyDataSetChanged();
      if (this.activity.adapter.getCount() == 0)
      {
        this.activity.noListTips.setVisibility(0);
        this.activity.noListTips.setText(this.activity.activity.getString(R.string.my_zhihao_no));
      }
      else
      {
        this.activity.noListTips.setVisibility(8);
        this.activity.listView.setVisibility(0);
        String str = localAccountDetailResult.getCode();
        // Only reached with at least one row; Integer.valueOf throws NumberFormatException unless
        // totalpage is a decimal integer.
        this.activity.totalPage = Integer.valueOf(str);
        // Compared after the increment. The footer is removed once page passes totalpage.
        if (this.activity.page > this.activity.totalPage)
          this.activity.listView.removeFooterView(this.activity.footerView);
      }
    }
    else if (localAccountDetailResult.issue.issueId.equals("-10"))
    {
      // On -10 an automatic login is tried first. The login-expired toast shows only when autoLogin
      // returns false.
      if (!this.activity.autoLogin(this.activity.activity))
        Tools.showToast(this.activity.activity, this.activity.signInRequestCode);
    }
    else
    {
      // Other error codes only show the message, and page and the rows stay as they were.
      Tools.showToast(this.activity.activity, localAccountDetailResult.issue.issueName);
    }
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // copyOf turns the Object[] into HashMap[]; every argument must be a HashMap, or
    // ArrayStoreException is thrown before loadList's try.
    return loadList(java.util.Arrays.copyOf(paramArrayOfObject, paramArrayOfObject.length, HashMap[].class));
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    AccountDetailResult localAccountDetailResult = (AccountDetailResult)paramObject;
    this.activity.loadingLayout.setVisibility(8);
    // hasMore is set back before handleResult on every outcome, so the scroll and load-more
    // listeners act again even after a failure.
    this.activity.hasMore = true;
    handleResult(this.activity.activity, localAccountDetailResult);
  }

  @Override
  protected final void onPreExecute()
  {
    // Clearing hasMore blocks the scroll and load-more listeners while this request runs. Later
    // pages keep the current rows on screen instead of showing the loading layout.
    this.activity.hasMore = false;
    if (this.activity.page == 1)
    {
      this.activity.loadingLayout.setVisibility(0);
      this.activity.noResponseLayout.setVisibility(8);
      this.activity.noListTips.setVisibility(8);
    }
  }
}
