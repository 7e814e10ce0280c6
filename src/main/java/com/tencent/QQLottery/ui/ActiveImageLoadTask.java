/*
 * Downloads one activity item's image off the UI thread and hands it back to ActiveCenterActivity.
 * doInBackground passes the owning activity's context, the item's imageUrl and the first execute
 * argument to HttpHelper.downloadBitmap. onPostExecute then adds an image view only when a bitmap
 * came back.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.QQLottery.model.ActivityItem;
import com.tencent.QQLottery.net.HttpHelper;

final class ActiveImageLoadTask extends AsyncTask {
    ActivityItem request;
    
    final ActiveCenterActivity activity;
    public ActiveImageLoadTask(ActiveCenterActivity activecenteractivity, ActivityItem request1) {
        activity = activecenteractivity;
        request = request1;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // execute must be given a String array whose first element is passed on as the third
        // download argument.
        String as[] = (String[])aobj;
        return HttpHelper.downloadBitmap(activity.activity, request.imageUrl, as[0]);
    }

	@Override
	protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        if (bitmap != null) {
            activity.addImageView(bitmap, request);
        }
    }
}
