/*
 * Part of the lottery server replacement for running and testing the app here: signing in and
 * opening lottery accounts (userLogin, userReg) against the accounts of accounts.json.
 */
package lotteryserver;

final class Accounts {
	private Accounts() {
	}

	/**
	 * userLogin: the QQ number and password (username and userpwd, or qq and lskey as sent to the
	 * product servers). The key of a session of the same account stands for the password: the app
	 * sends the sign-in's key again after the sign-in SDK, and so do the screens that log in again
	 * on their own. A sign-in account without a lottery account gets code 111, which makes the app
	 * offer to open one.
	 */
	static Object login(Request r) {
		String name = r.params.containsKey("username") ? r.param("username") : r.param("qq");
		String password = r.params.containsKey("userpwd") ? r.param("userpwd") : r.param("lskey");
		Store.Account account = r.store.findByQq(name);
		if (account == null || !account.password.equals(password) && r.store.session(password) != account) {
			return Request.error("-1", "帐号或密码错误，请重新输入");
		}
		if (!account.opened) {
			return Request.error("111", "您还没有开通彩票帐户");
		}
		return signedIn(r, account);
	}

	/** userReg: opens the lottery account of QQ number qq under the nickname username. */
	static Object register(Request r) {
		Store.Account account = r.store.findByQq(r.param("qq"));
		String nickname = r.param("username").trim();
		if (account == null) {
			return Request.error("-1", "帐号不存在");
		}
		if (account.opened) {
			return Request.error("-20", "该帐号已开通彩票帐户");
		}
		if (nickname.isEmpty()) {
			return Request.error("-21", "昵称不能为空");
		}
		if (r.store.findByNickname(nickname) != null) {
			return Request.error("-22", "昵称已被使用");
		}
		r.store.open(account, nickname);
		return signedIn(r, account);
	}

	/** The reply of a sign-in: user id, nickname and the new session's key. */
	private static Object signedIn(Request r, Store.Account account) {
		return Request.reply("userid", account.uid, "username", account.nickname, "sessionkey", r.store.startSession(account));
	}
}
