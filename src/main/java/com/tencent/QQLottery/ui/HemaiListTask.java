/*
 * Loads one page of the "getHemaiList" listing for HemaiListActivity. onPreExecute runs first: it
 * removes the "more" footer, shows the loading area and disables clicks on progressArea and
 * totalMoneyArea. The background step then posts the page, sort and optional session key through
 * HttpHelper and parses the reply into an AccountDetailResult. onPostExecute re-enables the clicks
 * and hands the result to handleResult, which leads to onSuccess or onFailure. Only a successful
 * page with no issue advances activity.pageNo and appends rows to the adapter.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.HemaiEntity;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class HemaiListTask extends NetworkResultTask {

	final HemaiListActivity activity;

	HemaiListTask(HemaiListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// The footer is a view of the list, so it is taken off here on the UI thread.
		activity.listView.removeFooterView(activity.moreView);
		activity.emptyTipView.setVisibility(View.GONE);
		activity.loadingArea.setVisibility(View.VISIBLE);
		activity.noResponseArea.setVisibility(View.GONE);
		activity.progressArea.setClickable(false);
		activity.totalMoneyArea.setClickable(false);
	}

	/**
	 * params[0] is the sort value. A missing parameter throws inside the try block, so the method
	 * returns null.
	 */
	private AccountDetailResult loadList(String... params) {
		try {
			AccountDetailResult result = null;
			Activity context = activity.activity;
			// Read at request time. pageNo only grows in onSuccess, so a failed or rejected
			// request asks for the same page next time.
			String page = String.valueOf(activity.pageNo);
			String sort = params[0];
			String url = new StringBuilder(String.valueOf(AppConstants.baseUrl))
					.append(AppConstants.apiPath).toString();
			HashMap map = new HashMap();
			map.put("method", "getHemaiList");
			map.put("type", "all");
			map.put("page_size", "10");
			map.put("page", page);
			map.put("sort", sort);
			// The session key is sent only when logged in with a non-empty key.
			if (!AppConstants.sessionKey.equals("")) {
				map.put("sessionkey", AppConstants.sessionKey);
			}
			String res = HttpHelper.request(context, url, map);

			result = new AccountDetailResult();
			// The body is parsed only when applyStatusCode accepts it. Otherwise the empty result
			// object is returned as it is.
			if (HttpHelper.applyStatusCode(res, result)) {
				JSONObject json = new JSONObject(res);
				// A "responcode" key marks a server message. Its code and "msg" text are stored as
				// an Issue, which onSuccess shows as a toast.
				if (json.has("responcode")) {
					Issue issue = new Issue();
					issue.issueId = json.optString("responcode");
					issue.issueName = json.optString("msg");
					result.issue = issue;
				} else {
					// A missing "resultlist" gives a result with no items. optString yields "" for
					// absent fields.
					JSONArray detailArray = json.optJSONArray("resultlist");
					if (detailArray != null) {
						for (int i = 0; i < detailArray.length(); ++i) {
							JSONObject object = detailArray.getJSONObject(i);
							HemaiEntity detail = new HemaiEntity();
							detail.projectId = object.optString("project_id");
							detail.projectNo = object.optString("project_no");
							detail.qihaoId = object.optString("qihao_id");
							detail.lotyName = object.optString("loty_name");
							detail.lotyType = object.optString("loty_type");
							detail.playName = object.optString("play_name");
							detail.lotyCnName = object.optString("loty_cn_name");
							detail.playCnName = object.optString("play_cn_name");
							detail.startTime = object.optString("start_time");
							detail.prices = object.optString("prices");
							detail.fqrId = object.optString("fqr_id");
							detail.fqrName = object.optString("fqr_name");
							detail.jindu = object.optString("jindu");
							detail.baodi = object.optString("baodi");
							detail.onsale = object.optString("onsale");
							detail.joinNum = object.optString("join_num");
							detail.userStar = object.optString("user_star");

							result.addItem(detail);
						}
					}
				}
			}

			return result;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		AccountDetailResult result = loadList((String[]) params);
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		AccountDetailResult res = (AccountDetailResult) result;
		activity.loadingArea.setVisibility(View.GONE);
		activity.progressArea.setClickable(true);
		activity.totalMoneyArea.setClickable(true);
		handleResult(activity.activity, (AccountDetailResult) res);
	}

	@Override
	protected void onFailure() {
		activity.noResponseArea.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onSuccess(ModelBase result) {
		AccountDetailResult res = (AccountDetailResult) result;
		try {
			if (res.issue == null) {
				// pageNo is incremented only here, when no issue was reported.
				activity.pageNo++;
				activity.adapter.addItems(res.getItems());
				activity.adapter.notifyDataSetChanged();
				// Shows the empty tip whenever this page returns no rows, even when earlier pages
				// filled the list.
				if (res.getItems().size() <= 0) {
					activity.emptyTipView.setVisibility(View.VISIBLE);
				}
			} else {
				Tools.showToast(activity.activity, res.issue.issueName);
			}
		} catch (Exception e) {
		}
	}
}
