/*
 * Orders MatchInfo entries by status string. Entries whose statuses are equal ignoring case are
 * ordered by matchTime instead. Both comparisons are lexical, so "900" sorts after "1000".
 */
package com.tencent.QQLottery.ui;

import java.util.Comparator;

import com.tencent.QQLottery.model.MatchInfo;

final class MatchStatusComparator implements Comparator {
    final LiveScoresZqAllActivity activity;

    MatchStatusComparator(LiveScoresZqAllActivity liveScoresZqAllActivity) {
        this.activity = liveScoresZqAllActivity;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        MatchInfo m1 = (MatchInfo) lhs;
        MatchInfo m2 = (MatchInfo) rhs;
        if (m1.status.equalsIgnoreCase(m2.status)) {
            return m1.matchTime.compareTo(m2.matchTime);
        }
        return m1.status.compareTo(m2.status);
    }
}
