/*
 * Routes clicks on the match-choosing screen by view id. The league button toggles a league-filter
 * popup, and refresh starts a new JczqMatchLoader. The remaining ids select, invert, confirm or
 * dismiss the league choice through static JczqChooseActivity helpers.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.stat.d;

final class JczqChooseClickListener implements View.OnClickListener {
    final JczqChooseActivity activity;

    JczqChooseClickListener(JczqChooseActivity jczqChooseActivity) {
        activity = jczqChooseActivity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main_top_select_league:
                d.a(activity.activity, "league_filter", activity.statLabel);
                // If no popup has been built yet, the click does nothing beyond the d.a call
                // above.
                if (activity.leaguePopup != null) {
                    if (activity.leaguePopup.isShowing()) {
                        activity.leaguePopup.dismiss();
                        return;
                    }
                    // The popup is prepared again before every showing and is then centered
                    // (gravity 17) over rl_background.
                    JczqChooseActivity.prepareLeaguePopup(activity);
                    activity.leaguePopup.showAtLocation((View) activity.findViewById(R.id.rl_background), 17, 0, 0);
                    return;
                }
                return;
            case R.id.btn_refresh:
                new JczqMatchLoader(activity, (byte) 0).execute(new Void[0]);
                return;
            case R.id.btn_league_all:
                JczqChooseActivity.selectLeagues(activity, true);
                return;
            case R.id.btn_league_reverse:
                JczqChooseActivity.selectLeagues(activity, false);
                return;
            case R.id.btn_league_fiveleague:
                JczqChooseActivity.selectFiveLeagues(activity);
                return;
            case R.id.btn_comfirm:
                // The popup is dismissed first, then the filter is applied, then the list is
                // rebuilt from it. This case and btn_dismiss both assume leaguePopup is non-null.
                activity.leaguePopup.dismiss();
                JczqChooseActivity.applyLeagueFilter(activity);
                JczqChooseActivity.refreshMatchList(activity);
                return;
            case R.id.btn_dismiss:
                activity.leaguePopup.dismiss();
                return;
            default:
                return;
        }
    }
}
