/*
 * Plain holder of a name, code, type and value, all strings.
 */
package com.tencent.QQLottery.model;

public final class TeamInfo {

	public String name;
	public String code;
	public String type;
	public String value;
}
