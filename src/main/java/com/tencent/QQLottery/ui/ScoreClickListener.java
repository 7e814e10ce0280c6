/*
 * Toggles the guest option of one match row. It flips match.selected[1], restyles the guest row,
 * and adds or removes the match's playId in JclqChooseActivity.selectedKeys, which getChildView
 * reads on rebind.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.MatchItem3;

final class ScoreClickListener implements View.OnClickListener {
    final JclqExpandableAdapter owner;
    private final MatchItem3 match;
    private final ChildViewHolder holder;

    ScoreClickListener(JclqExpandableAdapter jclqExpandableAdapter, MatchItem3 matchItem3, ChildViewHolder childViewHolder) {
        this.owner = jclqExpandableAdapter;
        this.match = matchItem3;
        this.holder = childViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.match.selected[1]) {
            this.owner.styleGuestRow(this.holder);
            this.match.selected[1] = false;
            JclqChooseActivity.selectedKeys.remove(this.match.playId);
        } else {
            this.owner.highlightGuestRow(this.holder);
            this.match.selected[1] = true;
            JclqChooseActivity.selectedKeys.add(this.match.playId);
        }
        // This runs after the flag flip, because updateSelectedMatches reads both flags to keep or
        // drop the match.
        JclqExpandableAdapter.updateSelectedMatches(this.owner, this.match);
    }
}
