/*
 * Turns accelerometer readings into shake events for Jk3Activity. It uses at most one reading per
 * 100 ms and compares that reading's axis sum with the previous one. A large enough change calls
 * onShake, at most once per second through resumeTime.
 */
package com.tencent.QQLottery.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class ShakeSensorListener
  implements SensorEventListener
{
  float currentX;
  float currentY;
  float currentZ;
  final Jk3Activity activity;
  float previousX;
  float previousY;
  float previousZ;
  final int shakeThreshold;

  ShakeSensorListener(Jk3Activity jk3Activity)
  {
    this.activity = jk3Activity;
    this.previousX = 0.0F;
    this.previousY = 0.0F;
    this.previousZ = 0.0F;
    this.shakeThreshold = 850;
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }

  @Override
  public final void onSensorChanged(SensorEvent event)
  {
    long now = System.currentTimeMillis();
    if (now - this.activity.lastShakeTime > 100L)
    {
      long elapsed = now - this.activity.lastShakeTime;
      this.activity.lastShakeTime = now;
      this.currentX = event.values[0];
      this.currentY = event.values[1];
      this.currentZ = event.values[2];
      // A large change of acceleration per time counts as a shake
      float speed;
      // A previousX of zero means there is no earlier reading, so the first sample only sets the
      // baseline.
      if (this.previousX != 0.0F)
      {
        // For example, an axis sum that changes by 17 over 200 ms gives 17 / 200 * 10000 = 850.
        // That only equals the threshold, and the speed must be greater than 850.
        speed = Math.abs(this.currentX + this.currentY + this.currentZ - this.previousX - this.previousY - this.previousZ) / (float)elapsed * 10000.0F;
        if ((speed > this.shakeThreshold) && (now - this.activity.resumeTime > 1000L))
        {
          this.activity.resumeTime = now;
          Jk3Activity.onShake(this.activity);
        }
      }
      else
      {
        speed = 0.0F;
      }
      this.previousX = this.currentX;
      this.previousY = this.currentY;
      this.previousZ = this.currentZ;
    }
  }
}
