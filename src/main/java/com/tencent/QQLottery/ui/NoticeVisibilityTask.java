/*
 * Decides whether to show activityNewIcon by comparing the activity ids from the server with those
 * stored in the "ActivityIDs" preferences. It then stores the new ids and the shown state for the
 * next run.
 */
package com.tencent.QQLottery.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.tencent.QQLottery.model.ActiveData;
import com.tencent.QQLottery.model.ActivityItem;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;

import java.util.List;

final class NoticeVisibilityTask extends NetworkResultTask {
    final LotteryMainActivity activity;

    private NoticeVisibilityTask(LotteryMainActivity activity) {
        this.activity = activity;
    }

    NoticeVisibilityTask(LotteryMainActivity activity, byte marker) {
        this(activity);
    }

    private ActiveData loadNoticeList() {
        try {
            return LotteryApi.getActivityList(activity.activity, AppConstants.activityChannelId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final void onSuccess(ModelBase result) {
        if (result != null) {
            ActiveData data = (ActiveData) result;
            if (data.error == null) {
                // Ids are joined with a trailing ';', so ids 7 and 9 give "7;9;". An empty list
                // gives "", which always hides the icon below.
                String newIds = "";
                if (data.items.size() > 0) {
                    for (ActivityItem it : (List<ActivityItem>) data.items) {
                        newIds += it.activityId + ";";
                    }
                }
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sp = activity.getSharedPreferences("ActivityIDs", 0);
                String preIds = sp.getString("idString", "");
                String isVisible = sp.getString("lastIsVisible", "no");
                // split drops trailing empty strings, so "7;9;" becomes ["7","9"], while an empty
                // stored value becomes [""].
                String[] preArray = preIds.split(";");
                String[] newArray = newIds.split(";");
                Boolean containAll = false;
                // containAll holds the negated result of LotteryUtils.containsAll(preArray,
                // newArray), and it alone decides the first branch below.
                containAll = !LotteryUtils.containsAll(preArray, newArray);
                if (!preIds.equals(newIds)) {
                    sp.edit().putString("idString", newIds).commit();
                }
                // Show the marker for new activities, or keep it while the list is unchanged and it was shown before
                if (!newIds.equals("") && containAll.booleanValue()) {
                    activity.activityNewIcon.setVisibility(View.VISIBLE);
                    isVisible = "yes";
                } else if (!newIds.equals("") && preIds.equals(newIds) && !activity.pendingLogin && isVisible.equalsIgnoreCase("yes")) {
                    activity.activityNewIcon.setVisibility(View.VISIBLE);
                    isVisible = "yes";
                } else {
                    activity.activityNewIcon.setVisibility(View.GONE);
                    isVisible = "no";
                }
                // The state is written on every error-free reply, so the second branch above can
                // read it next time.
                sp.edit().putString("lastIsVisible", isVisible).commit();
            }
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadNoticeList();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ActiveData data = (ActiveData) result;
        handleResult(activity.activity, data);
    }
}
