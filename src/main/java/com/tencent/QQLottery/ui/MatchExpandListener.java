package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.model.MatchDetail;
import com.tencent.QQLottery.model.MatchItem2;

/**
 * Expands or collapses the detail area of a match row. It keeps the activity's selectedGroupKeys
 * in step with which rows are open. On expand, it fills the details from cachedMatches at once
 * when present. Otherwise it shows the loading view and starts a HistoryLoadTask with the host and
 * guest history ids.
 */
final class MatchExpandListener implements View.OnClickListener {
    final JczqExpandableAdapter host;
    private final ExpandedChildViewHolder holder;
    private final MatchItem2 match;

    MatchExpandListener(JczqExpandableAdapter host2, ExpandedChildViewHolder holder2, MatchItem2 match2) {
        host = host2;
        holder = holder2;
        match = match2;
    }

    public final void onClick(View view) {
        // 0 is View.VISIBLE, so a visible detail area means this click collapses it.
        if (holder.detailContainer.getVisibility() == 0) {
            host.activity.selectedGroupKeys.remove(match.matchId);
            holder.detailContainer.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            host.activity.selectedGroupKeys.add(match.matchId);
            holder.detailContainer.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.INVISIBLE);
            // A cached detail fills the count, stake, bonus, status and hint texts directly,
            // showing the first two content areas and hiding the third and the loading view.
            if (host.activity.cachedMatches.containsKey(match.matchId)) {
                holder.firstContent.setVisibility(View.VISIBLE);
                holder.secondContent.setVisibility(View.VISIBLE);
                holder.thirdContent.setVisibility(View.GONE);
                holder.loadingView.setVisibility(View.GONE);
                MatchDetail matchDetail = (MatchDetail) host.activity.cachedMatches.get(match.matchId);
                holder.countText.setText(matchDetail.countValue);
                holder.stakeText.setText(matchDetail.stakeValue);
                holder.bonusText.setText(matchDetail.bonusValue);
                holder.statusText.setText(matchDetail.statusValue);
                holder.hintText.setText(matchDetail.hintValue);
                return;
            }
            // Only the loading view is shown here; the task receives the holder and the match id
            // to use when loading ends.
            holder.loadingView.setVisibility(View.VISIBLE);
            new HistoryLoadTask(host.activity, holder, match.matchId).execute(new String[]{match.historyHostId, match.historyGuestId});
        }
    }
}
