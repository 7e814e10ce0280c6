/*
 * Runs when the choice popup closes and, if restoreOnDismiss is set, undoes unconfirmed edits to
 * currentItem. If the match is already in AppConstants.selectedMatches, its arrays are copied back
 * from the activity's saved arrays; otherwise they are cleared. Only the "sfc" and "hh" play types
 * are handled: sfc touches sfcChoices alone, while hh touches all four arrays. The confirm
 * listeners clear the flag before dismissing so that confirmed choices survive.
 */
package com.tencent.QQLottery.ui;

import android.widget.PopupWindow;

import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.util.AppConstants;

final class RestoreSelectionOnDismissListener implements PopupWindow.OnDismissListener {
    final JclqChooseActivity activity;
    RestoreSelectionOnDismissListener(JclqChooseActivity clqchoose) {activity = clqchoose;}

    @Override
    public final void onDismiss() {
        boolean hasRestored = false;
        if (activity.restoreOnDismiss) {
            int listcount = AppConstants.selectedMatches.size();
            if (activity.playType.equalsIgnoreCase("sfc")) {
                for(int i = 0; i < listcount; i++) {
                    MatchItem item = (MatchItem)AppConstants.selectedMatches.get(i);
                    // Matches are compared by number, ignoring case, and the search stops at the
                    // first hit.
                    if (item.number.equalsIgnoreCase(activity.currentItem.number)) {
                        // The bound comes from the found item's array, while the copy writes
                        // currentItem from savedSfc, so all three arrays must be at least that
                        // long.
                        for(int k = 0; k < item.sfcChoices.length; k++) {
                            activity.currentItem.sfcChoices[k] = activity.savedSfc[k];
                        }
                        hasRestored = true;
                        break;
                    }
                }
                // The match was never confirmed, so every option goes false; for example, a new
                // match with its first sfc option ticked and then cancelled ends with all options
                // false.
                if (!hasRestored) {
                    for(int m = 0; m < activity.currentItem.sfcChoices.length; m++) {
                        activity.currentItem.sfcChoices[m] = false;
                    }
                }
            } else if (activity.playType.equalsIgnoreCase("hh")) {
                for(int j = 0; j < listcount; j++) {
                    MatchItem item = (MatchItem)AppConstants.selectedMatches.get(j);
                    // Same lookup as the sfc branch, but a hit restores all four arrays from their
                    // saved copies.
                    if (item.number.equalsIgnoreCase(activity.currentItem.number)) {
                        // Each loop's bound comes from the found item's matching array, so the
                        // saved arrays must be at least as long.
                        for(int i1 = 0; i1 < item.hhChoices.length; i1++) {
                            activity.currentItem.hhChoices[i1] = activity.savedHh[i1];
                        }
                        for(int j1 = 0; j1 < item.rqspfChoices.length; j1++) {
                            activity.currentItem.rqspfChoices[j1] = activity.savedRqspf[j1];
                        }
                        for(int k1 = 0; k1 < item.dxfChoices.length; k1++) {
                            activity.currentItem.dxfChoices[k1] = activity.savedDxf[k1];
                        }
                        for(int l1 = 0; l1 < item.sfcChoices.length; l1++) {
                            activity.currentItem.sfcChoices[l1] = activity.savedSfc[l1];
                        }
                        hasRestored = true;
                        break;
                    }
                }
                // A match that was not yet selected has all four arrays cleared.
                if (!hasRestored) {
                    for(int k3 = 0; k3 < activity.currentItem.hhChoices.length; k3++) {
                        activity.currentItem.hhChoices[k3] = false;
                    }
                    for(int l2 = 0; l2 < activity.currentItem.rqspfChoices.length; l2++) {
                        activity.currentItem.rqspfChoices[l2] = false;
                    }
                    for(int i3 = 0; i3 < activity.currentItem.dxfChoices.length; i3++) {
                        activity.currentItem.dxfChoices[i3] = false;
                    }
                    for(int j3 = 0; j3 < activity.currentItem.sfcChoices.length; j3++) {
                        activity.currentItem.sfcChoices[j3] = false;
                    }
                }
            }
        }
        // Reset on every dismissal, so the next close restores by default unless a confirm
        // listener clears it first.
        activity.restoreOnDismiss = true;
    }
}
