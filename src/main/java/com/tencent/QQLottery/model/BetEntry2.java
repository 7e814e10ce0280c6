/*
 * Holds one bet number as a string, with no other state or behaviour.
 */
package com.tencent.QQLottery.model;

public final class BetEntry2 {
	public String betNumber;
}
