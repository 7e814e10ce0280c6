/*
 * Looks up the user's head image reference and shows it as a round bitmap in Jk3Activity's
 * userHeadIv. When refIssue.issueId is "1", a copy already cached in the userhead/ folder of the
 * app data dir is decoded from disk; otherwise HeadImageTask downloads it. Any other reply,
 * including a failed lookup that yields null, shows the default feedback_user image.
 */
package com.tencent.QQLottery.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Reference;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.util.Tools;

/**
 * 用户头像信息获取任务
 */
final class HeadInfoTask extends AsyncTask {
	final Jk3Activity activity;

	private HeadInfoTask(Jk3Activity activity) {
		this.activity = activity;
	}

	HeadInfoTask(Jk3Activity activity, byte b) {
		this(activity);
	}

	private Reference fetchHeadInfo(String... args) {
		try {
			return LotteryApi.getUserImage(activity.activity2, args[0]);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		return fetchHeadInfo((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		Reference info = (Reference) result;
		if (info != null && info.refIssue != null
				&& info.refIssue.issueId != null
				&& info.refIssue.issueId.equalsIgnoreCase("1")) {
			// The cache name is the part of refName after its last '/', the same rule
			// HeadImageTask uses when saving, so a downloaded image is found on the next lookup.
			String fileName = info.refName.substring(info.refName
					.lastIndexOf('/') + 1);
			String dataDir = new StringBuilder(String.valueOf(Tools
					.getAppDataDir(activity.activity2))).append("userhead/")
					.toString();
			if (Jk3Activity.fileExists(dataDir, fileName)) {
				Bitmap bitmap = BitmapFactory.decodeFile(new StringBuilder(
						dataDir).append(fileName).toString());
				activity.userHeadIv.setImageBitmap(Jk3Activity
						.toRoundBitmap(bitmap));
			} else {
				HeadImageTask task = new HeadImageTask(activity, (byte) 0);
				task.execute(new String[] { info.refName });
			}
		} else {
			activity.userHeadIv.setImageBitmap(Jk3Activity.toRoundBitmap(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.feedback_user)));
		}
	}
}
