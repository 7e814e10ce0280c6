/*
 * Toggles one league button by updating the activity's two parallel lists at its position and
 * redrawing the button's background. If the key is already in selectedTextsBackup, that slot is
 * cleared and the flag set true. Otherwise the key is stored and the flag set false.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

final class LeagueItemClickListener implements View.OnClickListener {
    final LeagueAdapter adapter;
    private final int position;

    LeagueItemClickListener(LeagueAdapter adapter2, int position2) {
        adapter = adapter2;
        position = position2;
    }

    public final void onClick(View view) {
        String obj = (String) view.getTag();
        // contains searches the whole list, so a matching key at any index counts, not just the
        // one at this position.
        if (adapter.activity.selectedTextsBackup.contains(obj)) {
            adapter.activity.selectedTextsBackup.set(position, "");
            adapter.activity.checkedFlagsBackup.set(position, true);
            view.setBackgroundResource(R.drawable.btn_league_selected);
            return;
        }
        adapter.activity.selectedTextsBackup.set(position, obj);
        adapter.activity.checkedFlagsBackup.set(position, false);
        view.setBackgroundResource(R.drawable.btn_league);
    }
}
