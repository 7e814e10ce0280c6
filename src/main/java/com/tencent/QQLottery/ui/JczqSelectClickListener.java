/*
 * Handles taps on a match's host row by toggling the first display selection flag, keeping the row
 * highlight, the static selectedMatches set and the activity in step.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.Tools;

final class JczqSelectClickListener
    implements android.view.View.OnClickListener
{

    JczqSelectClickListener(JczqExpandableAdapter jczqexpandableadapter, MatchItem2 matchitem2, ExpandedChildViewHolder expandedchildviewholder, int i)
    {
        adapter = jczqexpandableadapter;
        match = matchitem2;
        holder = expandedchildviewholder;
        diffState = i;
    }

    @Override
    public final void onClick(View view)
    {
        // Deselecting restores the colours using the handicap saved at bind time. Selecting
        // happens only when isMatchSelectable allows this playId; otherwise a toast is shown and
        // nothing changes.
        if(match.displaySelected[0])
        {
            adapter.resetHostRow(holder, diffState);
            match.displaySelected[0] = false;
            JczqChooseActivity.selectedMatches.remove(match.playId);
        } else
        {
            if(JczqChooseActivity.isMatchSelectable(match.playId))
            {
                adapter.highlightHostRow(holder);
                match.displaySelected[0] = true;
                JczqChooseActivity.selectedMatches.add(match.playId);
            } else
            {
                Tools.showToast(adapter.activity.activity, adapter.activity.getString(R.string.jc_max_able_select));
            }
        }
        // Runs on every tap, including a refused selection, so the activity always receives the
        // current flags.
        adapter.activity.updateMatchSelection(match, match.displaySelected);
    }

    final JczqExpandableAdapter adapter;
    /**
     * Handicap from getChildView, used to recolour the handicap text on deselect.
     */
    private final int diffState;
    private final ExpandedChildViewHolder holder;
    private final MatchItem2 match;
}
