/*
 * Downloads a head image off the main thread and shows it rounded in the activity's loginIcon. It
 * also caches the image as a PNG in the userhead folder of the app data dir, and any failure
 * leaves the default feedback_user image instead.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.util.Tools;

import java.io.FileOutputStream;

final class HeadImageTask2 extends AsyncTask {
    private String fileName;
    final LotteryMainActivity activity;

    private HeadImageTask2(LotteryMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored and only selects this package-visible constructor.
     */
    HeadImageTask2(LotteryMainActivity activity, byte marker) {
        this(activity);
    }

    private Drawable loadHeadImage(String... params) {
        try {
            // The cache file name is the part after the last slash, so "a/b/head.png" gives
            // "head.png". With no slash, lastIndexOf is -1 and the whole string is used.
            fileName = params[0].substring(params[0].lastIndexOf('/') + 1);
            return HttpHelper.fetchDrawable(activity.activity, params[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return loadHeadImage((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Drawable drawable = (Drawable) result;
        BitmapDrawable bitmapDrawable;
        try {
            // A null or non-bitmap drawable throws here and is caught below. An error while
            // writing the file also lands there and replaces the icon just set with the default.
            bitmapDrawable = (BitmapDrawable) drawable;
            activity.loginIcon.setImageBitmap(LotteryMainActivity.roundBitmap(bitmapDrawable.getBitmap()));
            // Cache the downloaded head image on disk
            FileOutputStream fileOutputStream = new FileOutputStream(String.valueOf(Tools.getAppDataDir(this.activity.activity)) + "userhead/" + fileName);
            try {
                bitmapDrawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            activity.loginIcon.setImageBitmap(LotteryMainActivity.roundBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.feedback_user)));
        }
    }
}
