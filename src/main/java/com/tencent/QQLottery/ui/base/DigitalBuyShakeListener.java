package com.tencent.QQLottery.ui.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class DigitalBuyShakeListener implements SensorEventListener {
    float accelX;
    float accelY;
    float accelZ;
    final DigitalBuyBaseActivity activity;
    float lastX = 0.0f;
    float lastY = 0.0f;
    float lastZ = 0.0f;
    final int threshold = 850;

    DigitalBuyShakeListener(DigitalBuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Shakes are ignored while busy is set. BetTask sets it for the length of a submission.
        if (!this.activity.busy) {
            long currentTime = System.currentTimeMillis();
            // lastSensorTime doubles as the previous sample time, so samples closer than 100 ms apart
            // are dropped.
            if (currentTime - this.activity.lastSensorTime > 100) {
                long diffTime = currentTime - this.activity.lastSensorTime;
                this.activity.lastSensorTime = currentTime;
                this.accelX = event.values[0];
                this.accelY = event.values[1];
                this.accelZ = event.values[2];
                // Rate of change of the summed acceleration since the previous sample
                float speed = 0.0f;
                // A lastX of exactly 0, as on the first sample, leaves speed at 0.
                if (this.lastX != 0.0f) {
                    speed = (Math.abs((((this.accelX + this.accelY) + this.accelZ) - this.lastX) - this.lastY - this.lastZ) / ((float) diffTime)) * 10000.0f;
                }
                // E.g. the sum rises from 9.8 to 19.8 over 100 ms: 10 / 100 * 10000 = 1000 > 850.
                // resumeTime keeps triggers at least 1000 ms apart.
                if (speed > 850.0f && currentTime - this.activity.resumeTime > 1000) {
                    this.activity.resumeTime = currentTime;
                    this.activity.onShake();
                }
                this.lastX = this.accelX;
                this.lastY = this.accelY;
                this.lastZ = this.accelZ;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
