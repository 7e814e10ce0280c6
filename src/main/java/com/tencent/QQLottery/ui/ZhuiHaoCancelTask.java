/*
 * Sends a cancel request built from a form map and reacts to the answer. onPreExecute hides the
 * loading and no-response layouts and shows a progress dialog. doInBackground submits the form
 * through LotteryApi, and onPostExecute hides loading and passes the Issue to the base class's
 * handleResult. onSuccess and onFailure both dismiss the progress dialog.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

import java.util.HashMap;

final class ZhuiHaoCancelTask extends
		NetworkResultTask {
	final ZhuiHaoDetailActvity activity;

	ZhuiHaoCancelTask(ZhuiHaoDetailActvity actvity) {
		activity = actvity;
	}

	/**
	 * Only args[0] is submitted. If submitForm throws, r stays null, and that null is the value
	 * onPostExecute receives.
	 */
	private Issue request(HashMap... args) {
		Issue r = null;

		try {
			r = LotteryApi.submitForm(activity.activity, args[0]);
		} catch (Exception ex) {
		}

		return r;
	}

	@Override
	protected final void onFailure() {
		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	protected final void onSuccess(ModelBase mb) {
		Issue issue = (Issue) mb;

		if (activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}

		// issueId carries the result code. Empty or "0" means success. "-10" shows issueName and
		// starts login with request code 1002. Any other code only shows issueName.
		if (issue.issueId.length() > 0 && !issue.issueId.equalsIgnoreCase("0")) {
			if (issue.issueId.equals("-10")) {
				Tools.showToast(activity.activity, issue.issueName);
				Tools.startLoginForResult(activity.activity, 1002);
			} else {
				Tools.showToast(activity.activity, issue.issueName);
			}
		} else {
			// On success the detail is loaded again before the success toast appears.
			activity.loadDetail();
			Tools.showToast(activity.activity, "取消追号成功");
		}
	}

	@Override
	protected final Object doInBackground(Object... args) {
		// copyOf retypes the Object varargs as a HashMap array; any argument that is not a HashMap
		// makes it throw ArrayStoreException.
		return request(java.util.Arrays.copyOf(args, args.length, HashMap[].class));
	}

	@Override
	protected final void onPostExecute(Object result) {
		Issue issue = (Issue) result;
		activity.loadingLayout.setVisibility(View.GONE);
		handleResult(activity.activity, issue);
	}

	@Override
	protected final void onPreExecute() {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.noResponseLayout.setVisibility(View.GONE);
		// A progress dialog is created only when none exists or the current one is not showing, so
		// repeated runs do not stack dialogs.
		if (activity.progressDialog == null
				|| activity.progressDialog != null
				&& !activity.progressDialog.isShowing()) {
			activity.progressDialog = LotteryUtils.showProgressDialog(
					activity.activity, activity.activity
							.getString(R.string.cancel_zhuihao_process));
		}
	}
}
