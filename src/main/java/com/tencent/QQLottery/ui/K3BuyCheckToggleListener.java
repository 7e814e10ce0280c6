/*
 * On every click, whatever view was clicked, chaseCheckBox flips to the opposite of its current
 * checked state.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

final class K3BuyCheckToggleListener
        implements View.OnClickListener
{
    final K3BuyActivity activity;

    K3BuyCheckToggleListener(K3BuyActivity paramJk3BuyActivity)
    {
        this.activity = paramJk3BuyActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        this.activity.chaseCheckBox.setChecked(!this.activity.chaseCheckBox.isChecked());
    }
}
