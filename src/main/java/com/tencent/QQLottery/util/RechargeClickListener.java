/*
 * Dialog button listener that opens RechargeActivity with the stored code as the "qihaoflag"
 * extra. The context must be an Activity, since it is cast in order to start the screen for a
 * result. The result always comes back under request code 1000, not under the stored code.
 */
package com.tencent.QQLottery.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.QQLottery.ui.RechargeActivity;

final class RechargeClickListener implements DialogInterface.OnClickListener {
    
    private final Context context;
    private final int requestCode;
    
    RechargeClickListener(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }
    
    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("qihaoflag", requestCode);
        (((Activity) context)).startActivityForResult(intent, 1000);
    }
}
