/*
 * Dispatches clicks on the choose screen by view id: the league button toggles the league filter
 * popup, refresh reloads the matches, three buttons change the league selection in bulk, and the
 * popup's dismiss and confirm buttons close it. It shares needReGetData with the popup's dismiss
 * listener, which decides from that flag whether the edited selection is kept. The two row layouts
 * flip their matching check boxes.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;
import com.tencent.stat.d;

final class BdChooseClickListener implements View.OnClickListener
{
    final BdChooseActivity activity;
    
    BdChooseClickListener(final BdChooseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        boolean checked = true;
        boolean b = false;
        switch (view.getId()) {
            // Opening the popup clears needReGetData, so closing it by any route other than
            // confirm restores the earlier selection. Nothing happens while leaguePopup is null.
            case R.id.btn_main_top_select_league: {
                d.a(this.activity.activity, "league_filter", this.activity.statLabel);
                this.activity.needReGetData = false;
                if (this.activity.leaguePopup != null) {
                    if (this.activity.leaguePopup.isShowing()) {
                        this.activity.leaguePopup.dismiss();
                        return;
                    }
                    // Check boxes are reset from the saved includeHandicap and includeNonHandicap
                    // flags before showing, so toggles from an unconfirmed earlier opening do not
                    // reappear.
                    this.activity.bd_rq.setChecked(this.activity.includeHandicap);
                    this.activity.bd_frq.setChecked(this.activity.includeNonHandicap);
                    this.activity.leaguePopup.showAtLocation((View) this.activity.findViewById(R.id.rl_background), 17, 0, 0);
                    this.activity.adapter.notifyDataSetChanged();
                    return;
                }
                break;
            }
            case R.id.btn_refresh: {
                // The new load task's onPreExecute clears the filter lists and disables the
                // buttons until the reload finishes.
                new BdChooseLoadTask(this.activity, (byte)0).execute(new Void[0]);
                break;
            }
            case R.id.btn_league_all: {
                BdChooseActivity.toggleLeagues(this.activity, true);
                break;
            }
            case R.id.btn_league_reverse: {
                BdChooseActivity.toggleLeagues(this.activity, false);
                break;
            }
            case R.id.btn_league_fiveleague: {
                BdChooseActivity.selectFiveLeagues(this.activity);
                break;
            }
            case R.id.btn_dismiss: {
                // False here makes the dismiss listener take its revert path instead of
                // committing.
                this.activity.needReGetData = false;
                this.activity.leaguePopup.dismiss();
                break;
            }
            case R.id.btn_comfirm: {
                // needReGetData is set before dismiss because the dismiss listener reads it to
                // choose between save and restore.
                if (BdChooseActivity.hasCheckedLeague(this.activity)) {
                    this.activity.needReGetData = true;
                    this.activity.leaguePopup.dismiss();
                    BdChooseActivity.saveHandicapChoice(this.activity);
                    BdChooseActivity.applyFilter(this.activity);
                    return;
                }
                // With no league checked the popup stays open and only the toast is shown.
                Tools.showToast(this.activity.activity, this.activity.getString(R.string.bd_filter_error));
                break;
            }
            // b starts false, so a checked bd_rq becomes unchecked and an unchecked one becomes
            // checked.
            case R.id.bd_rq_item_ll: {
                final BdChooseActivity activity = this.activity;
                if (!this.activity.bd_rq.isChecked()) {
                    b = checked;
                }
                activity.bd_rq.setChecked(b);
                break;
            }
            // Same flip for bd_frq: checked2 starts true and is cleared only when the box is
            // already checked.
            case R.id.bd_frq_item_ll: {
                b = this.activity.bd_frq.isChecked();
                boolean checked2 = checked;
                if (b) {
                    checked2 = false;
                }
                this.activity.bd_frq.setChecked(checked2);
                break;
            }
        }
    }
}
