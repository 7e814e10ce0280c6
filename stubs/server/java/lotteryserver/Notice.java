/*
 * Part of the lottery server replacement for running and testing the app here: the draw results
 * (a game's drawn issues page by page, one draw's details) and the prize levels of a draw, which
 * follow from the draw's numbers, the game's rules in notice.json, a figure seeded by the issue
 * and the bets recorded for it.
 */
package lotteryserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Notice {
	private Notice() {
	}

	/** notice.json: for each game the range of its sales and pool, its payout rate and prize levels. */
	static final class Rules {
		final Map<String, Object> games;

		Rules(Store store) {
			games = Store.map(Store.read(store.dataDir, "notice.json"));
		}
	}

	/** One prize level of a draw: its rule in notice.json, winning tickets and the prize of one ticket (yuan). */
	static final class Level {
		final Map<String, Object> rule;
		final long winners;
		final long prize;

		Level(Map<String, Object> rule, long winners, long prize) {
			this.rule = rule;
			this.winners = winners;
			this.prize = prize;
		}
	}

	/** A draw's figures: sales, the pool carried over (-1 for a game without one) and the levels. */
	static final class Draw {
		long sales;
		long pool = -1;
		final List<Level> levels = new ArrayList<>();
	}

	/** getMoreLotyKJInfo: one page (page from 1, limit a page) of loty_name's drawn issues, newest first. */
	static Object moreKJInfo(Request r) {
		Game game = r.store.games.get(r.param("loty_name"));
		if (game == null || !game.scheduled()) {
			return Request.error("-1", "暂无该彩种的开奖信息");
		}
		int limit = r.param("limit").isEmpty() ? 10 : Integer.parseInt(r.param("limit"));
		int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
		List<Game.Issue> drawn = game.drawn(r.now, Integer.MAX_VALUE);
		List<Object> list = new ArrayList<>();
		for (int i = (page - 1) * limit; i >= 0 && i < Math.min(drawn.size(), page * limit); i++) {
			Game.Issue issue = drawn.get(i);
			list.add(Request.reply("loty_en_name", game.name, "loty_cn_name", game.cnName, "qihao", issue.number,
					"kjhm", issue.numbers(), "award_time", String.valueOf(issue.drawTime), "qihao_gc", pool(draw(r.store, issue))));
		}
		return Request.reply("curpage", String.valueOf(page), "totalpage", String.valueOf((drawn.size() + limit - 1) / limit),
				"resultcount", String.valueOf(drawn.size()), "resultlist", list);
	}

	/** getSpeLotyDetails: the draw of loty_name's issue qihao with its sales, pool and prize levels. */
	static Object speDetails(Request r) {
		Game game = r.store.games.get(r.param("loty_name"));
		Game.Issue issue = game == null ? null : game.issue(r.param("qihao"), r.now);
		if (issue == null || issue.publishTime() > r.now) {
			return Request.error("-1", "该期尚未开奖");
		}
		Draw draw = draw(r.store, issue);
		Map<String, Object> reply = Request.reply("loty_name", game.name, "loty_cn_name", game.cnName, "qihao", issue.number,
				"kjhm", issue.numbers(), "award_time", String.valueOf(issue.drawTime), "sell_money", String.valueOf(draw.sales),
				"qihao_gc", pool(draw));
		if (!draw.levels.isEmpty()) {
			List<Object> awards = new ArrayList<>();
			for (Level level : draw.levels) {
				awards.add(Request.reply("awards_name", Store.str(level.rule, "name", ""), "awards_num", String.valueOf(level.winners),
						"awards_money", String.valueOf(level.prize)));
			}
			reply.put("awards_list", awards);
		}
		return reply;
	}

	private static String pool(Draw draw) {
		return draw.pool < 0 ? "" : String.valueOf(draw.pool);
	}

	/**
	 * The figures of a drawn issue. Sales: a figure seeded by the issue within the game's range plus
	 * the money of the bets recorded for it. Winners of a level: the seeded tickets times its odds
	 * (give or take 40%) plus the recorded tickets that hit it (a group buy's scheme counts once).
	 * Fixed levels pay their prize; the rest of the payout (rate of the sales) is shared by the
	 * floating levels, each ticket capped; a floating level without winners adds its share to the
	 * pool.
	 */
	static Draw draw(Store store, Game.Issue issue) {
		Game game = issue.game;
		Map<String, Object> rules = Store.map(store.area(Rules.class, () -> new Rules(store)).games.get(game.name));
		Random seed = new Random((game.name + issue.number + "sales").hashCode());
		Draw draw = new Draw();
		List<?> range = Store.list(rules, "sales");
		long tickets = range.isEmpty() ? 0 : (between(seed, range) + 1) / 2;
		draw.sales = tickets * 2;
		List<String[]> recorded = new ArrayList<>();
		synchronized (store) {
			for (Store.Bet bet : store.bets) {
				if (!bet.cancelled && store.games.get(bet.game) == game && issue.number.equals(bet.issue)) {
					draw.sales += bet.amount.longValue();
					if (bet.code != null && !bet.detail.containsKey("hemai")) {
						recorded.add(new String[] { bet.code, String.valueOf(bet.multiple), Digital.kind(store, bet.play) });
					}
				}
			}
			for (Hemai.Scheme scheme : Hemai.schemes(store)) {
				if (scheme.issue.game == game && scheme.issue.number.equals(issue.number)) {
					recorded.add(new String[] { scheme.codes, String.valueOf(scheme.multiple), Digital.kind(store, scheme.str("play")) });
				}
			}
		}
		List<Map<String, Object>> levels = new ArrayList<>();
		for (Object item : Store.list(rules, "levels")) {
			Map<String, Object> level = Store.map(item);
			if (!level.containsKey("distinct") || distinct(issue.numbers()) == Store.num(level, "distinct", 0)) {
				levels.add(level);
			}
		}
		long[] winners = new long[levels.size()];
		double payout = draw.sales * ((Number) rules.getOrDefault("rate", 0.5)).doubleValue();
		for (int i = 0; i < levels.size(); i++) {
			Map<String, Object> level = levels.get(i);
			winners[i] = Math.round(tickets / ((Number) level.get("odds")).doubleValue() * (0.6 + 0.8 * seed.nextDouble()));
			for (String[] bet : recorded) {
				winners[i] += hits(level, bet[2], bet[0], issue.numbers()) * Long.parseLong(bet[1]);
			}
			payout -= Store.num(level, "prize", 0) * winners[i];
		}
		range = Store.list(rules, "pool");
		draw.pool = range.isEmpty() ? -1 : between(seed, range);
		payout = Math.max(payout, 0);
		for (int i = 0; i < levels.size(); i++) {
			Map<String, Object> level = levels.get(i);
			long prize = Store.num(level, "prize", 0);
			if (level.containsKey("share")) {
				double share = ((Number) level.get("share")).doubleValue() * payout;
				prize = winners[i] == 0 ? 0 : (long) Math.min(Store.num(rules, "cap", Long.MAX_VALUE), share / winners[i]);
				draw.pool += winners[i] == 0 && draw.pool >= 0 ? (long) share : 0;
			}
			draw.levels.add(new Level(level, winners[i], prize));
		}
		return draw;
	}

	/** A figure between the low and high of the data's range, drawn by the seed. */
	private static long between(Random seed, List<?> range) {
		long low = ((Number) range.get(0)).longValue();
		return low + (long) (seed.nextDouble() * (((Number) range.get(1)).longValue() - low));
	}

	/**
	 * The prize of codes (a play of that kind) at multiple 1 on a drawn issue: for each level of its
	 * draw the tickets that hit it times the level's prize, with the add-on its share ("add") more.
	 */
	static long win(Store store, Game.Issue issue, String kind, String codes, boolean add) {
		long win = 0;
		for (Level level : draw(store, issue).levels) {
			double share = add ? ((Number) level.rule.getOrDefault("add", 0)).doubleValue() : 0;
			win += hits(level.rule, kind, codes, issue.numbers()) * (level.prize + (long) (level.prize * share));
		}
		return win;
	}

	/**
	 * The tickets of one bet line per "$" in codes, of a play of that kind (Digital's plays), that
	 * hit the level in the drawn numbers: zones by the numbers drawn in each group ("hits"), direct
	 * by the longest run of places holding the drawn digit ("run"), group3 and group6 by holding
	 * the drawn numbers in any order when the draw has that many different ones ("distinct").
	 */
	static long hits(Map<String, Object> level, String kind, String codes, String numbers) {
		long count = 0;
		String[] drawn = numbers.split("\\|");
		for (String line : codes.split("\\$")) {
			String[] zones = line.split("\\|");
			if (level.containsKey("hits") && zones.length == drawn.length) {
				for (Object item : Store.list(level, "hits")) {
					long tickets = 1;
					for (int z = 0; z < zones.length; z++) {
						List<String> chosen = List.of(zones[z].split(","));
						List<String> draw = List.of(drawn[z].split(","));
						long hit = chosen.stream().filter(draw::contains).count();
						int a = ((Number) ((List<?>) item).get(z)).intValue();
						tickets *= choose(hit, a) * choose(chosen.size() - hit, draw.size() - a);
					}
					count += tickets;
				}
			} else if (level.containsKey("run") && kind.equals("direct")) {
				count += runs(line.split(","), numbers.split(","), (int) Store.num(level, "run", 0));
			} else if (level.containsKey("distinct") && kind.equals(Store.num(level, "distinct", 0) == 2 ? "group3" : "group6")
					&& distinct(numbers) == Store.num(level, "distinct", 0)) {
				count += List.of(line.split(",")).containsAll(List.of(numbers.split(","))) ? 1 : 0;
			}
		}
		return count;
	}

	/**
	 * The tickets of a direct line (the digits of each place) whose longest run of places holding
	 * the drawn digit is run long.
	 */
	private static long runs(String[] places, String[] draw, int run) {
		if (places.length != draw.length) {
			return 0;
		}
		// ways[current][longest]: the tickets of the places so far by their current and longest run.
		long[][] ways = new long[draw.length + 1][draw.length + 1];
		ways[0][0] = 1;
		for (int i = 0; i < draw.length; i++) {
			long hit = places[i].contains(draw[i]) ? 1 : 0;
			long miss = places[i].length() - hit;
			long[][] next = new long[draw.length + 1][draw.length + 1];
			for (int current = 0; current <= i; current++) {
				for (int longest = current; longest <= i; longest++) {
					next[0][longest] += ways[current][longest] * miss;
					next[current + 1][Math.max(longest, current + 1)] += ways[current][longest] * hit;
				}
			}
			ways = next;
		}
		long count = 0;
		for (long[] byLongest : ways) {
			count += byLongest[run];
		}
		return count;
	}

	static long choose(long n, long k) {
		if (k < 0 || k > n) {
			return 0;
		}
		long result = 1;
		for (long i = 1; i <= k; i++) {
			result = result * (n - k + i) / i;
		}
		return result;
	}

	private static int distinct(String numbers) {
		return (int) List.of(numbers.split(",")).stream().distinct().count();
	}
}
