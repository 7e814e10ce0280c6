/*
 * Turns accelerometer samples into shake events for the buy screen. Samples are taken at most
 * every 100 ms, timed by activity.lastSensorTime. Speed is the change in the x+y+z sum divided by
 * the elapsed ms, times 10000. Above 850 it calls onShake, at most once per 1000 ms, tracked in
 * activity.resumeTime. Nothing happens while activity.busy is set.
 */
package com.tencent.QQLottery.ui.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class BuyShakeListener implements SensorEventListener {
    float accelX;

    float accelY;

    float accelZ;

    float lastX;

    float lastY;

    float lastZ;

    final int shakeThreshold;

    final DigitalBuyBaseActivity activity;

    BuyShakeListener(DigitalBuyBaseActivity activity) {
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
        if (activity.busy)
            return;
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
        // While lastX is still 0, as before the first sample, speed is 0. Example: a sum that
        // moves by 20 over 200 ms gives 20/200*10000 = 1000, which exceeds 850.
        if (lastX != 0.0f) {
            float deltaX = accelX + accelY + accelZ - lastX - lastY - lastZ;
            speed = Math.abs(deltaX) / diffTime * 10000;
        } else
            speed = 0.0f;
        if (speed > shakeThreshold && (curTime - activity.resumeTime) > 1000) {
            activity.resumeTime = curTime;
            activity.onShake();
        }
        lastX = accelX;
        lastY = accelY;
        lastZ = accelZ;
    }
}
