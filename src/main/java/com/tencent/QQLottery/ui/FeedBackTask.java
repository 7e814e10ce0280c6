/*
 * Sends the user's feedback text, plus the phone number when one is given, as a feedback call to
 * the channel endpoint and reports the outcome. onPreExecute shows a toast and disables the
 * confirm button, and the request runs in the background. onPostExecute re-enables the button and
 * hands the result, possibly null, to the base class's handleResult. onResultReceived branches on
 * the response code stored in detail.name.
 */
package com.tencent.QQLottery.ui;

import java.util.HashMap;

import org.json.JSONObject;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

/**
 * [反馈意见接口访问]异步任务类 
 */
final class FeedBackTask extends NetRequestTask
{
	
	final FeedBackActivity activity;

	private FeedBackTask(final FeedBackActivity FromFeedBackActivity)
	{
		super();
		activity = FromFeedBackActivity;
	}

	FeedBackTask(final FeedBackActivity FromFeedBackActivity, byte unused)
	{
		this(FromFeedBackActivity);
	}
	
	/**
	 * 提交反馈意见
	 */
	private Detail submitFeedback()
	{
		try
		{
			// 取得用户提交的反馈内容
			String feedbackText = activity.feedBackEdit.getText().toString();
			String phone = activity.phoneEdit.getText().toString();
			
			// 拼接请求地址及参数
			String url = Constants.baseUrl + Constants.channelPath;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("method", "feedback");
			params.put("username", Constants.account);
			params.put("text", feedbackText);
			// An empty phone field leaves the phone key out of the request entirely.
			if(!phone.equals(""))
			{
				params.put("phone", phone);
			}
			
			String result = HttpClientUtil.post(activity, url, params);
			Detail detail = new Detail();
			if(HttpClientUtil.parseResult(result, detail))
			{
				JSONObject json = new JSONObject(result);
				// The response code goes into detail.name and the message into detail.code;
				// without a responcode key, both keep the values they had after parseResult.
				if(json.has("responcode"))
				{
					detail.name = json.optString("responcode");
					detail.code =  json.optString("responmsg");
				}
			}
			return detail;
		}
		catch (Exception e)
		{
			// Any failure, whether in the post or in JSON parsing, yields null instead of a
			// Detail.
			return null;
		}
	}
	
	/**
	 * 异步线程中执行该方法，在后台做网络请求及耗时操作
	 */
	protected Object doInBackground(Object... params){
		return submitFeedback();
	}
	
	/**
	 * 异步任务结束都执行该方法，执行在主线程中
	 */
	protected void onPostExecute(Object result){
		Detail detail = (Detail)result;
		// Runs on every outcome, null included, so the button disabled in onPreExecute becomes
		// usable again.
		activity.confirmButton.setClickable(true);
		handleResult(activity.context, detail);
	}

	/**
	 * 在主线程中执行该方法，该方法执行在doInBackground方法前面执行
	 */
	protected void onPreExecute(){
		CommonUtil.showToast(activity.context, "正在提交反馈意见...");
		activity.confirmButton.setClickable(false);
	}

	@Override
	protected void onRequestFailed()
	{
		
	}

	@Override
	protected void onResultReceived(BaseModel model)
	{
		Detail detail = (Detail)model;
		if (detail.name.equals("1"))
		{
			// 发送成功给予Toast提示
			CommonUtil.showToast(activity.context, "感谢您的反馈");
			
			// 退出反馈内容编辑界面
			activity.finish();
		}
		else if(detail.name.equals("-10"))
		{
			// 给予Toast提示
			CommonUtil.showToast(activity.context, detail.code);
			CommonUtil.startLoginForResult(activity.activity, 0);
		}
		else
		{
			// 给予Toast提示
			CommonUtil.showToast(activity.context, detail.code);
		}
	}
}
