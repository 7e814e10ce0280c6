/*
 * Process-wide static configuration and session values. It holds the server base URL and path
 * fragments that callers concatenate, such as baseUrl plus channelPath for purchase requests. It
 * also holds session fields set at runtime, alarm intent keys, numeric selection limits, and
 * lookup tables built once in the static initializer. All fields are mutable statics, so any
 * writer changes them for the whole process.
 */
package com.tencent.QQLottery.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Constants {
	public static HashMap playNames;
	public static String baseUrl = "https://lottery.example/app";
	public static String myPagePath = "/my/index.php";

	public static String channelPath = "/channel/index.php";

	public static String vercodePath = "/my/vercode.php?color=197,188,185";

	public static String userCzPath = "/my/usercz.php?";
	public static String infoPath = "/info/index.php";
	public static String userPactUrl = "https://lottery.example/m/3g/my/IAuserpact.shtml";
	public static String signKey = "YOUR_SIGN_KEY";
	public static byte[] keyBytes = null;
	/**
	 * Session values start empty; SelfBuyTask sends userId as uid, so a purchase made before it is
	 * set sends an empty uid.
	 */
	public static String sessionKey = "";
	public static String account = "";
	public static String userId = "";
	public static String nickname = "";

	public static String token = "";
	/**
	 * Boxed flag that both buy tasks set to true on a successful purchase.
	 */
	public static Boolean buySuccessFlag = true;
	public static String cachedOrder = "";
	public static String cachedIssue = "";

	public static Map emptyCache;

	public static boolean loggedIn = false;

	public static String AlarmAction = "com.tencent.QQLottery.alarm";
	public static String alarmIdExtra = "com.tencent.QQLottery.alarm_id";
	public static String alarmIdInSend = "com.tencent.QQLottery.alarm_id_in_send";
	public static String alarmAlertAction = "com.tencent.QQLottery.ALARM_ALERT";
	public static String AlarmRaw = ("intent.extra.alarm_raw");
	public static String silentFlag = ("silent");
	/**
	 * Pattern strings: h:mm aa gives 12-hour time with an AM/PM marker, and kk:mm gives 24-hour
	 * time with hours 1 to 24.
	 */
	public static String timeFormat12 = "h:mm aa";
	public static String timeFormat24 = "kk:mm";
	public static int maxFollowCount = 5;

	public static int defaultLevel = 2;

	public static int levelOne = 2;

	public static int levelTwo = 3;

	public static int levelThree = 6;

	public static int levelFour = 1;

	public static int levelFive = 1;

	public static int levelSix = 2;

	public static int levelSeven = 3;
	public static long startTimestamp = 568013401L;

	public static int defaultMultiple = 2;

	public static HashMap levelCache = new HashMap();

	public static int minSelectCount = 2;

	public static int maxSelectCount = 8;

	public static String randomChars = "0123456789qwertyuipasdfghjklzxcvbnm";

	public static ArrayList selectedMatches;
	public static ArrayList recentList;
	public static HashMap maxBetsByType;

	public static HashMap typeToTemplate;

	public static String defaultChannel;

	public static String defaultType;

	public static Map channelCodes;
	// 比赛状态码 -> 显示文字，由比分直播页填写
	public static Map STATUS_NAMES = new HashMap();
	static
	{
		// playNames maps a count n from 1 to 8 to n options: the single entry followed by 2串1 up
		// to n串1. Example: key "3" gives three entries ending in 3串1.
		playNames = new HashMap();

		playNames.put("1", new String[]{"单关"});

		playNames.put("2", new String[]{"单关", "2串1"});

		playNames.put("3", new String[]{"单关", "2串1", "3串1"});

		playNames.put("4", new String[]{"单关", "2串1", "3串1", "4串1"});

		playNames.put("5", new String[]{"单关", "2串1", "3串1", "4串1", "5串1"});

		playNames.put("6", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1"});

		playNames.put("7", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1"});

		playNames.put("8", new String[]{"单关", "2串1", "3串1", "4串1", "5串1", "6串1", "7串1", "8串1"});
		selectedMatches = new ArrayList();
		recentList = new ArrayList();
		// Limits are stored as strings, so callers must parse them; jczq and jclq allow 99999 and
		// the rest 99.
		maxBetsByType = new HashMap();
		maxBetsByType.put("ssq", "99");
		maxBetsByType.put("dlt", "99");
		maxBetsByType.put("fc3d", "99");
		maxBetsByType.put("qxc", "99");
		maxBetsByType.put("jczq", "99999");
		maxBetsByType.put("jclq", "99999");
		maxBetsByType.put("gdx", "99");
		maxBetsByType.put("gkl", "99");
		maxBetsByType.put("k3", "99");
		typeToTemplate = new HashMap();
		typeToTemplate.put("dxf", "b_dxf_f");
		typeToTemplate.put("sf", "b_sf_f");
		typeToTemplate.put("rfsf", "b_rfsf_f");

		// defaultChannel must be assigned before channelCodes is filled, because its value is used
		// as a key; if that put ran first, the entry would be stored under null.
		defaultChannel = "1";

		defaultType = "1";

		// Maps channel ids, including negative ones, to the two-digit codes 01 to 11; for example
		// "2" maps to "02" and defaultChannel "1" maps to "03".
		channelCodes = new HashMap();

		channelCodes.put(Constants.defaultChannel, "03");

		channelCodes.put("2", "02");

		channelCodes.put("3", "01");

		channelCodes.put("4", "04");

		channelCodes.put("0", "05");

		channelCodes.put("-1", "06");

		channelCodes.put("-10", "07");

		channelCodes.put("-11", "08");

		channelCodes.put("-14", "09");

		channelCodes.put("-12", "10");

		channelCodes.put("-13", "11");
		emptyCache = new HashMap();
	}
}
