/*
 * Adapter variant whose updatePanel prepares the mixed popup for the activity's current match. The
 * panel first scrolls to the top, then five sections are handled in a fixed order: hhZjq, hhBf,
 * hhBqspf, hhSpf and hhRqspf. For each section, a copy of the match's flags goes into one of the
 * activity's flag caches. The section is filled and shown only when its visibility string equals
 * "1" ignoring case, and hidden otherwise. The hhRqspf section also labels its win view with the
 * signed handicap result, and the team names are set last.
 */
package com.tencent.QQLottery.ui;

import android.text.SpannableStringBuilder;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class JczqMixedPanelUpdater extends JczqChooseListAdapter
{
  final JczqChooseActivity chooseActivity;

  JczqMixedPanelUpdater(JczqChooseActivity j)
  {
    super(j);
    this.chooseActivity = j;
  }

  @Override
  protected final void updatePanel() {
    this.chooseActivity.hhScrollView.scrollTo(0, 0);
    // Each cache is a cloned array, independent of the match's own flags; the clone is taken even
    // when the section ends up hidden.
    this.chooseActivity.rqspfFlagsCache = ((boolean[])this.chooseActivity.currentMatch.hhZjqFlags.clone());
    // Only "1" shows the section; any other string, such as "0", hides it with GONE (8).
    if (this.chooseActivity.currentMatch.hhZjqVisible.equalsIgnoreCase("1"))
    {
      JczqChooseActivity.applyCheckedLayouts(this.chooseActivity, this.chooseActivity.currentMatch.hhZjqFlags, this.chooseActivity.hhZjqLayouts);
      JczqChooseActivity.bindOddsTexts(this.chooseActivity.currentMatch.hhZjqOdds, this.chooseActivity.hhZjqTexts);
      this.chooseActivity.hhZjqLayout.setVisibility(0);
    }
    else
    {
      this.chooseActivity.hhZjqLayout.setVisibility(8);
    }
    this.chooseActivity.bfFlagsCache = ((boolean[])this.chooseActivity.currentMatch.bfFlags.clone());
    if (this.chooseActivity.currentMatch.hhBfVisible.equalsIgnoreCase("1"))
    {
      JczqChooseActivity.applyCheckedLayouts(this.chooseActivity, this.chooseActivity.currentMatch.bfFlags, this.chooseActivity.hhBfLayouts);
      JczqChooseActivity.bindOddsTexts(this.chooseActivity.currentMatch.bfOdds, this.chooseActivity.hhBfTexts);
      this.chooseActivity.hhBfLayout.setVisibility(0);
    }
    else
    {
      this.chooseActivity.hhBfLayout.setVisibility(8);
    }
    this.chooseActivity.bqspfFlagsCache = ((boolean[])this.chooseActivity.currentMatch.bqspfFlags.clone());
    if (this.chooseActivity.currentMatch.hhBqspfVisible.equalsIgnoreCase("1"))
    {
      JczqChooseActivity.applyCheckedLayouts(this.chooseActivity, this.chooseActivity.currentMatch.bqspfFlags, this.chooseActivity.hhBqspfLayouts);
      JczqChooseActivity.bindOddsTexts(this.chooseActivity.currentMatch.bqspfOdds, this.chooseActivity.hhBqspfTexts);
      this.chooseActivity.hhBqspfLayout.setVisibility(0);
    }
    else
    {
      this.chooseActivity.hhBqspfLayout.setVisibility(8);
    }
    this.chooseActivity.spfFlagsCache = ((boolean[])this.chooseActivity.currentMatch.hhSpfFlags.clone());
    if (this.chooseActivity.currentMatch.hhSpfVisible.equalsIgnoreCase("1"))
    {
      JczqChooseActivity.applyCheckedLayouts(this.chooseActivity, this.chooseActivity.currentMatch.hhSpfFlags, this.chooseActivity.hhSpfLayouts);
      JczqChooseActivity.bindOddsTexts(this.chooseActivity.currentMatch.hhSpfOdds, this.chooseActivity.hhSpfTexts);
      this.chooseActivity.hhSpfLayout.setVisibility(0);
    }
    else
    {
      this.chooseActivity.hhSpfLayout.setVisibility(8);
    }
    this.chooseActivity.zjqFlagsCache = ((boolean[])this.chooseActivity.currentMatch.hhRqspfFlags.clone());
    if (this.chooseActivity.currentMatch.hhRqspfVisible.equalsIgnoreCase("1"))
    {
      // This section marks its layouts through applyRqspfCheckedLayouts instead of
      // applyCheckedLayouts.
      JczqChooseActivity.applyRqspfCheckedLayouts(this.chooseActivity, this.chooseActivity.currentMatch.hhRqspfFlags, this.chooseActivity.hhRqspfLayouts);
      JczqChooseActivity.bindOddsTexts(this.chooseActivity.currentMatch.hhRqspfOdds, this.chooseActivity.hhRqspfTexts);
      // The builder starts as the rqspf_result_win text plus "(" and is used only when the first
      // flag is clear.
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(this.chooseActivity.getText(R.string.rqspf_result_win));
      builder.append("(");
      // With an empty hhRqspfResult the win view's label is left as it was; otherwise the value
      // must parse as an int.
      if (Tools.isNotEmpty(this.chooseActivity.currentMatch.hhRqspfResult))
        if (this.chooseActivity.currentMatch.hhRqspfFlags[0])
        {
          if ( Integer.parseInt(this.chooseActivity.currentMatch.hhRqspfResult) > 0)
          {
            this.chooseActivity.hhRqspfWinView.setText(new StringBuilder(String.valueOf(this.chooseActivity.getText(R.string.rqspf_result_win))).append("(+")
              .append(this.chooseActivity.currentMatch.hhRqspfResult).append(")").toString());
          }
          else if ( Integer.parseInt(this.chooseActivity.currentMatch.hhRqspfResult) <= 0)
          {
            this.chooseActivity.hhRqspfWinView.setText(new StringBuilder(String.valueOf(this.chooseActivity.getText(R.string.rqspf_result_win))).append("(")
              .append(this.chooseActivity.currentMatch.hhRqspfResult).append(")").toString());
          }
          this.chooseActivity.hhRqspfWinView.setTextColor(-1);
        }
        else if ( Integer.parseInt(this.chooseActivity.currentMatch.hhRqspfResult) > 0)
        {
          builder.append("+");
          builder.append(this.chooseActivity.currentMatch.hhRqspfResult);
          builder.append(")");
          this.chooseActivity.hhRqspfWinView.setText(JczqChooseActivity.buildPositiveSpan(this.chooseActivity, builder));
        }
        else if ( Integer.parseInt(this.chooseActivity.currentMatch.hhRqspfResult) <= 0)
        {
          builder.append(this.chooseActivity.currentMatch.hhRqspfResult);
          builder.append(")");
          this.chooseActivity.hhRqspfWinView.setText(JczqChooseActivity.buildNegativeSpan(this.chooseActivity, builder));
        }
      this.chooseActivity.hhRqspfLayout.setVisibility(0);
    }
    else
    {
      this.chooseActivity.hhRqspfLayout.setVisibility(8);
    }
    // Team names are set whether or not any section is visible.
    this.chooseActivity.popHhHostText.setText(this.chooseActivity.currentMatch.hostName);
    this.chooseActivity.popHhGuestText.setText(this.chooseActivity.currentMatch.guestName);
  }
}
