/*
 * Seven positions, each starting as an empty digit set through the parent's constructor.
 */
package com.tencent.QQLottery.model;

/**
 * 七星彩一注号码：七位，每位一组数字
 */
public class BallGroupDxs extends BallGroupWin {
	public BallGroupDxs() {
		super(7);
	}
}
