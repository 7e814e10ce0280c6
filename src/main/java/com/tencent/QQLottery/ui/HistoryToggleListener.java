/*
 * Opens or closes the history panel under a match row when its competition header is clicked. Open
 * matchIds are kept in activity.leagueKeys so that getChildView can reopen the panel after the row
 * is recycled. A detail already cached in activity.groupMap is shown at once. If there is no entry
 * yet, a JczqHistoryTask starts for that match and the loading text is shown instead.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.ChoiceDetail;
import com.tencent.QQLottery.model.MatchItem;

final class HistoryToggleListener implements View.OnClickListener {
    final JczqListAdapter adapter;
    private final ChildViewHolder2 holder;
    private final MatchItem match;

    HistoryToggleListener(JczqListAdapter jczqListAdapter, ChildViewHolder2 childViewHolder2, MatchItem matchItem) {
        this.adapter = jczqListAdapter;
        this.holder = childViewHolder2;
        this.match = matchItem;
    }

    @Override
    public final void onClick(View v) {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a visible panel means this click
        // closes it.
        if (this.holder.historyLayout.getVisibility() == 0) {
            this.adapter.activity.leagueKeys.remove(this.match.matchId);
            this.holder.historyLayout.setVisibility(8);
            this.holder.divider.setVisibility(8);
            return;
        }
        this.adapter.activity.leagueKeys.add(this.match.matchId);
        this.holder.historyLayout.setVisibility(0);
        this.holder.divider.setVisibility(0);
        // Nothing is cached yet, so the task gets gameDate and matchNo and is handed the holder,
        // and the sort and jiaofeng sections are left as they are.
        if (!this.adapter.activity.groupMap.containsKey(this.match.matchId)) {
            this.holder.historyLoadingText.setVisibility(0);
            new JczqHistoryTask(this.adapter.activity, this.holder, this.match.matchId).execute(this.match.gameDate, this.match.matchNo);
            return;
        }
        this.holder.sortLayout.setVisibility(0);
        this.holder.jiaofengLayout.setVisibility(0);
        this.holder.sortHistoryTitleLayout.setVisibility(8);
        this.holder.historyLoadingText.setVisibility(8);
        ChoiceDetail choiceDetail = (ChoiceDetail) this.adapter.activity.groupMap.get(this.match.matchId);
        this.holder.historyWinText.setText(choiceDetail.title);
        this.holder.historyPingText.setText(choiceDetail.subtitle);
        this.holder.historyFuText.setText(choiceDetail.code);
        this.holder.hostPmText.setText(choiceDetail.place);
        this.holder.guestPmText.setText(choiceDetail.date);
    }
}
