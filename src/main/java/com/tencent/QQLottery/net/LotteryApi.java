package com.tencent.QQLottery.net;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tencent.QQLottery.model.AccountDetails;
import com.tencent.QQLottery.model.AsiaOddsRow;
import com.tencent.QQLottery.model.BetmidLogo;
import com.tencent.QQLottery.model.BettingDetailEntry;
import com.tencent.QQLottery.model.ContactInfo;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.GroupList;
import com.tencent.QQLottery.model.HemaiDetail;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.MatchOdds;
import com.tencent.QQLottery.model.PageResult;
import com.tencent.QQLottery.model.Record;
import com.tencent.QQLottery.model.ResultInfo;
import com.tencent.QQLottery.model.ResultPage;
import com.tencent.QQLottery.model.StandingRow;
import com.tencent.QQLottery.model.TeamInfo;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LotteryApi {

    private static StandingRow parseStanding(JSONObject jSONObject, String rank) {
        StandingRow sr = new StandingRow();
        sr.matchCount = jSONObject.optString("matchnum");
        sr.wins = jSONObject.optString("sheng");
        sr.losses = jSONObject.optString("fu");
        sr.draws = jSONObject.optString("ping");
        sr.goalsFor = jSONObject.optString("jinqiu_num");
        sr.goalsAgainst = jSONObject.optString("shi_num");
        sr.goalDifference = jSONObject.optString("jing");
        sr.points = jSONObject.optString("jifen");
        sr.rank = jSONObject.optString(rank);
        return sr;
    }

    private static ContactInfo parseMatchRecord(JSONObject jSONObject) {
        ContactInfo mr = new ContactInfo();
        mr.hostTeam = jSONObject.optString("host_gb");
        mr.guestTeam = jSONObject.optString("guest_gb");
        mr.outcome = jSONObject.optString("sf");
        mr.score = (new StringBuilder(String.valueOf(jSONObject.optString("host_bf")))).append(":").append(jSONObject.optString("guest_bf")).toString();
        mr.leagueName = jSONObject.optString("league_type_gb");
        mr.matchTime = jSONObject.optString("match_time_int");
        return mr;
    }

    private static TeamInfo emptyOddsItem() {
        TeamInfo oi = new TeamInfo();
        oi.draw = "";
        oi.win = "";
        oi.lose = "";
        return oi;
    }

    private static String stripNbsp(String s) {
        return s.replaceAll("&nbsp;", "");
    }

    private static TeamInfo parseOddsItem(JSONObject jSONObject) {
        TeamInfo oi = new TeamInfo();
        oi.draw = jSONObject.optString("ping");
        oi.win = jSONObject.optString("sheng");
        oi.lose = jSONObject.optString("fu");
        oi.draw = stripNbsp(oi.draw);
        oi.win = stripNbsp(oi.win);
        oi.lose = stripNbsp(oi.lose);
        return oi;
    }

    private static void parseBetmidLogo(JSONObject jSONObject, BetmidLogo bl) {
        bl.hostTeam = jSONObject.optString("host_gb");
        bl.guestTeam = jSONObject.optString("guest_gb");
        bl.guestHalfScore = jSONObject.optString("guest_sbf");
        bl.guestScore = jSONObject.optString("guest_bf");
        bl.hostHalfScore = jSONObject.optString("host_sbf");
        bl.hostScore = jSONObject.optString("host_bf");
        bl.matchTime = jSONObject.optString("match_time_int");
        bl.matchStatus = (String) Constants.channelCodes.get(jSONObject.optString("match_status"));
    }

    private static List parseEuropeList(JSONArray jSONEuropelists) {
        if (jSONEuropelists != null) {
            List europelists = new LinkedList();
            int count = jSONEuropelists.length();
            for (int i = 0; i < count; i++) {
                try {
                    JSONObject jSON = jSONEuropelists.getJSONObject(i);
                    GroupList europelist = new GroupList();
                    europelist.items = new LinkedList();
                    europelist.companyName = jSON.optJSONObject("start").optString("CompanyName");
                    TeamInfo startItem = parseOddsItem(jSON.optJSONObject("start"));
                    startItem.label = ODDS_TYPE_START;
                    europelist.items.add(startItem);
                    TeamInfo realtimeItem = parseOddsItem(jSON.optJSONObject("jishi"));
                    realtimeItem.label = ODDS_TYPE_REALTIME;
                    europelist.items.add(realtimeItem);
                    europelists.add(europelist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return europelists;
        } else {
            return null;
        }
    }

    public static PageResult fetchEuropeOdds(Context context, String matchId) throws JSONException {
        String response;
        JSONObject jSON;
        JSONObject data;
        PageResult result = new PageResult();
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.infoPath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "getEuropeOdds");
        parameters.put("betmid", matchId);
        if (!Constants.token.equals(""))
            parameters.put("sessionkey", Constants.token);
        response = HttpClientUtil.get(context, url, parameters);
        if (!HttpClientUtil.parseResult(response, result))
            return result;
        jSON = new JSONObject(response);
        Detail resultCode = new Detail();
        resultCode.code = jSON.optString("responcode");
        resultCode.message = jSON.optString("msg");
        result.header = resultCode;
        if (resultCode.code.compareTo("0") != 0)
            return result;
        data = jSON.optJSONObject("jczqList");
        JSONObject europe;
        result.groups = parseEuropeList(data.optJSONObject("jczqEuropeList").optJSONArray("Europelists"));
        JSONObject statistics = data.optJSONObject("jczqEuropeStatisticsList");
        if (statistics != null) {
            if (result.groups == null)
                result.groups = new LinkedList();
            List statisticslists = result.groups;
            GroupList statisticslist = new GroupList();
            statisticslist.companyName = "";
            statisticslist.items = new LinkedList();
            europe = statistics.optJSONObject("start");
            JSONObject realtime = statistics.optJSONObject("jishi");
            TeamInfo statisticsStartMin = parseOddsItem(europe.optJSONObject("min"));
            statisticsStartMin.label = "初盘最小赔率";
            statisticslist.items.add(statisticsStartMin);
            TeamInfo statisticsRealTimeMin = parseOddsItem(realtime.optJSONObject("min"));
            statisticsRealTimeMin.label = "即时最小赔率";
            statisticslist.items.add(statisticsRealTimeMin);
            TeamInfo statisticsStartMax = parseOddsItem(europe.optJSONObject("max"));
            statisticsStartMax.label = "初盘最大赔率";
            statisticslist.items.add(statisticsStartMax);
            TeamInfo statisticsRealTimeMax = parseOddsItem(realtime.optJSONObject("max"));
            statisticsRealTimeMax.label = "即时最大赔率";
            statisticslist.items.add(statisticsRealTimeMax);
            TeamInfo statisticsStartAvg = parseOddsItem(europe.optJSONObject("Average"));
            statisticsStartAvg.label = "初盘平均赔率";
            statisticslist.items.add(statisticsStartAvg);
            TeamInfo statisticsRealTimeAvg = parseOddsItem(realtime.optJSONObject("Average"));
            statisticsRealTimeAvg.label = "即时平均赔率";
            statisticslist.items.add(statisticsRealTimeAvg);
            statisticslists.add(0, statisticslist);
        } else {
            List statisticslists = result.groups;
            GroupList statisticslist = new GroupList();
            statisticslist.companyName = "";
            statisticslist.items = new LinkedList();
            TeamInfo statisticsStartMin = emptyOddsItem();
            statisticsStartMin.label = "初盘最小赔率";
            statisticslist.items.add(statisticsStartMin);
            TeamInfo statisticsRealTimeMin = emptyOddsItem();
            statisticsRealTimeMin.label = "即时最小赔率";
            statisticslist.items.add(statisticsRealTimeMin);
            TeamInfo statisticsStartMax = emptyOddsItem();
            statisticsStartMax.label = "初盘最大赔率";
            statisticslist.items.add(statisticsStartMax);
            TeamInfo statisticsRealTimeMax = emptyOddsItem();
            statisticsRealTimeMax.label = "即时最大赔率";
            statisticslist.items.add(statisticsRealTimeMax);
            TeamInfo statisticsStartAvg = emptyOddsItem();
            statisticsStartAvg.label = "初盘平均赔率";
            statisticslist.items.add(statisticsStartAvg);
            TeamInfo statisticsRealTimeAvg = emptyOddsItem();
            statisticsRealTimeAvg.label = "即时平均赔率";
            statisticslist.items.add(statisticsRealTimeAvg);
            statisticslists.add(0, statisticslist);
        }
        return result;
    }

    private static final String ODDS_TYPE_REALTIME = "即时";

    private static final String ODDS_TYPE_START = "初盘";

    public static ResultPage fetchAsiaOdds(Context context, String matchId) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.infoPath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "getAsiaOdds");
        parameters.put("betmid", matchId);
        if (!Constants.token.equals(""))
            parameters.put("sessionkey", Constants.token);
        String response = HttpClientUtil.get(context, url, parameters);
        ResultPage resultPage = new ResultPage();
        if (!HttpClientUtil.parseResult(response, resultPage))
            return resultPage;
        JSONObject jSON = new JSONObject(response);
        Detail resultCode = new Detail();
        resultCode.code = jSON.optString("responcode");
        resultCode.message = jSON.optString("msg");
        resultPage.header = resultCode;
        if (resultCode.code.compareTo("0") != 0)
            return resultPage;
        resultPage.rows = new LinkedList();
        JSONArray jSONasialists = jSON.optJSONArray("Asialists");
        int count = jSONasialists.length();
        for (int i = 0; i < count; i++) {
            JSONObject jSONRow = jSONasialists.getJSONObject(i);
            AsiaOddsRow aor = new AsiaOddsRow();
            JSONObject baseData = jSONRow.optJSONObject("start");
            aor.companyName = baseData.optString("CompanyName");
            aor.startGuest = baseData.optString("guest");
            aor.startHost = baseData.optString("host");
            aor.startHandicap = baseData.optString("pank");
            aor.startGuest = stripNbsp(aor.startGuest);
            aor.startHost = stripNbsp(aor.startHost);
            aor.startHandicap = stripNbsp(aor.startHandicap);
            JSONObject realtimeData = jSONRow.optJSONObject("jishi");
            aor.liveGuest = realtimeData.optString("guest");
            aor.liveHost = realtimeData.optString("host");
            aor.liveHandicap = realtimeData.optString("pank");
            aor.liveGuest = stripNbsp(aor.liveGuest);
            aor.liveHost = stripNbsp(aor.liveHost);
            aor.liveHandicap = stripNbsp(aor.liveHandicap);
            resultPage.rows.add(aor);
        }

        return resultPage;
    }

    public static HemaiDetail fetchLotteryScheme(Context context, String slno, String lty, String play, String agentId) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.channelPath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "getLotyScheme");
        parameters.put("project_id", slno);
        parameters.put("loty_name", lty);
        parameters.put("play_name", play);
        if (agentId != null)
            parameters.put("uid", agentId);
        String response = HttpClientUtil.get(context, url, parameters);
        HemaiDetail header = new HemaiDetail();
        if (response.equalsIgnoreCase(String.valueOf(2)))
            header.state = 2;
        else if (response.equalsIgnoreCase(String.valueOf(1)))
            header.state = 1;
        else {
            header.state = 3;
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.has("responcode")) {
                Detail detail = new Detail();
                detail.code = jsonResponse.optString("responcode");
                detail.message = jsonResponse.optString("msg");
                header.header = detail;
            } else {
                header.playCnName = jsonResponse.optString("play_cn_name");
                header.lotyCnName = jsonResponse.optString("loty_cn_name");
                header.projectNo = jsonResponse.optString("project_no");
                header.initiatorName = jsonResponse.optString("fqr_name");
                header.initiatorId = jsonResponse.optString("fqr_id");
                header.initiatorCommission = jsonResponse.optString("fqr_tc");
                header.joinCount = jsonResponse.optString("p_join_num");
                header.title = jsonResponse.optString("title");
                header.totalPrice = jsonResponse.optString("total_price");
                header.totalPriceMin = jsonResponse.optString("total_price_min");
                header.myPrice = jsonResponse.optString("my_price");
                header.description = jsonResponse.optString("desc");
                header.progress = jsonResponse.optString("jindu");
                header.guarantee = jsonResponse.optString("baodi");
                header.onSale = jsonResponse.optString("onsale");
                header.totalSale = jsonResponse.optString("totalsale");
                header.projectState = jsonResponse.optString("project_state");
                header.cpState = jsonResponse.optString("cp_state");
                header.unitPrice = jsonResponse.optString("unit_price");
                header.drawState = jsonResponse.optInt("paicai_state");
                header.issue = jsonResponse.optString("qihao");
                header.codes = jsonResponse.optString("codes");
                header.playNameApp = jsonResponse.optString("play_name_app");
                header.passType = jsonResponse.optString("guoguan");
                header.schemeState = jsonResponse.optString("fastate");
                header.allBuy = jsonResponse.optString("allbuy");
                JSONArray lineupInfos = jsonResponse.optJSONArray("duizhendata");
                if (lineupInfos != null) {
                    for (int i = 0; i < lineupInfos.length(); i++) {
                        JSONObject jSONObject = lineupInfos.getJSONObject(i);
                        BettingDetailEntry lineupInfo = new BettingDetailEntry();
                        lineupInfo.gameNo = jSONObject.optString("game_no");
                        lineupInfo.guestTeam = jSONObject.optString("v_team");
                        lineupInfo.hostTeam = jSONObject.optString("h_team");
                        lineupInfo.handicap = jSONObject.optString("float").replace("+", "");
                        lineupInfo.gameDate = jSONObject.optString("game_date");
                        lineupInfo.session = jSONObject.optString("changci");
                        lineupInfo.matchName = jSONObject.optString("match_name");
                        lineupInfo.banker = jSONObject.optString("dan");
                        lineupInfo.prize = jSONObject.optString("prize");
                        lineupInfo.score = jSONObject.optString("score");
                        lineupInfo.matchResult = jSONObject.optString("saiguo");
                        lineupInfo.code = jSONObject.optString("code");
                        header.matches.add(lineupInfo);
                    }
                } else if (header.codes != null && header.codes.length() == 0) {
                    // without match data the codes are taken from the raw "duizhendata" value
                    header.codes = jsonResponse.optString("duizhendata");
                }
            }
        }
        return header;
    }

    public static JsonDetail fetchKpLotteryInfo(Context context, String lty) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.channelPath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "getKpLotyInfo");
        parameters.put("loty_name", lty);
        String response = HttpClientUtil.get(context, url, parameters);
        JsonDetail jsonResponse = new JsonDetail();
        if (!HttpClientUtil.parseResult(response, jsonResponse))
            return jsonResponse;
        JSONObject jsonObj = new JSONObject(response);
        if (jsonObj.has("responcode")) {
            Detail detail = new Detail();
            detail.code = jsonObj.optString("responcode");
            detail.message = jsonObj.optString("msg");
            jsonResponse.header = detail;
        } else {
            jsonResponse.issueId = jsonObj.optString("qihao_id");
            jsonResponse.issue = jsonObj.optString("qihao");
            jsonResponse.endSellTime = jsonObj.optString("endselltime");
            jsonResponse.currentTime = jsonObj.optString("curtime");
            jsonResponse.updateTime = jsonObj.optString("updatetime");
            jsonResponse.trackNum = jsonObj.optInt("track_num");
            if (jsonObj.has("ylz") && jsonObj.optString("ylz").length() > 0) {
                jsonResponse.ylz = new JSONObject(jsonObj.optString("ylz"));
            }
        }
        return jsonResponse;
    }

    public static UserInfo login(Context context, String username, String password) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.myPagePath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "userLogin");
        // the production and test servers expect the QQ number and lskey instead of username and password
        if (Constants.baseUrl.equals("http://app.example/app") || Constants.baseUrl.equals("http://test.example/app")) {
            parameters.put("qq", username);
            parameters.put("lskey", password);
        } else {
            parameters.put("username", username);
            parameters.put("userpwd", password);
        }
        String response = HttpClientUtil.post(context, url, parameters);
        UserInfo userInfo = new UserInfo();
        if (!HttpClientUtil.parseResult(response, userInfo))
            return userInfo;
        JSONObject jSONObject = new JSONObject(response);
        if (jSONObject.has("responcode")) {
            Detail detail = new Detail();
            detail.code = jSONObject.optString("responcode");
            detail.message = jSONObject.optString("msg");
            userInfo.header = detail;
        } else {
            userInfo.userId = jSONObject.optString("userid");
            userInfo.userName = jSONObject.optString("username");
            userInfo.sessionKey = jSONObject.optString("sessionkey");
        }
        return userInfo;
    }

    public static AccountDetails fetchAccountDetails(Context context, String userId) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.myPagePath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "getAccountsDetails");
        parameters.put("uid", userId);
        String token = Constants.token;
        String response = HttpClientUtil.post(context, url, parameters);
        AccountDetails accountDetails = new AccountDetails();
        if (!HttpClientUtil.parseResult(response, accountDetails))
            return accountDetails;
        JSONObject jSONObject = new JSONObject(response);
        if (jSONObject.has("responcode")) {
            Detail detail = new Detail();
            detail.code = jSONObject.optString("responcode");
            detail.message = jSONObject.optString("msg");
            accountDetails.header = detail;
        } else {
            accountDetails.userType = jSONObject.optString("user_type");
            accountDetails.userMoney = jSONObject.optString("user_money");
            accountDetails.userPrize = jSONObject.optString("user_prize");
            accountDetails.userCold = jSONObject.optString("user_cold");
            accountDetails.userMoneyK = jSONObject.optString("user_moneyk");
            accountDetails.userPoint = jSONObject.optString("user_point");
            accountDetails.userAllMoney = jSONObject.optString("user_allmoney");
        }
        return accountDetails;
    }

    public static ResultInfo fetchAnalysisInfo(Context context, String matchId) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.infoPath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "getAnalysisInfo");
        parameters.put("betmid", matchId);
        if (!Constants.token.equals(""))
            parameters.put("sessionkey", Constants.token);
        String response = HttpClientUtil.get(context, url, parameters);
        ResultInfo resultInfo = new ResultInfo();
        if (!HttpClientUtil.parseResult(response, resultInfo))
            return resultInfo;
        JSONObject jsonResponse = new JSONObject(response);
        Detail detail = new Detail();
        detail.code = jsonResponse.optString("responcode");
        detail.message = jsonResponse.optString("msg");
        resultInfo.header = detail;
        if (detail.code.compareTo("0") == 0) {
            JSONObject json = jsonResponse.optJSONObject("betmidLogoList");
            if (json != null) {
                resultInfo.matchInfo = new BetmidLogo();
                parseBetmidLogo(json, resultInfo.matchInfo);
            }
            json = jsonResponse.optJSONObject("integralList");
            if (json != null) {
                resultInfo.hostStandings = new MatchOdds();
                resultInfo.hostStandings.overall = parseStanding(json.optJSONObject("host_all"), "h_sort");
                resultInfo.hostStandings.home = parseStanding(json.optJSONObject("host_h"), "h_sort_h");
                resultInfo.hostStandings.away = parseStanding(json.optJSONObject("host_g"), "h_sort_g");
                resultInfo.guestStandings = new MatchOdds();
                resultInfo.guestStandings.overall = parseStanding(json.optJSONObject("guest_all"), "g_sort");
                resultInfo.guestStandings.home = parseStanding(json.optJSONObject("guest_h"), "g_sort_h");
                resultInfo.guestStandings.away = parseStanding(json.optJSONObject("guest_g"), "g_sort_g");
            }
            json = jsonResponse.optJSONObject("historyList");
            JSONArray jsonData = json.optJSONArray("data");
            if (jsonData != null) {
                resultInfo.history = new LinkedList();
                int count = jsonData.length();
                for (int i = 0; i < count; i++) {
                    JSONObject jsonRecord = jsonData.getJSONObject(i);
                    ContactInfo record = new ContactInfo();
                    record.hostTeam = jsonRecord.optString("host_gb");
                    record.guestTeam = jsonRecord.optString("guest_gb");
                    // head-to-head records carry the half-time score here
                    record.outcome = (new StringBuilder(String.valueOf(jsonRecord.optString("host_sbf")))).append(":").append(jsonRecord.optString("guest_sbf")).toString();
                    record.score = (new StringBuilder(String.valueOf(jsonRecord.optString("host_bf")))).append(":").append(jsonRecord.optString("guest_bf")).toString();
                    record.leagueName = jsonRecord.optString("league_type_gb");
                    record.matchTime = jsonRecord.optString("match_time_int");
                    resultInfo.history.add(record);
                }

            }
            json = jsonResponse.optJSONObject("latestMatchList");
            if (json != null) {
                int count;
                int i;
                jsonData = json.optJSONArray("host");
                if (jsonData != null) {
                    resultInfo.hostRecent = new LinkedList();
                    count = jsonData.length();
                    for (i = 0; i < count; i++)
                        resultInfo.hostRecent.add(parseMatchRecord(jsonData.getJSONObject(i)));

                }
                jsonData = json.optJSONArray("guest");
                if (jsonData != null) {
                    resultInfo.guestRecent = new LinkedList();
                    count = jsonData.length();
                    for (i = 0; i < count; i++)
                        resultInfo.guestRecent.add(parseMatchRecord(jsonData.getJSONObject(i)));

                }
            }
            resultInfo.state = 3;
        }
        return resultInfo;
    }

    public static BetmidLogo fetchBetmidLogo(Context context, String matchId) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.infoPath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "getBetmidInofAndLogo");
        parameters.put("betmid", matchId);
        if (!Constants.token.equals(""))
            parameters.put("sessionkey", Constants.token);
        String response = HttpClientUtil.get(context, url, parameters);
        BetmidLogo betmidlogo = new BetmidLogo();
        if (HttpClientUtil.parseResult(response, betmidlogo)) {
            JSONObject jSON = new JSONObject(response);
            Detail msg = new Detail();
            msg.code = jSON.optString("responcode");
            msg.message = jSON.optString("msg");
            betmidlogo.header = msg;
            if (msg.code.compareTo("0") == 0)
                parseBetmidLogo(jSON.optJSONObject("betmidLogoList"), betmidlogo);
        }
        return betmidlogo;
    }

    public static Record fetchVersionInfo(Context context) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.channelPath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "getSoftVersion");
        parameters.put("platform", "android");
        try {
            parameters.put("os_version", Build.VERSION.RELEASE);
            parameters.put("client_version", ((Activity) context).getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            parameters.put("resolution", (new StringBuilder(String.valueOf(width))).append("-").append(height).toString());
        } catch (Exception weException) {
        }
        String response = HttpClientUtil.get(context, url, parameters);
        Record metaData = new Record();
        if (!HttpClientUtil.parseResult(response, metaData))
            return metaData;
        JSONObject jSON = new JSONObject(response);
        if (jSON.has("responcode")) {
            Detail msg = new Detail();
            msg.code = jSON.optString("responcode");
            msg.message = jSON.optString("msg");
            metaData.header = msg;
        } else {
            metaData.count = jSON.optInt("version");
            metaData.name = jSON.optString("isoptional").trim();
            metaData.code = jSON.optString("path").trim();
            metaData.time = jSON.optLong("softlength");
            metaData.remark = jSON.optString("message").replace("\\n", "\n");
        }
        return metaData;
    }
}
