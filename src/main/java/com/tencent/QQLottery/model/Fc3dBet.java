package com.tencent.QQLottery.model;

/**
 * 福彩3D选号与投注列表所用的一注号码，同 BetEntry
 */
public final class Fc3dBet extends BetEntry {
}
