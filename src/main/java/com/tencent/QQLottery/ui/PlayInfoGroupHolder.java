/*
 * View holder for a play-info group row. It caches the state icon and title so getGroupView can
 * skip findViewById on reused rows.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 玩法简介界面-父列表加载
 * 
 */
final class PlayInfoGroupHolder
{
    ImageView icon;// 展开状态图标
    TextView title;

    final PlayInfoActivity activity;

    PlayInfoGroupHolder(PlayInfoActivity activity)
    {
        this.activity = activity;
    }
}
