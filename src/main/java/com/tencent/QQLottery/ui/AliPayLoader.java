/*
 * Requests a pay form for a recharge and reacts to the server's reply code. The caller passes the
 * QQ number and the deposit amount. fetchPayForm sends them, with the session key and user id, as
 * a GET to the account page path and turns the reply into an OrderRecord. A progress dialog is
 * stored on the activity before the request and dismissed when the result arrives. The inherited
 * handleResult then receives the record.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.OrderRecord;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class AliPayLoader extends NetworkResultTask {

	final MyRechargeActivity activity;

	AliPayLoader(MyRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		OrderRecord result = (OrderRecord) obj;
		activity.progressDialog.dismiss();
		handleResult(activity.activity, result);

	}

	@Override
	protected final void onSuccess(ModelBase resultItem) {
		OrderRecord result = (OrderRecord) resultItem;
		// Code "1" opens the WAP page with the record, whose orderName carries the reqForm text.
		// Code "-10" tries automatic login and falls back to the login screen. Any other code is
		// shown as a toast with its msg.
		if (result.issue != null
				&& Tools.isNotEmpty(result.issue.issueId)
				&& result.issue.issueId.equals("1")) {
			activity.showWapPage(result);

		}else if(result.issue != null && Tools.isNotEmpty(result.issue.issueId) && result.issue.issueId.equals("-10")){
			if(!activity.autoLogin(activity.activity)){
			Tools.startLoginForResult(activity.activity,
					activity.signInRequestCode);
			}
		
		}  else {

			if (result.issue != null) {
				Tools.showToast(activity.activity, result.issue.issueName);
			}
		}

	}

	@Override
	protected final void onPreExecute() {
		activity.progressDialog = ProgressDialog.show(activity.activity, "",
				activity.activity.getString(R.string.recharge_process), true,
				true);

	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return fetchPayForm((String[]) arg0);
	}

	/**
	 * Needs at least two strings, QQ first and amount second. A reply that fails applyStatusCode
	 * or lacks responcode yields a record with no issue, and a JSON parse error yields null.
	 */
	private OrderRecord fetchPayForm(String... arg0) {
		OrderRecord accountInfo;
		try {
			Activity context = activity.activity;
			String qq = arg0[0];
			String deposit = arg0[1];
			String requestUrl = AppConstants.appBaseUrl
					+ AppConstants.myPagePath;
			HashMap<String, String> params = new HashMap<>();
			params.put("mod", "addmoney");
			params.put("op", "AliWapPay");
			params.put("method", "appusercz");
			params.put("qq", qq);
			params.put("deposit", deposit);
			params.put("sessionkey", AppConstants.sessionKey);
			params.put("uid", AppConstants.userId);
			String data = HttpHelper.getWithParams(context, requestUrl, params);
			accountInfo = new OrderRecord();
			if (HttpHelper.applyStatusCode(data, accountInfo)) {
				JSONObject jsonObject = new JSONObject(data);
				if (jsonObject.has("responcode")) {
					accountInfo.orderName = jsonObject.optString("reqForm");
					Issue issue = new Issue();
					issue.issueId = jsonObject.optString("responcode");
					issue.issueName = jsonObject.optString("msg");
					accountInfo.issue = issue;
				}
			}
		} catch (JSONException e) {
			accountInfo = null;
		}
		return accountInfo;
	}

}
