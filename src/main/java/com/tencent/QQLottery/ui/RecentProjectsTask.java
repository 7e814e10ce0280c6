/*
 * Requests ten recent jk3 bet records and shows them in MyBetView's popup. onPreExecute sets the
 * activity's isShaking flag and opens a cancelable progress dialog. doInBackground parses the JSON
 * reply into an AccountDetailResult. onPostExecute closes the dialog, clears the flag and hands
 * the result to the inherited handleResult. onSuccess then acts on the response code.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.BetRecord;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

/**
 * 获取最近10条投注记录
 * 
 */
public final class RecentProjectsTask extends NetworkResultTask {
	final MyBetView myBetView;
	ProgressDialog progressDialog; // //加载进度条

	public RecentProjectsTask(MyBetView myBetView) {
		this.myBetView = myBetView;
	}

	private AccountDetailResult fetchRecentProjects() {
		try {
			final Activity act = myBetView.activity.activity2;
			String url = new StringBuilder(String.valueOf(AppConstants.appBaseUrl)).append(AppConstants.channelPath).toString();
			HashMap<String, String> headerMap = new HashMap<String, String>();
			headerMap.put("method", "getRecentProjects");
			headerMap.put("lotid", "jk3");
			headerMap.put("projectNum", "10");
			headerMap.put("uid", AppConstants.userId);
			final AccountDetailResult result = new AccountDetailResult();
			String json = HttpHelper.getWithParams(act, url, headerMap);
			if (!HttpHelper.applyStatusCode(json, result)) {
				return result;
			}
			JSONObject obj = new JSONObject(json);

			// 设置状态码及状态信息
			if (obj.has("responcode")) {
				// responcode and msg are stored as issueId and issueName, which onSuccess branches
				// on. If responcode is absent, issue stays null and onSuccess does nothing.
				Issue info = new Issue();
				info.issueId = obj.optString("responcode");
				info.issueName = obj.optString("msg");
				result.issue = info;
			}

			JSONArray items = obj.optJSONArray("data");
			// A reply with no data array is still returned, keeping its status but holding no
			// items.
			if (items == null) {
				return result;
			}
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				BetRecord record = new BetRecord();
				// betAmount and betName hold betmoney and betcon, recordDate and recordExtra the start
				// time and zj_state.
				record.betAmount = item.optString("betmoney");
				record.recordDate = item.optString("start_time");
				record.recordExtra = item.optString("zj_state");
				record.betName = item.optString("betcon");
				result.addItem(record);
			}
			return result;
		} catch (Exception e) {
			// Any exception, from the request or from JSON parsing, makes the result null.
			return null;
		}
	}

	@Override
	protected void onFailure() {
	}

	@Override
	protected void onSuccess(ModelBase result) {
		AccountDetailResult adr = (AccountDetailResult) result;
		// Code "0" refills the list in place and shows it in the popup. "-10" tries autoLogin and
		// otherwise opens the login screen with request code 11. "2" shows the no-login section in
		// the popup. Any other code shows msg as a toast.
		if (adr.issue != null && adr.issue.issueId.equalsIgnoreCase("0")) {
			myBetView.items.clear();
			myBetView.items.addAll(adr.getItems());
			myBetView.adapter.notifyDataSetChanged();
			
			myBetView.llNoLogin.setVisibility(View.GONE);
			myBetView.llMyBetList.setVisibility(View.VISIBLE);
			myBetView.llMyBet.setVisibility(View.VISIBLE);		
			Jk3Activity.showPopup(myBetView.activity);			
		} else if (adr.issue == null) {
			return;
		} else if (adr.issue.issueId.equals("-10")) {
			 if (!myBetView.activity.autoLogin(myBetView.activity.activity2,
					 11)) {
			 Tools.startLoginForResult(myBetView.activity.activity2, 11); }
		} else if (adr.issue.issueId.equals("2")) {
			myBetView.llNoLogin.setVisibility(View.VISIBLE);
			myBetView.llMyBetList.setVisibility(View.GONE);		
			Jk3Activity.showPopup(myBetView.activity);			
		} else {
			Tools.showToast(myBetView.activity.activity2, adr.issue.issueName);
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		return fetchRecentProjects();
	}

	@Override
	protected void onPostExecute(Object result) {
		AccountDetailResult adr = (AccountDetailResult) result;
		// progressDialog is always set here because onPreExecute runs before this method.
		progressDialog.dismiss();
		myBetView.activity.isShaking = false;
		handleResult(myBetView.activity.activity2, adr);
	}

	@Override
	protected void onPreExecute() {
		myBetView.activity.isShaking = true;
		progressDialog = ProgressDialog.show(myBetView.activity.activity2, "",
				"正在获取数据", true, true);
	}
}
