/*
 * Loads the match overview for an OuGuanActivity: team icons, crowd decibels, starting line-ups
 * and injury lists. onPreExecute shows the loading state. The background step parses a gameInit
 * response into an InjuryInfo, and onPostExecute passes it to the inherited handleResult, whose
 * overridden hooks are onSuccess and onFailure. onSuccess stores the data on the activity, fills
 * two pages, starts icon loads and copies the decibels into OuGuanActivity's static fields before
 * recomputing score weights.
 */
package com.tencent.QQLottery.ui;

import com.tencent.QQLottery.model.InjuryInfo;
import com.tencent.QQLottery.model.InjuryPlayer;
import com.tencent.QQLottery.model.ModelBase;
import com.tencent.QQLottery.net.HttpHelper;
import com.tencent.QQLottery.ui.base.NetworkResultTask;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.OuGuanFirstTeam;
import com.tencent.QQLottery.view.OuGuanInjury;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class GameInitTask extends NetworkResultTask {

	final OuGuanActivity activity;

	OuGuanInjury injuryView;

	OuGuanFirstTeam firstTeamView;

	/**
	 * Both page views are taken once, at construction. The activity's pages list must therefore
	 * already hold an OuGuanInjury at index 4 and an OuGuanFirstTeam at index 2, or the casts
	 * fail.
	 */
	private GameInitTask(OuGuanActivity activity) {
		this.activity = activity;
		this.injuryView = ((OuGuanInjury) this.activity.pages.get(4));
		this.firstTeamView = ((OuGuanFirstTeam) this.activity.pages.get(2));
	}

	GameInitTask(OuGuanActivity activity, byte unused) {
		this(activity);
	}

	/**
	 * Each top-level key (icon, decibel, firstteam, shanbing) is parsed only if it is present, so
	 * a partial response yields partly filled info. Any exception makes the method return null.
	 */
	private InjuryInfo fetchGameInit() {
		try {
			String path = AppConstants.appBaseUrl + AppConstants.infoPath;
			HashMap params = new HashMap();
			params.put("method", "gameInit");
			InjuryInfo info = new InjuryInfo();
			String json = HttpHelper.getWithParams(this.activity.activity,
					path, params);
			if (com.tencent.QQLottery.net.HttpHelper.applyStatusCode(json,
					info)) {
				JSONObject responseJson = new JSONObject(json);
				// A responcode key is kept as an Issue, and none of the match sections are read.
				if (responseJson.has("responcode")) {
					com.tencent.QQLottery.model.Issue issue = new com.tencent.QQLottery.model.Issue();
					issue.issueId = responseJson.optString("responcode");
					issue.issueName = responseJson.optString("msg");
					info.issue = issue;
				} else {
					if (responseJson.has("icon")) {
						JSONObject oddsJson = responseJson
								.getJSONObject("icon");
						if (oddsJson != null) {
							info.hostIcon = oddsJson.optString("host_icon");
							info.guestIcon = oddsJson.optString("guest_icon");
						}
					}
					if (responseJson.has("decibel")) {
						JSONObject oddsJson = responseJson
								.getJSONObject("decibel");
						if (oddsJson != null) {
							// A missing or empty decibel defaults to "0"; for example, an empty
							// host_decibel gives hostDecibel "0".
							info.hostDecibel = Tools.isNotEmpty(oddsJson
									.optString("host_decibel")) ? oddsJson
									.optString("host_decibel") : "0";
							info.guestDecibel = Tools.isNotEmpty(oddsJson
									.optString("guest_decibel")) ? oddsJson
									.optString("guest_decibel") : "0";
						}
					}
					if (responseJson.has("firstteam")) {
						JSONObject oddsJson = responseJson
								.getJSONObject("firstteam");
						if (oddsJson != null) {
							// Host and guest starters map haoma to playerNumber, name to
							// playerName and type to playerReason. They are appended in array
							// order.
							JSONArray hi = oddsJson.optJSONArray("host_f");
							for (int i = 0; i < hi.length(); ++i) {
								JSONObject itemObj = hi.getJSONObject(i);
								InjuryPlayer player = new InjuryPlayer(info);
								player.playerNumber = itemObj.optString("haoma");
								player.playerName = itemObj.optString("name");
								player.playerReason = itemObj.optString("type");
								info.hostFirstTeam.add(player);
							}
							JSONArray gi = oddsJson.optJSONArray("guest_f");
							for (int i = 0; i < gi.length(); ++i) {
								JSONObject itemObj = gi.getJSONObject(i);
								InjuryPlayer player = new InjuryPlayer(info);
								player.playerNumber = itemObj.optString("haoma");
								player.playerName = itemObj.optString("name");
								player.playerReason = itemObj.optString("type");
								info.guestFirstTeam.add(player);
							}
						}
					}
					// The same player parsing fills hostShanbing and guestShanbing, reading from
					// host_sb and guest_sb.
					if (responseJson.has("shanbing")) {
						JSONObject oddsJson = responseJson
								.getJSONObject("shanbing");
						if (oddsJson != null) {
							JSONArray hi = oddsJson.optJSONArray("host_sb");
							for (int i = 0; i < hi.length(); ++i) {
								JSONObject itemObj = hi.getJSONObject(i);
								InjuryPlayer player = new InjuryPlayer(info);
								player.playerNumber = itemObj.optString("haoma");
								player.playerName = itemObj.optString("name");
								player.playerReason = itemObj.optString("type");
								info.hostShanbing.add(player);
							}
							JSONArray gi = oddsJson.optJSONArray("guest_sb");
							for (int i = 0; i < gi.length(); ++i) {
								JSONObject itemObj = gi.getJSONObject(i);
								InjuryPlayer player = new InjuryPlayer(info);
								player.playerNumber = itemObj.optString("haoma");
								player.playerName = itemObj.optString("name");
								player.playerReason = itemObj.optString("type");
								info.guestShanbing.add(player);
							}
						}
					}
				}
			}

			return info;
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	protected final void onFailure() {
		OuGuanActivity.showNoResponse(this.activity);
	}

	/**
	 * oddsData must be assigned first, because the icon tasks and the decibel copies below read it
	 * from the activity.
	 */
	@Override
	protected final void onSuccess(ModelBase result) {
		this.activity.oddsData = ((InjuryInfo) result);
		OuGuanActivity.showContent(this.activity);
		this.injuryView.showInjuryInfo(this.activity.oddsData);
		this.firstTeamView.bindTeams(this.activity.oddsData);
		// The host icon goes to OuGuanBackgroundLoadTask and the guest icon to
		// OuGuanImageLoadTask, each run as a separate task.
		new OuGuanBackgroundLoadTask(this.activity, (byte) 0).execute(new String[] { this.activity.oddsData.hostIcon });
		new OuGuanImageLoadTask(this.activity, (byte) 0).execute(new String[] { this.activity.oddsData.guestIcon });
		// DecibelTask later overwrites these static fields. updateScoreWeights runs only after
		// both are set.
		OuGuanActivity.guestDecibel = this.activity.oddsData.guestDecibel;
		OuGuanActivity.hostDecibel = this.activity.oddsData.hostDecibel;
		this.activity.updateScoreWeights();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchGameInit();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Loading is cleared before handleResult, so the loading state ends whether or not the
		// fetch succeeded.
		OuGuanActivity.showContent(this.activity);
		handleResult(this.activity.activity,
				(InjuryInfo) result);
	}

	@Override
	protected final void onPreExecute() {
		OuGuanActivity.showLoading(this.activity);
	}

}
