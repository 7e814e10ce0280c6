/*
 * Part of the lottery server replacement for running and testing the app here: the fast games
 * (GD 11x5, DLC 11x5, SYYDJ, KL10F, K3) and the quick-three screen. It takes bets for the issue on
 * sale, with multiple and chase (kpBuySelf, casinoBetting), lists the recent quick-three bets
 * (getRecentProjects). A bet wins once its
 * issue is drawn, by its play's rule and the prize per 2-yuan bet in fast.json, both as the app's
 * play help texts give them.
 */
package lotteryserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Fast {
	/** The price of one bet in yuan. */
	private static final int PRICE = 2;

	/** The codes of each K3 play: sum, two different, pair with single, pair, three different, run, triple, any triple. */
	private static final Map<String, Pattern> K3_CODES = Map.of("HZ", Pattern.compile("(\\d+)"),
			"2C", Pattern.compile("([1-6]),([1-6])"), "2B", Pattern.compile("([1-6])\\1#([1-6])"),
			"2A", Pattern.compile("([1-6])\\1\\*"), "3C", Pattern.compile("([1-6]),([1-6]),([1-6])"),
			"3D", Pattern.compile("123\\*"), "3B", Pattern.compile("([1-6])\\1\\1"), "3A", Pattern.compile("111\\*"));

	/** This area's state: the prizes of fast.json, by game, play and (for sums) the sum. */
	static final class Prizes {
		final Map<String, Object> games;

		Prizes(Store store) {
			games = Store.map(Store.read(store.dataDir, "fast.json"));
		}
	}

	/** Tells what one bet of a game won on the drawn numbers of its issue. */
	private interface Rule {
		BigDecimal win(Store.Bet bet, Game game, Map<String, Object> prizes, List<Integer> drawn);
	}

	private Fast() {
	}

	/**
	 * kpBuySelf: a fast game's bet (lotid, the issue on sale as issueNo, codes "play|numbers" joined
	 * by "$", note the bet count, multiple; isTrack, trackNum and isTrackStop for a chase), paid from
	 * the balance. Code "-1" (its message shown) for a closed issue or a wrong bet, "7001" for a
	 * balance too low.
	 */
	static Object buySelf(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		Game game = r.store.games.get(r.param("lotid"));
		Map<String, Object> prizes = prizes(r, game);
		long count = 0;
		for (String line : r.param("codes").split("\\$")) {
			long bets = count(game, prizes, line);
			if (bets <= 0) {
				return Request.error("-1", "投注号码有误：" + line);
			}
			count += bets;
		}
		int multiple = number(r.param("multiple"));
		if (!String.valueOf(count).equals(r.param("note")) || multiple < 1) {
			return Request.error("-1", "投注内容有误：共" + count + "注，" + r.param("multiple") + "倍");
		}
		return place(r, account, game, r.param("plyid"), count, multiple, BigDecimal.valueOf(count * PRICE * multiple), "-1", Fast::lineWins);
	}

	/**
	 * casinoBetting: the quick-three screen's bet for the issue on sale (issueNo): codes
	 * "HZ|sum,stake|sum,stake" for the sums 4 to 17 and "3B|3,stake" or "3B|18,stake" for the
	 * triples, joined by "$", each stake in whole bets; a chase as for kpBuySelf. Code "2" (shown
	 * with its message) for a closed issue or a wrong bet, "7001" for a balance too low.
	 */
	static Object casinoBetting(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		Game game = r.store.games.get(r.param("lotid"));
		Map<String, Object> prizes = prizes(r, game);
		long stake = 0;
		for (String line : r.param("codes").split("\\$")) {
			String[] parts = line.split("\\|");
			for (int i = 1; i < parts.length; i++) {
				String[] sum = parts[i].split(",");
				int amount = sum.length == 2 ? number(sum[1]) : 0;
				if (sumPrize(prizes, parts[0], sum[0]) == null || amount <= 0 || amount % PRICE != 0) {
					return Request.error("2", "投注号码有误：" + line);
				}
				stake += amount;
			}
		}
		if (stake == 0) {
			return Request.error("2", "请先投注");
		}
		return place(r, account, game, "HZ", stake / PRICE, 1, BigDecimal.valueOf(stake), "2", Fast::sumWins);
	}

	/**
	 * The bet for the issue on sale, or for it and the following ones (a chase), each issue's
	 * amount paid at once; fail is the reply code for a closed issue.
	 */
	private static Object place(Request r, Store.Account account, Game game, String play, long count, int multiple,
			BigDecimal amount, String fail, Rule rule) {
		Game.Issue current = game == null ? null : game.current(r.now);
		if (current == null || !current.number.equals(r.param("issueNo"))) {
			return Request.error(fail, "第" + r.param("issueNo") + "期已截止投注，请投注当前期");
		}
		int issues = "1".equals(r.param("isTrack")) ? number(r.param("trackNum")) : 1;
		List<Game.Issue> chased = game.onSale(r.now, Math.max(issues, 1));
		if (issues < 1 || chased.size() < issues) {
			return Request.error(fail, "追号期数有误：" + r.param("trackNum"));
		}
		Map<String, Object> prizes = prizes(r, game);
		synchronized (r.store) {
			if (!r.store.debit(account, amount.multiply(BigDecimal.valueOf(issues)), "bet", game.cnName + " " + current.number, r.now)) {
				return Request.error("7001", "余额不足，请先充值");
			}
			Store.Chase chase = null;
			if (issues > 1) {
				chase = new Store.Chase();
				chase.id = r.store.newId("C");
				chase.account = account;
				chase.game = r.param("lotid");
				chase.stopOnWin = "1".equals(r.param("isTrackStop"));
				chase.time = r.now;
				r.store.chases.add(chase);
			}
			for (Game.Issue issue : chased) {
				Store.Bet bet = new Store.Bet();
				bet.id = r.store.newId("B");
				bet.account = account;
				bet.game = r.param("lotid");
				bet.issue = issue.number;
				bet.play = play;
				bet.code = r.param("codes");
				bet.count = count;
				bet.multiple = multiple;
				bet.amount = amount;
				bet.time = r.now;
				bet.chase = chase;
				bet.detail.put("issueId", r.param("issueId"));
				bet.detail.put("unqkey", r.param("unqkey"));
				bet.judge = (b, now) -> now < issue.publishTime() ? null : rule.win(b, game, prizes, drawn(issue));
				r.store.addBet(bet);
			}
		}
		return Request.reply("responcode", "1", "msg", "投注成功");
	}

	/**
	 * getRecentProjects: the user's last projectNum bets of lotid, newest first, each with its
	 * stake, time, content and win state; code "2" when there is none.
	 */
	static Object recentProjects(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		int max = number(r.param("projectNum"));
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone(r.store.zone));
		List<Object> data = new ArrayList<>();
		synchronized (r.store) {
			for (int i = r.store.bets.size() - 1; i >= 0 && data.size() < max; i--) {
				Store.Bet bet = r.store.bets.get(i);
				if (bet.account == account && bet.game.equals(r.param("lotid"))) {
					String state = bet.cancelled ? "已撤单" : bet.win == null ? "等待开奖"
							: bet.win.signum() > 0 ? "奖金" + bet.win.toPlainString() + "元" : "未中奖";
					data.add(Request.reply("betmoney", bet.amount.toPlainString(), "start_time", format.format(new Date(bet.time * 1000)),
							"zj_state", state, "betcon", "第" + bet.issue + "期 " + bet.code));
				}
			}
		}
		return data.isEmpty() ? Request.error("2", "暂无投注记录") : Request.reply("responcode", "0", "msg", "", "data", data);
	}

	private static Map<String, Object> prizes(Request r, Game game) {
		return Store.map(r.store.area(Prizes.class, () -> new Prizes(r.store)).games.get(game == null ? "" : game.name));
	}

	/** The bets of one line "play|numbers" by the game's rules; 0 when it is no valid line of the game. */
	private static long count(Game game, Map<String, Object> prizes, String line) {
		int bar = line.indexOf('|');
		String play = bar < 0 ? "" : line.substring(0, bar);
		String code = line.substring(bar + 1);
		if (!prizes.containsKey(play)) {
			return 0;
		}
		if (K3_CODES.containsKey(play)) {
			return k3Code(prizes, play, code) != null ? 1 : 0;
		}
		List<Integer> picks = picks(game, code);
		int k = Integer.parseInt(play.substring(1));
		return picks == null ? 0 : play.equals("R1") ? picks.size() : choose(picks.size(), k);
	}

	/** The picked numbers of a code ("01 02 03" or "01,02,03"): distinct and in the game's range, else null. */
	private static List<Integer> picks(Game game, String code) {
		Map<String, Object> pool = Store.map(Store.list(game.data, "numbers").get(0));
		List<Integer> picks = new ArrayList<>();
		for (String number : code.trim().split("[ ,]+")) {
			int n = number.matches("\\d{1,2}") ? Integer.parseInt(number) : -1;
			if (n < Store.num(pool, "min", 0) || n > Store.num(pool, "max", 9) || picks.contains(n)) {
				return null;
			}
			picks.add(n);
		}
		return picks;
	}

	/** The matched K3 code of the play, or null when the code is none of the play's. */
	private static Matcher k3Code(Map<String, Object> prizes, String play, String code) {
		Matcher m = K3_CODES.get(play).matcher(code);
		if (!m.matches()) {
			return null;
		}
		boolean distinct = m.groupCount() < 2 || !m.group(1).equals(m.group(2)) && (m.groupCount() < 3
				|| !m.group(3).equals(m.group(1)) && !m.group(3).equals(m.group(2)));
		return distinct && (!play.equals("HZ") || sumPrize(prizes, play, code) != null) ? m : null;
	}

	/** The prize of a sum: the sum's under "HZ", the triple's under "3B" for 3 (111) and 18 (666). */
	private static Number sumPrize(Map<String, Object> prizes, String play, String sum) {
		if (play.equals("3B")) {
			return sum.equals("3") || sum.equals("18") ? (Number) prizes.get("3B") : null;
		}
		return play.equals("HZ") ? (Number) Store.map(prizes.get("HZ")).get(sum) : null;
	}

	/** kpBuySelf's win: for each line the winning bets times the play's prize, times the multiple. */
	private static BigDecimal lineWins(Store.Bet bet, Game game, Map<String, Object> prizes, List<Integer> drawn) {
		long win = 0;
		for (String line : bet.code.split("\\$")) {
			int bar = line.indexOf('|');
			String play = line.substring(0, bar);
			String code = line.substring(bar + 1);
			if (K3_CODES.containsKey(play)) {
				Matcher m = k3Code(prizes, play, code);
				win += k3Wins(play, m, drawn) ? (play.equals("HZ") ? sumPrize(prizes, play, code) : (Number) prizes.get(play)).longValue() : 0;
			} else {
				win += units(play, picks(game, code), drawn) * ((Number) prizes.get(play)).longValue();
			}
		}
		return BigDecimal.valueOf(win * bet.multiple);
	}

	/** casinoBetting's win: the stake on the drawn sum, in bets, times the sum's prize. */
	private static BigDecimal sumWins(Store.Bet bet, Game game, Map<String, Object> prizes, List<Integer> drawn) {
		String drawnSum = String.valueOf(drawn.get(0) + drawn.get(1) + drawn.get(2));
		long win = 0;
		for (String line : bet.code.split("\\$")) {
			String[] parts = line.split("\\|");
			for (int i = 1; i < parts.length; i++) {
				String[] sum = parts[i].split(",");
				win += sum[0].equals(drawnSum) ? number(sum[1]) / PRICE * sumPrize(prizes, parts[0], sum[0]).longValue() : 0;
			}
		}
		return BigDecimal.valueOf(win);
	}

	/**
	 * The winning bets of an n-number pick: front one (R1) when it holds the first drawn number;
	 * "any k" (Rk) the k-subsets of the picks among the drawn, or, past the drawn count, the
	 * picks that hold every drawn number times the ways to fill the rest.
	 */
	private static long units(String play, List<Integer> picks, List<Integer> drawn) {
		if (play.equals("R1")) {
			return picks.contains(drawn.get(0)) ? 1 : 0;
		}
		int k = Integer.parseInt(play.substring(1));
		int matched = 0;
		for (int n : picks) {
			matched += drawn.contains(n) ? 1 : 0;
		}
		if (k <= drawn.size()) {
			return choose(matched, k);
		}
		return matched == drawn.size() ? choose(picks.size() - drawn.size(), k - drawn.size()) : 0;
	}

	/** Whether a K3 code wins on the dice. */
	private static boolean k3Wins(String play, Matcher m, List<Integer> dice) {
		List<Integer> d = new ArrayList<>(dice);
		d.sort(null);
		switch (play) {
		case "HZ":
			return d.get(0) + d.get(1) + d.get(2) == Integer.parseInt(m.group(1));
		case "2C":
			return d.contains(digit(m, 1)) && d.contains(digit(m, 2));
		case "2B":
			return times(d, digit(m, 1)) == 2 && times(d, digit(m, 2)) == 1;
		case "2A":
			return times(d, digit(m, 1)) >= 2;
		case "3C":
			return times(d, digit(m, 1)) == 1 && times(d, digit(m, 2)) == 1 && times(d, digit(m, 3)) == 1;
		case "3D":
			return d.get(0) + 1 == d.get(1) && d.get(1) + 1 == d.get(2);
		case "3B":
			return times(d, digit(m, 1)) == 3;
		default:
			return d.get(0).equals(d.get(2));
		}
	}

	private static int digit(Matcher m, int group) {
		return Integer.parseInt(m.group(group));
	}

	private static int times(List<Integer> dice, int n) {
		int times = 0;
		for (int d : dice) {
			times += d == n ? 1 : 0;
		}
		return times;
	}

	/** The drawn numbers of an issue, in draw order. */
	private static List<Integer> drawn(Game.Issue issue) {
		List<Integer> numbers = new ArrayList<>();
		for (String n : issue.numbers().split("[,|]")) {
			numbers.add(Integer.parseInt(n));
		}
		return numbers;
	}

	private static long choose(int n, int k) {
		long c = 1;
		for (int i = 0; i < k; i++) {
			c = c * (n - i) / (i + 1);
		}
		return k < 0 || n < k ? 0 : c;
	}

	private static int number(String text) {
		return text.matches("\\d{1,6}") ? Integer.parseInt(text) : -1;
	}
}
