/*
 * Downloads a drawable named by the first argument with HttpHelper.fetchDrawable and hands it to
 * MyFeedBackActivity.applyIcon on the UI thread. Exceptions are swallowed, so applyIcon is called
 * with null when the download fails.
 */
package com.tencent.QQLottery.ui;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.tencent.QQLottery.net.HttpHelper;

final class ImageLoadTask2 extends AsyncTask {
	final MyFeedBackActivity activity;

	private ImageLoadTask2(MyFeedBackActivity feedBackActivity) {
		activity = feedBackActivity;
	}

	ImageLoadTask2(MyFeedBackActivity feedBackActivity, byte marker) {
		this(feedBackActivity);
	}

	private Drawable loadImage(String... args) {
		Drawable drawable = null;
		try {
			drawable = HttpHelper.fetchDrawable(this.activity.activity, args[0]);
		} catch (Exception e) {
		}
		return drawable;
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		return loadImage((String[]) args);
	}

	@Override
	protected final void onPostExecute(Object object) {
		Drawable drawable = (Drawable) object;
		MyFeedBackActivity.applyIcon(this.activity, drawable);
	}
}
