package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.ItemGroup;
import com.tencent.QQLottery.util.CommonUtil;

/**
 * Loads one page of the betting list into bettingAdapter.
 */
final class BetListFirstLoadTask extends BetListLoadTask {
    final MyBettingListActvity activity4;

    private BetListFirstLoadTask(MyBettingListActvity mybettinglistactvity) {
        super(mybettinglistactvity, (byte) 0);
        activity4 = mybettinglistactvity;
    }

    BetListFirstLoadTask(MyBettingListActvity mybettinglistactvity, byte marker) {
        this(mybettinglistactvity);
    }

    @Override
    protected final void onResultReceived(BaseModel basemodel) {
        activity4.footerView.setVisibility(8);
        ItemGroup itemgroup = (ItemGroup)basemodel;
        if (itemgroup.header == null) {
            MyBettingListActvity mybettinglistactvity = activity4;
            // page advances only after a successful page, so a failed request asks for the same
            // page again.
            mybettinglistactvity.page = 1 + mybettinglistactvity.page;
            activity4.bettingAdapter.addItems(itemgroup.getItems());
            activity4.bettingAdapter.notifyDataSetChanged();
            // The count covers every row loaded so far, so the tip appears only when nothing has
            // arrived at all.
            if (activity4.bettingAdapter.getCount() == 0) {
                activity4.noListTips.setVisibility(0);
                activity4.noListTips.setText(activity4.activity.getString(R.string.my_bet_no));
            } else {
                activity4.channelLayout.setVisibility(0);
                if (activity4.showingAll)
                    activity4.bettingList.setVisibility(0);
                String s = itemgroup.getSummary();
                // totalpage must be a decimal integer. Example starting at page 1 with totalpage
                // 3: after the third page, page is 4 and the footer is removed.
                activity4.totalPages = Integer.valueOf(s);
                if (activity4.page > activity4.totalPages)
                    activity4.bettingList.removeFooterView(activity4.footerView);
            }
        } else
        if (itemgroup.header.name.equals("-10")) {
            CommonUtil.showToast(activity4.activity, itemgroup.header.code);
            CommonUtil.startLoginForResult(activity4.activity, 0);
        } else {
            CommonUtil.showToast(activity4.activity, itemgroup.header.code);
        }
    }

    /**
     * canLoadMore is re-enabled whatever the outcome, so scrolling can trigger the next attempt.
     */
    @Override
    protected final void onPostExecute(Object obj) {
        ItemGroup itemgroup = (ItemGroup)obj;
        activity4.loadingLayout.setVisibility(8);
        activity4.canLoadMore = true;
        handleResult(activity4.activity, itemgroup);
    }

    /**
     * Blocks scroll loads while this task runs. The full loading view appears only for page 1;
     * later pages use the footer.
     */
    @Override
    protected final void onPreExecute() {
        activity4.canLoadMore = false;
        if (activity4.page == 1) {
            activity4.loadingLayout.setVisibility(0);
            activity4.noResponseLayout.setVisibility(8);
        }
    }
}
