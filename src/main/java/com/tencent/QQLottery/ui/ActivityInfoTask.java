/*
 * Loads the home screen's activity notices and advertisements in the background and shows them on
 * a LotteryCaiZhongActivity. onPreExecute clears the previous banner state. doInBackground calls
 * fetchActivityInfo, which queries the server and parses the JSON into an ActivityInfo, and
 * onPostExecute hands that result to the base class's handleResult. onSuccess stores non-empty
 * data on the activity as lotteryData and starts either the image carousel or the text notices;
 * onFailure hides the notice area. Parsed values go into reused contact fields that the click
 * listener and image loader later read as type, target and image address.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ActivityInfo;
import com.tencent.QQLottery.model.ContactDetail;
import com.tencent.QQLottery.model.ContactSimple;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 活动信息查询任务
 *
 */
final class ActivityInfoTask extends NetworkResultTask {
	final LotteryCaiZhongActivity activity;

	private ActivityInfoTask(LotteryCaiZhongActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns null if the request or the JSON parsing throws; a backend error gives an
	 * ActivityInfo with error set and both lists empty.
	 */
	private ActivityInfo fetchActivityInfo(){
		JSONArray array;
		int i;
		ActivityInfo info;
		try {
			String versionName = activity.getVersionName();
			String url = AppConstants.appBaseUrl
					+ AppConstants.infoPath;
			HashMap params = new HashMap();
			params.put("method", "GetActivityInfo");
			params.put("v_id", versionName);
			params.put("platform", AppConstants.platform);
			params.put("state", "2");
			params.put("channel", AppConstants.channelId);
			String response = HttpHelper.getWithParams(
					activity.activity, url, params);
			info = new ActivityInfo();
			if (HttpHelper.applyStatusCode(response, info)) {
				JSONObject json = new JSONObject(response);
				// A "responcode" key marks a backend error: its code and message go into an Issue,
				// and neither list is read.
				if (json.has("responcode")) {
					Issue issue = new Issue();
					issue.issueId = json.optString("responcode");
					issue.issueName = json.optString("msg");
					info.error = issue;
				} else {
					array = json.optJSONArray("dataList");
					if (array != null) {
						for (i = 0; i < array.length(); i++) {
							JSONObject OnlineActivity = array.getJSONObject(i);
							// Server keys map onto contact fields: type into contactPhone and con
							// into contactMail, which LotteryItemClickListener2 parses as the
							// action type and its target, betmid into contactAddress and title
							// into contactRemark.
							ContactSimple simple = new ContactSimple();
							simple.contactRemark = OnlineActivity.optString("title");
							simple.contactPhone = OnlineActivity.optString("type");
							simple.contactMail = OnlineActivity.optString("con");
							simple.contactAddress = OnlineActivity.optString("betmid");

							info.infoList.add(simple);
						}
					}
					array = json.optJSONArray("adList");
					if (array != null) {
						for (i = 0; i < array.length(); i++) {
							JSONObject Advertising = array.getJSONObject(i);
							ContactDetail contactDetail = new ContactDetail();
							contactDetail.contactPhone = Advertising.optString("type");
							contactDetail.contactMail = Advertising.optString("con");
							contactDetail.contactAddress =Advertising.optString("betmid");
							// imgurl goes into detailName, which ImageLoadTask passes to the
							// bitmap download.
							contactDetail.detailName = Advertising.optString("imgurl");
							contactDetail.contactRemark = Advertising.optString("title");
							info.adList.add(contactDetail);
						}
					}
				}
			}
		} catch (Exception ex) {
			info = null;
		}
		return info;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Clears the previous banner before the request, so stale images and notices are not shown
		// while loading.
		activity.findViewById(R.id.viewflowindic).setVisibility(
				View.GONE);
		activity.closeImage.setVisibility(View.GONE);
		activity.infoLayout.setVisibility(View.GONE);
		activity.imageViews.clear();
		activity.imageAdapter.notifyDataSetChanged();
	}

	@Override
	protected final void onSuccess(ModelBase result) {
		// The flipper is emptied first, so it stays empty on a null, error or empty result.
		activity.infoFlipper.removeAllViews();
		if (result == null)
			return;
		ActivityInfo info = (ActivityInfo) result;
		// 请求返回成功, 但是后台返回错误
		if (info.error != null)
			return;
		// lotteryData is replaced only when at least one list has entries, so an empty reply keeps
		// the earlier data.
		if(info.infoList.size()>0||info.adList.size()>0)
			activity.lotteryData = info;
		else
			return;
		// Ads take precedence: when there is any ad, the notice list is not shown, even if it is
		// non-empty.
		if (info.adList.size() > 0) {
			//启动轮播动画
			activity.processImages(info.adList);
		} else {
			//启动消息动画
			activity.showInfoToasts(info.infoList);
		}
	}

	@Override
	protected final void onFailure() {
		activity.infoLayout.setVisibility(View.GONE);
	}

	protected final Object doInBackground(Object... params) {

		return fetchActivityInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ActivityInfo info = (ActivityInfo) result;
		handleResult(activity.activity, info);
	}

	/**
	 * Delegates to the private constructor; the byte argument is ignored.
	 */
	ActivityInfoTask(LotteryCaiZhongActivity activity, byte marker) {
		this(activity);
	}

}
