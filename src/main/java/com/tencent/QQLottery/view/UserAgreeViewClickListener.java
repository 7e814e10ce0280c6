/*
 * Opens UserAgreeInfoActivity when the tv_user_agree view is clicked; clicks from other ids are
 * ignored.
 */
package com.tencent.QQLottery.view;

import android.app.Activity;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.UserAgreeInfoActivity;
import com.tencent.QQLottery.util.CommonUtil;

/**
 * @Description: 点击用户协议实现的回调
 */
final class UserAgreeViewClickListener implements View.OnClickListener {

    final UserAgreeView userAgreeView;

    UserAgreeViewClickListener(UserAgreeView userAgreeView) {
        this.userAgreeView = userAgreeView;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agree:
                // userAgreeView.context must be an Activity, because it is cast before launching;
                // any other Context type throws ClassCastException.
                CommonUtil.launchActivity((Activity) userAgreeView.context, UserAgreeInfoActivity.class);
                break;
        }
    }

}
