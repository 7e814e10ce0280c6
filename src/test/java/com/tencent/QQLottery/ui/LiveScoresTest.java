/*
 * Runs the live-score list, a match's detail tabs, the featured match screen and its cheer screen
 * through Robolectric against a local LotteryServer whose clock the tests move forward. Screens
 * load asynchronously, so checks wait with AppHost.waitFor; the checks that depend on a periodic
 * refresh get a longer timeout. Screens that refresh on their own are kept in refreshing so that
 * stopServer can detach them. Static state is reset there too: the busy flag, the decibel totals
 * and the LotteryUtils globals. The cheer tests stub the microphone with ShadowAudioRecord and
 * playback with ShadowMediaPlayer, then compare the recorded file on disk with the copy the server
 * serves.
 */
package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tencent.QQLottery.R;
import com.tencent.QQLottery.db.FocusMatchStore;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.model.MatchInfo;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.LotteryUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Live scores, match detail, the featured match's analysis and its cheer, against the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoresTest {
	/**
	 * Tests that restart the server reassign this field so stopServer stops the live instance.
	 */
	private LotteryServer server;
	/** The screens with a refresh thread, stopped after each test so no tick reaches the next one. */
	private final List<Activity> refreshing = new ArrayList<>();

	@After
	public void stopServer() {
		// Only openLiveScores and featured add to refreshing, with these two types, so the cast in
		// the else branch holds. Both fields are reset before settle runs.
		for (Activity screen : refreshing) {
			if (screen instanceof LiveScoresZqAllActivity) {
				((LiveScoresZqAllActivity) screen).resumed = false;
				((LiveScoresZqAllActivity) screen).uiHandler = new Handler(Looper.getMainLooper());
			} else {
				((OuGuanActivity) screen).resumed = false;
				((OuGuanActivity) screen).handler = new Handler(Looper.getMainLooper());
			}
		}
		AppHost.settle();
		server.stop();
		AppData.isBusy = false;
		LotteryUtils.resetGlobals();
		// The chained assignment sets both static totals to "1"; tests such as the back-key one
		// change them, and they would otherwise carry into the next test.
		OuGuanActivity.hostDecibel = OuGuanActivity.guestDecibel = "1";
	}

	/** The live scores tab of the main screen, once its matches have loaded. */
	private LiveScoresZqAllActivity openLiveScores() throws Exception {
		server = AppHost.startServer();
		LotteryMainActivity main = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		main.findViewById(R.id.bar_scoresbtn).performClick();
		LiveScoresZqAllActivity live = (LiveScoresZqAllActivity) main.getLocalActivityManager().getCurrentActivity();
		// The screen is added before the wait, so it is detached even if its load never completes.
		refreshing.add(live);
		assertTrue(AppHost.waitFor(() -> !live.groupedMatches.isEmpty()));
		return live;
	}

	/** The rows of the list as the adapter shows them, each with its match. */
	private static List<Object[]> rows(LiveScoresZqAllActivity live) {
		List<Object[]> rows = new ArrayList<>();
		// Walks groups and then children in display order and builds each row with no convertView.
		// Each entry holds the MatchInfo at [0] and its own fresh view at [1], and tests click on
		// these built views.
		for (int g = 0; g < live.matchAdapter.getGroupCount(); g++) {
			for (int c = 0; c < live.matchAdapter.getChildrenCount(g); c++) {
				View row = live.matchAdapter.getChildView(g, c, false, null, live.matchListView);
				rows.add(new Object[] {live.matchAdapter.getChild(g, c), row});
			}
		}
		return rows;
	}

	private static String row(LiveScoresZqAllActivity live, String betmid) {
		for (Object[] row : rows(live)) {
			// Matches betmid against playId. An unknown id returns an empty string, so the
			// callers' contains checks fail instead of throwing.
			if (((MatchInfo) row[0]).playId.equals(betmid)) {
				return AppHost.texts((View) row[1]);
			}
		}
		return "";
	}

	@Test
	public void theDaysMatchesShowTheirStateAndScoreAndTheRefreshShowsAGoal() throws Exception {
		LiveScoresZqAllActivity live = openLiveScores();
		// 9001 kicked off 20 minutes ago, scored in the 18th minute; 9003 finished; 9006 starts later.
		String featured = row(live, "9001");
		assertTrue(featured, featured.contains("皇家马德里\n1:0\n拜仁慕尼黑"));
		// (?s) lets . cross newlines. The minute is 20 or 21, because kickoff was 20 minutes
		// before the server clock and a minute may tick over during loading.
		assertTrue(featured, featured.matches("(?s).*\\n2[01]'\\n.*"));
		assertTrue(row(live, "9003").contains("完\n半场1:0\n") && row(live, "9003").contains("2:1"));
		assertTrue(row(live, "9006").contains("未开") && row(live, "9006").contains("vs"));
		server.advanceClock(15 * 60);
		// Fifteen minutes on the server clock brings the guest's equaliser, 1:0 to 1:1. The list
		// picks it up only on its periodic refresh, hence the longer timeout.
		assertTrue(AppHost.waitFor(() -> row(live, "9001").contains("1:1"), 15000));
	}

	@Test
	public void followedMatchesAreListedUpToTheLimitAndOneMoreShowsTheMessage() throws Exception {
		LiveScoresZqAllActivity live = openLiveScores();
		List<Object[]> rows = rows(live);
		// The day's data must give at least 16 rows. The first 15 taps are stored, and the 16th is
		// refused with the limit toast, leaving 15 ids.
		for (int i = 0; i < 16; i++) {
			((View) rows.get(i)[1]).findViewById(R.id.focus_iv).performClick();
		}
		assertEquals("最多只能收藏15场比赛", ShadowToast.getTextOfLatestToast());
		assertEquals(15, FocusMatchStore.getFocusMatchIds(live).size());
		live.findViewById(R.id.btn_focus).performClick();
		// The focus button filters the list down to the 15 followed matches.
		assertTrue(AppHost.waitFor(() -> rows(live).size() == 15));
		assertTrue(FocusMatchStore.getFocusMatchIds(live).contains(((MatchInfo) rows(live).get(0)[0]).playId));
	}

	@Test
	public void matchDetailTabsLoadTheAnalysisEventsAndOddsOfTheMatch() throws Exception {
		LiveScoresZqAllActivity live = openLiveScores();
		for (Object[] row : rows(live)) {
			if (((MatchInfo) row[0]).playId.equals("9008")) {
				((View) row[1]).performClick();
			}
		}
		// Robolectric only records the intent started by the row click, so the detail screen is
		// built from it.
		Intent next = shadowOf(live).getNextStartedActivity();
		LiveScoreZqMatchActivity detail = Robolectric.buildActivity(LiveScoreZqMatchActivity.class, next).setup().get();
		// 9008 is over: 1:1 with the guest's own goal, half time 0:1. Neither team has played at
		// home and away: the game they lack counts zeros, ranked among the league's teams.
		assertTrue(AppHost.waitFor(() -> tab(detail).contains("塞维利亚积分排名")));
		assertTrue(AppHost.texts(detail.headLayout).matches("(?s)塞维利亚\n1\n.*半场 0:1\n1\n皇家社会\n"));
		// The expected text follows the standings tab's fixed cell order for both teams, so
		// reordering its columns breaks this match.
		assertTrue(tab(detail).contains("塞维利亚积分排名\n1\n0\n1\n0\n0\n2\n-2\n0\n4\n1\n0\n1\n0\n0\n2\n-2\n0\n2\n"
				+ "0\n0\n0\n0\n0\n0\n0\n0\n2\n皇家社会积分排名\n1\n0\n1\n0\n1\n3\n-2\n0\n3\n0\n0\n0\n0\n0\n0\n0\n0\n2\n"));
		assertTrue(tab(detail).contains("皇家社会最近赛事\n胜负\n西甲\n"));
		detail.skCheckBox.performClick();
		assertTrue(AppHost.waitFor(() -> tab(detail).contains("苏比门迪")));
		assertTrue(tab(detail).startsWith("皇家社会[3]\n[4]塞维利亚\n37'\n奥亚萨瓦尔\n"));
		detail.opCheckBox.performClick();
		assertTrue(AppHost.waitFor(() -> tab(detail).contains("威廉希尔")));
		// An arrow compares the live price with the opening one: 2.50 to 2.60 shows ↑, and 2.80 to
		// 2.70 shows ↓.
		assertTrue(tab(detail).contains("威廉希尔\n初盘\n2.50\n2.80\n3.20\n即时\n2.60↑\n2.70↓\n3.20"));
		detail.ypCheckBox.performClick();
		assertTrue(AppHost.waitFor(() -> tab(detail).contains("澳门")));
		// The same marking holds here: 0.98 to 1.02 shows ↑, and 0.88 to 0.84 shows ↓.
		assertTrue(tab(detail).contains("澳门\n0.98\n1.02↑\n0.88\n0.84↓\n平手\n平手"));
	}

	private static String tab(LiveScoreZqMatchActivity detail) {
		return AppHost.texts(detail.contentScroll);
	}

	/** The featured match's screen as the activity centre's item opens it. */
	private OuGuanActivity openFeatured() {
		// The activity centre is built on its own, without the main screen.
		ActiveCenterActivity centre = Robolectric.buildActivity(ActiveCenterActivity.class).setup().get();
		return featured(featuredItem(centre));
	}

	private OuGuanActivity featured(Intent intent) {
		OuGuanActivity featured = Robolectric.buildActivity(OuGuanActivity.class, intent).setup().get();
		// Every featured screen goes into refreshing as soon as it is built, so its refresh is
		// detached after the test.
		refreshing.add(featured);
		return featured;
	}

	/** What the activity centre's featured-match item (a screen, code 11) opens. */
	private static Intent featuredItem(ActiveCenterActivity centre) {
		// The wait's result is not asserted. If no item has value 11, nothing is clicked and the
		// returned intent is null.
		AppHost.waitFor(() -> centre.adapter.getCount() > 0);
		ListView list = (ListView) centre.findViewById(R.id.lv_activity_center);
		for (int i = 0; i < centre.adapter.getCount(); i++) {
			if ("11".equals(centre.adapter.getItemAt(i).value)) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			}
		}
		return shadowOf(centre).getNextStartedActivity();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String page(OuGuanActivity featured, int index) {
		// The tests read page 0 as standings, 1 as odds, 2 as line-ups, 3 as events and 4 as
		// injuries.
		return AppHost.texts((View) featured.pages.get(index));
	}

	@Test
	public void theFeaturedMatchsPagesLoadFromTheServerAndFollowItsClock() throws Exception {
		server = AppHost.startServer();
		OuGuanActivity featured = openFeatured();
		// The odds on page 1 are the signal the test waits for before reading the other pages.
		assertTrue(AppHost.waitFor(() -> page(featured, 1).contains("威廉希尔")));
		// Standings from the past results, past meetings, odds, line-ups, events so far, injuries.
		assertTrue(page(featured, 0), page(featured, 0).startsWith("皇家马德里 第3名 积分4 (1胜1平1负)\n拜仁慕尼黑 第1名 积分7"));
		assertTrue(page(featured, 1).contains("威廉希尔\n胜 2.05\n负 3.35\n平 3.40"));
		assertTrue(page(featured, 2).contains("库尔图瓦") && page(featured, 2).contains("凯恩"));
		assertTrue(page(featured, 3).contains("维尼修斯\n18'") && !page(featured, 3).contains("凯恩"));
		assertTrue(page(featured, 4).contains("米利唐\n3\n膝伤"));
		assertTrue(AppHost.texts(featured.headLayout).startsWith("皇家马德里\n1\n"));
		// The clock shows the minute from the first load, before the screen's first refresh.
		assertTrue(featured.matchTimeTv.getText().toString().matches("2[01]'"));
		// The server's first load sets the totals to 133 for the guest and 239 for the host; the
		// cheer test builds on the guest's 133.
		assertEquals("133", text(featured, R.id.guest_decibel_tv));
		assertEquals("239", text(featured, R.id.host_decibel_tv));
		assertTrue(AppHost.waitFor(() -> featured.hostLogoIv.getBackground() != null));
		// The screen refreshes the score and the events from the server's clock (OuGuanDataTask).
		server.advanceClock(15 * 60);
		// The change arrives only on a refresh tick, so the wait gets the longer timeout; the
		// scorer appears on the events page and the guest score becomes 1.
		assertTrue(AppHost.waitFor(() -> page(featured, 3).contains("凯恩"), 15000));
		assertTrue(AppHost.waitFor(() -> featured.guestWholeScoreTv.getText().toString().equals("1")));
	}

	@Test
	public void theFeaturedMatchReloadsAfterNoResponse() throws Exception {
		server = AppHost.startServer();
		ActiveCenterActivity centre = Robolectric.buildActivity(ActiveCenterActivity.class).setup().get();
		// The intent is taken while the server is up. The server is then stopped, so only the
		// featured screen's own first load fails.
		Intent next = featuredItem(centre);
		server.stop();
		OuGuanActivity featured = featured(next);
		assertTrue(AppHost.waitFor(() -> featured.noResponseLayout.getVisibility() == View.VISIBLE));
		server = AppHost.startServer();
		featured.refreshBtn.performClick();
		// After the restart, the refresh button reloads the pages and shows the head layout again.
		assertTrue(AppHost.waitFor(() -> page(featured, 2).contains("库尔图瓦")));
		assertEquals(View.VISIBLE, featured.headLayout.getVisibility());
	}

	@Test
	public void theEventPageIsTheServersPage() throws Exception {
		server = AppHost.startServer();
		OuGuanActivity featured = openFeatured();
		featured.findViewById(R.id.ouguan_info_btn).performClick();
		Intent next = shadowOf(featured).getNextStartedActivity();
		OuGuanInfoActivity info = Robolectric.buildActivity(OuGuanInfoActivity.class, next).setup().get();
		String url = shadowOf((WebView) info.findViewById(R.id.webView)).getLastLoadedUrl();
		// The web view loads a URL on the server's host, and fetching that URL directly returns
		// the page with the cheer rule.
		assertTrue(url.startsWith(server.host()));
		assertTrue(new String(new URL(url).openStream().readAllBytes(), "UTF-8").contains("每投一注可获得2次呐喊机会"));
	}

	/** A microphone that hears a steady tone of the given level at 44.1 kHz. */
	private static void microphone(int level) {
		// Each read fills the buffer with a square wave alternating +level and −level. It then
		// sleeps as long as that many samples last at 44100 a second, so recording runs in real
		// time; for example, 4410 samples sleep 100 ms. An interrupt ends the read with 0 samples.
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				for (int i = offset; i < offset + size; i++) {
					data[i] = (short) (i % 2 == 0 ? level : -level);
				}
				try {
					Thread.sleep(size * 1000L / 44100);
				} catch (InterruptedException e) {
					return 0;
				}
				return size;
			}
		});
	}

	private static void touch(View view, int action) {
		// Only the action varies; the time, the coordinates and the meta state are all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void aCheerIsRecordedPlayedCountedAndUploadedForSharing() throws Exception {
		server = AppHost.startServer();
		assertTrue(AppHost.logIn("10001", "test123"));
		OuGuanActivity featured = openFeatured();
		// Waits for matchData so the featured screen has the match loaded before the guest's cheer
		// area is clicked.
		assertTrue(AppHost.waitFor(() -> featured.matchData != null));
		featured.guestNhLayout.performClick();
		Intent next = shadowOf(featured).getNextStartedActivity();
		OuGuanYellActivity yell = Robolectric.buildActivity(OuGuanYellActivity.class, next).setup().get();
		// 10001 has one bet from before: two chances.
		assertTrue(AppHost.waitFor(() -> yell.timesText.getText().toString().equals("2")));
		assertEquals("拜仁慕尼黑", yell.teamName);

		// A first try too quiet to count leaves the button for a second one, to a new file.
		microphone(3);
		touch(yell.yellButton, MotionEvent.ACTION_DOWN);
		// Each press records to a new recordPath, so the file is captured right after the press.
		File quiet = new File(yell.recordPath);
		assertTrue(AppHost.waitFor(() -> quiet.length() > 0));
		touch(yell.yellButton, MotionEvent.ACTION_UP);
		assertEquals("哥们，您确定及肯定喊了嘛", ShadowToast.getTextOfLatestToast());
		// Waiting until the quiet file stops growing ensures the first recording has closed before
		// the second press starts.
		assertTrue(AppHost.waitFor(() -> finished(quiet)));
		microphone(3000);
		touch(yell.yellButton, MotionEvent.ACTION_DOWN);
		File recording = new File(yell.recordPath);
		// A cheer of a second or more.
		assertTrue(AppHost.waitFor(() -> yell.yellCount >= 20 && recording.length() > 88200));
		touch(yell.yellButton, MotionEvent.ACTION_UP);
		// The server counts the cheer: one chance left and the cheer added to the guest's decibels.
		assertTrue(AppHost.waitFor(() -> yell.timesText.getText().toString().equals("1")));
		// The guest total becomes 133 plus the cheer's count; for example, a yellCount of 25 gives
		// 158.
		assertEquals(String.valueOf(133 + yell.yellCount), OuGuanActivity.guestDecibel);
		assertEquals(View.VISIBLE, yell.shareButton.getVisibility());

		assertTrue(AppHost.waitFor(() -> finished(recording)));
		// A tap while the player cannot open the file plays nothing; the next tap plays it.
		yell.playButton.performClick();
		// The duration is length / 88 ms, because 88200 bytes a second is about 88 bytes per
		// millisecond. Playback therefore ends, and the screen clears mediaPlayer to null.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) (recording.length() / 88), 0));
		yell.playButton.performClick();
		assertTrue(yell.mediaPlayer.isPlaying());
		assertEquals(DataSource.toDataSource(yell.recordPath), shadowOf(yell.mediaPlayer).getDataSource());
		assertTrue(AppHost.waitFor(() -> yell.mediaPlayer == null));

		// With a package of that name installed, the share panel's option starts its intent. The
		// intent's text carries a URL from shareMusicUrlPrefix that ends with recordId.
		shadowOf(yell.getPackageManager()).installPackage(chatApp());
		yell.shareButton.performClick();
		yell.findViewById(R.id.btn_share_wx).performClick();
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		String url = text.substring(text.indexOf(AppConstants.shareMusicUrlPrefix));
		assertTrue(url.endsWith(yell.recordId));
		// The upload completes asynchronously, so the test polls until the URL answers 200 and
		// then compares the served bytes with the local recording.
		assertTrue(AppHost.waitFor(() -> status(url) == 200));
		assertArrayEquals(Files.readAllBytes(recording.toPath()), new URL(url).openStream().readAllBytes());
	}

	@Test
	public void aCheerNeedsAChanceAndAMatchThatIsNotOver() throws Exception {
		server = AppHost.startServer();
		// 10002 has placed no bet: no chance, and holding the button records nothing.
		assertTrue(AppHost.logIn("10002", "test456"));
		OuGuanActivity featured = openFeatured();
		assertTrue(AppHost.waitFor(() -> featured.matchData != null));
		featured.hostNhLayout.performClick();
		OuGuanYellActivity yell = Robolectric.buildActivity(OuGuanYellActivity.class, shadowOf(featured).getNextStartedActivity()).setup().get();
		// With no bet, the server grants no chances and the screen shows the toast about how
		// chances are earned.
		assertTrue(AppHost.waitFor(() -> "每投一注，可获得2次机会哦~".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("0", yell.timesText.getText().toString());
		touch(yell.yellButton, MotionEvent.ACTION_DOWN);
		// With zero chances, a press creates no recorder.
		assertEquals(null, yell.recorder);
		// Two hours on, the featured match is over and the screen refuses the cheer.
		server.advanceClock(2 * 3600);
		OuGuanActivity later = openFeatured();
		assertTrue(AppHost.waitFor(() -> later.matchData != null));
		later.guestNhLayout.performClick();
		assertEquals("比赛已经结束，喊也没用啦!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(later).getNextStartedActivity());
	}

	@Test
	public void theCheerScreenOpensWhenAPageThatIsNotTheServersAnswers() throws Exception {
		server = AppHost.startServer();
		// A hotspot's sign-in page answers in place of the server.
		HttpServer portal = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		portal.createContext("/", exchange -> {
			byte[] page = "<html>请先登录</html>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		portal.start();
		String base = AppConstants.appBaseUrl;
		AppConstants.appBaseUrl = "http://127.0.0.1:" + portal.getAddress().getPort();
		try {
			// The screen reads a four-string list from the ouguannashateam extra, built here by
			// hand instead of taken from the featured screen.
			Intent intent = new Intent().putStringArrayListExtra("ouguannashateam", new ArrayList<>(Arrays.asList("1", "拜仁慕尼黑", "T2", "呐喊")));
			OuGuanYellActivity yell = Robolectric.buildActivity(OuGuanYellActivity.class, intent).setup().get();
			assertTrue(AppHost.waitFor(() -> "每投一注，可获得2次机会哦~".equals(ShadowToast.getTextOfLatestToast())));
			assertEquals("0", yell.timesText.getText().toString());
		} finally {
			// Restores appBaseUrl and stops the portal even if an assertion fails, so later tests
			// reach the real server.
			AppConstants.appBaseUrl = base;
			portal.stop(0);
		}
	}

	@Test
	public void backFromTheHostsCheerWithNoHostTotalLeavesTheTotals() throws Exception {
		server = AppHost.startServer();
		OuGuanActivity.hostDecibel = "";
		OuGuanActivity.guestDecibel = "133";
		Intent intent = new Intent().putStringArrayListExtra("ouguannashateam", new ArrayList<>(Arrays.asList("2", "皇家马德里", "T1", "呐喊")));
		OuGuanYellActivity yell = Robolectric.buildActivity(OuGuanYellActivity.class, intent).setup().get();
		// Back from the host's cheer, with an empty host total and a guest total of 133, must
		// leave both totals as they were, the empty one included.
		yell.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("", OuGuanActivity.hostDecibel);
		assertEquals("133", OuGuanActivity.guestDecibel);
	}

	/** True once the file has stopped growing for a while. */
	private static boolean finished(File file) {
		// Samples the length, sleeps 500 ms and samples again. Equal lengths count as finished,
		// and an interrupt returns false.
		long length = file.length();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			return false;
		}
		return file.length() == length;
	}

	private static PackageInfo chatApp() {
		// Builds a package entry with that package name and its application info, which is
		// installed before the share button is pressed.
		PackageInfo info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		info.versionCode = 553779201;
		return info;
	}

	private static int status(String url) {
		try {
			// A refused connection or any other I/O failure reads as 0, so the caller keeps
			// polling until the answer is 200.
			return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
		} catch (IOException e) {
			return 0;
		}
	}
}
