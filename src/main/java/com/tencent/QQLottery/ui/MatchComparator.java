package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.MatchItem;

import java.util.Comparator;

final class MatchComparator implements Comparator {
    final LiveScoresZqAllActivity activity;

    MatchComparator(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        MatchItem matchItem = (MatchItem) obj;
        MatchItem matchItem2 = (MatchItem) obj2;
        // Orders by league, then by matchNo within a league. E.g. leagues "A" and "a" count as
        // one league, but distinct leagues compare case-sensitively.
        return matchItem.league.equalsIgnoreCase(matchItem2.league) ? matchItem.matchNo.compareTo(matchItem2.matchNo) : matchItem.league.compareTo(matchItem2.league);
    }
}
