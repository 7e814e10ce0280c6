package com.tencent.QQLottery.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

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

    protected String betType;

    protected abstract void initViews();

    protected abstract void initBuyPage();

    public final void reportBuy() {
        com.tencent.stat.h.a(activity, "buy_bet", statLabel);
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
        initBuyPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is only reported here, not consumed. super still handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.tencent.stat.h.a(activity, "buy_back", statLabel);

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
