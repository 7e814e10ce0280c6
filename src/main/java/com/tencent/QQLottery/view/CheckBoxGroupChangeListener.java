/*
 * Shared listener for every box of a CheckBoxGroup. It adds or removes the box's tag in the
 * group's checkedTags, then passes a one-box Vector and the new state to the group's callback if
 * one is set.
 */
package com.tencent.QQLottery.view;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Vector;

/**
 * @Description: 切换选中回调
 */
final class CheckBoxGroupChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckBoxGroup checkBoxGroup;

    CheckBoxGroupChangeListener(CheckBoxGroup checkBoxGroup) {
        this.checkBoxGroup = checkBoxGroup;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Vector v = new Vector();
        v.add((CheckBox) buttonView);
        // Setting the state just reported does not fire again, because CompoundButton ignores a
        // set to its current state.
        buttonView.setChecked(isChecked);
        if (isChecked) {
            // Each bound box needs a non-null tag. Its toString() is the key, so two boxes with
            // the same tag text share one entry in the sorted set.
            checkBoxGroup.checkedTags.add(buttonView.getTag().toString());
        } else {
            checkBoxGroup.checkedTags.remove(buttonView.getTag().toString());
        }
        if (checkBoxGroup.listener != null)
            checkBoxGroup.listener.onCheckChanged(v, isChecked);
    }

}
