/*
 * Opens the detail screen for a tapped transaction record, passing the record itself as the
 * myLotyListEntity extra.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.BannerInfo;

final class AccountRecordClickListener
	implements android.widget.AdapterView.OnItemClickListener
{
	final MyAccountActivity activity;

	AccountRecordClickListener(MyAccountActivity myaccountactivity)
	{
		this.activity = myaccountactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
        final BannerInfo localLoty = (BannerInfo)activity.transactionAdapter.getItem(i);
        // Rows that hasDetails rejects for their projectId and projectType ignore the tap.
        if(!MyAccountActivity.hasDetails(localLoty.projectId, localLoty.projectType))
          return;
        // projectType must parse as an integer here, or Integer.valueOf throws. A value of 2 opens
        // MyBettingDetailsActivity, 1 opens MyHemaiDetailsActivity, and any other number does
        // nothing.
        int j = Integer.valueOf(localLoty.projectType).intValue();
        if (j == 2)
        {
          Intent localIntent2 = new Intent(activity.activity, MyBettingDetailsActivity.class);
          localIntent2.putExtra("myLotyListEntity", localLoty);
          activity.activity.startActivity(localIntent2);
          return;
        }
        if (j == 1)
        {
          Intent localIntent1 = new Intent(activity.activity, MyHemaiDetailsActivity.class);
          localIntent1.putExtra("myLotyListEntity", localLoty);
          activity.activity.startActivity(localIntent1);
          return;
        }
	}
}
