/*
 * Asks the info service for the startup image for a given screen resolution and records the answer
 * on InitActivity. The JSON reply is packed into a Statement: responcode and msg go into
 * statementIssue, imgurl into statementNo, starttime into statementName and endtime into
 * statementDate. Code "0" with a usable URL stores the image name and time window, and starts
 * BootImageDownloadTask when that name differs from the current boot image. Code "1" clears the
 * stored name and window.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.model.Statement;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class StartupImageTask extends NetworkResultTask {
	final InitActivity activity;

	StartupImageTask(InitActivity a){
		super();
		this.activity=a;
	}
	
	private Statement fetchStartupImage(String... params){
		try{
			Context ctx=activity.context;
			String baseUrl=AppConstants.appBaseUrl+AppConstants.infoPath;
			HashMap<String,String> hkeyword=new HashMap<String,String>();
			hkeyword.put("method", "getStartupImage");
			hkeyword.put("v_id", AppConstants.versionId);
			hkeyword.put("platform", AppConstants.platform);
			// params[0] is the resolution string passed to execute.
			hkeyword.put("resolution", params[0]);
			hkeyword.put("channel", AppConstants.channelName);
			String result=HttpHelper.getWithParams(ctx, baseUrl, hkeyword);
			Statement s=new Statement();
			// When applyStatusCode returns false, the Statement is returned without any field
			// filled here. An exception anywhere returns null.
			if(HttpHelper.applyStatusCode(result, s)){
				JSONObject jsonObject=new JSONObject(result);
				if(jsonObject.has("responcode")){
					Issue i=new Issue();
					i.issueId=jsonObject.optString("responcode");
					i.issueName=jsonObject.optString("msg");
					s.statementIssue=i;
					s.statementNo=jsonObject.optString("imgurl");
					s.statementName=jsonObject.optString("starttime");
					s.statementDate=jsonObject.optString("endtime");
				}
			}
			return s;
		}catch (Exception e) {
			return null;
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return fetchStartupImage((String[])params);
	}

	@Override
	protected void onCode(int code) {
	}

	@Override
	protected void onSuccess(ModelBase o) {
		Statement s=(Statement)o;
		if(s.statementIssue!=null&&s.statementIssue.issueId.equalsIgnoreCase("0")){
			if(Tools.isNotEmpty(s.statementNo)&&Tools.isNotEmpty(s.statementName)
					&&Tools.isNotEmpty(s.statementDate)&&s.statementNo.lastIndexOf("/")>0){
				// Same last-segment rule that BootImageDownloadTask uses, so the two names match:
				// ".../x/boot.png" gives "/boot.png".
				String imageName=s.statementNo.substring(s.statementNo.lastIndexOf("/"));
				if(!imageName.equalsIgnoreCase(activity.bootImageName)){
					activity.makeDirs(Tools.getAppDataDir(this.activity.context)+"bootimage/");
					new BootImageDownloadTask(this.activity).execute(new String[]{s.statementNo});
				}
				// Recorded even when no download starts.
				activity.recordNeedUpdateImage(activity.keyImage,imageName);
				// Times arrive in seconds and are stored in milliseconds: "1500" becomes 1500000.
				activity.recordDate(activity.keyStart,Long.parseLong(s.statementName)*1000);
				activity.recordDate(activity.keyEnd,Long.parseLong(s.statementDate)*1000);
			}
		}else if(s.statementIssue!=null&&s.statementIssue.issueId.equalsIgnoreCase("1")){
			activity.recordNeedUpdateImage(activity.keyImage,"");
			activity.recordDate(activity.keyStart,0L);
			activity.recordDate(activity.keyEnd,0L);	
		}
	}
}
