/*
 * Renders the feedback conversation as chat-style rows, one per FeedBackItem, with user messages
 * and kefu replies in separate containers of the same row layout. getView recycles rows through
 * FeedBackViewHolder and shows exactly one side per row. The list passed in is shared with
 * ArrayAdapter and exposed as the public items field. As a result, addItems appends to what the
 * adapter counts, and callers must notify the view themselves.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.FeedBackItem;

import java.util.List;

final class FeedBackAdapter extends ArrayAdapter<FeedBackItem> {
	final MyFeedBackActivity activity;
	private LayoutInflater inflater;
	public List<FeedBackItem> items;

	public FeedBackAdapter(MyFeedBackActivity feedBackActivity, Context context,
			List<FeedBackItem> list) {
		super(context, R.layout.myfeedback_item, list);
		this.activity = feedBackActivity;
		this.inflater = LayoutInflater.from(context);
		this.items = list;
	}

	public final void addItems(List<FeedBackItem> list) {
		this.items.addAll(list);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FeedBackViewHolder holder;
		// A fresh row caches all eight child views in a holder stored as the view's tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.myfeedback_item, null);
			holder = new FeedBackViewHolder(this);
			holder.userTime = ((TextView) convertView.findViewById(R.id.user_time_tv));
			holder.kefuTime = ((TextView) convertView.findViewById(R.id.kefu_time_tv));
			holder.userContent = ((TextView) convertView.findViewById(R.id.user_con_tv));
			holder.kefuContent = ((TextView) convertView.findViewById(R.id.kefu_con_tv));
			holder.userImage = ((ImageView) convertView.findViewById(R.id.user_img));
			holder.kefuImage = ((ImageView) convertView.findViewById(R.id.kefu_img));
			holder.userContainer = ((RelativeLayout) convertView.findViewById(R.id.user_con_rl));
			holder.kefuContainer = ((RelativeLayout) convertView.findViewById(R.id.kefu_con_rl));
			convertView.setTag(holder);
		} else {
			holder = (FeedBackViewHolder) convertView.getTag();
		}
		FeedBackItem item = (FeedBackItem) this.items.get(position);
		// Sender (feedbackTitle) "1" shows the user's bubble; any other value shows the kefu bubble. Each branch
		// resets the views the other sets, because recycled rows keep the previous row's state.
		if (item.feedbackTitle.equals("1")) {
			// Visibility values are the View constants: 0 is VISIBLE, 4 INVISIBLE and 8 GONE.
			holder.userContainer.setVisibility(0);
			holder.kefuContainer.setVisibility(8);
			holder.userTime.setText(((FeedBackItem) this.items.get(position)).feedbackDate);
			holder.userTime.setVisibility(0);
			holder.kefuTime.setVisibility(8);
			holder.kefuImage.setBackgroundResource(R.drawable.feedback_kefu);
			holder.userImage.setVisibility(0);
			// The kefu avatar is hidden with INVISIBLE, which keeps its space in the layout,
			// unlike GONE.
			holder.kefuImage.setVisibility(4);
			holder.userContent.setText(item.feedbackContent);
			holder.userContent.setBackgroundResource(R.drawable.feedback_user_con_bg);
			// A downloaded icon on the item replaces the default user avatar; without one, the
			// feedback_user drawable is used.
			if (item.icon != null) {
				holder.userImage.setBackgroundDrawable(item.icon);
			} else {
				holder.userImage.setBackgroundResource(R.drawable.feedback_user);
			}
		} else {
			holder.userContainer.setVisibility(8);
			holder.kefuContainer.setVisibility(0);
			holder.kefuTime.setText(((FeedBackItem) this.items.get(position)).feedbackDate);
			holder.userTime.setVisibility(8);
			holder.kefuTime.setVisibility(0);
			// The user avatar's background is reset here because a recycled row may still carry
			// the user's icon from a previous item.
			holder.userImage.setBackgroundResource(R.drawable.feedback_kefu);
			holder.kefuImage.setBackgroundResource(R.drawable.feedback_kefu);
			holder.kefuImage.setVisibility(0);
			holder.userImage.setVisibility(4);
			holder.kefuContent.setText(item.feedbackContent);
			holder.kefuContent.setBackgroundResource(R.drawable.feedback_kefu_con_bg);
		}
		return convertView;
	}
}
