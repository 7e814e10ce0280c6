package com.tencent.QQLottery.ui;

import android.widget.TextView;

/**
 * Row holder that adds the team names and the select view to the shared fields.
 */
final class ChildViewHolder2 extends JczqChooseViewHolder
{
  final JczqChooseActivity chooseActivity;
  TextView hostNameView;
  TextView guestNameView;
  TextView selectView;

  ChildViewHolder2(JczqChooseActivity j)
  {
    super(j);
    chooseActivity = j;
  }
}
