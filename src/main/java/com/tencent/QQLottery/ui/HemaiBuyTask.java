/*
 * Joins an existing joint-buy project: onPreExecute shows a progress dialog, doInBackground posts
 * a joinHemai request built from the activity's hemaiEntity, inputNum and sessionKey, and
 * onPostExecute dismisses the dialog, re-enables the confirm button and hands the parsed Issue to
 * handleResult. The Issue carries the server's response code in issueId and its message in
 * issueName, and onSuccess branches on that code. The progress dialog field is shared with the
 * activity and with HemaiBuyLoginListener, which also dismisses it.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 合买购买
 */
final class HemaiBuyTask extends NetworkResultTask {

	/**
	 * 合买购买activity
	 */
	final HemaiBuyActivity activity;

	/**
	 * 构建合买购买
	 * 
	 * @param activity
	 *            合买购买activity
	 */
	private HemaiBuyTask(HemaiBuyActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 供同包类调用的构建
	 * 
	 * @param activity
	 *            合买购买activity
	 * @param unused
	 *            未使用
	 */
	HemaiBuyTask(HemaiBuyActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected final void onPreExecute() {
		// A new dialog is created only when none exists or the current one is hidden, so an
		// already showing dialog is reused instead of stacked.
		if (activity.progressDialog == null
				|| (activity.progressDialog != null && !activity.progressDialog.isShowing())) {
			activity.progressDialog = LotteryUtils.showProgressDialog((Context) activity.activity,
					activity.activity.getString(R.string.buy_process));
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return buildRequest();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Issue issue = (Issue) result;
		activity.progressDialog.dismiss();
		activity.confirmButton.setClickable(true);
		// result is null when buildRequest threw.
		handleResult(activity.activity, issue);
	}

	@Override
	protected final void onFailure() {
	}

	@Override
	protected final void onSuccess(ModelBase modelBase) {
		Issue issue = (Issue) modelBase;
		// Nothing is shown when the response carried no code.
		if (issue.issueId == null) {
			return;
		}
		if (issue.issueId.equals("1")) {
			Intent intent = new Intent(activity, BuySuccessActivity.class);
			// For inputNum 3 and totalMoney 6 the text reads 共 3 份 ，计 6 元, with only the 6 in red.
			String buyNumStr = "共 " + String.valueOf(activity.inputNum) + " 份 " + "，计 ";
			SpannableStringBuilder buyTotal = new SpannableStringBuilder();
			buyTotal.append(buyNumStr);
			SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(activity.totalMoney));
			// The span runs from 0 to the money string's length, covering just the amount inside
			// builder.
			builder.setSpan(new ForegroundColorSpan(Color.RED), 0, String.valueOf(activity.totalMoney).length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			buyTotal.append(builder);
			buyTotal.append(" 元");
			intent.putExtra("buyTotal", buyTotal);
			activity.startActivity(intent);
			activity.finish();
			AppConstants.buySucceeded = true;
		} else if (issue.issueId.equals("70105")) {
			LotteryUtils.showRechargeDialog(activity.activity, activity.totalMoney);
		} else if (issue.issueId.equals("-10")) {
			Tools.showToast(activity.activity, issue.issueName);
			// Code -10 shows the message and then opens login with request code 12, the same code
			// HemaiBuyLoginListener uses.
			Tools.startLoginForResult(activity.activity, 12);
		} else {
			Tools.showToast(activity.activity, issue.issueName);
		}
	}

	/**
	 * 构建请求数据
	 * 
	 * @return 购买合买返回结果
	 */
	private Issue buildRequest() {
		Issue result = null;
		try {
			String userId = AppConstants.userId;
			String lotteryName = activity.hemaiEntity.lotteryName;
			String playId = activity.hemaiEntity.playName;
			String projectId = activity.hemaiEntity.projectId;
			String buyNum = String.valueOf(activity.inputNum);
			String sessionKey = activity.sessionKey;
			String logined_sessionKey = AppConstants.sessionKey;

			String getUrl = AppConstants.appBaseUrl + AppConstants.channelPath;
			Map<String, String> params = new HashMap<String, String>();
			params.put("method", "joinHemai");
			params.put("uid", userId);
			params.put("loty_name", lotteryName);
			params.put("play_name", playId);
			params.put("project_id", projectId);
			params.put("buy_num", buyNum);
			params.put("channel", AppConstants.channelName);
			params.put("v_id", AppConstants.versionId);
			// key_val takes the activity's sessionKey field.
			params.put("key_val", sessionKey);

			String requestResponse = HttpHelper.postParams(activity, getUrl, params);
			result = new Issue();
			// The body is parsed only when applyStatusCode accepts it; without a responcode key,
			// issueId keeps the value the new Issue was created with.
			if (HttpHelper.applyStatusCode(requestResponse, result)) {
				JSONObject responseObject = new JSONObject(requestResponse);
				if (responseObject.has("responcode")) {
					result.issueId = responseObject.optString("responcode");
					result.issueName = responseObject.optString("msg");
				}
			}
		} catch (Exception e) {
			// Any failure, network or JSON, yields null instead of a partial Issue.
			result = null;
		}
		return result;
	}
}
