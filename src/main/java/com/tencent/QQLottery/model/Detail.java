/*
 * Response model holding just a code string and a name string.
 */
package com.tencent.QQLottery.model;

public final class Detail extends BaseModel {

	public String code;
	public String name;

	public Detail() {
	}
}
