/*
 * Asks the server for the user's head image reference, then shows the image in loginIcon. It reads
 * the image from the userhead cache when present, or hands the URL to HeadImageTask2 to download
 * and cache.
 */
package com.tencent.QQLottery.ui;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.Reference;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.util.Tools;

final class HeadInfoTask2 extends AsyncTask {
    final LotteryMainActivity activity;

    private HeadInfoTask2(LotteryMainActivity activity) {
        this.activity = activity;
    }

    HeadInfoTask2(LotteryMainActivity activity, byte marker) {
        this(activity);
    }

    private Reference fetchHeadInfo(String... params) {
        try {
            // Any network or parsing failure yields null, which onPostExecute treats as having no
            // image.
            return LotteryApi.getUserImage(activity.activity, params[0]);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return fetchHeadInfo((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Reference reference = (Reference) result;
        // Only an issueId of "1", in any letter case, counts as having a head image. A null
        // result, refIssue or issueId falls back to the default avatar.
        if (reference == null || reference.refIssue == null || reference.refIssue.issueId == null || !reference.refIssue.issueId.equalsIgnoreCase("1")) {
            activity.loginIcon.setImageBitmap(LotteryMainActivity.roundBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.feedback_user)));
            return;
        }
        String refName = reference.refName;
        String fileName = reference.refName.substring(reference.refName.lastIndexOf('/') + 1);
        // This is the same directory and file-name rule HeadImageTask2 uses when it writes, so a
        // downloaded image is found here on the next run.
        String filePath = String.valueOf(Tools.getAppDataDir(this.activity.activity)) + "userhead/";
        // Use the cached head image if present, else download it
        if (LotteryMainActivity.isCachedFile(filePath, fileName)) {
            activity.loginIcon.setImageBitmap(LotteryMainActivity.roundBitmap(BitmapFactory.decodeFile(String.valueOf(filePath) + fileName)));
        } else {
            new HeadImageTask2(activity, (byte) 0).execute(new String[]{refName});
        }
    }
}
