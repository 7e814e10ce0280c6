/*
 * Click listener that rebuilds the P3 pick screen by calling its initViews on every click.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * P3选号界面-监听器-点击事件
 * 
 */
final class Pl3ChooseRefreshListener implements View.OnClickListener
{
    final Pl3ChooseActivity activity;

    Pl3ChooseRefreshListener(Pl3ChooseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.initViews();
    }
}
