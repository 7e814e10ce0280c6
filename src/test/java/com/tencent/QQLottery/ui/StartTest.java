package com.tencent.QQLottery.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.QQLottery.host.AppHost;

import java.io.File;

import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as a user starts the app: the splash hands over to the main screen, whose first tab
 * lists the games with their current issues from the server. Prints what the screen shows and
 * saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	private LotteryServer server;

	@Before
	public void startServer() throws Exception {
		server = AppHost.startServer();
	}

	@After
	public void stopServer() {
		AppHost.settle();
		server.stop();
	}

	@Test
	public void splashHandsOverToTheMainScreenWithTheGames() throws Exception {
		ActivityController<InitActivity> splash = Robolectric.buildActivity(InitActivity.class).setup();
		final Intent[] next = new Intent[1];
		AppHost.waitFor(() -> (next[0] = shadowOf(splash.get()).peekNextStartedActivity()) != null);
		assertTrue(next[0] != null && next[0].getComponent().getClassName().equals(LotteryMainActivity.class.getName()));

		Activity main = Robolectric.buildActivity(LotteryMainActivity.class, next[0]).setup().get();
		AppHost.waitFor(() -> AppHost.showsGames(main));
		String shown = AppHost.texts(main.getWindow().getDecorView());
		System.out.println(shown);
		AppHost.savePicture(main, new File("target/start.png"));
		assertTrue(shown, AppHost.showsGames(main));
	}
}
