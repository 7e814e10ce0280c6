package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;
import com.tencent.stat.d;

/**
 * One click handler for the choose screen buttons and the league filter popup, dispatched on view
 * id.
 */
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
            // Opening the popup clears refreshPending, so closing it by any route other than
            // confirm restores the earlier selection. Nothing happens while leaguePopup is null.
            case R.id.btn_main_top_select_league: {
                d.a(this.activity.activity, "league_filter", this.activity.pageName);
                this.activity.refreshPending = false;
                if (this.activity.leaguePopup != null) {
                    // A second tap on the button while the popup is showing closes it.
                    if (this.activity.leaguePopup.isShowing()) {
                        this.activity.leaguePopup.dismiss();
                        return;
                    }
                    // The checkboxes are reset from the stored include flags before showing, so
                    // edits that were never confirmed do not reappear.
                    this.activity.handicapCheckBox.setChecked(this.activity.includeHandicap);
                    this.activity.nonHandicapCheckBox.setChecked(this.activity.includeNonHandicap);
                    // 17 is Gravity.CENTER, so the popup is centred over rl_background.
                    this.activity.leaguePopup.showAtLocation(this.activity.findViewById(R.id.rl_background), 17, 0, 0);
                    this.activity.leagueGridAdapter.notifyDataSetChanged();
                    return;
                }
                break;
            }
            case R.id.btn_refresh: {
                new BdChooseLoadTask(this.activity, (byte)0).execute(new Void[0]);
                break;
            }
            case R.id.btn_league_all: {
                this.activity.selectLeagues(true);
                break;
            }
            case R.id.btn_league_reverse: {
                this.activity.selectLeagues(false);
                break;
            }
            case R.id.btn_league_fiveleague: {
                this.activity.selectFiveLeagues();
                break;
            }
            case R.id.btn_dismiss: {
                this.activity.refreshPending = false;
                this.activity.leaguePopup.dismiss();
                break;
            }
            case R.id.btn_comfirm: {
                // refreshPending is set before dismiss because the dismiss listener reads it to
                // choose between save and restore.
                if (this.activity.isFilterValid()) {
                    this.activity.refreshPending = true;
                    this.activity.leaguePopup.dismiss();
                    this.activity.applyLeagueFilter();
                    this.activity.refreshMatchList();
                    return;
                }
                // An invalid filter leaves the popup open and only shows a toast.
                Tools.showToast(this.activity.activity, this.activity.getString(R.string.bd_filter_error));
                break;
            }
            // Tapping the row flips its checkbox; bd_frq_item_ll does the same for the other box.
            case R.id.bd_rq_item_ll: {
                final BdChooseActivity activity = this.activity;
                if (!this.activity.handicapCheckBox.isChecked()) {
                    b = checked;
                }
                activity.handicapCheckBox.setChecked(b);
                break;
            }
            case R.id.bd_frq_item_ll: {
                b = this.activity.nonHandicapCheckBox.isChecked();
                boolean checked2 = checked;
                if (b) {
                    checked2 = false;
                }
                this.activity.nonHandicapCheckBox.setChecked(checked2);
                break;
            }
        }
    }
}
