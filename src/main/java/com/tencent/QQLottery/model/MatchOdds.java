/*
 * Groups three StandingRow values named first, second and third.
 */
package com.tencent.QQLottery.model;

public final class MatchOdds {

	public StandingRow first;
	public StandingRow second;
	public StandingRow third;
}
