/*
 * Loads one page of the account's transaction history in the background and appends it to the
 * MyAccountActivity list. fetchPage builds a GET request from the activity's current page and
 * Constants.userId. It turns the JSON reply into one of two results: an ItemGroup of ExtendedInfo
 * rows, or an ItemGroup whose header holds the server's error. onPreExecute clears the activity's
 * canLoadMore flag while the request runs, and onPostExecute sets it again and passes the result
 * to the base handleResult. onResultReceived advances page only on success. A "-10" error shows
 * the message and starts login once, guarded by the activity's needRefresh flag.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Context;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.ExtendedInfo;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountDetailLoadTask extends NetRequestTask
{
  /**
   * The activity whose page counter, flags, views and adapter this task reads and writes; all UI
   * changes go through it.
   */
  final MyAccountActivity accountActivity;

  AccountDetailLoadTask(MyAccountActivity paramMyAccountActivity)
  {
    this.accountActivity = paramMyAccountActivity;
  }

  /**
   * Runs off the UI thread. Returns null on any exception, such as a network or JSON failure. If
   * the reply has a responcode key, it returns an ItemGroup with header set. Otherwise it returns
   * an ItemGroup whose description, summary and name hold curpage, totalpage and resultcount. If
   * parseResult returns false, the ItemGroup goes back without further parsing.
   */
  private ItemGroup fetchPage()
  {
    ItemGroup localItemGroup = null;
    try
    {
      new LotteryApi();
      Activity localActivity = this.accountActivity.activity;
      // The page is read when the task runs, so page N is requested; onResultReceived increments
      // it only after a successful reply.
      String str1 = String.valueOf(this.accountActivity.page);
      String str2 = Constants.baseUrl + Constants.myPagePath;
      HashMap localHashMap = new HashMap();
      localHashMap.put("method", "getMyAccountdetail");
      localHashMap.put("page", str1);
      localHashMap.put("timesql", "90");
      localHashMap.put("isios", "1");
      localHashMap.put("mod", "iosaccountdetail");
      localHashMap.put("uid", Constants.userId);
      String str3 = HttpClientUtil.get(localActivity, str2, localHashMap);
      localItemGroup = new ItemGroup();
      // The reply body is parsed as a JSONObject only after parseResult accepts it; a malformed
      // body throws here and the method returns null.
      if (HttpClientUtil.parseResult(str3, localItemGroup))
      {
        JSONObject localJSONObject = new JSONObject(str3);
        if (localJSONObject.has("responcode"))
        {
          // the server reported an error instead of the list
          Detail localErrorInfo = new Detail();
          localErrorInfo.name = localJSONObject.optString("responcode");
          localErrorInfo.code = localJSONObject.optString("msg");
          localItemGroup.header = localErrorInfo;
        }
        else
        {
          localItemGroup.setDescription(localJSONObject.optString("curpage"));
          localItemGroup.setSummary(localJSONObject.optString("totalpage"));
          localItemGroup.setName(localJSONObject.optString("resultcount"));
          // A missing resultlist leaves the group with no items and no header, which
          // onResultReceived treats as a successful but empty page.
          JSONArray localJSONArray = localJSONObject.optJSONArray("resultlist");
          if (localJSONArray != null)
          {
            for (int i = 0; i < localJSONArray.length(); i++)
            {
              JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
              ExtendedInfo localExtendedInfo = new ExtendedInfo();
              // Field mapping: code3 is time, name3 is type, text3 is the order number, text is money, id,
              // name and code are project_id, loty_name and play_name, extra is project_type and note
              // comes from "zhuangtai".
              localExtendedInfo.code3 = localJSONObject2.optString("time");
              localExtendedInfo.name3 = localJSONObject2.optString("type");
              localExtendedInfo.text = localJSONObject2.optString("money");
              localExtendedInfo.text3 = localJSONObject2.optString("orderno");
              localExtendedInfo.id = localJSONObject2.optString("project_id");
              localExtendedInfo.extra = localJSONObject2.optString("project_type");
              localExtendedInfo.name = localJSONObject2.optString("loty_name");
              localExtendedInfo.note = localJSONObject2.optString("zhuangtai");
              localExtendedInfo.code = localJSONObject2.optString("play_name");
              localItemGroup.addItem(localExtendedInfo);
            }
          }
        }
      }
    }
    catch (Exception localException) {
      localItemGroup = null;
    }
    return localItemGroup;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchPage();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    ItemGroup localItemGroup = (ItemGroup)paramObject;
    // The spinner is hidden and canLoadMore restored before the result is handled, whether the
    // fetch succeeded or returned null.
    this.accountActivity.loadingLayout.setVisibility(8);
    this.accountActivity.canLoadMore = true;
    super.handleResult(this.accountActivity.context, localItemGroup);
  }

  @Override
  protected final void onPreExecute()
  {
    // The full-screen loading and no-response states are reset only for the first page; later
    // pages leave those layouts as they are.
    this.accountActivity.canLoadMore = false;
    if (this.accountActivity.page == 1)
    {
      this.accountActivity.loadingLayout.setVisibility(0);
      this.accountActivity.noResponseLayout.setVisibility(8);
    }
  }

  @Override
  protected final void onRequestFailed()
  {
    this.accountActivity.noResponseLayout.setVisibility(0);
  }

  @Override
  protected final void onResultReceived(BaseModel paramBaseModel)
  {
    // The footer is hidden for every received result, success or error.
    this.accountActivity.footerView.setVisibility(8);
    ItemGroup localItemGroup = (ItemGroup)paramBaseModel;
    try {
      if (localItemGroup.header == null)
      {
        MyAccountActivity localMyAccountActivity2 = this.accountActivity;
        // Advancing page here means the next task asks for the following page, e.g. after page 1
        // succeeds page becomes 2.
        int j = 1 + this.accountActivity.page;
        localMyAccountActivity2.page = j;
        this.accountActivity.adapter.addItems(localItemGroup.getItems());
        this.accountActivity.adapter.notifyDataSetChanged();
        // getCount covers all rows added so far, so the tips view appears only when nothing has
        // been loaded at all.
        if (this.accountActivity.adapter.getCount() == 0)
        {
          this.accountActivity.tipsView.setVisibility(0);
        }
        else
        {
          this.accountActivity.transactionList.setVisibility(0);
          String str2 = localItemGroup.getSummary();
          // totalpage is parsed as an integer; a non-numeric value throws NumberFormatException,
          // which is caught below. Example: with totalpage "3", loading page 3 makes page 4, which
          // is greater than 3, so the footer is removed.
          this.accountActivity.totalPages = Integer.valueOf(str2);
          if (this.accountActivity.page > this.accountActivity.totalPages)
          {
            this.accountActivity.transactionList.removeFooterView(this.accountActivity.footerView);
          }
        }
      }
      else
      {
        String str1 = "-10";
        // Detail.name holds the responcode, so this compares the server's code, not the message.
        if (localItemGroup.header.name.equals(str1))
        {
          // Once setNeedRefresh has run, later "-10" replies no longer toast or reopen login.
          if (!this.accountActivity.needRefresh)
          {
            Context localContext = this.accountActivity.context;
            String str3 = localItemGroup.header.code;
            CommonUtil.showToast(localContext, str3);
            CommonUtil.startLoginForResult(this.accountActivity.activity, 1000);
            MyAccountActivity.setNeedRefresh(this.accountActivity);
          }
        }
        else
        {
          // Any other error shows the no-response layout and toasts the server's msg text.
          this.accountActivity.noResponseLayout.setVisibility(0);
          Context localContext = this.accountActivity.context;
          String str3 = localItemGroup.header.code;
          CommonUtil.showToast(localContext, str3);
        }
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
