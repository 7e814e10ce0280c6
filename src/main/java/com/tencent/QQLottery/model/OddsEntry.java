/*
 * One odds row: a name with win, draw and lose values as strings.
 */
package com.tencent.QQLottery.model;

public final class OddsEntry {
	public String name;
	public String win;
	public String draw;
	public String lose;
}
