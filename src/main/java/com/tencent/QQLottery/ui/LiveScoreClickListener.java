/*
 * Opens LiveScoreZqMatchActivity for a match from its history panel, passing the cached detail's
 * remark as the live_playId extra. getChildView makes this link visible only when groupMap holds a
 * detail with a non-empty remark.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.model.ChoiceDetail;
import com.tencent.QQLottery.model.MatchItem;

final class LiveScoreClickListener implements View.OnClickListener {
    final JczqListAdapter adapter;
    private final MatchItem match;

    LiveScoreClickListener(JczqListAdapter jczqListAdapter, MatchItem matchItem) {
        this.adapter = jczqListAdapter;
        this.match = matchItem;
    }

    @Override
    public final void onClick(View v) {
        ChoiceDetail choiceDetail = (ChoiceDetail) this.adapter.activity.groupMap.get(this.match.matchId);
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity.activity, LiveScoreZqMatchActivity.class);
        intent.putExtra("live_playId", choiceDetail.remark);
        this.adapter.activity.startActivity(intent);
    }
}
