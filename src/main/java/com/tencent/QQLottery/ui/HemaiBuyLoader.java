/*
 * Loads one group-buy scheme for HemaiBuyActivity and fills its detail screen. onPreExecute shows
 * the loading layout, and doInBackground calls LotteryApi.fetchLotteryScheme with the selected
 * item's project id, lottery name and play name. onPostExecute hides loading and passes the result
 * to handleResult from NetRequestTask. onResultReceived writes the labels, sets the activity's
 * maxCount and unitPrice, makes the content visible and posts CollapseTextRunnable to clip the
 * description once it is laid out.
 */
package com.tencent.QQLottery.ui;

import android.widget.ImageView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.HemaiDetail;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;

import java.util.Iterator;
import java.util.List;

final class HemaiBuyLoader extends NetRequestTask {
    final HemaiBuyActivity activity;

    private HemaiBuyLoader(HemaiBuyActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument only selects this constructor, and its value is ignored.
     */
    HemaiBuyLoader(HemaiBuyActivity activity, byte unused) {
        this(activity);
    }

    /**
     * Any exception from the API call is swallowed and yields null. For a null detail,
     * onResultReceived shows the no-response layout.
     */
    private HemaiDetail loadDetail() {
        HemaiDetail detail = null;
        try {
            detail = LotteryApi.fetchLotteryScheme(this.activity.context, this.activity.hemaiItem.projectId,
                    this.activity.hemaiItem.lottoName, this.activity.hemaiItem.playName, null);
        } catch (Exception e) {
        }
        return detail;
    }

    @Override
    protected final void onRequestFailed() {
        // 0 is View.VISIBLE, which shows the no-response layout.
        this.activity.noResponseLayout.setVisibility(0);
    }

    @Override
    protected final void onResultReceived(BaseModel result) {
        HemaiDetail detail = (HemaiDetail) result;
        try {
            // A server error shows detail.error.code as a toast and leaves the content hidden. A
            // null detail shows the no-response layout instead.
            if (detail == null || detail.error != null) {
                if (detail != null) {
                    CommonUtil.showToast(this.activity.context, detail.error.code);
                    return;
                } else {
                    this.activity.noResponseLayout.setVisibility(0);
                    return;
                }
            }
            this.activity.organizerView.setText(detail.initiator);
            this.activity.hmTitleView.setText(detail.title);
            // An empty issue shows only the lottery name. Otherwise lotteryName "SSQ" with issue
            // "2024001" shows "SSQ  2024001期".
            if (detail.issue.equals("")) {
                this.activity.lotyNameView.setText(detail.lotteryName);
            } else {
                this.activity.lotyNameView.setText(new StringBuilder(
                        String.valueOf(detail.lotteryName)).append("  ").append(detail.issue).append("期").toString());
            }
            // A missing start amount, or one equal to the total, shows a single figure. Otherwise
            // a range is shown: startMoney "10" and totalCount "100" give "10 - 100" followed by
            // the loty_money_end string.
            if (detail.startMoney == null || detail.startMoney.length() <= 0
                    || detail.startMoney.equalsIgnoreCase(detail.totalCount)) {
                this.activity.hmPriceView.setText(
                        new StringBuilder(String.valueOf(detail.totalCount)).append(this.activity.context.getString(
                                R.string.loty_money_end)).toString());
            } else {
                this.activity.hmPriceView.setText(
                        new StringBuilder(String.valueOf(detail.startMoney)).append(" - ").append(detail.totalCount).append(
                                this.activity.context.getString(R.string.loty_money_end)).toString());
            }
            int percent = 0;
            // A fullGuaranteeFlag of "1" marks the scheme as fully guaranteed and skips the
            // percentage math.
            if (detail.fullGuaranteeFlag.equalsIgnoreCase("1")) {
                this.activity.hmProgressView.setText(new StringBuilder(String.valueOf(detail.progress)).append("%(全保)").toString());
            } else {
                try {
                    // The guarantee share is a whole percent truncated by integer division.
                    // guaranteeCount 30 of totalCount 200 gives 3000 / 200 = 15, so progress "40"
                    // shows "40%+保15%". A non-numeric value or a zero total throws, which leaves
                    // percent at 0, and then only the progress is shown.
                    percent = (Integer.valueOf(detail.guaranteeCount).intValue() * 100)
                            / Integer.valueOf(detail.totalCount).intValue();
                } catch (Exception e) {
                }
                // A computed share of exactly 100 is shown the same way as the full-guarantee
                // flag.
                if (percent == 100) {
                    this.activity.hmProgressView.setText(new StringBuilder(String.valueOf(detail.progress)).append("%(全保)").toString());
                } else if (percent != 0) {
                    this.activity.hmProgressView.setText(new StringBuilder(String.valueOf(detail.progress)).append(
                            "%+保").append(percent).append("%").toString());
                } else {
                    this.activity.hmProgressView.setText(new StringBuilder(String.valueOf(detail.progress)).append("%").toString());
                }
            }
            List list = CommonUtil.getScoreBallIcons(this.activity.hemaiItem.lottoType,
                    this.activity.hemaiItem.userStar);
            // Old icons are removed first, so a reload does not stack a second set.
            this.activity.winsLayout.removeAllViews();
            if (list != null && list.size() > 0) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ImageView imageView = new ImageView(this.activity.context);
                    imageView.setBackgroundResource(((Integer) iterator.next()).intValue());
                    this.activity.winsLayout.addView(imageView);
                }
            }
            this.activity.hmFqrView.setText(new StringBuilder(
                    String.valueOf(detail.initiatorCommission)).append("%").toString());
            this.activity.hmUserCountView.setText(new StringBuilder(
                    String.valueOf(detail.joinedCount)).append("人已参与").toString());
            this.activity.hmProNoView.setText(detail.hemaiNo);
            this.activity.numInput.setHint(this.activity.context.getString(R.string.remain_buy_num,
                    detail.remainNum));
            this.activity.payEachView.setText(
                    this.activity.context.getString(R.string.hemai_unit_price, detail.unitPrice));
            // Integer.valueOf throws on a non-numeric remainNum or unitPrice. The outer catch then
            // shows the no-response layout before the content views below are made visible.
            this.activity.maxCount = Integer.valueOf(detail.remainNum);
            this.activity.unitPrice = Integer.valueOf(detail.unitPrice);
            this.activity.scrollView.setVisibility(0);
            this.activity.topAreaLayout.setVisibility(0);
            this.activity.bottomAreaLayout.setVisibility(0);
            // The full text is set here, and clipping is left to CollapseTextRunnable. That
            // runnable is posted so it runs after the view has been measured and has a line count.
            this.activity.descriptionView.setText(detail.description);
            this.activity.descriptionView.invalidate();
            this.activity.scrollView.post(new CollapseTextRunnable(this, detail));
        } catch (Exception e2) {
            this.activity.noResponseLayout.setVisibility(0);
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadDetail();
    }

    @Override
    protected final void onPostExecute(Object result) {
        HemaiDetail detail = (HemaiDetail) result;
        // 8 is View.GONE.
        this.activity.loadingLayout.setVisibility(8);
        handleResult(this.activity.context, detail);
    }

    @Override
    protected final void onPreExecute() {
        // Shows loading and hides any earlier no-response layout, so a retry starts from a clean
        // state.
        this.activity.loadingLayout.setVisibility(0);
        this.activity.noResponseLayout.setVisibility(8);
    }
}
