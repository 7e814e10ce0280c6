/*
 * Background task that fetches the current user's remaining chance count and shows it on an
 * OuGuanYellActivity. doInBackground runs fetchCryNum off the main thread, which sends a getCryNum
 * request with the global user id and returns a Wrapper. onPostExecute then runs on the main
 * thread and copies the count into the activity's chances field and its timesText label.
 */
package com.tencent.QQLottery.ui;

import android.os.AsyncTask;

import com.tencent.QQLottery.model.Wrapper;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONObject;

final class CryNumTask extends AsyncTask {

	final OuGuanYellActivity activity;

	private CryNumTask(OuGuanYellActivity activity) {
		this.activity = activity;
	}

	CryNumTask(OuGuanYellActivity activity, byte unused) {
		this(activity);
	}

	/**
	 * Returns null when any step throws. When the response has a responcode key, it is kept as an
	 * Issue instead of a count.
	 */
	private Wrapper fetchCryNum() {

		try {
			String uid = AppConstants.userId;
			String path = AppConstants.appBaseUrl + AppConstants.infoPath;
			HashMap params = new HashMap();
			params.put("method", "getCryNum");
			params.put("uid", uid);
			Wrapper wrapper = new Wrapper();
			String json = HttpHelper.getWithParams(this.activity.activity,
					path, params);
			if (com.tencent.QQLottery.net.HttpHelper.applyStatusCode(json,
					wrapper)) {
				JSONObject responseJson = new JSONObject(json);
				if (responseJson.has("responcode")) {
					com.tencent.QQLottery.model.Issue issue = new com.tencent.QQLottery.model.Issue();
					issue.issueId = responseJson.optString("responcode");
					issue.issueName = responseJson.optString("msg");
					wrapper.wrapperIssue = issue;
				} else {
					wrapper.wrapperName = responseJson.optString("crynum");
				}
			}
			return wrapper;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		return fetchCryNum();
	}

	@Override
	protected final void onPostExecute(Object result) {

		Wrapper wrapper = (Wrapper) result;

		// The count is parsed only when it is present, so a null or empty result leaves the
		// previous chances value on screen. For example, a crynum of "3" sets chances to 3.
		if (wrapper != null && Tools.isNotEmpty(wrapper.wrapperName)) {
			this.activity.chances = Integer.parseInt(wrapper.wrapperName);
		}
		this.activity.timesText.setText((new StringBuilder(String.valueOf(activity.chances)))
				.toString());
		// A zero or negative count is shown as "0", together with a fixed hint toast.
		if (this.activity.chances <= 0) {
			this.activity.timesText.setText("0");
			Tools.showToast(this.activity.activity, "每投一注，可获得2次机会哦~");
		}
	}
}
