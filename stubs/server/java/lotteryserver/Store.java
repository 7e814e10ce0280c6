/*
 * Part of the lottery server replacement for running and testing the app here: the server's
 * state (settings, games, accounts, sessions, news), loaded from the data files and kept in
 * memory, where requests change it.
 */
package lotteryserver;

import java.io.File;
import java.io.IOException;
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
	}

	final File dataDir;
	final Map<String, Object> settings;
	final ZoneId zone;
	final Map<String, Game> games = new LinkedHashMap<>();
	final List<Account> accounts = new ArrayList<>();
	final List<?> news;
	private final Map<String, Account> sessions = new LinkedHashMap<>();
	private long nextUid;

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
	}

	private Object read(String name) throws IOException {
		return Json.parse(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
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
