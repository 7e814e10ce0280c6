/*
 * Downloads a user head image, shows it as a round bitmap in Jk3Activity's userHeadIv, and saves
 * it as a PNG in the userhead/ folder of the app data dir. HeadInfoTask starts this task when no
 * cached copy exists. Any failure shows the default feedback_user image instead.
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

/**
 * 用户头像下载任务
 * 
 */
final class HeadImageTask extends AsyncTask {
	
	final Jk3Activity activity;
	private String fileName;

	private HeadImageTask(Jk3Activity activity) {
		this.activity = activity;
	}

	HeadImageTask(Jk3Activity activity, byte b) {
		this(activity);
	}

	private Drawable downloadImage(String... args) {
		try {
			// The file name is the text after the last '/', so ".../a/b.png" gives "b.png".
			// onPostExecute uses it as the cache file name.
			fileName = args[0].substring(args[0].lastIndexOf('/') + 1);
			return HttpHelper.fetchDrawable(activity.activity2, args[0]);  
		} catch (Exception e) {
			return null;
		}
	}	

	@Override
	protected Object doInBackground(Object... args) {
		return downloadImage((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		Drawable drawable = null;
		try{
			
			drawable = (Drawable)result;
			// A null result throws a NullPointerException and a non-bitmap drawable throws a
			// ClassCastException; either one lands in the catch that shows the default image.
			BitmapDrawable bd = (BitmapDrawable) drawable;
			activity.userHeadIv.setImageBitmap(Jk3Activity.toRoundBitmap(bd
					.getBitmap()));
			
			FileOutputStream fos = new FileOutputStream(new StringBuilder(String.valueOf(Tools.getAppDataDir(activity.activity2))).append("userhead/")
					.append(fileName).toString());
			try {
				bd.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, fos);
			} finally {
				fos.close();
			}
		}catch(Exception e){
			activity.userHeadIv.setImageBitmap(Jk3Activity.toRoundBitmap(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.feedback_user)));
		}
	}
}
