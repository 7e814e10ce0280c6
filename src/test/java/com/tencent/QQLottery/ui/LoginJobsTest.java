/*
 * Robolectric tests that drive the app's login, registration, user agreement, auto-login and
 * logout screens against a local LotteryServer started for each test. Each test builds activities,
 * types into their public fields or views and clicks. It then polls with AppHost.waitFor until the
 * asynchronous server round trip shows on screen or in the static session fields of Constants and
 * AppConstants. Those statics and AppData outlive any activity, so stopServer lets pending work
 * settle, stops the server and resets them. Tests that log in twice also reset LotteryUtil's state
 * in between, so the second login starts logged out.
 */
package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.view.UserAgreeView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in jobs against the server replacement: log in (wrong password, verify code after three
 * failures, an account without a lottery account), saved names, register, the user agreement,
 * automatic login and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
	/**
	 * Started fresh before each test and stopped after it; its host() is the base of the URL that
	 * the agreement screen loads, as that test checks.
	 */
	private LotteryServer server;

	@Before
	public void startServer() throws Exception {
		server = AppHost.startServer();
	}

	@After
	public void stopServer() {
		// Pending work finishes first, while the server it talks to is still up.
		AppHost.settle();
		server.stop();
		// The session and data live in statics that the next test would otherwise see, so a test
		// expecting a logged-out start would pass or fail by order.
		LotteryUtil.resetGlobalState();
		LotteryUtils.resetGlobals();
		AppData.resetState();
		AppData.toast = null;
	}

	private static LoginActivity openLogin() {
		// setup() runs create, start and resume, so the form's views exist by the time the caller
		// fills them.
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/** Types name and password and presses login; true once the login form is back or the screen has finished. */
	private static boolean submit(LoginActivity login, String name, String password) {
		login.userNameEdit.setText(name);
		login.passwordEdit.setText(password);
		login.loginButton.performClick();
		// The login form showing again is also how a failed login ends, so callers check
		// isFinishing to tell success from failure; waitFor returns false if neither happens in
		// time.
		return AppHost.waitFor(() -> login.isFinishing() || login.loginInfoLayout.getVisibility() == View.VISIBLE);
	}

	/** Logs in through the login screen with "remember name" and "remember password" as given. */
	static void logIn(String name, String password, boolean rememberName, boolean rememberPassword) {
		LoginActivity login = openLogin();
		// The boxes decide what is kept with the name, which
		// savedNamesKeepThePasswordWhenAskedAndGoWhenDeleted reads back on a later login screen.
		login.rememberNameCheck.setChecked(rememberName);
		login.rememberPasswordCheck.setChecked(rememberPassword);
		assertTrue(submit(login, name, password) && login.isFinishing());
	}

	private static void clickPositive(AlertDialog dialog) {
		// Only the positive button sends what was typed into the dialog; the verify-code and
		// register dialogs both use it.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void aScreenThatNeedsAUserGetsItFromTheLoginScreenAndGoesOn() {
		MyLotteryMainActivity mine = Robolectric.buildActivity(MyLotteryMainActivity.class).setup().get();
		// With no user, account centre starts LoginActivity for a result instead of the account
		// screen.
		mine.findViewById(R.id.rl_account_centre).performClick();
		ShadowActivity.IntentForResult toLogin = shadowOf(mine).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());

		// The login screen is built from the very intent that was started, so its result answers
		// that request.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();
		assertTrue(submit(login, "10001", "test123"));
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Every screen sees the user and sends the session that the server gave, under both names.
		assertEquals("100001", Constants.userId);
		assertEquals(Constants.userId, AppConstants.userId);
		assertFalse(Constants.token.isEmpty());
		assertEquals(Constants.token, AppConstants.sessionKey);

		// Passing RESULT_OK back to the account tab makes it go on to MyAccountActivity, the
		// screen it wanted before the login.
		shadowOf(mine).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
		assertEquals(MyAccountActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() {
		LoginActivity login = openLogin();
		assertTrue(submit(login, "10001", "wrong"));
		assertFalse(login.isFinishing());
		// The toast carries the server's message with its code in brackets; userId stays empty as
		// stopServer's reset left it.
		assertEquals("(1) 帐号或密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		assertEquals("", Constants.userId);
	}

	@Test
	public void afterThreeFailuresTheVerifyCodeWithTheRightPasswordLetsTheUserIn() throws Exception {
		LoginActivity login = openLogin();
		// Three wrong passwords on one screen; no verify-code dialog appears yet.
		for (int i = 0; i < 3; i++) {
			assertTrue(submit(login, "10001", "wrong"));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		// The fourth try is not sent through submit, because its outcome is a dialog, not the form
		// again or a finished screen.
		login.userNameEdit.setText("10001");
		login.passwordEdit.setText("test123");
		login.loginButton.performClick();
		assertTrue(AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		// A drawable in login_image shows that the dialog was given a picture.
		assertNotNull(((ImageView) first.findViewById(R.id.login_image)).getDrawable());

		// A wrong code draws a new one; the code shown in the image lets the user in.
		((EditText) first.findViewById(R.id.et_login_image_code)).setText("0000");
		clickPositive(first);
		// Waiting on a different dialog rather than on non-null tells the replacement apart from
		// the first one.
		assertTrue(AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first));
		assertFalse(login.isFinishing());
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		// The code that the request expects is read by reflection from the private verifyCode
		// field declared on g, taken from login.loginRequest.
		Field code = oicq.wlogin_sdk.request.g.class.getDeclaredField("verifyCode");
		code.setAccessible(true);
		((EditText) second.findViewById(R.id.et_login_image_code)).setText((String) code.get(login.loginRequest));
		clickPositive(second);
		assertTrue(AppHost.waitFor(() -> login.isFinishing()));
		assertEquals("100001", Constants.userId);
	}

	@Test
	public void anAccountWithoutALotteryAccountIsOfferedToOpenOne() {
		LoginActivity login = openLogin();
		// Account 10003 ends in registerDialog rather than a finished screen, so the steps are
		// written out instead of calling submit, which waits on the wrong outcome.
		login.userNameEdit.setText("10003");
		login.passwordEdit.setText("test789");
		login.loginButton.performClick();
		assertTrue(AppHost.waitFor(() -> login.registerDialog != null));
		((EditText) login.registerDialog.findViewById(R.id.et_user_name)).setText("彩友三号");
		clickPositive((AlertDialog) login.registerDialog);
		assertTrue(AppHost.waitFor(() -> login.isFinishing()));
		// Kept to compare with the id of the second login below.
		String userId = Constants.userId;
		assertFalse(userId.isEmpty());
		assertEquals(Constants.token, AppConstants.sessionKey);

		// The new user logs in again later with that name and password.
		LotteryUtil.resetGlobalState();
		assertTrue(AppHost.logIn("10003", "test789"));
		assertEquals(userId, Constants.userId);
	}

	/** The row at position of the login screen's list of saved names, opened by its button. */
	private static AccountViewHolder row(LoginActivity login, int position) {
		// The button opens the list; getView builds a row whose tag holds its AccountViewHolder.
		login.findViewById(R.id.btn_more_name).performClick();
		return (AccountViewHolder) login.accountAdapter.getView(position, null, login.accountList).getTag();
	}

	@Test
	public void savedNamesKeepThePasswordWhenAskedAndGoWhenDeleted() {
		// Two logins save two names, only the first with its password; the reset between them
		// makes each start logged out.
		logIn("10001", "test123", true, true);
		LotteryUtil.resetGlobalState();
		logIn("10002", "test456", true, false);
		LotteryUtil.resetGlobalState();

		// The latest name fills the form; its password was not kept.
		LoginActivity login = openLogin();
		assertEquals("10002", login.userNameEdit.getText().toString());
		assertEquals("", login.passwordEdit.getText().toString());
		assertEquals(2, login.users.size());

		// Choosing the name whose password was kept signs in without typing it.
		TextView name = row(login, 1).nameView;
		assertEquals("10001", name.getText().toString());
		// A touch down on the name picks that row, filling the name and, for 10001, the kept
		// password and the remember-password box.
		name.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(login.rememberPasswordCheck.isChecked());
		assertNotEquals("", login.passwordEdit.getText().toString());
		login.loginButton.performClick();
		assertTrue(AppHost.waitFor(() -> login.isFinishing()));
		assertEquals("100001", Constants.userId);
		LotteryUtil.resetGlobalState();

		// Typing a saved name whose password was not kept leaves the password empty; deleting the
		// name drops it from the list and the database.
		LoginActivity again = openLogin();
		// Typing the name, rather than picking it, fills no password for 10002, whose password was
		// not kept.
		again.userNameEdit.setText("10002");
		assertEquals("", again.passwordEdit.getText().toString());
		// Rows put the latest login first: 10001 has just logged in, so 10002 is now at position
		// 1.
		AccountViewHolder second = row(again, 1);
		assertEquals("10002", second.nameView.getText().toString());
		second.deleteButton.performClick();
		assertEquals(1, again.users.size());
		// UserDao reads the stored list anew, so this checks that the delete reached the database,
		// not only the adapter's list.
		assertEquals(1, UserDao.getAllUsers(again).size());
		assertEquals("10001", ((UserInfo) again.users.get(0)).userName);
	}

	private static RegisterActivity openRegister(String qq) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class);
		// RegisParams carries the QQ account number as its only item.
		intent.putStringArrayListExtra("RegisParams", new ArrayList<>(Arrays.asList(qq)));
		return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
	}

	private static void submit(RegisterActivity register, String nickname, String cardId) {
		register.nickNameEdit.setText(nickname);
		register.cardIdEdit.setText(cardId);
		// Nothing is awaited; the callers read each check's toast right after the click.
		register.findViewById(R.id.register_submit).performClick();
	}

	/**
	 * RegisterActivity, started by an Intent, checks its fields as its code does: the nickname's
	 * length, then the card id, whose check compares with strings that the code hides; nothing is
	 * sent while a check fails.
	 */
	@Test
	public void registerChecksItsFields() {
		RegisterActivity register = openRegister("10003");
		// A two-letter nickname with a full-length card id: the toast names the nickname check.
		submit(register, "ab", "110101199001011234");
		assertEquals(register.getString(R.string.regs_nickname_alart), ShadowToast.getTextOfLatestToast());
		// With a nickname that passes, a ten-digit card id gets the card-id message.
		submit(register, "新彩友", "1101011990");
		assertEquals(register.getString(R.string.regs_cardid_alart), ShadowToast.getTextOfLatestToast());
		// A never-true condition makes waitFor simply wait 500 ms, giving any sent request time to
		// come back before the screen and userId are checked.
		AppHost.waitFor(() -> false, 500);
		assertFalse(register.isFinishing());
		assertEquals("", Constants.userId);
	}

	@Test
	public void theUserAgreementShowsThePageThatTheServerServes() throws Exception {
		// A bare Activity hosts the agreement view, since the view only needs an activity to start
		// the next screen from.
		Activity buy = Robolectric.buildActivity(Activity.class).setup().get();
		UserAgreeView agree = new UserAgreeView(buy, null);
		agree.init(buy);
		agree.findViewById(R.id.tv_user_agree).performClick();
		Intent next = shadowOf(buy).getNextStartedActivity();
		assertEquals(UserAgreeInfoActivity.class.getName(), next.getComponent().getClassName());

		Activity screen = Robolectric.buildActivity(UserAgreeInfoActivity.class, next).setup().get();
		// The WebView shadow records the loaded URL without fetching it, so the page is fetched
		// directly from the local server below.
		String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
		assertTrue(url.startsWith(server.host()));
		try (InputStream page = new URL(url).openStream()) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("用户服务协议"));
		}
	}

	@Test
	public void aScreenThatNeedsAUserLogsInAgainWithTheSavedPassword() {
		// Logged in with the password kept, then the session cleared, as if the server had dropped
		// it.
		logIn("10001", "test123", true, true);
		String oldSession = Constants.token;
		LotteryUtil.resetGlobalState();

		MyFeedBackActivity screen = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
		// The screen's first load ends before autoLogin is called, so the two do not run at once.
		AppHost.waitFor(() -> screen.loadingLayout.getVisibility() == View.GONE);
		// What the screen's loader does when the server asks for a login again.
		assertTrue(screen.autoLogin(screen));
		// autoLogin returns before the login completes, so the new ids are awaited.
		assertTrue(AppHost.waitFor(() -> "100001".equals(AppConstants.userId)));
		assertEquals(AppConstants.userId, Constants.userId);
		assertFalse(AppConstants.sessionKey.isEmpty());
		// A session key different from the old one shows that a fresh login was made with the kept
		// password, not the old session reused.
		assertNotEquals(oldSession, AppConstants.sessionKey);
		assertEquals(AppConstants.sessionKey, Constants.token);
	}

	@Test
	public void logOutClearsTheSessionAndTheAccountTabAsksForALoginAgain() {
		// AppHost.logIn signs in without a login screen, so the account tab opens straight away.
		assertTrue(AppHost.logIn("10001", "test123"));
		LotteryMainActivity main = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		main.findViewById(R.id.bar_zhbtn).performClick();
		// Tabs are child activities of LotteryMainActivity, so the account screen is read from its
		// LocalActivityManager.
		MyLotteryMainActivity mine = (MyLotteryMainActivity) main.getLocalActivityManager().getCurrentActivity();

		mine.findViewById(R.id.tv_logout).performClick();
		// Logout switches the tab to its logged-out layout in place, without leaving the tab.
		assertEquals(View.VISIBLE, mine.notLoginLayout.getVisibility());
		assertEquals(View.GONE, mine.loginedLayout.getVisibility());
		assertEquals("", Constants.userId);
		assertEquals("", AppConstants.userId);
		assertEquals("", Constants.token);
		assertEquals("", AppConstants.sessionKey);
		assertEquals("", AppConstants.loginQq);
		// signature becomes null, while the string fields become empty.
		assertNull(AppConstants.signature);

		// Leaving the tab and coming back makes the account tab check for a user again; with none
		// it starts LoginActivity.
		main.findViewById(R.id.bar_czbtn).performClick();
		main.findViewById(R.id.bar_zhbtn).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
