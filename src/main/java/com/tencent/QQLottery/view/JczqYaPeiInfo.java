/*
 * Lists handicap odds rows by company: addYaPeiView inflates the container and appends it, and
 * setYaPeiInfo then appends one inflated row per AsiaOddsRow into the container's list area. Each
 * row shows the company name and six values, two host odds, two guest odds and two handicap
 * values, each colored red or green when its text carries an up or down arrow. setYaPeiInfo finds
 * the list by id, so addYaPeiView must run first, and each call appends without clearing earlier
 * rows.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AsiaOddsRow;
import com.tencent.QQLottery.model.ResultPage;

import java.util.List;

public class JczqYaPeiInfo extends LinearLayout {
	Context context;

	public JczqYaPeiInfo(final Context context) {
		super(context);
		this.context = context;
	}

	public JczqYaPeiInfo(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public final View addYaPeiView() {
		int id = R.layout.jczq_yapei_info;
		LayoutInflater li = LayoutInflater.from(getContext());

		final View inflate = li.inflate(id, null);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(inflate, layoutParams);
		return inflate;
	}

	public final void setYaPeiInfo(final ResultPage yapeiList) {
		LinearLayout yapeiParent = (LinearLayout) findViewById(R.id.yapei_info_list);
		// Unchecked cast of the raw entries list; a non-AsiaOddsRow element throws
		// ClassCastException.
		for (AsiaOddsRow item : (List<AsiaOddsRow>) yapeiList.entries) {
			LayoutInflater li = LayoutInflater.from(getContext());
			final View child = li.inflate(R.layout.jczq_yapei_info_item, null);
			((TextView) child.findViewById(R.id.yapei_info_company_name))
					.setText(item.companyName);

			TextView tv = ((TextView) child
					.findViewById(R.id.yapei_info_host_odds_1));
			tv.setText(item.hostOdds1);
			this.setOddsColor(tv,item.hostOdds1);

			tv = ((TextView) child.findViewById(R.id.yapei_info_host_odds_2));
			tv.setText(item.hostOdds2);
			this.setOddsColor(tv,item.hostOdds2);

			tv = ((TextView) child.findViewById(R.id.yapei_info_guest_odds_1));
			tv.setText(item.guestOdds1);
			this.setOddsColor(tv,item.guestOdds1);

			tv = ((TextView) child.findViewById(R.id.yapei_info_guest_odds_2));
			tv.setText(item.guestOdds2);
			this.setOddsColor(tv,item.guestOdds2);

			tv = ((TextView) child.findViewById(R.id.yapei_info_rangqiu_1));
			tv.setText(item.handicap1);
			this.setOddsColor(tv,item.handicap1);

			tv = ((TextView) child.findViewById(R.id.yapei_info_rangqiu_2));
			tv.setText(item.handicap2);
			this.setOddsColor(tv,item.handicap2);

			yapeiParent.addView(child);
		}
	}
	
	/**
	 * Same rule as the other info views: up arrow gives red, down arrow gives green, up wins if
	 * both appear, otherwise the color is untouched. A null trend throws NullPointerException.
	 */
	private void setOddsColor(TextView tv,String trend) {
		if(trend.contains("↑")) {
			tv.setTextColor(this.context.getResources().getColor(R.color.jc_red));
		} else if(trend.contains("↓")) {
			tv.setTextColor(this.context.getResources().getColor(R.color.jc_green));
		}
	}
}
