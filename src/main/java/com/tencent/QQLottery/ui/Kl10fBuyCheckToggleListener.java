/*
 * On every click, whatever view was clicked, chaseCheckBox flips to the opposite of its current
 * checked state.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class Kl10fBuyCheckToggleListener
        implements View.OnClickListener
{
    final Kl10fBuyActivity activity;

    Kl10fBuyCheckToggleListener(Kl10fBuyActivity Kl10fBuyActivity)
    {
        this.activity = Kl10fBuyActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.activity.chaseCheckBox.setChecked(!this.activity.chaseCheckBox.isChecked());
    }
}
