/*
 * Toggles the host option of one match row. It flips match.selected[0], restyles the host row,
 * adds or removes the match's playId in JclqChooseActivity.selectedIds, and then syncs the shared
 * selected-match list.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.MatchItem3;

final class HandicapClickListener implements View.OnClickListener {
    final JclqExpandableAdapter owner;
    private final MatchItem3 match;
    private final ChildViewHolder holder;
    private final double handicap;

    HandicapClickListener(JclqExpandableAdapter jclqExpandableAdapter, MatchItem3 matchItem3, ChildViewHolder childViewHolder, double d) {
        this.owner = jclqExpandableAdapter;
        this.match = matchItem3;
        this.holder = childViewHolder;
        this.handicap = d;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.match.selected[0]) {
            // The handicap is passed along so the unselected row gets back its red or green
            // handicap colour.
            this.owner.styleHostRow(this.holder, this.handicap);
            this.match.selected[0] = false;
            JclqChooseActivity.selectedIds.remove(this.match.playId);
        } else {
            this.owner.highlightHostRow(this.holder);
            this.match.selected[0] = true;
            JclqChooseActivity.selectedIds.add(this.match.playId);
        }
        // This must run after the flag flip, because updateSelectedMatches reads both selected
        // flags to decide whether to keep or drop the match.
        JclqExpandableAdapter.updateSelectedMatches(this.owner, this.match);
    }
}
