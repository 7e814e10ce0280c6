/*
 * Part of the lottery server replacement for running and testing the app here: the methods of
 * the start and the lottery hall (version check, games with their issues and draws, news list).
 */
package lotteryserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class Hall {
	private Hall() {
	}

	/** getSoftVersion: the latest version of the app in server.json and where to fetch it. */
	static Object softVersion(Request r) {
		Map<String, Object> version = Store.map(r.store.settings.get("version"));
		String apk = Store.str(version, "apk", "");
		File file = new File(new File(r.store.dataDir, "www"), "app" + apk);
		return Request.reply("version", Store.num(version, "code", 0), "isoptional", Store.str(version, "optional", "1"),
				"path", r.baseUrl + apk, "softlength", file.length(), "message", Store.str(version, "message", ""));
	}

	/** getlotyQihaoInfo: each game's state flags ("1" set) and a line about its current issue. */
	static Object issueFlags(Request r) {
		List<Object> list = new ArrayList<>();
		String today = day(r, r.now);
		for (Game game : r.store.gameList()) {
			Game.Issue issue = game.current(r.now);
			boolean drawDay = issue != null && game.drawsOnceADay() && day(r, issue.drawTime).equals(today);
			String msg = issue == null ? "" : "第" + issue.number + "期 " + format(r, issue.companyClose(), "MM-dd HH:mm") + "截止";
			list.add(Request.reply("loty_name", game.name, "isLotyDay", flag(drawDay), "msg", msg,
					"isBonus", flag(game.data.get("bonus")), "isStopSell", flag(game.data.get("stopSell")),
					"isNews", flag(game.data.get("isNew")), "isHot", flag(game.data.get("hot"))));
		}
		return list;
	}

	/** getLotyInfo: the current issue of loty_name with its close times, and the last draws. */
	static Object lotyInfo(Request r) {
		Game game = r.store.games.get(r.param("loty_name"));
		Game.Issue issue = game == null ? null : game.current(r.now);
		if (issue == null) {
			return Request.error("-1", "该彩种暂无在售期号");
		}
		List<Game.Issue> drawn = game.drawn(r.now, 5);
		Game.Issue last = drawn.isEmpty() ? null : drawn.get(0);
		List<Object> kjlist = new ArrayList<>();
		for (Game.Issue d : drawn) {
			kjlist.add(Request.reply("kj_qihao", d.number, "kj_haoma", d.numbers()));
		}
		return Request.reply("qihao_id", issue.number, "qihao", issue.number,
				"last_kj_id", last == null ? "" : last.number, "last_kj_qihao", last == null ? "" : last.number,
				"last_kjhm", last == null ? "" : last.numbers(),
				"company_sell_endtime", String.valueOf(issue.companyClose()),
				"official_sell_endtime", String.valueOf(issue.officialClose()),
				"project_endtime_f", String.valueOf(issue.projectClose()),
				"track_num", String.valueOf(Store.num(game.data, "trackNum", 1)), "kjlist", kjlist);
	}

	/**
	 * getKpLotyInfo: a fast game's current issue with its times and the server time (seconds), the
	 * time the previous issue's result comes out, and the last ten draws, oldest first, each with
	 * its missing counts (kj_ylz: per number, 0 when drawn, else the issues since it was).
	 */
	static Object kpLotyInfo(Request r) {
		Game game = r.store.games.get(r.param("loty_name"));
		Game.Issue issue = game == null ? null : game.current(r.now);
		if (issue == null) {
			return Request.error("-1", "该彩种暂无在售期号");
		}
		List<Game.Issue> drawn = game.drawn(r.now, 40);
		Collections.reverse(drawn);
		Map<String, Object> pool = Store.map(Store.list(game.data, "numbers").get(0));
		int min = (int) Store.num(pool, "min", 0);
		int max = (int) Store.num(pool, "max", 9);
		int[] misses = new int[max - min + 1];
		int[] firstMisses = new int[max - min + 1];
		List<Object> kjList = new ArrayList<>();
		for (int i = 0; i < drawn.size(); i++) {
			List<String> numbers = List.of(drawn.get(i).numbers().split("[,|]"));
			StringBuilder ylz = new StringBuilder();
			for (int n = min; n <= max; n++) {
				String number = String.format("%0" + Store.num(pool, "width", 1) + "d", n);
				misses[n - min] = numbers.contains(number) ? 0 : misses[n - min] + 1;
				firstMisses[n - min] = numbers.get(0).equals(number) ? 0 : firstMisses[n - min] + 1;
				ylz.append(n > min ? "," : "").append(misses[n - min]);
			}
			if (i >= drawn.size() - 10) {
				kjList.add(Request.reply("kj_qihao", drawn.get(i).number, "kj_haoma", drawn.get(i).numbers(), "kj_ylz", ylz.toString()));
			}
		}
		return Request.reply("qihao_id", issue.number, "qihao", issue.number, "starttime", issue.openTime,
				"endselltime", issue.companyClose(), "kjtime", issue.drawTime, "curtime", r.now,
				"updatetime", issue.openTime + game.publishDelay, "track_num", Store.num(game.data, "trackNum", 1),
				"kj_list", kjList, "ylz", Request.reply("R1", missing(firstMisses), "R2", missing(misses)));
	}

	/**
	 * The choose screens' missing counts of a play: {"1": {"data": {"1": count, ...}, "max": the
	 * 1-based position of the largest count}}, numbers in pool order.
	 */
	private static Map<String, Object> missing(int[] counts) {
		Map<String, Object> data = new LinkedHashMap<>();
		int largest = 0;
		for (int i = 0; i < counts.length; i++) {
			data.put(String.valueOf(i + 1), counts[i]);
			largest = counts[i] > counts[largest] ? i : largest;
		}
		return Request.reply("1", Request.reply("data", data, "max", largest + 1));
	}

	/** getLotyList: the latest draw of every game sold by issue. */
	static Object lotyList(Request r) {
		List<Object> list = new ArrayList<>();
		for (Game game : r.store.gameList()) {
			for (Game.Issue d : game.drawn(r.now, 1)) {
				list.add(Request.reply("loty_name", game.name, "loty_cn_name", game.cnName, "qihao", d.number,
						"kjhm", d.numbers(), "award_time", String.valueOf(d.drawTime)));
			}
		}
		return Request.reply("resultlist", list);
	}

	/** getInfoList: one page (parameter page, from 1) of ten news titles from news.json. */
	static Object infoList(Request r) {
		int size = 10;
		int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
		List<Object> list = new ArrayList<>();
		List<?> news = r.store.news;
		for (int i = (page - 1) * size; i >= 0 && i < Math.min(news.size(), page * size); i++) {
			Map<String, Object> item = Store.map(news.get(i));
			list.add(Request.reply("info_id", Store.str(item, "id", ""), "info_title", Store.str(item, "title", "")));
		}
		return Request.reply("curpage", String.valueOf(page), "totalpage", String.valueOf((news.size() + size - 1) / size),
				"resultcount", String.valueOf(news.size()), "resultlist", list);
	}

	/**
	 * getActivityList: the activity centre's items of activities.json, each with its picture and
	 * what it opens (type 4: a screen by its code in con; type 3: the page at con).
	 */
	static Object activityList(Request r) {
		String host = r.baseUrl.substring(0, r.baseUrl.length() - "/app".length());
		List<Object> list = new ArrayList<>();
		for (Object entry : r.store.activities) {
			Map<String, Object> item = new LinkedHashMap<>(Store.map(entry));
			String con = Store.str(item, "con", "");
			item.put("con", con.startsWith("/") ? host + con : con);
			item.put("imgurl", host + "/img/activity.png");
			list.add(item);
		}
		return Request.reply("dataList", list);
	}

	private static String flag(Object set) {
		return Boolean.TRUE.equals(set) ? "1" : "0";
	}

	private static String day(Request r, long time) {
		return format(r, time, "yyyy-MM-dd");
	}

	private static String format(Request r, long time, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone(r.store.zone));
		return format.format(new Date(time * 1000));
	}
}
