package com.tencent.QQLottery.model;

/**
 * 七星彩选号界面与投注列表所用的一注号码，同 BallGroupDxs
 */
public final class BetSelection extends BallGroupDxs {
}
