/*
 * Adapter variant whose updatePanel fills the bf popup panel for the current match. It first
 * scrolls the panel back to the top, so it never opens at an earlier scroll position. It then
 * copies the bf flags, marks the checked layouts, binds the odds and sets the team names.
 */
package com.tencent.QQLottery.ui;

final class JczqNormalPanelUpdater extends JczqChooseListAdapter
{
  final JczqChooseActivity chooseActivity;

  JczqNormalPanelUpdater(JczqChooseActivity j)
  {
    super(j);
    this.chooseActivity = j;
  }

  @Override
  protected final void updatePanel() {
    this.chooseActivity.bfScrollView.scrollTo(0, 0);
    this.chooseActivity.bfFlagsCache = ((boolean[])this.chooseActivity.currentMatch.bfFlags.clone());
    JczqChooseActivity.applyCheckedLayouts(this.chooseActivity, this.chooseActivity.currentMatch.bfFlags, this.chooseActivity.bfScoreLayouts);
    JczqChooseActivity.bindOddsTexts(this.chooseActivity.currentMatch.bfOdds, this.chooseActivity.bfScoreTexts);
    this.chooseActivity.popBfHostText.setText(this.chooseActivity.currentMatch.hostName);
    this.chooseActivity.popBfGuestText.setText(this.chooseActivity.currentMatch.guestName);
  }
}
