/*
 * Loads one page of the award list for MyBettingListActvity, reusing the request and parsing in
 * BetListLoadTask. It mirrors the all-bets task but uses awardPage, awardTotalPages,
 * canLoadAwards, awardFooterView and awardList. canLoadAwards is cleared in onPreExecute and set
 * again in onPostExecute, so the award scroll listener waits for the running load. An error header
 * with code "-10" starts login; any other error header only shows a toast.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.util.CommonUtil;

final class BetListSecondLoadTask extends BetListLoadTask {
    final MyBettingListActvity listActivity;

    private BetListSecondLoadTask(MyBettingListActvity mybettinglistactvity) {
        super(mybettinglistactvity, (byte) 0);
        listActivity = mybettinglistactvity;
    }

    BetListSecondLoadTask(MyBettingListActvity mybettinglistactvity, byte marker) {
        this(mybettinglistactvity);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        listActivity.awardFooterView.setVisibility(8);
        ItemGroup itemgroup = (ItemGroup)basemodel;
        // awardPage advances only on a normal reply, so an error reply makes the next request ask
        // for the same page again.
        if (itemgroup.header == null) {
            MyBettingListActvity mybettinglistactvity = listActivity;
            mybettinglistactvity.awardPage = 1 + mybettinglistactvity.awardPage;
            listActivity.awardAdapter.addItems(itemgroup.getItems());
            listActivity.awardAdapter.notifyDataSetChanged();
            if (listActivity.awardAdapter.getCount() == 0) {
                listActivity.noListTips.setVisibility(0);
                listActivity.noListTips.setText(listActivity.activity.getString(R.string.my_bet_zj_no));
            } else {
                listActivity.channelLayout.setVisibility(0);
                // The award list is made visible only while the award tab is selected, so a page
                // that arrives after a tab switch does not cover the all-bets list.
                if (!listActivity.showingAll)
                    listActivity.awardList.setVisibility(0);
                String s = itemgroup.getSummary();
                // Example: after the second of 2 award pages loads, awardPage becomes 3, which
                // exceeds awardTotalPages, so the footer is removed.
                listActivity.awardTotalPages = Integer.valueOf(s);
                if (listActivity.awardPage > listActivity.awardTotalPages)
                    listActivity.awardList.removeFooterView(listActivity.awardFooterView);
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
        listActivity.canLoadAwards = true;
        handleResult(listActivity.activity, itemgroup);
    }

    @Override
    protected final void onPreExecute() {
        listActivity.canLoadAwards = false;
        // The full loading layout is shown only for the first award page.
        if (listActivity.awardPage == 1) {
            listActivity.loadingLayout.setVisibility(0);
            listActivity.noResponseLayout.setVisibility(8);
        }
    }
}
