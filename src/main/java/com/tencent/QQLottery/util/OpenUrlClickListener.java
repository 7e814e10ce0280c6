package com.tencent.QQLottery.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tencent.QQLottery.model.Notification2;
import com.tencent.QQLottery.model.Record;

/**
 * Opens the update record's code, or the notification's noticeUrl, as a URI with ACTION_VIEW.
 * startActivity throws if no app can handle the URI.
 */
final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    
    private final String url;
    private final Context context;
    
    OpenUrlClickListener(Record record, Context context) {
        url = record.code;
        this.context = context;
    }

    OpenUrlClickListener(Notification2 notification, Context context) {
        url = notification.noticeUrl;
        this.context = context;
    }
    
    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        Intent downloadApkIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(url));
        context.startActivity(downloadApkIntent);
        _dialog.dismiss();
    }
}
