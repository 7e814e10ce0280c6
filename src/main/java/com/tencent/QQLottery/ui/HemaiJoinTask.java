/*
 * Submits the user's share purchase in a group buy and reacts to the server's answer. onPreExecute
 * opens a progress dialog, and submitJoin posts the joinHemai call with the user id, lottery,
 * play, project id, share count and app id. onPostExecute dismisses the dialog and re-enables the
 * confirm button before passing the possibly null Detail to handleResult. onResultReceived opens
 * the success screen, a recharge prompt or login, or shows the server's message.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;

import org.json.JSONObject;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

/**
 * [参与合买接口访问]异步任务类
 */
final class HemaiJoinTask extends NetRequestTask
{
	
	final HemaiBuyActivity activity;

	
	private HemaiJoinTask(final HemaiBuyActivity FromHemaibuyActivity)
	{
		super();
		activity = FromHemaibuyActivity;
	}

	HemaiJoinTask(final HemaiBuyActivity FromHemaibuyActivity, byte unused)
	{
		this(FromHemaibuyActivity);
	}
	
	/**
	 * 提交参与合买
	 */
	private Detail submitJoin()
	{
		try
		{
			// 取得用户参与合买所需参数
			String uid = Constants.userId;
			String loty_name = activity.hemaiItem.lottoName;
			String play_name = activity.hemaiItem.playName;
			String project_id = activity.hemaiItem.projectId;
			String buy_num = String.valueOf(activity.inputNum);
			String key_val = activity.appId;
			
			// 拼接请求地址及参数
			String url = Constants.baseUrl + Constants.channelPath;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("method", "joinHemai");
			params.put("uid", uid);
			params.put("loty_name", loty_name);
			params.put("play_name", play_name);
			params.put("project_id", project_id);
			params.put("buy_num", buy_num);
			params.put("key_val", key_val);
			String token = Constants.token;
			
			String result = HttpClientUtil.post(activity, url, params);
			
			Detail detail = new Detail();
			if(HttpClientUtil.parseResult(result, detail))
			{
				JSONObject json = new JSONObject(result);
				if(json.has("responcode")){
					detail.name = json.optString("responcode");
					// Here the message comes from the msg key, so detail.code holds the text used
					// by the toasts below.
					detail.code =  json.optString("msg");
				}
			}
			return detail;
		}
		catch (Exception e)
		{
			// Any exception in posting or parsing returns null instead of a Detail.
			return null;
		}
	}
	
	/**
	 * 异步线程中执行该方法，在后台做网络请求及耗时操作
	 */
	protected Object doInBackground(Object... params){
		return submitJoin();
	}
	
	/**
	 * 异步任务结束都执行该方法，执行在主线程中
	 */
	protected void onPostExecute(Object result){
		Detail detail = (Detail)result;
		// The dialog created in onPreExecute is closed on every outcome, and so is the button
		// disabled by the click listener.
		activity.progressDialog.dismiss();
		activity.confirmButton.setClickable(true);
		handleResult(activity.context, detail);
	}

	/**
	 * 在主线程中执行该方法，该方法执行在doInBackground方法前面执行
	 */
	protected void onPreExecute(){
		activity.progressDialog = LotteryUtil.showProgressDialog(activity.context);
	}

	@Override
	protected void onRequestFailed()
	{
		
	}

	@Override
	protected void onResultReceived(BaseModel model)
	{
		Detail detail = (Detail)model;
		// A null response code ends handling with no message shown.
		if (detail.name == null)
		{
			return;
		}
		if (detail.name.equals("1"))
		{
			Intent intent = new Intent(activity, BuySuccessActivity.class);
			// The success text is plain except the total, which is coloured red over its whole
			// length; e.g. 3 shares and a total printing as 6 give "共 3 份 ，计 6 元" with only the 6
			// in red.
			String content = "共 " + activity.inputNum + " 份 ，计 " ;
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append(content);
			SpannableStringBuilder redSpannable= new SpannableStringBuilder(
					String.valueOf(activity.totalMoney));
			redSpannable.setSpan(new ForegroundColorSpan(Color.RED), 0,
					String.valueOf(activity.totalMoney).length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(redSpannable);
			builder.append(" 元");
			intent.putExtra("buyTotal", builder);
			activity.startActivity(intent);
			// 结束当前Activity
			activity.finish();
			// 标记购买成功
			Constants.buySuccessFlag = true;
		}
		else if(detail.name.equals("70105"))
		{
			// 提示充值
			LotteryUtil.showRechargeDialog(activity.context, activity.totalMoney);
		}
		else if(detail.name.equals("-10"))
		{
			// 给予Toast提示
			CommonUtil.showToast(activity.context, detail.code);
			// Request code 12 matches the one the click listener uses when the user is not logged
			// in.
			CommonUtil.startLoginForResult(activity.activity, 12);
		}
		else{
			// 给予Toast提示
			CommonUtil.showToast(activity.context, detail.code);
		}
	}
}
