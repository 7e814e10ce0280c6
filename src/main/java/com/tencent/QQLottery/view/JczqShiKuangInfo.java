/*
 * Renders a match's event timeline: addShiKuangView inflates the layout, and setShiKuangInfo
 * writes the host and guest headings. It then appends one row per event whose key has an icon, or
 * a single placeholder text when there are no events. A static table shared by all instances maps
 * event keys to icon drawables. Each row puts the icon and label on the host side when the item's
 * type is "1" and on the guest side otherwise, with the minute between them.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.MatchDetail;
import com.tencent.QQLottery.model.MatchItem2;
import com.tencent.QQLottery.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JczqShiKuangInfo extends LinearLayout {
	/**
	 * Event key to drawable id, filled once in the static block. Keys 1 to 9 and 11 have entries,
	 * so key 10 or any other key looks up null and that event gets no row.
	 */
	private static Map eventIcons = new HashMap();

	Context context;

	public JczqShiKuangInfo(Context context) {
		super(context);
		this.context = context;
	}

	public JczqShiKuangInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public final View addShiKuangView() {
		int id = R.layout.jczq_shikuang_info;
		LayoutInflater li = LayoutInflater.from(getContext());

		final View inflate = li.inflate(id, null);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(inflate, layoutParams);
		return inflate;
	}

	public final void setShiKuangInfo(MatchDetail matchDetail) {
		TextView guest = (TextView) findViewById(R.id.sk_guest);
		TextView host = (TextView) findViewById(R.id.sk_host);
		
		// The host heading gets the code in brackets in front and the guest heading gets the
		// status in brackets behind, each only when that field is non-empty; e.g. code "1" and
		// title "A" give "[1]A".
		String hostTitle = matchDetail.title;
		String guestTitle = matchDetail.subtitle;
		if (CommonUtil.isNotEmpty(matchDetail.code)) {
			hostTitle ="[" + matchDetail.code +"]"+ matchDetail.title;
		}
		if (CommonUtil.isNotEmpty(matchDetail.status)) {
			guestTitle = matchDetail.subtitle+"["+ matchDetail.status +"]";
		}
		
		host.setText(hostTitle);
		guest.setText(guestTitle);
		
		LinearLayout skList = (LinearLayout) findViewById(R.id.shikuang_info_list);
		if(matchDetail.items != null && matchDetail.items.size() > 0) {
			for(MatchItem2 item : (List<MatchItem2>)matchDetail.items) {
				// item.key must parse as a decimal integer or NumberFormatException is thrown; the
				// int is boxed to Integer for the lookup, matching the keys put in the static
				// block.
				int key = Integer.valueOf(item.key);
				LayoutInflater li = null;
				View itemView = null;
				// events without a known icon are skipped
				Integer resourceId = (Integer) eventIcons.get(key);	
				// Any type other than "1" (case ignored) goes to the guest side, and a null type
				// throws. The time cell shows order with an apostrophe, e.g. 45 shows 45'.
				if(resourceId != null) {
				   li = LayoutInflater.from(getContext());
				   itemView = li.inflate(R.layout.jczq_shikuang_info_item, null);
				   ((ImageView) itemView.findViewById(item.type.equalsIgnoreCase("1")? R.id.shikuang_info_host_icon : R.id.shikuang_info_guest_icon)).
				   setImageResource(resourceId.intValue());
				   ((TextView) itemView.findViewById(R.id.shikuang_info_time)).setText(String.valueOf(item.order)+"\'");
				   ((TextView) itemView.findViewById(item.type.equalsIgnoreCase("1")? R.id.shikuang_info_host : R.id.shikuang_info_guest)).
				   setText(item.label);
				}
				if(itemView != null) {
					skList.addView(itemView);
				}
			}
		} else {
			// Shown when items is null or empty: a centered label at text size 11 with the given
			// background and text colors.
			TextView info = new TextView(this.context);	
			info.setText("暂无数据");	
			info.setTextSize(11F);
			info.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			info.setPadding(0, 0, 5, 5);
			info.setBackgroundColor(this.context.getResources().getColor(R.color.zhibo_execle_head_bkg));
			info.setTextColor(this.context.getResources().getColor(R.color.txt_middle));
			skList.addView(info); 
		}
	}

	static {
		eventIcons.put(1, R.drawable.zq_jinqiu);
		eventIcons.put(2, R.drawable.zq_hongpai);
		eventIcons.put(3, R.drawable.zq_huangpai);
		eventIcons.put(4, R.drawable.zq_huanshang);
		eventIcons.put(5, R.drawable.zq_huanxia);
		eventIcons.put(6, R.drawable.zq_wuxiao);
		eventIcons.put(7, R.drawable.zq_dianqiu);
		eventIcons.put(8, R.drawable.zq_wulong);
		eventIcons.put(9, R.drawable.zq_lianghuang);
		eventIcons.put(11, R.drawable.zq_huanren);
	}
}
