/*
 * Integer status code paired with a message string.
 */
package com.tencent.QQLottery.model;

/** 通用返回的数据 */
public final class StatusResult {
	public int code;
	/** 返回结果 */
	public String message;
}
