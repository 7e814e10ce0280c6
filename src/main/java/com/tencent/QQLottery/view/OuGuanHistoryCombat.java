/*
 * Fills the analysis page for one match. After inflateContent adds the layout and calls initViews,
 * bindHistory writes one standing line per team and rebuilds three lists: head-to-head, the host's
 * recent matches and the guest's recent matches. Each list becomes one JczqCombatInfo under a
 * section header, or a "暂无数据" text when its list is null.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AnalysisData;
import com.tencent.QQLottery.model.PointsStats;
import com.tencent.QQLottery.model.StandingRow;
import com.tencent.QQLottery.ui.base.OuGuanInfoViewBase;

import java.util.List;

/**
 * 欧冠历史交锋页：两队积分排名、历史交锋和两队近期赛事
 */
public class OuGuanHistoryCombat extends OuGuanInfoViewBase {

	public OuGuanHistoryCombat(Context context) {
		super(context);
	}

	public OuGuanHistoryCombat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final View inflateContent() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.ouguan_history_combat, null);
		this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		initViews();
		return view;
	}

	/** 填入一场比赛的分析数据，已有的内容先清空 */
	public final void bindHistory(AnalysisData data) {
		// With no match detail both names are empty, so a standing line then begins with a space,
		// such as " 暂无排名".
		String host = data.matchDetail == null ? "" : data.matchDetail.hostName;
		String guest = data.matchDetail == null ? "" : data.matchDetail.guestName;
		((TextView) findViewById(R.id.tv_host_points)).setText(pointsText(host, data.homeStats));
		((TextView) findViewById(R.id.tv_guest_points)).setText(pointsText(guest, data.awayStats));
		// Head-to-head gets the header "半场"; the two recent-match lists get "胜负".
		showCombats((LinearLayout) findViewById(R.id.ll_history_combat), "半场", data.headToHead);
		showCombats((LinearLayout) findViewById(R.id.ll_host_recent), "胜负", data.recentHome);
		showCombats((LinearLayout) findViewById(R.id.ll_guest_recent), "胜负", data.recentAway);
	}

	// 例如 "皇马 第1名 积分30 (10胜0平2负)"
	private static String pointsText(String team, PointsStats stats) {
		// A missing stats object and a missing totals row both give "<team> 暂无排名"; otherwise the
		// totals row alone supplies rank, points and the win, draw and loss counts.
		if (stats == null || stats.total == null) {
			return team + " 暂无排名";
		}
		StandingRow row = stats.total;
		return team + " 第" + row.rank + "名 积分" + row.points + " (" + row.winCount + "胜" + row.drawCount + "平"
				+ row.loseCount + "负)";
	}

	private void showCombats(LinearLayout layout, String header, List combats) {
		// Cleared first so a rebind replaces the earlier content; only null counts as no data, so
		// an empty list still goes to JczqCombatInfo rather than showing "暂无数据".
		layout.removeAllViews();
		if (combats == null) {
			TextView empty = new TextView(getContext());
			empty.setText("暂无数据");
			layout.addView(empty);
			return;
		}
		JczqCombatInfo info = new JczqCombatInfo(getContext());
		info.addSectionHeader(header);
		info.setCombats(combats);
		layout.addView(info);
	}
}
