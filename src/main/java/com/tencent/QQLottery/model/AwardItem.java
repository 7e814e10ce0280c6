/*
 * Plain holder for one award's level, name and amount, all kept as strings.
 */
package com.tencent.QQLottery.model;

public final class AwardItem {
	public String awardLevel;
	public String awardName;
	public String awardAmount;
}
