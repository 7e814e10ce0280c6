/*
 * Sends a drawing request for MyDrawingActivity and shows the outcome. onPreExecute sets the
 * activity's drawing flag, and doInBackground posts the amount, check code, user id and optional
 * real name to the my-page address. onPostExecute clears the flag, hides the form and progress
 * views, and passes the Detail to handleResult from NetRequestTask. The server's code and message
 * travel in Detail.name and Detail.code, and onResultReceived reads them to choose the screen that
 * follows.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONObject;

final class DrawingTask extends NetRequestTask
{
  final MyDrawingActivity activity;

  private DrawingTask(MyDrawingActivity activity)
  {
    this.activity = activity;
  }

  DrawingTask(MyDrawingActivity activity, byte unused)
  {
    this(activity);
  }

  private Detail requestDrawing(String[] params)
  {
	try{
		MyDrawingActivity drawingActivity = this.activity;
		String userId = Constants.userId;
		String drawMoney = this.activity.moneyInput.getText().toString();
		String verifyCode = this.activity.checkNumInput.getText().toString();
		// params[0] is the real name. It is empty from the drawing button and holds the typed name
		// from DrawingConfirmListener.
		String realName = params[0];
		String url = Constants.baseUrl + Constants.myPagePath;
		// request parameters
		HashMap	parameters = new HashMap();
		parameters.put("method", "toDrawing");
		parameters.put("uid", userId);
		parameters.put("draw_money", drawMoney);
		parameters.put("verify", verifyCode);
		if ((realName != null) && (!realName.equals("")))
			parameters.put("realname", realName);
		String token = Constants.token;
		String response = HttpClientUtil.post(drawingActivity, url, parameters);
		Detail detail = new Detail();
		// When parseResult accepts the response, responcode and msg are copied into name and code.
		// Otherwise the Detail goes back as parseResult left it.
		if(HttpClientUtil.parseResult(response, detail))
		{
		JSONObject json = new JSONObject(response);
		if (json.has("responcode"))
		  {
			detail.name = json.optString("responcode");
			detail.code = json.optString("msg");
		  }
		  }
		return detail;
	}catch(Exception e){
		// Any failure here, such as a network or JSON error, returns null.
		return null;
		}
  }

  protected final void onRequestFailed()
  {
    this.activity.infoLayout.setVisibility(View.VISIBLE);
  }

  protected final void onResultReceived(BaseModel model)
  {
    Detail detail = (Detail)model;
    // "1" shows the success layout. "-8"/"-9" show the message and ask for the real name. "-10" opens
    // login. Any other code restores the form with the message.
    if (detail.name.equals("1"))
    {
      // Sets the shared success flag. MainRefreshTask clears it after its next successful refresh.
      Constants.buySuccessFlag = true;
      this.activity.successLayout.setVisibility(View.VISIBLE);
      this.activity.successTipsView.setText(this.activity.getString(R.string.draw_success_tips, activity.moneyInput.getText().toString()));
      return;
    }
    if ((detail.name.equals("-8")) || (detail.name.equals("-9"))) {
      CommonUtil.showToast(this.activity, detail.code);
      MyDrawingActivity.showTrueNameDialog(this.activity);
      return;
    }
    if (detail.name.equals("-10")) {
      CommonUtil.showToast(this.activity, detail.code);
      Intent intent = new Intent(activity, LoginActivity.class);
      activity.startActivity(intent);
      this.activity.infoLayout.setVisibility(View.VISIBLE);
      return;
    }
    this.activity.infoLayout.setVisibility(View.VISIBLE);
    CommonUtil.showToast(this.activity, detail.code);
  }

  protected final Object doInBackground(Object[] params)
  {
    return requestDrawing((String[])params);//取现
  }

  protected final void onPostExecute(Object result)
  {
    Detail detail = (Detail)result;
    // infoLayout is hidden here, so each branch of onResultReceived and onRequestFailed decides
    // whether the form shows again. The -8/-9 branch leaves it hidden after calling
    // showTrueNameDialog.
    this.activity.drawing = false;
    this.activity.infoLayout.setVisibility(View.GONE);
    this.activity.progressLayout.setVisibility(View.GONE);
    this.activity.progressAnimation.stop();
    handleResult(this.activity.context, detail);
  }

  protected final void onPreExecute()
  {
    this.activity.drawing = true;
  }
}
