/*
 * On click, reports the choice, then checks the shared AppConstants.listAr selection against the
 * minimum numberAe. With enough matches it sorts the list in place by numeric orderNo and opens
 * BdBuyActivity with planName as bd_qihao_id; otherwise it shows a toast and stays.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.JczqMatchEntity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

import java.util.ArrayList;

final class BdConfirmClickListener implements View.OnClickListener
{
    final BdChooseActivity activity;
    
    BdConfirmClickListener(final BdChooseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.reportChooseAdd();
        if (AppConstants.listAr.size() >= AppConstants.numberAe) {
            final ArrayList<JczqMatchEntity> listAr = AppConstants.listAr;
            // Sort the selected matches by their order number
            for (int size = listAr.size(), i = 0; i < size; ++i) {
                // Exchange sort: position i ends with the smallest remaining orderNo. Orders 3,1,2
                // become 1,3,2 when i is 0 and 1,2,3 when i is 1. A non-numeric orderNo throws
                // NumberFormatException.
                for (int j = i + 1; j < size; ++j) {
                    final JczqMatchEntity jczqMatchEntity = listAr.get(i);
                    final JczqMatchEntity jczqMatchEntity2 = listAr.get(j);
                    if (Integer.parseInt(jczqMatchEntity.orderNo) > Integer.parseInt(jczqMatchEntity2.orderNo)) {
                        listAr.set(i, jczqMatchEntity2);
                        listAr.set(j, jczqMatchEntity);
                    }
                }
            }
            final Intent intent = new Intent(this.activity.activity, BdBuyActivity.class);
            intent.putExtra("bd_qihao_id", this.activity.listMB.planName);
            this.activity.startActivity(intent);
            return;
        }
        Tools.showToast(this.activity.activity, this.activity.activity.getString(R.string.jczq_crc_dg_alarm));
    }
}
