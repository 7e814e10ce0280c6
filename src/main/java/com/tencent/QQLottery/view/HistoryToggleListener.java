/*
 * Click handler that passes the history-combat section and its ImageView, both found in the held
 * JczqAnalysisInfo, to the shared toggleSection helper along with the clicked view.
 */
package com.tencent.QQLottery.view;

import android.view.View;
import android.widget.ImageView;

import com.tencent.QQLottery.R;

/**
 * 展开或收起历史交锋区域
 */
final class HistoryToggleListener implements View.OnClickListener {
	final JczqAnalysisInfo info;

	HistoryToggleListener(JczqAnalysisInfo jczqAnalysisInfo) {
		this.info = jczqAnalysisInfo;
	}

	@Override
	public final void onClick(View v) {
		// Both views are looked up on every click rather than cached.
		JczqAnalysisInfo.toggleSection(v, info.findViewById(R.id.analysis_history_combat),
				(ImageView) info.findViewById(R.id.analysis_history_combat_iv));
	}
}
