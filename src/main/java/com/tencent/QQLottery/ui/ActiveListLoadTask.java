/*
 * Loads the activity list for ActiveCenterActivity on a background thread and writes the outcome
 * straight into that activity's fields and views. onPreExecute empties the image lists and shows
 * the loading layout, doInBackground calls LotteryApi, and onPostExecute hides loading and hands
 * the ActiveData to handleResult from NetworkResultTask. onSuccess fills the adapter and saves the
 * item IDs in shared preferences; onFailure shows the no-response layout.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.List;

import com.tencent.QQLottery.model.ActiveData;
import com.tencent.QQLottery.model.ActivityItem;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;

/**
 * 请求活动列表的异步线程
 * 
 */
public final class ActiveListLoadTask extends NetworkResultTask {

	/**
	 * Every callback except doInBackground reads or writes this activity's public fields directly,
	 * so the task is bound to that activity's layout.
	 */
	final ActiveCenterActivity activity;

	public ActiveListLoadTask(ActiveCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchActiveList();
	}

	@Override
	protected void onPreExecute() {
		// The image lists are emptied and the adapter notified before the loading layout appears,
		// so each reload starts from empty lists.
		activity.imageViews.clear();
		activity.sortedImageViews.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.noResponseLayout.setVisibility(View.GONE);
		activity.noActiveLayout.setVisibility(View.GONE);
		activity.activityListView.setVisibility(View.GONE);
	}

	@Override
	protected void onPostExecute(Object result) {
		// The result is whatever fetchActiveList returned, which is null after any exception.
		ActiveData activeData = (ActiveData) result;
		activity.loadingLayout.setVisibility(View.GONE);
		handleResult(activity.activity, activeData);
	}

	@Override
	protected void onSuccess(ModelBase result) {
		if (result != null) {
			activity.activeData = (ActiveData) result;
			// Builds "id;" per item, e.g. items with IDs 7 and 9 give "7;9;"; it stays empty when
			// there are no items.
			String ids = "";
			if (activity.activeData.error == null) {
				// 有获取到活动列表数据
				if (activity.activeData.items.size() > 0) {
					activity.activityListView.setVisibility(View.VISIBLE);
					activity.itemCount = activity.activeData.items.size();
					// After the clear in onPreExecute this leaves exactly itemCount null slots,
					// e.g. 3 items give positions 0 to 2 holding null.
					for (int i = 0; i < activity.itemCount; i++) {
						activity.sortedImageViews.add(i, null);
					}
					activity.loadActivityImages(activity.activeData.items);
					activity.adapter.clear();
					activity.adapter.addItems(activity.activeData.items);
					activity.adapter.notifyDataSetChanged();

					for (ActivityItem actItem : (List<ActivityItem>) activity.activeData.items) {
						ids += actItem.activityId + ";";
					}

				} else {
					// 没有任何活动
					activity.noActiveLayout.setVisibility(View.VISIBLE);
				}

				SharedPreferences prefer = activity.getSharedPreferences("ActivityIDs", Context.MODE_PRIVATE);
				String oldIDs = prefer.getString("idString", "");

				// The stored "idString" is only overwritten when the new string is non-empty and
				// differs, so an empty list keeps the previous IDs.
				if (!ids.equals("")) {
					if (!oldIDs.equals(ids)) {
						prefer.edit().putString("idString", ids).commit();
					}
				}
			}
		}
	}

	@Override
	protected void onFailure() {
		activity.noResponseLayout.setVisibility(View.VISIBLE);
	}

	private ActiveData fetchActiveList() {

		try {
			// Any exception from the API call is dropped and null is returned instead.
			return LotteryApi.getActivityList(activity.activity, AppConstants.channelIdB);
		} catch (Exception e) {
		}

		return null;
	}

}
