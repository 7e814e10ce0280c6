/*
 * Shows the shared play list from AppData as removable rows, keeps the bet count and total cost
 * current, lets a shake add a random line at the top, and submits the whole list as one fast bet.
 * onCreate binds the base-class views, sets the chase maximum from cached lottery info or requests
 * that info, then builds the rows and totals. confirmBet runs a chain of checks and ends in a
 * login request, a recharge dialog or initData. initData turns the list into one content string
 * for submitFastBet. onDataLoaded and onActivityResult (request 10) resume a submit that had to
 * wait for issue info or login.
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
import com.tencent.QQLottery.calc.Combinations;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.ui.base.FastLottyBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Random;

/**
 * 快乐十分的投注列表与确认投注页面
 */
public class Kl10fBuyActivity extends FastLottyBuyBaseActivity {
	private TextView titleView;

	private View.OnClickListener clickListener = new Kl10fBuyClickListener(this);

    private Handler handler = new Kl10fBuyHandler(this);

    /* 创建投注列表中的一行 */
    private View createRowView(BetLine item) {
        // The row is built the same way for rows loaded from the list and for rows added by a
        // shake.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent; the caller decides where it goes in ticketContainer.
        View row = inflater.inflate(R.layout.kl10f_buy_listrow, null, false);

        TextView playLabel = (TextView) row.findViewById(R.id.tv_ball_hint1);

        // The label follows the global play; for any play other than R2, R3 or R5 the layout's own
        // text stays.
        if (isRx2()) {
        	playLabel.setText(getString(R.string.kl10f_play_rx2));
        } else if (isRx3()) {
        	playLabel.setText(getString(R.string.kl10f_play_rx3));
        } else if (isRx5()) {
        	playLabel.setText(getString(R.string.kl10f_play_rx5));
        }

        // 组装号码
        TextView blueTv = (TextView) row.findViewById(R.id.tv_fc_con);
        // BetLine.toString is also the number part that initData sends, so the row shows exactly
        // what is submitted.
        blueTv.setText(item.toString());

        LinearLayout deleteLayout = (LinearLayout) row.findViewById(R.id.ll_del_fc_buy_row);
        // The listener gets both the list item and its row so one tap can drop the entry and its
        // view together.
        deleteLayout.setOnClickListener(new Kl10fBuyRemoveListener(this, item, row));

        deleteLayout.setOnTouchListener(new Kl10fBuyTouchListener(this, row));

        return row;
    }

    // 随机补足号码到指定个数（1~20，两位数字）
    private static void fillRandomBalls(BetLine ticket, int numberSize) {
        // Draws are 1 to 20, and values below 10 get a leading zero, so 7 becomes "07" and string
        // order matches numeric order.
        Random random = new Random();

        // numbers is cloned as a TreeSet elsewhere, so a repeated draw does not grow the size and
        // the loop draws again until numberSize distinct values exist.
        while (ticket.numbers.size() < numberSize) {
            int idx = random.nextInt(20) + 1;
            String shuzi = String.valueOf(idx);
            if (idx < 10)
                shuzi = "0" + shuzi;
            ticket.numbers.add(shuzi);
        }
    }

    private void loadRows() {
        ArrayList<BetLine> list = (ArrayList<BetLine>) AppData.getPlayList();
        // Rows are appended in list order, so child i of ticketContainer matches list entry i;
        // onShake keeps this by inserting at index 0 in both.
        for (BetLine elem : list) {
        	ticketContainer.addView(createRowView(elem));
        }

        // This only shows the empty tip; it is never hidden here, which is left to onShake.
        if (ticketContainer.getChildCount() <= 0) {
        	emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void refreshTotals() {
    	// num is the pick size of the play, and each line adds C(size, num) bets, so an R3 line
    	// holding 5 numbers adds C(5,3) = 10.
    	int num = 0;
    	if (isRx2()) num = 2;
		else if (isRx3()) num = 3;
		else if (isRx5()) num = 5;

        this.betCount = 0;
        ArrayList<BetLine> list = (ArrayList<BetLine>) AppData.getPlayList();
        for (BetLine elem : list) {
            this.betCount += Combinations.choose(elem.numbers.size(), num);
        }

        // For example, 6 bets at multipleCount 2 over 3 issues with a unit price of 2 gives 72.
        super.totalAmount = betCount * multipleCount * issueCount * unitPrice;

        zhushuMoneyView.setValues(betCount, totalAmount);
    }

    @Override

    protected final void initData() {
        // Any play that is not R2 or R3 is sent as R5.
        String lotyClass = "gkl";

        String subClass = "";
        String content = "";

        if (isRx2()) {
        	subClass = "R2";
        } else if (isRx3()) {
        	subClass = "R3";
        } else {
        	subClass = "R5";
        }

        for (BetLine ticket : (ArrayList<BetLine>) AppData.getPlayList()) {
            // Each line becomes "$" + play + "|" + numbers; two R5 lines give "$R5|a$R5|b", and
            // removing the first "$" leaves "R5|a$R5|b".
            content += "$" + AppData.currentPlay + "|" + ticket.toString();
        }

        // 去掉第一个$
        content = content.replaceFirst("\\$", "");
        super.submitFastBet(lotyClass, subClass, content, "");
    }

    private static boolean isRx2() {
    	// AppData.currentPlay must be non-null here, or equalsIgnoreCase throws a
    	// NullPointerException.
    	return AppData.currentPlay.equalsIgnoreCase("R2");
    }

    private static boolean isRx3() {
    	return AppData.currentPlay.equalsIgnoreCase("R3");
    }

    private static boolean isRx5() {
    	return AppData.currentPlay.equalsIgnoreCase("R5");
    }

    /*
     * 随机生成一注号码并添加到投注列表顶部
     */
    @Override
    protected final void onShake() {
        // If the activity returns no vibrator service, the application context is asked instead.
        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vib == null) {
            vib = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        // 单期投注金额不能超过10000
        if ((totalAmount / issueCount) >= 10000) {
            CommonUtil.showToast(this, "单次投注最高一万元");
            return;
        }

        ArrayList<BetLine> list = (ArrayList<BetLine>) AppData.getPlayList();
        // At 100 lines no more lines can be added; confirmBet rejects only more than 100.
        if (list.size() >= 100) {
            CommonUtil.showToast(this, "主人，投注号码最多100行哦~");
            return;
        }

        BetLine item = new BetLine();

        if (isRx2()) {
        	fillRandomBalls(item, 2);
        } else if (isRx3()) {
        	fillRandomBalls(item, 3);
        } else if (isRx5()) {
        	fillRandomBalls(item, 5);
        }

        // The new line goes to the head of both the list and the container, keeping their
        // positions aligned.
        list.add(0, item);

        View row = createRowView(item);
        ticketContainer.addView(row, 0);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        row.setAnimation(anim);
        row.startAnimation(anim);
        // Totals are recomputed from the whole list rather than by adding the new line's count.
        refreshTotals();

        emptyView.setVisibility(View.GONE);

        vib.vibrate(100); // vibrating for 100ms
    }

    @Override
    protected final void onDataLoaded(JsonDetail detail) {
    	// The chase maximum is detail.type when it lies from 1 to 98, and 99 otherwise.
    	if (!JsonDetail.isUsable(detail)) { // 获取期号失败
    		CommonUtil.showToast(activity, "获取期号失败");
    	} else {
    		//期数
    		if (detail.type > 0 && detail.type < 99) {
    			super.chaseView.setMaxValue(String.valueOf(detail.type));
    		}else {
    			super.chaseView.setMaxValue("99");
    		}

        	// The flag is cleared before initData so a later info load does not submit the same
        	// list again.
        	if (super.pendingSubmit) {
            	super.pendingSubmit = false;
            	initData();
            }
    	}
    }

    @Override
    protected final void onBetSuccess() {
    	ArrayList<BetLine> list = (ArrayList<BetLine>) AppData.getPlayList();
        // Only the data is cleared here; the rows stay until the views are rebuilt.
        list.clear(); // 清空投注列表
    }

    @Override
    protected final void confirmBuy() {
    	// Clears the list and the rows together, so refreshTotals then yields zero bets and the
    	// empty tip is shown.
    	ArrayList<BetLine> list = (ArrayList<BetLine>) AppData.getPlayList();
        list.clear(); // 清空投注列表
        ticketContainer.removeAllViews();
        refreshTotals();
        emptyView.setVisibility(View.VISIBLE);
    }

	@Override
	protected final void setGameCode() {
		super.statLabel = "gkl";
	}

    @Override
	protected final void confirmBet() {
    	ArrayList<BetLine> list = (ArrayList<BetLine>) AppData.getPlayList();

    	// The checks run in order and only the first failing one reports; a per-issue amount of
    	// exactly 10000 passes here.
    	if (list.size() <= 0) {
			CommonUtil.showToast(this, "请至少选择一注彩票");
		} else if (super.waitingResult) {
			// The flag is cleared and the issue-changed dialog is shown instead of submitting, so
			// a further confirm is needed.
			super.waitingResult = false;
			super.showIssueChangedDialog();
		} else if ((totalAmount / issueCount) > 10000) {
			CommonUtil.showToast(activity, "单次投注最多1万元");
		} else if (list.size() > 100) {
			CommonUtil.showToast(activity, "最多投注100行");
		} else if (issueCount <= 0) {
			super.chaseView.amountEdit.requestFocus();
			super.chaseView.amountEdit.setError("请至少投注一期");
		} else if (multipleCount <= 0) {
			super.multipleView.amountEdit.requestFocus();
			super.multipleView.amountEdit.setError("请至少购买一倍");
		} else if (super.isAgreementChecked()) {
			// An empty userId starts login with request code 10, and onActivityResult resumes the
			// submit on success.
			if (Constants.userId.equals("")) {
				// 未登录时先登录，结果在 onActivityResult 中处理
				CommonUtil.startLoginForResult(activity, 10);
			} else if (super.balanceView.balanceLoaded && super.balanceView.balance < totalAmount) {
				// A balance that has not loaded yet does not block the submit; only a loaded
				// balance below the total opens the recharge dialog.
				LotteryUtil.showRechargeDialog(activity, totalAmount);
			} else {
				initData();
			}
		}
	}

	@Override
	protected final String getLotteryType() {
		return "gkl";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

	    // After the base handling, only RESULT_OK with request 10 leads to initData; all other
	    // results are ignored.
	    switch (resultCode) {
	        case (RESULT_OK): {
	            switch (requestCode) {
	                case 10:
	                    initData();
	                    break;
	                default:
	                    break;
	            }

	            break;
	        }
	    }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.kl10f_buy_view);

		titleView = (TextView) this.findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.title_confirm));

		super.multipleView = (MultipleView) this.findViewById(R.id.multiple_view);
		multipleView.init(handler, "gkl");

		super.chaseView = (ChaseView) this.findViewById(R.id.chase_view);
		chaseView.init(handler);

		// Cached info sets the chase maximum now; when none is cached, the request's result
		// reaches onDataLoaded, which sets it again.
		JsonDetail detail = lotteryModel.getInfo();
		if (detail != null && detail.type > 0 && detail.type < 99) {
			chaseView.setMaxValue(String.valueOf(detail.type));
		} else {
			chaseView.setMaxValue("99");
		}
		if (detail == null) {
			lotteryModel.requestInfo();
		}

		buyBottomView = (BuyBottomView) this.findViewById(R.id.buy_bottom_view);
		buyBottomView.clearButton.setOnClickListener(clickListener);
		buyBottomView.confirmButton.setOnClickListener(clickListener);

		userAgreeView = (UserAgreeView) this.findViewById(R.id.useragree_view);
		userAgreeView.init(activity);

		balanceView = (BalanceView) this.findViewById(R.id.balance_view);

		zhushuMoneyView = (ZhushuMoneyView) this.findViewById(R.id.zhushumoney_view);

		// 找到没有方案的提示
        emptyView = (LinearLayout) this.findViewById(R.id.ll_no_loty_tips);

        // 投注列表
        ticketContainer = (LinearLayout) this.findViewById(R.id.ll_dlt_buy);
        // Rows are built before the totals so both come from the same list.
        loadRows();

        refreshTotals();

        CommonUtil.showToast(this, "此页面可继续晃机摇号哦");
	}
}
