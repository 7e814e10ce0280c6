/*
 * Holds one match row's views for JczqChooseListAdapter, adding host and guest name views, a
 * selection view, and row and history-panel views to the JczqChooseViewHolder base. When
 * getChildView inflates a row, it fills the base fields and the name and selection views, then
 * tags the row with this holder so recycled rows skip the lookups.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ChildViewHolder2 extends JczqChooseViewHolder
{
  final JczqChooseActivity chooseActivity;
  TextView hostNameView;
  TextView guestNameView;
  /**
   * Receives the BetClickListener, which hands this view to the activity as resultTextView.
   */
  TextView selectView;
  /** 场次行：赛事与截止时间，主胜、平、客胜三格及让球 */
  LinearLayout competitionLayout;
  TextView competitionText;
  TextView deadlineText;
  LinearLayout hostLayout;
  TextView hostText;
  TextView winLabelText;
  TextView hostSpText;
  LinearLayout drawLayout;
  TextView versusText;
  TextView drawLabelText;
  TextView versusSpText;
  LinearLayout guestLayout;
  TextView guestText;
  TextView lossLabelText;
  TextView guestSpText;
  TextView handicapText;
  TextView handicapLeftText;
  TextView handicapRightText;
  /** 历史交锋面板 */
  LinearLayout historyLayout;
  LinearLayout sortLayout;
  LinearLayout jiaofengLayout;
  LinearLayout sortHistoryTitleLayout;
  LinearLayout moreHistoryLayout;
  TextView historyLoadingText;
  TextView historyWinText;
  TextView historyPingText;
  TextView historyFuText;
  TextView hostPmText;
  TextView guestPmText;

  ChildViewHolder2(JczqChooseActivity j)
  {
    super(j);
    chooseActivity = j;
  }
}
