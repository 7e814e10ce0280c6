package com.tencent.QQLottery.model;

/**
 * 双色球、大乐透选号与投注列表所用的一注号码，同 DltBetItem
 */
public final class LotteryTicket2 extends DltBetItem {
}
