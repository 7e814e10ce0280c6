/*
 * Routes clicks on the exchange screen, by view ID, to MyExchangeActvity. The cases switch between
 * the exchange-list and code-entry panels, refresh the list, clear the code input, submit a code
 * or the SMS form, and request an SMS code. Each tab switch hides the other panels and the no-list
 * tip before showing its own panel.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.LotteryUtils;

final class ExchangeClickListener implements View.OnClickListener {
    final MyExchangeActvity activity;

    ExchangeClickListener(MyExchangeActvity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchangelist:
                LotteryUtils.hideKeyboard(this.activity.activity);
                this.activity.noListTips.setVisibility(8);
                this.activity.duihuanLayout.setVisibility(8);
                this.activity.smsLayout.setVisibility(8);
                this.activity.exchangeListLayout.setVisibility(0);
                MyExchangeActvity.selectTab(this.activity, this.activity.exchangeListTab);
                // Both tabs are made unclickable as the list reloads, so further tab clicks are
                // ignored; this listener does not re-enable them.
                this.activity.exchangeListTab.setClickable(false);
                this.activity.duihuanTab.setClickable(false);
                // The adapter is emptied and pageNo reset to 1 before loadList, so the list
                // restarts from the first page rather than appending.
                this.activity.adapter.clear();
                this.activity.pageNo = 1;
                this.activity.loadList();
                return;
            case R.id.btn_refresh:
                // Refresh calls loadList with pageNo and the adapter as they stand, unlike the tab
                // click.
                this.activity.loadList();
                return;
            case R.id.btn_duihuan:
                this.activity.noListTips.setVisibility(8);
                this.activity.exchangeListLayout.setVisibility(8);
                this.activity.smsLayout.setVisibility(8);
                // Switching to the code-entry panel starts no network request.
                this.activity.duihuanLayout.setVisibility(0);
                MyExchangeActvity.selectTab(this.activity, this.activity.duihuanTab);
                return;
            case R.id.btn_input_delete:
                this.activity.duihuanCodeInput.setText("");
                return;
            case R.id.my_exchange_next:
                LotteryUtils.hideKeyboard(this.activity.activity);
                this.activity.submitDuihuan();
                return;
            case R.id.my_exchange_duihuan:
                LotteryUtils.hideKeyboard(this.activity.activity);
                this.activity.submitSms();
                return;
            case R.id.sms_send:
                String phoneNum = this.activity.telNumberInput.getText().toString().trim();
                // The trimmed number must pass checkPhone. Only then does startCountdown run and the
                // SMS code request start.
                if (MyExchangeActvity.checkPhone(this.activity, phoneNum)) {
                    MyExchangeActvity.startCountdown(this.activity);
                    new SmsCodeTask(this.activity, (byte) 0).execute(new String[]{phoneNum});
                    return;
                }
                return;
            default:
                return;
        }
    }
}
