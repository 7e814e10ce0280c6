/*
 * Base screen for the activities here. onCreate records the screen in AppData.pendingList, hands
 * touches to a fling detector before normal dispatch and registers a receiver for connectivity
 * changes; onDestroy undoes the list entry and the receiver. It also builds a four-item options
 * menu. When no one is logged in, its feedback item starts login with request code 105, and the
 * feedback screen opens once onActivityResult gets RESULT_OK for that code.
 */
package com.tencent.QQLottery.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.FeedBackActivity;
import com.tencent.QQLottery.ui.LotteryMainActivity;
import com.tencent.QQLottery.ui.PlayInfoActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

public abstract class BaseActivity extends Activity {
    /** 接收网络连接变化的广播 */
    private BroadcastReceiver networkReceiver;
    /**
     * Set to this in onCreate and null until then.
     */
    public Activity activity;
    /** The same screen as activity, for listeners and tasks that need a Context. */
    public Activity context;

    /**
     * Must match case 105 in onActivityResult, which is how a successful login started from the
     * menu reaches the feedback screen.
     */
    private final int loginRequestCode = 105;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so a cancelled login leaves the user on this screen.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 105:
                        // 登陆成功后再跳转到反馈页面
                        CommonUtil.launchActivityWithList(activity, FeedBackActivity.class, null, null);
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }

    }
    /** Swipes over the screen go to BaseFlingListener. */
    private GestureDetector flingDetector;

    /**
     * A swipe to the right leaves the screen. Tabs of the main screen live inside its
     * ActivityGroup and stay; screens that report a result override this.
     */
    public void finishSelf() {
        if (getParent() == null)
            finish();
    }

    /** An upward swipe; screens with a panel to open override this and return true. */
    public boolean isLoading() {
        return false;
    }

    /** A downward swipe; screens with a panel to close override this and return true. */
    public boolean isPageLocked() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector is created in onCreate, so touches that arrive earlier skip gesture
        // handling; the event is still dispatched normally either way.
        if (flingDetector != null)
            flingDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    // 网络变化响应函数
    protected void onNetworkChanged(final NetworkInfo netInfo)
    {
    }
    public BaseActivity()
    {
        super();
        // Built in the constructor so that one receiver object serves the whole life of the
        // screen, and the same instance is registered in onCreate and unregistered in onDestroy.
        this.networkReceiver = new NetworkReceiver(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        AppData.pendingList.add(activity);
        flingDetector = new GestureDetector(this, new BaseFlingListener(this));
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(this.networkReceiver, intentFilter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 1 to 4 are the cases handled in onOptionsItemSelected, and the order argument
        // keeps them in that sequence.
        menu.add(Menu.NONE, 1, 0, activity.getText(R.string.menu_main)).setIcon(R.drawable.menu_backmain);
        menu.add(Menu.NONE, 2, 1, activity.getText(R.string.menu_playinfo)).setIcon(R.drawable.menu_playinfo);
        menu.add(Menu.NONE, 3, 2, activity.getText(R.string.menu_reback)).setIcon(R.drawable.menu_reback);
        menu.add(Menu.NONE, 4, 3, activity.getText(R.string.menu_exit)).setIcon(R.drawable.menu_exit);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so the receiver does not
        // stay attached to a destroyed screen.
        this.unregisterReceiver(this.networkReceiver);
        AppData.pendingList.remove(activity);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case 1:
                // Inside the main screen's group the tab is switched in place; anywhere else a new
                // main screen is launched.
                if (activity.getParent() != null && activity.getParent() instanceof LotteryMainActivity) {
                    ((LotteryMainActivity)(activity.getParent())).switchTab(1);
                }
                else {
                    CommonUtil.launchActivityWithList(activity, LotteryMainActivity.class, null, null);
                }
                break;
            case 2:
                CommonUtil.launchActivityWithList(activity, PlayInfoActivity.class, null, null);
                break;
            case 3:
                if (!com.tencent.QQLottery.util.Constants.userId.equals(""))
                    CommonUtil.launchActivityWithList(activity, FeedBackActivity.class, null, null);
                else {
                    CommonUtil.startLoginForResult(activity,loginRequestCode);
                }
                break;
            case 4:
                LotteryUtil.showExitDialog((Context) activity);
                break;
            default:
                break;
        }
        return false;
    }

    // 统计接口
    @Override
    protected void onPause()
    {
        super.onPause();
        com.tencent.stat.d.b(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        com.tencent.stat.d.a(this);
    }
}
