/*
 * Fetches the current jk3 issue in the background and turns the reply into an IssueInfo. On the UI
 * thread the result goes to handleResult, and onSuccess or onFailure then update the activity. A
 * valid period stores the times on the activity, shows a countdown and starts the refresh alarm. A
 * thrown fetch, an error reply or an ended period starts a RetryThread.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;

import com.tencent.QQLottery.model.IssueInfo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 加载快3当前期：期号、可追期数及开售、封盘、开奖和服务器当前时间（秒）。成功后进入投注或等待开奖
 * 的倒计时；失败或本期已结束时由 RetryThread 稍后重试，多次失败后提示点击重试。
 */
final class Jk3IssueTask extends NetworkResultTask {
	final Jk3Activity activity;

	Jk3IssueTask(Jk3Activity activity) {
		this.activity = activity;
	}

	/**
	 * Returns null when the request or the JSON parsing throws. It returns an IssueInfo with error
	 * set when the reply has responcode, and one with no fields filled when applyStatusCode
	 * returns false.
	 */
	private IssueInfo fetchIssue() {
		try {
			String url = AppConstants.appBaseUrl + AppConstants.channelPath;
			HashMap params = new HashMap();
			params.put("method", "getKpLotyInfo");
			params.put("loty_name", "jk3");
			String response = HttpHelper.getWithParams(activity.activity2, url, params);
			IssueInfo info = new IssueInfo();
			if (HttpHelper.applyStatusCode(response, info)) {
				JSONObject json = new JSONObject(response);
				if (json.has("responcode")) {
					info.error = json.optString("msg");
				} else {
					info.gameType = json.optString("qihao_id");
					info.gameId = json.optString("qihao");
					info.issueName = json.optString("qihao");
					// A missing track_num counts as 1.
					info.maxChaseCount = String.valueOf(json.optInt("track_num", 1));
					// The server sends seconds and the activity keeps milliseconds, so starttime
					// 1500 becomes 1500000. A missing key reads as 0.
					info.startTime = json.optLong("starttime") * 1000L;
					info.closeTime = json.optLong("endselltime") * 1000L;
					info.drawTime = json.optLong("kjtime") * 1000L;
					info.currentTime = json.optLong("curtime") * 1000L;
				}
			}
			return info;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchIssue();
	}

	@Override
	protected final void onPostExecute(Object result) {
		handleResult(activity.activity2, (IssueInfo) result);
	}

	@Override
	protected final void onSuccess(ModelBase result) {
		IssueInfo info = (IssueInfo) result;
		// A null result (the fetch threw) and a server error reply take the same path as a
		// failure.
		if (info == null || info.error != null) {
			onFailure();
			return;
		}
		activity.startTime = info.startTime;
		activity.closeTime = info.closeTime;
		activity.drawTime = info.drawTime;
		activity.currentTime = info.currentTime;
		Jk3Activity.applyIssueInfo(activity, info);
		activity.peroidValid = Jk3Activity.updatePeriodState(activity);
		activity.periodLoaded = true;
		if (activity.peroidValid) {
			activity.shakeMode = 1;
			// When periodState is 1001 the countdown shown is closeCountdown; otherwise it is
			// drawCountdown.
			activity.countdownTimeTv.setText(Jk3Activity.formatCountdown(
					Jk3Activity.periodState == 1001 ? activity.closeCountdown : activity.drawCountdown));
			Jk3Activity.startRefreshAlarm(activity, new Intent(activity.refreshAction), System.currentTimeMillis());
		} else {
			// The period has already been drawn: ask again after the retry delay.
			new RetryThread(activity).start();
		}
	}

	@Override
	protected final void onFailure() {
		// peroidValid is cleared here as well as in the ended-period branch of onSuccess, where
		// updatePeriodState has already returned false.
		activity.peroidValid = false;
		new RetryThread(activity).start();
	}
}
