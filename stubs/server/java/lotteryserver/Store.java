/*
 * Part of the lottery server replacement for running and testing the app here: the server's
 * state (settings, games, accounts, sessions, news), loaded from the data files and kept in
 * memory, where requests change it.
 */
package lotteryserver;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
	/** A sign-in account; opened once it has a lottery account (userReg). */
	static final class Account {
		String uid;
		String qq;
		String password;
		String nickname;
		boolean opened;
		BigDecimal balance;
		long points;
		/** The changes of the balance, oldest first. */
		final List<Record> records = new ArrayList<>();
	}

	/** One change of a balance: a bet, a win, a refund, a withdrawal, a recharge, an exchange. */
	static final class Record {
		final String id;
		final String type;
		/** Positive for money in, negative for money out. */
		final BigDecimal amount;
		/** The balance after the change. */
		final BigDecimal balance;
		final long time;
		final String note;

		Record(String id, String type, BigDecimal amount, BigDecimal balance, long time, String note) {
			this.id = id;
			this.type = type;
			this.amount = amount;
			this.balance = balance;
			this.time = time;
			this.note = note;
		}
	}

	/** Tells what a bet won once its issue or its matches are drawn. */
	interface Judge {
		/** The win of the bet (ZERO when it won nothing), or null while it is not drawn. */
		BigDecimal win(Bet bet, long now);
	}

	/**
	 * A bet: one ticket of a game for one issue (a chase plan has one per issue), or of matches. The
	 * area that takes it fills the fields it knows and keeps anything else in detail.
	 */
	static final class Bet {
		String id;
		Account account;
		String game;
		String issue;
		String play;
		String code;
		long count;
		int multiple = 1;
		BigDecimal amount;
		long time;
		Chase chase;
		final Map<String, Object> detail = new LinkedHashMap<>();
		Judge judge;
		/** Set once the bet is drawn: its win, credited to the balance. */
		BigDecimal win;
		boolean cancelled;
	}

	/** A chase plan: the same bet on several issues in a row, paid in full when it is placed. */
	static final class Chase {
		String id;
		Account account;
		String game;
		boolean stopOnWin;
		boolean stopped;
		long time;
		final List<Bet> bets = new ArrayList<>();
	}

	final File dataDir;
	final Map<String, Object> settings;
	final ZoneId zone;
	final Map<String, Game> games = new LinkedHashMap<>();
	final List<Account> accounts = new ArrayList<>();
	final List<?> news;
	final List<?> activities;
	final List<Bet> bets = new ArrayList<>();
	final List<Chase> chases = new ArrayList<>();
	private final Map<String, Account> sessions = new LinkedHashMap<>();
	private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
	private long nextUid;
	private long nextId;
	/** Seconds added to the real time: a test moves the server's clock on with it. */
	volatile long clockOffset;

	Store(File dataDir) throws IOException {
		this.dataDir = dataDir;
		settings = map(read("server.json"));
		String zoneName = str(settings, "timeZone", "");
		zone = zoneName.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(zoneName);
		for (Object item : (List<?>) read("games.json")) {
			Game game = new Game(map(item), zone);
			games.put(game.name, game);
			for (Object alias : list(game.data, "aliases")) {
				games.put((String) alias, game);
			}
		}
		for (Object item : (List<?>) read("accounts.json")) {
			Map<String, Object> data = map(item);
			Account account = new Account();
			account.uid = str(data, "uid", "");
			account.qq = str(data, "qq", "");
			account.password = str(data, "password", "");
			account.nickname = str(data, "nickname", "");
			account.opened = !account.uid.isEmpty();
			account.balance = new BigDecimal(str(data, "balance", "0"));
			account.points = num(data, "points", 0);
			accounts.add(account);
			nextUid = Math.max(nextUid, account.opened ? Long.parseLong(account.uid) : 0);
		}
		news = list(map(read("news.json")), "list");
		activities = list(map(read("activities.json")), "list");
	}

	private Object read(String name) {
		return read(dataDir, name);
	}

	/** The parsed JSON of a data file of dataDir. */
	static Object read(File dataDir, String name) {
		try {
			return Json.parse(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The games sold by issue or by match, each once, in the order of the data file. */
	List<Game> gameList() {
		List<Game> list = new ArrayList<>();
		for (Game game : games.values()) {
			if (!list.contains(game)) {
				list.add(game);
			}
		}
		return list;
	}

	synchronized Account findByQq(String qq) {
		for (Account account : accounts) {
			if (account.qq.equals(qq)) {
				return account;
			}
		}
		return null;
	}

	synchronized Account findByNickname(String nickname) {
		for (Account account : accounts) {
			if (account.opened && account.nickname.equals(nickname)) {
				return account;
			}
		}
		return null;
	}

	/** Opens the lottery account of a sign-in account under a new user id. */
	synchronized void open(Account account, String nickname) {
		account.nickname = nickname;
		account.uid = String.valueOf(++nextUid);
		account.opened = true;
	}

	/** Starts a session for the account and returns its key. */
	synchronized String startSession(Account account) {
		String key = UUID.randomUUID().toString().replace("-", "");
		sessions.put(key, account);
		return key;
	}

	synchronized Account session(String key) {
		return key == null ? null : sessions.get(key);
	}

	/** The area's own state of this server, made on first use. */
	synchronized <T> T area(Class<T> type, java.util.function.Supplier<T> make) {
		Object state = areas.get(type);
		if (state == null) {
			state = make.get();
			areas.put(type, state);
		}
		return type.cast(state);
	}

	/** A new id of the server's objects, numbered in one row: prefix and a number. */
	synchronized String newId(String prefix) {
		return prefix + (++nextId + 1000);
	}

	/** Takes amount from the balance with a record; false, and nothing changes, when it is too low. */
	synchronized boolean debit(Account account, BigDecimal amount, String type, String note, long time) {
		if (account.balance.compareTo(amount) < 0) {
			return false;
		}
		change(account, amount.negate(), type, note, time);
		return true;
	}

	/** Adds amount to the balance with a record. */
	synchronized void credit(Account account, BigDecimal amount, String type, String note, long time) {
		change(account, amount, type, note, time);
	}

	private void change(Account account, BigDecimal amount, String type, String note, long time) {
		account.balance = account.balance.add(amount);
		account.records.add(new Record(newId("R"), type, amount, account.balance, time, note));
	}

	/** Records a bet that is already paid. */
	synchronized void addBet(Bet bet) {
		bets.add(bet);
		if (bet.chase != null && !bet.chase.bets.contains(bet)) {
			bet.chase.bets.add(bet);
		}
	}

	/**
	 * Draws what is due at now: each bet whose judge knows its result gets its win, credited to
	 * the balance; a chase plan that stops after a win cancels its later bets and pays them back.
	 */
	synchronized void settle(long now) {
		for (Bet bet : new ArrayList<>(bets)) {
			if (bet.win != null || bet.cancelled || bet.judge == null) {
				continue;
			}
			BigDecimal win = bet.judge.win(bet, now);
			if (win == null) {
				continue;
			}
			bet.win = win;
			if (win.signum() > 0) {
				credit(bet.account, win, "win", bet.game + " " + bet.issue, now);
				if (bet.chase != null && bet.chase.stopOnWin) {
					stop(bet.chase, now);
				}
			}
		}
	}

	/** Stops a chase plan: its bets not drawn yet are cancelled and paid back. */
	synchronized BigDecimal stop(Chase chase, long now) {
		BigDecimal back = BigDecimal.ZERO;
		for (Bet bet : chase.bets) {
			if (bet.win == null && !bet.cancelled && (bet.judge == null || bet.judge.win(bet, now) == null)) {
				bet.cancelled = true;
				back = back.add(bet.amount);
			}
		}
		chase.stopped = true;
		if (back.signum() > 0) {
			credit(chase.account, back, "refund", chase.game + " " + chase.id, now);
		}
		return back;
	}

	static Map<String, Object> map(Object value) {
		@SuppressWarnings("unchecked")
		Map<String, Object> map = value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
		return map;
	}

	static List<?> list(Map<String, Object> data, String key) {
		Object value = data.get(key);
		return value instanceof List ? (List<?>) value : Collections.emptyList();
	}

	static String str(Map<String, Object> data, String key, String fallback) {
		Object value = data.get(key);
		return value == null ? fallback : value.toString();
	}

	static long num(Map<String, Object> data, String key, long fallback) {
		Object value = data.get(key);
		return value instanceof Number ? ((Number) value).longValue() : fallback;
	}
}
