/*
 * Loads pages of bets into allAdapter for the tab with index 0 of MyBettingListActvity.
 * onPreExecute clears canLoadAll and shows the loading view only for the first page. onPostExecute
 * hides that view, sets canLoadAll again and passes the result to the inherited handleResult.
 * onSuccess advances allPage, appends the items and decides whether more pages remain. The
 * activity's allPage counter drives both the first-page spinner and the end-of-list check.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.util.Tools;

final class AllBetsTask extends BettingListLoadTask {
    final MyBettingListActvity activity;

    private AllBetsTask(MyBettingListActvity activity) {
        super(activity, (byte)0);
        this.activity = activity;
    }

    AllBetsTask(MyBettingListActvity activity, byte b) {
        this(activity);
    }

    @Override // com.tencent.QQLottery.ui.BettingListLoadTask
    protected final void onSuccess(ModelBase result) {
        // The footer is hidden before the result is examined, so it disappears on errors as well.
        this.activity.footerView.setVisibility(8);
        AccountDetailResult accountDetailResult = (AccountDetailResult) result;
        if (accountDetailResult.error == null) {
            MyBettingListActvity owner = this.activity;
            // allPage rises before the items are added, so it names the next page to request:
            // after page 1 loads it reads 2.
            owner.allPage++;
            this.activity.allAdapter.addItems(accountDetailResult.getItems());
            this.activity.allAdapter.notifyDataSetChanged();
            // If the adapter is still empty after the append, the no-bets tip is shown and the
            // method returns, leaving channelLayout and the list as they were.
            if (this.activity.allAdapter.getCount() == 0) {
                this.activity.noListTips.setVisibility(0);
                this.activity.noListTips.setText(this.activity.activity.getString(R.string.my_bet_no));
                return;
            }
            this.activity.channelLayout.setVisibility(0);
            if (this.activity.currentTab == 0) {
                this.activity.allBettingList.setVisibility(0);
            }
            // getCode holds the total page count, and Integer.valueOf throws on non-numeric text.
            // E.g. with code "3", allPage becomes 4 once page 3 loads; 4 > 3, so the footer is
            // removed.
            this.activity.pageIndex = Integer.valueOf(accountDetailResult.getCode());
            if (this.activity.allPage > this.activity.pageIndex) {
                this.activity.allBettingList.removeFooterView(this.activity.footerView);
            }
        } else if (accountDetailResult.error.issueId.equals("-10") || accountDetailResult.error.issueId.equals("-9")) {
            // Codes "-10" and "-9" first try autoLogin, and errorCode is shown only when that
            // returns false.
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
        this.activity.canLoadAll = true;
        handleResult(this.activity.activity, result);
    }

    @Override // com.tencent.QQLottery.ui.BettingListLoadTask
    protected final void onPreExecute() {
        this.activity.canLoadAll = false;
        if (this.activity.allPage == 1) {
            this.activity.loadingView.setVisibility(0);
            this.activity.errorView.setVisibility(8);
        }
    }
}
