/*
 * Loads records from the server in the background and shows them in YlView's list. getYlData
 * requests the channel URL with method getLotyYL and turns each JSON content entry into a
 * YlRecord, or a non-zero responcode into an Issue. After handleResult runs, the progress view is
 * hidden; onSuccess refills the shared items list only when no Issue is set, and otherwise shows
 * the error layout as onFailure does.
 */
package com.tencent.QQLottery.view;

import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.YlRecord;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class YlDataTask extends NetworkResultTask
{
  final YlView ylView;

  private YlDataTask(YlView ylView)
  {
    this.ylView = ylView;
  }

  YlDataTask(YlView ylView, byte unused)
  {
    this(ylView);
  }

  // Returns null when the request or the parsing fails
  private AccountDetailResult getYlData()
  {
    try
    {
      String url = AppConstants.serverHost + AppConstants.channelPath;
      HashMap params = new HashMap();
      params.put("method", "getLotyYL");
      params.put("loty_name", "");
      AccountDetailResult result = new AccountDetailResult();
      String response = HttpHelper.getWithParams(this.ylView.context, url, params);
      // When applyStatusCode rejects the response, the body is not parsed and the empty result is
      // returned.
      if (HttpHelper.applyStatusCode(response, result))
      {
        JSONObject json = new JSONObject(response);
        // A missing responcode counts as success, as does "0"; any other code yields an Issue and
        // no items.
        if ((!json.has("responcode")) || (json.optString("responcode").equals("0")))
        {
          JSONArray content = json.getJSONArray("content");
          if (content != null)
            for (int i = 0; i < content.length(); i++)
            {
              JSONObject item = content.getJSONObject(i);
              YlRecord record = new YlRecord();
              // The pipe is escaped because split takes a regular expression, where a bare | would
              // match the empty string.
              String[] parts = item.getString("").split("\\|");
              record.ylItems = new ArrayList();
              // ylDate ends as the largest numeric part, so "3|12|7" gives ylDate "12"; a
              // non-numeric part throws, and the whole load then returns null.
              record.ylDate = "0";
              int count = parts.length;
              for (int k = 0; k < count; k++)
              {
                String part = parts[k];
                record.ylItems.add(part);
                if ((Tools.isNotEmpty(part)) && (Integer.parseInt(part) > Integer.parseInt(record.ylDate)))
                  record.ylDate = part;
              }
              record.ylDesc = item.getString("");
              record.ylName = item.getString("");
              record.ylId = item.getString("");
              result.addItem(record);
            }
        }
        else
        {
          Issue issue = new Issue();
          issue.issueId = json.optString("responcode");
          issue.issueName = json.optString("msg");
          result.issue = issue;
        }
      }
      return result;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  @Override
  protected final void onFailure()
  {
    // 0 is VISIBLE and 8 is GONE: the list stays shown, the empty view goes and the error view
    // appears.
    this.ylView.listView.setVisibility(0);
    this.ylView.emptyView.setVisibility(8);
    this.ylView.errorView.setVisibility(0);
  }

  @Override
  protected final void onSuccess(ModelBase model)
  {
    AccountDetailResult result = (AccountDetailResult)model;
    // Both a null result and one carrying an Issue fall through to the error layout below.
    if ((result != null) && (result.issue == null))
    {
      // Clearing before addAll replaces the rows rather than appending, and the adapter then
      // redraws from that list.
      this.ylView.items.clear();
      this.ylView.items.addAll(result.getItems());
      this.ylView.adapter.notifyDataSetChanged();
      this.ylView.listView.setVisibility(0);
      this.ylView.errorView.setVisibility(8);
      return;
    }
    this.ylView.listView.setVisibility(0);
    this.ylView.emptyView.setVisibility(8);
    this.ylView.errorView.setVisibility(0);
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return getYlData();
  }

  @Override
  protected final void onPostExecute(Object resultObject)
  {
    AccountDetailResult result = (AccountDetailResult)resultObject;
    handleResult(this.ylView.context, result);
    this.ylView.progressView.setVisibility(8);
  }
}
