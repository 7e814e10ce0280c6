/*
 * Match analysis holder: an issue, match logo, home and away points stats, and recent-form and
 * head-to-head lists, all null until set.
 */
package com.tencent.QQLottery.model;

import java.util.List;

public final class AnalysisData extends ModelBase {
	public Issue issue;
	public MatchLogo matchDetail;
	public PointsStats homeStats;
	public PointsStats awayStats;
	public List recentHome;
	public List recentAway;
	public List headToHead;
}
