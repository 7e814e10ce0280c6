/*
 * Downloads one image from the URL passed as the only execute argument and sets it as the
 * background of the activity's hostLogoIv.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.tencent.QQLottery.net.HttpHelper;

final class OuGuanBackgroundLoadTask extends AsyncTask {
   final OuGuanActivity activity;


   private OuGuanBackgroundLoadTask(OuGuanActivity owner) {
      this.activity = owner;
   }

   OuGuanBackgroundLoadTask(OuGuanActivity owner, byte ignored) {
      this(owner);
   }

   /**
    * Returns null on any exception, including a missing URL param.
    */
   private Drawable loadBackground(String ... params) {
      Object fallback = null;

      Object drawable;
      try {
         Activity host = this.activity.activity;
         String url = params[0];
         drawable = HttpHelper.fetchDrawable(host, url);
      } catch (Exception e) {
         drawable = fallback;
      }

      return (Drawable)drawable;
   }

   protected final Object doInBackground(Object ... params) {
      Drawable drawable = this.loadBackground((String[])params);
      return drawable;
   }

   protected final void onPostExecute(Object value) {
      Drawable drawable = (Drawable)value;
      // Runs on the UI thread after the download; a null drawable clears the background instead of
      // failing.
      this.activity.hostLogoIv.setBackgroundDrawable(drawable);
   }
}
