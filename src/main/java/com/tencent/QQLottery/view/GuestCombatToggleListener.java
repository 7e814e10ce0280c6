package com.tencent.QQLottery.view;

import android.view.View;
import android.widget.ImageView;

import com.tencent.QQLottery.R;

/**
 * 展开或收起客队近期赛事区域
 */
final class GuestCombatToggleListener implements View.OnClickListener {
	final JczqAnalysisInfo info;

	GuestCombatToggleListener(JczqAnalysisInfo jczqAnalysisInfo) {
		this.info = jczqAnalysisInfo;
	}

	@Override
	public final void onClick(View v) {
		JczqAnalysisInfo.toggleSection(v, info.findViewById(R.id.analysis_guest_combat),
				(ImageView) info.findViewById(R.id.analysis_guest_combat_iv));
	}
}
