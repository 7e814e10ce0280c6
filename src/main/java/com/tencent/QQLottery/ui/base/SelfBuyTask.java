/*
 * Places a self-purchase bet for a FastLottyBuyBaseActivity as a network task. onPreExecute shows
 * or reuses the activity's progress dialog and sets busy. doInBackground posts ten positional
 * string arguments to the kpBuySelf channel endpoint and turns the JSON reply into a BuyResult, or
 * null on any exception. onPostExecute dismisses the dialog, passes the result to handleResult and
 * clears busy. onResultReceived branches on the server status held in detail.name to open the
 * success screen, a recharge or message dialog, a login request or a toast.
 */
package com.tencent.QQLottery.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.BuyResult;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.BuySuccessActivity;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class SelfBuyTask extends NetRequestTask {
	final FastLottyBuyBaseActivity activity;

	public SelfBuyTask(FastLottyBuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Arguments are positional: lotteryId, issueId, issueNo, note, codes, multiple,
		// isFlyingDish, playId, trackNum, sort; a shorter array throws inside the try, and the
		// catch turns that into a null result.
		String[] arrayOfString = (String[]) params;
		BuyResult result = null;
		try {
			Activity context = activity.activity;
			String lotteryId = arrayOfString[0];
			String issueId = arrayOfString[1];
			String issueNo = arrayOfString[2];
			String note = arrayOfString[3];
			String codes = arrayOfString[4];
			String multiple = arrayOfString[5];
			String isFlyingDish = arrayOfString[6];
			String playId = arrayOfString[7];
			String trackNum = arrayOfString[8];
			String sort = arrayOfString[9];

			// method, uid and lotid travel in the query string; they are also put into params1 but
			// not into params2, while every later field goes into both collections.
			StringBuilder sb = new StringBuilder(Constants.baseUrl)
					.append(Constants.channelPath).append("?method=kpBuySelf&uid=")
					.append(Constants.userId)
					.append("&lotid=").append(lotteryId);
			String url = sb.toString();
			Map<String, String> params1 = new HashMap<String, String>();
			List<NameValuePair> params2 = new ArrayList<NameValuePair>();
			params1.put("method", "kpBuySelf");
			params1.put("uid", Constants.userId);
			params1.put("lotid", lotteryId);
			params1.put("issueId", issueId);
			params2.add(new BasicNameValuePair("issueId", issueId));

			params1.put("issueNo", issueNo);
			params2.add(new BasicNameValuePair("issueNo", issueNo));
			params1.put("unqkey", sort);
			params2.add(new BasicNameValuePair("unqkey", sort));

			params1.put("note", note);
			params2.add(new BasicNameValuePair("note", note));

			params1.put("codes", codes);
			params2.add(new BasicNameValuePair("codes", codes));

			// A trackNum above 1 marks a multi-issue follow bet and adds trackNum and isTrackStop;
			// 1 or less sends only isTrack=0. Example: "3" sends isTrack=1, trackNum=3,
			// isTrackStop=1. A non-numeric value throws NumberFormatException, which the catch
			// turns into a null result.
			if(Integer.parseInt(trackNum) > 1) {
				params1.put("isTrack", "1");
				params2.add(new BasicNameValuePair("isTrack", "1"));

				params1.put("trackNum", trackNum);
				params2.add(new BasicNameValuePair("trackNum", trackNum));

				params1.put("isTrackStop", "1");
				params2.add(new BasicNameValuePair("isTrackStop", "1"));
			}else {
				params1.put("isTrack", "0");
				params2.add(new BasicNameValuePair("isTrack", "0"));
			}

			params1.put("multiple", multiple);
			params2.add(new BasicNameValuePair("multiple", multiple));

			// isFlyingDish is sent only when non-empty, so an empty string leaves the key out
			// entirely.
			if(CommonUtil.isNotEmpty(isFlyingDish)) {
				params1.put("isFlyingDish", isFlyingDish);
				params2.add(new BasicNameValuePair("isFlyingDish", isFlyingDish));
			}


			params1.put("plyid", playId);
			params2.add(new BasicNameValuePair("plyid", playId));
			params1.put("type", "1");
			params2.add(new BasicNameValuePair("type", "1"));
			String token = Constants.token;
			String responseBody = HttpClientUtil.postWithEntity(context, url, params1, params2);

			result = new BuyResult();
			// Fields are read only when parseResult accepts the body. A responcode key marks a
			// status reply: its value goes into detail.name and the msg text into detail.code,
			// which onResultReceived branches on and displays. Without responcode the order fields
			// are copied and detail is left as the new BuyResult had it.
			if(HttpClientUtil.parseResult(responseBody, result)) {
				JSONObject jsonObject = new JSONObject(responseBody);
				if(jsonObject.has("responcode")) {
					Detail detail = new Detail();
					detail.name = jsonObject.optString("responcode");
					detail.code = jsonObject.optString("msg");
					result.detail = detail;
				} else {
					result.lotyId = jsonObject.optString("loty_id");
					result.playId = jsonObject.optString("play_id");
					result.projectId = jsonObject.optString("project_id");
					result.projectNo = jsonObject.optString("project_no");
					result.buyMoney = jsonObject.optString("buy_money");
					result.prices = jsonObject.optString("prices");
					result.qihaoId = jsonObject.optString("qihao_id");
					result.totalSale = jsonObject.optString("totalsale");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	@Override
	protected final void onPostExecute(Object input) {
		BuyResult params = (BuyResult) input;
		// The dialog is dismissed only if present and showing; busy is cleared after handleResult
		// returns, so it stays set while the result is being handled.
		if(activity.progressDialog != null && activity.progressDialog
				.isShowing()) activity.progressDialog.dismiss();

		handleResult(activity.context, params);
		activity.busy = false;
	}

	@Override
	protected final void onPreExecute() {
		// A dialog already showing is reused instead of opening a second one; busy stays set for
		// the whole request and is reset in onPostExecute.
		if(activity.progressDialog == null || !activity.progressDialog
				.isShowing()) activity.progressDialog = LotteryUtil
				.showProgressDialog(activity.context);

		activity.busy = true;
	}

	@Override
	protected final void onResultReceived(BaseModel params) {
		BuyResult result = (BuyResult) params;
		// Returns without any feedback when no status detail was set, as after a reply without
		// responcode.
		if(result.detail == null) {
			return;
		}
		// "1" is success: raise the global flag, notify the activity, then open BuySuccessActivity
		// with a summary and finish this screen.
		if(result.detail.name.equals("1")) {
			Constants.buySuccessFlag = true;

			activity.onBetSuccess();

			Intent buySuccessIntent = new Intent(activity.context, BuySuccessActivity.class);
			String totalSale = String.valueOf(activity.totalAmount);
			String prefix = null;
			// Follow bets add the issue count. Example: betCount 5, multipleCount 2, issueCount 3,
			// totalAmount 30 gives "共 5 注 ，投 2 倍，追3期，计 30 元"; with issueCount 1 the 追 part is left
			// out.
			if(activity.issueCount > 1)
			{
				prefix = "共 " + activity.betCount + " 注 ，投 " + activity.multipleCount + " 倍，追" +
						 activity.issueCount + "期，计 ";
			}
			else
			{
				prefix = "共 " + activity.betCount + " 注 ，投 " + activity.multipleCount + " 倍，计 ";
			}
			SpannableStringBuilder total = new SpannableStringBuilder();
			total.append(prefix);

			SpannableStringBuilder colores = new SpannableStringBuilder(totalSale);
			// Only the amount is coloured red; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the " 元"
			// appended after it stays uncoloured.
			colores.setSpan(new ForegroundColorSpan(Color.RED), 0, totalSale.length(), 33);

			total.append(colores);
			total.append(" 元");
			buySuccessIntent.putExtra("buyTotal", total);
			activity.startActivity(buySuccessIntent);
			activity.finish();
		} else if(result.detail.name.equals("7001")) {
			// 7001 opens the recharge dialog with the order total.
			LotteryUtil.showRechargeDialog(activity.context, activity.totalAmount);
		} else if(result.detail.name.equals("-1000")) {
			LotteryUtil.showMessageDialog(activity.context, result.detail.code);
		} else if(result.detail.name.equals("-10")) {
			CommonUtil.showToast(activity.context, result.detail.code);
			CommonUtil.startLoginForResult(activity.context, 10);
		} else {
			CommonUtil.showToast(activity.context, result.detail.code);
		}
	}

	@Override
	protected final void onRequestFailed() {
	}
}
