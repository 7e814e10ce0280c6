/*
 * Part of the lottery server replacement for running and testing the app here: the number games
 * (SSQ, DLT, QXC, FC3D, PL3, PL5). A bet (toBetting) is checked against the issue on sale and the
 * game's bet counting, paid from the balance, recorded with its chase plan and judged by the
 * prize levels of its draw (Notice) once its issue is drawn. The plays and their prices are in
 * digital.json.
 */
package lotteryserver;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Digital {
	private Digital() {
	}

	/** digital.json: the plays by the code that the app sends as play_name, the price of a bet. */
	static final class Plays {
		final Map<String, Object> data;

		Plays(File dataDir) {
			data = Store.map(Store.read(dataDir, "digital.json"));
		}
	}

	/** The kind (zones, direct, group3, group6) of the play that the app sends as play_name. */
	static String kind(Store store, String play) {
		Plays plays = store.area(Plays.class, () -> new Plays(store.dataDir));
		return Store.str(Store.map(Store.map(plays.data.get("plays")).get(play)), "kind", "");
	}

	/**
	 * toBetting: the bet codes of one play (tickets joined by "$") at beishu times, on the issue
	 * qihao_id (the one on sale when none is sent) and zhuihao issues from it; zhuijia "1" adds the
	 * play's extra price and the levels' add-on prizes. The count must be the app's count (zhushu).
	 */
	static Object bet(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		Plays plays = r.store.area(Plays.class, () -> new Plays(r.store.dataDir));
		Map<String, Object> play = Store.map(Store.map(plays.data.get("plays")).get(r.param("play_name")));
		Game game = r.store.games.get(Store.str(play, "game", ""));
		if (game == null || !r.param("loty_name").isEmpty() && r.store.games.get(r.param("loty_name")) != game) {
			return Request.error("-1", "不支持的玩法：" + r.param("loty_name") + " " + r.param("play_name"));
		}
		long multiple = number(r.param("beishu"));
		int issues = (int) number(r.param("zhuihao"));
		if (multiple < 1 || multiple > Store.num(plays.data, "maxMultiple", 1) || issues < 1 || issues > Store.num(game.data, "trackNum", 1)) {
			return Request.error("-1", "倍数须为1至" + Store.num(plays.data, "maxMultiple", 1) + "，追号期数须为1至" + Store.num(game.data, "trackNum", 1));
		}
		List<Game.Issue> onSale = game.onSale(r.now, issues);
		String wanted = r.param("qihao_id");
		if (onSale.isEmpty() || !wanted.isEmpty() && !onSale.get(0).number.equals(wanted)) {
			return Request.error("-1", "第" + wanted + "期已截止销售" + (onSale.isEmpty() ? "" : "，当前在售第" + onSale.get(0).number + "期"));
		}
		long count = 0;
		for (String ticket : r.param("codes").split("\\$")) {
			long tickets = count(game, Store.str(play, "kind", ""), ticket);
			if (tickets <= 0) {
				return Request.error("-1", "投注号码有误：" + ticket);
			}
			count += tickets;
		}
		if (count != number(r.param("zhushu"))) {
			return Request.error("-1", "注数不符：号码共" + count + "注");
		}
		boolean add = "1".equals(r.param("zhuijia")) && play.containsKey("addPrice");
		BigDecimal each = BigDecimal.valueOf(count * multiple * (Store.num(plays.data, "price", 2) + (add ? Store.num(play, "addPrice", 0) : 0)));
		BigDecimal total = each.multiply(BigDecimal.valueOf(onSale.size()));
		synchronized (r.store) {
			if (!r.store.debit(account, total, "bet", game.cnName + " " + onSale.get(0).number, r.now)) {
				return Request.error("7001", "余额不足，请充值");
			}
			Store.Chase chase = null;
			if (onSale.size() > 1) {
				chase = new Store.Chase();
				chase.id = r.store.newId("C");
				chase.account = account;
				chase.game = game.name;
				chase.time = r.now;
				r.store.chases.add(chase);
			}
			String order = chase != null ? chase.id : r.store.newId("P");
			for (Game.Issue issue : onSale) {
				Store.Bet bet = new Store.Bet();
				bet.id = chase != null ? r.store.newId("B") : order;
				bet.account = account;
				bet.game = game.name;
				bet.issue = issue.number;
				bet.play = r.param("play_name");
				bet.code = r.param("codes");
				bet.count = count;
				bet.multiple = (int) multiple;
				bet.amount = each;
				bet.time = r.now;
				bet.chase = chase;
				bet.detail.put("zhuijia", add ? "1" : "0");
				bet.detail.put("order", order);
				bet.judge = judge(r.store, Store.str(play, "kind", ""), issue, add);
				r.store.addBet(bet);
			}
			return Request.reply("responcode", "1", "msg", "投注成功", "project_id", order, "project_no", order,
					"loty_id", game.name, "play_id", r.param("play_name"), "qihao_id", onSale.get(0).number,
					"buy_money", total.toPlainString());
		}
	}

	/**
	 * The bets in one ticket as the app counts them, or 0 when the ticket is not one of the play.
	 * zones: each group of the draw chosen apart ("01,02,..|07"), C(chosen, drawn) multiplied;
	 * direct: the digits of each place, places apart ("13,2,9"); group3: two of the numbers, one
	 * of them twice, in either order (n(n-1)); group6: three different numbers (C(n,3)).
	 */
	static long count(Game game, String kind, String ticket) {
		List<?> groups = Store.list(game.data, "numbers");
		Map<String, Object> first = Store.map(groups.get(0));
		if (kind.equals("zones")) {
			String[] zones = ticket.split("\\|", -1);
			long count = zones.length == groups.size() ? 1 : 0;
			for (int i = 0; i < zones.length && count > 0; i++) {
				Map<String, Object> group = Store.map(groups.get(i));
				List<Integer> chosen = numbers(zones[i], ",", group);
				count *= chosen == null ? 0 : choose(chosen.size(), (int) Store.num(group, "count", 1));
			}
			return count;
		}
		if (kind.equals("direct")) {
			String[] places = ticket.split(",", -1);
			long count = places.length == Store.num(first, "count", 1) ? 1 : 0;
			for (int i = 0; i < places.length && count > 0; i++) {
				List<Integer> chosen = numbers(places[i], "", first);
				count *= chosen == null ? 0 : chosen.size();
			}
			return count;
		}
		List<Integer> chosen = numbers(ticket, ",", first);
		int n = chosen == null ? 0 : chosen.size();
		return kind.equals("group3") ? choose(n, 2) * 2 : kind.equals("group6") ? choose(n, 3) : 0;
	}

	/** The numbers of text split by separator, or null when one is no number of the group, or twice. */
	private static List<Integer> numbers(String text, String separator, Map<String, Object> group) {
		List<Integer> numbers = new ArrayList<>();
		for (String part : text.split(separator)) {
			if (!part.matches("\\d{1,2}")) {
				return null;
			}
			int n = Integer.parseInt(part);
			if (n < Store.num(group, "min", 0) || n > Store.num(group, "max", 9) || numbers.contains(n)) {
				return null;
			}
			numbers.add(n);
		}
		return numbers;
	}

	private static long choose(int n, int k) {
		long c = n < k ? 0 : 1;
		for (int i = 0; i < k && c > 0; i++) {
			c = c * (n - i) / (i + 1);
		}
		return c;
	}

	/** The win of a bet on issue once its result is out: its prize by the draw's levels (Notice.win) times the multiple. */
	private static Store.Judge judge(Store store, String kind, Game.Issue issue, boolean add) {
		return (bet, now) -> {
			if (issue.publishTime() > now) {
				return null;
			}
			return BigDecimal.valueOf(Notice.win(store, issue, kind, bet.code, add) * bet.multiple);
		};
	}

	private static long number(String text) {
		return text.matches("\\d{1,9}") ? Long.parseLong(text) : -1;
	}
}
