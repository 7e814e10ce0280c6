/*
 * Loads the details of one joint-buy project and fills the HemaiBuyActivity screen with them.
 * onPreExecute shows the loading area, doInBackground fetches a HemaiDetails through
 * LotteryApi.getProjectScheme using the activity's hemaiEntity, and onPostExecute hides loading
 * and passes the result to handleResult. onSuccess writes the text views, the score icons and the
 * maxCount and unitPrice fields, and only then reveals the content areas; onFailure and a null
 * result show the no-response area instead.
 */
package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.ImageView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.HemaiDetails;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;

import java.util.List;

/**
 * 合买详情
 */
final class HemaiInfoTask extends NetworkResultTask {

	/**
	 * 合买详情activity
	 */
	final HemaiBuyActivity activity;

	/**
	 * 构建合买详情
	 * 
	 * @param activity
	 *            合买详情activity
	 */
	private HemaiInfoTask(HemaiBuyActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 供同包类调用的构建
	 * 
	 * @param activity
	 *            合买详情activity
	 * @param unused
	 *            未使用
	 */
	HemaiInfoTask(HemaiBuyActivity activity, byte unused) {
		this(activity);
	}

	@Override
	protected final void onPreExecute() {
		activity.loadingArea.setVisibility(View.VISIBLE);
		// Hides any no-response area left from an earlier failed load.
		activity.noResponseArea.setVisibility(View.GONE);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return buildRequest();
	}

	@Override
	protected final void onPostExecute(Object result) {
		HemaiDetails details = (HemaiDetails) result;
		activity.loadingArea.setVisibility(View.GONE);
		handleResult(activity.activity, details);
	}

	@Override
	protected final void onFailure() {
		activity.noResponseArea.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onSuccess(ModelBase modelBase) {
		HemaiDetails details = (HemaiDetails) modelBase;
		// Any exception in these updates ends them silently, leaving the later views unset and the
		// content hidden.
		try {
			if (details != null && details.error == null) {
				activity.organizerView.setText(details.organizer);
				activity.titleView.setText(details.title);
				if (!details.issueNumber.equals("")) {
					activity.lotteryNameView.setText(details.lotteryName + "  " + details.issueNumber + "期");
				} else {
					activity.lotteryNameView.setText(details.lotteryName);
				}
				// A range shows only when startMoney is set and differs from totalMoney ignoring
				// case; for example 10 and 50 give 10 - 50 plus the money suffix.
				if (details.startMoney != null && details.startMoney.length() > 0
						&& !details.startMoney.equalsIgnoreCase(details.totalMoney)) {
					activity.priceView.setText(details.startMoney + " - " + details.totalMoney
							+ activity.activity.getString(R.string.loty_money_end));
				} else {
					activity.priceView.setText(details.totalMoney + activity.activity.getString(R.string.loty_money_end));
				}
				if (details.fullGuarantee.equalsIgnoreCase("1")) {
					activity.progressView.setText(details.progress + "%(全保)");
				} else {
					int progress = 0;
					try {
						// Integer share of the total that is guaranteed: guaranteedMoney 50 of
						// totalMoney 200 gives 25, shown as progress%+保25%; bad numbers or a zero
						// total leave 0 and plain progress%.
						progress = (Integer.valueOf(details.guaranteedMoney) * 100)
								/ (Integer.valueOf(details.totalMoney));
					} catch (Exception e) {
					}
					// A computed 100 gets the same full-guarantee label as fullGuarantee 1.
					if (progress == 100) {
						activity.progressView.setText(details.progress + "%(全保)");
					} else if (progress != 0) {
						activity.progressView.setText(details.progress + "%+保" + progress + "%");
					} else {
						activity.progressView.setText(details.progress + "%");
					}
				}
				// Icons come from the list entry's scoreA and scoreB, not from details, and each
				// entry is used as a background resource id.
				List<Integer> scoreList = Tools.scoreIcons(activity.hemaiEntity.scoreA, activity.hemaiEntity.scoreB);
				// Cleared first so a reload does not append a second row of icons.
				activity.winsArea.removeAllViews();
				if (scoreList != null && scoreList.size() > 0) {
					for (int score : scoreList) {
						ImageView redWin = new ImageView(activity.activity);
						redWin.setBackgroundResource(score);
						activity.winsArea.addView(redWin);
					}
				}
				activity.initiatorCutView.setText(details.initiatorCut + "%");
				activity.userCountView.setText(details.userCount + "人已参与");
				activity.proNoView.setText(details.proNo);
				activity.amountEdit.setHint(activity
						.activity
						.getString(R.string.remain_buy_num, details.remainCount));
				activity.payEachView.setText(activity.activity.getString(R.string.hemai_unit_price, details.unitPrice));

				// These parses run before the areas are shown, so a non-numeric count or price
				// leaves the content hidden.
				activity.maxCount = Integer.valueOf(details.remainCount);
				activity.unitPrice = Integer.valueOf(details.unitPrice);
				activity.scrollView.setVisibility(View.VISIBLE);
				activity.topArea.setVisibility(View.VISIBLE);
				activity.bottomArea.setVisibility(View.VISIBLE);
				activity.descriptionView.setText(details.description);
			} else if (details != null) {
				Tools.showToast(activity.activity, details.error.message);
			} else {
				activity.noResponseArea.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 构建请求数据
	 * 
	 * @return 合买详情返回对象
	 */
	private HemaiDetails buildRequest() {
		HemaiDetails result = null;
		try {
			// The last argument is passed as null; any exception becomes a null result.
			result = LotteryApi.getProjectScheme(activity.activity, activity.hemaiEntity.projectId,
					activity.hemaiEntity.lotteryName, activity.hemaiEntity.playName, null);
		} catch (Exception e) {
			result = null;
		}
		return result;
	}
}
