/*
 * Part of the lottery server replacement for running and testing the app here: the match games,
 * football (jczq), basketball (jclq) and the single-match game (bd). The matches of matches.json
 * kick off the given minutes after the server starts; the odds of each way to bet follow from the
 * sides' expected goals or points, the results of the data show once a match is played, and a
 * bet is checked, paid from the balance, recorded and judged against those results.
 */
package lotteryserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Sports {
	private Sports() {
	}

	/** The codes of each way to bet, in the order of the app's code arrays and of the odds lists. */
	private static final Map<String, List<String>> CODES = new HashMap<>();
	/** The ways to bet of a mixed bet ("hhgg"), in the order of its "|" parts. */
	private static final Map<String, List<String>> MIXED = new HashMap<>();
	private static final List<String> RESULT_NAMES = List.of("胜", "平", "负");
	/** The share of the stakes that the odds pay back. */
	private static final double PAYOUT = 0.88;
	/** Sale closes this many seconds before kick-off. */
	private static final long CLOSE_BEFORE = 600;

	static {
		CODES.put("spf", List.of("3", "1", "0"));
		CODES.put("rqspf", List.of("3", "1", "0"));
		CODES.put("bf", List.of("10", "20", "21", "30", "31", "32", "40", "41", "42", "50", "51", "52", "90",
				"00", "11", "22", "33", "99", "01", "02", "12", "03", "13", "23", "04", "14", "24", "05", "15", "25", "09"));
		CODES.put("bqspf", List.of("33", "31", "30", "13", "11", "10", "03", "01", "00"));
		CODES.put("zjq", List.of("0", "1", "2", "3", "4", "5", "6", "7"));
		CODES.put("sf", List.of("3", "0"));
		CODES.put("rfsf", List.of("3", "0"));
		CODES.put("dxf", List.of("1", "0"));
		CODES.put("sfc", List.of("01", "02", "03", "04", "05", "06", "11", "12", "13", "14", "15", "16"));
		MIXED.put("jczq", List.of("rqspf", "zjq", "bf", "bqspf", "spf"));
		MIXED.put("jclq", List.of("rfsf", "sf", "dxf", "sfc"));
	}

	/** One match of a game, with its odds and, once played, its result. */
	static final class Match {
		final String sport;
		final String id;
		final String no;
		final String league;
		final String home;
		final String away;
		final long kickoff;
		final Map<String, Object> data;
		private final Map<String, double[]> odds = new HashMap<>();

		Match(String sport, Map<String, Object> data, long start) {
			this.sport = sport;
			this.data = data;
			id = Store.str(data, "id", "");
			no = Store.str(data, "no", "");
			league = Store.str(data, "league", "");
			home = Store.str(data, "home", "");
			away = Store.str(data, "away", "");
			kickoff = start + Store.num(data, "start", 0) * 60;
			chances();
		}

		boolean football() {
			return !sport.equals("jclq");
		}

		long close() {
			return kickoff - CLOSE_BEFORE;
		}

		boolean played(long now) {
			return now >= kickoff + (football() ? 7200 : 9000);
		}

		double value(String key) {
			Object value = data.get(key);
			return value instanceof Number ? ((Number) value).doubleValue() : 0;
		}

		double[] odds(String play) {
			return odds.get(play);
		}

		/** The code of play that the result of the match wins. */
		String result(String play) {
			int[] full = score("full");
			int[] half = football() ? score("half") : full;
			return hit(play, half[0], half[1], full[0], full[1]);
		}

		private int[] score(String key) {
			String[] parts = Store.str(data, key, "0:0").split(":");
			return new int[] { Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) };
		}

		/** The code of play that a match with these half-time and full-time scores wins. */
		String hit(String play, int halfHome, int halfAway, int home, int away) {
			switch (play) {
			case "spf":
				return result(home, away);
			case "rqspf":
				return result(home + value("rq"), away);
			case "bf":
				String score = home + "" + away;
				return CODES.get("bf").contains(score) ? score : home > away ? "90" : home == away ? "99" : "09";
			case "bqspf":
				return result(halfHome, halfAway) + result(home, away);
			case "zjq":
				return String.valueOf(Math.min(home + away, 7));
			case "sf":
				return home > away ? "3" : "0";
			case "rfsf":
				return home + value("rf") > away ? "3" : "0";
			case "dxf":
				return home + away > value("line") ? "1" : "0";
			default:
				int margin = Math.abs(home - away);
				return (home > away ? "0" : "1") + Math.min(6, (margin - 1) / 5 + 1);
			}
		}

		private static String result(double home, double away) {
			return home > away ? "3" : home == away ? "1" : "0";
		}

		/**
		 * The odds of each way to bet: the chance of each code, summed over the scores the match
		 * may end with (goals by half from the expected goals, points around the expected points),
		 * paid back at PAYOUT.
		 */
		private void chances() {
			List<String> plays = football() ? List.of("spf", "rqspf", "bf", "bqspf", "zjq") : List.of("sf", "rfsf", "dxf", "sfc");
			Map<String, double[]> chance = new HashMap<>();
			for (String play : plays) {
				chance.put(play, new double[CODES.get(play).size()]);
			}
			List<?> expected = Store.list(data, football() ? "goals" : "points");
			double homeExpected = ((Number) expected.get(0)).doubleValue();
			double awayExpected = ((Number) expected.get(1)).doubleValue();
			if (football()) {
				double[] h = poisson(homeExpected / 2);
				double[] a = poisson(awayExpected / 2);
				for (int h1 = 0; h1 < h.length; h1++) {
					for (int a1 = 0; a1 < a.length; a1++) {
						for (int h2 = 0; h2 < h.length; h2++) {
							for (int a2 = 0; a2 < a.length; a2++) {
								add(chance, h[h1] * a[a1] * h[h2] * a[a2], h1, a1, h1 + h2, a1 + a2);
							}
						}
					}
				}
			} else {
				int spread = 40;
				for (int x = -spread; x <= spread; x++) {
					for (int y = -spread; y <= spread; y++) {
						int home = (int) homeExpected + x;
						int away = (int) awayExpected + y;
						if (home != away) {
							add(chance, Math.exp(-(x * x + y * y) / 200.0), home, away, home, away);
						}
					}
				}
			}
			for (String play : plays) {
				double[] p = chance.get(play);
				double total = Arrays.stream(p).sum();
				double[] o = new double[p.length];
				for (int i = 0; i < p.length; i++) {
					o[i] = p[i] <= 0 ? 500 : Math.max(1.01, Math.min(500, Math.round(PAYOUT * total / p[i] * 100) / 100.0));
				}
				odds.put(play, o);
			}
		}

		private void add(Map<String, double[]> chance, double weight, int halfHome, int halfAway, int home, int away) {
			for (Map.Entry<String, double[]> entry : chance.entrySet()) {
				entry.getValue()[CODES.get(entry.getKey()).indexOf(hit(entry.getKey(), halfHome, halfAway, home, away))] += weight;
			}
		}

		private static double[] poisson(double mean) {
			double[] p = new double[8];
			p[0] = Math.exp(-mean);
			for (int k = 1; k < p.length; k++) {
				p[k] = p[k - 1] * mean / k;
			}
			return p;
		}
	}

	/** The matches of matches.json, their kick-off counted from the server's start. */
	static final class State {
		final Map<String, Match> matches = new LinkedHashMap<>();
		final Map<String, Object> data;

		State(Request r) {
			data = Store.map(Store.read(r.store.dataDir, "matches.json"));
			long start = r.now - r.store.clockOffset;
			for (String sport : List.of("jczq", "jclq", "bd")) {
				for (Object item : Store.list(data, sport)) {
					Match match = new Match(sport, Store.map(item), start);
					matches.put(match.id, match);
				}
			}
		}

		/** The matches of sport still on sale at now, by kick-off. */
		List<Match> open(String sport, long now) {
			List<Match> list = new ArrayList<>();
			for (Match match : matches.values()) {
				if (match.sport.equals(sport) && now < match.close()) {
					list.add(match);
				}
			}
			list.sort((a, b) -> Long.compare(a.kickoff, b.kickoff));
			return list;
		}

		String leagueName(String id) {
			return Store.str(Store.map(data.get("leagues")), id, "");
		}
	}

	private static State state(Request r) {
		return r.store.area(State.class, () -> new State(r));
	}

	/**
	 * getJcList: the open matches of loty_name (jczq, jclq) by day, with the odds of play_name in
	 * gg_jssp, the handicap (gg_rq) and, for big/small, the total (gg_zf); the leagues among them.
	 */
	static Object jcList(Request r) {
		State s = state(r);
		String sport = r.param("loty_name");
		String play = r.param("play_name");
		if (!MIXED.containsKey(sport) || !MIXED.get(sport).contains(play)) {
			return Request.error("-1", "暂不支持该玩法");
		}
		Map<String, List<Object>> days = new LinkedHashMap<>();
		Set<String> leagues = new LinkedHashSet<>();
		for (Match m : s.open(sport, r.now)) {
			ZonedDateTime kickoff = Instant.ofEpochSecond(m.kickoff).atZone(r.store.zone);
			String day = kickoff.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
			Map<String, Object> item = Request.reply("play_id", m.id, "league_id", m.league, "qihao_id", day, "game_no", m.no,
					"match_name", s.leagueName(m.league), "compound_time", String.valueOf(m.close()), "h_team", m.home,
					"v_team", m.away, "gg_jssp", "[" + String.join(",", list(m.odds(play))) + "]", "game_date", day, "changci", m.no);
			item.put("gg_rq", m.football() ? number(m.value("rq")) : play.equals("rfsf") ? number(m.value("rf")) : "");
			item.put("gg_zf", play.equals("dxf") ? number(m.value("line")) : "");
			days.computeIfAbsent(kickoff.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEEE", Locale.CHINA)), k -> new ArrayList<>()).add(item);
			leagues.add(m.league);
		}
		List<Object> matchList = new ArrayList<>();
		days.forEach((title, plays) -> matchList.add(Request.reply("match_time", title, "play_list", plays)));
		return Request.reply("league_list", leagues(s, leagues), "match_list", matchList);
	}

	/**
	 * The single-match game's list (the app fetches it as public/bd/match.js): the open matches by
	 * day with their handicap win/draw/lose odds (sp) and handicap (rq), the issue and leagues.
	 */
	static Object bdList(Request r) {
		State s = state(r);
		Map<String, List<Object>> days = new LinkedHashMap<>();
		Set<String> leagues = new LinkedHashSet<>();
		String issue = "";
		for (Match m : s.open("bd", r.now)) {
			ZonedDateTime kickoff = Instant.ofEpochSecond(m.kickoff).atZone(r.store.zone);
			issue = issue.isEmpty() ? kickoff.format(DateTimeFormatter.ofPattern("yyMMdd")) : issue;
			days.computeIfAbsent(kickoff.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEEE", Locale.CHINA)), k -> new ArrayList<>())
					.add(Request.reply("changci", m.no, "match_id", m.id, "league_id", m.league, "match_name", s.leagueName(m.league),
							"end_time", String.valueOf(m.close()), "h_team", m.home, "v_team", m.away, "sp", list(m.odds("rqspf")),
							"rq", number(m.value("rq")), "game_time", kickoff.format(DateTimeFormatter.ofPattern("MM-dd HH:mm"))));
			leagues.add(m.league);
		}
		List<Object> matchList = new ArrayList<>();
		days.forEach((day, plays) -> matchList.add(Request.reply("match_date", day, "play_list", plays)));
		return Request.reply("league_list", leagues(s, leagues), "qihao_id", issue, "match_list", matchList);
	}

	private static List<Object> leagues(State s, Set<String> ids) {
		List<Object> list = new ArrayList<>();
		for (String id : ids) {
			list.add(Request.reply("league_id", id, "league_name", s.leagueName(id)));
		}
		return list;
	}

	/**
	 * jcBuySelf: a football or basketball bet (play_name f_..._f or b_..._f): per match of ids
	 * its options in code ("/" between options, "|" between the ways to bet of a mixed bet), the
	 * pass types in string ("2_1,3_1"), beishu and zhushu.
	 */
	static Object jcBuy(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		String playName = r.param("play_name");
		String sport = playName.startsWith("f_") ? "jczq" : playName.startsWith("b_") ? "jclq" : r.param("loty_name");
		return buy(r, account, sport, playName.replaceAll("^[fb]_|_f$", ""), r.param("ids"), null);
	}

	/** buy (mod buycompound, op dg): a single-match game bet, the matches in changci. */
	static Object bdBuy(Request r) {
		if (!r.param("mod").equals("buycompound") || !r.param("op").equals("dg")) {
			return Request.error("-3", "不支持的请求：" + r.param("mod") + " " + r.param("op"));
		}
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		return buy(r, account, "bd", r.param("loty"), r.param("changci"), r.param("project_price"));
	}

	/** One selected option of a match, with its odds when the bet was placed. */
	private static final class Option {
		final String play;
		final String code;
		final double odds;

		Option(String play, String code, double odds) {
			this.play = play;
			this.code = code;
			this.odds = odds;
		}
	}

	/**
	 * Checks a bet (the matches open, each option one of its way to bet, the pass types possible
	 * for the number of matches, the bet count and price), debits its price and records it with
	 * a judge that pays the odds of the options won once all its matches are played.
	 */
	private static Object buy(Request r, Store.Account account, String sport, String play, String ids, String price) {
		State s = state(r);
		String[] idList = ids.split(",");
		String[] codeList = r.param("code").split(",", -1);
		List<String> plays = play.equals("hhgg") ? MIXED.get(sport) : List.of(play);
		if (plays == null || idList.length != codeList.length) {
			return Request.error("-1", "投注内容有误");
		}
		Map<Match, List<Option>> legs = new LinkedHashMap<>();
		for (int i = 0; i < idList.length; i++) {
			Match m = s.matches.get(idList[i]);
			String[] parts = codeList[i].split("\\|", -1);
			if (m == null || !m.sport.equals(sport) || parts.length != plays.size() || legs.containsKey(m)) {
				return Request.error("-1", "投注内容有误");
			}
			if (r.now >= m.close()) {
				return Request.error("-2", m.home + "VS" + m.away + " 已截止销售");
			}
			List<Option> options = new ArrayList<>();
			for (int j = 0; j < parts.length; j++) {
				double[] odds = m.odds(plays.get(j));
				for (String code : parts[j].isEmpty() ? new String[0] : parts[j].split("/")) {
					int index = odds == null ? -1 : CODES.get(plays.get(j)).indexOf(code);
					if (index < 0) {
						return Request.error("-1", "投注内容有误");
					}
					options.add(new Option(plays.get(j), code, odds[index]));
				}
			}
			if (options.isEmpty()) {
				return Request.error("-1", "投注内容有误");
			}
			legs.put(m, options);
		}
		double[] sizes = new double[legs.size()];
		int n = 0;
		for (List<Option> options : legs.values()) {
			sizes[n++] = options.size();
		}
		List<Integer> passes = new ArrayList<>();
		long count = 0;
		for (String pass : r.param("string").split(",")) {
			int k = pass.matches("\\d{1,2}_1") ? Integer.parseInt(pass.substring(0, pass.indexOf('_'))) : 0;
			if (k < (sport.equals("bd") ? 1 : 2) || k > legs.size()) {
				return Request.error("-1", "过关方式与所选场次数不符");
			}
			passes.add(k);
			count += Math.round(combinations(sizes, k));
		}
		int multiple = r.param("beishu").matches("\\d{1,5}") ? Integer.parseInt(r.param("beishu")) : 0;
		BigDecimal amount = BigDecimal.valueOf(count * 2L * multiple);
		if (multiple < 1 || !r.param("zhushu").equals(String.valueOf(count))
				|| price != null && (!price.matches("\\d+(\\.\\d+)?") || new BigDecimal(price).compareTo(amount) != 0)) {
			return Request.error("-1", "注数或金额有误");
		}
		if (!r.store.debit(account, amount, "bet", sport + " " + play, r.now)) {
			return Request.error("7001", "余额不足，请先充值");
		}
		Store.Bet bet = new Store.Bet();
		bet.id = r.store.newId("JC");
		bet.account = account;
		bet.game = sport;
		bet.issue = r.param("qihao_id");
		bet.play = play;
		bet.code = r.param("code");
		bet.count = count;
		bet.multiple = multiple;
		bet.amount = amount;
		bet.time = r.now;
		List<Object> matches = new ArrayList<>();
		legs.forEach((m, options) -> {
			List<Object> chosen = new ArrayList<>();
			for (Option o : options) {
				chosen.add(Request.reply("play", o.play, "code", o.code, "odds", String.format("%.2f", o.odds)));
			}
			matches.add(Request.reply("id", m.id, "no", m.no, "league", s.leagueName(m.league), "home", m.home, "away", m.away,
					"kickoff", m.kickoff, "options", chosen));
		});
		bet.detail.put("matches", matches);
		bet.detail.put("passes", r.param("string"));
		double share = sport.equals("bd") ? 0.65 : 1;
		bet.judge = (b, now) -> judge(legs, passes, matches, b.multiple * 2 * share, now);
		r.store.addBet(bet);
		return Request.reply("responcode", "1", "msg", "投注成功", "project_id", bet.id, "buy_money", amount.toPlainString(),
				"qihao_id", bet.issue);
	}

	/**
	 * The win of a bet once all its matches are played: for each pass size, each combination of
	 * that many matches pays stake times the product of the odds of the options each match won.
	 * The matches of the bet's detail get their results.
	 */
	private static BigDecimal judge(Map<Match, List<Option>> legs, List<Integer> passes, List<Object> matches, double stake, long now) {
		double[] won = new double[legs.size()];
		int i = 0;
		for (Map.Entry<Match, List<Option>> leg : legs.entrySet()) {
			Match m = leg.getKey();
			if (!m.played(now)) {
				return null;
			}
			for (Option o : leg.getValue()) {
				won[i] += o.code.equals(m.result(o.play)) ? o.odds : 0;
			}
			Store.map(matches.get(i++)).put("result", Store.str(m.data, "full", ""));
		}
		double total = 0;
		for (int k : passes) {
			total += combinations(won, k);
		}
		return BigDecimal.valueOf(total * stake).setScale(2, RoundingMode.HALF_UP);
	}

	/** The sum, over every choice of k of the values, of their product. */
	private static double combinations(double[] values, int k) {
		double[] sums = new double[k + 1];
		sums[0] = 1;
		for (double value : values) {
			for (int j = k; j > 0; j--) {
				sums[j] += sums[j - 1] * value;
			}
		}
		return sums[k];
	}

	/**
	 * getJcPeiDui: pairs each match of ids with the open football match of the surest handicap
	 * result, and for each option of the match in code the two-match bet of beishu with its prize.
	 */
	static Object peiDui(Request r) {
		State s = state(r);
		String[] ids = r.param("ids").split(",");
		String[] codes = r.param("code").split(",", -1);
		int multiple = r.param("beishu").matches("\\d{1,5}") ? Integer.parseInt(r.param("beishu")) : 1;
		String play = r.param("play_name").contains("rqspf") || !r.param("play_name").contains("spf") ? "rqspf" : "spf";
		if (ids.length != codes.length) {
			return Request.error("-1", "请先选择比赛");
		}
		List<Object> codeList = new ArrayList<>();
		Map<String, Object> matchMap = new LinkedHashMap<>();
		Map<String, Object> matchMapList = new LinkedHashMap<>();
		Map<String, Object> matchList = new LinkedHashMap<>();
		for (int i = 0; i < ids.length; i++) {
			Match m = s.matches.get(ids[i]);
			if (m == null || !m.sport.equals("jczq") || r.now >= m.close()) {
				return Request.error("-1", "所选比赛已截止销售");
			}
			Match pair = null;
			for (Match other : s.open("jczq", r.now)) {
				if (!Arrays.asList(ids).contains(other.id) && (pair == null || surest(other) < surest(pair))) {
					pair = other;
				}
			}
			if (pair == null) {
				return Request.error("-1", "暂无可配对的比赛");
			}
			double[] pairOdds = pair.odds("rqspf");
			int favourite = 0;
			for (int j = 1; j < pairOdds.length; j++) {
				favourite = pairOdds[j] < pairOdds[favourite] ? j : favourite;
			}
			List<Object> details = new ArrayList<>();
			for (String code : codes[i].split("/")) {
				int index = CODES.get(play).indexOf(code);
				if (index < 0) {
					return Request.error("-1", "投注内容有误");
				}
				double odds = m.odds(play)[index];
				details.add(Request.reply("code1", RESULT_NAMES.get(index), "code2", RESULT_NAMES.get(favourite),
						"sp1", String.format("%.2f", odds), "sp2", String.format("%.2f", pairOdds[favourite]),
						"beishu", String.valueOf(multiple), "money", String.format("%.2f", 2 * multiple * odds * pairOdds[favourite])));
			}
			codeList.add(Request.reply("id", m.id));
			matchMap.put(m.id, pair.id);
			matchMapList.put(m.id, details);
			matchList.put(pair.id, Request.reply("h_team", pair.home, "v_team", pair.away, "rqspf_sp_gg", list(pairOdds),
					"jsrq_gg", number(pair.value("rq"))));
		}
		List<Object> matchIds = new ArrayList<>();
		for (String id : matchList.keySet()) {
			matchIds.add(Request.reply("id", id));
		}
		return Request.reply("codeList", codeList, "matchMap", matchMap, "matchIds", matchIds, "matchMapList", matchMapList,
				"matchList", matchList);
	}

	/** The lowest handicap win/draw/lose odds of a match: the lower, the surer its result. */
	private static double surest(Match m) {
		return Arrays.stream(m.odds("rqspf")).min().orElse(500);
	}

	/**
	 * getHistoryAgainst: for the football match of game_date and changci, the home side's share of
	 * wins, draws and losses in the past meetings of the two sides, both sides' standings, and the
	 * betmid by which the live screens know the match.
	 */
	static Object history(Request r) {
		State s = state(r);
		for (Match m : s.matches.values()) {
			String day = Instant.ofEpochSecond(m.kickoff).atZone(r.store.zone).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
			if (!m.sport.equals("jczq") || !day.equals(r.param("game_date")) || !m.no.equals(r.param("changci"))) {
				continue;
			}
			int[] counts = new int[3];
			for (Object item : Store.list(s.data, "history")) {
				Map<String, Object> meeting = Store.map(item);
				String[] score = Store.str(meeting, "full", "0:0").split(":");
				int home = Integer.parseInt(score[0]);
				int away = Integer.parseInt(score[1]);
				if (m.home.equals(meeting.get("away")) && m.away.equals(meeting.get("home"))) {
					counts[home < away ? 0 : home == away ? 1 : 2]++;
				} else if (m.home.equals(meeting.get("home")) && m.away.equals(meeting.get("away"))) {
					counts[home > away ? 0 : home == away ? 1 : 2]++;
				}
			}
			int total = counts[0] + counts[1] + counts[2];
			String[] shares = new String[3];
			for (int i = 0; i < 3; i++) {
				shares[i] = total == 0 ? "" : String.valueOf(Math.round(100.0 * counts[i] / total));
			}
			Map<String, Object> ranks = Store.map(s.data.get("ranks"));
			return Request.reply("History", Request.reply("win", shares[0], "pin", shares[1], "fu", shares[2]),
					"jiFenSort", Request.reply("host_sort", Store.str(ranks, m.home, ""), "guest_sort", Store.str(ranks, m.away, "")),
					"betmid", Live.betmid(r, m.home, m.away));
		}
		return Request.error("-1", "没有该场比赛的资料");
	}

	/** getAccountsDetails: the balance that the buy screens show, with the wins and points. */
	static Object accountDetails(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		BigDecimal wins = BigDecimal.ZERO;
		synchronized (r.store) {
			for (Store.Record record : account.records) {
				wins = record.type.equals("win") ? wins.add(record.amount) : wins;
			}
		}
		String balance = account.balance.setScale(2, RoundingMode.HALF_UP).toPlainString();
		return Request.reply("user_type", "1", "user_money", balance, "user_prize", wins.toPlainString(), "user_cold", "0.00",
				"user_moneyk", balance, "user_point", String.valueOf(account.points), "user_allmoney", balance);
	}

	private static List<String> list(double[] odds) {
		List<String> list = new ArrayList<>();
		for (double o : odds) {
			list.add(String.format("%.2f", o));
		}
		return list;
	}

	private static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
