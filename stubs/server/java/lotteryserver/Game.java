/*
 * Part of the lottery server replacement for running and testing the app here: one game with its
 * draw schedule (issues and their close times follow from the current time) and its drawing rule.
 */
package lotteryserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Game {
	/** One issue: its number, sale opening and draw time (epoch seconds). */
	static final class Issue {
		final Game game;
		final String number;
		final long openTime;
		final long drawTime;

		Issue(Game game, String number, long openTime, long drawTime) {
			this.game = game;
			this.number = number;
			this.openTime = openTime;
			this.drawTime = drawTime;
		}

		/** The official end of sale. */
		long officialClose() {
			return drawTime - game.closeBefore;
		}

		/** The end of sale for bets placed through the app. */
		long companyClose() {
			return officialClose() - game.companyLead;
		}

		/** The end of sale for group buys (the deadline the choose screens show). */
		long projectClose() {
			return companyClose() - game.projectLead;
		}

		/** When the draw result is known to the server. */
		long publishTime() {
			return drawTime + game.publishDelay;
		}

		/** The drawn numbers: groups joined by "|", numbers by ",". */
		String numbers() {
			return game.draw(number);
		}
	}

	final String name;
	final String cnName;
	final Map<String, Object> data;
	private final ZoneId zone;
	private final List<Integer> days = new ArrayList<>();
	private final LocalTime firstDraw;
	private final int perDay;
	private final int interval;
	final long closeBefore;
	final long companyLead;
	final long projectLead;
	final long publishDelay;

	Game(Map<String, Object> data, ZoneId zone) {
		this.data = data;
		this.zone = zone;
		name = Store.str(data, "name", "");
		cnName = Store.str(data, "cnName", name);
		for (Object day : Store.list(data, "days")) {
			days.add(((Number) day).intValue());
		}
		String first = Store.str(data, "firstDraw", "");
		firstDraw = first.isEmpty() ? null : LocalTime.parse(first);
		perDay = (int) Store.num(data, "perDay", 1);
		interval = (int) Store.num(data, "interval", 0);
		closeBefore = Store.num(data, "closeBefore", 0);
		companyLead = Store.num(data, "companyLead", 0);
		projectLead = Store.num(data, "projectLead", 0);
		publishDelay = Store.num(data, "publishDelay", 0);
	}

	/** Games sold by issue have a draw schedule; match games have none. */
	boolean scheduled() {
		return firstDraw != null;
	}

	boolean drawsOnceADay() {
		return perDay == 1;
	}

	boolean drawsOn(LocalDate date) {
		return scheduled() && (days.isEmpty() || days.contains(date.getDayOfWeek().getValue()));
	}

	/**
	 * The issues drawn on one day. A game with one draw a day numbers its issues by year and the
	 * count of draw days so far ("2026145"); others by date and the draw of the day ("26121605").
	 */
	List<Issue> issuesOn(LocalDate date) {
		List<Issue> issues = new ArrayList<>();
		if (!drawsOn(date)) {
			return issues;
		}
		for (int k = 0; k < perDay; k++) {
			long draw = date.atTime(firstDraw).plusMinutes((long) k * interval).atZone(zone).toEpochSecond();
			String number;
			if (perDay == 1) {
				int count = 0;
				for (LocalDate d = date.withDayOfYear(1); !d.isAfter(date); d = d.plusDays(1)) {
					count += drawsOn(d) ? 1 : 0;
				}
				number = date.getYear() + String.format("%03d", count);
			} else {
				number = date.format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format(perDay < 100 ? "%02d" : "%03d", k + 1);
			}
			long open = k > 0 ? draw - interval * 60L : previousDraw(date);
			issues.add(new Issue(this, number, open, draw));
		}
		return issues;
	}

	private long previousDraw(LocalDate date) {
		for (LocalDate d = date.minusDays(1); d.isAfter(date.minusDays(15)); d = d.minusDays(1)) {
			if (drawsOn(d)) {
				return d.atTime(firstDraw).plusMinutes((long) (perDay - 1) * interval).atZone(zone).toEpochSecond();
			}
		}
		return 0;
	}

	/** The issue on sale at now: the first whose app sale has not closed; null for match games. */
	Issue current(long now) {
		LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
		for (int i = -1; scheduled() && i < 15; i++) {
			for (Issue issue : issuesOn(today.plusDays(i))) {
				if (issue.companyClose() > now) {
					return issue;
				}
			}
		}
		return null;
	}

	/** The issue on sale at now and the ones after it, count in all, in draw order. */
	List<Issue> onSale(long now, int count) {
		List<Issue> result = new ArrayList<>();
		Issue current = current(now);
		if (current == null) {
			return result;
		}
		LocalDate date = Instant.ofEpochSecond(current.drawTime).atZone(zone).toLocalDate();
		for (int i = 0; i < 400 && result.size() < count; i++, date = date.plusDays(1)) {
			for (Issue issue : issuesOn(date)) {
				if (issue.drawTime >= current.drawTime && result.size() < count) {
					result.add(issue);
				}
			}
		}
		return result;
	}

	/** The issue of that number, looked up from the 60 days that drawn() lists on; null when none is. */
	Issue issue(String number, long now) {
		LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
		for (int i = -60; scheduled() && i < 400; i++) {
			for (Issue issue : issuesOn(today.plusDays(i))) {
				if (issue.number.equals(number)) {
					return issue;
				}
			}
		}
		return null;
	}

	/** The last count issues whose result is published at now, newest first. */
	List<Issue> drawn(long now, int count) {
		List<Issue> result = new ArrayList<>();
		Issue current = current(now);
		if (current == null) {
			return result;
		}
		LocalDate date = Instant.ofEpochSecond(current.drawTime).atZone(zone).toLocalDate();
		for (int i = 0; i < 60 && result.size() < count; i++, date = date.minusDays(1)) {
			List<Issue> day = issuesOn(date);
			Collections.reverse(day);
			for (Issue issue : day) {
				if (issue.publishTime() <= now && result.size() < count) {
					result.add(issue);
				}
			}
		}
		return result;
	}

	/**
	 * The drawing machine: each group of "numbers" in the game's data draws count numbers from
	 * min..max (unique and sorted where set, padded to width), seeded by the issue so that an
	 * issue keeps its result.
	 */
	private String draw(String issue) {
		Random random = new Random((name + issue).hashCode());
		StringBuilder out = new StringBuilder();
		for (Object item : Store.list(data, "numbers")) {
			Map<String, Object> group = Store.map(item);
			int count = (int) Store.num(group, "count", 1);
			int min = (int) Store.num(group, "min", 0);
			int max = (int) Store.num(group, "max", 9);
			boolean unique = Boolean.TRUE.equals(group.get("unique"));
			List<Integer> picked = new ArrayList<>();
			while (picked.size() < count) {
				int n = min + random.nextInt(max - min + 1);
				if (!unique || !picked.contains(n)) {
					picked.add(n);
				}
			}
			if (Boolean.TRUE.equals(group.get("sorted"))) {
				Collections.sort(picked);
			}
			out.append(out.length() > 0 ? "|" : "");
			for (int i = 0; i < picked.size(); i++) {
				out.append(i > 0 ? "," : "").append(String.format("%0" + Store.num(group, "width", 1) + "d", picked.get(i)));
			}
		}
		return out.toString();
	}
}
