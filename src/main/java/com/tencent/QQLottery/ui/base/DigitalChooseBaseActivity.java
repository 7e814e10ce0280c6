/*
 * Base for number-choosing screens. It binds numbered check boxes found by id name, keeps a shake
 * listener on the accelerometer only between onResume and onPause, and checks a selection before
 * handing it to the subclass's submitBet. The current period pair goes to a buy screen under the
 * qihaoflag key. Shared helpers show a shake tip once, a reusable hint popup above a ball,
 * vibration after a shake, and random picking of boxes.
 */
package com.tencent.QQLottery.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.view.ChooseBottomView;
import com.tencent.QQLottery.view.PeroidView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Vector;

public abstract class DigitalChooseBaseActivity extends BaseActivity {
    protected String periodNo;
    protected String periodEnd;
    public long betCount;
    public long betMoney;
    protected PeroidView periodView;
    public String statLabel;

    private SensorManager sensorManager;
    public ChooseBottomView bottomView;
    float downTouchY;
    float downScrollY;
    protected LinearLayout tipsLayout;
    protected View.OnTouchListener touchListener = new DigitalChooseTouchListener(this);
    public ScrollView scrollView;
    Handler handler = new Handler();
    PopupWindow popupWindow;

    protected abstract View onBallTouch(View arg1, MotionEvent arg2);

    long lastResumeTime = 0;
    long lastSensorTime;
    long lastShakeTime;

    /**
     * Resolves an id resource by its name in this package; getIdentifier returns 0 when no such id
     * exists.
     */
    protected final int getIdByName(String name) {
        return getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Sends periodNo and then periodEnd as a two-element list, and the buy base screen reads them
     * as issueFrom and issueTo only when the list has at least two entries.
     */
    public void launchActivity(final Class classname) {
        ArrayList<String> list = new ArrayList<String>();
        list.add(periodNo);
        list.add(periodEnd);
        CommonUtil.launchActivityWithList(activity, classname, "qihaoflag", list);
    }

    /**
     * Checks run in order: a known period, then fewer than 100 rows, then betMoney of at most
     * 20000. For example, 99 rows with betMoney exactly 20000 reach submitBet, while 100 rows are
     * refused before the amount is looked at.
     */
    public void submitNumbers(final ArrayList recordList) {
        if (periodNo != null) {
            if (recordList.size() < 100) {
                if(betMoney > 20000L){
                    CommonUtil.showToast(activity, "您好，方案金额不能超过两万");
                }else{
                    submitBet();
                }
            } else {
                CommonUtil.showToast(activity, "主人，投注号码最多100行哦~");
            }
        } else {
            CommonUtil.showToast(activity, "未获取彩票期号");
        }
    }

    /**
     * Unchecking fires each changed box's listener, so selection sets kept by those listeners
     * shrink along with the boxes.
     */
    protected static void clearChecks(final Vector checks) {
        for (Object c1:checks) {
            ((CheckBox) c1).setChecked(false);
        }
    }

    public SensorEventListener sensorListener = new ChooseShakeListener(this);

    /**
     * Binds the boxes from start to end inclusive and appends them to array in that order. Each id
     * name is prefix plus the number formatted by the pattern, so the pattern "00" turns 7 into
     * "07". Every such id must exist in the layout.
     */
    protected final void bindCheckBoxes(final Vector array, final int start, final int end, final String format, final String prefix, final CompoundButton.OnCheckedChangeListener listener) {
        final DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern(format);
        for (int i1 = start; i1 <= end; i1++) {
            final CheckBox cb = (CheckBox)findViewById(this.getIdByName(String.valueOf(prefix) + decimalFormat.format(i1)));
            array.add(cb);
            // Because a tap does not toggle these boxes, their state changes only through
            // setChecked calls, which still reach the listener.
            cb.setClickable(false);
            cb.setOnCheckedChangeListener(listener);
        }
    }

    public abstract void submitBet();

    protected abstract void initViews();

    protected abstract void setGameCode();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
        // The sensor manager is fetched before setGameCode, so subclass setup can rely on it.
        this.setGameCode();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            com.tencent.stat.d.a(activity, "choose_back", statLabel);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this.sensorListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final Sensor mAccelerormeter = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registered here and unregistered in onPause, so shakes are sensed only while the screen
        // is in front.
        this.sensorManager.registerListener(this.sensorListener, mAccelerormeter, SensorManager.SENSOR_DELAY_GAME);
        this.lastResumeTime = System.currentTimeMillis();
    }

    protected abstract void showSelectionHint();

    protected abstract int getBallId(View arg1);
    protected Handler uiHandler = new ChooseHandler(this);

    protected Boolean tipsEnabled = true;
    protected String tipsPrefKey = "IsFirstShowing";
    protected final void showShakeTips() {
        //--- 摇一摇提示 ---//
        SharedPreferences sp = this.getPreferences(MODE_PRIVATE);
        // A missing key counts as true, so the tip layout keeps showing until handleShake stores
        // false.
        boolean tipsInfo = sp.getBoolean(tipsPrefKey, true);
        tipsLayout = (LinearLayout) findViewById(R.id.iv_choose_tips);
        if (tipsInfo) {
            tipsLayout.setOnClickListener(new HintClickListener(this, sp));
            tipsLayout.setVisibility(View.VISIBLE);
        } else
            CommonUtil.showToast(activity, "摇一摇手机可选号哦~");
    }

    protected final void dismissPopup() {
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
    }

    // 在号码球上方显示提示浮层，同一个tag的浮层复用
    static void showBallHint(DigitalChooseBaseActivity activity, View view, String text, Object tag, int backgroundRes) {
        // Tags are compared by reference. A different tag, or no popup yet, dismisses any current
        // popup and inflates a fresh hint with the given text and background.
        if (activity.popupWindow == null || activity.popupWindow.getContentView().getTag() != tag) {
            if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                activity.popupWindow.dismiss();
                activity.popupWindow = null;
            }
            View hintView = LayoutInflater.from(activity.activity).inflate(R.layout.ball_hint, null);
            ((TextView) hintView.findViewById(R.id.tv_ball_hint)).setText(text);
            ((LinearLayout) hintView.findViewById(R.id.ll_ball_hint)).setBackgroundResource(backgroundRes);
            hintView.setTag(tag);
            activity.popupWindow = new PopupWindow(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (activity.popupWindow != null && !activity.popupWindow.isShowing()) {
            activity.popupWindow.setAnimationStyle(0);
            // Offsets come from the ball's size. For a 40 by 40 ball the popup sits 10 to the left
            // and 119 above the spot just below the ball, which places it over the ball.
            activity.popupWindow.showAsDropDown(view, -view.getWidth() / 4, -view.getHeight() * 3 + 1);
        }
    }

    // 摇一摇后震动，首次摇动时隐藏提示
    static void handleShake(DigitalChooseBaseActivity activity) {
        Vibrator systemService = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        Vibrator vibrator = systemService == null
                ? (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE) : systemService;
        // DigitalChoosePollRunnable runs on its own thread, then the phone vibrates for 100 ms.
        new Thread(new DigitalChoosePollRunnable(activity)).start();
        vibrator.vibrate(100L);
        SharedPreferences sp = activity.getPreferences(Context.MODE_PRIVATE);
        // Only the first shake while the tip is pending hides it and stores false, and commit
        // writes the value at once. tipsLayout must already have been set by showShakeTips.
        if (sp.getBoolean(activity.tipsPrefKey, true)) {
            activity.tipsLayout.setVisibility(View.GONE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(activity.tipsPrefKey, false);
            editor.commit();
        }
    }

    /**
     * Checks random boxes until number distinct indices have been drawn; a repeated index only
     * checks its box again, which changes nothing. number must be at most list.size() and the list
     * must not be empty for the loop to end.
     */
    protected static void randomSelect(final Vector list, @SuppressWarnings("SameParameterValue") final int number) {
        final Random rand = new Random();
        final HashSet<Integer> randomNum = new HashSet<>();
        while (randomNum.size() < number) {
            final int randomIndex = rand.nextInt(list.size());
            randomNum.add(randomIndex);
            ((CheckBox) list.get(randomIndex)).setChecked(true);
        }
    }
}
