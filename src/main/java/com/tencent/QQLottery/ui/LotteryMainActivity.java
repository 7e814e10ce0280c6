/*
 * Hosts the main tabs. The bottom bar reports selections, and switchTab replaces the single
 * embedded child activity in subContainer with the class that activityMap maps to the tab number
 * (keys "1" to "5"). onCreate starts a VersionCheckTask only while AppData.isBusy is false.
 * showUpdateDialog builds the update prompt. Back on any tab other than 1 returns to tab 1, and on
 * tab 1 it shows the exit dialog.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Record;
import com.tencent.QQLottery.ui.base.BaseActivityGroup;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.ButtomBarView;
import com.tencent.QQLottery.view.OnItemSelectedListener;

import java.util.HashMap;

public class LotteryMainActivity extends BaseActivityGroup {

    private LinearLayout subContainer;
    private ButtomBarView bottomBar;
    /**
     * A RESULT_OK result with this request code opens tab 4.
     */
    private final int switchRequestCode = 1000;

	private HashMap activityMap;
	/**
	 * Starts at 0, so the first switchTab(1) from onCreate always goes ahead.
	 */
	public int currentTab = 0;
	public int previousTab = 0;

    private OnItemSelectedListener tabListener = new TabSelectListener(this);

	/**
	 * Not cancelable, so the user must pick download or exit; the message is updateInfo.remark.
	 */
	static void showUpdateDialog(LotteryMainActivity activity, Context context, Record updateInfo) {
		new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.tips).setMessage(updateInfo.remark)
				.setPositiveButton(LotteryUtil.getStringRes(R.string.updatesoft_ok, context),
						new DownloadConfirmClickListener(activity, context, updateInfo))
				.setNeutralButton(R.string.updatesoft_exit, new DialogCancelClickListener(activity)).show();
	}

	/**
	 * Requests for the current tab are ignored. Otherwise every embedded activity is removed
	 * before the new one starts, so only one child lives at a time; paramInt must be a key in
	 * activityMap. Example: switchTab(3) from tab 1 sets previousTab to 1 and currentTab to 3,
	 * then embeds HemaiListActivity under id "3".
	 */
	public final void switchTab(int paramInt) {
		if (this.currentTab != paramInt) {
			this.previousTab = this.currentTab;
			this.currentTab = paramInt;
			this.subContainer.removeAllViews();
			getLocalActivityManager().removeAllActivities();
			this.bottomBar.selectTab(paramInt);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            Intent intent = new Intent(this.context,
                    (Class) this.activityMap.get(String.valueOf(paramInt)))
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.subContainer.addView(getLocalActivityManager().startActivity(
                    String.valueOf(paramInt), intent).getDecorView(), params);
		}
	}

	protected void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		// Only RESULT_OK with request code 1000 acts; every other result is ignored.
		switch (paramInt2) {
		case RESULT_OK:
			switch (paramInt1) {
			case switchRequestCode:
				switchTab(4);
				return;
			}
			return;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_main);

        // The flag is set after the first start, so recreating this activity does not repeat the
        // check while the flag stays true.
        if (!AppData.isBusy) {
            new VersionCheckTask(this, (byte) 0).execute(new Void[0]);
            AppData.isBusy = true;
        }

        this.subContainer = ((LinearLayout) findViewById(R.id.main_subcon));
        this.bottomBar = ((ButtomBarView) findViewById(R.id.main_buttombar));
        this.bottomBar.setTabListener(this.tabListener);
        // The map is built only once per instance, keyed by the tab number as a string.
        if (this.activityMap == null) {
            this.activityMap = new HashMap();
            this.activityMap.put(String.valueOf(1),
                    LotteryCaiZhongActivity.class);
            this.activityMap.put(String.valueOf(2),
                    LotteryNoticeActivity.class);
            this.activityMap.put(String.valueOf(3),
                    HemaiListActivity.class);
            this.activityMap.put(String.valueOf(4),
                    MyLotteryMainActivity.class);
            this.activityMap.put(String.valueOf(5),
                    LiveScoresZqAllActivity.class);
        }
        switchTab(1);
    }

	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		boolean bool = true;
		// A first back press is consumed (true is returned) whether it opens the exit dialog or
		// returns to tab 1.
		if ((paramInt == KeyEvent.KEYCODE_BACK)
				&& (paramKeyEvent.getRepeatCount() == 0)) {
			if (this.currentTab == 1)
				LotteryUtil.showExitDialog(this.context);
			else
				switchTab(1);
		} else if (paramInt == KeyEvent.KEYCODE_MENU) {
			// The menu key opens the current child activity's options menu, then passes to default
			// handling.
			getLocalActivityManager().getCurrentActivity().openOptionsMenu();
			bool = super.onKeyDown(paramInt, paramKeyEvent);
		} else {
			bool = super.onKeyDown(paramInt, paramKeyEvent);
		}

		return bool;
	}
}
