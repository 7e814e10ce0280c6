/*
 * Downloads one image in the background and then, on the main thread, writes it as a PNG into the
 * bootimage folder under the app data dir. The file takes the name of the URL's last path segment.
 * fileName carries that name between the two phases, and a failure at either step is swallowed and
 * writes no file.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.FileOutputStream;

import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.util.Tools;

final class BootImageDownloadTask extends AsyncTask {
	final InitActivity activity;

	BootImageDownloadTask(InitActivity a){
		super();
		this.activity=a;
	}	
	
	String fileName="";
	private Drawable downloadImage(String... params){
		Drawable d=null;
		try{
			// The name keeps its leading slash: ".../a/b.png" gives "/b.png". A URL with no slash
			// throws here, and the result is null.
			fileName=params[0].substring(params[0].lastIndexOf("/"));
			d=HttpHelper.fetchDrawable(activity.context, params[0]);
		}catch (Exception e) {
		}
		return d;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return downloadImage((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		BitmapDrawable bd=(BitmapDrawable)result;
		if(bd!=null){
			try{
				FileOutputStream fos=new FileOutputStream(Tools.getAppDataDir(this.activity.context)+"bootimage/"+fileName);
				try{
					bd.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, fos);
				}finally{
					fos.close();
				}
			}catch (Exception e) {
			}
		}
	}
}
