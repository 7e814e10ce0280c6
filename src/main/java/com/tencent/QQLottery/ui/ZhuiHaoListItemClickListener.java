/*
 * Opens ZhuiHaoDetailActvity for a tapped row of the list screen, copying that row's DetailInfo
 * fields and the screen's listType into the intent extras.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.DetailInfo;

final class ZhuiHaoListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ZhuiHaoListActvity activity;

  ZhuiHaoListItemClickListener(ZhuiHaoListActvity paramZhuiHaoListActvity)
  {
    this.activity = paramZhuiHaoListActvity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The row is read back from the adapter by position, so it is the DetailInfo that
    // ZhuiHaoListAdapter drew at that place.
    DetailInfo localDetailInfo = (DetailInfo)this.activity.adapter.getItem(paramInt);
    Intent localIntent = new Intent();
    // The extras carry the row's JSON values: title is lotid, detailContent is loty_name_cn,
    // note is play_name and detailSource is zh_version.
    localIntent.putExtra("zj_project_id", localDetailInfo.projectId);
    localIntent.putExtra("lotyid", localDetailInfo.title);
    localIntent.putExtra("loty_cn_name", localDetailInfo.detailContent);
    localIntent.putExtra("play_name", localDetailInfo.note);
    // listType is 0 on the tab loaded by loadAllList and 1 on the tab loaded by loadKuaipinList.
    localIntent.putExtra("loty_type", this.activity.listType);
    localIntent.putExtra("zh_version", localDetailInfo.detailSource);
    localIntent.setClass(this.activity.activity, ZhuiHaoDetailActvity.class);
    this.activity.activity.startActivity(localIntent);
  }
}
