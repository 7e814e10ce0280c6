/*
 * Keeps a single row and a pair row of cells in step as checkboxes change; a one-character tag
 * selects the single row and a longer tag the pair row. The changed row's cell turns white when
 * checked and black when not. Checking also hands the index to the other row's panel through
 * setNumbersWithFlags with both flags false and blackens that row's cell, and the view's
 * selectListener, if set, then gets the event.
 */
package com.tencent.QQLottery.view;

import android.widget.CheckBox;

import java.util.Vector;

final class K32THDXSelectListener
  implements OnSelectionChangedListener
{
  final K32THDXChooseView chooseView;

  K32THDXSelectListener(K32THDXChooseView chooseView)
  {
    this.chooseView = chooseView;
  }

  @Override
  public final void onSelectionChanged(Vector checkedBoxes, boolean checked)
  {
    for (CheckBox box : (Vector<CheckBox>)checkedBoxes)
    {
      String tag = box.getTag().toString();
      // Only the first character picks the index, so tag "44" gives index 3.
      int[] indexes = { Integer.valueOf(tag.substring(0, 1)).intValue() - 1 };
      if (tag.length() == 1)
      {
        this.chooseView.singleCells.setCellColor(indexes, checked ? -1 : -16777216);
        if (checked)
        {
          this.chooseView.pairPanel.setNumbersWithFlags(indexes, false, false);
          this.chooseView.pairCells.setCellColor(indexes, -16777216);
        }
        continue;
      }
      this.chooseView.pairCells.setCellColor(indexes, checked ? -1 : -16777216);
      if (checked)
      {
        this.chooseView.singlePanel.setNumbersWithFlags(indexes, false, false);
        this.chooseView.singleCells.setCellColor(indexes, -16777216);
      }
    }
    if (this.chooseView.selectListener != null)
      this.chooseView.selectListener.onSelectionChanged(checkedBoxes, checked);
  }
}
