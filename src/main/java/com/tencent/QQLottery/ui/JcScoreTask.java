/*
 * Loads all matches with a getJcScore request and fills both the league filter and the match list
 * of LiveScoresZqAllActivity. Its lifecycle matches CollectScoreTask: onPreExecute shows the
 * loading view and locks the tabs, doInBackground takes no arguments, and onPostExecute hides the
 * loading view, passes the Cart to handleResult and unlocks the tabs. Unlike that task, it keeps
 * only date groups that pass CommonUtil.isWithinSevenDays and reads the league id from "lid". It
 * also copies the league list into the activity and adds one filter slot per league.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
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
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 所有赛事asyncTask
 * @ClassName: JcScoreTask
 * */
final class JcScoreTask extends NetRequestTask {
	final LiveScoresZqAllActivity activity;
	private JcScoreTask(LiveScoresZqAllActivity paramLiveScoresZqAllActivity) {
		this.activity = paramLiveScoresZqAllActivity;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	JcScoreTask(LiveScoresZqAllActivity paramLiveScoresZqAllActivity, byte paramByte) {
		this(paramLiveScoresZqAllActivity);
	}

	/**
	 * Returns null on any exception. If parseResult rejects the content, it returns an empty Cart
	 * whose header is null.
	 */
	private Cart requestJcScore() {
		Cart localCart = null;
		try {
			Activity ctx = activity.context;
			String url = Constants.baseUrl + Constants.infoPath;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("method", "getJcScore");
			// The session key is added only when a token is set. A null Constants.token throws, so
			// the method returns null.
			if (!Constants.token.equals(""))
				params.put("sessionkey", Constants.token);
			String content = HttpClientUtil.get(ctx, url, params);
			localCart = new Cart();
			if (HttpClientUtil.parseResult(content, localCart)) {
				JSONObject json = new JSONObject(content);

				// header
				if (json.has("responcode")) {
					Detail head = new Detail();
					// name holds the response code that onResultReceived compares with "0" and
					// "1"; code holds the message.
					head.name = json.optString("responcode");
					head.code = json.optString("msg");
					localCart.header = head;
				}
				if (json.has("now_time")) {
					// Appending "000" multiplies the value by 1000, e.g. "1700" becomes "1700000",
					// which onResultReceived parses as milliseconds.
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
							gp.title = pd.optString("match_time");
							JSONArray matchlist = pd.optJSONArray("play_list");
							if (matchlist != null) {
								for (int j = 0, m = matchlist.length(); j < m; j++) {
									JSONObject obj = matchlist.getJSONObject(j);
									MatchInfo item = new MatchInfo();
									item.playId = obj.optString("betmid");
									// The league id comes from "lid" here, while CollectScoreTask
									// reads it from "league_id".
									item.leagueId = obj.optString("lid");// 联赛type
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
									// A match_status that is not in channelCodes leaves status
									// null.
									item.status = (String) Constants.channelCodes
											.get(obj.optString("match_status"));
									item.formatStatus = obj
											.optString("match_format_status");
									gp.items.add(item);
								}
							}
							// A group whose title fails the seven-day check is dropped with all
							// its matches. The league list above is not filtered by this check.
							if(CommonUtil.isWithinSevenDays(gp.title)){
								localCart.extras.add(gp);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			localCart = null;
		}
		return localCart;
	}

	@Override
	protected void onRequestFailed() {
		activity.noResponseLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResultReceived(BaseModel result) {
		Cart cart = (Cart)result;
		try{
			// Unlike CollectScoreTask, a null Cart or a null header is checked explicitly and
			// shows the no-response view, and success needs the code "0".
			if(null != cart){
				if(null != cart.header && cart.header.name.equalsIgnoreCase("0")){
					if (cart.extras.size() > 0) {
						// Stores the local clock minus the server time in ms. A missing now_time
						// makes parseLong throw into the catch before any list is replaced.
						activity.startTime = System.currentTimeMillis()-Long.parseLong(cart.note);
						activity.allMatchData = cart;
						// LeagueFilterAdapter and LeagueClickListener index selectedIds and
						// checkedStates by league position, so they must stay aligned with
						// leagueItems.
						activity.leagueItems.clear();
						activity.leagueItems.addAll(cart.items);
						activity.groupedMatches.clear();
						activity.groupedMatches.addAll(cart.extras);
						for (int i = 0; i < activity.leagueItems.size(); i++) {
							// Each league gets a "" id slot (no league chosen) and a true state,
							// so every button starts with the selected background.
							activity.selectedIds.add("");
							activity.checkedStates.add(true);
						}
						// Leagues are published before the matches; the groups are then expanded
						// and the adapter is refreshed, which also resets the floating header
						// state.
						activity.onLeaguesLoaded();
						activity.onMatchesLoaded();
						activity.expandAllGroups();
						activity.matchAdapter.notifyDataSetChanged();
					}else {
						// This message also appears when the seven-day filter removed every group.
						activity.noMatchLayout.setVisibility(View.VISIBLE);
						activity.noMatchText.setText(activity.context
								.getString(R.string.live_zq_noteamalerm));
					}
				}else if (null != cart.header && "1".equals(cart.header.name)) {
					activity.noMatchLayout.setVisibility(View.VISIBLE);
					activity.noMatchText.setText(activity.context
							.getString(R.string.live_zq_noteamalerm));
				}else {
					activity.noResponseLayout.setVisibility(View.VISIBLE);
				}
			}else {
				activity.noResponseLayout.setVisibility(View.VISIBLE);
			}
		}catch(Exception e){
			activity.noResponseLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object... paramArrayOfObject) {
		// No arguments are used; the request has no match ids.
		return requestJcScore();
	}

	@Override
	protected void onPostExecute(Object paramObject) {
		Cart localCart = (Cart) paramObject;
		activity.loadingLayout.setVisibility(View.GONE);
		handleResult(activity.context, localCart);
		LiveScoresZqAllActivity.setTabsClickable(activity, true);
	}

	@Override
	protected void onPreExecute() {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.noResponseLayout.setVisibility(View.GONE);
		LiveScoresZqAllActivity.setTabsClickable(activity, false);
	}

}
