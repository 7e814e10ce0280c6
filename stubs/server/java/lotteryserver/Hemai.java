/*
 * Part of the lottery server replacement for running and testing the app here: the group buys of
 * hemai.json (the open ones page by page in the order the user picks, a scheme's details) and
 * joining one with shares, which pays from the balance and records the join as the user's bet
 * that wins its share of the scheme's win once the issue is drawn.
 */
package lotteryserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Hemai {
	private Hemai() {
	}

	/** A group buy: a scheme of bets for one issue, sold in shares. */
	static final class Scheme {
		String id;
		Game.Issue issue;
		Map<String, Object> data;
		String codes;
		int multiple;
		long tickets;
		long shares;
		long taken;
		long joiners;
		long start;
		/** The shares that each account of the server took. */
		final Map<Store.Account, Long> members = new LinkedHashMap<>();

		BigDecimal price() {
			return BigDecimal.valueOf(tickets * 2 * multiple);
		}

		BigDecimal unit() {
			return price().divide(BigDecimal.valueOf(shares), 2, RoundingMode.DOWN);
		}

		long progress() {
			return taken * 100 / shares;
		}

		boolean open(long now) {
			return taken < shares && now < issue.projectClose();
		}

		String str(String key) {
			return Store.str(data, key, "");
		}

		/** The scheme's win once its issue is drawn: each ticket's prize by the draw's levels, before commission. */
		BigDecimal win(Store store) {
			return BigDecimal.valueOf(Notice.win(store, issue, Digital.kind(store, str("play")), codes, false) * multiple);
		}
	}

	/** The group buys of this server, each for the first issue of its game that still takes them at the start. */
	static final class State {
		final List<Scheme> schemes = new ArrayList<>();

		State(Store store) {
			long now = System.currentTimeMillis() / 1000 + store.clockOffset;
			Map<String, Object> file = Store.map(Store.read(store.dataDir, "hemai.json"));
			for (Object item : Store.list(file, "schemes")) {
				Scheme scheme = new Scheme();
				scheme.data = Store.map(item);
				Game game = store.games.get(scheme.str("game"));
				for (Game.Issue issue : game.onSale(now, 2)) {
					scheme.issue = scheme.issue == null && issue.projectClose() > now ? issue : scheme.issue;
				}
				scheme.id = store.newId("HM");
				scheme.codes = scheme.str("codes");
				scheme.multiple = (int) Store.num(scheme.data, "multiple", 1);
				for (String line : scheme.codes.split("\\$")) {
					long count = 1;
					String[] zones = line.split("\\|");
					for (int z = 0; z < zones.length; z++) {
						count *= Notice.choose(zones[z].split(",").length, Store.num(Store.map(Store.list(game.data, "numbers").get(z)), "count", 1));
					}
					scheme.tickets += count;
				}
				scheme.shares = Store.num(scheme.data, "shares", 1);
				scheme.taken = Store.num(scheme.data, "taken", 0);
				scheme.joiners = Store.num(scheme.data, "joiners", 1);
				scheme.start = now;
				schemes.add(scheme);
			}
		}
	}

	static List<Scheme> schemes(Store store) {
		return store.area(State.class, () -> new State(store)).schemes;
	}

	private static Scheme find(Store store, String id) {
		for (Scheme scheme : schemes(store)) {
			if (scheme.id.equals(id)) {
				return scheme;
			}
		}
		return null;
	}

	/**
	 * getHemaiList: one page (page from 1, page_size a page) of the open group buys, by total money
	 * (sort mndsc, mnasc) or progress (jddsc, jdasc), descending or ascending.
	 */
	static Object list(Request r) {
		int size = r.param("page_size").isEmpty() ? 10 : Integer.parseInt(r.param("page_size"));
		int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
		List<Scheme> open = new ArrayList<>();
		synchronized (r.store) {
			for (Scheme scheme : schemes(r.store)) {
				if (scheme.open(r.now)) {
					open.add(scheme);
				}
			}
			Comparator<Scheme> order = r.param("sort").startsWith("jd") ? Comparator.comparingLong(Scheme::progress) : Comparator.comparing(Scheme::price);
			open.sort(r.param("sort").endsWith("asc") ? order : order.reversed());
			List<Object> list = new ArrayList<>();
			for (int i = (page - 1) * size; i >= 0 && i < Math.min(open.size(), page * size); i++) {
				Scheme s = open.get(i);
				Game game = s.issue.game;
				list.add(Request.reply("project_id", s.id, "project_no", s.id, "qihao_id", s.issue.number, "loty_name", game.name,
						"loty_type", "szc", "play_name", s.str("play"), "loty_cn_name", game.cnName, "play_cn_name", s.str("playCnName"),
						"start_time", String.valueOf(s.start), "prices", s.price().toPlainString(), "fqr_id", s.str("starterId"),
						"fqr_name", s.str("starter"), "jindu", String.valueOf(s.progress()),
						"baodi", String.valueOf(Store.num(s.data, "guarantee", 0) * 100 / s.shares), "onsale", String.valueOf(s.shares - s.taken),
						"join_num", String.valueOf(s.joiners), "user_star", s.str("star")));
			}
			return Request.reply("resultlist", list);
		}
	}

	/**
	 * getLotyScheme for a group buy's scheme (project_id): its bets, money, shares and progress, the
	 * logged-in user's money in it and, once drawn, the user's win (else the scheme's).
	 */
	static Object scheme(Request r) {
		synchronized (r.store) {
			Scheme s = find(r.store, r.param("project_id"));
			if (s == null) {
				// A plain bet's id: the account screens' bet details.
				return Mine.scheme(r);
			}
			Game game = s.issue.game;
			Store.Account me = r.account();
			long mine = me == null ? 0 : s.members.getOrDefault(me, 0L);
			boolean drawn = s.issue.publishTime() <= r.now;
			BigDecimal win = BigDecimal.ZERO;
			for (Store.Bet bet : r.store.bets) {
				win = bet.account == me && s.id.equals(bet.detail.get("hemai")) && bet.win != null ? win.add(bet.win) : win;
			}
			win = mine > 0 || !drawn ? win : payout(s, r.store);
			BigDecimal guarantee = s.unit().multiply(BigDecimal.valueOf(Store.num(s.data, "guarantee", 0)));
			return Request.reply("loty_cn_name", game.cnName, "play_cn_name", s.str("playCnName"), "project_no", s.id,
					"fqr_name", s.str("starter"), "fqr_id", s.str("starterId"), "fqr_tc", s.str("commission"),
					"p_join_num", String.valueOf(s.joiners), "title", s.str("title"), "desc", s.str("desc"),
					"total_price", s.price().toPlainString(), "total_price_min", "",
					"my_price", mine > 0 ? s.unit().multiply(BigDecimal.valueOf(mine)).toPlainString() : "",
					"jindu", String.valueOf(s.progress()), "baodi", guarantee.stripTrailingZeros().toPlainString(),
					"onsale", String.valueOf(s.shares - s.taken), "totalsale", s.unit().multiply(BigDecimal.valueOf(s.taken)).toPlainString(),
					"project_state", s.open(r.now) ? "认购中" : s.taken < s.shares ? "已截止" : "满员",
					"cp_state", r.now < s.issue.projectClose() ? "未出票" : "已出票",
					"unit_price", s.unit().stripTrailingZeros().toPlainString(), "paicai_state", drawn ? 1 : 0,
					"qihao", s.issue.number, "codes", s.codes, "play_name_app", "", "guoguan", "",
					"fastate", !drawn ? "" : win.signum() > 0 ? "奖金" + win.setScale(2, RoundingMode.DOWN) + "元" : "未中奖",
					"allbuy", Store.num(s.data, "guarantee", 0) >= s.shares ? "1" : "0");
		}
	}

	/** The scheme's win less the starter's commission (commission percent of a win above the scheme's price). */
	private static BigDecimal payout(Scheme s, Store store) {
		BigDecimal win = s.win(store);
		BigDecimal commission = win.compareTo(s.price()) > 0 ? win.multiply(new BigDecimal(s.str("commission"))).movePointLeft(2) : BigDecimal.ZERO;
		return win.subtract(commission);
	}

	/**
	 * joinHemai: the logged-in user takes buy_num shares of project_id, paid from the balance (code
	 * 70105 when it is too low); the join is recorded as the user's bet of the scheme.
	 */
	static Object join(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		synchronized (r.store) {
			Scheme s = find(r.store, r.param("project_id"));
			if (s == null) {
				return Request.error("-1", "方案不存在");
			}
			if (!s.open(r.now)) {
				return Request.error("-1", s.taken < s.shares ? "该方案已截止认购" : "该方案已满员");
			}
			long shares = r.param("buy_num").matches("\\d{1,9}") ? Long.parseLong(r.param("buy_num")) : 0;
			if (shares <= 0 || shares > s.shares - s.taken) {
				return Request.error("-1", "认购份数须在1至" + (s.shares - s.taken) + "份之间");
			}
			Game game = s.issue.game;
			BigDecimal amount = s.unit().multiply(BigDecimal.valueOf(shares));
			if (!r.store.debit(account, amount, "hemai", game.cnName + " " + s.id, r.now)) {
				return Request.error("70105", "账户余额不足，请充值");
			}
			s.joiners += s.members.containsKey(account) ? 0 : 1;
			s.members.merge(account, shares, Long::sum);
			s.taken += shares;
			Store.Bet bet = new Store.Bet();
			bet.id = r.store.newId("B");
			bet.account = account;
			bet.game = game.name;
			bet.issue = s.issue.number;
			bet.play = s.str("play");
			bet.code = s.codes;
			bet.count = s.tickets;
			bet.multiple = s.multiple;
			bet.amount = amount;
			bet.time = r.now;
			bet.detail.put("hemai", s.id);
			bet.detail.put("shares", shares);
			Store store = r.store;
			bet.judge = (b, now) -> s.issue.publishTime() > now ? null
					: payout(s, store).multiply(BigDecimal.valueOf(shares)).divide(BigDecimal.valueOf(s.shares), 2, RoundingMode.DOWN);
			r.store.addBet(bet);
			return Request.reply("responcode", "1", "msg", "认购成功");
		}
	}
}
