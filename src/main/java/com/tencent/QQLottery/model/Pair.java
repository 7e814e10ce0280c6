/*
 * Plain holder of one code string and one name string.
 */
package com.tencent.QQLottery.model;

public final class Pair {

	public String code;
	public String name;

	public Pair() {
	}
}
