/*
 * Recolors the number texts of the owning K33BTHChooseView for the changed boxes, white (-1) if
 * checked and black (-16777216) if not. It then forwards the change to the view's listener when
 * one is set.
 */
package com.tencent.QQLottery.view;

import android.widget.CheckBox;

import java.util.Iterator;
import java.util.Vector;

final class K33BTHChooseListener
  implements CheckedChangeCallback
{
  final K33BTHChooseView owner;

  K33BTHChooseListener(K33BTHChooseView view)
  {
	  this.owner = view;
  }

  @Override
  public final void onCheckChanged(Vector boxes, boolean checked)
  {
	  int[] indexes = new int[boxes.size()];
	  int i = 0;
	  Iterator iterator = boxes.iterator();
	  while (true)
	  {
		  if (!iterator.hasNext())
		  {
			  this.owner.numberGroup.setTextColors(indexes, checked ? -1 : -16777216);
			  if (this.owner.listener == null)
				  break;
			  this.owner.listener.onCheckChanged(boxes, checked);
			  return;
		  }
		  // Box tags are 1-based whole numbers, so tag "6" becomes text index 5.
		  indexes[i] = (-1 + Integer.valueOf(((CheckBox)iterator.next()).getTag().toString()).intValue());
		  i++;
	  }
  }
}
