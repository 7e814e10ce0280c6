/*
 * Keeps the P5 pick screen's five position groups in step with the fifty ids cb_blue1 to
 * cb_blue50. Each block of ten ids maps to one group index, from cb_blue1–10 for group 0 through
 * cb_blue41–50 for group 4. A checked button adds its label text to that group and an unchecked
 * one removes it. The bet count is recomputed after every toggle.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.R;

/**
 * P5选号界面-监听器-号码按钮选择事件
 * 
 */
final class Pl5ChooseCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final Pl5ChooseActivity activity;

    Pl5ChooseCheckListener(Pl5ChooseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // Each id is listed explicitly, so the mapping holds whatever numeric values the ids get.
        // An id not listed changes no group but still triggers the recount below.
        switch (button.getId()) {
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
                if (isChecked) {
                    // The group index equals the position. For example, checking cb_blue7 adds its
                    // label to group 0, and unchecking it removes that same text.
                    activity.selection.groups.get(0).add(button.getText().toString());
                }
                else {
                    activity.selection.groups.get(0).remove(button.getText().toString());
                }
                break;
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
                if (isChecked) {
                    // The second block, cb_blue11 to cb_blue20, feeds group 1.
                    activity.selection.groups.get(1).add(button.getText().toString());
                }
                else {
                    activity.selection.groups.get(1).remove(button.getText().toString());
                }
                break;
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
                if (isChecked) {
                    // The third block, cb_blue21 to cb_blue30, feeds group 2.
                    activity.selection.groups.get(2).add(button.getText().toString());
                }
                else {
                    activity.selection.groups.get(2).remove(button.getText().toString());
                }
                break;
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
                if (isChecked) {
                    // The fourth block, cb_blue31 to cb_blue40, feeds group 3.
                    activity.selection.groups.get(3).add(button.getText().toString());
                }
                else {
                    activity.selection.groups.get(3).remove(button.getText().toString());
                }
                break;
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
                if (isChecked) {
                    // The last block feeds index 4, so groups must have an entry at index 4 for
                    // this to work.
                    activity.selection.groups.get(4).add(button.getText().toString());
                }
                else {
                    activity.selection.groups.get(4).remove(button.getText().toString());
                }
                break;
        }
        // Runs after the group change, so the count always sees the updated groups.
        Pl5ChooseActivity.updateBetCount(activity);
    }
}
