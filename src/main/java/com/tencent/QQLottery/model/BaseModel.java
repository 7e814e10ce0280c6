/*
 * Base for response models, carrying a result code that starts at zero.
 */
package com.tencent.QQLottery.model;

public class BaseModel {

	public int resultCode = 0;

	public BaseModel() {
	}
}
