package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.model.MatchDetail;
import com.tencent.QQLottery.model.MatchItem2;

/**
 * Opens the live score screen for one match, but only when its details are already in the
 * activity's cachedMatches. Otherwise the click does nothing.
 */
final class MatchDetailClickListener implements View.OnClickListener {
    final JczqExpandableAdapter host;
    private final MatchItem2 match;

    MatchDetailClickListener(JczqExpandableAdapter host2, MatchItem2 match2) {
        host = host2;
        match = match2;
    }

    public final void onClick(View view) {
        MatchDetail matchDetail = (MatchDetail) host.activity.cachedMatches.get(match.matchId);
        if (matchDetail != null) {
            Intent intent = new Intent();
            // The detail's playId goes to the live score screen as the "live_playId" extra, and
            // host.activity starts it.
            intent.setClass(host.activity.activity, LiveScoreZqMatchActivity.class);
            intent.putExtra("live_playId", matchDetail.playId);
            host.activity.startActivity(intent);
        }
    }
}
