package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download link on the info page is handed to the system (browser or download manager).
 */
final class WebDownloadListener implements DownloadListener {
	final InfoConActivity activity;

	WebDownloadListener(InfoConActivity activity, byte marker) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
