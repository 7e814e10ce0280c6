/*
 * Loads one page of draw notices, ten per request, for LotteryNoticeListActivity and appends them
 * to its adapter. fetchMore sends getMoreLotyKJInfo with the activity's page and, when set,
 * lotteryName, and maps each resultlist entry to a LotteryDetail in an ItemGroup. It clears
 * canLoadMore before the request and sets it again afterwards. page advances only after a
 * successful reply, so a failed page is requested again next time. Once page passes pageCount, the
 * footer is hidden and removed.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.model.LotteryDetail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class NoticeListLoadTask extends NetRequestTask
{
  final LotteryNoticeListActivity listActivity;

  NoticeListLoadTask(LotteryNoticeListActivity paramLotteryNoticeListActivity)
  {
    this.listActivity = paramLotteryNoticeListActivity;
  }

  /**
   * Returns null on any exception and a group with header set on a server error. Otherwise the
   * group carries the items and the paging strings.
   */
  private ItemGroup fetchMore()
  {
    ItemGroup localItemGroup;
    try
    {
      Activity localActivity = this.listActivity.activity;
      String str1 = this.listActivity.lotteryName;
      String str2 = String.valueOf(this.listActivity.page);
      String str3 = Constants.baseUrl + Constants.channelPath;
      HashMap localHashMap = new HashMap();
      localHashMap.put("method", "getMoreLotyKJInfo");
      // loty_name is sent only when the activity has a lotteryName.
      if (str1 != null)
        localHashMap.put("loty_name", str1);
      localHashMap.put("page", str2);
      localHashMap.put("limit", "10");
      String str4 = HttpClientUtil.get(localActivity, str3, localHashMap);
      localItemGroup = new ItemGroup();
      if (HttpClientUtil.parseResult(str4, localItemGroup))
      {
        JSONObject localJSONObject1 = new JSONObject(str4);
        if (localJSONObject1.has("responcode"))
        {
          // the server reported an error instead of the list
          Detail localErrorInfo = new Detail();
          localErrorInfo.name = localJSONObject1.optString("responcode");
          localErrorInfo.code = localJSONObject1.optString("msg");
          localItemGroup.header = localErrorInfo;
        }
        else
        {
          JSONArray localJSONArray = localJSONObject1.optJSONArray("resultlist");
          if (localJSONArray != null)
          {
            // The paging strings are copied only when resultlist is present.
            localItemGroup.setDescription(localJSONObject1.optString("curpage"));
            localItemGroup.setSummary(localJSONObject1.optString("totalpage"));
            localItemGroup.setName(localJSONObject1.optString("resultcount"));
            for (int i = 0; i < localJSONArray.length(); i++)
            {
              JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
              LotteryDetail localLotteryDetail = new LotteryDetail();
              // lotyName comes from loty_en_name here, while the details reply fills it from
              // loty_name.
              localLotteryDetail.lotyName = localJSONObject2.optString("loty_en_name");
              localLotteryDetail.lotyCnName = localJSONObject2.optString("loty_cn_name");
              localLotteryDetail.qihao = localJSONObject2.optString("qihao");
              localLotteryDetail.drawNumbers = localJSONObject2.optString("kjhm");
              localLotteryDetail.awardTime = localJSONObject2.optString("award_time");
              localLotteryDetail.qihaoGc = localJSONObject2.optString("qihao_gc");
              localItemGroup.addItem(localLotteryDetail);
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
    return fetchMore();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    ItemGroup localItemGroup = (ItemGroup)paramObject;
    this.listActivity.loadingLayout.setVisibility(8);
    this.listActivity.canLoadMore = true;
    super.handleResult(this.listActivity.context, localItemGroup);
  }

  @Override
  protected final void onPreExecute()
  {
    this.listActivity.canLoadMore = false;
    // Only the first page shows the full-screen loading layout.
    if (this.listActivity.page == 1)
    {
      this.listActivity.loadingLayout.setVisibility(0);
      this.listActivity.noResponseLayout.setVisibility(8);
    }
  }

  @Override
  protected final void onRequestFailed()
  {
    this.listActivity.noResponseLayout.setVisibility(0);
  }

  @Override
  protected final void onResultReceived(BaseModel paramBaseModel)
  {
    ItemGroup localItemGroup = (ItemGroup)paramBaseModel;
    try
    {
      if ((localItemGroup != null) && (localItemGroup.header == null))
      {
        // totalpage is parsed before page advances. Example: with totalpage "5", a successful load
        // of page 5 makes page 6, which is greater than 5, so the footer goes away.
        this.listActivity.pageCount = Integer.valueOf(localItemGroup.getSummary());
        LotteryNoticeListActivity localLotteryNoticeListActivity1 = this.listActivity;
        int k = 1 + this.listActivity.page;
        localLotteryNoticeListActivity1.page = k;
        this.listActivity.listView.setVisibility(0);
        this.listActivity.noResponseLayout.setVisibility(8);
        // Records are added only when getItems returns a list.
        if (localItemGroup.getItems() != null)
        {
          this.listActivity.adapter.addRecords(localItemGroup.getItems());
          this.listActivity.adapter.notifyDataSetChanged();
        }
        // last page reached: no more footer for loading
        if (this.listActivity.page > this.listActivity.pageCount)
        {
          this.listActivity.footerView.setVisibility(8);
          this.listActivity.listView.removeFooterView(this.listActivity.footerView);
        }
      }
      else if (localItemGroup != null)
      {
        // On a server error the message is toasted and page is not advanced.
        CommonUtil.showToast(this.listActivity.context, localItemGroup.header.code);
      }
      else if (this.listActivity.listView.getChildCount() == 0)
      {
        this.listActivity.noResponseLayout.setVisibility(0);
      }
    }
    catch (Exception localException)
    {
    }
  }
}
