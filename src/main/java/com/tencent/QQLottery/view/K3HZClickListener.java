/*
 * Handles clicks on the four shortcut boxes of K3HZChooseView and always ends by calling its
 * onCheckChanged. Suppose a click leaves both boxes of one pair checked while the other pair has a
 * box checked. Then the other box of the clicked pair is unchecked. For example, with small and
 * odd checked, clicking big unchecks small, so big and odd remain.
 */
package com.tencent.QQLottery.view;

import android.view.View;

final class K3HZClickListener
  implements View.OnClickListener
{
  final K3HZChooseView owner;

  K3HZClickListener(K3HZChooseView view)
  {
	  this.owner = view;
  }

  @Override
  public final void onClick(View view)
  {
	  if (view.getId() == this.owner.bigCheckBox.getId())
	  {
		  // Big and small stay checked together only while neither odd nor even is checked.
		  if ((this.owner.bigCheckBox.isChecked()) && (this.owner.smallCheckBox.isChecked()) && ((this.owner.evenCheckBox.isChecked()) || (this.owner.singularCheckBox.isChecked())))
			  this.owner.smallCheckBox.setChecked(false);
		  this.owner.onCheckChanged();
		  return;
	  }
	  if (view.getId() == this.owner.smallCheckBox.getId())
	  {
		  if ((this.owner.smallCheckBox.isChecked()) && (this.owner.bigCheckBox.isChecked()) && ((this.owner.evenCheckBox.isChecked()) || (this.owner.singularCheckBox.isChecked())))
			  this.owner.bigCheckBox.setChecked(false);
		  this.owner.onCheckChanged();
		  return;
	  }
	  if (view.getId() == this.owner.singularCheckBox.getId())
	  {
		  if ((this.owner.singularCheckBox.isChecked()) && (this.owner.evenCheckBox.isChecked()) && ((this.owner.smallCheckBox.isChecked()) || (this.owner.bigCheckBox.isChecked())))
			  this.owner.evenCheckBox.setChecked(false);
		  this.owner.onCheckChanged();
		  return;
	  }
	  if (view.getId() == this.owner.evenCheckBox.getId())
	  {
		  if ((this.owner.evenCheckBox.isChecked()) && (this.owner.singularCheckBox.isChecked()) && ((this.owner.smallCheckBox.isChecked()) || (this.owner.bigCheckBox.isChecked())))
			  this.owner.singularCheckBox.setChecked(false);
		  this.owner.onCheckChanged();
		  return;
	  }
	  // A click from any other view still triggers a recompute.
	  this.owner.onCheckChanged();
  }
}
