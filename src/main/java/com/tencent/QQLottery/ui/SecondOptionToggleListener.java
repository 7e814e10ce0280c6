package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.Tools;

/**
 * Toggles option 1 of a match when the user taps it. It updates the row highlight, the match's
 * selectedFlags[1] and the static selectedTags set together. Selecting is allowed only when
 * isMatchSelectable returns true for the match; otherwise a toast names the limit. The activity's
 * match state is refreshed after every click.
 */
final class SecondOptionToggleListener implements View.OnClickListener {
    final JczqExpandableAdapter host;
    private final ExpandedChildViewHolder holder;
    private final MatchItem2 match;

    SecondOptionToggleListener(JczqExpandableAdapter host2, MatchItem2 match2, ExpandedChildViewHolder holder2) {
        host = host2;
        match = match2;
        holder = holder2;
    }

    public final void onClick(View view) {
        // Deselecting is never limited; resetVersusRow undoes the highlight and the match id
        // leaves selectedTags.
        if (this.match.selectedFlags[1]) {
            host.resetVersusRow(holder);
            this.match.selectedFlags[1] = false;
            JczqChooseActivity.selectedTags.remove(this.match.matchId);
        } else if (JczqChooseActivity.isMatchSelectable(this.match.matchId)) {
            host.highlightVersusRow(holder);
            this.match.selectedFlags[1] = true;
            JczqChooseActivity.selectedTags.add(this.match.matchId);
        } else {
            Tools.showToast(host.activity.activity, host.activity.getString(R.string.jc_max_able_select));
        }
        // Runs even when the selection was refused, so the activity always sees the current flags.
        host.activity.refreshMatchState(match, match.selectedFlags);
    }
}
