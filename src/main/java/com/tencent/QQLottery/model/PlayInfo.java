/*
 * Plain holder for a play's name and description strings.
 */
package com.tencent.QQLottery.model;

public final class PlayInfo {
	public String playName;
	public String playDesc;
}
