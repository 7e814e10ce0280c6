/*
 * Period header panel. loadPeriod inflates the layout, finds its texts, tips area and refresh
 * button, and starts a PeroidViewQueryTask for the lottery type. sendPeriod reports to the
 * supplied Handler with a two-string array as obj and messageWhat as what. The constructor fills a
 * map of times keyed by four type codes.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;

import java.util.HashMap;

public class PeroidView extends LinearLayout {

	public PeroidView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Times are stored as "HH:mm" strings keyed by short type codes.
		deadlines.put("ssq", "21:30");
		deadlines.put("dlt", "20:45");
		deadlines.put("fc3d", "20:30");
		deadlines.put("qxc", "20:40");
	}

	/** 将两个字符串结果打包后发送给handler */
	static void sendPeriod(PeroidView view, String first, String second) {
		Message message = new Message();
		message.what = view.messageWhat;
		// Both strings travel in one array, first at index 0, so the receiver must read obj as
		// String[].
		message.obj = new String[] { first, second };
		view.handler.sendMessage(message);
	}

	public final void loadPeriod(String lotteryType, Handler _handler) {
		handler = _handler;
		// messageWhat starts at 1 and is set to 101 here, before the task starts.
		messageWhat = 101;
		contentView = LayoutInflater.from(context).inflate(R.layout.lottery_period, null);
		addView(contentView, new LinearLayout.LayoutParams(-1, -2));
		periodText = (TextView)contentView.findViewById(R.id.tv_qihao);
		deadlineText = (TextView)contentView.findViewById(R.id.tv_deadline);
		drawTimeText = (TextView)contentView.findViewById(R.id.tv_kjtime);
		tipsLayout = (RelativeLayout)contentView.findViewById(R.id.rl_tips);
		tipsText = (TextView)contentView.findViewById(R.id.tv_loty_tips);
		refreshButton = (Button)contentView.findViewById(R.id.btn_fresh);
		// The refresh button and the whole content view share one click listener.
		refreshButton.setOnClickListener(clickListener);
		contentView.setOnClickListener(clickListener);
		this.lotteryType = lotteryType;
		// The task starts only after lotteryType and all widgets are set, and it receives the type
		// followed by "0".
		new PeroidViewQueryTask(this, (byte) 0).execute(new String[] { this.lotteryType, "0" });
	}

	private View contentView;
	String lotteryType;
	TextView periodText;
	TextView deadlineText;
	TextView drawTimeText;
	TextView tipsText;
	RelativeLayout tipsLayout;
	Button refreshButton;
	HashMap deadlines = new HashMap();
	private OnClickListener clickListener = new PeroidViewClickListener(this);
	int messageWhat = 1;
	Handler handler;
	Context context;

}
