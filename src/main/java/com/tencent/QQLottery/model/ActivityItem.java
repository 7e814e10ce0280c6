package com.tencent.QQLottery.model;

/**
 * One entry of the activity centre list. status "0" is running, "1" is coming and anything else
 * has ended; type 3 opens value as a web page and type 4 opens the screen numbered by value.
 */
public final class ActivityItem {
	public String activityId;
	public String title;
	public String time;
	public String status;
	public String imageUrl;
	public String type;
	public String value;
	public String extra;
	public String detail;
}
