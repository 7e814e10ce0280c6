package com.tencent.QQLottery.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.LoginActivity;

import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import lotteryserver.LotteryServer;

import org.robolectric.Robolectric;

/**
 * The app's host here: the lottery server replacement on a loopback port, the app's URL settings
 * pointed at it, and the waits that let the app's background tasks reach the UI.
 */
public final class AppHost {
	private AppHost() {
	}

	/** The server replacement's data files. */
	public static final File DATA = new File("stubs/server/data");

	public static LotteryServer startServer() throws IOException {
		return startServer(DATA);
	}

	public static LotteryServer startServer(File data) throws IOException {
		LotteryServer server = LotteryServer.start(data);
		Constants.baseUrl = server.baseUrl();
		AppConstants.appBaseUrl = server.baseUrl();
		AppConstants.serverHost = server.host();
		AppConstants.staticAppPath = server.host() + "/static/mobile_app/app";
		Constants.signKey = server.signKey();
		AppConstants.signSecret = server.signKey();
		Constants.userPactUrl = server.host() + "/m/userpact.shtml";
		AppConstants.userPactUrl = Constants.userPactUrl;
		AppConstants.partyActivityUrl = server.host() + "/m/3g/party/0506_oghd.shtml";
		AppConstants.shareMusicUrlPrefix = server.host() + "/info/yell/";
		return server;
	}

	/**
	 * Logs in as a user does: the login screen with the name and password typed in and its login
	 * button pressed; true once the screen has finished with the user logged in.
	 */
	public static boolean logIn(String name, String password) {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.act_login_name)).setText(name);
		((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		return waitFor(() -> login.isFinishing()) && !Constants.userId.isEmpty();
	}

	/** Runs the main looper, with its delayed messages, until the condition holds (10 s at most). */
	public static boolean waitFor(BooleanSupplier condition) {
		return waitFor(condition, 10000);
	}

	public static boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return condition.getAsBoolean();
	}

	/**
	 * Lets the background tasks that a test started finish and reach the UI, so that none of them
	 * lands in the next test's setup.
	 */
	public static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
				&& shadowOf(Looper.getMainLooper()).isIdle(), 5000);
	}

	/** A game's name on one line and its issue on the next: "第2026151期 12-17 19:50截止". */
	private static final Pattern GAME_ISSUE = Pattern.compile("(?m)^.+\n第\\d+期 .+截止$");

	/**
	 * True once the main screen's hall lists the games with their issues from the server; the news
	 * banner above them, which can come in first, holds "期" too.
	 */
	public static boolean showsGames(Activity main) {
		return GAME_ISSUE.matcher(texts(main.getWindow().getDecorView())).find();
	}

	/** The texts of the visible TextViews under the view, in layout order, one a line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	public static void savePicture(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
