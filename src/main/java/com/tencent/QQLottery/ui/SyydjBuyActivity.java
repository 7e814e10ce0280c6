/*
 * Confirmation screen for the bet lines held in AppData.getCacheListD(). It draws each cached line
 * as a row, recomputes the bet count and amount, and submits the lines as one encoded string. The
 * current play, read from the SyydjChooseActivity flags, decides the row label, how many balls a
 * bet needs and how many balls a random line gets. onShake puts a random line at the top of both
 * the shared list and the row container, so row i always shows list item i. confirmBet runs
 * ordered checks before initData submits, and onActivityResult calls confirmBet again after login
 * or recharge.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.Combinatorics;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.ui.base.FastLottyBuyBaseActivity;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Random;

/**
 * ticketContainer, emptyView, chaseView, multipleView, balanceView and the amount fields are not
 * declared here, so they come from FastLottyBuyBaseActivity and are shared with its logic.
 */
public class SyydjBuyActivity extends FastLottyBuyBaseActivity {
    private TextView titleView;
    private View.OnClickListener clickListener = new SyydjBuyClickListener(this);
    /**
     * The handler is passed to multipleView and chaseView in onCreate.
     */
    private Handler handler = new SyydjBuyHandler(this);
    
    /**
     * Builds one row for a line: the hint text names the first play flag that is set, and if none
     * is set the hint keeps its layout default. The row's long-click and touch listeners get the
     * line and the row, so each row handles its own line.
     */
    private View createRowView(BetLine betLine) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and not attached; the caller chooses the position in
        // ticketContainer.
        View rowView = inflater.inflate(R.layout.gd11x5_buy_listrow, null, false);

        String numStr = betLine.toString();

        TextView ballHintView = (TextView) rowView.findViewById(R.id.tv_ball_hint1);
        if (SyydjChooseActivity.isPlayR2()) {
            ballHintView.setText(getString(R.string.gd11x5_paly_rx2));
        } else if (SyydjChooseActivity.isPlayR1()) {
            ballHintView.setText(getString(R.string.gd11x5_play_q1));
        }
 else if (SyydjChooseActivity.isPlayR3()) {
            ballHintView.setText(getString(R.string.gd11x5_play_rx3));
        }
 else if (SyydjChooseActivity.isPlayR4()) {
            ballHintView.setText(getString(R.string.gd11x5_play_rx4));
        }
 else if (SyydjChooseActivity.isPlayR5()) {
            ballHintView.setText(getString(R.string.gd11x5_play_rx5));
        }
 else if (SyydjChooseActivity.isPlayR6()) {
            ballHintView.setText(getString(R.string.gd11x5_play_rx6));
        }
 else if (SyydjChooseActivity.isPlayR7()) {
            ballHintView.setText(getString(R.string.gd11x5_play_rx7));
        }
 else if (SyydjChooseActivity.isPlayR8()) {
            ballHintView.setText(getString(R.string.gd11x5_play_rx8));
        }

        TextView conView = (TextView) rowView.findViewById(R.id.tv_fc_con);
        conView.setText(numStr);

        rowView.setOnLongClickListener(new SyydjBuyItemLongClickListener(this, betLine, rowView));

        View bkgView = rowView.findViewById(R.id.ll_bkg);
        rowView.setOnTouchListener(new SyydjBuyItemTouchListener(this, bkgView));
        return rowView;
    }

    // Adds distinct random two-digit numbers from 01 to 11 until the line holds numCount of them.
    private static void fillRandomNumbers(BetLine betLine, int numCount) {
        Random random = new Random();
        while (betLine.numbers.size() < numCount) {
            // nextInt(11) gives 0 to 10, so num is 1 to 11; 7 becomes "07" and 11 stays "11".
            // Because padding is uniform, contains compares like with like, and numCount must not
            // exceed 11 or the loop never ends.
            int num = random.nextInt(11) + 1;
            String selBtn = (num < 10 ? "0" : "") + String.valueOf(num);
            // A repeated draw is dropped and the loop draws again, so the line ends with numCount
            // distinct numbers.
            if (!betLine.numbers.contains(selBtn)) {
                betLine.numbers.add(selBtn);
            }
        }
    }

    /**
     * Adds rows in list order, so the first cached line is the top row.
     */
    private void loadRows() {
        for (BetLine betLine : (ArrayList<BetLine>) AppData.getCacheListD()) {
            View rowView = createRowView(betLine);
            ticketContainer.addView(rowView);
        }
        // Only shows the empty hint; it never hides it.
        if (ticketContainer.getChildCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected final void refreshTotals() {
        // number of balls one bet of the current play needs
        int kind = 0;
        if (SyydjChooseActivity.isPlayR2()) {
            kind = 2;
        }
        else if (SyydjChooseActivity.isPlayR1()) {
            kind = 1;
        }
        else if (SyydjChooseActivity.isPlayR3()) {
            kind = 3;
        }
        else if (SyydjChooseActivity.isPlayR4()) {
            kind = 4;
        }
        else if (SyydjChooseActivity.isPlayR5()) {
            kind = 5;
        }
        else if (SyydjChooseActivity.isPlayR6()) {
            kind = 6;
        }
        else if (SyydjChooseActivity.isPlayR7()) {
            kind = 7;
        }
        else if (SyydjChooseActivity.isPlayR8()) {
            kind = 8;
        }
        // Each line counts as every way to pick kind balls from its numbers: a line of 5 numbers
        // under a 3-ball play gives C(5,3) = 10 bets.
        betCount = 0;
        for (BetLine betLine : (ArrayList<BetLine>) AppData.getCacheListD()) {
            betCount += Combinatorics.binomial(betLine.numbers.size(), kind);
        }
        // For example 10 bets, multiple 2, 3 issues and a unit price of 2 give 10 × 2 × 3 × 2 =
        // 120.
        totalAmount = betCount * multipleCount * issueCount * unitPrice;
        zhushuMoneyView.setValues(betCount, totalAmount);
    }

    private static boolean isPlayQ1() {
        return AppData.lotteryCodeC.equalsIgnoreCase("");
    }

    private static boolean isPlayRx2() {
        return AppData.lotteryCodeC.equalsIgnoreCase("");
    }

    private static boolean isPlayRx3() {
        return AppData.lotteryCodeC.equalsIgnoreCase("");
    }

    private static boolean isPlayRx4() {
        return AppData.lotteryCodeC.equalsIgnoreCase("");
    }

    private static boolean isPlayRx5() {
        return AppData.lotteryCodeC.equalsIgnoreCase("");
    }

    private static boolean isPlayRx6() {
        return AppData.lotteryCodeC.equalsIgnoreCase("");
    }

    private static boolean isPlayRx7() {
        return AppData.lotteryCodeC.equalsIgnoreCase("");
    }

    private static boolean isPlayRx8() {
        return AppData.lotteryCodeC.equalsIgnoreCase("");
    }

    /**
     * Checks run in this order: agreement, non-empty list, pending issue change, line limit,
     * per-issue amount limit, issue count, multiple, login, balance. The first check that fails
     * returns, and initData runs only if all pass.
     */
    @Override
    protected final void confirmBet() {
        if (!isAgreementChecked()) {
            return;
        }

        if (AppData.getCacheListD().size() <= 0) {

            Tools.showToast(activity, "");
            return;
        }

        // The flag is cleared before the dialog, so the next confirm goes on to the later checks.
        if (waitingResult) {
            waitingResult = false;
            showIssueChangedDialog();
            return;
        }

        if (AppData.getCacheListD().size() > 248) {
            Tools.showToast(activity, "");
            return;
        }

        // totalAmount covers every issue, so dividing by issueCount gives the amount for one
        // issue.
        if (totalAmount / issueCount > 10000) {
            Tools.showToast(activity, "");
            return;
        }

        if (issueCount <= 0) {
            chaseView.amountEdit.requestFocus();
            chaseView.amountEdit.setError("\u8bf7\u81f3\u5c11\u6295\u6ce8\u4e00\u671f");
            return;
        }

        if (multipleCount <= 0) {
            multipleView.amountEdit.requestFocus();
            multipleView.amountEdit.setError("\u8bf7\u81f3\u5c11\u8d2d\u4e70\u4e00\u500d");
            return;
        }

        // An empty userId means no user. Login is started with request code 10, which
        // onActivityResult sends back here.
        if (Constants.userId.equals("")) {
            if (!autoLogin(activity)) {
                Tools.startLoginForResult(activity, 10);
            }
            return;
        }

        // The recharge dialog only appears once the balance has loaded; before that the check is
        // skipped.
        if (balanceView.balanceLoaded && balanceView.balance < totalAmount) {
            LotteryUtils.showRechargeDialog(activity, totalAmount);
            return;
        }

        initData();
    }

    @Override
    protected final void onDataLoaded(JsonDetail rtCode) {
        if (!JsonDetail.isUsable(rtCode)) {
            Tools.showToast(activity, "");
            return;
        }
        // Chase issues are capped at rtCode.type when it is 1 to 98, and at 99 otherwise.
        if (rtCode.type > 0  && rtCode.type < 99) {
            chaseView.setMaxValue(String.valueOf(rtCode.type));
        }
        else {
            chaseView.setMaxValue("99");
        }
        // Cleared before initData so a deferred submit runs once per load.
        if (pendingSubmit) {
            pendingSubmit = false;
            initData();
        }
    }

    @Override
    protected final String getLotteryType() {
        return "";
    }

    @Override
    protected final void onShake() {
        // Falls back to the application context if the activity gives no vibrator.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        if (totalAmount / issueCount >= 10000) {
            Tools.showToast(activity, "");
            return;
        }

        ArrayList cacheList = AppData.getCacheListD();

        // With >= here and > in confirmBet, shaking stops at 248 lines, the same most that
        // confirmBet accepts.
        if (cacheList.size() >= 248) {
            Tools.showToast(activity, "\u4e3b\u4eba\uff0c\u6295\u6ce8\u53f7\u7801\u6700\u591a248\u884c\u54e6~");
            return;
        }

        // If no play flag is set, the line stays empty but is still added.
        BetLine betLine = new BetLine();
        if (SyydjChooseActivity.isPlayR2()) {
            fillRandomNumbers(betLine, 2);
        }
        else if (SyydjChooseActivity.isPlayR1()) {
            fillRandomNumbers(betLine, 1);
        }
        else if (SyydjChooseActivity.isPlayR3()) {
            fillRandomNumbers(betLine, 3);
        }
        else if (SyydjChooseActivity.isPlayR4()) {
            fillRandomNumbers(betLine, 4);
        }
        else if (SyydjChooseActivity.isPlayR5()) {
            fillRandomNumbers(betLine, 5);
        }
        else if (SyydjChooseActivity.isPlayR6()) {
            fillRandomNumbers(betLine, 6);
        }
        else if (SyydjChooseActivity.isPlayR7()) {
            fillRandomNumbers(betLine, 7);
        }
        else if (SyydjChooseActivity.isPlayR8()) {
            fillRandomNumbers(betLine, 8);
        }
        // Index 0 in both the list and the container keeps row order matching list order.
        cacheList.add(0, betLine);
        View rowView = createRowView(betLine);
        ticketContainer.addView(rowView, 0);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        rowView.setAnimation(animation);
        rowView.startAnimation(animation);

        // Recomputed after the list grows so the totals include the new line.
        refreshTotals();

        emptyView.setVisibility(View.GONE);
        vibrator.vibrate(100L);
    }

    /**
     * Clears only the cached lines; the rows stay until confirmBuy removes them.
     */
    @Override
    protected final void onBetSuccess() {
        AppData.getCacheListD().clear();
    }

    @Override

    protected final void initData() {
        String playType = "";
        if (SyydjChooseActivity.isPlayR2()) {
            playType = "";
        }
        else if (SyydjChooseActivity.isPlayR1()) {
            playType = "";
        }
        else if (SyydjChooseActivity.isPlayR3()) {
            playType = "";
        }
        else if (SyydjChooseActivity.isPlayR4()) {
            playType = "";
        }
        else if (SyydjChooseActivity.isPlayR5()) {
            playType = "";
        }
        else if (SyydjChooseActivity.isPlayR6()) {
            playType = "";
        }
        else if (SyydjChooseActivity.isPlayR8()) {
            playType = "";
        }
        else {
            playType = "";
        }

        // Each line becomes "$" + lotteryCodeC + "|" + its text with commas turned into spaces.
        // Two lines give "$X|01 02$X|03 04" with X the code, and the next step removes the leading
        // separator.
        String selBallCodes = "";
        for (BetLine betLine : (ArrayList<BetLine>) AppData.getCacheListD()) {
            String tmp = betLine.toString();
            selBallCodes += "$" + AppData.lotteryCodeC + "|" + tmp.replace(",", " ");
        }
        // replaceFirst takes a regex, so $ is escaped to match the literal sign.
        selBallCodes = selBallCodes.replaceFirst("\\$", "");

        submitFastBet("", playType, selBallCodes, "");
    }

    /**
     * Empties the list and container together, so refreshTotals then shows zero and the empty hint
     * is shown again.
     */
    @Override
    protected final void confirmBuy() {
        AppData.getCacheListD().clear();
        ticketContainer.removeAllViews();
        refreshTotals();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void setGameCode() {
        statLabel = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode, so 1001 is handled for any request code.
        switch(resultCode) {
        case Activity.RESULT_OK:
            switch(requestCode) {
            case 10:
                confirmBet();
                break;
            }
            break;

        case 1001:
            // With balanceLoaded false, the balance check in confirmBet is skipped, so the retry
            // after recharge goes on to submit.
            balanceView.balanceLoaded = false;
            confirmBet();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gd11x5_buy_view);

        titleView = (TextView) findViewById(R.id.tv_main_top);
        titleView.setText(getText(R.string.title_confirm));

        multipleView = (MultipleView) findViewById(R.id.multiple_view);
        multipleView.init(handler, "");

        chaseView = (ChaseView) findViewById(R.id.chase_view);
        chaseView.init(handler);
        // Uses the same 1 to 98 cap as onDataLoaded; if there is no cached info, requestInfo is
        // called to get it.
        JsonDetail rtCode = lotteryModel.getInfo();
        if (rtCode != null && rtCode.type > 0 && rtCode.type < 99) {
            chaseView.setMaxValue(String.valueOf(rtCode.type));
        }
        else {
            chaseView.setMaxValue("99");
        }
        if (rtCode == null) {
            lotteryModel.requestInfo();
        }

        buyBottomView = (BuyBottomView) findViewById(R.id.buy_bottom_view);
        buyBottomView.clearButton.setOnClickListener(clickListener);
        buyBottomView.confirmButton.setOnClickListener(clickListener);

        userAgreeView = (UserAgreeView) findViewById(R.id.useragree_view);
        userAgreeView.init(activity);

        balanceView = (BalanceView) findViewById(R.id.balance_view);
        zhushuMoneyView = (ZhushuMoneyView) findViewById(R.id.zhushumoney_view);

        emptyView = (LinearLayout) findViewById(R.id.ll_no_loty_tips);
        ticketContainer = (LinearLayout) findViewById(R.id.ll_dlt_buy);

        chaseCheckBox = (CheckBox) findViewById(R.id.cb_chase_stop);

        TextView chaseStopView = (TextView) findViewById(R.id.tv_chase_stop);
        chaseStopView.setOnClickListener(new SyydjBuyCheckToggleListener(this));

        // Runs after every view is looked up, since loadRows and refreshTotals use
        // ticketContainer, emptyView and zhushuMoneyView.
        loadRows();
        refreshTotals();
        Tools.showToast(this, "\u6b64\u9875\u9762\u53ef\u7ee7\u7eed\u6643\u673a\u6447\u53f7\u54e6");
    }

}
