package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchDetail2;
import com.tencent.QQLottery.model.MatchEvent;
import com.tencent.QQLottery.ui.base.OuGuanInfoViewBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实况组件 1表示进球，2红牌，3黄牌，4换上，5换下，6无效，7点球，8乌龙，9两黄，11换人
 * 
 */
public class OuGuanShiKuangInfo extends OuGuanInfoViewBase {
	public OuGuanShiKuangInfo(Context context) {
		super(context);
		this.context4 = context;
	}

	public OuGuanShiKuangInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context4 = context;
	}

	@Override
	public final View inflateContent() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.ouguan_shikuang_info, null);
		// 嵌入内容区
		this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// 初始化界面组件;
		initViews();
		return view;
	}

	/**
	 * With null or empty items, the list is cleared and a placeholder is shown.
	 * Otherwise the list is cleared and rebuilt.
	 */
	public final void showShiKuangInfo(MatchDetail2 matchDetail2) {
		LinearLayout shikuangInfoListLayout = (LinearLayout) findViewById(R.id.shikuang_info_list);
		if (matchDetail2.items == null || matchDetail2.items.size() <= 0) {
			shikuangInfoListLayout.removeAllViews();
			TextView tv = new TextView(this.context4);
			tv.setText("暂无数据");
			tv.setTextSize(15);
			tv.setGravity(Gravity.CENTER);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			tv.setLayoutParams(lp);
			tv.setTextColor(context4.getResources().getColor(
					R.color.txt_middle));
			shikuangInfoListLayout.addView(tv);

			return;
		}

		// Clearing happens on both paths, so repeated calls do not duplicate rows.
		shikuangInfoListLayout.removeAllViews();

		for (MatchEvent item : (List<MatchEvent>) matchDetail2.items) {
			// count must be a decimal integer string, or NumberFormatException propagates out of
			// this method.
			int eventType = Integer.valueOf(item.count);
			// Codes missing from eventIcons, such as 10, give a null icon and the event is skipped
			// without a row.
			Integer iconRes = (Integer) eventIcons.get(eventType);
			View eventView = null;
			if (iconRes != null) {
				// A flag of "1" (any case) fills the host column and any other value fills the
				// guest column. The time shows as the minute plus an apostrophe, so 45 becomes
				// "45'".
				eventView = LayoutInflater.from(getContext()).inflate(
						R.layout.ouguan_shikuang_info_item, null);
				((ImageView) eventView.findViewById(item.flag
						.equalsIgnoreCase("1") ? R.id.shikuang_info_host_icon
						: R.id.shikuang_info_guest_icon))
						.setImageResource(iconRes);
				((TextView) eventView.findViewById(R.id.shikuang_info_time))
						.setText(new StringBuilder(String.valueOf(item.order))
								.append("'").toString());
				((TextView) eventView.findViewById(item.flag
						.equalsIgnoreCase("1") ? R.id.shikuang_info_host
						: R.id.shikuang_info_guest)).setText(item.description);
			}
			if (eventView != null) {
				shikuangInfoListLayout.addView(eventView);
			}
		}
	}

	/**
	 * Maps event type codes to drawables, following the codes in the class comment. There is no
	 * entry for 10.
	 */
	private static Map eventIcons = new HashMap();

	static {
		eventIcons.put(Integer.valueOf(1), Integer.valueOf(R.drawable.zq_jinqiu));
		eventIcons.put(Integer.valueOf(2), Integer.valueOf(R.drawable.zq_hongpai));
		eventIcons.put(Integer.valueOf(3), Integer.valueOf(R.drawable.zq_huangpai));
		eventIcons.put(Integer.valueOf(4),
				Integer.valueOf(R.drawable.zq_huanshang));
		eventIcons.put(Integer.valueOf(5), Integer.valueOf(R.drawable.zq_huanxia));
		eventIcons.put(Integer.valueOf(6), Integer.valueOf(R.drawable.zq_wuxiao));
		eventIcons.put(Integer.valueOf(7),
				Integer.valueOf(R.drawable.zq_dianqiu));
		eventIcons.put(Integer.valueOf(8), Integer.valueOf(R.drawable.zq_wulong));
		eventIcons.put(Integer.valueOf(9), Integer.valueOf(R.drawable.zq_lianghuang));
		eventIcons.put(Integer.valueOf(11), Integer.valueOf(R.drawable.zq_huanren));
	}

	Context context4;

}
