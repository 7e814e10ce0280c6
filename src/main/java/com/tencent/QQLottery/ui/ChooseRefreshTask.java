/*
 * Refreshes the total-goals choice panel of JczqChooseActivity from its current match. It caches a
 * copy of the flags, restores the checked cells and labels, and shows the host and guest names.
 */
package com.tencent.QQLottery.ui;

final class ChooseRefreshTask extends JczqChooseListAdapter {
    final JczqChooseActivity chooseActivity;

    ChooseRefreshTask(JczqChooseActivity jczqChooseActivity) {
        super(jczqChooseActivity);
        chooseActivity = jczqChooseActivity;
    }

    @Override
    protected final void updatePanel() {
        // The cache gets a cloned array, so later edits to the cache leave currentMatch.zjqFlags
        // unchanged.
        chooseActivity.rqspfFlagsCache = (boolean[]) chooseActivity.currentMatch.zjqFlags.clone();
        chooseActivity.restoreChecked(chooseActivity.currentMatch.zjqFlags, chooseActivity.zjqLayouts);
        JczqChooseActivity.restoreTexts(chooseActivity.currentMatch.zjqLabels, chooseActivity.zjqTexts);
        chooseActivity.popZjqHostText.setText(chooseActivity.currentMatch.hostName);
        chooseActivity.popZjqGuestText.setText(chooseActivity.currentMatch.guestName);
    }
}
