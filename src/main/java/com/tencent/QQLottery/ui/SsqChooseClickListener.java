package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;

final class SsqChooseClickListener implements View.OnClickListener {
    final SsqChooseActivity activity;

    SsqChooseClickListener(SsqChooseActivity ssqChooseActivity) {
        this.activity = ssqChooseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                com.tencent.stat.h.a(this.activity.activity, "choose_add", this.activity.gameCode);
                if (this.activity.arrayObj.reds.size() < Constants.levelSix || this.activity.arrayObj.blues.size() < Constants.levelOne) {
                    this.activity.showSelectionError();
                    return;
                } else {
                    this.activity.saveTickets(AppData.selectedBets);
                    return;
                }
            case R.id.btn_main_top_right:
                this.activity.openActivity(SsqBuyActivity.class);
                return;
            default:
                return;
        }
    }
}
