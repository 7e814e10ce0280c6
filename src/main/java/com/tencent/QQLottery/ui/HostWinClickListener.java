/*
 * Toggles the host-win pick of one match row on selected[0] and
 * JczqChooseActivity.selectedMatchIds. Unlike the draw and guest listeners, it keeps the row's
 * handicap sign, because setHostStyle needs it to recolour the handicap text when the pick is
 * cleared.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.CommonUtil;

final class HostWinClickListener implements View.OnClickListener {
    final JczqListAdapter adapter;
    private final MatchItem match;
    private final ChildViewHolder2 holder;
    /**
     * Sign from JczqChooseActivity.getHandicapSign: positive gives red, negative gives green, and
     * zero leaves the handicap colour alone.
     */
    private final int rqSign;

    HostWinClickListener(JczqListAdapter jczqListAdapter, MatchItem matchItem, ChildViewHolder2 childViewHolder2, int i) {
        this.adapter = jczqListAdapter;
        this.match = matchItem;
        this.holder = childViewHolder2;
        this.rqSign = i;
    }

    @Override
    public final void onClick(View v) {
        if (this.match.selected[0]) {
            this.adapter.setHostStyle(this.holder, this.rqSign);
            this.match.selected[0] = false;
            JczqChooseActivity.selectedMatchIds.remove(this.match.matchId);
        } else {
            JczqChooseActivity jczqChooseActivity = this.adapter.activity;
            if (JczqChooseActivity.canSelectMore(this.match.matchId)) {
                this.adapter.setHostSelectedStyle(this.holder);
                this.match.selected[0] = true;
                JczqChooseActivity.selectedMatchIds.add(this.match.matchId);
            } else {
                CommonUtil.showToast(this.adapter.activity.activity, this.adapter.activity.getString(R.string.jc_max_able_select));
            }
        }
        // Must run after the flag change, because updateSelectedMatches uses the current selected
        // flags to decide between removing and replacing the list entry.
        JczqListAdapter.updateSelectedMatches(this.adapter, this.match);
    }
}
