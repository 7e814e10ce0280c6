/*
 * Loads the user's feedback history and fills the activity's feedback list. fetchFeedbacks sends a
 * GetFeedback GET with the user id, channel id and channel name, and flattens each feedbacklist
 * entry into one or two FeedBackItem rows. When the reply has a responcode, it is kept as an issue
 * instead, and onSuccess treats that as an error: "-10" leads to login, and other codes swap the
 * list for the no-data view. The loading view is shown before the request and hidden when the
 * result arrives.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.view.View;

import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.FeedBackItem;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class FeedbackLoader extends NetworkResultTask {

	final MyFeedBackActivity activity;

	FeedbackLoader(MyFeedBackActivity activity, byte marker) {
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		AccountDetailResult result = (AccountDetailResult) obj;

		activity.loadingLayout.setVisibility(View.GONE);
		handleResult(activity.activity, result);
	}

	@Override
	protected final void onSuccess(ModelBase resultItem) {
		AccountDetailResult result = (AccountDetailResult) resultItem;
		// With no issue, the adapter's items are replaced rather than appended, and a
		// FeedBackQueryTask is started for the same user id.
		if (result.issue == null) {
			FeedBackQueryTask feedbackQueryTask = new FeedBackQueryTask(
					activity, (byte) 0);
			feedbackQueryTask.execute(new String[] { AppConstants.userId });
			activity.feedbackAdapter.clear();
			activity.feedbackAdapter.addItems(result.getItems());
			activity.feedbackAdapter.notifyDataSetChanged();
		}
		else {
			if (result.issue.issueId.equals("-10")) {
				if(!activity.autoLogin(activity.activity)){
					Tools.startLoginForResult(activity.activity,
							activity.signInRequestCode);
				}
			} else {
				activity.feedbackLayout.setVisibility(View.GONE);
				activity.noDataLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	protected final void onFailure() {

	}

	@Override
	protected final void onPreExecute() {
		// Hides the no-response view before loading so that only the loading view shows.
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.noResponseLayout.setVisibility(View.GONE);
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return fetchFeedbacks((String[]) arg0);
	}

	private AccountDetailResult fetchFeedbacks(String... arg0) {
		AccountDetailResult result;
		try {
			Activity context = activity.activity;
			String uid = arg0[0];
			String requestUrl = AppConstants.appBaseUrl
					+ AppConstants.infoPath;
			HashMap<String, String> params = new HashMap<>();
			params.put("method", "GetFeedback");
			params.put("uid", uid);
			params.put("v_id", AppConstants.channelIdB);
			params.put("channel", AppConstants.channelName);
			String data = HttpHelper.getWithParams(context, requestUrl, params);
			result = new AccountDetailResult();
			if (HttpHelper.applyStatusCode(data, result)) {
				JSONObject jsonObject = new JSONObject(data);
				if (jsonObject.has("responcode")) {
					Issue issue = new Issue();
					issue.issueId = jsonObject.optString("responcode");
					issue.issueName = jsonObject.optString("msg");
					result.issue = issue;
				} else {
					JSONArray ja = jsonObject.optJSONArray("feedbacklist");
					// Example: two entries where only the first has re_content give three rows, in
					// this order: the first entry, its reply, then the second entry. An absent or
					// empty list leaves the result with no items.
					if (ja != null && ja.length() > 0) {
						for (int i = 0; i < ja.length(); i++) {
							JSONObject item = ja.getJSONObject(i);
							// feedbackTitle holds the type: "1" is the user's feedback, "2" the reply to it
							FeedBackItem fbi = new FeedBackItem();
							fbi.feedbackTitle = "1";
							fbi.feedbackContent = item.optString("content");
							fbi.feedbackDate = LotteryUtil.formatDateTime(item
									.optString("create_time"));
							result.addItem(fbi);
							// A reply row is added only when re_content is non-empty, and it takes
							// its date from re_time rather than create_time.
							if (Tools.isNotEmpty(item.optString("re_content"))) {
								FeedBackItem fb = new FeedBackItem();
								fb.feedbackTitle = "2";
								fb.feedbackContent = item.optString("re_content");
								fb.feedbackDate = LotteryUtil.formatDateTime(item
										.optString("re_time"));
								result.addItem(fb);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception, from the request or from parsing, makes the result null and drops any
			// rows already collected.
			result = null;
		}
		return result;
	}
}
