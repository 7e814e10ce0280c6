/*
 * Background task that reports the yell volume recorded in an OuGuanYellActivity and reads back
 * the updated counts. fetchDecibel posts a getDecibel request carrying the user id, the activity's
 * yellCount and its teamCode. onPostExecute shows the returned count in timesText, stores a
 * percentage string on the activity, and replaces the static host and guest decibel values shared
 * through OuGuanActivity.
 */
package com.tencent.QQLottery.ui;

import android.os.AsyncTask;

import com.tencent.QQLottery.model.Summary;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.util.AppConstants;

import java.util.HashMap;

import org.json.JSONObject;

final class DecibelTask extends AsyncTask {

	final OuGuanYellActivity activity;

	private DecibelTask(OuGuanYellActivity activity) {
		this.activity = activity;
	}

	DecibelTask(OuGuanYellActivity activity, byte unused) {
		this(activity);
	}

	private Summary fetchDecibel() {
		try {
			String uid = AppConstants.userId;
			// yellCount is read when the task runs, so it holds the peak level that YellDbHandler
			// has raised it to by then.
			String decibel = String.valueOf(this.activity.yellCount);
			String team = this.activity.teamCode;
			String path = AppConstants.appBaseUrl + AppConstants.infoPath;
			HashMap params = new HashMap();
			params.put("method", "getDecibel");
			params.put("uid", uid);
			params.put("decibel", decibel);
			params.put("team", team);
			Summary summary = new Summary();
			String sessionKey = AppConstants.sessionKey;
			String json = HttpHelper.postParams(this.activity.activity, path,
					params);
			if (com.tencent.QQLottery.net.HttpHelper.applyStatusCode(json,
					summary)) {
				JSONObject responseJson = new JSONObject(json);
				if (responseJson.has("responcode")) {
					com.tencent.QQLottery.model.Issue issue = new com.tencent.QQLottery.model.Issue();
					issue.issueId = responseJson.optString("responcode");
					issue.issueName = responseJson.optString("msg");
					summary.summaryIssue = issue;
				} else {
					// The Summary fields are reused as carriers: summaryNo holds crynum,
					// summaryName the home decibel, summaryDate the away decibel and summaryNote
					// cryWperce.
					summary.summaryNo = responseJson.optString("crynum");
					summary.summaryName = responseJson
							.optString("home_decibel");
					summary.summaryDate = responseJson
							.optString("away_decibel");
					summary.summaryNote = responseJson.optString("cryWperce");
				}
			}
			return summary;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return fetchDecibel();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Summary summary = (Summary) result;
		// A null result, produced by any exception in fetchDecibel, leaves the activity unchanged.
		if (summary == null) {
			return;
		}
		this.activity.timesText.setText(summary.summaryNo);
		this.activity.percentText = summary.summaryNote;
		OuGuanActivity.guestDecibel = summary.summaryDate;
		OuGuanActivity.hostDecibel = summary.summaryName;
	}
}
