package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.util.Tools;

final class Kl10fChooseCheckedListener
        implements CompoundButton.OnCheckedChangeListener
{
    final Kl10fChooseActivity activity;

    Kl10fChooseCheckedListener(Kl10fChooseActivity Kl10fChooseActivity)
    {
        this.activity = Kl10fChooseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
    {
        if (paramBoolean)
        {
            // R5 allows at most 16 numbers, so checking a 17th is undone at once. That
            // setChecked(false) does not call this listener again, so the number is never added
            // and there is nothing to remove.
            if ((Kl10fChooseActivity.isPlayR5()) && (this.activity.selection.values.size() >= 16))
            {
                paramCompoundButton.setChecked(false);
                Tools.showToast(this.activity.activity, "最多投注16个号码");
            }
            else
            {
                // Values hold the button label text, so add and remove match on the same string.
                this.activity.selection.values.add(paramCompoundButton.getText().toString());
            }
        }
        else
            this.activity.selection.values.remove(paramCompoundButton.getText().toString());
        // Runs for every change, including an undone check.
        Kl10fChooseActivity.updateSelectionState(this.activity);
    }
}
