/*
 * Loads pages of bets into wonAdapter for the tab with index 1 of MyBettingListActvity.
 * onPreExecute clears canLoadWon and shows the loading view only when awardPage is 1.
 * onPostExecute hides that view, sets canLoadWon again and hands the result to the inherited
 * handleResult. onSuccess advances awardPage, appends the items and decides whether more pages
 * remain.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.util.Tools;

final class WonBetsTask extends BettingListLoadTask {
    final MyBettingListActvity activity;

    private WonBetsTask(MyBettingListActvity activity) {
        super(activity, (byte)0);
        this.activity = activity;
    }

    WonBetsTask(MyBettingListActvity activity, byte b) {
        this(activity);
    }

    @Override // com.tencent.QQLottery.ui.BettingListLoadTask
    protected final void onSuccess(ModelBase result) {
        this.activity.footerView.setVisibility(8);
        AccountDetailResult accountDetailResult = (AccountDetailResult) result;
        if (accountDetailResult.error == null) {
            MyBettingListActvity owner = this.activity;
            // awardPage is raised before the append, so after each successful load it names the
            // next page to fetch.
            owner.awardPage++;
            this.activity.wonAdapter.addItems(accountDetailResult.getItems());
            this.activity.wonAdapter.notifyDataSetChanged();
            // If the adapter is still empty after the append, the my_bet_zj_no tip is shown, and
            // channelLayout and the list are left unchanged.
            if (this.activity.wonAdapter.getCount() == 0) {
                this.activity.noListTips.setVisibility(0);
                this.activity.noListTips.setText(this.activity.activity.getString(R.string.my_bet_zj_no));
            } else {
                this.activity.channelLayout.setVisibility(0);
                if (this.activity.currentTab == 1) {
                    this.activity.wonBettingList.setVisibility(0);
                }
                // pageSlot holds the total page count from getCode, and Integer.valueOf throws on
                // non-numeric text. E.g. with code "5", awardPage becomes 6 once page 5 loads; 6 >
                // 5, so the footer is removed.
                this.activity.pageSlot = Integer.valueOf(accountDetailResult.getCode());
                if (this.activity.awardPage > this.activity.pageSlot) {
                    this.activity.wonBettingList.removeFooterView(this.activity.footerView);
                }
            }
        } else if (accountDetailResult.error.issueId.equals("-10") || accountDetailResult.error.issueId.equals("-9")) {
            // "-10" and "-9" try autoLogin first, and errorCode is shown only if that returns
            // false.
            if (!this.activity.autoLogin(this.activity.activity)) {
                Tools.showToast(this.activity.activity, this.activity.errorCode);
            }
        } else {
            Tools.showToast(this.activity.activity, accountDetailResult.error.issueName);
        }
    }

    @Override // com.tencent.QQLottery.ui.BettingListLoadTask
    protected final void onPostExecute(Object obj) {
        AccountDetailResult result = (AccountDetailResult) obj;
        this.activity.loadingView.setVisibility(8);
        this.activity.canLoadWon = true;
        handleResult(this.activity.activity, result);
    }

    @Override // com.tencent.QQLottery.ui.BettingListLoadTask
    protected final void onPreExecute() {
        this.activity.canLoadWon = false;
        if (this.activity.awardPage == 1) {
            this.activity.loadingView.setVisibility(0);
            this.activity.errorView.setVisibility(8);
        }
    }
}
