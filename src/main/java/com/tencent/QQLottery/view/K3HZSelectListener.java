/*
 * Reacts to selector changes on K3HZChooseView. It first re-derives the shortcut boxes, then
 * recolors the changed number and money texts and forwards to the outer callback if one is set.
 */
package com.tencent.QQLottery.view;

import android.widget.CheckBox;

import java.util.Iterator;
import java.util.Vector;

final class K3HZSelectListener
  implements CheckedChangeCallback
{
  final K3HZChooseView owner;

  K3HZSelectListener(K3HZChooseView view)
  {
	  this.owner = view;
  }

  @Override
  public final void onCheckChanged(Vector boxes, boolean checked)
  {
	  this.owner.syncCheckBoxes();
	  int[] indexes = new int[boxes.size()];
	  int i = 0;
	  Iterator iterator = boxes.iterator();
	  while (true)
	  {
		  if (!iterator.hasNext())
		  {
			  this.owner.numberTexts.setTextColors(indexes, checked ? -1 : -16777216);
			  NumberTextGroup localNumberTextGroup = this.owner.moneyTexts;
			  // Money texts turn white (-1) when checked and return to gray when not.
			  localNumberTextGroup.setTextColors(indexes, !checked ? K3HZChooseView.GRAY_COLOR : -1);
			  if (this.owner.onSelectListener == null)
				  break;
			  this.owner.onSelectListener.onCheckChanged(boxes, checked);
			  return;
		  }
		  // Tags are values 4 to 17, so subtracting 4 gives the text index; tag "9" maps to index
		  // 4.
		  indexes[i] = (-4 + Integer.valueOf(((CheckBox)iterator.next()).getTag().toString()).intValue());
		  i++;
	  }
  }
}
