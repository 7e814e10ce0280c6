/*
 * Loads one page of the all-bets list for MyBettingListActvity, reusing the request and parsing in
 * BetListLoadTask. canLoadMore is cleared in onPreExecute and set again in onPostExecute, so the
 * scroll listener waits until the running load finishes. On success the page counter advances and
 * the items are appended, and the footer is removed once the last page is in. An error header with
 * code "-10" starts login; any other error header only shows a toast.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.util.CommonUtil;

final class BetListFirstLoadTask extends BetListLoadTask {
    final MyBettingListActvity listActivity;

    private BetListFirstLoadTask(MyBettingListActvity mybettinglistactvity) {
        super(mybettinglistactvity, (byte) 0);
        listActivity = mybettinglistactvity;
    }

    BetListFirstLoadTask(MyBettingListActvity mybettinglistactvity, byte marker) {
        this(mybettinglistactvity);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        listActivity.footerView.setVisibility(8);
        ItemGroup itemgroup = (ItemGroup)basemodel;
        // A null header means a normal reply. page advances only in this branch, so a load that
        // ends in an error reply requests the same page again next time.
        if (itemgroup.header == null) {
            MyBettingListActvity mybettinglistactvity = listActivity;
            mybettinglistactvity.page = 1 + mybettinglistactvity.page;
            listActivity.bettingAdapter.addItems(itemgroup.getItems());
            listActivity.bettingAdapter.notifyDataSetChanged();
            if (listActivity.bettingAdapter.getCount() == 0) {
                listActivity.noListTips.setVisibility(0);
                listActivity.noListTips.setText(listActivity.activity.getString(R.string.my_bet_no));
            } else {
                listActivity.channelLayout.setVisibility(0);
                if (listActivity.showingAll)
                    listActivity.bettingList.setVisibility(0);
                String s = itemgroup.getSummary();
                // totalPages comes from the totalpage field. Example: after page 3 of 3 loads,
                // page becomes 4, which exceeds totalPages, so the loading footer is removed from
                // the list.
                listActivity.totalPages = Integer.valueOf(s);
                if (listActivity.page > listActivity.totalPages)
                    listActivity.bettingList.removeFooterView(listActivity.footerView);
            }
        } else
        if (itemgroup.header.name.equals("-10")) {
            CommonUtil.showToast(listActivity.activity, itemgroup.header.code);
            CommonUtil.startLoginForResult(listActivity.activity, 0);
        } else {
            CommonUtil.showToast(listActivity.activity, itemgroup.header.code);
        }
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ItemGroup itemgroup = (ItemGroup)obj;
        listActivity.loadingLayout.setVisibility(8);
        listActivity.canLoadMore = true;
        handleResult(listActivity.activity, itemgroup);
    }

    @Override
    protected final void onPreExecute() {
        listActivity.canLoadMore = false;
        // The full loading layout is shown only for the first page; later pages rely on the list
        // footer that the scroll listener makes visible.
        if (listActivity.page == 1) {
            listActivity.loadingLayout.setVisibility(0);
            listActivity.noResponseLayout.setVisibility(8);
        }
    }
}
