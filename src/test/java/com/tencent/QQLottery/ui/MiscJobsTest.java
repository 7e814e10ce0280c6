/*
 * Robolectric tests that drive the screens around the hall against a local LotteryServer that is
 * started before each test and stopped after it. A click records the intent it starts on its
 * activity, and `next` or `follow` builds that screen from the intent so a test can walk from one
 * screen to the next. Server replies arrive asynchronously, so checks poll with `AppHost.waitFor`.
 * Static app state in `AppData` and `LotteryUtil` is reset around each test because it would
 * otherwise carry over into the next one.
 */
package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens around the hall: settings, push setting, feedback, about us, game rules, news, the
 * activity centre and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {
	/**
	 * A fresh server per test; `openNewsPage` builds its page URLs from this server's host.
	 */
	private LotteryServer server;

	@Before
	public void startServer() throws Exception {
		// `AppData.toast` is static, so it is cleared before each test rather than keeping a value
		// from an earlier one.
		AppData.toast = null;
		server = AppHost.startServer();
	}

	@After
	public void stopServer() {
		// `settle` runs while the server is still up; only after the server stops are the busy
		// flag and the global state reset for the next test.
		AppHost.settle();
		server.stop();
		AppData.isBusy = false;
		LotteryUtil.resetGlobalState();
	}

	/** The screen that the activity started last, built and shown. */
	private static Activity next(Activity from) {
		// Taking the intent removes it from the shadow's queue, so a second call sees the
		// following start. The assert fails if the click started nothing.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		try {
			// The class comes from the intent's component and is built with that same intent, so
			// its extras reach the screen; `setup` takes it through create, start and resume.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The hall's settings button, as a user reaches it from the main screen. */
	private static SettingActivity openSettings() {
		// The main screen hosts its tabs through `LocalActivityManager`, so the button is clicked
		// on the hall tab and the start is recorded on the hall, not on `main`.
		LotteryMainActivity main = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		Activity hall = main.getLocalActivityManager().getCurrentActivity();
		hall.findViewById(R.id.set_btn).performClick();
		return (SettingActivity) next(hall);
	}

	@Test
	public void eachSettingsEntryOpensItsScreen() {
		SettingActivity settings = openSettings();
		// "登录" on this entry shows that nobody is logged in yet.
		assertEquals("登录", ((TextView) settings.findViewById(R.id.tv_userlogin)).getText().toString());
		// The two arrays are read pairwise: a click on `entries[i]` must start `screens[i]`.
		int[] entries = { R.id.ll_about_us, R.id.ll_alarm_clock, R.id.ll_playInfo };
		Class[] screens = { AboutUsActivity.class, AlarmClockActivity.class, PlayInfoActivity.class };
		for (int i = 0; i < entries.length; i++) {
			settings.findViewById(entries[i]).performClick();
			assertEquals(screens[i], next(settings).getClass());
		}
		settings.findViewById(R.id.ll_change_user).performClick();
		// Changing user uses `startActivityForResult`, so it is read from the for-result queue and
		// not through `next`.
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
		// Feedback asks a logged-out user to log in first, and opens once the login reports success.
		settings.findViewById(R.id.ll_feed_back).performClick();
		Intent login = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// Feeding back `RESULT_OK` stands for a successful login, and that result is what makes
		// settings go on to the feedback screen.
		shadowOf(settings).receiveResult(login, Activity.RESULT_OK, null);
		assertEquals(FeedBackActivity.class, next(settings).getClass());
	}

	@Test
	public void checkingForUpdatesShowsTheServersNewerVersion() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.ll_soft_update).performClick();
		// This toast appears at once on the click, before the server has answered.
		assertEquals("当前版本是1.0\n正在检查更新…", ShadowToast.getTextOfLatestToast());
		// `waitFor` returns false if the dialog never appears, so the assert fails instead of
		// hanging.
		assertTrue(AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals("1. 新增快3玩法\n2. 修正开奖公告的显示问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void clearingTheSavedAccountsEmptiesTheLoginScreen() {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.act_login_name)).setText("10001");
		((EditText) login.findViewById(R.id.et_login_pwd)).setText("test123");
		((CheckBox) login.findViewById(R.id.cb_login_name_reme)).setChecked(true);
		// Ticking the remember box before logging in stores the account, which the settings screen
		// later offers to clear.
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppHost.waitFor(() -> login.isFinishing()));

		SettingActivity settings = openSettings();
		assertEquals("换个用户登录", ((TextView) settings.findViewById(R.id.tv_userlogin)).getText().toString());
		assertTrue(settings.findViewById(R.id.ll_clean_user).isClickable());
		settings.findViewById(R.id.ll_clean_user).performClick();
		// Once the saved accounts are cleared, the entry is no longer clickable.
		assertFalse(settings.findViewById(R.id.ll_clean_user).isClickable());

		Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A new login screen starts with an empty name, so the saved account is gone.
		assertEquals("", ((EditText) again.findViewById(R.id.act_login_name)).getText().toString());
	}

	private static FeedBackActivity sendFeedback(String text) {
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		((EditText) feedback.findViewById(R.id.et_feed_back_text)).setText(text);
		((EditText) feedback.findViewById(R.id.et_feed_back_phone)).setText("13800000000");
		// The helper returns right after the click without waiting; callers wait for the outcome
		// they expect.
		feedback.findViewById(R.id.btn_confirm_feedback).performClick();
		return feedback;
	}

	@Test
	public void feedbackGoesToTheServerForTheLoggedInUser() {
		// Without a session the server asks for a login, and the screen opens the login screen.
		FeedBackActivity refused = sendFeedback("开奖公告能否显示奖池金额？");
		// The login screen is opened only after the server's refusal comes back, so the test polls
		// for it rather than reading it at once.
		assertTrue(AppHost.waitFor(() -> shadowOf(refused).peekNextStartedActivityForResult() != null));
		assertEquals(LoginActivity.class.getName(), shadowOf(refused).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
		assertFalse(refused.isFinishing());

		// `logIn` returns true on success, and the same feedback then goes through.
		assertTrue(AppHost.logIn("10001", "test123"));
		FeedBackActivity feedback = sendFeedback("开奖公告能否显示奖池金额？");
		assertTrue(AppHost.waitFor(() -> feedback.isFinishing()));
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFeedbackShowsTheMessageAndSendsNothing() {
		assertTrue(AppHost.logIn("10001", "test123"));
		FeedBackActivity feedback = sendFeedback("   ");
		// The predicate never holds, so this call only lets time pass, bounded by its second
		// argument, to give any stray request time to answer before the checks.
		AppHost.waitFor(() -> false, 1000);
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
	}

	@Test
	public void aboutUsShowsTheVersionAndCallsTheServiceDesk() {
		Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("版本号：v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
		about.findViewById(R.id.tv_phone_call).performClick();
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number dialled is the `about_us_phone` string resource prefixed with "tel:".
		assertEquals("tel:" + about.getString(R.string.about_us_phone), call.getDataString());
	}

	@Test
	public void gameRulesShowTheRulesOfTheGameChosen() {
		Activity rules = Robolectric.buildActivity(PlayInfoActivity.class).setup().get();
		// Each code names its resources. For "ssq", the ids looked up are `ssqtitlell` and
		// `ssqplayinfoll`, and the string is `playinfo_ssq_rule`.
		for (String game : new String[] { "ssq", "dlt", "fc3d", "qxc", "gd11x5", "kl10f", "jczq", "jclq", "k3" }) {
			View title = rules.findViewById(rules.getResources().getIdentifier(game + "titlell", "id", rules.getPackageName()));
			View section = rules.findViewById(rules.getResources().getIdentifier(game + "playinfoll", "id", rules.getPackageName()));
			String rule = rules.getString(rules.getResources().getIdentifier("playinfo_" + game + "_rule", "string", rules.getPackageName()));
			// Each click on the title toggles the section: the first shows it and the second hides
			// it again.
			title.performClick();
			assertEquals(game, View.VISIBLE, section.getVisibility());
			// `AppHost.texts` ends each text with a newline, hence the trailing "\n" after the
			// single rule text.
			assertEquals(rule + "\n", AppHost.texts(section));
			title.performClick();
			assertEquals(game, View.GONE, section.getVisibility());
		}
	}

	@Test
	public void theHallsNewsOpensTheArticleFromTheServer() {
		LotteryMainActivity main = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		LotteryCaiZhongActivity hall = (LotteryCaiZhongActivity) main.getLocalActivityManager().getCurrentActivity();
		// The flipper is filled from the server's news, so the test waits until all three items
		// are in.
		assertTrue(AppHost.waitFor(() -> hall.infoFlipper.getChildCount() == 3));
		assertEquals("双色球本期奖池累积超过8亿元", ((TextView) hall.infoFlipper.getChildAt(0)).getText().toString());
		hall.infoFlipper.getChildAt(0).performClick();
		Activity article = next(hall);
		// The article body loads after the title, so the test waits for a phrase from it before
		// comparing the whole scroll view.
		assertTrue(AppHost.waitFor(() -> AppHost.texts(article.findViewById(R.id.ll_info_content)).contains("复式投注")));
		assertEquals("双色球本期奖池累积超过8亿元\n2026-12-15 10:00\n作者：彩票编辑部\n双色球奖池继续累积，本期一等奖有望开出多注。\n"
				+ "单注最高可中1000万元，复式投注更容易命中二等奖。\n", AppHost.texts(article.findViewById(R.id.sv_content)));

		// An article that the server does not hold shows the server's message.
		Robolectric.buildActivity(InfoDetailsActivity.class, new Intent().putExtra("infoId", "999")).setup();
		assertTrue(AppHost.waitFor(() -> "该资讯不存在".equals(ShadowToast.getTextOfLatestToast())));
	}

	/** The news page in its web screen, as Android starts it, and the links of the page the server serves. */
	private InfoConActivity openNewsPage(List<String> links) throws Exception {
		String url = server.host() + "/m/info.shtml";
		// The extras `infourl` and `webviewnum` are what the web screen reads when Android starts
		// it.
		Intent intent = new Intent().putExtra("infourl", url).putExtra("webviewnum", "0");
		InfoConActivity page = Robolectric.buildActivity(InfoConActivity.class, intent).setup().get();
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		// The shadow WebView only records the URL it was asked to load. The page is therefore
		// fetched again over HTTP to read its links.
		String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
		Matcher link = Pattern.compile("href=\"(qqlottery://[^\"]+)\"").matcher(html);
		while (link.find()) {
			links.add(link.group(1));
		}
		return page;
	}

	/** A tap on a link of the page: the web screen routes it. */
	private static Activity follow(InfoConActivity page, String link) {
		WebView web = (WebView) page.findViewById(R.id.webView);
		// A tap is simulated by calling the screen's `WebViewClient` directly; true means the app
		// handled the link itself and started a screen.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		return next(page);
	}

	@Test
	public void theNewsPagesLinksOpenTheirScreens() throws Exception {
		List<String> links = new ArrayList<>();
		InfoConActivity page = openNewsPage(links);
		assertEquals("资讯", AppHost.texts(page.findViewById(R.id.webview_title)).trim());
		Class[] screens = { SsqChooseActivity.class, Pl3ChooseActivity.class, MyRechargeActivity.class, ActiveCenterActivity.class };
		// The page must hold exactly as many app links as there are expected screens, in the same
		// order.
		assertEquals(screens.length, links.size());
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i], follow(page, links.get(i)).getClass());
		}
	}

	@Test
	public void theActivityCentreListsTheServersActivitiesAndOpensThem() throws Exception {
		List<String> links = new ArrayList<>();
		InfoConActivity page = openNewsPage(links);
		// The last link on the news page is the one that leads to the activity centre.
		ActiveCenterActivity centre = (ActiveCenterActivity) follow(page, links.get(links.size() - 1));
		ListView list = (ListView) centre.findViewById(R.id.lv_activity_center);
		// The centre's list comes from the server, so the test waits for all ten of its items.
		assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() == 10));
		assertEquals("排列三 每天开奖", AppHost.texts(list.getAdapter().getView(0, null, list)).split("\n")[0]);
		list.performItemClick(null, 0, 0);
		assertEquals(Pl3ChooseActivity.class, next(centre).getClass());
		// The web item opens its page in the web screen, titled as an activity.
		list.performItemClick(null, 9, 9);
		InfoConActivity web = (InfoConActivity) next(centre);
		assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(server.host() + "/m/activity.shtml"));
		assertEquals("活动详情", AppHost.texts(web.findViewById(R.id.webview_title)).trim());
	}

	@Test
	public void sharingACheerReportsNoChatAppOrHandsOnASystemShare() {
		// The fourth entry of the team list is the text that the share later carries as its
		// subject.
		ArrayList<String> team = new ArrayList<>(Arrays.asList("2", "主队", "T1", "为主队呐喊"));
		Intent intent = new Intent().putStringArrayListExtra("ouguannashateam", team);
		Activity yell = Robolectric.buildActivity(OuGuanYellActivity.class, intent).setup().get();
		yell.findViewById(R.id.btn_share_wx).performClick();
		assertEquals("您的设备还没安装微信", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(yell).getNextStartedActivity());

		PackageInfo chat = new PackageInfo();
		chat.packageName = "com.tencent.mm";
		chat.applicationInfo = new ApplicationInfo();
		chat.applicationInfo.packageName = chat.packageName;
		chat.versionCode = 553779201;
		// Installing a package under the chat app's name into the shadow package manager makes the
		// same button start a system share aimed at that package.
		shadowOf(yell.getPackageManager()).installPackage(chat);
		yell.findViewById(R.id.btn_share_wx).performClick();
		Intent share = shadowOf(yell).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("com.tencent.mm", share.getPackage());
		assertEquals("为主队呐喊", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
