/*
 * Part of the lottery server replacement for running and testing the app here: football live
 * scores, match detail and analysis, and the featured match's cheer, from live.json. A match's
 * state, score and events follow the server clock: its kick-off lies the given minutes from the
 * server's start, and its events happen at their match minutes. Standings, past meetings and each
 * team's latest games are worked out from the past results.
 */
package lotteryserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

final class Live {
	private Live() {
	}

	/** The area's state: live.json, the clock's start, the cheers and the uploaded recordings. */
	static final class State {
		final Map<String, Object> data;
		final long start = System.currentTimeMillis() / 1000;
		/** Each cheer: side ("host" or "guest") and decibel; the data's earlier ones first. */
		final List<Object[]> cheers = new ArrayList<>();
		final Map<Store.Account, Integer> used = new ConcurrentHashMap<>();
		final Map<String, byte[]> recordings = new ConcurrentHashMap<>();

		State(File dataDir) {
			data = Store.map(Store.read(dataDir, "live.json"));
			for (Object cheer : Store.list(featured(), "cheers")) {
				List<?> c = (List<?>) cheer;
				cheers.add(new Object[] {c.get(0), ((Number) c.get(1)).longValue()});
			}
		}

		Map<String, Object> featured() {
			return Store.map(data.get("featured"));
		}
	}

	private static State state(Store store) {
		return store.area(State.class, () -> new State(store.dataDir));
	}

	/** One match as it stands at a time of the server clock. */
	private static final class Match {
		final Map<String, Object> data;
		final String id;
		final String host;
		final String guest;
		final String league;
		final long kickoff;
		/** Whole minutes since kick-off, negative before it. */
		final long elapsed;

		Match(State s, Map<String, Object> data, long now) {
			this.data = data;
			id = Store.str(data, "betmid", "");
			host = Store.str(data, "host", "");
			guest = Store.str(data, "guest", "");
			league = Store.str(data, "league", "");
			kickoff = s.start + Store.num(data, "kickoff", 0) * 60;
			elapsed = Math.floorDiv(now - kickoff, 60);
		}

		/** 0 not started, 1 first half, 2 half time (15 minutes), 3 second half, -1 finished. */
		String status() {
			return elapsed < 0 ? "0" : elapsed < 45 ? "1" : elapsed < 60 ? "2" : elapsed < 105 ? "3" : "-1";
		}

		/** The match minute that the clock has reached: up to 45 in the first half, 46 to 90 in the second. */
		long minute() {
			return elapsed < 0 ? -1 : elapsed < 45 ? elapsed : elapsed < 60 ? 45 : Math.min(elapsed - 15, 90);
		}

		/** The start of the running half (kick-off, or the second half's start from half time on). */
		long halfStart() {
			return elapsed < 45 ? kickoff : kickoff + 3600;
		}

		/** The events that have happened, each [minute, type, side, player]. */
		List<List<?>> events(long upTo) {
			List<List<?>> list = new ArrayList<>();
			for (Object event : Store.list(data, "events")) {
				List<?> e = (List<?>) event;
				if (((Number) e.get(0)).longValue() <= Math.min(upTo, minute())) {
					list.add(e);
				}
			}
			return list;
		}

		/**
		 * Host and guest counts of the events of the given types up to a minute; a type in
		 * forOther (an own goal) counts for the other side.
		 */
		int[] count(long upTo, String types, String forOther) {
			int[] count = new int[2];
			for (List<?> e : events(upTo)) {
				String type = "," + e.get(1) + ",";
				boolean host = "host".equals(e.get(2));
				if (types.contains(type)) {
					count[host ? 0 : 1]++;
				} else if (forOther.contains(type)) {
					count[host ? 1 : 0]++;
				}
			}
			return count;
		}
	}

	private static List<Match> matches(Request r) {
		State s = state(r.store);
		List<Match> list = new ArrayList<>();
		for (Object item : Store.list(s.data, "matches")) {
			list.add(new Match(s, Store.map(item), r.now));
		}
		list.sort((a, b) -> Long.compare(a.kickoff, b.kickoff));
		return list;
	}

	private static Match match(Request r, String id) {
		for (Match m : matches(r)) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		return null;
	}

	/** The betmid by which the live screens know the match of these teams; "" where they have none. */
	static String betmid(Request r, String host, String guest) {
		for (Match m : matches(r)) {
			if (m.host.equals(host) && m.guest.equals(guest)) {
				return m.id;
			}
		}
		return "";
	}

	private static Map<String, Object> noMatch() {
		return Request.error("1", "暂无该场比赛数据");
	}

	private static String leagueName(Request r, String league) {
		return Store.str(Store.map(state(r.store).data.get("leagues")), league, "");
	}

	/** The teams, time, state and score of a match, as the lists and headers read them. */
	private static Map<String, Object> logo(Match m) {
		int[] score = m.count(90, ",1,7,", ",8,");
		int[] half = m.count(45, ",1,7,", ",8,");
		return Request.reply("betmid", m.id, "host_gb", m.host, "guest_gb", m.guest, "host_bf", score[0], "guest_bf", score[1],
				"host_sbf", half[0], "guest_sbf", half[1], "match_time_int", m.kickoff, "banchangTime", m.halfStart(),
				"match_status", m.status());
	}

	/** A match of the live score lists: its logo, league and cards. */
	private static Map<String, Object> item(Request r, Match m) {
		Map<String, Object> item = logo(m);
		int[] red = m.count(90, ",2,9,", "");
		int[] yellow = m.count(90, ",3,9,", "");
		item.putAll(Request.reply("lid", m.league, "league_id", m.league, "league_type_gb", leagueName(r, m.league),
				"host_red", red[0], "guest_red", red[1], "host_yellow", yellow[0], "guest_yellow", yellow[1]));
		return item;
	}

	/** The matches grouped by the day of their kick-off, with their leagues. */
	private static Object scoreList(Request r, List<Match> list) {
		if (list.isEmpty()) {
			return Request.error("1", "暂无比赛");
		}
		Map<String, List<Object>> days = new LinkedHashMap<>();
		Map<String, Object> leagues = new LinkedHashMap<>();
		for (Match m : list) {
			days.computeIfAbsent(format(r, m.kickoff, "yyyy-MM-dd"), day -> new ArrayList<>()).add(item(r, m));
			leagues.put(m.league, Request.reply("league_id", m.league, "league_name", leagueName(r, m.league)));
		}
		List<Object> groups = new ArrayList<>();
		days.forEach((day, matches) -> groups.add(Request.reply("match_time", day, "play_list", matches)));
		return Request.reply("responcode", "0", "msg", "", "now_time", r.now, "league_list", new ArrayList<>(leagues.values()),
				"match_list", groups);
	}

	/** getJcScore: every match of the live scores. */
	static Object jcScore(Request r) {
		return scoreList(r, matches(r));
	}

	/** getCollectScore: the followed matches, their ids joined by commas in betmid. */
	static Object collectScore(Request r) {
		List<String> ids = List.of(r.param("betmid").split(","));
		List<Match> list = new ArrayList<>();
		for (Match m : matches(r)) {
			if (ids.contains(m.id)) {
				list.add(m);
			}
		}
		return scoreList(r, list);
	}

	/**
	 * getChangeScore: the matches in play and those finished in the last ten minutes, with the
	 * start of the running half as "yyyy,M,d,H,m,s" (month from 0).
	 */
	static Object changeScore(Request r) {
		List<Object> list = new ArrayList<>();
		for (Match m : matches(r)) {
			if (m.elapsed >= 0 && m.elapsed < 115) {
				Map<String, Object> item = item(r, m);
				String month = String.valueOf(Integer.parseInt(format(r, m.halfStart(), "M")) - 1);
				item.put("socre_time_s", format(r, m.halfStart(), "yyyy,") + month + format(r, m.halfStart(), ",d,H,m,s"));
				item.put("now_time", r.now);
				list.add(item);
			}
		}
		return Request.reply("responcode", "0", "msg", "", "play_list", list);
	}

	/** getBetmidInofAndLogo: one match's teams, time, state and score, and the server time. */
	static Object betmidLogo(Request r) {
		Match m = match(r, r.param("betmid"));
		return m == null ? noMatch() : Request.reply("responcode", "0", "msg", "", "now_time", r.now, "betmidLogoList", logo(m));
	}

	/** getJcScene: the events of a match so far (host flag 1), and both teams' league ranks. */
	static Object jcScene(Request r) {
		Match m = match(r, r.param("betmid"));
		if (m == null) {
			return noMatch();
		}
		List<Object> list = new ArrayList<>();
		for (List<?> e : m.events(90)) {
			list.add(Request.reply("eventtype", e.get(1), "flag", "host".equals(e.get(2)) ? "1" : "0", "times", e.get(0),
					"player_big5", e.get(3)));
		}
		return Request.reply("responcode", "0", "msg", "", "data", Request.reply("list", list,
				"host_sort", standing(r, m.league, m.host, 0, "rank").get("rank"),
				"guest_sort", standing(r, m.league, m.guest, 0, "rank").get("rank")));
	}

	/**
	 * getAnalysisInfo: a match with both teams' standings in its league (all, home and away
	 * games), their past meetings and each team's latest five games, and the server time.
	 */
	static Object analysisInfo(Request r) {
		Match m = match(r, r.param("betmid"));
		if (m == null) {
			return noMatch();
		}
		Map<String, Object> reply = Request.reply("responcode", "0", "msg", "", "now_time", r.now, "betmidLogoList", logo(m));
		reply.put("integralList", Request.reply("host_all", standing(r, m.league, m.host, 0, "h_sort"),
				"host_h", standing(r, m.league, m.host, 1, "h_sort_h"), "host_g", standing(r, m.league, m.host, 2, "h_sort_g"),
				"guest_all", standing(r, m.league, m.guest, 0, "g_sort"), "guest_h", standing(r, m.league, m.guest, 1, "g_sort_h"),
				"guest_g", standing(r, m.league, m.guest, 2, "g_sort_g")));
		List<Object> meetings = new ArrayList<>();
		List<Object> host = new ArrayList<>();
		List<Object> guest = new ArrayList<>();
		for (List<?> x : results(r)) {
			Map<String, Object> game = Request.reply("host_gb", x.get(2), "guest_gb", x.get(3),
					"host_bf", goals(x.get(4))[0], "guest_bf", goals(x.get(4))[1], "host_sbf", goals(x.get(5))[0],
					"guest_sbf", goals(x.get(5))[1], "league_type_gb", leagueName(r, (String) x.get(0)),
					"match_time_int", state(r.store).start - ((Number) x.get(1)).longValue() * 86400);
			if (x.contains(m.host) && x.contains(m.guest)) {
				meetings.add(game);
			}
			latest(host, game, m.host);
			latest(guest, game, m.guest);
		}
		reply.put("historyList", Request.reply("data", meetings));
		reply.put("latestMatchList", Request.reply("host", host, "guest", guest));
		return reply;
	}

	/** Adds a game of the team to its latest five, with its result for the team (sf: 胜, 平, 负). */
	private static void latest(List<Object> list, Map<String, Object> game, String team) {
		boolean home = team.equals(game.get("host_gb"));
		if (list.size() < 5 && (home || team.equals(game.get("guest_gb")))) {
			int diff = (int) game.get("host_bf") - (int) game.get("guest_bf");
			Map<String, Object> entry = new LinkedHashMap<>(game);
			entry.put("sf", diff == 0 ? "平" : (diff > 0) == home ? "胜" : "负");
			list.add(entry);
		}
	}

	/** The past results, each [league, days ago, host, guest, score, half-time score], newest first. */
	private static List<List<?>> results(Request r) {
		List<List<?>> list = new ArrayList<>();
		for (Object x : Store.list(state(r.store).data, "results")) {
			list.add((List<?>) x);
		}
		list.sort((a, b) -> Long.compare(((Number) a.get(1)).longValue(), ((Number) b.get(1)).longValue()));
		return list;
	}

	private static int[] goals(Object score) {
		String[] parts = score.toString().split("-");
		return new int[] {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
	}

	/**
	 * A team's row of its league table from this season's results, those of the last 180 days
	 * (where: 0 all games, 1 home, 2 away): played, won, drawn, lost, goals for and against, difference, points (3 a win, 1 a
	 * draw) and rank under rankKey (by points, then difference, then goals); a team without such
	 * games gets zeros and its rank among those that have them.
	 */
	private static Map<String, Object> standing(Request r, String league, String team, int where, String rankKey) {
		Map<String, int[]> table = new LinkedHashMap<>();
		for (List<?> x : results(r)) {
			if (league.equals(x.get(0)) && ((Number) x.get(1)).longValue() <= 180) {
				int[] g = goals(x.get(4));
				if (where != 2) {
					add(table, (String) x.get(2), g[0], g[1]);
				}
				if (where != 1) {
					add(table, (String) x.get(3), g[1], g[0]);
				}
			}
		}
		int[] row = table.getOrDefault(team, new int[7]);
		int rank = 1;
		for (int[] other : table.values()) {
			long a = other[6] * 10000L + (other[4] - other[5]) * 100L + other[4];
			long b = row[6] * 10000L + (row[4] - row[5]) * 100L + row[4];
			rank += a > b ? 1 : 0;
		}
		return Request.reply("matchnum", row[0], "sheng", row[1], "ping", row[2], "fu", row[3], "jinqiu_num", row[4],
				"shi_num", row[5], "jing", row[4] - row[5], "jifen", row[6], rankKey, rank);
	}

	private static void add(Map<String, int[]> table, String team, int scored, int conceded) {
		int[] row = table.computeIfAbsent(team, t -> new int[7]);
		int result = Integer.compare(scored, conceded);
		row[0]++;
		row[result > 0 ? 1 : result == 0 ? 2 : 3]++;
		row[4] += scored;
		row[5] += conceded;
		row[6] += result > 0 ? 3 : result == 0 ? 1 : 0;
	}

	/** Odds text with two decimals; a real-time price gets ↑ or ↓ where it moved from the start. */
	private static String odds(Object value, Object start) {
		double v = ((Number) value).doubleValue();
		double s = start == null ? v : ((Number) start).doubleValue();
		return String.format("%.2f", v) + (v > s ? "↑" : v < s ? "↓" : "");
	}

	/**
	 * getEuropeOdds: each company's win, draw and lose prices at the start and now, and their
	 * lowest, highest and average.
	 */
	static Object europeOdds(Request r) {
		Match m = match(r, r.param("betmid"));
		List<?> companies = m == null ? List.of() : Store.list(m.data, "europe");
		if (companies.isEmpty()) {
			return m == null ? noMatch() : Request.error("1", "暂无欧赔数据");
		}
		List<Object> lists = new ArrayList<>();
		double[][][] stats = new double[2][3][3];
		for (Object entry : companies) {
			List<?> c = (List<?>) entry;
			List<?> start = (List<?>) c.get(1);
			List<?> now = (List<?>) c.get(2);
			lists.add(Request.reply("start", europe(c.get(0), start, null), "jishi", europe(c.get(0), now, start)));
			for (int t = 0; t < 2; t++) {
				for (int i = 0; i < 3; i++) {
					double v = ((Number) (t == 0 ? start : now).get(i)).doubleValue();
					stats[t][0][i] = stats[t][0][i] == 0 ? v : Math.min(stats[t][0][i], v);
					stats[t][1][i] = Math.max(stats[t][1][i], v);
					stats[t][2][i] += v / companies.size();
				}
			}
		}
		Map<String, Object> statistics = new LinkedHashMap<>();
		for (int t = 0; t < 2; t++) {
			Map<String, Object> block = new LinkedHashMap<>();
			String[] names = {"min", "max", "Average"};
			for (int k = 0; k < 3; k++) {
				block.put(names[k], europe("", List.of(stats[t][k][0], stats[t][k][1], stats[t][k][2]), null));
			}
			statistics.put(t == 0 ? "start" : "jishi", block);
		}
		return Request.reply("responcode", "0", "msg", "", "jczqList", Request.reply("jczqEuropeList",
				Request.reply("Europelists", lists), "jczqEuropeStatisticsList", statistics));
	}

	private static Map<String, Object> europe(Object company, List<?> prices, List<?> start) {
		return Request.reply("CompanyName", company, "sheng", odds(prices.get(0), start == null ? null : start.get(0)),
				"ping", odds(prices.get(1), start == null ? null : start.get(1)),
				"fu", odds(prices.get(2), start == null ? null : start.get(2)));
	}

	/** getAsiaOdds: each company's host price, handicap and guest price at the start and now. */
	static Object asiaOdds(Request r) {
		Match m = match(r, r.param("betmid"));
		List<?> companies = m == null ? List.of() : Store.list(m.data, "asia");
		if (companies.isEmpty()) {
			return m == null ? noMatch() : Request.error("1", "暂无亚盘数据");
		}
		List<Object> lists = new ArrayList<>();
		for (Object entry : companies) {
			List<?> c = (List<?>) entry;
			List<?> start = (List<?>) c.get(1);
			List<?> now = (List<?>) c.get(2);
			lists.add(Request.reply("start", Request.reply("CompanyName", c.get(0), "host", odds(start.get(0), null),
					"pank", start.get(1), "guest", odds(start.get(2), null)),
					"jishi", Request.reply("CompanyName", c.get(0), "host", odds(now.get(0), start.get(0)),
					"pank", now.get(1), "guest", odds(now.get(2), start.get(2)))));
		}
		return Request.reply("responcode", "0", "msg", "", "Asialists", lists);
	}

	/**
	 * gameInit: the featured match's team icons, both sides' cheer totals (decibels), line-ups
	 * and injured players.
	 */
	static Object gameInit(Request r) {
		Map<String, Object> featured = state(r.store).featured();
		String host = r.baseUrl.substring(0, r.baseUrl.length() - "/app".length());
		List<?> icons = Store.list(featured, "icons");
		long[] decibels = decibels(state(r.store));
		return Request.reply("icon", Request.reply("host_icon", host + icons.get(0), "guest_icon", host + icons.get(1)),
				"decibel", Request.reply("host_decibel", decibels[0], "guest_decibel", decibels[1]),
				"firstteam", Request.reply("host_f", players(featured, "lineups", 0), "guest_f", players(featured, "lineups", 1)),
				"shanbing", Request.reply("host_sb", players(featured, "injuries", 0), "guest_sb", players(featured, "injuries", 1)));
	}

	private static List<Object> players(Map<String, Object> featured, String key, int side) {
		List<Object> list = new ArrayList<>();
		for (Object p : (List<?>) Store.list(featured, key).get(side)) {
			List<?> player = (List<?>) p;
			list.add(Request.reply("haoma", player.get(0), "name", player.get(1), "type", player.get(2)));
		}
		return list;
	}

	private static long[] decibels(State s) {
		long[] total = new long[2];
		synchronized (s) {
			for (Object[] cheer : s.cheers) {
				total["host".equals(cheer[0]) ? 0 : 1] += (Long) cheer[1];
			}
		}
		return total;
	}

	/**
	 * The account's cheers left: two for each bet, its earlier ones (earlierBets of live.json by
	 * user id) and those placed on this server, less the cheers it has made.
	 */
	private static long chances(Request r, Store.Account account) {
		long bets = Store.num(Store.map(state(r.store).data.get("earlierBets")), account.uid, 0);
		synchronized (r.store) {
			for (Store.Bet bet : r.store.bets) {
				bets += bet.account == account ? 1 : 0;
			}
		}
		return 2 * bets - state(r.store).used.getOrDefault(account, 0);
	}

	/** getCryNum: the logged-in user's cheers left. */
	static Object cryNum(Request r) {
		Store.Account account = r.account();
		return account == null ? Request.loginAgain() : Request.reply("crynum", chances(r, account));
	}

	/**
	 * getDecibel: a cheer of the logged-in user for the featured match's team (by name) at the
	 * given decibel; it uses up one chance. Replies with the chances left, both teams' totals and
	 * the share of all cheers that this one beat (in percent).
	 */
	static Object decibel(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		State s = state(r.store);
		Match m = match(r, Store.str(s.featured(), "betmid", ""));
		String side = r.param("team").equals(m.host) ? "host" : r.param("team").equals(m.guest) ? "guest" : null;
		if (side == null || !r.param("decibel").matches("\\d{1,4}")) {
			return Request.error("-1", "助威的球队或分贝有误");
		}
		long decibel = Long.parseLong(r.param("decibel"));
		int beaten = 0;
		synchronized (s) {
			if (chances(r, account) <= 0) {
				return Request.error("-2", "每投一注，可获得2次机会哦~");
			}
			for (Object[] cheer : s.cheers) {
				beaten += (Long) cheer[1] < decibel ? 1 : 0;
			}
			s.cheers.add(new Object[] {side, decibel});
			s.used.merge(account, 1, Integer::sum);
		}
		long[] totals = decibels(s);
		return Request.reply("crynum", chances(r, account), "home_decibel", totals[0], "away_decibel", totals[1],
				"cryWperce", String.format("%.2f", 100.0 * beaten / Math.max(1, s.cheers.size() - 1)));
	}

	/**
	 * uploadMusic: a cheer recording sent as the multipart part "file", kept under its file name
	 * (the recording's id) and served at /info/yell/ and that name.
	 */
	static Object uploadMusic(Request r) {
		String type = r.contentType == null ? "" : r.contentType;
		int at = type.indexOf("boundary=");
		if (r.body == null || at < 0) {
			return Request.error("-1", "没有上传的文件");
		}
		String body = new String(r.body, StandardCharsets.ISO_8859_1);
		for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(at + "boundary=".length()).trim()))) {
			int end = part.indexOf("\r\n\r\n");
			int name = part.indexOf("filename=\"");
			if (end > 0 && name > 0 && name < end && part.substring(0, end).contains("name=\"file\"")) {
				String file = part.substring(name + 10, part.indexOf('"', name + 10));
				String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
				state(r.store).recordings.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
				String host = r.baseUrl.substring(0, r.baseUrl.length() - "/app".length());
				return Request.reply("responcode", "0", "msg", "上传成功", "url", host + "/info/yell/" + file);
			}
		}
		return Request.error("-1", "没有上传的文件");
	}

	/** Serves an uploaded recording by its name under /info/yell/. */
	static void recording(Store store, HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/info/yell/".length());
		byte[] file = state(store).recordings.get(name);
		exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(file == null ? new byte[0] : file);
		}
		exchange.close();
	}

	private static String format(Request r, long time, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone(r.store.zone));
		return format.format(new Date(time * 1000));
	}
}
