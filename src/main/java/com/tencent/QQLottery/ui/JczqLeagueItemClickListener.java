/*
 * Toggles a league button between included and excluded. It writes into the choose activity's
 * excludedKeys and itemCheckedFlags at the button's position, then swaps the button's background
 * to match.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class JczqLeagueItemClickListener implements View.OnClickListener {
    final JczqLeagueAdapter adapter;
    private final int position;

    JczqLeagueItemClickListener(JczqLeagueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String tempTag = (String) v.getTag();
        // An excluded league is selected again; otherwise the league gets excluded
        if (this.adapter.activity.excludedKeys.contains(tempTag)) {
            // The slot is blanked with an empty string rather than removed, so excludedKeys keeps
            // one entry per position. Note that contains matches the tag at any index, not just
            // this position.
            this.adapter.activity.excludedKeys.set(this.position, "");
            this.adapter.activity.itemCheckedFlags.set(this.position, Boolean.valueOf(true));
            v.setBackgroundResource(R.drawable.btn_league_selected);
            return;
        }
        this.adapter.activity.excludedKeys.set(this.position, tempTag);
        this.adapter.activity.itemCheckedFlags.set(this.position, Boolean.valueOf(false));
        v.setBackgroundResource(R.drawable.btn_league);
    }
}
