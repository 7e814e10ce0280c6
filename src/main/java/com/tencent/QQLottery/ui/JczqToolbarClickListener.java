/*
 * Dispatches clicks by view id from the league-filter popup and the toolbar. Depending on the id,
 * it shows or hides leaguePopup, validates and applies the filter, bulk-selects leagues, or
 * reloads matches for the current play type.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class JczqToolbarClickListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqToolbarClickListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dismiss:
                // filterActive is cleared before dismissing, so a dismiss listener that reads it,
                // such as JczqFilterDismissListener, takes its non-applying path.
                this.activity.filterActive = false;
                this.activity.leaguePopup.dismiss();
                break;
            case R.id.btn_refresh:
                // A fresh JczqMatchLoadTask is built on each click and given the current play
                // type.
                new JczqMatchLoadTask(this.activity, (byte) 0).execute(this.activity.currentPlayType);
                break;
            case R.id.btn_main_top_select_league:
                com.tencent.stat.d.a(this.activity.activity, "league_filter", this.activity.pageName);
                this.activity.filterActive = false;
                // When no popup exists yet, the click does nothing more; a showing popup is
                // closed, and otherwise the grid adapter is refreshed before the popup is shown
                // centered (gravity 17) over rl_background.
                if (this.activity.leaguePopup != null) {
                    if (this.activity.leaguePopup.isShowing()) {
                        this.activity.leaguePopup.dismiss();
                        break;
                    }
                    this.activity.refreshGridAdapter();
                    this.activity.leaguePopup.showAtLocation(this.activity.findViewById(R.id.rl_background), 17, 0, 0);
                    break;
                }
                break;
            case R.id.btn_comfirm:
                // filterActive is set before dismiss, so the dismissal is treated as applying; an
                // invalid filter leaves the popup open and shows a toast.
                if (JczqChooseActivity.isFilterValid(this.activity)) {
                    this.activity.filterActive = true;
                    this.activity.leaguePopup.dismiss();
                    JczqChooseActivity.applyLeagueFilter(this.activity);
                    break;
                } else {
                    Tools.showToast(this.activity.activity, this.activity.getString(R.string.bd_filter_error));
                    break;
                }
            case R.id.btn_league_all:
                JczqChooseActivity.selectAllLeagues(this.activity, true);
                break;
            case R.id.btn_league_reverse:
                JczqChooseActivity.selectAllLeagues(this.activity, false);
                break;
            case R.id.btn_league_fiveleague:
                JczqChooseActivity.selectFiveLeague(this.activity);
                break;
        }
    }
}
