/*
 * Builds the selected-match rows: host and guest names, then one score chip per picked result,
 * packed eight to a horizontal line inside the row's vertical container. Inflated rows carry a
 * BfResultHolder as their tag and are reused.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.AppConstants;

/**
 * Lists AppConstants.listAp with the score results picked for each; the count is read
 * live on every call.
 */
final class SelectedMatchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final JczqBfBuyActivity activity;

	public SelectedMatchAdapter(JczqBfBuyActivity activity, Context context) {
		this.activity = activity;
		// The inflater comes from the given context, while chips are built with activity.activity.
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
		// The id is just the position, so ids shift when an earlier match is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BfResultHolder holder;
		// A recycled row must carry the BfResultHolder set here as its tag, or the cast in the
		// else branch fails.
		if (convertView == null) {
			holder = new BfResultHolder(activity, (byte)0);
			convertView = inflater.inflate(R.layout.jczqresultitembf, null);
			holder.hostNameView = (TextView) convertView.findViewById(R.id.bf_hostname_tv);
			holder.guestNameView = (TextView) convertView.findViewById(R.id.bf_guestname_tv);
			holder.resultLayout = (LinearLayout) convertView.findViewById(R.id.bf_select_result_ll);
			holder.resultLayout.setOrientation(LinearLayout.VERTICAL);
			convertView.setTag(holder);
		} else {
			holder = (BfResultHolder) convertView.getTag();
		}

		// The list must hold MatchItem2 entries here.
		final MatchItem2 matchItem = (MatchItem2) AppConstants.listAp.get(position);
		holder.hostNameView.setText(matchItem.hostName);
		holder.guestNameView.setText(matchItem.guestName);

		// Clears the chips left from the match this recycled row showed before.
		holder.resultLayout.removeAllViews();
		// Read from resources on every bind; index i of bfSelected picks entry i of this array as
		// chip text.
		String[] resultArray = activity.getResources().getStringArray(R.array.jz_bf_result_array);

		int countInRow = 0;
		LinearLayout linearLayout = null;
		final boolean[] bfResults = matchItem.bfSelected;
		for (int index = 0; index < bfResults.length; index++) {
			if (bfResults[index]) {
				countInRow++;
				// The first pick of each line starts a new horizontal layout.
				if (countInRow == 1) {
					linearLayout = new LinearLayout(activity.activity);
					linearLayout.setLayoutParams(activity.itemLayoutParams);
				}
				final String betStr = resultArray[index];
				final TextView betText = activity.createBetTextView();
				betText.setText(betStr);
				linearLayout.addView(betText);
				// For example, 10 picks: chips 1–8 fill a line that is added here and the counter
				// resets; chips 9–10 start a second line added after the loop.
				if (countInRow == 8) {
					holder.resultLayout.addView(linearLayout);
					countInRow = 0;
				}
			}
		}
		// Adds only a partly filled last line; a full one was already added, and with no picks
		// nothing is added.
		if (countInRow > 0 && countInRow < 8) {
			holder.resultLayout.addView(linearLayout);
		}
		return convertView;
	}
}
