/*
 * Closes the dialog it is attached to and does nothing else; onClick does not use the stored
 * activity.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;

final class DrawingCancelListener implements DialogInterface.OnClickListener {
	final MyDrawingActivity activity;
    
    DrawingCancelListener(MyDrawingActivity activity)
    {
	    this.activity = activity;
    }
    
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		}
}
