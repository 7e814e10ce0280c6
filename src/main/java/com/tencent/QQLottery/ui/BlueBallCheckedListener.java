/*
 * Keeps a QxcChooseActivity's selection in step with seventy checkboxes split into seven blocks of
 * ten. Checking a box adds its label text to the TreeSet for its block in selection.groups, and
 * unchecking removes it. After every change, the activity is asked to recompute the money shown.
 * The groups list must therefore already hold at least seven TreeSets, indexed 0 to 6, before any
 * box fires.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.R;

import java.util.TreeSet;

final class BlueBallCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Owner whose selection.groups is edited here and whose money display is refreshed after each
     * change.
     */
    final QxcChooseActivity qxcChooseActivity;

    BlueBallCheckedListener(QxcChooseActivity qxcChooseActivity) {
        this.qxcChooseActivity = qxcChooseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The id maps to a group index by tens: cb_blue1 to cb_blue10 go to 0, cb_blue11 to
        // cb_blue20 go to 1, and so on up to cb_blue61 to cb_blue70 at 6. For example, cb_blue23
        // lands in the third block and edits groups.get(2).
        switch (compoundButton.getId()) {
            case R.id.cb_blue1:
            case R.id.cb_blue2:
            case R.id.cb_blue3:
            case R.id.cb_blue4:
            case R.id.cb_blue5:
            case R.id.cb_blue6:
            case R.id.cb_blue7:
            case R.id.cb_blue8:
            case R.id.cb_blue9:
            case R.id.cb_blue10:
                // The stored value is the button's label text, not its id. Adding a value already
                // present or removing an absent one leaves the TreeSet unchanged, so a repeated
                // callback is harmless.
                if (z) {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(0)).add(compoundButton.getText().toString());
                    break;
                } else {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(0)).remove(compoundButton.getText().toString());
                    break;
                }
            // Same add/remove rule as above, for the second row (group 1).
            case R.id.cb_blue11:
            case R.id.cb_blue12:
            case R.id.cb_blue13:
            case R.id.cb_blue14:
            case R.id.cb_blue15:
            case R.id.cb_blue16:
            case R.id.cb_blue17:
            case R.id.cb_blue18:
            case R.id.cb_blue19:
            case R.id.cb_blue20:
                if (z) {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(1)).add(compoundButton.getText().toString());
                    break;
                } else {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(1)).remove(compoundButton.getText().toString());
                    break;
                }
            // Third row, group 2; the later blocks repeat this pattern up to group 6.
            case R.id.cb_blue21:
            case R.id.cb_blue22:
            case R.id.cb_blue23:
            case R.id.cb_blue24:
            case R.id.cb_blue25:
            case R.id.cb_blue26:
            case R.id.cb_blue27:
            case R.id.cb_blue28:
            case R.id.cb_blue29:
            case R.id.cb_blue30:
                if (z) {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(2)).add(compoundButton.getText().toString());
                    break;
                } else {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(2)).remove(compoundButton.getText().toString());
                    break;
                }
            case R.id.cb_blue31:
            case R.id.cb_blue32:
            case R.id.cb_blue33:
            case R.id.cb_blue34:
            case R.id.cb_blue35:
            case R.id.cb_blue36:
            case R.id.cb_blue37:
            case R.id.cb_blue38:
            case R.id.cb_blue39:
            case R.id.cb_blue40:
                if (z) {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(3)).add(compoundButton.getText().toString());
                    break;
                } else {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(3)).remove(compoundButton.getText().toString());
                    break;
                }
            case R.id.cb_blue41:
            case R.id.cb_blue42:
            case R.id.cb_blue43:
            case R.id.cb_blue44:
            case R.id.cb_blue45:
            case R.id.cb_blue46:
            case R.id.cb_blue47:
            case R.id.cb_blue48:
            case R.id.cb_blue49:
            case R.id.cb_blue50:
                if (z) {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(4)).add(compoundButton.getText().toString());
                    break;
                } else {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(4)).remove(compoundButton.getText().toString());
                    break;
                }
            case R.id.cb_blue51:
            case R.id.cb_blue52:
            case R.id.cb_blue53:
            case R.id.cb_blue54:
            case R.id.cb_blue55:
            case R.id.cb_blue56:
            case R.id.cb_blue57:
            case R.id.cb_blue58:
            case R.id.cb_blue59:
            case R.id.cb_blue60:
                if (z) {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(5)).add(compoundButton.getText().toString());
                    break;
                } else {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(5)).remove(compoundButton.getText().toString());
                    break;
                }
            case R.id.cb_blue61:
            case R.id.cb_blue62:
            case R.id.cb_blue63:
            case R.id.cb_blue64:
            case R.id.cb_blue65:
            case R.id.cb_blue66:
            case R.id.cb_blue67:
            case R.id.cb_blue68:
            case R.id.cb_blue69:
            case R.id.cb_blue70:
                if (z) {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(6)).add(compoundButton.getText().toString());
                    break;
                } else {
                    ((TreeSet) this.qxcChooseActivity.selection.groups.get(6)).remove(compoundButton.getText().toString());
                    break;
                }
        }
        // Runs after the switch for every change, so the money always reflects the sets just
        // edited. An id the switch does not list changes no set but still triggers a recompute.
        QxcChooseActivity.updateMoney(this.qxcChooseActivity);
    }
}
