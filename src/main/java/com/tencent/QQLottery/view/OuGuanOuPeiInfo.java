/*
 * Renders European odds as a header that holds both team names, followed by one item per odds
 * group. Everything goes into the oupei_info_layout of the inflated ouguan_oupei_info layout.
 * showOddsInfo builds the header, fills its inner list and attaches the header last. Each call
 * adds a new header rather than replacing the old one.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.EuropeOdds;
import com.tencent.QQLottery.model.OddsEntry;
import com.tencent.QQLottery.model.OddsGroup;
import com.tencent.QQLottery.ui.base.OuGuanInfoViewBase;

/**
 * 欧赔信息组件
 * 
 */
public class OuGuanOuPeiInfo extends OuGuanInfoViewBase {

	public OuGuanOuPeiInfo(Context context) {
		super(context);
		this.context3 = context;
	}

	public OuGuanOuPeiInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context3 = context;
	}

	@Override
	public final View inflateContent() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.ouguan_oupei_info, null);
		// 嵌入内容区
		this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// 初始化界面组件;
		initViews();
		return view;
	}

	public final void showOddsInfo(EuropeOdds odds, String hostTeamName,
			String guestTeamName) {
		LinearLayout oupeiInfoLayout = (LinearLayout) findViewById(R.id.oupei_info_layout);
		// !!欧赔信息的head
		LinearLayout oupeiHead = (LinearLayout) (LayoutInflater.from(
				this.getContext()).inflate(R.layout.ouguan_oupei_head, null));
		// head中只需要更新主客队名称
		((TextView) oupeiHead.findViewById(R.id.oupei_head_host))
				.setText(hostTeamName);
		((TextView) oupeiHead.findViewById(R.id.oupei_head_guest))
				.setText(guestTeamName);

		LinearLayout oupeiList = (LinearLayout) oupeiHead
				.findViewById(R.id.oupei_info_list);

		// The loop starts at index 1, so the first group is never shown. An odds list of size 0 or
		// 1 yields a header with an empty list.
		for (int i = 1; i < odds.oddsGroups.size(); i++) {
			OddsGroup item = (OddsGroup) odds.oddsGroups.get(i);
			// Only the second entry of each group is read, so every group shown needs at least two
			// entries.
			OddsEntry company = (OddsEntry) item.entries.get(1);

			View oupeiItem = LayoutInflater.from(
					this.getContext()).inflate(R.layout.ouguan_oupei_info_item,
					null);
			// 标题
			((TextView) oupeiItem.findViewById(R.id.oupei_info_list_head))
					.setText(item.groupName);
			// 主胜赔率
			((TextView) oupeiItem.findViewById(R.id.oupei_info_host_win))
					.setText("胜 "
							+ company.win.replace("↑", "").replace("↓", ""));
			// 主负赔率
			((TextView) oupeiItem.findViewById(R.id.oupei_info_host_lose))
					.setText("负 "
							+ company.lose.replace("↑", "").replace("↓", ""));
			// 平局赔率
			((TextView) oupeiItem.findViewById(R.id.oupei_info_draw))
					.setText("平 "
							+ company.draw.replace("↑", "").replace("↓", ""));
			// add
			oupeiList.addView(oupeiItem);
		}
		// The header is attached only after all of its rows are built.
		oupeiInfoLayout.addView(oupeiHead);
	}

	Context context3;

}
