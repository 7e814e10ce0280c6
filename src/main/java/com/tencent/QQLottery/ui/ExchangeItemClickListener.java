package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.ExchangeItem;

final class ExchangeItemClickListener implements AdapterView.OnItemClickListener {
    final MyExchangeActvity activity;

    ExchangeItemClickListener(MyExchangeActvity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter item at the clicked position is cast to ExchangeItem and handed to
        // showExchangeCode.
        MyExchangeActvity.showExchangeCode(this.activity, (ExchangeItem) this.activity.adapter.getItem(position));
    }
}
