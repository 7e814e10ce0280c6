/*
 * Loads European odds for an OuGuanActivity's match and renders them on the OuGuanOuPeiInfo page
 * at index 1 of the activity's pages. The fetch runs in the background with the matchId given to
 * execute, and the result goes through the inherited handleResult. Failure views get a retry
 * listener that starts a fresh task.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.EuropeOdds;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.OuGuanOuPeiInfo;

final class OuPeiInfoTask extends NetworkResultTask {

	final OuGuanActivity activity;

	OuGuanOuPeiInfo ouPeiInfoView;

	View.OnClickListener clickListener;

	private OuPeiInfoTask(OuGuanActivity activity) {
		this.activity = activity;
		this.ouPeiInfoView = ((OuGuanOuPeiInfo) this.activity.pages.get(1));
		this.clickListener = new OuPeiClickListener(this);
	}

	OuPeiInfoTask(OuGuanActivity activity, byte unused) {
		this(activity);
	}

	/**
	 * params[0] is the match id; any exception yields null.
	 */
	private EuropeOdds fetchOuPei(String... params) {

		try {
			EuropeOdds odds = LotteryApi.getEuropeOdds(this.activity.activity,
					params[0]);

			return odds;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected final void onFailure() {
		this.ouPeiInfoView.showNoResponse(this.clickListener);
	}

	@Override
	protected final void onSuccess(ModelBase result) {

		if (result != null) {
			EuropeOdds odds = (EuropeOdds) result;
			// The issue code picks the view. "1" shows no data. "-1" toasts the server message and
			// leaves the page as it is. Any other code, or no issue, shows the content, but the
			// odds are drawn only for code "0" or no issue.
			if (odds.issue != null && odds.issue.issueId.equalsIgnoreCase("1")) {
				this.ouPeiInfoView.showNoData();
			} else if (odds.issue != null && odds.issue.issueId.equalsIgnoreCase("-1")) {
				Tools.showToast(this.activity.activity, odds.issue.issueName);
			} else {
				this.ouPeiInfoView.showContent();

				if (odds.issue == null || odds.issue.issueId.equalsIgnoreCase("0")) {
					this.ouPeiInfoView.showOddsInfo(odds,
							this.activity.matchData.matchDetail.hostName,
							this.activity.matchData.matchDetail.guestName);

				}
			}
		} else {
			this.ouPeiInfoView.showNoResponse(this.clickListener);
		}
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchOuPei((String[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		handleResult(this.activity.activity,
				(EuropeOdds) result);
	}

	@Override
	protected final void onPreExecute() {
		this.ouPeiInfoView.showLoading();
	}
}
