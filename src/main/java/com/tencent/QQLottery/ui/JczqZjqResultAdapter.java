/*
 * Shows one row for each match in AppConstants.listAp, with the team names and a label for every
 * total-goal result set in that match's zjqSelected flags. Rows use the jczqresultitembf layout
 * and keep a ResultItemHolder as the view tag. Each label view comes from the activity's
 * createBetTextView.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppConstants;

/**
 * Lists AppConstants.listAp with the total-goal results picked for each, in one row per match;
 * the labels come from the activity's resultNames.
 */
final class JczqZjqResultAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final JczqZjqBuyActivity activity;

	JczqZjqResultAdapter(JczqZjqBuyActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return AppConstants.listAp.size();
	}

	@Override
	public final Object getItem(int position) {
		return AppConstants.listAp.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ResultItemHolder holder;
		// A row is inflated only when there is no view to recycle; a recycled row gets its holder
		// back through getTag.
		if (convertView == null) {
			holder = new ResultItemHolder(activity, (byte) 0);
			convertView = inflater.inflate(R.layout.jczqresultitembf, null);
			holder.hostNameView = (TextView) convertView.findViewById(R.id.bf_hostname_tv);
			holder.guestNameView = (TextView) convertView.findViewById(R.id.bf_guestname_tv);
			holder.resultLayout = (LinearLayout) convertView.findViewById(R.id.bf_select_result_ll);
			convertView.setTag(holder);
		} else {
			holder = (ResultItemHolder) convertView.getTag();
		}

		MatchItem2 matchItem = (MatchItem2) AppConstants.listAp.get(position);
		holder.hostNameView.setText(matchItem.hostName);
		holder.guestNameView.setText(matchItem.guestName);
		// A recycled row still holds the labels of the match it showed before, so they are removed
		// before this match's labels are added.
		holder.resultLayout.removeAllViews();
		boolean[] zjqResults = matchItem.zjqSelected;
		// Flag i of zjqSelected names resultNames[i], so resultNames needs at least as many
		// entries. For example, flags true at 1 and 3 give two labels, resultNames[1] then
		// resultNames[3].
		for (int index = 0; index < zjqResults.length; index++) {
			if (zjqResults[index]) {
				TextView betText = activity.createBetTextView();
				betText.setText(activity.resultNames[index]);
				holder.resultLayout.addView(betText);
			}
		}
		return convertView;
	}
}
