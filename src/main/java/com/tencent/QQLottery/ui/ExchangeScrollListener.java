/*
 * Loads the next page of the exchange list when a scroll-state change finds the end of the list in
 * view and pages remain.
 */
package com.tencent.QQLottery.ui;

import android.widget.AbsListView;

final class ExchangeScrollListener implements AbsListView.OnScrollListener {
    final MyExchangeActvity activity;

    ExchangeScrollListener(MyExchangeActvity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        int lastItem = view.getLastVisiblePosition();
        if (this.activity.adapter != null) {
            int count = this.activity.adapter.getCount();
            // E.g. with 20 items, a last visible position of 19 or 20 qualifies if pageNo is at
            // most pageState; the footer is shown before loadList starts.
            if ((lastItem == count - 1 || lastItem == count) && this.activity.pageNo <= this.activity.pageState) {
                this.activity.footerView.setVisibility(0);
                this.activity.loadList();
            }
        }
    }
}
