/*
 * Plain name and value string pair for one brief entry.
 */
package com.tencent.QQLottery.model;

public final class BriefItem {
	public String briefName;
	public String briefValue;
}
