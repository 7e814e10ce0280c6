/*
 * Base for fast-buy screens. After the buy base has run setGameCode, onCreate looks up the
 * periodic updater for getLotteryType in the application's timer registry and adds a
 * FastBuyCallback to it, and onDestroy removes that listener before the base teardown.
 * submitFastBet sends a bet at once when lottery info is at hand, and otherwise marks it pending
 * and asks for the info.
 */
package com.tencent.QQLottery.ui.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.CheckBox;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.PeriodicUpdater;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtil;

public abstract class FastLottyBuyBaseActivity extends DigitalBuyBaseActivity {

    protected PeriodicUpdater lotteryModel;
    int fromFlag = 0;
    protected boolean loading = false;

    protected String pendingIssue = "";
    protected boolean pendingSubmit = false;
    /** Set when the issue changed while this screen was open from a choose screen (fromflag 1). */
    protected boolean waitingResult = false;
    /** 中奖后停止追号的勾选框（有追号时显示） */
    public CheckBox chaseCheckBox;

    protected abstract void onDataLoaded(JsonDetail arg1);

    // 极速投注回调
    private FastBuyCallback issueListener = new FastBuyCallback(this);

    /**
     * SelfBuyTask reads its ten parameters by position, so the array order must not change. With
     * no info or an empty url, pendingSubmit is set, the info is requested, and a progress dialog
     * is shown unless one is already up.
     */
    public final void submitFastBet(final String sessionid, final String betText, final String postUrl, final String dantuoFlag) {
        final JsonDetail info = lotteryModel.getInfo();
        if (info != null && info.url != null && info.url.length() > 0 ) {
            final SelfBuyTask task = new SelfBuyTask(this);
            final String[] params = new String[]{sessionid, info.text, info.url, String.valueOf(betCount), postUrl, String.valueOf(multipleCount),
                    dantuoFlag, betText, String.valueOf(issueCount), channelId };
            task.execute(params);
        } else {
            pendingSubmit = true;
            // 请求一下彩种信息
            lotteryModel.requestInfo();
            // 弹出等待框
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = LotteryUtil.showProgressDialog(this.activity);
            }
        }
    }

    protected abstract void refreshTotals();

    /** The confirm button: checks the list and the inputs, then submits or asks first. */
    protected abstract void confirmBet();

    protected abstract String getLotteryType();

    protected final void showIssueChangedDialog() {
        new AlertDialog.Builder(this.activity).setTitle(R.string.tips).setMessage("期次已更新，是否继续投注？")
            .setPositiveButton(this.getString(R.string.dialog_confirm), new FastBuyConfirmClickListener(this))
            .setNeutralButton(R.string.dialog_cancel, new FastDismissClickListener(this)).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate calls setGameCode before lotteryModel is assigned below, so subclass game
        // setup cannot use lotteryModel yet.
        super.onCreate(savedInstanceState);
        lotteryModel = ((AppData) this.getApplication()).getTimerRegistry().getTimer(getLotteryType());
        lotteryModel.addListener(issueListener);
        // fromflag defaults to 0 when the intent carries none.
        this.fromFlag = this.getIntent().getIntExtra("fromflag", 0);
    }

    @Override
    protected void onDestroy() {
        lotteryModel.removeListener(issueListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
