/*
 * Loads one scheme's details and fills the details screen from them. fetchDetails forwards four
 * caller strings to LotteryApi.getProjectScheme, and any exception leaves the result null.
 * onSuccess stores the model in the activity's betDetail field before calling activity methods
 * such as showPeiDuiInfo and setExtOptions. It then takes either an error path or fills in the
 * details. onFailure shows the no-response view.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.HemaiDetails;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.Tools;

import java.util.ArrayList;
import java.util.regex.Pattern;

final class HemaiDetailsLoader extends NetworkResultTask {

	final MyHemaiDetailsActivity activity;

	HemaiDetailsLoader(MyHemaiDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		HemaiDetails result = (HemaiDetails) obj;
		activity.loadingLayout.setVisibility(View.GONE);
		handleResult(activity.activity, result);
	}

	@Override
	protected final void onSuccess(ModelBase resultItem) {
		activity.betDetail = (HemaiDetails) resultItem;
		// A null model shows the no-response view. A model with an error shows login for "-10", or
		// a toast of the error message otherwise.
		if (activity.betDetail == null || activity.betDetail.error != null) {
			if (activity.betDetail != null) {
				if (activity.betDetail.error.issueId.equals("-10")) {
					if(!activity.autoLogin(activity.activity)){
					Tools.startLoginForResult(activity.activity,
							activity.errorCode);
					}

				} else {
					Tools.showToast(activity.activity,
							activity.betDetail.error.issueName);
				}
			} else {
				activity.noResponseLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.initiatorView.setText(activity.betDetail.initiator);
			if (Tools.isNotEmpty(activity.betDetail.money)) {
				activity.moneyView.setText(activity.betDetail.money
						+ activity.activity.getString(R.string.loty_money_end));
			} else {
				activity.findViewById(R.id.ly_my_hemai_money).setVisibility(
						View.GONE);

			}
			// The state line shows the prize text up to its full-width opening parenthesis, e.g.
			// "A（B）" shows "A". The bracketed part is reused below for the partCancel row.
			if (activity.betDetail.prize.contains("（")
					&& activity.betDetail.prize.contains("）"))
				activity.stateView.setText(activity.betDetail.prize.substring(
						0, activity.betDetail.prize.indexOf("（")));
			else
				activity.stateView.setText(activity.betDetail.prize);

			// Prize text that matches the whole pattern is drawn in jc_red, and any other text in
			// txt_deep.
			if (!Pattern.compile("^奖金.*元$").matcher(
					activity.betDetail.prize).matches()) {
				activity.stateView.setTextColor(activity.activity
						.getResources().getColor(R.color.txt_deep));
			} else {
				activity.stateView.setTextColor(activity.activity
						.getResources().getColor(R.color.jc_red));
			}
			if (!activity.betDetail.issue.equals(""))
				activity.lotyView.setText(activity.betDetail.lotyName + "  "
						+ activity.betDetail.issue +"期");
			else
				activity.lotyView.setText(activity.betDetail.lotyName);
			activity.numberView.setText(activity.betDetail.number);
			// A guaranteeType of "1" gets the full-guarantee suffix regardless of the counts;
			// otherwise the guaranteed share is computed from guaranteed and total.
			if (activity.betDetail.guaranteeType.equalsIgnoreCase("1")) {
				activity.progressView.setText(activity.betDetail.progress
						+ "%(全保)");
			} else {
				// Integer division truncates: guaranteed 30 of total 200 gives 15, shown as the
				// progress plus "(保15%)", while 100 gives the full-guarantee suffix. A parse
				// failure or a zero total leaves 0, so only the plain percent is shown.
				int percent = 0;
				try {
					percent = (Integer.valueOf(activity.betDetail.guaranteed) * 100)
							/ (Integer.valueOf(activity.betDetail.total));
				} catch (Exception e) {
				}
				if (percent == 100) {
					activity.progressView.setText(activity.betDetail.progress
							+ "%(全保)");
				} else if (percent == 0) {
					activity.progressView.setText(activity.betDetail.progress
							+ "%");
				} else {
					activity.progressView.setText(activity.betDetail.progress
							+ "%(保" + percent + "%)");
				}
			}
			activity.detailsScroll.setVisibility(View.VISIBLE);

			if (Tools.isNotEmpty(activity.betDetail.betContent)) {

				activity.numLayout.setVisibility(View.VISIBLE);
				if (Tools.isNotEmpty(activity.betDetail.betText)) {// 设置投注内容
					activity.numView.setText(MyBettingDetailsActivity
							.formatBetContent(activity.betDetail.betText,
									activity.betDetail.betContent,
									activity.entry.playType,
									activity.entry.playCode));

				} else {
					// Without betText, the raw content is shown with each "$" turned into a line
					// break, e.g. "01 02$03" becomes two lines. The backslash is needed because $
					// is an anchor in a regex.
					activity.numView.setText(activity.betDetail.betContent
							.replaceAll("\\$", "\n"));
				}
				if (Tools.isNotEmpty(activity.betDetail.betText)) {

					activity.kjLayout.setVisibility(View.VISIBLE);
					activity.kjView.setText(activity.betDetail.betText);
				}

			}
			// matchList is rebuilt as a new list holding the scheme's matches before setOptions
			// receives the rows.
			if (!activity.betDetail.matches.isEmpty()) {
				activity.jjcLayout.setVisibility(View.VISIBLE);
				activity.matchList = new ArrayList<>();
				activity.matchList.clear();
				activity.matchList.addAll(activity.betDetail.matches);
				activity.setOptions(activity.betDetail.rows);
				if (Tools.isNotEmpty(activity.betDetail.guoguan)){
					activity.guoguanLayout.setVisibility(View.VISIBLE);
					activity.guoguanView.setText(activity.betDetail.guoguan);
				}

			}
			
			if (Tools.isNotEmpty(activity.betDetail.kind)) {
				if (Tools.isNotEmpty(activity.betDetail.guoguan)){
					activity.guoguanLayout.setVisibility(View.VISIBLE);
					activity.guoguanView.setText(activity.betDetail.guoguan);
				}
				// kind "1" shows the peidui section only when summonList has entries; kind "2"
				// shows jjyhLayout instead.
				if ((activity.betDetail.kind.equalsIgnoreCase("1"))
						&& (activity.betDetail.summonList.size() > 0)) {
					activity.jjcLayout.setVisibility(View.VISIBLE);
					
					activity.peiduiLayout.setVisibility(View.VISIBLE);
					activity.showPeiDuiInfo();
				}
			}
			if (Tools.isNotEmpty(activity.betDetail.kind)) {
				if (Tools.isNotEmpty(activity.betDetail.guoguan)){
					activity.guoguanLayout.setVisibility(View.VISIBLE);
					activity.guoguanView.setText(activity.betDetail.guoguan);
				}
				if (activity.betDetail.kind.equalsIgnoreCase("2")) {
					activity.jjyhLayout.setVisibility(View.VISIBLE);
				}
			}

			// 部分撤单
			if (Tools.isNotEmpty(activity.betDetail.partCancel)
					&& activity.betDetail.partCancel.equalsIgnoreCase("1")) {
				// The row text is the prize from the full-width opening parenthesis onward, e.g.
				// "A（B）" gives "（B）". Without both parentheses, the text is left as it was.
				activity.partCancelLayout.setVisibility(View.VISIBLE);
				if (activity.betDetail.prize.contains("（")
						&& activity.betDetail.prize.contains("）")) {
					activity.partCancelView.setText(activity.betDetail.prize
							.substring(activity.betDetail.prize.indexOf("（")));
				}
			}

			// isShown also requires every ancestor to be visible, so this check must come after
			// the layouts above are made visible. When neither the bet content nor the match list
			// is shown, the summon view is hidden.
			if (!activity.numLayout.isShown() && !activity.jjcLayout.isShown()) {
				activity.summonView.setVisibility(View.GONE);
			}
			if (!activity.betDetail.extraRows.isEmpty()) {
				activity.setExtOptions(activity.betDetail);
			}
		}

	}

	@Override
	protected final void onFailure() {
		activity.noResponseLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected final void onPreExecute() {
		activity.noResponseLayout.setVisibility(View.GONE);
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return fetchDetails((String[]) arg0);
	}

	/**
	 * Expects four strings, passed in order to getProjectScheme. Fewer strings throw inside the
	 * try, and the method returns null.
	 */
	private HemaiDetails fetchDetails(String... arg0) {
		HemaiDetails result = null;
		try {
			result = LotteryApi.getProjectScheme(activity.activity, arg0[0],
					arg0[1], arg0[2], arg0[3]);
		} catch (Exception e) {

		}
		return result;
	}
}
