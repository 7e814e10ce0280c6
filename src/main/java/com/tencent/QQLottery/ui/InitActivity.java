/*
 * Startup screen: it shows the init layout, calls a_2.c() and a_2.q(), then starts a new thread
 * running InitDelayRunnable with this activity.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.QQLottery.R;
import com.tencent.stat.a_2;

/**
 * 启动界面<br>
 * 
 */
public class InitActivity extends Activity {

	/**
	 * Created during construction on the main thread, so anything posted to it runs on the main
	 * thread.
	 */
	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.init_view);

		a_2.c();
		a_2.q();

		new Thread(new InitDelayRunnable(this)).start();
	}
}
