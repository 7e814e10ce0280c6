/*
 * Keeps the P3 pick screen's three position sets in step with its number buttons. A checked
 * button's text is added to the set chosen by the button's id, and an unchecked button's text is
 * removed. The bet count is then recomputed.
 */
package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.R;

/**
 * P3选号界面-监听器-号码按钮选择事件
 * 
 */
final class Pl3ChooseCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final Pl3ChooseActivity activity;

    Pl3ChooseCheckListener(Pl3ChooseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // 号码加入已选号码列表，或将已选号码移除
        if (isChecked) {
            // Positions are picked by id range, so cb_blue1 to cb_blue10 and cb_blue11 to
            // cb_blue20 must each be contiguous ids (res/values/public.xml pins them). Any other id counts as a unit.
            if (button.getId() >= R.id.cb_blue1 && button.getId() <= R.id.cb_blue10) {
                // The stored value is the button's label text, so the removal on uncheck relies on
                // the label being unchanged since it was checked.
                activity.selection.firstZone.add(button.getText().toString());
            }
            else if (button.getId() >= R.id.cb_blue11 && button.getId() <= R.id.cb_blue20) {
                activity.selection.secondZone.add(button.getText().toString());
            }
            else {
                activity.selection.thirdZone.add(button.getText().toString());
            }
        }
        else {
            if (button.getId() >= R.id.cb_blue1 && button.getId() <= R.id.cb_blue10) {
                activity.selection.firstZone.remove(button.getText().toString());
            }
            else if (button.getId() >= R.id.cb_blue11 && button.getId() <= R.id.cb_blue20) {
                activity.selection.secondZone.remove(button.getText().toString());
            }
            else {
                activity.selection.thirdZone.remove(button.getText().toString());
            }
        }
        // Runs after both add and remove, including third-set toggles, so the count reflects every
        // change.
        Pl3ChooseActivity.updateBetCount(activity);
    }
}
