package com.tencent.QQLottery.ui.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class DigitalChooseShakeListener implements SensorEventListener {
    float accelX;
    float accelY;
    float accelZ;
    final DigitalChooseBaseActivity activity;
    float lastX = 0.0f;
    float lastY = 0.0f;
    float lastZ = 0.0f;
    final int threshold = 850;

    DigitalChooseShakeListener(DigitalChooseBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        // This listener has no chase gate. lastSensorTime doubles as the previous sample time and
        // drops samples under 100 ms apart.
        if (currentTime - ((DigitalChooseBaseActivity) this.activity).lastSensorTime > 100) {
            long diffTime = currentTime - ((DigitalChooseBaseActivity) this.activity).lastSensorTime;
            ((DigitalChooseBaseActivity) this.activity).lastSensorTime = currentTime;
            this.accelX = event.values[0];
            this.accelY = event.values[1];
            this.accelZ = event.values[2];
            // Rate of change of the summed acceleration since the previous sample
            float speed = 0.0f;
            // A lastX of exactly 0, as on the first sample, leaves speed at 0.
            if (this.lastX != 0.0f) {
                speed = (Math.abs((((this.accelX + this.accelY) + this.accelZ) - this.lastX) - this.lastY - this.lastZ) / ((float) diffTime)) * 10000.0f;
            }
            // E.g. the sum drops from 19.8 to 9.8 over 200 ms: 10 / 200 * 10000 = 500, below 850.
            // lastShakeTime keeps triggers at least 1000 ms apart.
            if (speed > 850.0f && currentTime - ((DigitalChooseBaseActivity) this.activity).lastShakeTime > 1000) {
                ((DigitalChooseBaseActivity) this.activity).lastShakeTime = currentTime;
                DigitalChooseBaseActivity.handleShake(this.activity);
            }
            this.lastX = this.accelX;
            this.lastY = this.accelY;
            this.lastZ = this.accelZ;
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
