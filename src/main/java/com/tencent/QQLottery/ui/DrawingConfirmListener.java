/*
 * Closes the dialog and starts a new DrawingTask with the text of inputView. requestDrawing sends
 * that text as the realname parameter when it is not empty.
 */
package com.tencent.QQLottery.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.tencent.QQLottery.util.LotteryUtil;

final class DrawingConfirmListener implements DialogInterface.OnClickListener {
	final MyDrawingActivity activity;
    private final EditText inputView;
    
    DrawingConfirmListener(MyDrawingActivity activity, EditText inputView)
    {
	    this.activity = activity;
	    this.inputView = inputView;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LotteryUtil.hideKeyboard(this.activity);
        // Unlike the drawing button, this path only starts the animation. The progress layout is
        // not made visible.
        this.activity.progressAnimation.start();
        DrawingTask drawingTask = new DrawingTask(this.activity, (byte) 0);
        String[] params = new String[] { this.inputView.getText().toString() };
        drawingTask.execute(params);
    }
}
