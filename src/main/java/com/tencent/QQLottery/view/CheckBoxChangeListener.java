/*
 * Keeps a CheckBoxGroup's checkedTags in step with one box's state, keyed by the box's tag string,
 * then passes that box in a one-element Vector to the group's optional listener.
 */
package com.tencent.QQLottery.view;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Vector;

final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {

	final CheckBoxGroup owner;

	CheckBoxChangeListener(CheckBoxGroup owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Vector changed = new Vector();
		changed.add((CheckBox) buttonView);

		buttonView.setChecked(isChecked);

		if (isChecked) {
			// Every bound box needs a non-null tag; its toString() is the key stored in
			// checkedTags.
			owner.checkedTags.add(buttonView.getTag().toString());
		}
		else {
			owner.checkedTags.remove(buttonView.getTag().toString());
		}

		// The listener may be absent; checkedTags is updated either way.
		if (owner.listener != null) {
			owner.listener.onCheckChanged(changed, isChecked);
		}

	}
}
