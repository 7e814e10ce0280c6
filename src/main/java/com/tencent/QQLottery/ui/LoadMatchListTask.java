/*
 * Downloads the match list JSON for JclqChooseActivity off the UI thread and sorts each match
 * entry into per-play-type groups. onPreExecute disables the confirm and refresh buttons and shows
 * loading. fetchMatchData builds a MatchData from the response, and onPostExecute re-enables
 * refresh and passes the data to handleResult. onSuccess copies the groups into the activity's
 * lists and its key map, or shows the no-data or no-response layout. Confirm becomes clickable
 * again only on the error-free success path.
 */
package com.tencent.QQLottery.ui;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import android.view.View;

import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.KeyValuePair;
import com.tencent.QQLottery.model.MatchData;
import com.tencent.QQLottery.model.MatchGroup;
import com.tencent.QQLottery.model.MatchItem;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

/**
 * 获取数据异步线程
 * 
 */
public final class LoadMatchListTask extends NetworkResultTask {

	/**
	 * The task reads and refills this activity's lists and views directly.
	 */
	final JclqChooseActivity activity;

	protected LoadMatchListTask(JclqChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchMatchData();
	}

	@Override
	protected void onPreExecute() {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.noResponseLayout.setVisibility(View.GONE);
		// Both buttons stay unclickable while loading; refresh is re-enabled for every result in
		// onPostExecute, confirm only in onSuccess.
		activity.confirmButton.setClickable(false);
		activity.refreshButton.setClickable(false);
	}

	@Override
	protected void onPostExecute(Object result) {
		MatchData data = (MatchData) result;
		// This runs for every outcome, including a null result, so refresh never stays disabled
		// after a load.
		activity.refreshButton.setClickable(true);
		activity.loadingLayout.setVisibility(View.GONE);
		handleResult(activity.activity, data);
	}

	@Override
	protected void onSuccess(ModelBase result) {
		MatchData data = (MatchData) result;

		// errorInfo is only set when the response carried "responcode", so this branch means a
		// parsed response without a server error.
		if (data != null && data.errorInfo == null) {
			activity.confirmButton.setClickable(true);
			// Checking allGroups alone is enough: any item placed in a per-type group is also
			// placed in the all group, so an empty allGroups means every group list is empty.
			if (data.allGroups.size() > 0) {
				activity.matchData = data;
				// Each list is cleared and refilled in place rather than replaced, so the list
				// objects keep their identity and matchGroupMap entries pointing at them see the
				// new contents.
				activity.leagueList.clear();
				activity.leagueList.addAll(data.leagueList);
				activity.allMatchGroups.clear();
				activity.allMatchGroups.addAll(data.allGroups);
				activity.dxfMatchGroups.clear();
				activity.dxfMatchGroups.addAll(data.dxfGroups);
				activity.rfsfMatchGroups.clear();
				activity.rfsfMatchGroups.addAll(data.rfsfGroups);
				activity.sfMatchGroups.clear();
				activity.sfMatchGroups.addAll(data.sfGroups);
				activity.sfcMatchGroups.clear();
				activity.sfcMatchGroups.addAll(data.sfcGroups);

				// Maps play-type keys to the refilled lists, with "hh" pointing at the all-groups
				// list; repeated loads put the same list objects again.
				activity.matchGroupMap.put("dxf", activity.dxfMatchGroups);
				activity.matchGroupMap.put("sf", activity.sfMatchGroups);
				activity.matchGroupMap.put("rfsf", activity.rfsfMatchGroups);
				activity.matchGroupMap.put("sfc", activity.sfcMatchGroups);
				activity.matchGroupMap.put("hh", activity.allMatchGroups);
				// setupMatchList runs only after every list and the map are filled, and the
				// adapter is notified after it.
				activity.setupMatchList();
				activity.matchAdapter.notifyDataSetChanged();
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (data != null) {
				// Here data being non-null means errorInfo is set, so the server's "msg" text is
				// shown; both this case and a null result end on the no-response layout.
				Tools.showToast(activity.activity, data.errorInfo.issueName);
			}

			activity.noResponseLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onFailure() {
		activity.noResponseLayout.setVisibility(View.VISIBLE);
	}

	private MatchData fetchMatchData() {

		MatchData matchData = null;
		try {

			// The request is sent with an empty parameter map.
			String url = AppConstants.staticAppPath + AppConstants.jclqMatchScript;
			HashMap<String, String> hmParam = new HashMap<String, String>();
			String result = HttpHelper.getWithParams(activity.activity, url, hmParam);

			// The object exists before the status check, so when applyStatusCode returns false
			// this method still returns it, with no leagues or groups added here.
			matchData = new MatchData();

			if (HttpHelper.applyStatusCode(result, matchData)) {
				JSONObject objData = new JSONObject(result);

				// A "responcode" key marks an error reply: its code and "msg" go into errorInfo
				// and no leagues or matches are parsed.
				if (objData.has("responcode")) {

					Issue issue = new Issue();
					issue.issueId = objData.optString("responcode");
					issue.issueName = objData.optString("msg");

					matchData.errorInfo = issue;

				} else {
					// optJSONArray gives null for a missing or non-array key, so an absent list
					// just leaves the corresponding MatchData list empty.
					JSONArray arrayLeagueList = objData.optJSONArray("league_list");

					if (null != arrayLeagueList) {
						for (int iIndex = 0; iIndex < arrayLeagueList.length(); iIndex++) {
							JSONObject objLeague = arrayLeagueList.getJSONObject(iIndex);

							// Each league becomes a pair keyed by league_id with league_name as
							// the value.
							KeyValuePair oKVMatch = new KeyValuePair();
							oKVMatch.key = objLeague.optString("league_id");
							oKVMatch.value = objLeague.optString("league_name");

							matchData.leagueList.add(oKVMatch);
						}
					}

					JSONArray arrayMatchList = objData.optJSONArray("match_list");

					if (null != arrayMatchList) {
						for (int iIndex = 0; iIndex < arrayMatchList.length(); iIndex++) {
							JSONObject objMatch = arrayMatchList.getJSONObject(iIndex);

							// Five fresh groups per match entry, all sharing its match_time; the
							// same MatchItem object can end up in several of them at once.
							MatchGroup mtGroupAll = new MatchGroup();
							MatchGroup mtGroupRfsf = new MatchGroup();
							MatchGroup mtGroupSf = new MatchGroup();
							MatchGroup mtGroupDxf = new MatchGroup();
							MatchGroup mtGroupSfc = new MatchGroup();

							String sMatchTime = objMatch.optString("match_time");

							mtGroupAll.matchTime = sMatchTime;
							mtGroupRfsf.matchTime = sMatchTime;
							mtGroupSf.matchTime = sMatchTime;
							mtGroupDxf.matchTime = sMatchTime;
							mtGroupSfc.matchTime = sMatchTime;

							JSONArray arrayPlayList = objMatch.optJSONArray("play_list");
							if (arrayPlayList != null) {
								for (int j = 0; j < arrayPlayList.length(); j++) {
									JSONObject objPlay = arrayPlayList.getJSONObject(j);

									MatchItem mtItem = new MatchItem();

									mtItem.playId = objPlay.optString("play_id");
									mtItem.leagueId = objPlay.optString("league_id");
									mtItem.qihaoId = objPlay.optString("qihao_id");
									mtItem.gameNo = objPlay.optString("game_no");
									mtItem.matchName = LotteryUtils.truncateToFour(objPlay.optString("match_name"));
									mtItem.compoundTime = objPlay.optString("compound_time");
									mtItem.homeTeam = LotteryUtils.truncateToFour(objPlay.optString("h_team"));
									mtItem.visitTeam = LotteryUtils.truncateToFour(objPlay.optString("v_team"));

									// 处理让分胜负
									JSONObject objRfsf = objPlay.getJSONObject("rfsf");

									// The rfsf object came from getJSONObject, which throws when
									// the key is absent or not an object; the catch below then
									// makes the whole result null, dropping every match already
									// parsed. The same applies to sf, dxf and sfc.
									mtItem.rfsfIsSale = objRfsf.optString("is_sale");
									mtItem.rfsfRf = objRfsf.optString("rf");
									mtItem.rfsfSp = LotteryUtils.splitBracketed(objRfsf.optString("jssp"));

									// 如果在售，把数据添加到让分胜负列表中
									if (mtItem.rfsfIsSale.equalsIgnoreCase("1")) {
										// Only an is_sale of "1" counts as on sale; "0" or an
										// empty string keeps the item out of this group.
										mtGroupRfsf.matchList.add(mtItem);
									}

									// 处理胜负
									JSONObject objSf = objPlay.getJSONObject("sf");

									mtItem.sfIsSale = objSf.optString("is_sale");
									mtItem.sfRf = objSf.optString("rf");
									mtItem.sfSp = LotteryUtils.splitBracketed(objSf.optString("jssp"));

									// 如果在售，把数据添加到胜负列表中
									if (mtItem.sfIsSale.equalsIgnoreCase("1")) {
										mtGroupSf.matchList.add(mtItem);
									}

									// 处理大小分
									JSONObject objDxf = objPlay.getJSONObject("dxf");

									mtItem.dxfIsSale = objDxf.optString("is_sale");
									mtItem.dxfValue = objDxf.optString("dxf");
									mtItem.dxfSp = LotteryUtils.splitBracketed(objDxf.optString("jssp"));

									// 如果在售，把数据添加到大小分列表中
									if (mtItem.dxfIsSale.equalsIgnoreCase("1")) {
										mtGroupDxf.matchList.add(mtItem);
									}

									// 处理胜负差
									JSONObject objSfc = objPlay.getJSONObject("sfc");

									mtItem.sfcIsSale = objSfc.optString("is_sale");
									mtItem.sfcRf = objSfc.optString("rf");
									mtItem.sfcSp = LotteryUtils.splitBracketed(objSfc.optString("jssp"));

									// 如果在售，把数据添加到胜负差列表中
									if (mtItem.sfcIsSale.equalsIgnoreCase("1")) {
										mtGroupSfc.matchList.add(mtItem);
									}

									// 在售任意一个玩法，把数据添加到全部列表中
									if (mtItem.sfcIsSale.equalsIgnoreCase("1") || mtItem.dxfIsSale.equalsIgnoreCase("1") || mtItem.sfIsSale.equalsIgnoreCase("1") || mtItem.rfsfIsSale.equalsIgnoreCase("1")) {
										// An item with rfsf "1" and the rest "0" lands in the rfsf
										// group and here; an item on sale in no play type appears
										// in no group at all.
										mtGroupAll.matchList.add(mtItem);
									}
								}
							}

							// Groups with no items are skipped, so each type's list holds only
							// match entries that have something on sale in that type, in response
							// order.
							if (mtGroupSf.matchList.size() > 0) {
								matchData.sfGroups.add(mtGroupSf);
							}
							if (mtGroupRfsf.matchList.size() > 0) {
								matchData.rfsfGroups.add(mtGroupRfsf);
							}
							if (mtGroupDxf.matchList.size() > 0) {
								matchData.dxfGroups.add(mtGroupDxf);
							}
							if (mtGroupSfc.matchList.size() > 0) {
								matchData.sfcGroups.add(mtGroupSfc);
							}
							if (mtGroupAll.matchList.size() > 0) {
								matchData.allGroups.add(mtGroupAll);
							}
						}
					}

				}
			}
		} catch (Exception e) {
			// Any exception, JSON errors included, makes the method return null instead of a
			// partly filled MatchData.
			matchData = null;
		}

		return matchData;
	}

}
