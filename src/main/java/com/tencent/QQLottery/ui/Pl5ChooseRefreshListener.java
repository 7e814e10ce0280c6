/*
 * Click listener that rebuilds the P5 pick screen by calling its initViews on every click.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * P5选号界面-监听器-点击事件
 * 
 */
final class Pl5ChooseRefreshListener implements View.OnClickListener
{
    final Pl5ChooseActivity activity;

    Pl5ChooseRefreshListener(Pl5ChooseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.initViews();
    }
}
