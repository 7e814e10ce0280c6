/*
 * Base for models, giving each one a numeric state that starts at 0.
 */
package com.tencent.QQLottery.model;

public class ModelBase {

	public int state = 0;
}
