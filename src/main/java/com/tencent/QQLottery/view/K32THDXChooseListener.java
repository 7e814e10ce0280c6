/*
 * Keeps the two text groups and two selectors of K32THDXChooseView in step as boxes change, then
 * forwards the change to the view's listener if set. The first tag character is a 1-based digit,
 * so tag "2" acts on index 1.
 */
package com.tencent.QQLottery.view;

import android.widget.CheckBox;

import java.util.Iterator;
import java.util.Vector;

final class K32THDXChooseListener
  implements CheckedChangeCallback
{
  final K32THDXChooseView owner;

  K32THDXChooseListener(K32THDXChooseView view)
  {
	  this.owner = view;
  }

  @Override
  public final void onCheckChanged(Vector boxes, boolean checked)
  {
	  Iterator iterator = boxes.iterator();
	  while (iterator.hasNext())
	  {
		  String tag = ((CheckBox)iterator.next()).getTag().toString();
		  int[] indexes = new int[1];
		  indexes[0] = (-1 + Integer.valueOf(tag.substring(0, 1)).intValue());
		  // 单字符标签与双字符标签的同一数字互斥
		  if (tag.length() == 1)
		  {
			  this.owner.secondTextGroup.setTextColors(indexes, checked ? -1 : -16777216);
			  if (checked)
			  {
				  // Checking a one-character box silently unchecks the first selector's box at the
				  // same index and turns its text black.
				  this.owner.firstSelector.setCheckedSilently(indexes, false, false);
				  this.owner.firstTextGroup.setTextColors(indexes, -16777216);
			  }
			  continue;
		  }
		  // Tags longer than one character, such as "22", recolor the first group and, when
		  // checked, clear the same index in the second selector.
		  this.owner.firstTextGroup.setTextColors(indexes, checked ? -1 : -16777216);
		  if (checked)
		  {
			  this.owner.secondSelector.setCheckedSilently(indexes, false, false);
			  this.owner.secondTextGroup.setTextColors(indexes, -16777216);
		  }
	  }
	  if (this.owner.listener != null)
		  this.owner.listener.onCheckChanged(boxes, checked);
	  
  }
}
