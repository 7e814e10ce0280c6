package com.tencent.QQLottery.ui;

import android.widget.PopupWindow;

/**
 * Runs on every dismissal of the league popup, whatever closed it.
 */
final class BdChooseDismissListener implements PopupWindow.OnDismissListener
{
    final BdChooseActivity activity;
    
    BdChooseDismissListener(final BdChooseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDismiss() {
        // Keep the new selection only when the popup was closed by the confirm button
        if (this.activity.needReGetData) {
            BdChooseActivity.commitLeagueSelection(this.activity);
            return;
        }
        // Otherwise the selection saved at the last confirm is put back.
        BdChooseActivity.revertLeagueSelection(this.activity);
    }
}
