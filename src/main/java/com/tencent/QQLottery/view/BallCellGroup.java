/*
 * Collects TextView cells into one ordered list and recolors chosen ones by list position, so
 * loadCells must fill the list before setCellColor reads it.
 */
package com.tencent.QQLottery.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class BallCellGroup
{
  final K3ChooseViewBase chooseView;
  ArrayList cells;

  protected BallCellGroup(K3ChooseViewBase chooseView)
  {
    this.chooseView = chooseView;
    this.cells = new ArrayList();
  }

  public final void loadCells(View view, int start, int end, String idPrefix)
  {
    Resources resources = view.getResources();
    String packageName = view.getContext().getPackageName();
    // End is exclusive, and cells are appended after any loaded earlier: prefix "n" with range 1
    // to 4 on a fresh group adds n1, n2 and n3 at indexes 0, 1 and 2.
    for (int i = start; i < end; i++)
    {
      TextView cell = (TextView)view.findViewById(resources.getIdentifier(idPrefix + i, "", packageName));
      this.cells.add(cell);
    }
  }

  final void setCellColor(int[] indexes, int color)
  {
    int count = indexes.length;
    for (int j = 0; j < count; j++)
      ((TextView)this.cells.get(indexes[j])).setTextColor(color);
  }
}
