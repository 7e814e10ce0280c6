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
            // Positions are picked by id range, so cb_hundred0 to cb_hundred9 and cb_ten0 to
            // cb_ten9 must each be contiguous ids. Any other id counts as a unit.
            if (button.getId() >= R.id.cb_hundred0 && button.getId() <= R.id.cb_hundred9) {
                // The button text is the stored value. Unchecking removes by that same text.
                activity.selection.hundreds.add(button.getText().toString());
            }
            else if (button.getId() >= R.id.cb_ten0 && button.getId() <= R.id.cb_ten9) {
                activity.selection.tens.add(button.getText().toString());
            }
            else {
                activity.selection.units.add(button.getText().toString());
            }
        }
        else {
            if (button.getId() >= R.id.cb_hundred0 && button.getId() <= R.id.cb_hundred9) {
                activity.selection.hundreds.remove(button.getText().toString());
            }
            else if (button.getId() >= R.id.cb_ten0 && button.getId() <= R.id.cb_ten9) {
                activity.selection.tens.remove(button.getText().toString());
            }
            else {
                activity.selection.units.remove(button.getText().toString());
            }
        }
        // Refreshed after every change, checked or unchecked.
        Pl3ChooseActivity.refreshBallViews(activity);
    }
}
