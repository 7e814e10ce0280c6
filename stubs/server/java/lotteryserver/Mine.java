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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

	/** A recharge order; the payment services never complete one, so it stays unpaid. */
	static final class Order {
		String id;
		Store.Account account;
		BigDecimal amount;
		String way;
		long time;
		boolean paid;
	}

	/** The account screens' state: codes, SMS and check codes sent, bound mobiles, orders. */
	static final class State {
		final List<Code> codes = new ArrayList<>();
		final String merchant;
		/** The SMS code last sent, by user id and mobile number. */
		final Map<String, String> smsCodes = new LinkedHashMap<>();
		/** The code of the withdrawal check image last shown, by user id. */
		final Map<String, String> checkCodes = new LinkedHashMap<>();
		final Map<String, String> mobiles = new LinkedHashMap<>();
		final List<Order> orders = new ArrayList<>();

		State(Store store) {
			Map<String, Object> data;
			try {
				data = Store.map(Json.parse(new String(Files.readAllBytes(new File(store.dataDir, "mine.json").toPath()), StandardCharsets.UTF_8)));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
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
	 * timesql days, newest first, with the sign of the amount and a bet's project to open.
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
		case "draw":
			return "提现";
		case "exchange":
			return "兑换码充值";
		default:
			return type;
		}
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

	/** GetFeedback: the user's feedback messages (issue 21's), oldest first, with the replies given by now. */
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
