/*
 * Holds home, away and total StandingRow values, each null until set.
 */
package com.tencent.QQLottery.model;

public final class PointsStats {
	public StandingRow home;
	public StandingRow away;
	public StandingRow total;
}
