/*
 * Runs when a selection popup is dismissed and works only on the activity's current play type. If
 * an entry with the same matchId (compared ignoring case) is found in AppConstants.listAp, it
 * copies cached flag arrays back into currentMatch; if none is found, it sets that play type's
 * flags to false. The pairing of arrays is as the code writes it: bfSelected takes spfFlagsCache,
 * zjqSelected takes rqspfFlagsCache, rqspfSelected takes zjqFlagsCache, spfSelected takes
 * bfFlagsCache and bqspfSelected takes bqspfFlagsCache. The defaultExpanded flag gates the whole
 * restore and is set back to true afterwards.
 */
package com.tencent.QQLottery.ui;

import android.widget.PopupWindow;

import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.AppConstants;

final class JczqRestoreSelectionDismissListener implements PopupWindow.OnDismissListener {
    final JczqChooseActivity activity;

    JczqRestoreSelectionDismissListener(JczqChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // Restores the cached selections of the current match if it is still in the chosen list, otherwise clears them.
        boolean foundMatch = false;
        // When defaultExpanded is false, nothing is restored or cleared for this dismissal, and
        // the flag is reset at the end, so a false value skips exactly one restore.
        if (this.activity.defaultExpanded) {
            // Each branch walks listAp by position from 0 up to this size and stops at the first
            // id match; an empty list leaves foundMatch false, which leads to clearing.
            int total = AppConstants.listAp.size();
            // Play types are compared ignoring case; "spf", "rqspf" or any other value matches no
            // branch, so for them only defaultExpanded is reset.
            if (this.activity.currentPlayType.equalsIgnoreCase("bf")) {
                int i = 0;
                while (true) {
                    if (i < total) {
                        MatchItem2 match = (MatchItem2) AppConstants.listAp.get(i);
                        // Matches are identified by matchId alone, and only the first list entry
                        // with an equal id is used.
                        if (match.matchId.equalsIgnoreCase(this.activity.currentMatch.matchId)) {
                            foundMatch = true;
                            // The copy length comes from the list entry's bfSelected array, while
                            // writes go to currentMatch and reads come from spfFlagsCache, so both
                            // of those must be at least that long.
                            for (int index = 0; index < match.bfSelected.length; index++) {
                                this.activity.currentMatch.bfSelected[index] = this.activity.spfFlagsCache[index];
                            }
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        break;
                    }
                }
                // No list entry matched, so every bfSelected flag of currentMatch is set to false,
                // with the length taken from currentMatch itself.
                if (!foundMatch) {
                    for (int index = 0; index < this.activity.currentMatch.bfSelected.length; index++) {
                        this.activity.currentMatch.bfSelected[index] = false;
                    }
                }
            } else if (this.activity.currentPlayType.equalsIgnoreCase("bqspf")) {
                int i = 0;
                while (true) {
                    if (i < total) {
                        MatchItem2 match = (MatchItem2) AppConstants.listAp.get(i);
                        if (match.matchId.equalsIgnoreCase(this.activity.currentMatch.matchId)) {
                            for (int index = 0; index < match.bqspfSelected.length; index++) {
                                this.activity.currentMatch.bqspfSelected[index] = this.activity.bqspfFlagsCache[index];
                            }
                            foundMatch = true;
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        break;
                    }
                }
                if (!foundMatch) {
                    for (int index = 0; index < this.activity.currentMatch.bqspfSelected.length; index++) {
                        this.activity.currentMatch.bqspfSelected[index] = false;
                    }
                }
            } else if (this.activity.currentPlayType.equalsIgnoreCase("zjq")) {
                int i = 0;
                while (true) {
                    if (i < total) {
                        MatchItem2 match = (MatchItem2) AppConstants.listAp.get(i);
                        if (match.matchId.equalsIgnoreCase(this.activity.currentMatch.matchId)) {
                            foundMatch = true;
                            for (int index = 0; index < match.zjqSelected.length; index++) {
                                this.activity.currentMatch.zjqSelected[index] = this.activity.rqspfFlagsCache[index];
                            }
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        break;
                    }
                }
                if (!foundMatch) {
                    for (int index = 0; index < this.activity.currentMatch.zjqSelected.length; index++) {
                        this.activity.currentMatch.zjqSelected[index] = false;
                    }
                }
            } else if (this.activity.currentPlayType.equalsIgnoreCase("hh")) {
                int i = 0;
                while (true) {
                    if (i < total) {
                        MatchItem2 match = (MatchItem2) AppConstants.listAp.get(i);
                        if (match.matchId.equalsIgnoreCase(this.activity.currentMatch.matchId)) {
                            foundMatch = true;
                            for (int index = 0; index < match.bfSelected.length; index++) {
                                this.activity.currentMatch.bfSelected[index] = this.activity.spfFlagsCache[index];
                            }
                            for (int index = 0; index < match.zjqSelected.length; index++) {
                                this.activity.currentMatch.zjqSelected[index] = this.activity.rqspfFlagsCache[index];
                            }
                            for (int index = 0; index < match.bqspfSelected.length; index++) {
                                this.activity.currentMatch.bqspfSelected[index] = this.activity.bqspfFlagsCache[index];
                            }
                            for (int index = 0; index < match.rqspfSelected.length; index++) {
                                this.activity.currentMatch.rqspfSelected[index] = this.activity.zjqFlagsCache[index];
                            }
                            for (int index = 0; index < match.spfSelected.length; index++) {
                                this.activity.currentMatch.spfSelected[index] = this.activity.bfFlagsCache[index];
                            }
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        break;
                    }
                }
                // Without a match, all five arrays are cleared, so flags toggled on currentMatch
                // for this match are dropped.
                if (!foundMatch) {
                    for (int index = 0; index < this.activity.currentMatch.zjqSelected.length; index++) {
                        this.activity.currentMatch.zjqSelected[index] = false;
                    }
                    for (int index = 0; index < this.activity.currentMatch.bfSelected.length; index++) {
                        this.activity.currentMatch.bfSelected[index] = false;
                    }
                    for (int index = 0; index < this.activity.currentMatch.bqspfSelected.length; index++) {
                        this.activity.currentMatch.bqspfSelected[index] = false;
                    }
                    for (int index = 0; index < this.activity.currentMatch.spfSelected.length; index++) {
                        this.activity.currentMatch.spfSelected[index] = false;
                    }
                    for (int index = 0; index < this.activity.currentMatch.rqspfSelected.length; index++) {
                        this.activity.currentMatch.rqspfSelected[index] = false;
                    }
                }
            }
        }
        // Reset after every dismissal, whether or not a restore ran, so the next dismissal
        // restores unless the flag is cleared again first.
        this.activity.defaultExpanded = true;
    }
}
