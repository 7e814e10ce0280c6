/*
 * Serializable bundle of match data, with entries keyed in matchMap and twelve lists for matches,
 * odds, scores, dates, leagues, teams, records, info, ranks, stats, points and events.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MatchData2 extends ModelBase implements Serializable {
	public HashMap matchMap;
	public Issue issue;
	public List matchList;
	public List oddsList;
	public List scoreList;
	public List dateList;
	public List leagueList;
	public List teamList;
	public List recordList;
	public List infoList;
	public List rankList;
	public List statList;
	public List pointList;
	public List eventList;

	public MatchData2() {
		// The map and all twelve lists start empty, so a partly filled bundle still leaves every
		// collection usable without null checks.
		matchMap = new HashMap();
		matchList = new ArrayList();
		oddsList = new ArrayList();
		scoreList = new ArrayList();
		dateList = new ArrayList();
		leagueList = new ArrayList();
		teamList = new ArrayList();
		recordList = new ArrayList();
		infoList = new ArrayList();
		rankList = new ArrayList();
		statList = new ArrayList();
		pointList = new ArrayList();
		eventList = new ArrayList();
	}
}
