package com.tencent.QQLottery.ui;

import android.widget.CompoundButton;

import com.tencent.QQLottery.util.CommonUtil;

final class Kl10fChooseCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Kl10fChooseActivity activity;

    Kl10fChooseCheckListener(Kl10fChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // In R5 mode at most 16 balls are allowed, so a 17th check is undone.
            // setChecked(false) does not call this listener again, so the ball is never added.
            if (Kl10fChooseActivity.isRx5() && this.activity.currentTicket.numbers.size() >= 16) {
                button.setChecked(false);
                CommonUtil.showToast(this.activity.context, "最多投注16个号码");
            } else {
                // Balls are stored by their button text, and removed by the same text.
                this.activity.currentTicket.numbers.add(button.getText().toString());
            }
        } else {
            this.activity.currentTicket.numbers.remove(button.getText().toString());
        }
        Kl10fChooseActivity.updateBetInfo(this.activity);
    }
}
