package com.tencent.QQLottery.ui.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.LoginSdkRequest;
import com.tencent.QQLottery.util.AppConstants;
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

/**
 * Base for bet-confirmation screens. It holds the multiple, issue count, total and bet count, runs
 * the shake sensor while resumed, and reads the issue range from the "qihaoflag" extra.
 */
public abstract class DigitalBuyBaseActivity extends BaseActivity {
    protected int betCount;
    protected BuyBottomView buyBottomView;
    protected ProgressDialog progressDialog;
    protected UserAgreeView userAgreeView;

    public MultipleView multipleView;
    public ChaseView chaseView;
    protected ZhushuMoneyView zhushuMoneyView;

    public int totalAmount;
    /**
     * Multiple and issue count start at 1, so the total is non-zero before the user edits either.
     */
    public int multipleCount = 1;
    public int issueCount = 1;
    protected String channelId = "";

    // 投注行容器
    public LinearLayout ticketContainer;
    // 投注列表为空时显示
    public LinearLayout emptyView;

    // 统计label
    protected String statLabel;

    long lastSensorTime;
    long resumeTime = 0;
    /** True while a bet request runs; shaking is ignored then. */
    public boolean busy = false;

    public BalanceView balanceView;
    public int unitPrice = Constants.levelOne;
    public String prizeCode = "0";
    protected String issueFrom;
    protected String issueTo;
    protected boolean agreementChecked = false;
    protected SensorManager sensorManager;
    protected Sensor sensor;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginHelper = new LoginSdkRequest(activity);
        loginHelper.setListener(loginListener);
        // Chosen once per screen and sent with every bet from it.
        channelId = LotteryUtil.randomAppId();
        // 初始化传感器，并注册传感器变化监听
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);

        resumeTime = System.currentTimeMillis();
        // 获取intent中的期号信息
        Intent lastIntent = getIntent();
        ArrayList<String> qihaoflag = lastIntent.getStringArrayListExtra("qihaoflag");
        // The range is read only when the list has at least two entries. Otherwise issueFrom and
        // issueTo stay null and are passed as null to the bet task.
        if (qihaoflag != null && qihaoflag.size() >= 2) {
            issueFrom = qihaoflag.get(0);
            issueTo = qihaoflag.get(1);
        }
        // setGameCode runs last, so subclasses can already use the issue range, the sensor and
        // channelId.
        setGameCode();
    }

    /** 自动登录：最近一次登录的帐号，与登录返回的签名 */
    String account;
    oicq.wlogin_sdk.request.d loginInfo = new oicq.wlogin_sdk.request.d();
    private LoginSdkRequest loginHelper;
    private oicq.wlogin_sdk.request.j loginListener = new DigitalBuyLoginCallback(this);

    /**
     * Logs in again with the most recent account when its password was kept, showing progress
     * until DigitalBuyQueryTask sends the bet again. False when there is no such account, and
     * the caller sends the user to the login screen.
     */
    public final boolean autoLogin(Context context) {
        account = loginHelper.loginLastAccount(context, loginInfo);
        if (account == null)
            return false;
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog = ProgressDialog.show(activity, null, getString(R.string.buy_process));
        return true;
    }

    /** The login went through: the signature is kept and the server session fetched. */
    public final void saveLoginInfo(String account, oicq.wlogin_sdk.request.d info) {
        AppConstants.signature = info.g;
        AppConstants.loginQq = account;
        new DigitalBuyQueryTask(this, (byte) 0).execute();
    }

    protected abstract void setGameCode();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.tencent.stat.d.a(activity, "buy_back", statLabel);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the listener runs only while the screen is
        // in front.
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
        resumeTime = System.currentTimeMillis();

        //触发个刷新动作
        balanceView.refreshBalance();
        //余额默认不显示
        balanceView.setVisibility(View.GONE);
    }

    /** Adds one random line to the bet list (shake). */
    protected abstract void onShake();

    /** Empties the bet list after a bet went through; the rows stay until the screen closes. */
    protected abstract void onBetSuccess();

    // 摇一摇加速传感器
    protected SensorEventListener sensorListener = new BuyShakeListener(this);

    /** Empties the bet list and its rows (the clear dialog's confirm). */
    protected abstract void confirmBuy();

    /** Sends the bet list (again after an automatic login). */
    protected abstract void initData();

    public final void submitBet(String betPattern, String codePrefix, String dantuoFlag) {
        BetTask task = new BetTask(this);
        // The order is positional for BetTask: issueFrom, issueTo, pattern, prefix, dantuo flag,
        // multiple, bet count, prize code, issue count, channel.
        String[] params = new String[] { issueFrom, issueTo, betPattern, codePrefix, dantuoFlag,
                String.valueOf(multipleCount), String.valueOf(betCount), prizeCode, String.valueOf(issueCount), channelId };
        task.execute(params);
    }

    public final void showClearDialog() {
        new AlertDialog.Builder(activity).setTitle(R.string.tips).setMessage(R.string.clear_buy_list_confirm)
            .setPositiveButton(LotteryUtil.getStringRes(R.string.dialog_confirm, activity), new BuyConfirmClickListener(this))
            .setNeutralButton(R.string.dialog_cancel, new DismissClickListener(this)).show();
    }

    // 上报确认购买的点击事件
    public final void reportBuyClick() {
        com.tencent.stat.d.a(activity, "buy_bet", statLabel);
    }

    // 判断购买协议是否被勾选
    public final Boolean isAgreementChecked() {
        // Shows the toast itself when unchecked; callers only need to stop.
        if (!userAgreeView.agreeBox.isChecked()) {
            CommonUtil.showToast(activity, "请阅读并同意《用户电话投注协议》方可投注");
            return false;
        }
        return true;
    }
}
