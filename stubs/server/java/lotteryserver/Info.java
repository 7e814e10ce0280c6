/*
 * Part of the lottery server replacement for running and testing the app here: the methods of
 * the settings screens and the news (feedback, a news article of news.json).
 */
package lotteryserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Info {
	private Info() {
	}

	/** One message of a user's feedback, with the reply that the service desk gives it. */
	static final class Message {
		String id;
		String content;
		String phone;
		long time;

		/** Each message is acknowledged one hour after it came in; null before. */
		String reply(long now) {
			return now < replyTime() ? null : "您好，您的反馈（" + id + "）已收到，我们会尽快处理，感谢您对我们的支持。";
		}

		long replyTime() {
			return time + 3600;
		}
	}

	/** The feedback of every user, by user id, oldest first: what the "my feedback" list reads. */
	static final class Feedback {
		final Map<String, List<Message>> byUser = new LinkedHashMap<>();
	}

	/** feedback: keeps the logged-in user's message (text) and phone; answers code 1 with responmsg. */
	static Object feedback(Request r) {
		Store.Account account = r.account();
		if (account == null) {
			return Request.reply("responcode", "-10", "responmsg", "登录已过期，请重新登录");
		}
		if (r.param("text").trim().isEmpty()) {
			return Request.reply("responcode", "-1", "responmsg", "请输入反馈内容");
		}
		Message message = new Message();
		message.id = r.store.newId("F");
		message.content = r.param("text");
		message.phone = r.param("phone");
		message.time = r.now;
		Feedback state = r.store.area(Feedback.class, Feedback::new);
		synchronized (state) {
			state.byUser.computeIfAbsent(account.uid, uid -> new ArrayList<>()).add(message);
		}
		return Request.reply("responcode", "1", "responmsg", "感谢您的反馈");
	}

	/**
	 * getInfoDetails: the article info_id of news.json with its title, time and author, its text
	 * one block (type 1) a paragraph.
	 */
	static Object infoDetails(Request r) {
		for (Object entry : r.store.news) {
			Map<String, Object> item = Store.map(entry);
			if (Store.str(item, "id", "").equals(r.param("info_id"))) {
				List<Object> blocks = new ArrayList<>();
				for (String paragraph : Store.str(item, "content", "").split("\n")) {
					blocks.add(Request.reply("type", 1, "content", paragraph));
				}
				return Request.reply("info_id", Store.str(item, "id", ""), "info_title", Store.str(item, "title", ""),
						"info_time", Store.str(item, "time", ""), "info_author", Store.str(item, "author", ""), "info_content", blocks);
			}
		}
		return Request.error("-1", "该资讯不存在");
	}
}
