/*
 * Loads the followed matches with a getCollectScore request and shows them in
 * LiveScoresZqAllActivity. onPreExecute shows the loading view and locks the tabs. doInBackground
 * builds a Cart from the response. onPostExecute hides the loading view, passes the Cart to the
 * base class's handleResult and unlocks the tabs. The Cart carries the response code in header, a
 * millisecond server time in note, the leagues in items and the date groups of matches in extras.
 * onResultReceived turns these into list content, a no-match message or the no-response view.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseModel;
import com.tencent.QQLottery.model.Cart;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.Group;
import com.tencent.QQLottery.model.KeyValue;
import com.tencent.QQLottery.model.MatchInfo;
import com.tencent.QQLottery.net.HttpClientUtil;
import com.tencent.QQLottery.ui.base.NetRequestTask;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 已关注赛事的异步请求
 * @ClassName: CollectScoreTask
 * */
final class CollectScoreTask extends NetRequestTask {
	/**
	 * The UI callbacks write their results into this activity's fields and views.
	 */
	final LiveScoresZqAllActivity activity;

	private CollectScoreTask(LiveScoresZqAllActivity paramLiveScoresZqAllActivity) {
		this.activity = paramLiveScoresZqAllActivity;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	CollectScoreTask(LiveScoresZqAllActivity paramLiveScoresZqAllActivity, byte paramByte) {
		this(paramLiveScoresZqAllActivity);
	}

	/**
	 * Returns null on any exception, including a null or empty mids. If parseResult rejects the
	 * content, it returns an empty Cart whose header is null.
	 */
	private Cart requestCollectScore(String[] mids) {
		Cart localCart = null;
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("method", "getCollectScore");
			// Only the first id is sent; any further entries in mids are ignored.
			params.put("betmid", mids[0]);
			// The session key is added only when a token is set. A null Constants.token throws
			// here, so the method returns null.
			if (!Constants.token.equals(""))
				params.put("sessionkey", Constants.token);
			String content = HttpClientUtil.get(activity.context,
					Constants.baseUrl + Constants.infoPath, params);
			localCart = new Cart();
			if (HttpClientUtil.parseResult(content, localCart)) {
				JSONObject json = new JSONObject(content);
				// header
				if (json.has("responcode")) {
					// Detail's fields are reused: name holds the response code that
					// onResultReceived compares with "0" and "1", and code holds the message.
					Detail head = new Detail();
					head.name = json.optString("responcode");
					head.code = json.optString("msg");
					localCart.header = head;
				}
				if (json.has("now_time")) {
					// Appending "000" multiplies the value by 1000, e.g. "1700" becomes "1700000";
					// onResultReceived parses it as milliseconds.
					localCart.note = json.optString("now_time")+"000";
				}
				// 联赛开关
				if (json.has("league_list")) {
					JSONArray lists = json.optJSONArray("league_list");
					if (lists != null) {
						for (int i = 0; i < lists.length(); i++) {
							JSONObject ld = lists.getJSONObject(i);
							KeyValue ky = new KeyValue();
							ky.key = ld.optString("league_id");
							ky.value = ld.optString("league_name");
							// The leagues are collected in response order, but onResultReceived in
							// this task never copies them to the activity.
							localCart.items.add(ky);
						}
					}
				}
				// 分组
				if (json.has("match_list")) {
					JSONArray periods = json.optJSONArray("match_list");
					if (periods != null) {
						for (int i = 0; i < periods.length(); i++) {
							JSONObject pd = periods.getJSONObject(i);
							Group gp = new Group();
							// Each match_list entry becomes one Group titled by its match_time. If
							// an entry has no play_list, its Group is still added with no matches.
							gp.title = pd.optString("match_time");
							JSONArray matchlist = pd.optJSONArray("play_list");
							if (matchlist != null) {
								for (int j = 0, m = matchlist.length(); j < m; j++) {
									JSONObject obj = matchlist.getJSONObject(j);
									MatchInfo item = new MatchInfo();
									item.playId = obj.optString("betmid");
									item.leagueId = obj.optString("league_id");// 联赛type
									item.guestHalfScore = obj.optString("guest_sbf");// 客队半场比分
									item.guestRedCards = obj.optString("guest_red");// 客队红牌
									item.guestYellowCards = obj
											.optString("guest_yellow");// 客队黄牌
									item.guestName = obj.optString("guest_gb");// 客队名称
									item.hostHalfScore = obj.optString("host_sbf");// 主队半场比分
									item.hostRedCards = obj.optString("host_red");// 主队红牌
									item.hostYellowCards = obj
											.optString("host_yellow");// 主队黄牌
									item.hostName = obj.optString("host_gb");// 主对名称
									item.matchTime = obj
											.optString("match_time_int");// 时间
									item.leagueName = obj
											.optString("league_type_gb");// 联赛名称
									item.guestScore = obj.optString("guest_bf");// 客队全场比分
									item.hostScore = obj.optString("host_bf");// 主队全场比分
									// The same ×1000 scaling as now_time is applied to the
									// half-time value.
									item.halfTime = obj.optString("banchangTime")+"000";
									// The raw match_status is mapped through
									// Constants.channelCodes; a code that is not in the map leaves
									// status null.
									item.status = (String) Constants.channelCodes
											.get(obj.optString("match_status"));
									item.formatStatus = obj
											.optString("match_format_status");
									gp.items.add(item);
								}
							}
							// Every group is kept here, with no date filter.
							localCart.extras.add(gp);
						}
					}
				}
			}
		} catch (Exception e) {
			// A partly built Cart is discarded, so callers see either a complete Cart or null.
			localCart = null;
		}
		return localCart;
	}

	@Override
	protected void onRequestFailed() {
		activity.noResponseLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResultReceived(BaseModel localBaseModel) {
		// A null Cart throws on the header access below, and the catch shows the no-response view.
		Cart localCart = (Cart) localBaseModel;
		try {
			// A null header counts as success, e.g. for an empty Cart from rejected content. Its
			// extras are empty, so the focus no-match text appears. A code of "1" shows the
			// general no-match text, and any other code shows the no-response view.
			if ((localCart.header == null)
					|| (localCart.header.name.equalsIgnoreCase("0"))) {
				if (localCart.extras.size() > 0) {
					// Stores the local clock minus the server time in ms. A missing now_time makes
					// parseLong throw into the catch before the list is replaced.
					activity.startTime = System.currentTimeMillis()-Long.parseLong(localCart.note);
					activity.focusMatchData = localCart;
					// Only groupedMatches is replaced; the league list and the filter selections
					// stay as they were.
					activity.groupedMatches.clear();
					activity.groupedMatches.addAll(localCart.extras);
					activity.expandAllGroups();
					activity.onMatchesLoaded();
				} else {
					// An empty followed list shows its own message, which differs from the
					// all-matches one.
					activity.noMatchLayout.setVisibility(View.VISIBLE);
					activity.noMatchText
							.setText(activity.context.getString(
									R.string.live_zq_focus_noteamalerm));
				}
			}else if ("1".equals(localCart.header.name)) {
				activity.noMatchLayout.setVisibility(View.VISIBLE);
				activity.noMatchText.setText(activity.context
						.getString(R.string.live_zq_noteamalerm));
			}else {
				activity.noResponseLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception localException) {
			activity.noResponseLayout.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	protected Object doInBackground(Object... paramArrayOfObject) {
		// The argument array becomes mids, of which only the first entry is used.
		return requestCollectScore((String[]) paramArrayOfObject);
	}

	@Override
	protected void onPostExecute(Object paramObject) {
		Cart localCart = (Cart) paramObject;
		// The loading view is hidden whatever the outcome, and the tabs are unlocked only after
		// the result is handled.
		activity.loadingLayout.setVisibility(View.GONE);
		handleResult(activity.context, localCart);
		LiveScoresZqAllActivity.setTabsClickable(activity, true);
	}

	@Override
	protected void onPreExecute() {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		// Hiding the no-response view stops an earlier failure from staying on screen during the
		// new load.
		activity.noResponseLayout.setVisibility(View.GONE);
		LiveScoresZqAllActivity.setTabsClickable(activity, false);
	}

}
