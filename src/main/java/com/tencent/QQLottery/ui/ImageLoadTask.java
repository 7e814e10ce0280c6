/*
 * Downloads one advertisement image in the background and passes the bitmap, together with its
 * ContactDetail, to the activity's onImageLoaded.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.tencent.QQLottery.model.ContactDetail;
import com.tencent.QQLottery.net.HttpHelper;

/**
 * 活动图片加载任务
 */
final class ImageLoadTask extends AsyncTask {
	final LotteryCaiZhongActivity activity;
	ContactDetail adInfo;

	public ImageLoadTask(LotteryCaiZhongActivity activity, ContactDetail info) {
		this.activity = activity;
		adInfo = info;
	}

	protected final Object doInBackground(Object... params) {

		// Must be executed with a String array whose first element is the URL; detailName holds
		// the ad's imgurl value as parsed by ActivityInfoTask.
		String url = ((String[]) params)[0];
		return HttpHelper.downloadBitmap(activity.activity, adInfo.detailName,
				url);

	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		activity.onImageLoaded(bitmap, adInfo);
	}
}
