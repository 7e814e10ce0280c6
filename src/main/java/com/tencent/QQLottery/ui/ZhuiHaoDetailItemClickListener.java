package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.QQLottery.model.AdvertInfo;

final class ZhuiHaoDetailItemClickListener implements AdapterView.OnItemClickListener {
	final ZhuiHaoDetailActvity activity;

	ZhuiHaoDetailItemClickListener(ZhuiHaoDetailActvity actvity) {
		activity = actvity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter items must be AdvertInfo. Rows with an empty recordId (project_id) do nothing on tap.
        AdvertInfo ai = (AdvertInfo) activity.adapter.getItem(position);
        
        if (ai.recordId.length() > 0) {
        	ZhuiHaoDetailActvity.openBettingDetails(activity, ai);
        }
	}
}
