/*
 * Handles taps in MyDrawingActivity. The drawing button checks the amount and starts a
 * DrawingTask, and the check image starts a CheckImageLoadTask to load a new image. Any other view
 * id is ignored.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.util.LotteryUtil;

final class DrawingClickListener implements View.OnClickListener {
	final MyDrawingActivity activity;
    
    DrawingClickListener(MyDrawingActivity activity)
    {
	    this.activity = activity;
    }
    
	public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_drawing :
            	// The keyboard is hidden before the amount is checked, so it also closes when the
            	// check fails.
            	LotteryUtil.hideKeyboard(this.activity);
            	try{
            		// The amount must parse and be above zero. Empty or non-numeric text throws,
            		// and the catch shows the same error as a zero amount.
            		if (Double.valueOf(activity.moneyInput.getText().toString()) > 0) 
            		  {		
            		  // The form and any earlier success message are hidden and the progress
            		  // layout is shown. DrawingTask.onPostExecute hides the progress layout
            		  // again.
            		  this.activity.infoLayout.setVisibility(View.GONE);
            		  this.activity.successLayout.setVisibility(View.GONE);
            		  this.activity.progressLayout.setVisibility(View.VISIBLE);
            		  this.activity.progressAnimation.start();
                      DrawingTask drawingTask = new DrawingTask(this.activity, (byte) 0);
                      // An empty real name means requestDrawing sends no realname parameter.
                      String[] params = new String[]{""};
                      drawingTask.execute(params); 
                      }
            		else{
            			this.activity.moneyInput.setError(this.activity.context.getText(R.string.error_draw_num));
            			this.activity.moneyInput.requestFocus();
            			}
            	}catch(Exception e){
            		// invalid amount input gets the same error as a zero amount
            		this.activity.moneyInput.setError(this.activity.context.getText(R.string.error_draw_num));
            		this.activity.moneyInput.requestFocus();
            	}
                return;
            case R.id.iv_check_image :
                // Each tap starts a new task, and that task replaces the image when it finishes.
                CheckImageLoadTask checkImageLoadTask = new CheckImageLoadTask(this.activity, (byte) 0);
                checkImageLoadTask.execute(new Void[0]);
                return;
         }
    }
}
