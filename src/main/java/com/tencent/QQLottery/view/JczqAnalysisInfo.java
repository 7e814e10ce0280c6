/*
 * Match-analysis panel built from one inflated layout with five sections: each team's standings,
 * the head-to-head history and each team's recent matches. createView inflates the layout and
 * attaches a toggle listener to each section title. It must run before setAnalysisData, whose
 * findViewById lookups depend on that tree. setAnalysisData fills each section from one list in
 * the ResultInfo, using JczqPointsInfo for standings and JczqCombatInfo for match lists, or
 * placeholder text when that list is null.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ResultInfo;

/**
 * @description 竞彩足球比赛分析数据信息模板
 * 
 */
public class JczqAnalysisInfo extends LinearLayout {

	Context context;

	public JczqAnalysisInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public JczqAnalysisInfo(Context context) {
		super(context);
		this.context = context;
	}

	/** 展开或收起说明区域，并切换指示图标 */
	static void toggleSection(View titleView, View contentView, ImageView indicator) {
		// The tag records the next action: "pressed" means this click expands, and any other
		// value, including none, means it collapses. A title with no tag therefore collapses on
		// its first click and then alternates.
		String tag = (String) titleView.getTag();
		if (tag != null && tag == "pressed") {
			contentView.setVisibility(View.VISIBLE);
			titleView.setTag("normal");
			indicator.setImageResource(R.drawable.img_indicator_pressed);
		} else {
			contentView.setVisibility(View.GONE);
			titleView.setTag("pressed");
			indicator.setImageResource(R.drawable.img_indicator);
		}
	}

	/** 无数据显示 */
	private void addNoDataView(LinearLayout parentLayout) {
		TextView noView = new TextView(context);
		noView.setText("暂无数据");
		// 11sp centred text with 5 px padding on the right and bottom; the text is fixed in code,
		// while both colours come from resources.
		noView.setTextSize(11.0F);
		noView.setGravity(Gravity.CENTER);
		noView.setPadding(0, 0, 5, 5);
		noView.setBackgroundColor(context.getResources().getColor(R.color.zhibo_execle_head_bkg));
		noView.setTextColor(context.getResources().getColor(R.color.txt_middle));
		parentLayout.addView(noView);
	}

	public final View createView() {
		View v = LayoutInflater.from(this.getContext()).inflate(R.layout.jczq_analysis_info, null);
		addView(v, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// 客队近期赛事说明
		findViewById(R.id.analysis_guest_combat_des).setOnClickListener(new GuestCombatToggleListener(this));
		// 主队近期赛事说明
		findViewById(R.id.analysis_host_combat_des).setOnClickListener(new HostCombatToggleListener(this));
		// 历史交锋说明
		findViewById(R.id.analysis_history_des).setOnClickListener(new HistoryToggleListener(this));
		// 主队最新积分排名说明
		findViewById(R.id.analysis_host_score_des).setOnClickListener(new HostScoreToggleListener(this));
		// 客队最新积分排名说明
		findViewById(R.id.analysis_guest_score_des).setOnClickListener(new GuestScoreToggleListener(this));

		return v;
	}

	public final void setAnalysisData(final ResultInfo info) {
		// Each call appends new children and leaves views from earlier calls in place, so a second
		// call shows every section twice.
		JczqPointsInfo view2 = new JczqPointsInfo(context);

		// 积分排名
		// 主队名称
		TextView show = (TextView) findViewById(R.id.analysis_host_name);
		// info.logo must be non-null. Each section checks only its own list for null.
		show.setText(info.logo.hostName + "积分排名");
		// 主队积分数据
		LinearLayout hostScore = (LinearLayout) findViewById(R.id.analysis_host_score);
		// Only null counts as no data; an empty list still takes this branch instead of the
		// placeholder.
		if (info.homeOdds != null) { // 有主队积分数据
			view2.addPointsView();
			view2.setPointsInfo(info.homeOdds);
			hostScore.addView(view2);
		} else { // 无数据
			addNoDataView(hostScore);
		}

		show = (TextView) findViewById(R.id.analysis_guest_name);
		show.setText(info.logo.guestName + "积分排名");
		LinearLayout guestScore = (LinearLayout) findViewById(R.id.analysis_guest_score);
		if (info.awayOdds != null) { // 有客队排名
			JczqPointsInfo view3 = new JczqPointsInfo(context);
			view3.addPointsView();
			view3.setPointsInfo(info.awayOdds);
			guestScore.addView(view3);
		} else { // 无数据
			addNoDataView(guestScore);
		}

		// 历史交锋
		JczqCombatInfo hisinfo = new JczqCombatInfo(context);
		LinearLayout historyCombat = (LinearLayout) findViewById(R.id.analysis_history_combat);
		if (info.records != null) { // 有历史交锋数据
			// The label text goes into the header that JczqCombatInfo inflates for this section.
			hisinfo.addSectionHeader("半场");
			hisinfo.setCombats(info.records);
			historyCombat.addView(hisinfo);
		} else { // 无数据
			addNoDataView(historyCombat);
		}

		// 主队赛事
		show = (TextView) findViewById(R.id.analysis_host_combat_text);
		show.setText(info.logo.hostName + "最近赛事");
		LinearLayout hostCombat = (LinearLayout) findViewById(R.id.analysis_host_combat);
		if (info.standings != null) {// 有主队赛事数据
			JczqCombatInfo view5 = new JczqCombatInfo(context);
			view5.addSectionHeader("胜负");
			view5.setCombats(info.standings);
			hostCombat.addView(view5);
		} else { // 无数据
			addNoDataView(hostCombat);
		}

		// 客队赛事
		show = (TextView) findViewById(R.id.analysis_guest_combat_text);
		show.setText(info.logo.guestName + "最近赛事");
		LinearLayout GuestCombat = (LinearLayout) findViewById(R.id.analysis_guest_combat);
		if (info.matches != null) {
			JczqCombatInfo view6 = new JczqCombatInfo(context);
			view6.addSectionHeader("胜负");
			view6.setCombats(info.matches);
			GuestCombat.addView(view6);
		} else { // 无数据
			addNoDataView(GuestCombat);
		}

	}

}
