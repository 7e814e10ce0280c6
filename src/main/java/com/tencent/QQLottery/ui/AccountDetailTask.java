/*
 * Fetches one page of account transaction records in the background and merges it into
 * MyAccountActivity's list. onPreExecute blocks further loads and, for the first page only, shows
 * the loading view. doInBackground calls loadAccountPage, which queries the server and parses the
 * JSON. onPostExecute hides the loading view, allows loading again and passes the result to the
 * base class's handleResult. onSuccess and onFailure hold this task's view updates, and the task
 * reads and advances the activity's page counter, so each successful page moves the next request
 * forward by one.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tencent.QQLottery.model.AccountDetailResult;
import com.tencent.QQLottery.model.BannerInfo;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;

final class AccountDetailTask extends NetworkResultTask
{
	/**
	 * The screen whose page counter, list adapter and views this task reads and changes.
	 */
	final MyAccountActivity activity;

	AccountDetailTask(MyAccountActivity myaccountactivity)
	{
		super();
		this.activity = myaccountactivity;
	}

	/**
	 * Builds the URL from the app base URL plus the my-page path and sends fixed query parameters
	 * along with the current page and the user id. The body is parsed only when
	 * HttpHelper.applyStatusCode accepts it; otherwise an empty result is returned. Any exception,
	 * including a JSON parse error, makes the method return null.
	 */
	private AccountDetailResult loadAccountPage()
	{
		try
		{
			new LotteryApi();
			Activity activity1 = activity.activity;
			String s = String.valueOf(activity.page);
			String s1 = (new StringBuilder(String.valueOf(AppConstants.appBaseUrl))).append(AppConstants.myPagePath).toString();
			HashMap hashmap = new HashMap();
			hashmap.put("method", "getMyAccountdetail");
			hashmap.put("page", s);
			hashmap.put("timesql", "90");
			hashmap.put("isios", "1");
			hashmap.put("mod", "iosaccountdetail");
			hashmap.put("uid", AppConstants.userId);
			String s2 = HttpHelper.getWithParams(activity1, s1, hashmap);
			AccountDetailResult accountdetailresult = new AccountDetailResult();
			if (HttpHelper.applyStatusCode(s2, accountdetailresult))
			{
				JSONObject jsonobject = new JSONObject(s2);
				// A responcode key marks a server-side error. The result then carries only an
				// Issue holding that code and the msg text, and onSuccess treats a non-null issue
				// as an error rather than as data.
				if (jsonobject.has("responcode"))
				{
					Issue issue = new Issue();
					issue.issueId = jsonobject.optString("responcode");
					issue.issueName = jsonobject.optString("msg");
					accountdetailresult.issue = issue;
					return accountdetailresult;
				}
				// Paging data is kept in generic fields: curpage in the tag, totalpage in the code
				// and resultcount in the title. onSuccess later parses the code as the total page
				// count.
				accountdetailresult.setTag(jsonobject.optString("curpage"));
				accountdetailresult.setCode(jsonobject.optString("totalpage"));
				accountdetailresult.setTitle(jsonobject.optString("resultcount"));
				JSONArray jsonarray = jsonobject.optJSONArray("resultlist");
				// A missing resultlist leaves the item list empty.
				if (jsonarray != null)
				{
					for (int i = 0; i < jsonarray.length(); i++)
					{
						JSONObject jsonobject2 = jsonarray.getJSONObject(i);
						BannerInfo bannerinfo = new BannerInfo();
						bannerinfo.bannerImage = jsonobject2.optString("time");
						bannerinfo.bannerLink = jsonobject2.optString("type");
						bannerinfo.money = jsonobject2.optString("money");
						bannerinfo.bannerTitle = jsonobject2.optString("orderno");
						bannerinfo.projectId = jsonobject2.optString("project_id");
						bannerinfo.projectType = jsonobject2.optString("project_type");
						bannerinfo.lotteryName = jsonobject2.optString("loty_name");
						bannerinfo.status = jsonobject2.optString("zhuangtai");
						bannerinfo.playName = jsonobject2.optString("play_name");
						accountdetailresult.addItem(bannerinfo);
					}

				}
			}
			return accountdetailresult;
		}
		catch (Exception exception)
		{
			return null;
		}
	}

	protected final void onFailure()
	{
		activity.errorView.setVisibility(0);
	}

	/**
	 * Hides the footer, then handles the result. With no issue, the page counter advances and the
	 * rows are appended. If the adapter is still empty, the tip view is shown. Otherwise the list
	 * is shown, and the footer is removed once the counter passes totalpage. Example: with
	 * totalpage 3, loading page 3 sets page to 4; since 4 > 3, the footer is removed.
	 */
	protected final void onSuccess(ModelBase modelbase)
	{
		activity.footerView.setVisibility(8);
		AccountDetailResult accountdetailresult = (AccountDetailResult)modelbase;
		String s;
		try
		{
			if (accountdetailresult.issue == null)
			{
				activity.page = 1 + activity.page;
				activity.transactionAdapter.addRecords(accountdetailresult.getItems());
				activity.transactionAdapter.notifyDataSetChanged();
				if (activity.transactionAdapter.getCount() == 0)
				{
					activity.tipView.setVisibility(0);
				} else
				{
					activity.accountLayout.setVisibility(0);
					activity.transactionList.setVisibility(0);
					s = accountdetailresult.getCode();
					// Integer.valueOf throws on an empty or non-numeric totalpage, and the catch
					// below only prints the stack trace.
					activity.totalPages = Integer.valueOf(s);
					if (activity.page > activity.totalPages)
					{
						activity.transactionList.removeFooterView(activity.footerView);
						return;
					}
				}
				return;
			}
			// Codes -10 and -9 take the session path, and only when no refresh is pending. A
			// failed autoLogin shows the errorCode toast, and onSessionExpired runs whether or not
			// autoLogin succeeded. Any other code shows the error view and the server message.
			if (accountdetailresult.issue.issueId.equals("-10") || accountdetailresult.issue.issueId.equals("-9"))
			{
				if (!activity.refreshPending)
				{
					if (!activity.autoLogin(activity.activity))
						Tools.showToast(activity.activity, activity.errorCode);
					MyAccountActivity.onSessionExpired(activity);
				}
			} else
			{
				activity.errorView.setVisibility(0);
				Tools.showToast(activity.activity, accountdetailresult.issue.issueName);
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	protected final Object doInBackground(Object aobj[])
	{
		return loadAccountPage();
	}

	protected final void onPostExecute(Object obj)
	{
		AccountDetailResult accountdetailresult = (AccountDetailResult)obj;
		activity.loadingView.setVisibility(8);
		// canLoadMore returns to true whatever the outcome, undoing the block set in onPreExecute.
		activity.canLoadMore = true;
		handleResult(activity.activity, accountdetailresult);
	}

	protected final void onPreExecute()
	{
		// canLoadMore stays false from here until onPostExecute. The loading view and the
		// error-view reset apply only to the first page.
		activity.canLoadMore = false;
		if (activity.page == 1)
		{
			activity.loadingView.setVisibility(0);
			activity.errorView.setVisibility(8);
		}
	}
}
