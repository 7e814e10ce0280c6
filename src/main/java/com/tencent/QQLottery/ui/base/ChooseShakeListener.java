package com.tencent.QQLottery.ui.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Same shake rule as BuyShakeListener: a 100 ms sampling gap, a threshold of 850 on the sum change
 * per ms times 10000, and a 1000 ms cooldown. There is no busy check. The shake is delivered
 * through the static DigitalChooseBaseActivity.handleShake.
 */
final class ChooseShakeListener implements SensorEventListener {
    float accelX;

    float accelY;

    float accelZ;

    float lastX;

    float lastY;

    float lastZ;

    final int shakeThreshold;

    final DigitalChooseBaseActivity activity;

    ChooseShakeListener(DigitalChooseBaseActivity activity) {
        super();
        this.activity = activity;
        lastX = 0.0f;
        lastY = 0.0f;
        lastZ = 0.0f;
        shakeThreshold = 850;
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void onSensorChanged(SensorEvent event) {
        long curTime = System.currentTimeMillis();
        if ((curTime - activity.lastSensorTime) <= 100)
            return;
        long diffTime = curTime - activity.lastSensorTime;
        activity.lastSensorTime = curTime;
        accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];
        // 加速度变化速率超过阈值且距上次触发超过1秒时视为摇动
        float speed;
        // The first reading has lastX 0, so it only sets the baseline.
        if (lastX != 0.0f) {
            float deltaX = accelX + accelY + accelZ - lastX - lastY - lastZ;
            speed = Math.abs(deltaX) / diffTime * 10000;
        } else
            speed = 0.0f;
        if (speed > shakeThreshold && (curTime - activity.lastShakeTime) > 1000) {
            activity.lastShakeTime = curTime;
            DigitalChooseBaseActivity.handleShake(activity);
        }
        lastX = accelX;
        lastY = accelY;
        lastZ = accelZ;
    }
}
