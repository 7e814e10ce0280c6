package com.tencent.QQLottery.view;

import android.view.View;
import android.widget.ImageView;

import com.tencent.QQLottery.R;

/**
 * 展开或收起主队积分排名区域
 */
final class HostScoreToggleListener implements View.OnClickListener {
	final JczqAnalysisInfo info;

	HostScoreToggleListener(JczqAnalysisInfo jczqAnalysisInfo) {
		this.info = jczqAnalysisInfo;
	}

	@Override
	public final void onClick(View v) {
		JczqAnalysisInfo.toggleSection(v, info.findViewById(R.id.analysis_host_score),
				(ImageView) info.findViewById(R.id.analysis_host_score_iv));
	}
}
