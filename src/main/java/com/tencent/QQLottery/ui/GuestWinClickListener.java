/*
 * Toggles the guest-win pick of one match row, in the same way as the draw listener but on
 * selected[2], the guest cell styles and JczqChooseActivity.selectedMatchCodes. When
 * JczqChooseActivity.canSelectMore returns false, the click is refused with a toast and the flag,
 * the set and the style stay as they were.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.CommonUtil;

final class GuestWinClickListener implements View.OnClickListener {
    final JczqListAdapter adapter;
    private final MatchItem match;
    private final ChildViewHolder2 holder;

    GuestWinClickListener(JczqListAdapter jczqListAdapter, MatchItem matchItem, ChildViewHolder2 childViewHolder2) {
        this.adapter = jczqListAdapter;
        this.match = matchItem;
        this.holder = childViewHolder2;
    }

    @Override
    public final void onClick(View v) {
        if (this.match.selected[2]) {
            this.adapter.setGuestStyle(this.holder);
            this.match.selected[2] = false;
            // The set, not the flag, decides the guest cell's style when getChildView rebinds a
            // recycled row, so both are cleared together.
            JczqChooseActivity.selectedMatchCodes.remove(this.match.matchId);
        } else {
            JczqChooseActivity jczqChooseActivity = this.adapter.activity;
            if (JczqChooseActivity.canSelectMore(this.match.matchId)) {
                this.adapter.setGuestSelectedStyle(this.holder);
                this.match.selected[2] = true;
                JczqChooseActivity.selectedMatchCodes.add(this.match.matchId);
            } else {
                CommonUtil.showToast(this.adapter.activity.activity, this.adapter.activity.getString(R.string.jc_max_able_select));
            }
        }
        // Runs on every click, refused or not, keeping Constants.selectedMatches and the counter in
        // step with the flags.
        JczqListAdapter.updateSelectedMatches(this.adapter, this.match);
    }
}
