/*
 * One away-table row of rank, team, wins, draws, losses and points strings, tied to the
 * StatsOverview passed to the constructor.
 */
package com.tencent.QQLottery.model;

public final class OverviewAwayRow {
	public String rank;
	public String teamName;
	public String wins;
	public String draws;
	public String losses;
	public String points;
	final StatsOverview overview;
	
	public OverviewAwayRow(StatsOverview statsOverview) {
		overview = statsOverview;
	}
}
