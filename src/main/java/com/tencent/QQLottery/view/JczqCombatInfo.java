/*
 * List of match records. addSectionHeader inflates a header with a label, then setCombats appends
 * one inflated row per ContactInfo into the combat_info_list container found in this view. Each
 * row maps the record's fields onto league, date, guest, host, score and result labels, and
 * colours the result text.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ContactInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**比赛交锋信息模版*/
public class JczqCombatInfo extends LinearLayout {
	Context context;
	public JczqCombatInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	public JczqCombatInfo(Context context) {
		super(context);
		this.context = context;
	}
	//增加标题
	public final View addSectionHeader(String banchang){
		View header = LayoutInflater.from(this.getContext()).inflate(R.layout.jczq_combat_info,null);
		addView(header, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		TextView item;
		// findViewById returns the first match in this view, so after a second header the label
		// set would still be the first one.
		item = (TextView)findViewById(R.id.point_info_banchang);
		item.setText(banchang);
		return header;
	}
	// 逐项设置交锋记录
	public final void setCombats(List<ContactInfo> list) {		
			// Looked up in this view's tree, so the layout holding it must already be added; the
			// shown callers always call addSectionHeader first.
			LinearLayout combatInfoList = (LinearLayout)findViewById(R.id.combat_info_list);
			for(ContactInfo info:list){
				View combatInfo = LayoutInflater.from(this.getContext()).inflate(R.layout.jczq_combat_info_item,null);
				TextView item = (TextView)combatInfo.findViewById(R.id.combat_info_league);
				item.setText(info.name);
				item = (TextView)combatInfo.findViewById(R.id.combat_info_date);
				// phone is read as seconds and turned into milliseconds, so 60 becomes 60000. A
				// non-numeric value makes Long.valueOf throw.
				Date t = new Date(Long.valueOf(info.phone) * 1000);
				// A new formatter is created for each row, showing a two-digit year, month and
				// day.
				SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd", Locale.SIMPLIFIED_CHINESE);
				String dateStr = sdf.format(t);
				item.setText(dateStr);
				item = (TextView)combatInfo.findViewById(R.id.combat_info_guest);
				item.setText(info.address);
				item = (TextView)combatInfo.findViewById(R.id.combat_info_host);
				item.setText(info.email);
				item = (TextView)combatInfo.findViewById(R.id.combat_info_score);
				item.setText(info.company);
				item = (TextView)combatInfo.findViewById(R.id.combat_info_half_score);
				
				item.setText(info.remark);
				// "胜" uses the red resource, "平" blue and "负" green. Any other value keeps the
				// default colour, and a null remark throws here.
				if (info.remark.compareTo("胜") == 0)
					item.setTextColor(context.getResources().getColor(R.color.jc_red));
				else if (info.remark.compareTo("平") == 0)
					item.setTextColor(context.getResources().getColor(R.color.jc_blue));
				else if (info.remark.compareTo("负") == 0)
					item.setTextColor(context.getResources().getColor(R.color.jc_green));			
					
				combatInfoList.addView(combatInfo);
			}

		
	}
}
