/*
 * Loads live match details for an OuGuanActivity and renders them on the OuGuanShiKuangInfo page
 * at index 3 of the activity's pages. LotteryApi.getJcScene runs in the background with the
 * matchId given to execute, and the result passes through the inherited handleResult. onSuccess
 * stores the result as the activity's matchDetail before choosing a view by issue code. Failures
 * show a retry action backed by ShiKuangClickListener.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.MatchDetail2;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.OuGuanShiKuangInfo;

final class ShiKuangInfoTask extends NetworkResultTask {

	final OuGuanActivity activity;

	OuGuanShiKuangInfo shiKuangInfoView;

	private View.OnClickListener clickListener;

	private ShiKuangInfoTask(OuGuanActivity activity) {
		this.activity = activity;
		this.shiKuangInfoView = ((OuGuanShiKuangInfo) this.activity.pages
				.get(3));
		this.clickListener = new ShiKuangClickListener(this);
	}

	ShiKuangInfoTask(OuGuanActivity activity, byte unused) {
		this(activity);
	}

	private MatchDetail2 fetchShiKuang(String... params) {
		try {
			MatchDetail2 matchDetail = LotteryApi.getJcScene(
					this.activity.activity, params[0]);
			return matchDetail;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected final void onFailure() {
		this.shiKuangInfoView.showNoResponse(this.clickListener);
	}

	@Override
	protected final void onSuccess(ModelBase result) {

		// A null result changes nothing here; the activity's matchDetail is replaced only by a
		// non-null result.
		if (result != null) {
			this.activity.matchDetail = ((MatchDetail2) result);
			// Unlike OuPeiInfoTask, a missing issue counts as no response. "1" shows no data and
			// "-1" toasts the message; of the remaining codes, only "0" draws the details.
			if (this.activity.matchDetail.issue == null) {
				this.shiKuangInfoView.showNoResponse(this.clickListener);
			} else if (this.activity.matchDetail.issue.issueId
					.equalsIgnoreCase("1")) {
				this.shiKuangInfoView.showNoData();
			} else if (this.activity.matchDetail.issue.issueId
					.equalsIgnoreCase("-1")) {
				Tools.showToast(this.activity.activity,
						this.activity.matchDetail.issue.issueName);
			} else {
				this.shiKuangInfoView.showContent();
				if (this.activity.matchDetail.issue.issueId
						.equalsIgnoreCase("0")) {
					// The team names are copied only when matchData and its match both
					// exist. Otherwise matchDetail keeps its own values.
					if (this.activity.matchData != null
							&& this.activity.matchData.matchDetail != null) {
						this.activity.matchDetail.detailId = this.activity.matchData.matchDetail.hostName;
						this.activity.matchDetail.detailName = this.activity.matchData.matchDetail.guestName;
					}

					// Sorting happens after the team names are set and before drawing, so the view
					// receives the sorted items.
					this.activity.matchDetail.sortItems();
					this.shiKuangInfoView
							.showShiKuangInfo(this.activity.matchDetail);
				}
			}
		}
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchShiKuang((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		handleResult(this.activity.activity,
				(MatchDetail2) result);
	}

	@Override
	protected final void onPreExecute() {

		// The loading view appears only when autoRefresh is set; otherwise the page keeps its
		// current content during the fetch.
		if (this.activity.autoRefresh) {
			this.shiKuangInfoView.showLoading();
		}
	}
}
