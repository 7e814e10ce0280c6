/*
 * Queries the issue status of each lottery from the server and merges it into the activity's
 * lottery list. doInBackground runs fetchIssueInfo, which parses a JSON array into an IssueInfo
 * keyed by lottery name, and onPostExecute passes that to the base class's handleResult. onSuccess
 * copies the message and flags onto each LotteryItem whose lotyKey matches a key, then refreshes
 * lotteryAdapter. onFailure does nothing.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.IssueDetail;
import com.tencent.QQLottery.model.IssueInfo;
import com.tencent.QQLottery.model.LotteryItem;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询彩种期号与状态标记的异步任务
 * 
 */
final class IssueInfoTask2 extends NetworkResultTask {
	final LotteryCaiZhongActivity activity;

	private IssueInfoTask2(LotteryCaiZhongActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns null on any exception. When the status check fails or the body contains
	 * "responcode", it returns an IssueInfo with an empty detailMap, so no item changes.
	 */
	private IssueInfo fetchIssueInfo() {
		IssueInfo issueInfo;
		try {
			String url = AppConstants.appBaseUrl
					+ AppConstants.channelPath;
			HashMap params = new HashMap();
			params.put("method", "getlotyQihaoInfo");
			params.put("type", "1");
			params.put("v_id", AppConstants.versionId);
			params.put("channel", AppConstants.channelId);
			String response = HttpHelper.getWithParams(activity
					.activity, url, params);

			issueInfo = new IssueInfo();
			if (HttpHelper.applyStatusCode(response, issueInfo)
					&& !response.contains("responcode")) {
				JSONArray jsonArray = new JSONArray(response);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray
							.getJSONObject(i);

					IssueDetail detail = new IssueDetail(issueInfo);
					// optString yields "" for a missing key, so each flag is a string, never null.
					detail.lotyDayFlag = jsonObject.optString("isLotyDay");
					detail.msg = jsonObject.optString("msg");
					detail.lotyName = jsonObject.optString("loty_name");
					detail.bonusFlag = jsonObject.optString("isBonus");
					detail.stopSellFlag = jsonObject.optString("isStopSell");
					detail.newsFlag = jsonObject.optString("isNews");
					detail.hotFlag = jsonObject.optString("isHot");
					// Entries are keyed by loty_name; a repeated name replaces the earlier entry.
					issueInfo.detailMap.put(detail.lotyName, detail);
				}
				return issueInfo;
			}
		} catch (Exception ex) {
			issueInfo = null;
		}
		return issueInfo;

	}

	@Override
	protected final void onSuccess(ModelBase result) {
		IssueInfo info = (IssueInfo) result;
		try {
			// 查询请求返回成功, 但是后台返回错误
			if (info.error != null)
				return;

			// Items without a matching key keep their previous text and flags.
			int size = activity.lotteryList.size();
			IssueDetail issueDetail;
			for (int i = 0; i < size; i++) {
				LotteryItem item = (LotteryItem) activity.lotteryList
						.get(i);
				issueDetail = (IssueDetail) info.detailMap.get(item.lotyKey);
				if (issueDetail != null) {
					// An empty msg keeps the item's existing info text, but the flags are always
					// overwritten, for example to "" when the server left them out.
					if (issueDetail.msg.length() > 0) {
						item.info = issueDetail.msg;
					}
					item.lotyDayFlag = issueDetail.lotyDayFlag;
					item.bonusFlag = issueDetail.bonusFlag;
					item.stopSellFlag = issueDetail.stopSellFlag;
					item.newFlag = issueDetail.newsFlag;
					item.hotFlag = issueDetail.hotFlag;
				}
			}
			activity.lotteryAdapter.notifyDataSetChanged();
		} catch (Exception e) {

		}
	}

	@Override
	protected final void onFailure() {

	}

	@Override
	protected final Object doInBackground(Object... params) {

		return fetchIssueInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		IssueInfo info = (IssueInfo) result;
		handleResult(activity.activity, info);
	}

	/**
	 * Delegates to the private constructor; the byte argument is ignored.
	 */
	IssueInfoTask2(LotteryCaiZhongActivity activity, byte marker) {
		this(activity);
	}

}
