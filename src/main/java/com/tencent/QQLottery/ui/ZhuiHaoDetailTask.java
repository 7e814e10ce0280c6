/*
 * Loads the rows of one detail screen on a background thread and shows them in the owning
 * ZhuiHaoDetailActvity. onPreExecute shows the loading layout, doInBackground passes the request
 * map to loadDetail, and onPostExecute hides loading, hands the CartState to the inherited
 * handleResult and then dismisses the progress dialog if it is showing. onSuccess either replaces
 * the adapter's rows and sets the cancel controls or shows the server message; onFailure shows the
 * no-response layout.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AdvertInfo;
import com.tencent.QQLottery.model.CartState;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class ZhuiHaoDetailTask extends NetworkResultTask
{
  final ZhuiHaoDetailActvity activity;

  private ZhuiHaoDetailTask(ZhuiHaoDetailActvity paramZhuiHaoDetailActvity)
  {
    this.activity = paramZhuiHaoDetailActvity;
  }

  /**
   * The byte argument is not used; this only forwards to the private constructor.
   */
  ZhuiHaoDetailTask(ZhuiHaoDetailActvity paramZhuiHaoDetailActvity, byte paramByte)
  {
    this(paramZhuiHaoDetailActvity);
  }

  /**
   * Only the first map is sent as query parameters. Any exception, including a missing map or a
   * malformed response, makes the result null.
   */
  private CartState loadDetail(HashMap[] paramArrayOfHashMap)
  {
    CartState localCartState;
    try
    {
      int j = 0;
      Activity localActivity = this.activity.activity;
      HashMap localHashMap = paramArrayOfHashMap[0];
      localCartState = new CartState();
      String str1 = AppConstants.appBaseUrl + AppConstants.myPagePath;
      String str2 = HttpHelper.getWithParams(localActivity, str1, localHashMap);
      // If applyStatusCode returns false, the CartState is returned as it left it, with no items
      // parsed.
      if (HttpHelper.applyStatusCode(str2, localCartState))
      {
        JSONObject localJSONObject = new JSONObject(str2);
        // A responcode other than "0" becomes an Issue with that code and the msg text, and a
        // missing responcode counts as success. Example: responcode "-10" leads to the login
        // request in onSuccess.
        if ((localJSONObject.has("responcode")) && (!localJSONObject.optString("responcode").equals("0")))
        {
          Issue localIssue = new Issue();
          localIssue.issueId = localJSONObject.optString("responcode");
          localIssue.issueName = localJSONObject.optString("msg");
          localCartState.cartIssue = localIssue;
        }
        else
        {
          JSONArray localJSONArray = localJSONObject.optJSONArray("zhuihao_list");
          // optJSONArray gives null when zhuihao_list is missing or not an array, so no items are
          // added.
          if (localJSONArray != null)
          {
            int i = localJSONArray.length();
            for (; j < i; j++)
            {
              JSONObject localJSONObject2 = localJSONArray.getJSONObject(j);
              // AdvertInfo fields are reused here: advertTitle holds detail_id, advertImage holds
              // qihao_id, advertLink holds can_cancle, recordDesc betmoney, recordId project_id and
              // recordExtra state.
              AdvertInfo localAdvertInfo = new AdvertInfo();
              localAdvertInfo.recordDesc = localJSONObject2.optString("betmoney");
              localAdvertInfo.advertTitle = localJSONObject2.optString("detail_id");
              localAdvertInfo.recordId = localJSONObject2.optString("project_id");
              localAdvertInfo.advertImage = localJSONObject2.optString("qihao_id");
              localAdvertInfo.recordExtra = localJSONObject2.optString("state");
              localAdvertInfo.advertLink = localJSONObject2.optString("can_cancle");
              // set when at least one issue can still be cancelled
              localCartState.checked |= localAdvertInfo.advertLink.equalsIgnoreCase("1");
              localCartState.cartItems.add(localAdvertInfo);
            }
          }
        }
      }
    }
    catch (Exception localException)
    {
      localCartState = null;
    }
    return localCartState;
  }

  @Override
  protected final void onFailure()
  {
    this.activity.noResponseLayout.setVisibility(0);
  }

  @Override
  protected final void onSuccess(ModelBase paramModelBase)
  {
    CartState localCartState = (CartState)paramModelBase;
    // Without an issue the adapter's rows are replaced by this result. Example: rows with
    // can_cancle "0", "1", "0" make checked true, so ll_cancle_zhuihao is shown. Zero rows hide
    // cancelLayout and show the no-response layout.
    if (localCartState.cartIssue == null)
    {
      this.activity.adapter.clear();
      this.activity.adapter.addItems(localCartState.cartItems);
      this.activity.adapter.notifyDataSetChanged();
      if (this.activity.adapter.getCount() == 0)
      {
        this.activity.cancelLayout.setVisibility(8);
        this.activity.noResponseLayout.setVisibility(0);
      }
      else
      {
        this.activity.cancelLayout.setVisibility(0);
        this.activity.listView.setVisibility(0);
        if (localCartState.checked)
        {
          this.activity.findViewById(R.id.ll_cancle_zhuihao).setVisibility(0);
        }
        else
        {
          this.activity.findViewById(R.id.ll_cancle_zhuihao).setVisibility(8);
        }
      }
    }
    else if (localCartState.cartIssue.issueId.equals("-10"))
    {
      // Code -10 shows the message and starts login with request code 1002; other codes only show
      // the message and keep the current rows.
      Tools.showToast(this.activity.activity, localCartState.cartIssue.issueName);
      Tools.startLoginForResult(this.activity.activity, 1002);
    }
    else
    {
      Tools.showToast(this.activity.activity, localCartState.cartIssue.issueName);
    }
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // copyOf turns the Object[] from execute into HashMap[]; every argument must be a HashMap, or
    // it throws ArrayStoreException before loadDetail's try.
    return loadDetail(java.util.Arrays.copyOf(paramArrayOfObject, paramArrayOfObject.length, HashMap[].class));
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    CartState localCartState = (CartState)paramObject;
    this.activity.loadingLayout.setVisibility(8);
    handleResult(this.activity.activity, localCartState);
    // The dialog is null-checked because this task does not create it; it is dismissed only after
    // the result is handled.
    if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()))
      this.activity.progressDialog.dismiss();
  }

  @Override
  protected final void onPreExecute()
  {
    this.activity.loadingLayout.setVisibility(0);
    this.activity.noResponseLayout.setVisibility(8);
  }
}
