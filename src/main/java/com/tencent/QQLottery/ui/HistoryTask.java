/*
 * Loads one page of the user's exchange history and appends it to MyExchangeActvity's list.
 * doInBackground fetches the page named by the first argument as JSON and parses it into an
 * AccountDetailResult. onPostExecute hides the loading view, re-enables both tabs and passes the
 * result to the inherited handleResult. onSuccess advances the shared pageNo and drops the list
 * footer once every page is loaded.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.ExchangeItem;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class HistoryTask extends NetworkResultTask {
	final MyExchangeActvity activity;

	private HistoryTask(MyExchangeActvity exchangeActivity) {
		activity = exchangeActivity;
	}

	HistoryTask(MyExchangeActvity exchangeActivity, byte marker) {
		this(exchangeActivity);
	}

	private AccountDetailResult loadHistory(String... args) {
		AccountDetailResult result;
		try {
			Activity context = this.activity.activity;
			String page = args[0];
			result = new AccountDetailResult();
			String url = new StringBuilder(String.valueOf(AppConstants.appBaseUrl)).append(AppConstants.partyPath)
					.toString();
			// The request always asks for 10 records per page under mod=cdk and op=history.
			HashMap params = new HashMap();
			params.put("mod", "cdk");
			params.put("op", "history");
			params.put("pagesize", "10");
			params.put("page", page);
			String response = HttpHelper.getWithParams(context, url, params);
			// The body is parsed only when applyStatusCode returns true; otherwise the empty
			// result is returned.
			if (HttpHelper.applyStatusCode(response, result)) {
				JSONObject json = new JSONObject(response);
				// Without responcode, the result is returned with no issue or items set.
				if (json.has("responcode")) {
					Issue status = new Issue();
					status.issueId = json.optString("responcode");
					status.issueName = json.optString("msg");
					result.issue = status;
					// The page number, totalpage and resultcount are stored in the tag, code and
					// title slots; onSuccess reads code as the page count.
					result.setTag(page);
					result.setCode(json.optString("totalpage"));
					result.setTitle(json.optString("resultcount"));
					JSONArray list = json.optJSONArray("resultlist");
					if (list != null) {
						for (int i = 0; i < list.length(); i++) {
							JSONObject item = list.getJSONObject(i);
							ExchangeItem record = new ExchangeItem();
							// exchangeDate, exchangeStatus, exchangeCount and exchangeId hold time, state, money and
							// cdk; recordExtra holds stateCode ("1" while the code can still be used).
							record.exchangeDate = LotteryUtil.formatDateTime(item.optString("time"));
							record.exchangeStatus = item.optString("state");
							record.exchangeCount = LotteryUtils.roundToCents(item.optString("money"));
							record.exchangeId = item.optString("cdk");
							record.recordExtra = item.optString("stateCode");
							result.addItem(record);
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception, including malformed JSON, discards the partly filled result and
			// yields null.
			result = null;
		}
		return result;
	}

	@Override
	protected final void onFailure() {
		this.activity.errorView.setVisibility(0);
	}

	@Override
	protected final void onSuccess(ModelBase model) {
		this.activity.footerView.setVisibility(8);
		AccountDetailResult result = (AccountDetailResult) model;
		if (result.issue.issueId.equals("0")) {
			MyExchangeActvity exchange = this.activity;
			// pageNo advances only when the page succeeded, so after a failure it still names the
			// page that failed.
			exchange.pageNo = (1 + exchange.pageNo);
			this.activity.adapter.addItems(result.getItems());
			this.activity.adapter.notifyDataSetChanged();
			// Zero records in total hides the list and shows noListTips.
			if (this.activity.adapter.getCount() == 0) {
				this.activity.exchangeList.setVisibility(8);
				this.activity.noListTips.setVisibility(0);
			} else {
				this.activity.exchangeList.setVisibility(0);
				String str = result.getCode();
				// optString gives an empty string for a missing totalpage, and Integer.valueOf
				// throws on empty or non-numeric text.
				this.activity.pageState = Integer.valueOf(str);
				// For example, with totalpage 3, loading page 3 makes pageNo 4, and 4 > 3 removes
				// the footer.
				if (this.activity.pageNo > this.activity.pageState) {
					this.activity.exchangeList.removeFooterView(this.activity.footerView);
				}
			}
		} else if (!result.issue.issueId.equals("-10") && !result.issue.issueId.equals("-9")) {
			Tools.showToast(this.activity.activity, result.issue.issueName);
		} else {
			this.activity.mode = 3;
			if (this.activity.autoLogin(this.activity.activity)) {
				return;
			}
			Tools.showToast(this.activity.activity, this.activity.signInRequestCode);
		}
	}

	@Override
	protected final Object doInBackground(Object... args) {
		return loadHistory((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object object) {
		AccountDetailResult result = (AccountDetailResult) object;
		this.activity.loadingView.setVisibility(8);
		this.activity.exchangeListTab.setClickable(true);
		this.activity.duihuanTab.setClickable(true);
		handleResult(this.activity.activity, result);
	}

	@Override
	protected final void onPreExecute() {
		// Only the first page shows loadingView and hides errorView.
		if (this.activity.pageNo == 1) {
			this.activity.loadingView.setVisibility(0);
			this.activity.errorView.setVisibility(8);
		}
	}
}
