/*
 * Loads pages of bets into unwonAdapter for the tab with index 2 of MyBettingListActvity.
 * onPreExecute shows the loading view only for the first page. onPostExecute hides it, calls an
 * activity helper and passes the result to the inherited handleResult. onSuccess advances
 * unwonPage and updates the list and footer. Unlike the other two list tasks, a login error here
 * starts the login screen directly.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.util.Tools;

final class UndrawnBetsTask extends BettingListLoadTask {
    final MyBettingListActvity activity;

    private UndrawnBetsTask(MyBettingListActvity activity) {
        super(activity, (byte)0);
        this.activity = activity;
    }

    UndrawnBetsTask(MyBettingListActvity activity, byte b) {
        this(activity);
    }

    @Override // com.tencent.QQLottery.ui.BettingListLoadTask
    protected final void onSuccess(ModelBase result) {
        this.activity.footerView.setVisibility(8);
        AccountDetailResult accountDetailResult = (AccountDetailResult) result;
        if (accountDetailResult.error == null) {
            MyBettingListActvity owner = this.activity;
            // unwonPage rises before the items are added; while it is 1, onPreExecute shows the
            // full loading view.
            owner.unwonPage++;
            this.activity.unwonAdapter.addItems(accountDetailResult.getItems());
            this.activity.unwonAdapter.notifyDataSetChanged();
            // An empty adapter shows the my_bet_wkj_no tip instead of the list, and channelLayout
            // and the list stay as they were.
            if (this.activity.unwonAdapter.getCount() == 0) {
                this.activity.noListTips.setVisibility(0);
                this.activity.noListTips.setText(this.activity.activity.getString(R.string.my_bet_wkj_no));
            } else {
                this.activity.channelLayout.setVisibility(0);
                if (this.activity.currentTab == 2) {
                    this.activity.unwonBettingList.setVisibility(0);
                }
                // pageSlotTwo takes the total page count from getCode. E.g. with code "2",
                // unwonPage becomes 3 once page 2 loads; 3 > 2, so the footer is removed.
                this.activity.pageSlotTwo = Integer.valueOf(accountDetailResult.getCode());
                if (this.activity.unwonPage > this.activity.pageSlotTwo) {
                    this.activity.unwonBettingList.removeFooterView(this.activity.footerView);
                }
            }
        } else if (accountDetailResult.error.issueId.equals("-10") || accountDetailResult.error.issueId.equals("-9")) {
            // For "-10" or "-9" the server message is shown and the login screen is started with
            // request code 1002, with no autoLogin attempt.
            Tools.showToast(this.activity.activity, accountDetailResult.error.issueName);
            Tools.startLoginForResult(this.activity.activity, 1002);
        } else {
            Tools.showToast(this.activity.activity, accountDetailResult.error.issueName);
        }
    }

    @Override // com.tencent.QQLottery.ui.BettingListLoadTask
    protected final void onPostExecute(Object obj) {
        AccountDetailResult result = (AccountDetailResult) obj;
        this.activity.loadingView.setVisibility(8);
        MyBettingListActvity.access$1500(this.activity);
        handleResult(this.activity.activity, result);
    }

    @Override // com.tencent.QQLottery.ui.BettingListLoadTask
    protected final void onPreExecute() {
        this.activity.canLoadWon = false;
        if (this.activity.unwonPage == 1) {
            this.activity.loadingView.setVisibility(0);
            this.activity.errorView.setVisibility(8);
        }
    }
}
