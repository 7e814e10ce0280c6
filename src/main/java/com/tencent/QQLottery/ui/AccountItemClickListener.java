/*
 * Opens a detail screen for a tapped row of the account list, passing the row's ExtendedInfo as
 * the "myLotyListEntity" extra. Which screen opens depends on the row's project type.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.ExtendedInfo;

final class AccountItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyAccountActivity accountActivity;

  AccountItemClickListener(MyAccountActivity paramMyAccountActivity)
  {
    this.accountActivity = paramMyAccountActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    // The row is looked up in the activity's adapter by the clicked position.
    ExtendedInfo localExtendedInfo = (ExtendedInfo)this.accountActivity.adapter.getItem(paramInt);
    // Only entries passing bothNonZero are parsed. projectType 2 opens betting details, 1 opens
    // hemai details, and any other value does nothing.
    if (MyAccountActivity.bothNonZero(localExtendedInfo.id, localExtendedInfo.extra))
    {
      // extra holds the project_type string from the account detail reply; it is parsed as an int
      // here.
      int i = Integer.valueOf(localExtendedInfo.extra).intValue();
      if (i == 2)
      {
        Intent localIntent2 = new Intent(this.accountActivity.context, MyBettingDetailsActivity.class);
        // Both detail screens receive the entity under the same extra key.
        localIntent2.putExtra("myLotyListEntity", localExtendedInfo);
        this.accountActivity.context.startActivity(localIntent2);
      }
      else if (i == 1)
      {
        Intent localIntent1 = new Intent(this.accountActivity.context, MyHemaiDetailsActivity.class);
        localIntent1.putExtra("myLotyListEntity", localExtendedInfo);
        this.accountActivity.context.startActivity(localIntent1);
      }
    }
  }
}
