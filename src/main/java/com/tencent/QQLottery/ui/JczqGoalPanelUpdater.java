/*
 * Adapter variant whose updatePanel fills the bqspf popup panel for the activity's current match.
 * It keeps a copy of the match's bqspf flags, marks the checked layouts, binds the odds and sets
 * both team names.
 */
package com.tencent.QQLottery.ui;

final class JczqGoalPanelUpdater extends JczqChooseListAdapter
{
  final JczqChooseActivity chooseActivity;

  JczqGoalPanelUpdater(JczqChooseActivity j)
  {
    super(j);
    this.chooseActivity = j;
  }

  @Override
  protected final void updatePanel() {
    // The clone is a separate array, so later changes to the match's flags leave the cached copy
    // as it was.
    this.chooseActivity.bqspfFlagsCache = ((boolean[])this.chooseActivity.currentMatch.bqspfFlags.clone());
    JczqChooseActivity.applyCheckedLayouts(this.chooseActivity, this.chooseActivity.currentMatch.bqspfFlags, this.chooseActivity.bqspfLayouts);
    JczqChooseActivity.bindOddsTexts(this.chooseActivity.currentMatch.bqspfOdds, this.chooseActivity.bqspfTexts);
    this.chooseActivity.popBqspfHostText.setText(this.chooseActivity.currentMatch.hostName);
    this.chooseActivity.popBqspfGuestText.setText(this.chooseActivity.currentMatch.guestName);
  }
}
