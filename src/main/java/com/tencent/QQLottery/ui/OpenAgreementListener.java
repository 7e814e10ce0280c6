/*
 * On click, plays the click sound and opens UserAgreeInfoActivity through Tools.launchActivity
 * with the activity's context.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.Tools;

final class OpenAgreementListener implements View.OnClickListener
{
  final Jk3Activity activity;

  OpenAgreementListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.playSound(R.raw.btn_click);
    Tools.launchActivity(this.activity.context, UserAgreeInfoActivity.class);
  }
}
