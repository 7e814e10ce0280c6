/*
 * Shows a points-table summary: addPointsView inflates the points layout and appends it, and
 * setPointsInfo then writes nine statistics for each of three rows into TextViews found by id. The
 * totals row reads matchOdds.first, the host row reads second and the guest row reads third. Those
 * field-to-row pairings decide where each team's numbers appear. setPointsInfo only looks views
 * up, so addPointsView must have been called first.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchOdds;

public class JczqPointsInfo extends LinearLayout {

	public JczqPointsInfo(Context context) {
		super(context);
	}
	
	public JczqPointsInfo(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	
	
	public final View addPointsView(){
		int id = R.layout.jczq_points_info;
		LayoutInflater li = LayoutInflater.from(getContext());

		// A null root drops the layout's own root params; the params below give full width and
		// content height.
		final View inflate = li.inflate(id, null);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(inflate, layoutParams);
		return inflate;
	}
	
	/**
	 * Each value becomes text by concatenation with an empty string, so a number prints in its
	 * default decimal form, e.g. 12 shows "12". Nothing is checked: a null first, second or third,
	 * or an id absent from the inflated layout, throws NullPointerException. Unlike the list
	 * views, a second call overwrites the same cells instead of appending.
	 */
	public final void setPointsInfo(MatchOdds matchOdds) {
		((TextView) findViewById(R.id.total_match_count)).setText(matchOdds.first.matchCount+"");	
		((TextView) findViewById(R.id.total_win_count)).setText(matchOdds.first.winCount+"");	
		((TextView) findViewById(R.id.total_lose_count)).setText(matchOdds.first.loseCount+"");	
		((TextView) findViewById(R.id.total_draw_count)).setText(matchOdds.first.drawCount+"");	
		((TextView) findViewById(R.id.total_goal_count)).setText(matchOdds.first.goalCount+"");	
		((TextView) findViewById(R.id.total_fumble_count)).setText(matchOdds.first.fumbleCount+"");	
		((TextView) findViewById(R.id.total_fjing_count)).setText(matchOdds.first.fjingCount+"");	
		((TextView) findViewById(R.id.total_points)).setText(matchOdds.first.points+"");	
		((TextView) findViewById(R.id.total_rank)).setText(matchOdds.first.rank+"");
		
		((TextView) findViewById(R.id.guest_match_count)).setText(matchOdds.third.matchCount+"");	
		((TextView) findViewById(R.id.guest_win_count)).setText(matchOdds.third.winCount+"");	
		((TextView) findViewById(R.id.guest_lose_count)).setText(matchOdds.third.loseCount+"");	
		((TextView) findViewById(R.id.guest_draw_count)).setText(matchOdds.third.drawCount+"");	
		((TextView) findViewById(R.id.guest_goal_count)).setText(matchOdds.third.goalCount+"");	
		((TextView) findViewById(R.id.guest_fumble_count)).setText(matchOdds.third.fumbleCount+"");	
		((TextView) findViewById(R.id.guest_fjing_count)).setText(matchOdds.third.fjingCount+"");	
		((TextView) findViewById(R.id.guest_points)).setText(matchOdds.third.points+"");	
		((TextView) findViewById(R.id.guest_rank)).setText(matchOdds.third.rank+"");

		
		((TextView) findViewById(R.id.host_match_count)).setText(matchOdds.second.matchCount+"");	
		((TextView) findViewById(R.id.host_win_count)).setText(matchOdds.second.winCount+"");	
		((TextView) findViewById(R.id.host_lose_count)).setText(matchOdds.second.loseCount+"");	
		((TextView) findViewById(R.id.host_draw_count)).setText(matchOdds.second.drawCount+"");	
		((TextView) findViewById(R.id.host_goal_count)).setText(matchOdds.second.goalCount+"");	
		((TextView) findViewById(R.id.host_fumble_count)).setText(matchOdds.second.fumbleCount+"");	
		((TextView) findViewById(R.id.host_fjing_count)).setText(matchOdds.second.fjingCount+"");	
		((TextView) findViewById(R.id.host_points)).setText(matchOdds.second.points+"");	
		((TextView) findViewById(R.id.host_rank)).setText(matchOdds.second.rank+"");			
	}

}
