/*
 * Injury and line-up holder for a match: league, note, date and team strings, four player lists by
 * category, and each team's icon, decibel, first-team list and one more per-team list.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class InjuryInfo extends ModelBase {
	public Issue issue;
	public String injuryLeague;
	public String injuryNote;
	public String injuryDate;
	public String injuryTeam;
	public List injuredPlayers;
	public List suspendedPlayers;
	public List doubtfulPlayers;
	public List otherPlayers;
	// team logos, cheer decibels, line-ups and injured or suspended players of both teams
	public String hostIcon;
	public String guestIcon;
	public String hostDecibel;
	public String guestDecibel;
	/**
	 * All eight lists start empty, four here and four in the constructor, so callers can add to
	 * any of them without a null check.
	 */
	public List hostFirstTeam = new ArrayList();
	public List guestFirstTeam = new ArrayList();
	public List hostShanbing = new ArrayList();
	public List guestShanbing = new ArrayList();

	public InjuryInfo() {
		injuredPlayers = new ArrayList();
		suspendedPlayers = new ArrayList();
		doubtfulPlayers = new ArrayList();
		otherPlayers = new ArrayList();
	}
}
