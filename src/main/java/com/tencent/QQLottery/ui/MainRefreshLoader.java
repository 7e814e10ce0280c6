/*
 * Loads the account info for the main screen and switches among its loading, content and error
 * views. The pre-execute hook shows only the loading view. A good result fills the activity, shows
 * the content and refreshes its animation. "-10" leads to login with the content left hidden;
 * other errors toast the message and show the error view, as onFailure also does.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.AccountInfo;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class MainRefreshLoader extends NetworkResultTask {

	final MyLotteryMainActivity activity;

	MainRefreshLoader(MyLotteryMainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		AccountInfo result = (AccountInfo) obj;

		handleResult(activity.activity, result);
	}

	@Override
	protected final void onSuccess(ModelBase resultItem) {
		AccountInfo result = (AccountInfo) resultItem;
		if (result != null && result.error == null) {
			activity.showResult(result);
			activity.loadingView.setVisibility(View.GONE);
			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.refreshAnimation();
		} else {
			activity.loadingView.setVisibility(View.GONE);

			// Under "-10" only the loading view is hidden, so the content and error views both
			// stay hidden while login runs.
			if (result.error.issueId.equals("-10")) {
				if(!activity.autoLogin(activity.activity)){
				Tools.startLoginForResult(activity.activity,
						activity.errorCode);}
			} else {
				Tools.showToast(activity.activity, result.error.issueName);
				activity.errorView.setVisibility(View.VISIBLE);
				activity.loadingView.setVisibility(View.GONE);
				activity.contentLayout.setVisibility(View.GONE);
			}
		}

	}

	@Override
	protected final void onFailure() {
		activity.loadingView.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.GONE);
		activity.errorView.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.contentLayout.setVisibility(View.GONE);
		activity.errorView.setVisibility(View.GONE);
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return fetchLottery();
	}

	private AccountInfo fetchLottery() {
		AccountInfo result = null;
		// Any exception from getAccountInfo is swallowed, which leaves null for handleResult.
		try {
			result = LotteryApi.getAccountInfo(activity.activity,
					AppConstants.userId);
		} catch (Exception e) {

		}

		return result;
	}
}
