/*
 * Talks to the app's server for match odds, match analysis and scores, lottery schemes and issues,
 * login, account balances, activities, redeem codes and jclq bets, turning each JSON reply into a
 * model object. Every public method puts a "method" name (or "mod" and "op") and its arguments in
 * a parameter map, sends it with HttpClientUtil or HttpHelper, lets that helper's status check
 * accept the raw reply, and only then parses it with org.json. Replies that carry "responcode"
 * hold a code and a message; for the match-data requests only the code "0" lets the body be read.
 * The class keeps no state of its own: it reads base URLs, paths, the session token and the user
 * id from Constants and AppConstants. The later methods (userLogin, getAnalysisInfo,
 * getEuropeOdds) wrap the earlier fetch methods and copy their results into a second set of
 * models.
 */
package com.tencent.QQLottery.net;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tencent.QQLottery.model.AccountDetails;
import com.tencent.QQLottery.model.AnalysisData;
import com.tencent.QQLottery.model.EuropeOdds;
import com.tencent.QQLottery.model.MatchDetail2;
import com.tencent.QQLottery.model.MatchEvent;
import com.tencent.QQLottery.model.MatchLogo;
import com.tencent.QQLottery.model.OddsEntry;
import com.tencent.QQLottery.model.OddsGroup;
import com.tencent.QQLottery.model.PointsStats;
import com.tencent.QQLottery.model.ActiveData;
import com.tencent.QQLottery.model.ActivityItem;
import com.tencent.QQLottery.model.AsiaOddsRow;
import com.tencent.QQLottery.model.BetmidLogo;
import com.tencent.QQLottery.model.BettingDetailEntry;
import com.tencent.QQLottery.model.ContactInfo;
import com.tencent.QQLottery.model.Detail;
import com.tencent.QQLottery.model.GroupList;
import com.tencent.QQLottery.model.HemaiDetail;
import com.tencent.QQLottery.model.Issue;
import com.tencent.QQLottery.model.JsonDetail;
import com.tencent.QQLottery.model.MatchOdds;
import com.tencent.QQLottery.model.PageResult;
import com.tencent.QQLottery.model.Record;
import com.tencent.QQLottery.model.Reference;
import com.tencent.QQLottery.model.ResultInfo;
import com.tencent.QQLottery.model.ResultPage;
import com.tencent.QQLottery.model.StandingRow;
import com.tencent.QQLottery.model.Tag;
import com.tencent.QQLottery.model.TeamInfo;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.model.TicketData;
import com.tencent.QQLottery.model.Holder;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and no mutable fields, so calls share nothing but the global values in
 * Constants and AppConstants.
 */
public final class LotteryApi {

    /**
     * Reads one standings line. The rank key is passed in because each view (host_all, host_h,
     * host_g and the matching guest ones) keeps its rank under its own key; fetchAnalysisInfo
     * passes "h_sort_h" for host_h, for example. Missing counts become 0 through optInt.
     */
    private static StandingRow parseStanding(JSONObject jSONObject, String rank) {
        StandingRow sr = new StandingRow();
        sr.matchCount = jSONObject.optInt("matchnum");
        sr.winCount = jSONObject.optInt("sheng");
        sr.loseCount = jSONObject.optInt("fu");
        sr.drawCount = jSONObject.optInt("ping");
        sr.goalCount = jSONObject.optInt("jinqiu_num");
        sr.fumbleCount = jSONObject.optInt("shi_num");
        sr.fjingCount = jSONObject.optInt("jing");
        sr.points = jSONObject.optInt("jifen");
        sr.rank = jSONObject.optInt(rank);
        return sr;
    }

    /**
     * Packs one recent-match line into the general ContactInfo model: email holds the host name,
     * address the guest name, name the league, phone the match time, and company the full score
     * joined by a colon. For example, host_bf "2" and guest_bf "1" give "2:1". remark takes the
     * raw "sf" value, while the head-to-head records in fetchAnalysisInfo put a half-time score
     * there.
     */
    private static ContactInfo parseMatchRecord(JSONObject jSONObject) {
        ContactInfo mr = new ContactInfo();
        mr.email = jSONObject.optString("host_gb");
        mr.address = jSONObject.optString("guest_gb");
        mr.remark = jSONObject.optString("sf");
        mr.company = (new StringBuilder(String.valueOf(jSONObject.optString("host_bf")))).append(":").append(jSONObject.optString("guest_bf")).toString();
        mr.name = jSONObject.optString("league_type_gb");
        mr.phone = jSONObject.optString("match_time_int");
        return mr;
    }

    /**
     * Placeholder row with "" in all three odds fields, used when the reply has no statistics, so
     * the statistics group still gets its six rows and readers see empty strings rather than null
     * odds.
     */
    private static TeamInfo emptyOddsItem() {
        TeamInfo oi = new TeamInfo();
        oi.type = "";
        oi.code = "";
        oi.value = "";
        return oi;
    }

    /**
     * Removes every literal "&nbsp;" left in odds text, so "1.85&nbsp;" becomes "1.85". The
     * pattern has no regex metacharacters, so replaceAll matches it as plain text. The callers
     * pass optString results, which are never null.
     */
    private static String stripNbsp(String s) {
        return s.replaceAll("&nbsp;", "");
    }

    /**
     * The three odds values land in fixed fields: "ping" goes to type, "sheng" to code and "fu" to
     * value. getEuropeOdds relies on this placement when it reads code as win, type as draw and
     * value as lose.
     */
    private static TeamInfo parseOddsItem(JSONObject jSONObject) {
        TeamInfo oi = new TeamInfo();
        oi.type = jSONObject.optString("ping");
        oi.code = jSONObject.optString("sheng");
        oi.value = jSONObject.optString("fu");
        oi.type = stripNbsp(oi.type);
        oi.code = stripNbsp(oi.code);
        oi.value = stripNbsp(oi.value);
        return oi;
    }

    /**
     * Fills the caller's object in place, so fetchBetmidLogo and fetchAnalysisInfo can keep their
     * own header or server time on it. status is not copied; it is looked up in
     * Constants.channelCodes by the raw match_status. halfStart is 0 when banchangTime is missing,
     * which toMatchLogo treats as no running half.
     */
    private static void parseBetmidLogo(JSONObject jSONObject, BetmidLogo bl) {
        bl.hostName = jSONObject.optString("host_gb");
        bl.guestName = jSONObject.optString("guest_gb");
        bl.guestHalfScore = jSONObject.optString("guest_sbf");
        bl.guestScore = jSONObject.optString("guest_bf");
        bl.hostHalfScore = jSONObject.optString("host_sbf");
        bl.hostScore = jSONObject.optString("host_bf");
        bl.matchTime = jSONObject.optString("match_time_int");
        bl.status = (String) Constants.channelCodes.get(jSONObject.optString("match_status"));
        bl.halfStart = jSONObject.optLong("banchangTime");
    }

    /**
     * Builds one GroupList per company. Its title is the company name from "start", followed by
     * two rows: the "start" odds labelled ODDS_TYPE_START and the "jishi" odds labelled
     * ODDS_TYPE_REALTIME. A missing array yields null rather than an empty list, and
     * fetchEuropeOdds then replaces it.
     */
    private static List parseEuropeList(JSONArray jSONEuropelists) {
        if (jSONEuropelists != null) {
            List europelists = new LinkedList();
            int count = jSONEuropelists.length();
            for (int i = 0; i < count; i++) {
                try {
                    JSONObject jSON = jSONEuropelists.getJSONObject(i);
                    GroupList europelist = new GroupList();
                    europelist.entries = new LinkedList();
                    europelist.title = jSON.optJSONObject("start").optString("CompanyName");
                    TeamInfo startItem = parseOddsItem(jSON.optJSONObject("start"));
                    startItem.name = ODDS_TYPE_START;
                    europelist.entries.add(startItem);
                    TeamInfo realtimeItem = parseOddsItem(jSON.optJSONObject("jishi"));
                    realtimeItem.name = ODDS_TYPE_REALTIME;
                    europelist.entries.add(realtimeItem);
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

    /**
     * Requests the European odds of a match and returns a PageResult whose entries are GroupList
     * items. When the code is "0", the list begins with a statistics group, followed by one group
     * per company. The session key is sent only when Constants.token is not "".
     */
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
        // The helper's check decides first; when it fails nothing is parsed, and header and
        // entries stay unset.
        if (!HttpClientUtil.parseResult(response, result))
            return result;
        jSON = new JSONObject(response);
        Detail resultCode = new Detail();
        resultCode.name = jSON.optString("responcode");
        resultCode.code = jSON.optString("msg");
        result.header = resultCode;
        // Any code other than exactly "0" returns here with header set and entries unset.
        if (resultCode.name.compareTo("0") != 0)
            return result;
        data = jSON.optJSONObject("jczqList");
        JSONObject europe;
        result.entries = parseEuropeList(data.optJSONObject("jczqEuropeList").optJSONArray("Europelists"));
        JSONObject statistics = data.optJSONObject("jczqEuropeStatisticsList");
        // The statistics group is built on both branches, so the screen always gets a first group
        // of six rows in one order: start min, realtime min, start max, realtime max, start
        // average, realtime average. With statistics present, they come from "min", "max" and
        // "Average" under "start" and "jishi"; without them, they are blank rows from
        // emptyOddsItem.
        if (statistics != null) {
            // parseEuropeList returns null when Europelists is absent, so a new list is made
            // before the statistics group is added.
            if (result.entries == null)
                result.entries = new LinkedList();
            List statisticslists = result.entries;
            GroupList statisticslist = new GroupList();
            statisticslist.title = "";
            statisticslist.entries = new LinkedList();
            europe = statistics.optJSONObject("start");
            JSONObject realtime = statistics.optJSONObject("jishi");
            TeamInfo statisticsStartMin = parseOddsItem(europe.optJSONObject("min"));
            statisticsStartMin.name = "初盘最小赔率";
            statisticslist.entries.add(statisticsStartMin);
            TeamInfo statisticsRealTimeMin = parseOddsItem(realtime.optJSONObject("min"));
            statisticsRealTimeMin.name = "即时最小赔率";
            statisticslist.entries.add(statisticsRealTimeMin);
            TeamInfo statisticsStartMax = parseOddsItem(europe.optJSONObject("max"));
            statisticsStartMax.name = "初盘最大赔率";
            statisticslist.entries.add(statisticsStartMax);
            TeamInfo statisticsRealTimeMax = parseOddsItem(realtime.optJSONObject("max"));
            statisticsRealTimeMax.name = "即时最大赔率";
            statisticslist.entries.add(statisticsRealTimeMax);
            TeamInfo statisticsStartAvg = parseOddsItem(europe.optJSONObject("Average"));
            statisticsStartAvg.name = "初盘平均赔率";
            statisticslist.entries.add(statisticsStartAvg);
            TeamInfo statisticsRealTimeAvg = parseOddsItem(realtime.optJSONObject("Average"));
            statisticsRealTimeAvg.name = "即时平均赔率";
            statisticslist.entries.add(statisticsRealTimeAvg);
            // Inserting at index 0 puts the statistics group ahead of the company groups that
            // parseEuropeList added.
            statisticslists.add(0, statisticslist);
        } else {
            if (result.entries == null)
                result.entries = new LinkedList();
            List statisticslists = result.entries;
            GroupList statisticslist = new GroupList();
            statisticslist.title = "";
            statisticslist.entries = new LinkedList();
            TeamInfo statisticsStartMin = emptyOddsItem();
            statisticsStartMin.name = "初盘最小赔率";
            statisticslist.entries.add(statisticsStartMin);
            TeamInfo statisticsRealTimeMin = emptyOddsItem();
            statisticsRealTimeMin.name = "即时最小赔率";
            statisticslist.entries.add(statisticsRealTimeMin);
            TeamInfo statisticsStartMax = emptyOddsItem();
            statisticsStartMax.name = "初盘最大赔率";
            statisticslist.entries.add(statisticsStartMax);
            TeamInfo statisticsRealTimeMax = emptyOddsItem();
            statisticsRealTimeMax.name = "即时最大赔率";
            statisticslist.entries.add(statisticsRealTimeMax);
            TeamInfo statisticsStartAvg = emptyOddsItem();
            statisticsStartAvg.name = "初盘平均赔率";
            statisticslist.entries.add(statisticsStartAvg);
            TeamInfo statisticsRealTimeAvg = emptyOddsItem();
            statisticsRealTimeAvg.name = "即时平均赔率";
            statisticslist.entries.add(statisticsRealTimeAvg);
            statisticslists.add(0, statisticslist);
        }
        return result;
    }

    /**
     * Labels of the two rows that parseEuropeList adds for each company; as compile-time constants
     * they can be declared below their first use.
     */
    private static final String ODDS_TYPE_REALTIME = "即时";

    private static final String ODDS_TYPE_START = "初盘";

    /**
     * Builds one AsiaOddsRow per company: fields ending in 1 come from the "start" object and
     * those ending in 2 from "jishi", each with &nbsp; stripped. For a "0" code, a missing
     * Asialists array gives an empty entries list rather than null, because count falls back to 0.
     */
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
        resultCode.name = jSON.optString("responcode");
        resultCode.code = jSON.optString("msg");
        resultPage.header = resultCode;
        // Other codes leave entries unset; only code "0" creates the list below.
        if (resultCode.name.compareTo("0") != 0)
            return resultPage;
        resultPage.entries = new LinkedList();
        JSONArray jSONasialists = jSON.optJSONArray("Asialists");
        int count = jSONasialists == null ? 0 : jSONasialists.length();
        for (int i = 0; i < count; i++) {
            JSONObject jSONRow = jSONasialists.getJSONObject(i);
            AsiaOddsRow aor = new AsiaOddsRow();
            JSONObject baseData = jSONRow.optJSONObject("start");
            aor.companyName = baseData.optString("CompanyName");
            aor.guestOdds1 = baseData.optString("guest");
            aor.hostOdds1 = baseData.optString("host");
            aor.handicap1 = baseData.optString("pank");
            aor.guestOdds1 = stripNbsp(aor.guestOdds1);
            aor.hostOdds1 = stripNbsp(aor.hostOdds1);
            aor.handicap1 = stripNbsp(aor.handicap1);
            JSONObject realtimeData = jSONRow.optJSONObject("jishi");
            aor.guestOdds2 = realtimeData.optString("guest");
            aor.hostOdds2 = realtimeData.optString("host");
            aor.handicap2 = realtimeData.optString("pank");
            aor.guestOdds2 = stripNbsp(aor.guestOdds2);
            aor.hostOdds2 = stripNbsp(aor.hostOdds2);
            aor.handicap2 = stripNbsp(aor.handicap2);
            resultPage.entries.add(aor);
        }

        return resultPage;
    }

    /**
     * Fetches one scheme by project id, lottery and play name, sending uid only when agentId is
     * not null. This method skips the shared check: a reply of exactly "2" or "1" is stored as
     * resultCode 2 or 1. Anything else is parsed as JSON with resultCode 3, so a server error
     * object also gets resultCode 3, with its code in error.
     */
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
            header.resultCode = 2;
        else if (response.equalsIgnoreCase(String.valueOf(1)))
            header.resultCode = 1;
        else {
            header.resultCode = 3;
            // A reply that is neither of the two digits nor valid JSON makes this constructor
            // throw JSONException to the caller.
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.has("responcode")) {
                Detail detail = new Detail();
                detail.name = jsonResponse.optString("responcode");
                detail.code = jsonResponse.optString("msg");
                header.error = detail;
            } else {
                header.playType = jsonResponse.optString("play_cn_name");
                header.lotteryName = jsonResponse.optString("loty_cn_name");
                header.hemaiNo = jsonResponse.optString("project_no");
                header.initiator = jsonResponse.optString("fqr_name");
                header.initiatorId = jsonResponse.optString("fqr_id");
                header.initiatorCommission = jsonResponse.optString("fqr_tc");
                header.joinedCount = jsonResponse.optString("p_join_num");
                header.title = jsonResponse.optString("title");
                header.totalCount = jsonResponse.optString("total_price");
                header.startMoney = jsonResponse.optString("total_price_min");
                header.money = jsonResponse.optString("my_price");
                header.description = jsonResponse.optString("desc");
                header.progress = jsonResponse.optString("jindu");
                header.guaranteeCount = jsonResponse.optString("baodi");
                header.remainNum = jsonResponse.optString("onsale");
                header.totalSale = jsonResponse.optString("totalsale");
                header.projectState = jsonResponse.optString("project_state");
                header.cpState = jsonResponse.optString("cp_state");
                header.unitPrice = jsonResponse.optString("unit_price");
                header.status = jsonResponse.optInt("paicai_state");
                header.issue = jsonResponse.optString("qihao");
                header.numbers = jsonResponse.optString("codes");
                header.playNameApp = jsonResponse.optString("play_name_app");
                header.guoguan = jsonResponse.optString("guoguan");
                header.statusText = jsonResponse.optString("fastate");
                header.fullGuaranteeFlag = jsonResponse.optString("allbuy");
                // Each "duizhendata" element becomes a BettingDetailEntry appended to
                // header.entries in reply order. "float" loses every "+", so "+1" is stored as "1"
                // and "-1" stays "-1".
                JSONArray lineupInfos = jsonResponse.optJSONArray("duizhendata");
                if (lineupInfos != null) {
                    for (int i = 0; i < lineupInfos.length(); i++) {
                        JSONObject jSONObject = lineupInfos.getJSONObject(i);
                        BettingDetailEntry lineupInfo = new BettingDetailEntry();
                        lineupInfo.gameNo = jSONObject.optString("game_no");
                        lineupInfo.visitingTeam = jSONObject.optString("v_team");
                        lineupInfo.homeTeam = jSONObject.optString("h_team");
                        lineupInfo.handicap = jSONObject.optString("float").replace("+", "");
                        lineupInfo.gameDate = jSONObject.optString("game_date");
                        lineupInfo.matchNumber = jSONObject.optString("changci");
                        lineupInfo.matchName = jSONObject.optString("match_name");
                        lineupInfo.banker = jSONObject.optString("dan");
                        lineupInfo.prize = jSONObject.optString("prize");
                        lineupInfo.score = jSONObject.optString("score");
                        lineupInfo.matchResult = jSONObject.optString("saiguo");
                        lineupInfo.code = jSONObject.optString("code");
                        header.entries.add(lineupInfo);
                    }
                } else if (header.numbers != null && header.numbers.length() == 0) {
                    // without match data the codes are taken from the raw "duizhendata" value
                    header.numbers = jsonResponse.optString("duizhendata");
                }
            }
        }
        return header;
    }

    /**
     * Fetches the current issue of lottery lty into JsonDetail's general fields: text holds
     * qihao_id, url qihao, name endselltime, code curtime, title updatetime and type track_num.
     */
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
            detail.name = jsonObj.optString("responcode");
            detail.code = jsonObj.optString("msg");
            jsonResponse.header = detail;
            // A refusal carries no issue: it is no good reply (3), so the issue's readers take it as a failure.
            jsonResponse.resultCode = 0;
        } else {
            jsonResponse.text = jsonObj.optString("qihao_id");
            jsonResponse.url = jsonObj.optString("qihao");
            jsonResponse.name = jsonObj.optString("endselltime");
            jsonResponse.code = jsonObj.optString("curtime");
            jsonResponse.title = jsonObj.optString("updatetime");
            jsonResponse.type = jsonObj.optInt("track_num");
            // "ylz" arrives as a JSON string and is parsed a second time. An empty or missing
            // value leaves json unset, and text that is not an object makes the constructor throw
            // JSONException.
            if (jsonObj.has("ylz") && jsonObj.optString("ylz").length() > 0) {
                jsonResponse.json = new JSONObject(jsonObj.optString("ylz"));
            }
            // kj_list stays a raw JSONArray, null when absent.
            jsonResponse.history = jsonObj.optJSONArray("kj_list");
        }
        return jsonResponse;
    }

    /**
     * Posts the login, with sign-in parameter names that depend on which server Constants.baseUrl
     * points at. A "responcode" reply puts its code and message in account and leaves the id
     * fields unset; otherwise userid, username and sessionkey are copied. This method never writes
     * Constants.token; saving the session key is left to the caller.
     */
    public static UserInfo login(Context context, String username, String password) throws JSONException {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.myPagePath).toString();
        Map parameters = new HashMap();
        parameters.put("method", "userLogin");
        // the production and test servers expect the QQ number and lskey instead of username and password
        if (Constants.baseUrl.equals(AppConstants.appBaseUrl) || Constants.baseUrl.equals("http://test.example/app")) {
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
            detail.name = jSONObject.optString("responcode");
            detail.code = jSONObject.optString("msg");
            userInfo.account = detail;
        } else {
            userInfo.userId = jSONObject.optString("userid");
            userInfo.userName = jSONObject.optString("username");
            userInfo.sessionKey = jSONObject.optString("sessionkey");
        }
        return userInfo;
    }

    /**
     * The sign-in of screens that log in again on their own: the same userLogin request as login,
     * answered as a TicketData (ticketIssue holds the reply code in issueId and the message in
     * issueName; ticketNumber the user id, ticketName the user name, ticketDesc the session key).
     */
    public static TicketData userLogin(Context context, String account, String password) throws JSONException {
        // Reuses login, so the same request and server-dependent parameter names apply.
        // ticketIssue is made only when the reply was an error object, so a null ticketIssue means
        // the user fields came from a success reply.
        UserInfo userInfo = login(context, account, password);
        TicketData ticket = new TicketData();
        ticket.state = userInfo.resultCode;
        if (userInfo.account != null) {
            ticket.ticketIssue = new Issue();
            ticket.ticketIssue.issueId = userInfo.account.name;
            ticket.ticketIssue.issueName = userInfo.account.code;
        }
        ticket.ticketNumber = userInfo.userId;
        ticket.ticketName = userInfo.userName;
        ticket.ticketDesc = userInfo.sessionKey;
        return ticket;
    }

    /**
     * Posts the balance request for userId. An error object fills error; otherwise the seven
     * balance values are copied as unchanged strings, leaving all formatting to the caller.
     */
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
            detail.name = jSONObject.optString("responcode");
            detail.code = jSONObject.optString("msg");
            accountDetails.error = detail;
        } else {
            accountDetails.userType = jSONObject.optString("user_type");
            accountDetails.money = jSONObject.optString("user_money");
            accountDetails.userPrize = jSONObject.optString("user_prize");
            accountDetails.frozenMoney = jSONObject.optString("user_cold");
            accountDetails.useableMoney = jSONObject.optString("user_moneyk");
            accountDetails.points = jSONObject.optString("user_point");
            accountDetails.accountTotal = jSONObject.optString("user_allmoney");
        }
        return accountDetails;
    }

    /**
     * Requests the analysis page of a match; only a "0" code reads the body. Each section
     * (betmidLogoList, integralList, historyList's data, latestMatchList's host and guest) is
     * optional: a missing one leaves its field null, which getAnalysisInfo checks before
     * converting. resultCode becomes 3 only on the "0" path, after every section is read.
     */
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
        detail.name = jsonResponse.optString("responcode");
        detail.code = jsonResponse.optString("msg");
        resultInfo.detail = detail;
        if (detail.name.compareTo("0") == 0) {
            JSONObject json = jsonResponse.optJSONObject("betmidLogoList");
            if (json != null) {
                resultInfo.logo = new BetmidLogo();
                parseBetmidLogo(json, resultInfo.logo);
                // The server time is kept next to halfStart, so toMatchLogo counts the running
                // minute on the server's clock rather than the device's.
                resultInfo.logo.serverTime = jsonResponse.optLong("now_time");
            }
            json = jsonResponse.optJSONObject("integralList");
            if (json != null) {
                resultInfo.homeOdds = new MatchOdds();
                // first, second and third take the all, _h and _g views, and each side's rank keys
                // share its prefix; for the guest, "guest_h" pairs with "g_sort_h".
                resultInfo.homeOdds.first = parseStanding(json.optJSONObject("host_all"), "h_sort");
                resultInfo.homeOdds.second = parseStanding(json.optJSONObject("host_h"), "h_sort_h");
                resultInfo.homeOdds.third = parseStanding(json.optJSONObject("host_g"), "h_sort_g");
                resultInfo.awayOdds = new MatchOdds();
                resultInfo.awayOdds.first = parseStanding(json.optJSONObject("guest_all"), "g_sort");
                resultInfo.awayOdds.second = parseStanding(json.optJSONObject("guest_h"), "g_sort_h");
                resultInfo.awayOdds.third = parseStanding(json.optJSONObject("guest_g"), "g_sort_g");
            }
            json = jsonResponse.optJSONObject("historyList");
            JSONArray jsonData = json == null ? null : json.optJSONArray("data");
            if (jsonData != null) {
                resultInfo.records = new LinkedList();
                int count = jsonData.length();
                for (int i = 0; i < count; i++) {
                    JSONObject jsonRecord = jsonData.getJSONObject(i);
                    ContactInfo record = new ContactInfo();
                    record.email = jsonRecord.optString("host_gb");
                    record.address = jsonRecord.optString("guest_gb");
                    // head-to-head records carry the half-time score here
                    record.remark = (new StringBuilder(String.valueOf(jsonRecord.optString("host_sbf")))).append(":").append(jsonRecord.optString("guest_sbf")).toString();
                    // For example, host_sbf "1", guest_sbf "0", host_bf "2" and guest_bf "1" give
                    // remark "1:0" and company "2:1".
                    record.company = (new StringBuilder(String.valueOf(jsonRecord.optString("host_bf")))).append(":").append(jsonRecord.optString("guest_bf")).toString();
                    record.name = jsonRecord.optString("league_type_gb");
                    record.phone = jsonRecord.optString("match_time_int");
                    resultInfo.records.add(record);
                }

            }
            json = jsonResponse.optJSONObject("latestMatchList");
            if (json != null) {
                int count;
                int i;
                // The host's recent matches go to standings and the guest's to matches;
                // getAnalysisInfo passes them on as recentHome and recentAway.
                jsonData = json.optJSONArray("host");
                if (jsonData != null) {
                    resultInfo.standings = new LinkedList();
                    count = jsonData.length();
                    for (i = 0; i < count; i++)
                        resultInfo.standings.add(parseMatchRecord(jsonData.getJSONObject(i)));

                }
                jsonData = json.optJSONArray("guest");
                if (jsonData != null) {
                    resultInfo.matches = new LinkedList();
                    count = jsonData.length();
                    for (i = 0; i < count; i++)
                        resultInfo.matches.add(parseMatchRecord(jsonData.getJSONObject(i)));

                }
            }
            resultInfo.resultCode = 3;
        }
        return resultInfo;
    }

    /**
     * Fetches only the match header. The logo fields are parsed only for code "0", and unlike
     * getMatchLogo this method does not read now_time. header holds the code whenever the helper's
     * check passes.
     */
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
            msg.name = jSON.optString("responcode");
            msg.code = jSON.optString("msg");
            betmidlogo.header = msg;
            if (msg.name.compareTo("0") == 0)
                parseBetmidLogo(jSON.optJSONObject("betmidLogoList"), betmidlogo);
        }
        return betmidlogo;
    }

    /**
     * Asks the server about the client version. The device fields are added one by one inside the
     * try, so a failure keeps those already added. For example, with a context that is not an
     * Activity, the cast for client_version throws, so os_version is sent but client_version and
     * resolution are not. resolution is width and height joined by "-": 1080 by 1920 gives
     * "1080-1920".
     */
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
            msg.name = jSON.optString("responcode");
            msg.code = jSON.optString("msg");
            metaData.header = msg;
        } else {
            // The reply is spread over Record's general fields: count is the version number, name
            // the trimmed isoptional value, code the trimmed path, time softlength, and remark the
            // message with each literal backslash-n turned into a real line break.
            metaData.count = jSON.optInt("version");
            metaData.name = jSON.optString("isoptional").trim();
            metaData.code = jSON.optString("path").trim();
            metaData.time = jSON.optLong("softlength");
            metaData.remark = jSON.optString("message").replace("\\n", "\n");
        }
        return metaData;
    }

    /**
     * The activity centre's list for a channel. A "responcode" reply sets error (issueId the code,
     * issueName the message); otherwise each entry of "dataList" becomes an ActivityItem.
     */
    public static ActiveData getActivityList(Context context, String channelId) throws JSONException {
        // Uses HttpHelper and its applyStatusCode check rather than HttpClientUtil. The list test
        // in the loop lets a reply without dataList return no items instead of failing.
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.infoPath).toString();
        HashMap parameters = new HashMap();
        parameters.put("method", "getActivityList");
        parameters.put("channel", channelId);
        String response = HttpHelper.getWithParams(context, url, parameters);
        ActiveData activeData = new ActiveData();
        if (!HttpHelper.applyStatusCode(response, activeData))
            return activeData;
        JSONObject jSONObject = new JSONObject(response);
        if (jSONObject.has("responcode")) {
            activeData.error = parseReplyCode(jSONObject);
        } else {
            JSONArray list = jSONObject.optJSONArray("dataList");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                ActivityItem item = new ActivityItem();
                item.activityId = entry.optString("id");
                item.title = entry.optString("title");
                item.time = entry.optString("time");
                item.status = entry.optString("status");
                item.imageUrl = entry.optString("imgurl");
                item.type = entry.optString("type");
                item.value = entry.optString("con");
                item.extra = entry.optString("betmid");
                item.detail = entry.optString("detail");
                activeData.items.add(item);
            }
        }
        return activeData;
    }

    /** The responcode and msg of a reply: issueId is "" when the reply has no responcode. */
    private static Issue parseReplyCode(JSONObject json) {
        Issue issue = new Issue();
        issue.issueId = json.optString("responcode");
        issue.issueName = json.optString("msg");
        return issue;
    }

    /** Sends a request of the my page (params hold its method) and returns its reply code. */
    public static Issue submitForm(Context context, HashMap params) throws JSONException {
        // Builds the address from AppConstants.appBaseUrl rather than Constants.baseUrl and sends
        // params unchanged, so the caller must have put the method name in.
        String url = AppConstants.appBaseUrl + AppConstants.myPagePath;
        String response = HttpHelper.getWithParams(context, url, params);
        Issue result = new Issue();
        if (HttpHelper.applyStatusCode(response, result)) {
            // The code and message are copied into result instead of returning reply, so whatever
            // applyStatusCode already set on result is kept.
            Issue reply = parseReplyCode(new JSONObject(response));
            result.issueId = reply.issueId;
            result.issueName = reply.issueName;
        }
        return result;
    }

    /** A request of the redeem-code (cdk) service: op names the step. */
    private static String requestCdk(Context context, String op, HashMap params) {
        // Adds mod, op and uid to the caller's own map, which keeps them after the call. uid
        // always comes from AppConstants.userId and overwrites any uid the caller put there.
        params.put("mod", "cdk");
        params.put("op", op);
        params.put("uid", AppConstants.userId);
        return HttpHelper.getWithParams(context, AppConstants.appBaseUrl + AppConstants.partyPath, params);
    }

    /** Checks a redeem code; tagName gets the mobile number bound to the account, if any. */
    public static Tag checkCdk(Context context, String cdk) throws JSONException {
        // After the check passes, tagIssue holds the reply code, and tagName the "mobile" value,
        // which is "" when absent.
        HashMap params = new HashMap();
        params.put("cdk", cdk);
        String response = requestCdk(context, "check", params);
        Tag result = new Tag();
        if (HttpHelper.applyStatusCode(response, result)) {
            JSONObject json = new JSONObject(response);
            result.tagIssue = parseReplyCode(json);
            result.tagName = json.optString("mobile");
        }
        return result;
    }

    /** Redeems a code with the mobile number and the SMS code sent to it. */
    public static Issue exchangeCdk(Context context, String mobile, String cdk, String smsCode) throws JSONException {
        // The SMS code goes out as "vfcode"; the reply code and message come back through
        // cdkReply.
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("cdk", cdk);
        params.put("vfcode", smsCode);
        return cdkReply(requestCdk(context, "exchange", params));
    }

    /** Asks for an SMS code to be sent to the mobile number. */
    public static Issue getVfcode(Context context, String mobile) throws JSONException {
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        return cdkReply(requestCdk(context, "vfcode", params));
    }

    /**
     * Same copy pattern as submitForm: when the check fails, the Issue carries nothing from the
     * reply body.
     */
    private static Issue cdkReply(String response) throws JSONException {
        Issue result = new Issue();
        if (HttpHelper.applyStatusCode(response, result)) {
            Issue reply = parseReplyCode(new JSONObject(response));
            result.issueId = reply.issueId;
            result.issueName = reply.issueName;
        }
        return result;
    }

    /** The user's head image: refIssue.issueId is "1" when there is one, refName its address. */
    public static Reference getUserImage(Context context, String userId) throws JSONException {
        // Sent to the my page on AppConstants.appBaseUrl; refName is "" when imgurl is absent.
        HashMap params = new HashMap();
        params.put("method", "getUserImage");
        params.put("uid", userId);
        String response = HttpHelper.getWithParams(context, AppConstants.appBaseUrl + AppConstants.myPagePath, params);
        Reference result = new Reference();
        if (HttpHelper.applyStatusCode(response, result)) {
            JSONObject json = new JSONObject(response);
            result.refIssue = parseReplyCode(json);
            result.refName = json.optString("imgurl");
        }
        return result;
    }

    /**
     * Submits a jclq bet (mixed or margin play): the issue, play name, selection codes, multiple,
     * bet count, match ids, odds, pass types ("2_1,3_1"), per-match option values and the ticket
     * key. holderIssue carries the reply code ("1" accepted) and its message.
     */
    public static Holder buyJclq(Context context, String qihaoId, String playName, String code, String multiple,
            String betCount, String ids, String sp, String passTypes, String options, String key) throws JSONException {
        // Every call fixes loty_name "jclq", play_type "2" and type "1", and takes uid from
        // AppConstants.userId. The caller's values fill the rest under the server's own names, for
        // instance the multiple as "beishu" and the bet count as "zhushu".
        HashMap params = new HashMap();
        params.put("method", "jcBuySelf");
        params.put("loty_name", "jclq");
        params.put("qihao_id", qihaoId);
        params.put("play_type", "2");
        params.put("play_name", playName);
        params.put("code", code);
        params.put("beishu", multiple);
        params.put("zhushu", betCount);
        params.put("ids", ids);
        params.put("sp", sp);
        params.put("string", passTypes);
        params.put("float", options);
        params.put("uid", AppConstants.userId);
        params.put("k", key);
        params.put("type", "1");
        // Posted to the channel path; holderIssue stays null when the check rejects the reply.
        String response = HttpHelper.postParams(context, AppConstants.appBaseUrl + AppConstants.channelPath, params);
        Holder result = new Holder();
        if (HttpHelper.applyStatusCode(response, result)) {
            result.holderIssue = parseReplyCode(new JSONObject(response));
        }
        return result;
    }

    // The analysis screens of the cheer event read replies as ModelBase models: the reply code
    // goes to issue.issueId and the message to issue.issueName.
    private static Issue toIssue(Detail detail) {
        Issue issue = new Issue();
        issue.issueId = detail.name;
        issue.issueName = detail.code;
        return issue;
    }

    // A team is cheered for under its name: First is the guest team, Second the host team.
    private static MatchLogo toMatchLogo(BetmidLogo logo) {
        MatchLogo matchLogo = new MatchLogo();
        matchLogo.hostName = logo.hostName;
        matchLogo.guestName = logo.guestName;
        matchLogo.hostScore = logo.hostScore;
        matchLogo.guestScore = logo.guestScore;
        matchLogo.hostHalfScore = logo.hostHalfScore;
        matchLogo.guestHalfScore = logo.guestHalfScore;
        matchLogo.status = logo.status;
        matchLogo.startTime = logo.matchTime;
        matchLogo.drawOddsFirst = logo.guestName;
        matchLogo.guestOddsFirst = logo.guestName;
        matchLogo.drawOddsSecond = logo.hostName;
        matchLogo.guestOddsSecond = logo.hostName;
        // minutes played in the running half, counted from its start to the server time; the
        // second half counts on from 45
        if (logo.halfStart > 0 && logo.serverTime >= logo.halfStart) {
            // Times are in seconds: 600 seconds after halfStart gives 600 / 60 + 1 = 11, shown as
            // "11", or as "56" when the mapped status is "01". Integer division makes a half that
            // has just begun show minute 1.
            long minute = (logo.serverTime - logo.halfStart) / 60 + 1;
            matchLogo.minute = String.valueOf("01".equals(matchLogo.status) ? minute + 45 : minute);
        }
        return matchLogo;
    }

    /**
     * Unpacks the three standings views: first becomes total, second home and third away.
     */
    private static PointsStats toPointsStats(MatchOdds odds) {
        PointsStats stats = new PointsStats();
        stats.total = odds.first;
        stats.home = odds.second;
        stats.away = odds.third;
        return stats;
    }

    public static AnalysisData getAnalysisInfo(Context context, String matchId) throws JSONException {
        // Runs fetchAnalysisInfo and copies its result across. Each optional section is
        // null-checked first, so a failed or partial reply gives an AnalysisData with those parts
        // null, and state holds the fetch's resultCode.
        ResultInfo resultInfo = fetchAnalysisInfo(context, matchId);
        AnalysisData data = new AnalysisData();
        data.state = resultInfo.resultCode;
        if (resultInfo.detail != null)
            data.issue = toIssue(resultInfo.detail);
        if (resultInfo.logo != null)
            data.matchDetail = toMatchLogo(resultInfo.logo);
        if (resultInfo.homeOdds != null)
            data.homeStats = toPointsStats(resultInfo.homeOdds);
        if (resultInfo.awayOdds != null)
            data.awayStats = toPointsStats(resultInfo.awayOdds);
        data.headToHead = resultInfo.records;
        data.recentHome = resultInfo.standings;
        data.recentAway = resultInfo.matches;
        return data;
    }

    public static EuropeOdds getEuropeOdds(Context context, String matchId) throws JSONException {
        // Reshapes the PageResult from fetchEuropeOdds: each GroupList becomes an OddsGroup in the
        // same order, so the statistics group stays first. Rows map code to win, type to draw and
        // value to lose, matching where parseOddsItem put "sheng", "ping" and "fu". A null entries
        // list leaves oddsGroups unset.
        PageResult page = fetchEuropeOdds(context, matchId);
        EuropeOdds odds = new EuropeOdds();
        odds.state = page.resultCode;
        if (page.header != null)
            odds.issue = toIssue(page.header);
        if (page.entries != null) {
            odds.oddsGroups = new LinkedList();
            for (int i = 0; i < page.entries.size(); i++) {
                GroupList list = (GroupList) page.entries.get(i);
                OddsGroup group = new OddsGroup();
                group.groupName = list.title;
                group.entries = new LinkedList();
                for (int j = 0; j < list.entries.size(); j++) {
                    TeamInfo item = (TeamInfo) list.entries.get(j);
                    OddsEntry entry = new OddsEntry();
                    entry.name = item.name;
                    entry.win = item.code;
                    entry.draw = item.type;
                    entry.lose = item.value;
                    group.entries.add(entry);
                }
                odds.oddsGroups.add(group);
            }
        }
        return odds;
    }

    // One match's data (betmid) from the info path, with the session key when logged in
    private static String getMatchData(Context context, String method, String matchId) {
        String url = (new StringBuilder(String.valueOf(Constants.baseUrl))).append(Constants.infoPath).toString();
        Map parameters = new HashMap();
        parameters.put("method", method);
        parameters.put("betmid", matchId);
        if (!Constants.token.equals(""))
            parameters.put("sessionkey", Constants.token);
        return HttpClientUtil.get(context, url, parameters);
    }

    public static MatchDetail2 getJcScene(Context context, String matchId) throws JSONException {
        // Only code "0" reads data's list. Each event stores eventtype in count, flag in flag,
        // times in order and player_big5 in description, and is added with addItem in reply order.
        String response = getMatchData(context, "getJcScene", matchId);
        MatchDetail2 detail = new MatchDetail2();
        if (!HttpHelper.applyStatusCode(response, detail))
            return detail;
        JSONObject jSON = new JSONObject(response);
        Issue issue = parseReplyCode(jSON);
        detail.issue = issue;
        if (issue.issueId.compareTo("0") == 0) {
            JSONArray list = jSON.optJSONObject("data").optJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                MatchEvent event = new MatchEvent();
                event.count = item.optString("eventtype");
                event.flag = item.optString("flag");
                event.order = item.optString("times");
                event.description = item.optString("player_big5");
                detail.addItem(event);
            }
        }
        return detail;
    }

    public static MatchLogo getMatchLogo(Context context, String matchId) throws JSONException {
        // Unlike fetchBetmidLogo, this reads now_time, so toMatchLogo can compute the running
        // minute.
        String response = getMatchData(context, "getBetmidInofAndLogo", matchId);
        MatchLogo matchLogo = new MatchLogo();
        if (!HttpHelper.applyStatusCode(response, matchLogo))
            return matchLogo;
        JSONObject jSON = new JSONObject(response);
        Detail msg = new Detail();
        msg.name = jSON.optString("responcode");
        msg.code = jSON.optString("msg");
        if (msg.name.compareTo("0") == 0) {
            JSONObject logoJson = jSON.optJSONObject("betmidLogoList");
            BetmidLogo logo = new BetmidLogo();
            parseBetmidLogo(logoJson, logo);
            logo.serverTime = jSON.optLong("now_time");
            // toMatchLogo returns a new object, which drops whatever applyStatusCode set on the
            // first matchLogo; state is therefore set to 3 by hand.
            matchLogo = toMatchLogo(logo);
            matchLogo.state = 3;
        }
        // issue is set on both paths, so for a code other than "0" the returned MatchLogo holds
        // only the check's result plus the code and message.
        matchLogo.issue = toIssue(msg);
        return matchLogo;
    }
}
