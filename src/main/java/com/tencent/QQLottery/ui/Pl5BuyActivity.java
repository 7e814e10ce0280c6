/*
 * Runs the confirm screen for five-position picks. Each `BallGroupWin` in `AppData.listP` becomes
 * a row in `ticketContainer`, and `updateTotal` sums `MixComboCounter` counts into the bet count
 * and price. Shaking adds a random line to the front of both the list and the container, up to 100
 * lines, so rows stay in list order. `initData` submits all lines joined by `MixComboCounter` with
 * code "16_2"; `confirmBuy` empties the list and rows, and `onBetSuccess` empties only the list.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.betting.MixComboCounter;
import com.tencent.QQLottery.model.BallGroupWin;
import com.tencent.QQLottery.ui.base.DigitalBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeSet;

public class Pl5BuyActivity extends DigitalBuyBaseActivity {

    /**
     * Shared by the multiple and chase views, which are given it in `onCreate`.
     */
    private Handler handler = new Pl5BuyHandler(this);

    private TextView titleText;

    private View.OnClickListener clickListener = new Pl5BuyClickListener(this);

    /**
     * Builds one row showing `gw.toString()`; the long-click listener gets the line and its row,
     * and the touch listener gets the inner background view.
     */
    private View createBetRow(BallGroupWin gw) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.qxc_buy_listrow, null, false);
        ((TextView) row.findViewById(R.id.tv_fc_con)).setText(gw.toString());

        row.setOnLongClickListener(new Pl5ItemLongClickListener(this, gw, row));

        View view = row.findViewById(R.id.ll_bkg);
        row.setOnTouchListener(new Pl5ItemTouchListener(this, view));

        return row;
    }

    /** 统计投注总注数和总价 */
    final void updateTotal() {
        // Adds the combination count of every line: lines counting 1 and 4 give 5 bets. The price
        // is then 5 × multiple × issues × unit price.
        int total = 0;
        for (BallGroupWin line : (ArrayList<BallGroupWin>) AppData.listP) {
            total += MixComboCounter.countCombinations(line);
        }
        betCount = total;
        totalAmount = betCount * multipleCount * issueCount * unitPrice;
        zhushuMoneyView.setValues(betCount, totalAmount);
    }

    @Override
    protected final void onShake() {
        // Falls back to the application context's vibrator when the activity returns none; the
        // phone vibrates whether or not a line was added.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            vibrator = (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Caps the list at 100 lines; past that only a toast is shown.
        if (AppData.listP.size() < 100) {
            BallGroupWin line = new BallGroupWin();
            Random random = new Random();
            // Any empty group of the new line gets one random digit from 0 to 9, so each position
            // holds exactly one number.
            for (TreeSet p : (ArrayList<TreeSet>) line.groups) {
                while (p.size() <= 0) {
                    p.add(String.valueOf(random.nextInt(10)));
                }
            }
            // The line and its row are both inserted at index 0, keeping container order equal to
            // `listP` order.
            AppData.listP.add(0, line);
            View view = createBetRow(line);

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_left_in);
            view.setAnimation(animation);
            view.startAnimation(animation);
            ticketContainer.addView(view, 0);
            updateTotal();
            emptyView.setVisibility(View.GONE);
        } else {
            Tools.showToast(activity, "主人，投注号码最多100行哦~");
        }
        vibrator.vibrate(100);
    }

    @Override
    protected final void onBetSuccess() {
        // Clears only the data; the rows stay until the container is rebuilt.
        AppData.listP.clear(); // 清除投注行数据
    }

    @Override

    protected final void initData() {
        submitBet("", "16_2", MixComboCounter.joinSelections(AppData.listP));
    }

    @Override
    protected final void confirmBuy() {
        // Clears the list and the rows together, then resets the totals to zero and shows the
        // empty hint.
        AppData.listP.clear(); // 清除投注行数据
        ticketContainer.removeAllViews();
        updateTotal();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void setGameCode() {
        statLabel = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // `initData` runs for request 10 with `RESULT_OK`, or for result code 1001 with any
        // request.
        switch (resultCode) {
        case RESULT_OK:
            switch (requestCode) {
            case 10:
                initData();
                break;
            default:
                break;
            }
            break;
        case 1001:
            initData();
            break;
        default:
            break;
        }
    }

    /*
     * ***************** for Activity ******************
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qxc_buy_view);
        titleText = (TextView) findViewById(R.id.tv_main_top);
        titleText.setText(getText(R.string.title_confirm));
        Tools.showToast(this, "此页面可继续晃机摇号哦");

        // 初始化倍投视图
        multipleView = (MultipleView) findViewById(R.id.multiple_view);
        multipleView.init(handler, "");

        // 初始化追期视图
        chaseView = (ChaseView) findViewById(R.id.chase_view);
        chaseView.init(handler);

        // 同意协议
        userAgreeView = (UserAgreeView) findViewById(R.id.useragree_view);
        userAgreeView.init(activity);

        // 底部按钮
        buyBottomView = (BuyBottomView) findViewById(R.id.buy_bottom_view);
        buyBottomView.clearButton.setOnClickListener(clickListener);
        buyBottomView.confirmButton.setOnClickListener(clickListener);

        // 余额视图与无投注提示
        balanceView = (BalanceView) findViewById(R.id.balance_view);
        zhushuMoneyView = (ZhushuMoneyView) findViewById(R.id.zhushumoney_view);
        emptyView = (LinearLayout) findViewById(R.id.ll_no_loty_tips);

        // 投注列表区
        ticketContainer = (LinearLayout) findViewById(R.id.ll_dlt_buy);
        // Rows are rebuilt from `listP` in list order, so lines added on the pick screen appear
        // newest first.
        for (BallGroupWin line : (ArrayList<BallGroupWin>) AppData.listP) {
            ticketContainer.addView(createBetRow(line));
        }
        // The empty hint is only shown here, never hidden, so a fresh layout's default covers the
        // non-empty case.
        if (ticketContainer.getChildCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        updateTotal();
    }

}
