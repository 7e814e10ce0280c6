/*
 * One past match kept as strings: date, league, home and away teams, score and result.
 */
package com.tencent.QQLottery.model;

public final class CombatRecord {
	public String combatDate;
	public String combatLeague;
	public String combatHome;
	public String combatAway;
	public String combatScore;
	public String combatResult;
}
