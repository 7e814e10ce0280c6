/*
 * Holds process-wide mutable static state: server address pieces and URLs derived from them, the
 * user's session values, alarm intent names, numeric settings and lookup tables. No field is
 * final, so any class can reassign a value. For example, BetSubmitTask builds its request from
 * appBaseUrl, channelPath, userId, channelName and channelIdB, and sets flagZ after an accepted
 * bet. Field initialisers run in declaration order, then the static block fills the maps and the
 * status and channel values, all once when the class is first used.
 */
package com.tencent.QQLottery.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AppConstants {
    public static String charAlphabet;
    public static byte[] signature;
    /**
     * The derived URLs below copy this value when the class initialises.
     */
    public static String serverHost = "http://lottery.example";
    public static String appPath = "/app";
    /**
     * Concatenated once at class initialisation, so later changes to serverHost or appPath do not
     * reach it; it relies on both being declared above it.
     */
    public static String appBaseUrl = new StringBuilder(String.valueOf(serverHost)).append(appPath).toString();
    public static String myPagePath = "/my/index.php";
    public static String channelPath = "/channel/index.php";
    public static String verCodePath = "/my/vercode.php?color=197,188,185";
    /**
     * Ends with ? so query parameters can be appended directly.
     */
    public static String userRechargePath = "/my/usercz.php?";
    public static String pushPath = "/push/androidpush.php";
    public static String infoPath = "/info/index.php";
    /**
     * Also fixed at initialisation: serverHost, then /static/mobile_app, then appPath.
     */
    public static String staticAppPath = new StringBuilder(String.valueOf(serverHost)).append("/static/mobile_app").append(appPath).toString();
    public static String partyPath = "/party/index.php";
    public static String userPactUrl = "http://m.lottery.example/m/user/userpact.shtml";
    /**
     * Built from serverHost once; reassigning serverHost later leaves this value and
     * leagueVideoUrl unchanged.
     */
    public static String partyActivityUrl = new StringBuilder(String.valueOf(serverHost)).append("/m/3g/party/0506_oghd.shtml").toString();
    /**
     * Ends with an empty mp_name parameter, so a value is expected to be appended.
     */
    public static String leagueVideoUrl = new StringBuilder(String.valueOf(serverHost)).append("/info/crontab/league/video.php?mp_name=").toString();
    public static String bdMatchScript = "/public/bd/match.js";
    public static String jczqMatchScript = "/public/jc/jczq_hhgg_match.js";
    public static String jclqMatchScript = "/public/jc/jclq_hhgg_match.js";
    public static String loginQq = "";
    public static String signSecret = "YOUR_SIGN_SECRET";
    public static String pendingValueA = "";
    /**
     * Starts empty; BetSubmitTask sends it as uid in both the URL and the form map.
     */
    public static String userId = "";
    public static String pendingValueB = "";
    public static String sessionKey = "";
    /**
     * Cleared with the other session values when LotteryUtils.resetGlobals logs the user out.
     */
    public static String sessionCookie = "";
    public static String sessionTicket = "";
    public static String sessionAccount = "";
    public static boolean needLogin = true;
    // set when the session has run out; the cheer screen then asks for a new login
    public static boolean loginExpired = false;
    // the last screenshot of the match analysis screen, shared to the WeChat timeline
    public static String screenshotPath = "";
    // uploaded cheer recordings are served under this prefix plus their record id
    public static String shareMusicUrlPrefix = new StringBuilder(String.valueOf(serverHost)).append("/info/yell/").toString();
    // match status code -> label; the same map as Constants.STATUS_NAMES
    public static Map matchStatusMap = Constants.STATUS_NAMES;
    /**
     * BetSubmitTask sets this to true after an accepted bet.
     */
    public static Boolean flagZ = true;
    public static Boolean flagA = false;
    public static Boolean flagB = false;
    public static String stringC = "";
    public static String stringD = "";
    public static boolean flagE = false;
    public static String stringF = "";
    public static String stringG = "";
    public static String stringH = "";
    public static String stringI = "0";
    /**
     * Action and extra names for alarm intents; sender and receiver must use the same strings.
     */
    public static String alarmAction = "com.tencent.QQLottery.alarm";
    public static String alarmIdExtra = "com.tencent.QQLottery.alarm_id";
    public static String alarmIdInSend = "com.tencent.QQLottery.alarm_id_in_send";
    public static String alarmAlertAction = "com.tencent.QQLottery.ALARM_ALERT";
    public static String alarmRawExtra = "intent.extra.alarm_raw";
    public static String silentMode = "silent";
    /**
     * 12-hour and 24-hour time patterns.
     */
    public static String timeFormat12 = "h:mm aa";
    public static String timeFormat24 = "kk:mm";
    public static int numberR = 5;
    public static int numberS = 2;
    public static int numberT = 2;
    public static int numberU = 3;
    public static int numberV = 6;
    public static int numberW = 1;
    public static int numberX = 1;
    public static int numberY = 2;
    public static int numberZ = 3;
    public static int numberAa = 1;
    public static int numberAb = 2;
    public static int numberAc = 3;
    public static long versionCode = 568013401;
    public static int numberAe = 1;
    public static int numberAf = 8;
    public static int numberAg = 15;
    public static int numberAh = 4;
    public static int numberAi = 4;
    public static int numberAj = 6;
    public static int numberAk = 2;
    public static int numberAl = 4;
    public static int numberAm = 2;
    public static HashMap cacheMapAn = new HashMap();
    /**
     * Filled in the static block. The key is the match count as a String, and the value holds the
     * labels from 单关 up to that count串1; for example, get("3") gives 单关, 2串1, 3串1. The map is raw,
     * so an Integer key finds nothing.
     */
    public static HashMap oddsLabelMap = new HashMap();
    public static ArrayList listAp;
    public static ArrayList listAq;
    public static ArrayList listAr;
    /**
     * Per-lottery limits stored as Strings: 99 for most codes, 99999 for jczq and 999 for jclq.
     * Callers must parse them to compare numbers.
     */
    public static HashMap gameLimitMap;
    /**
     * Maps dxf, sf and rfsf to the key wrapped with b_ and _f; for example, sf maps to b_sf_f.
     */
    public static HashMap playTypeMap;
    /**
     * Maps String codes to two-digit Strings, such as "1" to "03" and "-10" to "07". Unlisted
     * codes give null.
     */
    public static Map resultCodeMap;
    public static Map cacheMapAv;
    public static String stringAw;
    /**
     * statusAx, statusAy and statusAz start at -1, 0 and 1. BetSubmitTask reports them for no
     * parsed code, a non-accepted code and an accepted bet.
     */
    public static int statusAx;
    public static int statusAy;
    public static int statusAz;
    public static int statusAA;
    /**
     * Starts as "0" and is sent as v_id with each bet request.
     */
    public static String channelIdB;
    public static String channelIdC;
    /**
     * Starts empty and is sent as channel with each bet request.
     */
    public static String channelName;
    public static boolean flagAE;

    static {
        // pass-type labels by number of selected matches
        oddsLabelMap.put("1", new String[]{"单关"});
        oddsLabelMap.put("2", new String[]{"单关", "2串1"});
        oddsLabelMap.put("3", new String[]{"单关", "2串1", "3串1"});
        oddsLabelMap.put("4", new String[]{"单关", "2串1", "3串1", "4串1"});
        oddsLabelMap.put("5", new String[]{"单关", "2串1", "3串1", "4串1", "5串1"});
        oddsLabelMap.put("6", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1"});
        oddsLabelMap.put("7", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1"});
        oddsLabelMap.put("8", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1"});
        oddsLabelMap.put("8", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1"});
        oddsLabelMap.put("9", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1", "9串1"});
        oddsLabelMap.put("10", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1", "9串1", "10串1"});
        oddsLabelMap.put("11", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1", "9串1", "10串1", "11串1"});
        oddsLabelMap.put("12", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1", "9串1", "10串1", "11串1", "12串1"});
        oddsLabelMap.put("13", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1", "9串1", "10串1", "11串1", "12串1", "13串1"});
        oddsLabelMap.put("14", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1", "9串1", "10串1", "11串1", "12串1", "13串1", "14串1"});
        oddsLabelMap.put("15", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1", "9串1", "10串1", "11串1", "12串1", "13串1", "14串1", "15串1"});
        listAp = new ArrayList();
        listAq = new ArrayList();
        listAr = new ArrayList();
        gameLimitMap = new HashMap();
        gameLimitMap.put("ssq", "99");
        gameLimitMap.put("dlt", "99");
        gameLimitMap.put("fc3d", "99");
        gameLimitMap.put("qxc", "99");
        gameLimitMap.put("jczq", "99999");
        gameLimitMap.put("jclq", "999");
        gameLimitMap.put("gdx", "99");
        gameLimitMap.put("dlc", "99");
        gameLimitMap.put("syy", "99");
        gameLimitMap.put("gkl", "99");
        gameLimitMap.put("k3", "99");
        gameLimitMap.put("pl3", "99");
        gameLimitMap.put("pl5", "99");
        playTypeMap = new HashMap();
        playTypeMap.put("dxf", "b_dxf_f");
        playTypeMap.put("sf", "b_sf_f");
        playTypeMap.put("rfsf", "b_rfsf_f");
        charAlphabet = "0123456789qwertyuipasdfghjklzxcvbnm";
        resultCodeMap = new HashMap();
        resultCodeMap.put("1", "03");
        resultCodeMap.put("2", "02");
        resultCodeMap.put("3", "01");
        resultCodeMap.put("4", "04");
        resultCodeMap.put("0", "05");
        resultCodeMap.put("-1", "06");
        resultCodeMap.put("-10", "07");
        resultCodeMap.put("-11", "08");
        resultCodeMap.put("-14", "09");
        resultCodeMap.put("-12", "10");
        resultCodeMap.put("-13", "11");
        cacheMapAv = new HashMap();
        stringAw = "";
        statusAx = -1;
        statusAy = 0;
        statusAz = 1;
        statusAA = 1;
        channelIdB = "0";
        channelIdC = "1";
        channelName = "";
        flagAE = false;
    }
}
