/*
 * Looks up the user's image reference in the background with LotteryApi.getUserImage and the first
 * argument, then starts ImageLoadTask2 on its refName. The download starts only when a reference
 * came back and its issueId is "1". A null result from any exception, or any other issueId, does
 * nothing, and no progress dialog or handleResult is involved.
 */
package com.tencent.QQLottery.ui;

import android.os.AsyncTask;

import com.tencent.QQLottery.model.Reference;
import com.tencent.QQLottery.net.LotteryApi;

final class FeedBackQueryTask extends AsyncTask {
	final MyFeedBackActivity activity;

	private FeedBackQueryTask(MyFeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	FeedBackQueryTask(MyFeedBackActivity feedBackActivity, byte marker) {
		this(feedBackActivity);
	}

	private Reference queryFeedBack(String... args) {
		Reference result;
		try {
			Reference reference = LotteryApi.getUserImage(this.activity.activity, args[0]);
			result = reference;
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		return queryFeedBack((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object object) {
		Reference reference = (Reference) object;
		if (reference != null && reference.refIssue.issueId.equalsIgnoreCase("1")) {
			new ImageLoadTask2(this.activity, (byte) 0).execute(new String[] { reference.refName });
		}
	}
}
