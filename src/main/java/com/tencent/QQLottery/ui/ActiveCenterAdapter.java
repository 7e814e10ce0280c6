/*
 * Binds each row of the activity list to one ActivityItem. A row shows the item's title and time,
 * an image, a pair of side layouts and text colours chosen by the item's status. The image is
 * taken from the owning activity's sortedImageViews at the same position, or a default drawable
 * when that entry is null. Recycled rows reuse a ListItemHolder kept in the view's tag. addItems
 * appends to the same list that was passed to the ArrayAdapter constructor, so callers must call
 * notifyDataSetChanged afterwards.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ActivityItem;

import java.util.List;

final class ActiveCenterAdapter extends ArrayAdapter {

	final ActiveCenterActivity activity;
	/**
	 * Same list reference as the one given to super, so additions through addItems change what the
	 * base adapter counts.
	 */
	private List items;
	private LayoutInflater inflater;
	/**
	 * Shared across getView calls; it only holds the status of the row bound most recently.
	 */
	private String status;

	public ActiveCenterAdapter(ActiveCenterActivity activity, Context context,
			List items) {
		super(context, R.layout.activity_center_listrow, items);
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * Casts without checking, so the list must hold only ActivityItem objects and position must be
	 * within 0..size-1.
	 */
	public ActivityItem getItemAt(int position) {
		return (ActivityItem) items.get(position);
	}

	/**
	 * Does not notify observers; the caller has to trigger the refresh.
	 */
	public void addItems(List items) {
		this.items.addAll(items);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ListItemHolder listItem;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// child views are looked up once.
		if (convertView == null) {
			listItem = new ListItemHolder(this);

			// Inflate your view
			view = inflater.inflate(R.layout.activity_center_listrow, null);

			// Assign pointers
			listItem.titleView = (TextView) view
					.findViewById(R.id.tv_activity_title);
			listItem.timeView = (TextView) view
					.findViewById(R.id.tv_activity_time);
			listItem.iconView = (ImageView) view
					.findViewById(R.id.iv_activity_img);
			listItem.leftLayout = (LinearLayout) view
					.findViewById(R.id.ll_end);
			listItem.rightLayout = (LinearLayout) view
					.findViewById(R.id.ll_togo);

			// Store the links in the View
			view.setTag(listItem);
		} else {
			// Otherwise re-use the converted view
			view = convertView;
			listItem = (ListItemHolder) view.getTag();
		}

		// The fields below are set on every bind, because a recycled row still shows the previous
		// item's values.
		listItem.titleView.setText(((ActivityItem) items.get(position)).title);
		listItem.timeView.setText(((ActivityItem) items.get(position)).time);
		listItem.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The image is resized to the activity's cardWidth by cardHeight each time the row is
		// bound.
		listItem.iconView.setLayoutParams(new LinearLayout.LayoutParams(activity.cardWidth, activity.cardHeight));

		// sortedImageViews is indexed by the same position as items; a null entry falls back to
		// img_active_def.
		if (activity.sortedImageViews.get(position) != null) {
			listItem.iconView.setImageDrawable(((ImageView) activity.sortedImageViews.get(position)).getDrawable());
		} else {
			 listItem.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_active_def));
		}
		
		status = ((ActivityItem) items.get(position)).status;
		// Status "0" hides ll_end and shows ll_togo, status "1" hides both, and any other value
		// shows ll_end with light text colours. Every branch sets both visibilities and both
		// colours, so no state leaks from a recycled row.
		if (status.equalsIgnoreCase("0")) {
			listItem.leftLayout.setVisibility(View.GONE);
			listItem.rightLayout.setVisibility(View.VISIBLE);
			listItem.titleView.setTextColor(activity.getResources().getColor(
					R.color.txt_deep));
			listItem.timeView.setTextColor(activity.getResources().getColor(
					R.color.txt_middle));
		}else if (status.equalsIgnoreCase("1")) {
			listItem.leftLayout.setVisibility(View.GONE);
			listItem.rightLayout.setVisibility(View.GONE);
			listItem.titleView.setTextColor(activity.getResources().getColor(
					R.color.txt_deep));
			listItem.timeView.setTextColor(activity.getResources().getColor(
					R.color.txt_middle));
		}else {//已结束
			listItem.leftLayout.setVisibility(View.VISIBLE);
			listItem.rightLayout.setVisibility(View.GONE);
			listItem.titleView.setTextColor(activity.getResources().getColor(
					R.color.txt_light));
			listItem.timeView.setTextColor(activity.getResources().getColor(
					R.color.txt_light));
		}
		
		return view;
	}
}
