/*
 * The lottery server replacement for running and testing the app here: a small HTTP server on a
 * loopback port that answers the app's requests (named by their "method" parameter, or by their
 * path where the app fetches a page the server computes) from the state in its data files, and
 * serves the pages under data/www.
 */
package lotteryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LotteryServer {
	private final Map<String, Request.Handler> handlers = new HashMap<>();
	private final Store store;
	private final HttpServer http;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	private LotteryServer(File dataDir) throws IOException {
		store = new Store(dataDir);
		handlers.put("getSoftVersion", Hall::softVersion);
		handlers.put("getlotyQihaoInfo", Hall::issueFlags);
		handlers.put("getLotyInfo", Hall::lotyInfo);
		handlers.put("getKpLotyInfo", Hall::kpLotyInfo);
		handlers.put("getLotyList", Hall::lotyList);
		handlers.put("getInfoList", Hall::infoList);
		handlers.put("getActivityList", Hall::activityList);
		handlers.put("userLogin", Accounts::login);
		handlers.put("userReg", Accounts::register);
		// settings, feedback and news
		handlers.put("feedback", Info::feedback);
		handlers.put("getInfoDetails", Info::infoDetails);
		// football, basketball and the single-match game (its match list is a page the app fetches)
		handlers.put("getJcList", Sports::jcList);
		handlers.put("/static/mobile_app/app/public/bd/match.js", Sports::bdList);
		handlers.put("jcBuySelf", Sports::jcBuy);
		handlers.put("buy", Sports::bdBuy);
		handlers.put("getJcPeiDui", Sports::peiDui);
		handlers.put("getHistoryAgainst", Sports::history);
		handlers.put("getAccountsDetails", Sports::accountDetails);
		// the number games
		handlers.put("toBetting", Digital::bet);
		// fast games and the quick-three screen
		handlers.put("kpBuySelf", Fast::buySelf);
		handlers.put("casinoBetting", Fast::casinoBetting);
		handlers.put("getRecentProjects", Fast::recentProjects);
		// live scores, match detail and analysis, the featured match's cheer
		handlers.put("getJcScore", Live::jcScore);
		handlers.put("getChangeScore", Live::changeScore);
		handlers.put("getCollectScore", Live::collectScore);
		handlers.put("getJcScene", Live::jcScene);
		handlers.put("getEuropeOdds", Live::europeOdds);
		handlers.put("getAsiaOdds", Live::asiaOdds);
		handlers.put("getAnalysisInfo", Live::analysisInfo);
		handlers.put("getBetmidInofAndLogo", Live::betmidLogo);
		handlers.put("gameInit", Live::gameInit);
		handlers.put("getDecibel", Live::decibel);
		handlers.put("getCryNum", Live::cryNum);
		handlers.put("uploadMusic", Live::uploadMusic);
		// Group buys and draw results
		handlers.put("getHemaiList", Hemai::list);
		handlers.put("getLotyScheme", Hemai::scheme);
		handlers.put("joinHemai", Hemai::join);
		handlers.put("getMoreLotyKJInfo", Notice::moreKJInfo);
		handlers.put("getSpeLotyDetails", Notice::speDetails);
		// my lottery: account, records, withdrawal, redeem codes, my feedback, recharge
		handlers.put("getUserImage", Mine::userImage);
		handlers.put("getMyAccountdetail", Mine::accountRecords);
		handlers.put("/app/my/vercode.php", Mine::checkImage);
		handlers.put("toDrawing", Mine::drawing);
		handlers.put("/app/party/index.php", Mine::cdk);
		handlers.put("GetFeedback", Mine::feedback);
		handlers.put("appusercz", Mine::recharge);
		handlers.put("getMyLotyList", Mine::bets);
		handlers.put("getawardinfo", Mine::wonBets);
		handlers.put("getZhuihaoList", Mine::chases);
		handlers.put("zhuihaoDetail", Mine::chase);
		handlers.put("cancelZhuihao", Mine::cancelChase);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::serve);
		http.createContext("/info/yell/", exchange -> Live.recording(store, exchange));
		http.setExecutor(executor);
	}

	/** Loads the data files of dataDir and starts the server on a free loopback port. */
	public static LotteryServer start(File dataDir) throws IOException {
		LotteryServer server = new LotteryServer(dataDir);
		server.http.start();
		return server;
	}

	/** http://127.0.0.1:port, the server host (AppConstants.serverHost). */
	public String host() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** The base URL that the app's request paths follow (Constants.baseUrl). */
	public String baseUrl() {
		return host() + "/app";
	}

	/** The key that signs requests (Constants.signKey and AppConstants.signSecret). */
	public String signKey() {
		return Store.str(store.settings, "signKey", "");
	}

	/** Moves the server's clock on by seconds (issues close, draws come out, bets are drawn). */
	public void advanceClock(long seconds) {
		store.clockOffset += seconds;
	}

	/** The SMS code last sent to mobile for the user uid (what the user reads on the phone), or null. */
	public String smsCode(String uid, String mobile) {
		return Mine.state(store).smsCodes.get(uid + " " + mobile);
	}

	/** The code that the withdrawal check image last showed to the user uid (what the user reads), or null. */
	public String checkCode(String uid) {
		return Mine.state(store).checkCodes.get(uid);
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> params = new LinkedHashMap<>();
			decode(exchange.getRequestURI().getRawQuery(), false, params);
			byte[] body = exchange.getRequestBody().readAllBytes();
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			boolean multipart = type != null && type.startsWith("multipart/");
			decode(multipart ? null : new String(body, StandardCharsets.UTF_8), true, params);
			String method = params.containsKey("method") ? params.get("method") : exchange.getRequestURI().getPath();
			if (!params.containsKey("method") && !handlers.containsKey(method)) {
				serveFile(exchange);
				return;
			}
			Object reply;
			Request.Handler handler = handlers.get(method);
			if (!sign(params).equals(exchange.getRequestHeaders().getFirst("seckey"))) {
				reply = Request.error("-4", "签名校验失败");
			} else if (handler == null) {
				reply = Request.error("-3", "不支持的请求：" + method);
			} else {
				Request request = new Request(store, params, exchange.getRequestHeaders().getFirst("sessionkey"), baseUrl());
				request.body = multipart ? body : null;
				request.contentType = type;
				reply = handler.handle(request);
			}
			if (reply instanceof byte[]) {
				send(exchange, 200, "image/png", (byte[]) reply);
				return;
			}
			send(exchange, 200, "text/plain; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", new byte[0]);
		}
	}

	/** The app's seckey: MD5 of the keys in sorted order each followed by its value, then the key. */
	private String sign(Map<String, String> params) {
		Object[] keys = params.keySet().toArray();
		Arrays.sort(keys);
		StringBuilder text = new StringBuilder();
		for (Object key : keys) {
			text.append(key).append(params.get(key));
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.append(signKey()).toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Adds the pairs of a query or form body. The app sends query values unencoded, so there only
	 * valid %XX escapes are decoded and "+" stays; a form body is decoded in full.
	 */
	private static void decode(String text, boolean form, Map<String, String> params) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			if (!key.isEmpty() || eq == 0) {
				params.put(unescape(key, form), unescape(value, form));
			}
		}
	}

	private static String unescape(String s, boolean form) {
		if (form) {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		}
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && s.substring(i + 1, i + 3).matches("[0-9a-fA-F]{2}")) {
				bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				bytes.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
			}
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/** Serves a file of data/www by its path, such as the user agreement page. */
	private void serveFile(HttpExchange exchange) throws IOException {
		File file = new File(new File(store.dataDir, "www"), exchange.getRequestURI().getPath());
		if (!file.isFile()) {
			send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		String type = file.getName().endsWith("html") ? "text/html; charset=utf-8" : "application/octet-stream";
		send(exchange, 200, type, Files.readAllBytes(file.toPath()));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
		exchange.close();
	}

	/** Runs the server standalone: java lotteryserver.LotteryServer [data dir]. */
	public static void main(String[] args) throws IOException {
		LotteryServer server = start(new File(args.length > 0 ? args[0] : "stubs/server/data"));
		System.out.println("lottery server at " + server.baseUrl() + " (sign key " + server.signKey() + ")");
	}
}
