/*
 * Holds a row's views: three layouts, twelve text views and the owning JczqChooseActivity, which
 * it also passes to the JczqChooseViewHolder base class.
 */
package com.tencent.QQLottery.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ExpandedChildViewHolder extends JczqChooseViewHolder
{
  final JczqChooseActivity chooseActivity;
  LinearLayout firstLayout;
  LinearLayout secondLayout;
  LinearLayout thirdLayout;
  TextView firstText;
  TextView secondText;
  TextView thirdText;
  TextView fourthText;
  TextView fifthText;
  TextView sixthText;
  TextView seventhText;
  TextView eighthText;
  TextView ninthText;
  TextView tenthText;
  TextView eleventhText;
  TextView twelfthText;

  ExpandedChildViewHolder(JczqChooseActivity j)
  {
    super(j);
    chooseActivity = j;
  }
}
