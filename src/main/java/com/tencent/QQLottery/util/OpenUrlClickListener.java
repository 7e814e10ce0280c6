package com.tencent.QQLottery.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tencent.QQLottery.model.Record;

/**
 * Opens the update record's code as a URI with ACTION_VIEW. startActivity throws if no app can
 * handle the URI.
 */
final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    
    private final Record updateInfo;
    private final Context context;
    
    OpenUrlClickListener(Record record, Context context) {
        updateInfo = record;
        this.context = context;
    }
    
    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        Intent downloadApkIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(updateInfo.code));
        context.startActivity(downloadApkIntent);
        _dialog.dismiss();
    }
}
