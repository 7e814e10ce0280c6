/*
 * Loads the check image for MyDrawingActivity off the main thread, from the address formed by
 * Constants.baseUrl and Constants.vercodePath. onPreExecute hides the old image and shows the
 * loading layout, and doInBackground fetches the drawable. onPostExecute then either shows the new
 * image or a toast, and hides the loading layout in both cases.
 */
package com.tencent.QQLottery.ui;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

final class CheckImageLoadTask extends AsyncTask {
	final MyDrawingActivity activity;
    
    private CheckImageLoadTask(MyDrawingActivity activity)
    {
	    this.activity = activity;
    }

    CheckImageLoadTask(MyDrawingActivity activity, byte unused)
    {
	    this(activity);
    }

    private Drawable loadCheckImage() {
    	Drawable drawable = null;
    	try{
	       String str = Constants.baseUrl + Constants.vercodePath;
	       drawable = HttpClientUtil.loadDrawable(this.activity, str);
	       return drawable;
		}catch(Exception e){
		// On failure the result is null, so onPostExecute reports the error and keeps the
		// view hidden.
		Log.e("CheckImageLoadTask", "Failed to load check image", e);
		return null;
		}
	}

	/**
	 * The params are ignored. DrawingClickListener starts the task with an empty array.
	 */
	protected final Object doInBackground(Object[] params){
	    return loadCheckImage();
	}

	
	protected final void onPostExecute(Object result) {
		Drawable d = (Drawable)result;
		if (d == null) {
			this.activity.checkLoadingLayout.setVisibility(View.GONE);
			CommonUtil.showToast(this.activity, "网络不通畅，请稍后重试");
			return;
		}
		this.activity.checkImage.setBackgroundDrawable(d);
		this.activity.checkImage.setVisibility(View.VISIBLE);
		this.activity.checkLoadingLayout.setVisibility(View.GONE);
	}

	/**
	 * Runs on the main thread before loading, so a tap on the image replaces it with the loading
	 * layout at once.
	 */
	protected final void onPreExecute() {
		this.activity.checkImage.setVisibility(View.GONE);
		this.activity.checkLoadingLayout.setVisibility(View.VISIBLE);
	}
}
