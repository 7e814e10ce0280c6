/*
 * Click handler that opens UserAgreeInfoActivity when the clicked view is R.id.tv_user_agree;
 * clicks on other ids do nothing.
 */
package com.tencent.QQLottery.view;

import android.app.Activity;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.UserAgreeInfoActivity;
import com.tencent.QQLottery.util.Tools;

final class UserAgreeClickListener implements View.OnClickListener {

    final UserAgreeView userAgreeView;

    UserAgreeClickListener(UserAgreeView view) {
        userAgreeView = view;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agree:
                // userAgreeView.context must be an Activity for this cast to work.
                Tools.launchActivity((Activity) userAgreeView.context, UserAgreeInfoActivity.class);
                return;
        }
    }
}
