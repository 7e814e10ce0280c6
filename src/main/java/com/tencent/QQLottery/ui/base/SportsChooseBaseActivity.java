/*
 * Base for sports choose screens. onCreate builds the view through initChooseView right after
 * super.onCreate. The back key and reportChooseAdd pass statLabel with an event name to
 * com.tencent.stat.d.a, and the back key still reaches super.onKeyDown.
 */
package com.tencent.QQLottery.ui.base;

import android.os.Bundle;
import android.view.KeyEvent;

public abstract class SportsChooseBaseActivity extends BaseActivity {

    /** 日志统计 */
    public String statLabel;

    protected abstract void initChooseView();

    public final void reportChooseAdd() {
        com.tencent.stat.d.a(activity, "choose_add", statLabel);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.tencent.stat.d.a(activity, "choose_back", statLabel);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initChooseView();
    }
}
