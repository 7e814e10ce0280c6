/*
 * Writes a crash report and ends the process when an uncaught exception reaches the default
 * handler. init stores the context and installs the single shared instance as the default handler,
 * and it must run before any crash because uncaughtException reads that context. On a crash, a
 * thread shows a toast with the message while app version and Build fields are recorded into a
 * Properties object. That object and the stack trace are stored in a timestamped .cr file under
 * external storage. It then lists the .cr files in the app files directory, waits one second and
 * kills the process.
 */
package com.tencent.QQLottery.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance;
	/**
	 * Collected key/value pairs; saveCrashReport adds STACK_TRACE and stores the whole set as one
	 * report.
	 */
	private Properties crashInfo = new Properties();

	private CrashHandler() {
	}

	/**
	 * Lazily creates the single instance on the first call.
	 */
	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Prints each throwable in the cause chain in turn, then writes all collected properties to
	 * crash/crash-<millis>.cr on external storage. Returns the file name, or null if any step
	 * throws. mkdir creates only the last directory, so a missing parent shows up as an exception
	 * on file creation.
	 */
	private String saveCrashReport(Throwable e) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		Throwable t = e;
		do {
			t.printStackTrace(printWriter);
			t = t.getCause();
		} while (t != null);
		String result = writer.toString();
		printWriter.close();
		crashInfo.put("STACK_TRACE", result);
		String fileName = null;
		try {
			fileName = "crash-" + System.currentTimeMillis() + ".cr";
			String path = String.valueOf(Environment
					.getExternalStorageDirectory().getPath());
			path +="/crash/";
			new File(path).mkdir();
			path += fileName;
			File file = new File(path);
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				crashInfo.store(fos, "");
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e1) {
			Log.e("CrashHandler",
					"an error occured while writing report file...", e1);
			fileName = null;
		}
		return fileName;
	}

	public final void init(Context context) {
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable e) {
		// A null throwable skips reporting entirely but still ends the process after the delay.
		if (e != null) {
			String localizedMessage = e.getLocalizedMessage();
			CrashToastThread thread1 = new CrashToastThread(this,
					localizedMessage);
			thread1.start();
			Context context = this.context;
			try {
				PackageManager pm = context
						.getPackageManager();
				PackageInfo pi = pm.getPackageInfo(context
						.getPackageName(), PackageManager.GET_ACTIVITIES);
				if (pi != null) {
					// A missing versionName is recorded as "not set".
					String versionName = pi.versionName == null ? "not set"
							: pi.versionName;
					String versionCode = String.valueOf(pi.versionCode);
					crashInfo.put("versionName", versionName);
					crashInfo.put("versionCode", versionCode);
				}
			} catch (PackageManager.NameNotFoundException e1) {
				Log.e("CrashHandler",
						"Error while collect package info", e1);
			}
			// Record device details from the Build fields.
			Field[] fields = Build.class.getDeclaredFields();
			// Each field is read in its own try, so a field that is null or not static fails alone
			// and the rest are still recorded.
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				try {
					field.setAccessible(true);
					crashInfo.put(field.getName(), field.get(null).toString());
					Log.d("CrashHandler", field.getName() + " : "
							+ field.get(null));
				} catch (Exception e2) {
					Log.e("CrashHandler",
							"Error while collect crash info", e2);
				}
			}
			saveCrashReport(e);
			Context context1 = this.context;
			String[] fileArr = context1.getFilesDir().list(
					new CrashReportFilter(this));
			if (fileArr != null && fileArr.length > 0) {
				TreeSet sortedFiles = new TreeSet();
				sortedFiles.addAll(Arrays.asList(fileArr));
				Iterator iterator = sortedFiles.iterator();
				while (iterator.hasNext()) {
					String fileName = (String) iterator.next();
					File cr = new File(context1.getFilesDir(),
							fileName);
				}
			}
		}
		// The one-second pause gives the toast thread time to display before killProcess ends the
		// process; System.exit runs only if killProcess returns.
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e3) {
			Log.e("CrashHandler", "Error : ", e3);
		}
		Process.killProcess(Process.myPid());
		System.exit(10);
	}
}
