/*
 * Caches the views of one notice_listrow_2 row, so NoticeListAdapter2.getView can reuse a row
 * through its tag without looking the views up again.
 */
package com.tencent.QQLottery.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class NoticeRowHolder
{
  RelativeLayout rowLayout;
  TextView qihaoView;
  TextView timeView;
  TextView num1View;
  TextView num2View;
  final NoticeListAdapter2 adapter;

  NoticeRowHolder(NoticeListAdapter2 paramNoticeListAdapter2)
  {
    this.adapter = paramNoticeListAdapter2;
  }
}
