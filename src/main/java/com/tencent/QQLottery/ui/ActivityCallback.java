package com.tencent.QQLottery.ui;

/**
 * 刷新host activity方法
 * 
 */
public abstract interface ActivityCallback {
	/**
	 * 刷新方法
	 */
	public abstract void refresh();
}
