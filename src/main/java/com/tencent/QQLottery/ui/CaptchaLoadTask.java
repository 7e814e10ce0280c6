/*
 * Fetches the verification-code image for MyDrawingActivity off the main thread. onPreExecute
 * hides checkImage and shows loadingCheckLayout. doInBackground downloads the image from
 * appBaseUrl plus verCodePath. onPostExecute sets the image as checkImage's background, shows
 * checkImage again and hides the loading layout.
 */
package com.tencent.QQLottery.ui;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class CaptchaLoadTask extends AsyncTask {
    final MyDrawingActivity activity;

    private CaptchaLoadTask(MyDrawingActivity activity) {
        this.activity = activity;
    }

    CaptchaLoadTask(MyDrawingActivity activity, byte b) {
        this(activity);
    }

    private Drawable loadCaptcha() {
        try {
            // Any failure returns null, and onPostExecute then reports it and sets a null background.
            return HttpHelper.fetchDrawable(this.activity.activity, String.valueOf(AppConstants.appBaseUrl) + AppConstants.verCodePath);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object... params) {
        return loadCaptcha();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object obj) {
        Drawable image = (Drawable) obj;
        // On failure a toast is shown, and the image view is still made visible with a null
        // background, so the loading layout is hidden in both cases.
        if (image == null) {
            Tools.showToast(this.activity.activity, "网络不通畅，请稍后重试");
        }
        this.activity.checkImage.setBackgroundDrawable(image);
        this.activity.checkImage.setVisibility(0);
        this.activity.loadingCheckLayout.setVisibility(8);
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        this.activity.checkImage.setVisibility(8);
        this.activity.loadingCheckLayout.setVisibility(0);
    }
}
