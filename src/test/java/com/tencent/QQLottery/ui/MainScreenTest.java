/*
 * Robolectric tests of LotteryMainActivity: its tabs hosted as child activities, the back key, the
 * version check against the server and the hall's list of games. Each test calls openMain with a
 * data folder, which starts a LotteryServer over that folder and waits until the hall shows its
 * games. sameVersionData copies the default data and lowers the server's version so that no update
 * dialog appears. stopServer settles pending work, stops the server and clears the busy flag and
 * user id that tests leave behind in statics.
 */
package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.host.AppHost;
import com.tencent.QQLottery.model.Record;
import com.tencent.QQLottery.net.LotteryApi;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.Constants;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The main screen: its five tabs, the back key, the version check and the lottery hall's games. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private LotteryServer server;

	@After
	public void stopServer() {
		AppHost.settle();
		server.stop();
		AppData.isBusy = false;
		// The account-tab test logs in, which leaves userId set for the next test unless it is
		// cleared.
		Constants.userId = "";
	}

	private LotteryMainActivity openMain(File data) throws Exception {
		server = AppHost.startServer(data);
		LotteryMainActivity main = Robolectric.buildActivity(LotteryMainActivity.class).setup().get();
		// waitFor's result is not checked here; tests that depend on the games check them
		// themselves.
		AppHost.waitFor(() -> AppHost.showsGames(main));
		return main;
	}

	private static Class current(LotteryMainActivity main) {
		// The shown tab is the manager's current child activity, not a started activity.
		return main.getLocalActivityManager().getCurrentActivity().getClass();
	}

	@Test
	public void eachTabOpensItsScreen() throws Exception {
		LotteryMainActivity main = openMain(AppHost.DATA);
		// buttons[i] must open screens[i]; the account tab is tested separately because it needs a
		// login.
		int[] buttons = { R.id.bar_kjbtn, R.id.bar_hmbtn, R.id.bar_scoresbtn, R.id.bar_czbtn };
		Class[] screens = { LotteryNoticeActivity.class, HemaiListActivity.class, LiveScoresZqAllActivity.class, LotteryCaiZhongActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], current(main));
		}
		// The account tab asks a logged-out user to log in first, and opens once the user has.
		main.findViewById(R.id.bar_zhbtn).performClick();
		// The account tab with no user starts LoginActivity instead of switching tabs.
		Intent toLogin = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		Activity login = (Activity) Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.act_login_name)).setText("10001");
		((EditText) login.findViewById(R.id.et_login_pwd)).setText("test123");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppHost.waitFor(() -> login.isFinishing()));
		// A second click after the login opens the account screen in the tab.
		main.findViewById(R.id.bar_zhbtn).performClick();
		assertEquals(MyLotteryMainActivity.class, current(main));
	}

	/** The server's data with its latest version equal to the app's (1). */
	private static File sameVersionData() throws Exception {
		Path data = Files.createTempDirectory("server");
		// Only files at the top of DATA are copied; subfolders are not.
		for (File f : AppHost.DATA.listFiles()) {
			if (f.isFile()) {
				Files.copy(f.toPath(), data.resolve(f.getName()));
			}
		}
		Path settings = data.resolve("server.json");
		// The text replacement must match the file's spacing exactly, or the copy keeps version 2
		// and the update dialog appears.
		Files.write(settings, new String(Files.readAllBytes(settings), "UTF-8").replace("\"code\": 2", "\"code\": 1").getBytes("UTF-8"));
		return data.toFile();
	}

	@Test
	public void backShowsTheExitDialogOnTheHallAndReturnsToItFromAnotherTab() throws Exception {
		// Same version, so no update dialog competes with the exit dialog.
		LotteryMainActivity main = openMain(sameVersionData());
		main.findViewById(R.id.bar_kjbtn).performClick();
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back from another tab returns to the hall, LotteryCaiZhongActivity, without a dialog.
		assertEquals(LotteryCaiZhongActivity.class, current(main));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A second back, now on the hall, brings up the exit dialog.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(exit);
		assertTrue(exit.isShowing());
	}

	/**
	 * The update dialog's 立即更新 downloads the package to the memory card's fixed path
	 * (/sdcard/qqlottery.apk), which a machine without root refuses to write; this download, with
	 * the card mounted, goes into target/ instead and runs on to the install Intent.
	 */
	@Test
	public void aNewerVersionOnTheServerBringsUpTheUpdateDialogAndItsPackageDownloadsToTheInstaller() throws Exception {
		LotteryMainActivity main = openMain(AppHost.DATA);
		// With the default data's version 2, the update dialog comes up without any click.
		assertTrue(AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		// The version is fetched again directly to build the updater from its code; count holds
		// the version (2) and time the package size in bytes, as the checks below show.
		Record version = LotteryApi.fetchVersionInfo(main);
		assertEquals(2, version.count);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ApkUpdater updater = new ApkUpdater(main, version.code);
		assertEquals("/sdcard/qqlottery.apk", updater.apkPath);
		File apk = new File("target/qqlottery.apk").getAbsoluteFile();
		// A file left from an earlier run is deleted so that the length check counts only this
		// download.
		apk.delete();
		updater.apkPath = apk.getPath();
		new ApkDownloadTask(updater).execute();
		// The download counts as done once the install intent has been started.
		assertTrue(AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("file://" + apk.getPath(), install.getDataString());
		assertTrue(version.time > 0);
		assertEquals(version.time, apk.length());
	}

	@Test
	public void theSameVersionOnTheServerBringsUpNoDialog() throws Exception {
		openMain(sameVersionData());
		// With a 3000 ms limit, waitFor returns false when no dialog came in that time.
		assertFalse(AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 3000));
	}

	@Test
	public void eachGameOfTheHallOpensItsChooseScreen() throws Exception {
		LotteryMainActivity main = openMain(AppHost.DATA);
		// The hall is the tab shown first.
		Activity hall = main.getLocalActivityManager().getCurrentActivity();
		ListView games = (ListView) hall.findViewById(R.id.gv_lottery_main);
		Class[] screens = { SsqChooseActivity.class, DltChooseActivity.class, Gd11x5ChooseActivity.class, K3ChooseActivity.class,
				JczqChooseActivity.class, JclqChooseActivity.class, Kl10fChooseActivity.class, Fc3dChooseActivity.class, QxcChooseActivity.class };
		// One row per game, in the same order as screens.
		assertEquals(screens.length, games.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			games.performItemClick(games.getAdapter().getView(i, null, games), i, i);
			Intent next = shadowOf(hall).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			Activity screen = (Activity) Robolectric.buildActivity(screens[i], next).setup().get();
			// A never-true condition waits one second, so a screen that finishes itself during its
			// startup is caught by the check below.
			AppHost.waitFor(() -> false, 1000);
			assertFalse(screen.isFinishing());
		}
	}
}
