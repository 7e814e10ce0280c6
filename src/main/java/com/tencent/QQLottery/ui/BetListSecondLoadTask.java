package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.util.CommonUtil;

/**
 * Loads one page of the award list into awardAdapter.
 */
final class BetListSecondLoadTask extends BetListLoadTask {
    final MyBettingListActvity activity5;

    private BetListSecondLoadTask(MyBettingListActvity mybettinglistactvity) {
        super(mybettinglistactvity, (byte) 0);
        activity5 = mybettinglistactvity;
    }

    BetListSecondLoadTask(MyBettingListActvity mybettinglistactvity, byte marker) {
        this(mybettinglistactvity);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        activity5.awardFooterView.setVisibility(8);
        ItemGroup itemgroup = (ItemGroup)basemodel;
        if (itemgroup.header == null) {
            MyBettingListActvity mybettinglistactvity = activity5;
            // awardPage advances only after a successful page, so a failed request asks for the
            // same page again.
            mybettinglistactvity.awardPage = 1 + mybettinglistactvity.awardPage;
            activity5.awardAdapter.addItems(itemgroup.getItems());
            activity5.awardAdapter.notifyDataSetChanged();
            if (activity5.awardAdapter.getCount() == 0) {
                activity5.noListTips.setVisibility(0);
                activity5.noListTips.setText(activity5.activity.getString(R.string.my_bet_zj_no));
            } else {
                activity5.channelLayout.setVisibility(0);
                if (!activity5.showingAll)
                    activity5.awardList.setVisibility(0);
                String s = itemgroup.getSummary();
                activity5.awardTotalPages = Integer.valueOf(s);
                // totalpage must be a decimal integer. Once awardPage passes awardTotalPages, the
                // footer leaves the award list, e.g. page 4 against totalpage 3.
                if (activity5.awardPage > activity5.awardTotalPages)
                    activity5.awardList.removeFooterView(activity5.awardFooterView);
            }
        } else
        if (itemgroup.header.name.equals("-10")) {
            CommonUtil.showToast(activity5.activity, itemgroup.header.code);
            CommonUtil.startLoginForResult(activity5.activity, 0);
        } else {
            CommonUtil.showToast(activity5.activity, itemgroup.header.code);
        }
    }

    /**
     * canLoadAwards is re-enabled whatever the outcome, so scrolling can trigger the next attempt.
     */
    @Override
    protected final void onPostExecute(Object obj) {
        ItemGroup itemgroup = (ItemGroup)obj;
        activity5.loadingLayout.setVisibility(8);
        activity5.canLoadAwards = true;
        handleResult(activity5.activity, itemgroup);
    }

    /**
     * Blocks scroll loads while this task runs. The full loading view appears only for awardPage
     * 1.
     */
    @Override
    protected final void onPreExecute() {
        activity5.canLoadAwards = false;
        if (activity5.awardPage == 1) {
            activity5.loadingLayout.setVisibility(0);
            activity5.noResponseLayout.setVisibility(8);
        }
    }
}
