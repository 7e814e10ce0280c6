/*
 * Builds a stacked odds table: addInfoView inflates the container layout and appends it to this
 * LinearLayout, then setOuPeiInfo fills the container's list area from a PageResult. Each
 * GroupList becomes a header view showing its title, and each TeamInfo inside it becomes a row
 * with three value cells, each colored by an arrow marker in its own text. setOuPeiInfo finds its
 * target by id, so addInfoView must run first or there is no container to add to.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.GroupList;
import com.tencent.QQLottery.model.PageResult;
import com.tencent.QQLottery.model.TeamInfo;

import java.util.List;

public class JczqOuPeiInfo extends LinearLayout {
	Context context;

	public JczqOuPeiInfo(Context context) {
		super(context);
		this.context = context;
	}
	
	public JczqOuPeiInfo(Context context,AttributeSet attrs){
		super(context, attrs);
		this.context = context;
	}
	
	public final View addInfoView() {
		int id = R.layout.jczq_oupei_info;
		LayoutInflater li = LayoutInflater.from(getContext());

		// Inflated with a null root, so the layout's own root params are not applied; the explicit
		// params below make it fill the width and wrap its height.
		final View inflate = li.inflate(id, null);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		this.addView(inflate, layoutParams);
		return inflate;
	}
	
	public final void setOuPeiInfo(PageResult oupeiList) {
		LinearLayout parent = (LinearLayout) findViewById(R.id.oupei_info_layout);
		// The raw entries list is cast unchecked, so a non-GroupList element throws
		// ClassCastException. Each call appends more views and removes none, so a second call
		// repeats every group.
		for(GroupList entries: (List<GroupList>)oupeiList.entries) {
			LayoutInflater li = LayoutInflater.from(getContext());
			final View layout = li.inflate(R.layout.jczq_oupei_head, null);
			((TextView) layout.findViewById(R.id.oupei_head_company)).setText(entries.title);
			LinearLayout oupeiItems = (LinearLayout) layout.findViewById(R.id.oupei_info_list);
			// Same unchecked cast for the inner rows; an empty inner list still adds a header with
			// no rows.
			for(TeamInfo item : (List<TeamInfo>)entries.entries) {
				final View child = li.inflate(R.layout.jczq_oupei_info_item, null);
				((TextView) child.findViewById(R.id.oupei_info_list_head)).setText(item.name);
				
				// The code, value and type fields feed the host-win, host-lose and draw cells in
				// that order, and each cell is colored by its own text.
				TextView tv = ((TextView) child.findViewById(R.id.oupei_info_host_win));
				tv.setText(item.code);
				setTrendColor(tv,item.code);
				
				tv = ((TextView) child.findViewById(R.id.oupei_info_host_lose));
				tv.setText(item.value);
				setTrendColor(tv,item.value);
				
				tv = ((TextView) child.findViewById(R.id.oupei_info_draw));
				tv.setText(item.type);
				setTrendColor(tv,item.type);
				
				oupeiItems.addView(child);
			}
			parent.addView(layout);
		}
	}
	
	/**
	 * Red when the text contains an up arrow, green for a down arrow, and red if both appear;
	 * otherwise the color is left as the layout set it. A null trend throws NullPointerException.
	 */
	private void setTrendColor(TextView tv,String trend) {
	    if(trend.contains("↑")) {
			tv.setTextColor(this.context.getResources().getColor(R.color.jc_red));
		} else if(trend.contains("↓")) {
			tv.setTextColor(this.context.getResources().getColor(R.color.jc_green));
		}
	}
	
}
