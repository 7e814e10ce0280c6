/*
 * Part of the lottery server replacement for running and testing the app here: the methods of
 * the account screens (my lottery, account details, bets and their details, chase plans,
 * withdrawal with its check image, redeem codes of mine.json with their SMS codes, my feedback,
 * recharge orders).
 */
package lotteryserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

final class Mine {
	private Mine() {
	}

	/** A redeem code of mine.json: its value, the user it was given to, and its use. */
	static final class Code {
		String cdk;
		BigDecimal money;
		String owner;
		Store.Account usedBy;
		long usedTime;
	}

	/** A recharge order, unpaid: the payment services never complete one, so no balance changes. */
	static final class Order {
		String id;
		Store.Account account;
		BigDecimal amount;
		String way;
		long time;
	}

	/** The account screens' state: codes, SMS and check codes sent, bound mobiles, orders. */
	static final class State {
		final List<Code> codes = new ArrayList<>();
		final String merchant;
		/** The SMS code last sent, by user id and mobile number. */
		final Map<String, String> smsCodes = new LinkedHashMap<>();
		/** The code of the withdrawal check image last shown, by user id. */
		final Map<String, String> checkCodes = new LinkedHashMap<>();
		/** The mobile number of each user's last exchange, which the code check offers. */
		final Map<String, String> mobiles = new LinkedHashMap<>();
		final List<Order> orders = new ArrayList<>();

		State(Store store) {
			Map<String, Object> data = Store.map(Store.read(store.dataDir, "mine.json"));
			merchant = Store.str(data, "merchant", "");
			for (Object item : Store.list(data, "codes")) {
				Map<String, Object> entry = Store.map(item);
				Code code = new Code();
				code.cdk = Store.str(entry, "cdk", "");
				code.money = new BigDecimal(Store.str(entry, "money", "0"));
				code.owner = Store.str(entry, "uid", "");
				codes.add(code);
			}
		}
	}

	private static final SecureRandom RANDOM = new SecureRandom();

	static State state(Store store) {
		return store.area(State.class, () -> new State(store));
	}

	/** getUserImage: code 1 and the address of the head image www/img/head/(uid).png, code 0 without one. */
	static Object userImage(Request r) {
		String path = "/img/head/" + r.param("uid") + ".png";
		if (r.param("uid").isEmpty() || !new File(new File(r.store.dataDir, "www"), path).isFile()) {
			return Request.error("0", "没有头像");
		}
		return Request.reply("responcode", "1", "msg", "", "imgurl", host(r) + path);
	}

	/**
	 * getMyAccountdetail: one page (page, from 1) of ten changes of the balance within the last
	 * timesql days, newest first, money in with a "+".
	 */
	static Object accountRecords(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		long since = r.now - Long.parseLong(r.param("timesql").isEmpty() ? "90" : r.param("timesql")) * 86400;
		List<Object> rows = new ArrayList<>();
		synchronized (r.store) {
			for (Store.Record record : account.records) {
				if (record.time >= since) {
					rows.add(0, Request.reply("time", time(r, record.time), "type", label(record.type), "orderno", record.id,
							"money", (record.amount.signum() > 0 ? "+" : "") + money(record.amount), "zhuangtai", record.note,
							"project_id", "", "project_type", "", "loty_name", "", "play_name", ""));
				}
			}
		}
		return page(r, rows, 10);
	}

	/** The words of the account details for a record type. */
	private static String label(String type) {
		switch (type) {
		case "bet":
			return "购彩";
		case "win":
			return "中奖";
		case "refund":
			return "撤单返款";
		case "hemai":
			return "合买认购";
		case "draw":
			return "提现";
		case "exchange":
			return "兑换码充值";
		default:
			return type;
		}
	}

	/** getMyLotyList: one page (page, page_size) of the user's bets, newest first. */
	static Object bets(Request r) {
		return betPage(r, false);
	}

	/** getawardinfo (mod iosawardrecord): one page of the user's bets that won, newest first. */
	static Object wonBets(Request r) {
		return betPage(r, true);
	}

	private static Object betPage(Request r, boolean won) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		List<Object> rows = new ArrayList<>();
		synchronized (r.store) {
			for (Store.Bet bet : r.store.bets) {
				if (bet.account == account && (!won || bet.win != null && bet.win.signum() > 0)) {
					String scheme = Store.str(bet.detail, "hemai", "");
					rows.add(0, Request.reply("project_id", scheme.isEmpty() ? bet.id : scheme, "project_type", scheme.isEmpty() ? "2" : "1",
							"project_no", Store.str(bet.detail, "order", scheme.isEmpty() ? bet.id : scheme),
							"loty_name", bet.game, "loty_cn_name", cnName(r, bet), "play_name", bet.play, "start_time", time(r, bet.time),
							"prices", money(bet.amount), "zj_new_state", state(bet)));
				}
			}
		}
		return page(r, rows, r.param("page_size").isEmpty() ? 10 : Integer.parseInt(r.param("page_size")));
	}

	/**
	 * getLotyScheme: the user's bet project_id with its codes, issue and the issue's draw once it
	 * is out, its state and win, and for a bet of a chase plan the plan's issues done and left.
	 */
	static Object scheme(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		synchronized (r.store) {
			for (Store.Bet bet : r.store.bets) {
				if (bet.account == account && bet.id.equals(r.param("project_id"))) {
					Game game = r.store.games.get(bet.game);
					Game.Issue issue = game == null || bet.issue == null ? null : game.issue(bet.issue, r.now);
					Map<String, Object> reply = Request.reply("loty_cn_name", cnName(r, bet), "project_no", Store.str(bet.detail, "order", bet.id),
							"start_time", time(r, bet.time), "prices", money(bet.amount), "fastate", state(bet), "codes", bet.code,
							"project_type", "2", "qihao", bet.issue == null ? "" : bet.issue, "multiple", String.valueOf(bet.multiple),
							"iszhuijia", Store.str(bet.detail, "zhuijia", ""), "guoguan", Store.str(bet.detail, "passes", ""),
							"play_name_app", bet.play, "kjhm", issue != null && issue.publishTime() <= r.now ? issue.numbers() : "");
					if (bet.chase != null) {
						reply.put("total_qishu", String.valueOf(bet.chase.bets.size()));
						reply.put("finish_qishu", String.valueOf(count(bet.chase, true)));
						reply.put("cancel_qishu", String.valueOf(count(bet.chase, false)));
					}
					List<Object> matches = new ArrayList<>();
					for (Object item : Store.list(bet.detail, "matches")) {
						Map<String, Object> match = Store.map(item);
						StringBuilder chosen = new StringBuilder();
						for (Object option : Store.list(match, "options")) {
							chosen.append(Store.str(Store.map(option), "code", "")).append("(").append(Store.str(Store.map(option), "odds", "")).append(")");
						}
						matches.add(Request.reply("changci", Store.str(match, "no", ""), "match_name", Store.str(match, "league", ""),
								"h_team", Store.str(match, "home", ""), "v_team", Store.str(match, "away", ""), "float", "", "code", chosen.toString()));
					}
					if (!matches.isEmpty()) {
						reply.put("duizhendata", matches);
					}
					return reply;
				}
			}
		}
		return Request.error("-1", "该方案不存在");
	}

	/**
	 * getZhuihaoList: one page (page, number) of the user's chase plans placed in the last sday
	 * days, newest first: all games, or the fast ones (loty_name KuaipinAll).
	 */
	static Object chases(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		long since = r.now - (r.param("sday").isEmpty() ? 90 : Long.parseLong(r.param("sday"))) * 86400;
		List<Object> rows = new ArrayList<>();
		synchronized (r.store) {
			for (Store.Chase chase : r.store.chases) {
				Game game = r.store.games.get(chase.game);
				boolean fast = game != null && game.scheduled() && !game.drawsOnceADay();
				if (chase.account == account && chase.time >= since && (!r.param("loty_name").equals("KuaipinAll") || fast)) {
					BigDecimal total = BigDecimal.ZERO;
					for (Store.Bet bet : chase.bets) {
						total = total.add(bet.amount);
					}
					int done = count(chase, true);
					int left = chase.bets.size() - done - count(chase, false);
					rows.add(0, Request.reply("zj_project_id", chase.id, "lotid", chase.game, "loty_name_cn", game == null ? chase.game : game.cnName,
							"play_name", chase.bets.isEmpty() ? "" : chase.bets.get(0).play, "project_type", "2", "zh_version", "1",
							"time", time(r, chase.time), "betmoney", money(total),
							"state", chase.stopped ? "已停止" : left == 0 ? "已完成" : "已追" + done + "期，剩" + left + "期",
							"end_condition", chase.stopOnWin ? "中奖后停止追号" : "中奖后继续追号"));
				}
			}
		}
		Map<String, Object> page = page(r, rows, r.param("number").isEmpty() ? 10 : Integer.parseInt(r.param("number")));
		page.put("zhuihao_list", page.remove("resultlist"));
		return page;
	}

	/** zhuihaoDetail: the issues of the user's chase plan zh_id, each with its bet, state and whether it can be cancelled. */
	static Object chase(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		List<Object> rows = new ArrayList<>();
		synchronized (r.store) {
			for (Store.Chase chase : r.store.chases) {
				if (chase.account == account && chase.id.equals(r.param("zh_id"))) {
					for (Store.Bet bet : chase.bets) {
						rows.add(Request.reply("detail_id", bet.id, "project_id", bet.cancelled ? "" : bet.id, "qihao_id", bet.issue,
								"betmoney", money(bet.amount), "state", state(bet), "can_cancle", bet.win == null && !bet.cancelled ? "1" : "0"));
					}
					return Request.reply("responcode", "0", "msg", "", "zhuihao_list", rows);
				}
			}
		}
		return Request.error("-1", "该追号方案不存在");
	}

	/** cancelZhuihao: stops the user's chase plans of the issues zh_id (detail ids joined by ","); what is not spent goes back. */
	static Object cancelChase(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		List<String> ids = java.util.Arrays.asList(r.param("zh_id").split(","));
		BigDecimal back = BigDecimal.ZERO;
		synchronized (r.store) {
			for (Store.Chase chase : r.store.chases) {
				for (Store.Bet bet : chase.bets) {
					if (chase.account == account && !chase.stopped && ids.contains(bet.id) && bet.win == null && !bet.cancelled) {
						back = back.add(r.store.stop(chase, r.now));
						break;
					}
				}
			}
		}
		return back.signum() > 0 ? Request.error("0", "已撤销追号，退还" + money(back) + "元") : Request.error("-1", "没有可以撤销的期次");
	}

	/** The issues of a chase plan drawn (done) or cancelled. */
	private static int count(Store.Chase chase, boolean drawn) {
		int count = 0;
		for (Store.Bet bet : chase.bets) {
			count += (drawn ? bet.win != null : bet.cancelled) ? 1 : 0;
		}
		return count;
	}

	/** The words of a bet's state: its win ("奖金...元", which the lists mark) once drawn. */
	private static String state(Store.Bet bet) {
		if (bet.cancelled) {
			return "已撤单";
		}
		if (bet.win == null) {
			return "等待开奖";
		}
		return bet.win.signum() > 0 ? "奖金" + money(bet.win) + "元" : "未中奖";
	}

	private static String cnName(Request r, Store.Bet bet) {
		Game game = r.store.games.get(bet.game);
		return game == null ? bet.game : game.cnName;
	}

	/**
	 * /app/my/vercode.php: the withdrawal check image of the session's account, four digits drawn
	 * anew each time, the last of which toDrawing takes.
	 */
	static Object checkImage(Request r) {
		Store.Account account = r.account();
		String code = String.format("%04d", RANDOM.nextInt(10000));
		if (account != null) {
			State state = state(r.store);
			synchronized (state) {
				state.checkCodes.put(account.uid, code);
			}
		}
		BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(197, 188, 185));
		g.fillRect(0, 0, 80, 30);
		g.setColor(Color.BLACK);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
		g.drawString(code, 14, 22);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	/**
	 * toDrawing: takes draw_money from the balance, with a record, once verify is the code of the
	 * last check image; code 1 when done.
	 */
	static Object drawing(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		State state = state(r.store);
		String code;
		synchronized (state) {
			code = state.checkCodes.remove(account.uid);
		}
		if (code == null || !code.equals(r.param("verify").trim())) {
			return Request.error("-2", "验证码错误，请重新输入");
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(r.param("draw_money"));
		} catch (NumberFormatException e) {
			return Request.error("-3", "请输入正确的提现金额");
		}
		if (amount.signum() <= 0 || amount.scale() > 2) {
			return Request.error("-3", "请输入正确的提现金额");
		}
		if (!r.store.debit(account, amount, "draw", "提现到银行卡", r.now)) {
			return Request.error("-4", "提现金额超过可用余额");
		}
		return Request.error("1", "提现申请已提交");
	}

	/** /app/party/index.php, mod cdk: the redeem code steps named by op. */
	static Object cdk(Request r) {
		Store.Account account = r.account();
		if (!r.param("mod").equals("cdk")) {
			return Request.error("-3", "不支持的请求：" + r.param("mod"));
		}
		if (account == null) {
			return Request.loginAgain();
		}
		State state = state(r.store);
		synchronized (state) {
			switch (r.param("op")) {
			case "check":
				Object refusal = refusal(state, r.param("cdk"));
				if (refusal != null) {
					return refusal;
				}
				String mobile = state.mobiles.get(account.uid);
				return Request.reply("responcode", "0", "msg", "", "mobile", mobile == null ? "" : mobile);
			case "vfcode":
				String sms = String.format("%06d", RANDOM.nextInt(1000000));
				state.smsCodes.put(account.uid + " " + r.param("mobile"), sms);
				return Request.error("0", "验证码已发送");
			case "exchange":
				return exchange(r, state, account);
			case "history":
				return history(r, state, account);
			default:
				return Request.error("-3", "不支持的请求：" + r.param("op"));
			}
		}
	}

	/** The refusal of a redeem code that is unknown or used, or null for a code that can be used. */
	private static Object refusal(State state, String cdk) {
		Code code = code(state, cdk);
		if (code == null) {
			return Request.error("-1", "兑换码不存在，请核对后输入");
		}
		return code.usedBy == null ? null : Request.error("-2", "该兑换码已被使用");
	}

	private static Code code(State state, String cdk) {
		for (Code code : state.codes) {
			if (code.cdk.equalsIgnoreCase(cdk.trim())) {
				return code;
			}
		}
		return null;
	}

	/** op exchange: with the SMS code sent to mobile, the code's money goes to the balance. */
	private static Object exchange(Request r, State state, Store.Account account) {
		Object refusal = refusal(state, r.param("cdk"));
		if (refusal != null) {
			return refusal;
		}
		String sms = state.smsCodes.get(account.uid + " " + r.param("mobile"));
		if (sms == null || !sms.equals(r.param("vfcode").trim())) {
			return Request.error("-4", "短信验证码错误");
		}
		state.smsCodes.remove(account.uid + " " + r.param("mobile"));
		Code code = code(state, r.param("cdk"));
		code.usedBy = account;
		code.usedTime = r.now;
		state.mobiles.put(account.uid, r.param("mobile"));
		r.store.credit(account, code.money, "exchange", "兑换码 " + code.cdk, r.now);
		return Request.error("0", "兑换成功");
	}

	/** op history: the codes given to the user or used by the user, one page of pagesize. */
	private static Object history(Request r, State state, Store.Account account) {
		List<Object> rows = new ArrayList<>();
		for (Code code : state.codes) {
			if (code.usedBy == account || code.usedBy == null && code.owner.equals(account.uid)) {
				rows.add(0, Request.reply("cdk", code.cdk, "money", money(code.money), "time", code.usedTime == 0 ? "" : String.valueOf(code.usedTime),
						"state", code.usedBy == null ? "未兑换" : "已兑换", "stateCode", code.usedBy == null ? "1" : "2"));
			}
		}
		Map<String, Object> page = page(r, rows, r.param("pagesize").isEmpty() ? 10 : Integer.parseInt(r.param("pagesize")));
		page.put("responcode", "0");
		return page;
	}

	/** GetFeedback: the user's feedback messages, oldest first, with the replies given by now. */
	static Object feedback(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		Info.Feedback feedback = r.store.area(Info.Feedback.class, Info.Feedback::new);
		List<Object> list = new ArrayList<>();
		synchronized (feedback) {
			for (Info.Message message : feedback.byUser.getOrDefault(account.uid, Collections.emptyList())) {
				String reply = message.reply(r.now);
				list.add(Request.reply("content", message.content, "create_time", String.valueOf(message.time),
						"re_content", reply == null ? "" : reply, "re_time", reply == null ? "" : String.valueOf(message.replyTime())));
			}
		}
		return list.isEmpty() ? Request.error("-1", "您还没有提交过反馈") : Request.reply("feedbacklist", list);
	}

	/**
	 * appusercz (mod addmoney): makes an unpaid order of deposit yuan and answers code 1 with what
	 * each payment service takes: token_id and bargainor_id, and reqUrl, the order's pay info.
	 */
	static Object recharge(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.loginAgain();
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(r.param("deposit"));
		} catch (NumberFormatException e) {
			return Request.error("-1", "请输入正确的充值金额");
		}
		if (amount.compareTo(BigDecimal.ONE) < 0 || amount.scale() > 2) {
			return Request.error("-1", "请输入正确的充值金额");
		}
		State state = state(r.store);
		Order order = new Order();
		order.id = r.store.newId("CZ");
		order.account = account;
		order.amount = amount;
		order.way = r.params.containsKey("op") ? r.param("op") : r.param("");
		order.time = r.now;
		synchronized (state) {
			state.orders.add(order);
		}
		String payInfo = "partner=\"" + state.merchant + "\"&out_trade_no=\"" + order.id + "\"&subject=\"彩票充值\"&total_fee=\"" + money(amount) + "\"";
		return Request.reply("responcode", "1", "msg", "订单已生成", "token_id", order.id, "bargainor_id", state.merchant, "reqUrl", payInfo);
	}

	/** A page (parameter page, from 1) of rows with its numbers, as the list screens read them. */
	private static Map<String, Object> page(Request r, List<Object> rows, int size) {
		int page = r.param("page").isEmpty() ? 1 : Integer.parseInt(r.param("page"));
		List<Object> list = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
		return Request.reply("curpage", String.valueOf(page), "totalpage", String.valueOf((rows.size() + size - 1) / size),
				"resultcount", String.valueOf(rows.size()), "resultlist", new ArrayList<>(list));
	}

	private static String money(BigDecimal amount) {
		return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
	}

	private static String time(Request r, long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		format.setTimeZone(TimeZone.getTimeZone(r.store.zone));
		return format.format(new Date(time * 1000));
	}

	private static String host(Request r) {
		return r.baseUrl.substring(0, r.baseUrl.length() - "/app".length());
	}
}
