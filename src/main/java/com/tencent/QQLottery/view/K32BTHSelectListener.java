/*
 * Mirrors checkbox selection changes onto the view's number cells, turning the matching cells
 * white (-1) when checked or black (-16777216) when unchecked, then passes the same event to the
 * view's selectListener if one is set.
 */
package com.tencent.QQLottery.view;

import android.widget.CheckBox;

import java.util.Iterator;
import java.util.Vector;

final class K32BTHSelectListener
  implements OnSelectionChangedListener
{
  final K32BTHChooseView chooseView;

  K32BTHSelectListener(K32BTHChooseView chooseView)
  {
    this.chooseView = chooseView;
  }

  @Override
  public final void onSelectionChanged(Vector checkedBoxes, boolean checked)
  {
    int[] indexes = new int[checkedBoxes.size()];
    int i = 0;
    Iterator iterator = checkedBoxes.iterator();
    while (iterator.hasNext())
    {
      int number = Integer.valueOf(((CheckBox)iterator.next()).getTag().toString()).intValue();
      // Tags are 1-based and cells 0-based, so tag "3" recolors cell 2.
      indexes[i] = (number - 1);
      i++;
    }
    this.chooseView.numberCells.setCellColor(indexes, checked ? -1 : -16777216);
    if (this.chooseView.selectListener != null)
      this.chooseView.selectListener.onSelectionChanged(checkedBoxes, checked);
  }
}
