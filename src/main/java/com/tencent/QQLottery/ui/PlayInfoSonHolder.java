/*
 * View holder caching a play-info child row's text view for reuse by getChildView.
 */
package com.tencent.QQLottery.ui;

import android.widget.TextView;

/**
 * 玩法简介界面-子列表加载
 * 
 */
final class PlayInfoSonHolder
{
    TextView sonText;
    final PlayInfoActivity activity;

    PlayInfoSonHolder(PlayInfoActivity activity)
    {
        this.activity = activity;
    }
}
