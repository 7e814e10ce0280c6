/*
 * Click listener that hides the fl_image_info view of its LotteryCaiZhongActivity and leaves the
 * other carousel views unchanged.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;

/**
 * 隐藏图片详情
 *
 */
final class HideImageInfoListener implements View.OnClickListener {
	final LotteryCaiZhongActivity activity;

	HideImageInfoListener(LotteryCaiZhongActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.findViewById(R.id.fl_image_info)
				.setVisibility(View.GONE);
	}
}
