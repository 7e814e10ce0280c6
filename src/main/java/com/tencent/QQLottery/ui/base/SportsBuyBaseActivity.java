package com.tencent.QQLottery.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.LoginSdkRequest;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomOfSportsView;
import com.tencent.QQLottery.view.MultipleNewView;
import com.tencent.QQLottery.view.UserAgreeView;

/**
 * Base for sports buy pages. onCreate calls initBuyPage only after super.onCreate, so the base
 * setup is done by then.
 */
public abstract class SportsBuyBaseActivity extends BaseActivity {
    /** 底部区域 */
    protected BuyBottomOfSportsView bottomView;

    /** 用户协议勾选布局 */
    protected UserAgreeView agreeView;

    /** 进度对话框 */
    protected ProgressDialog progressDialog;

    /** 余额显示布局 */
    public BalanceView balanceView;

    /** 倍数选择器 */
    public MultipleNewView multipleView;

    /** 日志统计 */
    protected String statLabel;

    public int multiplier;

    /**
     * Multiple used when nothing else is chosen; starts at 1.
     */
    public int defaultMultiple = 1;

    public String ticketCode;

    public int baseCount;

    /** 上次提交遇到网络不通或延时，不再重复提交 */
    public boolean errorShown;

    protected String betType;

    /** 自动登录：最近一次登录的帐号，与登录返回的签名 */
    String userAccount;
    oicq.wlogin_sdk.request.d loginRequest = new oicq.wlogin_sdk.request.d();
    private LoginSdkRequest loginHelper;
    private oicq.wlogin_sdk.request.j loginListener = new SportsBuyLoginListener(this);

    /**
     * Logs in again with the most recent account when its password was kept, showing progress
     * until SportsBuyConfigTask continues the buy through onBuyStart. False when there is no
     * such account, and the caller sends the user to the login screen.
     */
    public final boolean autoLogin(Context context) {
        userAccount = loginHelper.loginLastAccount(context, loginRequest);
        if (userAccount == null)
            return false;
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog = ProgressDialog.show(activity, null, getString(R.string.buy_process));
        return true;
    }

    /** The login went through: the signature is kept and the server session fetched. */
    public final void startLogin(String account, oicq.wlogin_sdk.request.d sigInfo) {
        AppConstants.signature = sigInfo.g;
        AppConstants.loginQq = account;
        new SportsBuyConfigTask(this, (byte) 0).execute();
    }

    /**
     * Sends the bet; the pages that bet override it. It runs again once an automatic login went
     * through, so here it only closes that login's progress.
     */
    protected void onBuyStart() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    protected abstract void initViews();

    protected abstract void initBuyPage();

    /**
     * 投注列表里一个所选项的文字标签，由调用方设文字并加入所在行
     */
    public final TextView createBetTextView() {
        TextView betText = new TextView(activity);
        betText.setTextColor(getResources().getColor(R.color.txt_deep));
        betText.setPadding(4, 2, 4, 2);
        return betText;
    }

    public final void reportBuy() {
        com.tencent.stat.d.a(activity, "buy_bet", statLabel);
    }

    /**
     * agreeView must already be inflated. When the box is unchecked, this shows a toast and
     * returns false so the caller stops the bet.
     */
    public final Boolean checkAgreement() {
        if (agreeView.agreeBox.isChecked()) {
            return true;
        }
        CommonUtil.showToast(activity, "请阅读并同意《用户电话投注协议》方可投注");
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginHelper = new LoginSdkRequest(activity);
        loginHelper.setListener(loginListener);
        initBuyPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is only reported here, not consumed. super still handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.tencent.stat.d.a(activity, "buy_back", statLabel);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
