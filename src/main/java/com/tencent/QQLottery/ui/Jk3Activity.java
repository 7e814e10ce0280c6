/*
 * Runs a betting screen where chips are dragged onto sixteen sum areas, totalled and sent as one
 * bet string to an async task. onCreate binds the views, fills hezhiList in the order 3 to 18,
 * registers the countdown broadcast receiver and wires the listeners. onResume starts the
 * accelerometer listener and reloads period info, and onPause undoes both and cancels the
 * repeating alarm. In every area, the children from index 1 onward are chips whose tag is their
 * amount as text, and child 0 is never counted. addChip, updateTotal, buildBetCode and confirmBet
 * all read that shared layout state, and the last* fields and cachedPeroid carry state from one
 * bet submission to the next.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.IssueInfo;
import com.tencent.QQLottery.ui.base.AutoLoginBaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.view.BetSelectionListener;
import com.tencent.QQLottery.view.CM;
import com.tencent.QQLottery.view.HZ;
import com.tencent.QQLottery.view.MySlidingDrawer;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 快3选号页
 */
public class Jk3Activity extends AutoLoginBaseActivity {
	/** 期号状态：1001为可投注，1002为封盘等待开奖 */
	static int periodState = 1001;

	/**
	 * The sixteen area fields are bound in onCreate and added to hezhiList in ascending order;
	 * every later use of an area goes through hezhiList rather than these fields.
	 */
	private HZ sum3Area;

	private HZ sum4Area;

	private HZ sum5Area;

	private HZ sum6Area;

	private HZ sum7Area;

	private HZ sum8Area;

	private HZ sum9Area;

	private HZ sum10Area;

	private HZ sum11Area;

	private HZ sum12Area;

	private HZ sum13Area;

	private HZ sum14Area;

	private HZ sum15Area;

	private HZ sum16Area;

	private HZ sum17Area;

	private HZ sum18Area;

	/** 总投注额 */
	TextView totalMoneyTv;

	/** 每期投注额 */
	TextView moneyTv;

	/** 上一次投注的投注串 */
	private String lastBetCode;

	/** 余额 */
	TextView userBalanceTv;

	/** 追号的期数 */
	EditText chaseEt;

	private Button backMainBtn;

	private Button myBetBtn;

	/** 投注按钮 */
	Button betBtn;

	private Button clearCmBtn;

	/** 当前时间 */
	long currentTime;

	/** 封盘时间 */
	long closeTime;

	/** 开始时间 */
	long startTime;

	/** 开奖时间 */
	long drawTime;

	/** 筹码背景的ll */
	LinearLayout cmBgLl;

	/** 筹码的ll */
	LinearLayout fmLl;

	/** 投注信息的ll */
	LinearLayout betInfoLl;

	/** 骰子动画 */
	AnimationDrawable diceAnim1;

	AnimationDrawable diceAnim2;

	AnimationDrawable diceAnim3;

	/** 动态骰子 */
	ImageView diceIv1;

	ImageView diceIv2;

	ImageView diceIv3;

	/** 动态骰子的布局 */
	RelativeLayout diceLl;

	/** 静态骰子的布局 */
	RelativeLayout diceStopLl;

	/** 静态骰子 */
	ImageView diceStopIv1;

	ImageView diceStopIv2;

	ImageView diceStopIv3;

	/** 期号失败时的提示 */
	TextView peroidFailTv;

	/** 期号显示的layout */
	LinearLayout peroidLl;

	/** 用户信息的ll */
	LinearLayout userInfoLl;

	/** 弹出窗口 */
	PopupWindow popupWindow;

	long lastShakeTime;

	/** 时间 */
	TextView countdownTimeTv;

	/** 期号 */
	TextView peroidTv;

	/**
	 * Replaced by a new player on each playSound call; stopSound stops it and releaseMediaPlayer
	 * only drops the reference.
	 */
	MediaPlayer mediaPlayer;

	private Button audioBtn;

	/**
	 * Obtained in onCreate. shakeListener is registered with it in onResume and unregistered in
	 * onPause, so shake detection only runs while the activity is resumed.
	 */
	private SensorManager sensorManager;

	/** 左侧的进度条 */
	ImageView timeProcessLeft;

	/** 右侧的进度条 */
	ImageView timeProcessRight;

	/** 当前游戏类型 */
	String gameType;

	/** 当前的游戏Id */
	String gameId;

	ImageView slideIv;

	/** 抽屉 */
	MySlidingDrawer slidingDrawer;

	LinearLayout ylLl;

	/** 等待开奖的ll */
	LinearLayout kjWaitLl;

	/** 和值的ll */
	LinearLayout hzLl;

	/** 用户头像 */
	ImageView userHeadIv;

	/** 投注成功的View */
	View betSuccView;

	Button betSuccCloseBtn;

	/** 投注失败的View */
	View betFailView;

	/** 投注失败的详细信息 */
	TextView failDetailTv;

	Button betFailCloseBtn;

	/** 期号是否有效 */
	boolean peroidValid;

	boolean periodLoaded;

	/**
	 * When true, confirmBet always generates a new cachedPeroid, even if the amounts and bet
	 * string are unchanged.
	 */
	boolean isDirty;

	/** 期号加载多次失败后为true，点击提示可重新加载 */
	boolean timeOut = false;

	private MyBetView rulesPopup;

	/** 清空筹码确认框 */
	View clearView;

	/** 清空筹码确认按钮 */
	Button clearOkBtn;

	/** 清空筹码取消按钮 */
	Button clearCancelBtn;

	/** 清空筹码的弹出框 */
	PopupWindow clearPopup;

	private Button userXieyiBtn;

	private TextView userXieyiConTv;

	/** 登录进度框 */
	ProgressDialog loginDialog;

	/** 筹码View */
	CM chip2View;

	CM chip10View;

	CM chip20View;

	CM chip50View;

	CM chip100View;

	/**
	 * Set to this in onCreate and used as the Context for dialogs, popups, toasts, alarms and
	 * tasks, so none of the helpers may run before that assignment.
	 */
	Activity activity2;

	/** 拖动筹码的容器 */
	LinearLayout tuodongLl;

	/** 和值区域的列表 */
	ArrayList hezhiList = new ArrayList();

	/** 筹码金额与小筹码图片的对应关系 */
	private Map chipDrawableMap = new HashMap();

	private final String defaultGameType = "2";

	/** 当前追号的期数 */
	int chaseCount = 1;

	/** 当前总投注额 */
	int totalMoney = 0;

	/** 当前总筹码额 */
	int totalChips = 0;

	/** 上一次投注的追号期数 */
	private int lastChaseCount = 1;

	/** 上一次投注的总投注额 */
	private int lastTotalMoney = 0;

	/** 上一次投注的总筹码额 */
	private int lastTotalChips = 0;

	/** 用户余额 */
	public double userBalance = 0.0;

	private final String defaultPlayType = "1";

	/** 屏幕的实际高度 */
	public int screenHeight = 0;

	/** 屏幕的实际宽度 */
	public int screenWidth = 0;

	/** 距封盘的秒数 */
	long closeCountdown = 0L;

	/** 距开奖的秒数 */
	long drawCountdown = 0L;

	/** 本期可投注的总秒数 */
	long betPeriodLength = 0L;

	/** 封盘等待的秒数 */
	long waitCountdown = 0L;

	/** 是否播放声音 */
	boolean soundEnabled = true;

	/** onResume时的毫秒计数时间 */
	long resumeTime = 0L;

	/** 已经过去的秒数 */
	long elapsedTime = 0L;

	String mainGameType = "2";

	/** 可追号的最大期数 */
	String maxPeroids = "1";

	/** 标识是否需要充值 */
	public boolean needRecharge = false;

	/** 骰子与图片的对应关系 */
	Map diceMap = new HashMap();

	private final int REQUEST_BET = 100;

	private final int REQUEST_CLEAR = 101;

	private final int REQUEST_LOGIN = 102;

	private final int REQUEST_RECHARGE = 103;

	private final int REQUEST_SHAKE = 104;

	/** 是否正在摇骰子 */
	boolean isShaking = false;

	/** 创建订单使用的唯一标识 */
	private String cachedPeroid = "";

	/** 每个和值区域的最大投注额 */
	private final int maxBetMoney = 198;

	/** 登录后投注的请求码 */
	private final int betRequestCode = 10;

	/** 登录后显示弹框的请求码 */
	private final int loginRequestCode = 11;

	/** 是否需要登录 */
	boolean needLogin = false;

	/** 倒计时广播的Action */
	String refreshAction = "DOWN_TIME_PEROID_JK3";

	/** 用户是否已经同意投注协议 */
	boolean agreementAccepted = true;

	protected boolean isBetting = false;

	/**
	 * Read by confirmBet: while true, a changed bet is not submitted and a network-error toast is
	 * shown instead.
	 */
	protected boolean isNetError = false;

	/** 弹出框关闭按钮的监听 */
	View.OnClickListener popupCloseListener = new DialogDismissListener2(this);

	int shakeMode = 1;

	/** 倒计时广播的接收器 */
	private BroadcastReceiver refreshReceiver = new TimerReceiver(this);

	Handler timerHandler = new TimerHandler(this);

	/** 摇一摇的处理 */
	public SensorEventListener shakeListener = new ShakeSensorListener(this);

	/** 选择不同的筹码值 */
	private BetSelectionListener chipChangeListener = new BallTouchListener(this);

	Handler resultHandler = new LotteryDrawHandler(this);

	/**
	 * The null check is needed because playSound leaves mediaPlayer null when MediaPlayer.create
	 * fails, and releaseMediaPlayer sets it to null.
	 */
	static void stopSound(Jk3Activity activity) {
		if (activity.mediaPlayer != null) {
			activity.mediaPlayer.stop();
		}
	}

	/**
	 * 重置追号期数及投注额
	 */
	static void resetBet(Jk3Activity activity) {
		// Setting chaseEt's text also fires the BetCountWatcher registered in onCreate, so the
		// views must already be bound.
		activity.totalChips = 0;
		activity.totalMoney = 0;
		activity.chaseCount = 1;
		activity.chaseEt.setText(String.valueOf(activity.chaseCount));
		activity.moneyTv.setText(String.valueOf(activity.totalChips));
		activity.totalMoneyTv.setText(String.valueOf(activity.totalMoney));
	}

	/**
	 * 显示投注成功的弹出框
	 */
	static void showBetSuccess(Jk3Activity activity) {
		// The result view is inflated once and reused, but createPopup builds a fresh PopupWindow
		// around it on every call and stores it in popupWindow.
		if (activity.betSuccView == null) {
			activity.betSuccView = LayoutInflater.from(activity.activity2).inflate(R.layout.jk3_betsucc, null);
			activity.betSuccCloseBtn = (Button) activity.betSuccView.findViewById(R.id.jk3_mybet_close_btn);
			activity.betSuccCloseBtn.setOnClickListener(activity.popupCloseListener);
		}
		activity.createPopup(activity.betSuccView);
		activity.popupWindow.showAtLocation((View) activity.findViewById(R.id.jk3_parents), Gravity.CENTER, 0, 0);
	}

	/**
	 * 根据当前时间计算倒计时并切换界面
	 * 
	 * @return 当前时间在本期的投注或封盘时段内时返回true
	 */
	static boolean updatePeriodState(Jk3Activity activity) {
		// There are three time windows. Before closeTime the betting views are shown and state is
		// 1001. Between closeTime and drawTime the waiting view is shown and state is 1002. From
		// drawTime on, the method returns false and changes nothing. Example with start 0, close
		// 540000, draw 600000 (ms): at 300000, closeCountdown is 240, drawCountdown 60,
		// betPeriodLength 540 and elapsedTime 300. At 570000, drawCountdown is 30, waitCountdown
		// 60 and elapsedTime 30. Integer division truncates, so 1999 ms counts as 1 s.
		boolean inPeriod = false;
		if (activity.currentTime < activity.closeTime) {
			activity.peroidFailTv.setVisibility(View.GONE);
			activity.peroidLl.setVisibility(View.VISIBLE);
			activity.fmLl.setVisibility(View.VISIBLE);
			activity.hzLl.setVisibility(View.VISIBLE);
			activity.cmBgLl.setVisibility(View.VISIBLE);
			activity.betBtn.setVisibility(View.VISIBLE);
			activity.betInfoLl.setVisibility(View.VISIBLE);
			activity.kjWaitLl.setVisibility(View.GONE);
			activity.closeCountdown = (activity.closeTime - activity.currentTime) / 1000L;
			activity.drawCountdown = (activity.drawTime - activity.closeTime) / 1000L;
			activity.betPeriodLength = (activity.closeTime - activity.startTime) / 1000L;
			activity.waitCountdown = activity.drawCountdown;
			activity.elapsedTime = (activity.currentTime - activity.startTime) / 1000L;
			periodState = 1001;
		} else {
			if (activity.currentTime < activity.closeTime || activity.currentTime >= activity.drawTime) {
				return inPeriod;
			}
			activity.showWaitForDraw();
			activity.drawCountdown = (activity.drawTime - activity.currentTime) / 1000L;
			activity.waitCountdown = (activity.drawTime - activity.closeTime) / 1000L;
			activity.elapsedTime = (activity.currentTime - activity.closeTime) / 1000L;
			periodState = 1002;
		}
		return true;
	}

	/**
	 * 生成圆角图片
	 */
	static Bitmap toRoundBitmap(Bitmap bitmap) {
		// A filled rounded rectangle with a fixed 50-pixel corner radius is drawn on a cleared
		// ARGB_8888 canvas. SRC_IN then keeps the source bitmap's pixels only where that shape was
		// painted, so the corners come out transparent and the output has the input's size.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, width, height);
		RectF rectF = new RectF(rect);
		paint.setColor(0xff424242);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(rectF, 50.0f, 50.0f, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * 生成骰子飞入动画
	 * 
	 * @param diceView
	 *            要飞入的View
	 * @param x
	 *            飞入的目标X坐标
	 * @param y
	 *            飞入的目标Y坐标
	 * @return 飞入动画
	 */
	final AnimationSet createFlyAnimation(ImageView diceView, int x, int y, HZ layout) {
		// dx and dy are measured from the view's on-screen top-left corner, so that corner, not
		// the view's centre, travels to (x, y). Example: a view at (100, 200) with target (300,
		// 500) translates by (200, 300). The scale pivots on the top-left and shrinks to zero over
		// the same 1000 ms. setStartOffset(500) delays both children, and fillAfter keeps the dice
		// shrunk when the animation ends. AnimationEndListener receives the target area.
		int[] location = new int[2];
		diceView.getLocationOnScreen(location);

		int dx = x - location[0];
		int dy = y - location[1];

		Animation shrinkAnimation = new ScaleAnimation(1.0f, 0f, 1.0f,
				0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.0f);
		shrinkAnimation.setDuration(1000);
		shrinkAnimation.setFillAfter(true);

		Animation moveAnimation = new TranslateAnimation(0, dx, 0, dy);
		moveAnimation.setDuration(1000);

		AnimationSet setAnimation = new AnimationSet(false);
		setAnimation.addAnimation(shrinkAnimation);
		setAnimation.setFillAfter(true);
		setAnimation.addAnimation(moveAnimation);
		setAnimation.setStartOffset(500);
		setAnimation.setAnimationListener(new AnimationEndListener(this, layout));

		return setAnimation;
	}

	/**
	 * 创建弹出窗口
	 * 
	 * @param contentView
	 * @return
	 */
	private PopupWindow createPopup(View contentView) {
		// Creates a new full-screen, focusable window on every call and overwrites popupWindow
		// without dismissing the previous one. showPopup and onShake only look at the latest
		// window.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(activity2.getResources().getDrawable(
				R.color.transparent));

		return popupWindow;
	}

	/**
	 * 将倒计时格式化为字符串
	 * 
	 * @param countdown
	 *            倒计时秒数
	 * @return 返回格式化后的字符串
	 */
	protected static String formatCountdown(long countdown) {
		// Negative input gives an empty string. Day and hour appear only when non-zero, while
		// minute and second are always padded to two digits. Example: 3725 gives hour 1, minute 2,
		// second 5, so "01:02:05". 90061 gives "01:01:01:01". The int cast applies to countdown
		// before each division, so the value is expected to fit in an int.
		String result;
		if (countdown < 0L) {
			result = "";
		} else {
			int day = (int) countdown / 86400;
			long rest = countdown - day * 86400;
			int hour = (int) rest / 3600;
			long restOfHour = rest - hour * 3600;
			int minute = (int) restOfHour / 60;
			int second = (int) (restOfHour - minute * 60);
			DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance();
			formatter.applyPattern("00");

			StringBuffer sbuf = new StringBuffer();
			if (day > 0) {
				sbuf.append(formatter.format(day));
				sbuf.append(":");
			}
			if (hour > 0) {
				sbuf.append(formatter.format(hour));
				sbuf.append(":");
			}
			result = sbuf.append(formatter.format(minute)).append(":").append(formatter.format(second)).toString();
		}
		return result;
	}

	/**
	 * 同一金额的小筹码超过4个时合并为一个5倍金额的筹码
	 * 
	 * @param layout
	 */
	private void removeExcessChips(FrameLayout layout, String tag) {
		// Only tags below 50 (2, 10 and 20) are merged. When five or more chips share the tag, all
		// of them are removed, starting from the highest index so the lower stored indices stay
		// valid. A single chip worth five times the amount is then added. Example: five 2-chips
		// become one 10-chip, and that addChip call can merge five 10-chips into a 50 in turn.
		// Every merged value (10, 50, 100) is a key of chipDrawableMap, and the area total does
		// not change.
		if (Integer.parseInt(tag) < 50) {
			ArrayList clearIdx = new ArrayList();
			int count = layout.getChildCount();
			for (int i = 1; i < count; i++) {
				if (tag.equals(((LinearLayout) layout.getChildAt(i)).getTag().toString())) {
					clearIdx.add(Integer.valueOf(i));
				}
			}
			if (clearIdx.size() > 4) {
				for (int i = clearIdx.size(); i > 0; i--) {
					layout.removeViewAt(((Integer) (clearIdx.get(i - 1)))
							.intValue());
				}
				addChip(layout, String.valueOf(Integer.parseInt(tag) * 5));
			}
		}
	}

	/**
	 * 把拖动到指定坐标的和值区域的筹码移过去
	 */
	static void dropChips(Jk3Activity activity, int x, int y, HZ source) {
		// Looks for the first area whose on-screen rectangle, edges included, contains (x, y).
		// With no hit, the loop end sets moved, so chips dropped outside every area are removed. A
		// different area receives a copy of each source chip through addChip, and the source is
		// then emptied, including chips that addChip refused because of the 198 cap. Dropping on
		// the source area itself only calls showChildren and keeps the chips. updateTotal runs
		// only when chips were removed.
		boolean moved = false;
		int i = 0;
		while (true) {
			if (i >= activity.hezhiList.size()) {
				moved = true;
				break;
			}
			HZ target = (HZ) activity.hezhiList.get(i);
			int width = target.getWidth();
			int height = target.getHeight();
			int[] location = new int[2];
			target.getLocationOnScreen(location);
			int left = location[0];
			int top = location[1];
			if (x < left || x > width + left || y < top || y > top + height) {
				i++;
				continue;
			}
			if (!target.getTag().toString().equals(source.getTag())) {
				int count = source.getChildCount();
				for (int j = 1; j < count; j++) {
					activity.addChip(target, source.getChildAt(j).getTag().toString());
				}
				moved = true;
				break;
			}
			source.showChildren();
			break;
		}
		if (moved) {
			source.removeExtraViews();
			activity.updateTotal();
		}
	}

	/**
	 * 更新时间进度条
	 */
	static void updateTimeProgress(Jk3Activity activity, long elapsed, long total) {
		// Dividing by the larger of elapsed and total caps the weight at 1. Example: elapsed 300,
		// total 540 gives weight 0.556 on the left and 0.444 on the right. When both are 0 the
		// float division yields NaN.
		float weight = (float) elapsed / (elapsed > total ? elapsed : total);
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		leftParams.weight = weight;
		activity.timeProcessLeft.setLayoutParams(leftParams);
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rightParams.weight = 1.0f - weight;
		activity.timeProcessRight.setLayoutParams(rightParams);
	}

	/**
	 * 启动每秒一次的倒计时广播
	 */
	static void startRefreshAlarm(Jk3Activity activity, Intent intent, long triggerAt) {
		// The broadcast repeats every 1000 ms and is received by refreshReceiver, which onCreate
		// registered for refreshAction. RTC does not wake the device. cancelRefreshAlarm rebuilds
		// an equal PendingIntent (same request code 0 and an Intent with the same action) so that
		// AlarmManager.cancel matches this alarm.
		PendingIntent sender = PendingIntent.getBroadcast(activity.activity2, 0, intent, 0);
		((AlarmManager) activity.activity2.getSystemService(Context.ALARM_SERVICE)).setRepeating(
				AlarmManager.RTC, triggerAt, 1000L, sender);
	}

	/**
	 * 将View随机偏移一段距离，不超出屏幕
	 */
	static void jitterView(Jk3Activity activity, ImageView view) {
		// nextInt() % 30 gives -29 to 29, because Java's remainder keeps the dividend's sign. Each
		// edge is then clamped to the screen size. Example: left 10 with offset -25 gives -15,
		// which is clamped so left is 0 and right equals the width. A negative top is clamped the
		// same way by leaving top at 0.
		int top = 0;
		Random random = new Random();
		int left = view.getLeft() + random.nextInt() % 30;
		int newTop = view.getTop() + random.nextInt() % 30;
		int right = view.getWidth() + left;
		int bottom = view.getHeight() + newTop;
		if (left < 0) {
			right = view.getWidth();
			left = 0;
		}
		if (right > activity.screenWidth) {
			right = activity.screenWidth;
			left = right - view.getWidth();
		}
		if (newTop < 0) {
			bottom = view.getHeight();
		} else {
			top = newTop;
		}
		if (bottom > activity.screenHeight) {
			bottom = activity.screenHeight;
			top = bottom - view.getHeight();
		}
		view.layout(left, top, right, bottom);
	}

	/**
	 * tuodongLl is the container that HZ areas receive as container in initHezhiAreas.
	 */
	static void showDragView(Jk3Activity activity, ImageView view, LinearLayout.LayoutParams params) {
		activity.tuodongLl.setVisibility(View.VISIBLE);
		activity.tuodongLl.addView(view, params);
	}

	/**
	 * 保存期号信息
	 */
	static void applyIssueInfo(Jk3Activity activity, IssueInfo issueInfo) {
		// maxPeroids is later passed to Integer.parseInt in confirmBet, so issueInfo.maxChaseCount
		// must be numeric text.
		activity.gameId = issueInfo.gameId;
		activity.gameType = issueInfo.gameType;
		activity.maxPeroids = issueInfo.maxChaseCount;
		activity.peroidTv.setText(issueInfo.issueName);
	}

	/**
	 * 目录不存在时创建目录
	 * 
	 * @return 目录下的文件存在时返回true
	 */
	static boolean fileExists(String dir, String fileName) {
		// dir and fileName are joined without a separator, so dir must end with one. When dir is
		// missing, it is created (one level only, by mkdir) and false is returned without checking
		// for the file.
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdir();
		} else if (new File(dir + fileName).exists()) {
			return true;
		}
		return false;
	}

	/**
	 * Shows whichever window createPopup built last. showRules builds one without showing it.
	 * Nothing happens before the first popup exists.
	 */
	static void showPopup(Jk3Activity activity) {
		if (activity.popupWindow != null) {
			activity.popupWindow.showAtLocation((View) activity.findViewById(R.id.jk3_parents), Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * needLogin makes setupView show the login progress dialog and makes onAccountReady use
	 * loginRequestCode. It is cleared on the loginRequestCode path of onLoginResult.
	 */
	static void setNeedLogin(Jk3Activity activity) {
		activity.needLogin = true;
	}

	/**
	 * 显示清空筹码的确认框
	 */
	static void showClearConfirm(Jk3Activity activity) {
		// Unlike createPopup, the confirm view and its PopupWindow are both created once and
		// reused. Cancel uses ResultDismissListener and OK uses ResetClickListener.
		if (activity.clearView == null) {
			activity.clearView = LayoutInflater.from(activity.activity2)
					.inflate(R.layout.jk3_clear_confirm, null);
			activity.clearOkBtn = (Button) activity.clearView.findViewById(R.id.jk3_clear_ok_btn);
			activity.clearCancelBtn = (Button) activity.clearView.findViewById(R.id.jk3_clear_cancel_btn);
			activity.clearCancelBtn.setOnClickListener(new ResultDismissListener(activity));
			activity.clearOkBtn.setOnClickListener(new ResetClickListener(activity));
		}
		if (activity.clearPopup == null) {
			activity.clearPopup = new PopupWindow(activity.clearView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			activity.clearPopup.setFocusable(true);
			activity.clearPopup.update();
			activity.clearPopup.setBackgroundDrawable(activity.activity2.getResources()
					.getDrawable(R.color.transparent));
		}
		activity.clearPopup.showAtLocation((View) activity.findViewById(R.id.jk3_parents), Gravity.CENTER, 0, 0);
	}

	/**
	 * Only clears the field; no MediaPlayer method is called here.
	 */
	static void releaseMediaPlayer(Jk3Activity activity) {
		activity.mediaPlayer = null;
	}

	/**
	 * max must not be 0, because % by zero throws ArithmeticException. For a negative max the
	 * result lies in 0 to |max|-1, since the remainder takes the dividend's sign.
	 * Math.abs(Integer.MIN_VALUE) stays negative, so that single input gives a negative result.
	 */
	private static int randomInt(int max) {
		return Math.abs(new Random().nextInt()) % max;
	}

	/**
	 * 添加筹码
	 * 
	 * @param layout
	 *            ：添加筹码到的目标Container
	 * @param tag
	 *            ：当前筹码的金额
	 */
	final void addChip(FrameLayout layout, String tag) {
		// Clearing every area's highlight first removes the one flyDiceToSum set, so adding a chip
		// ends the result display.
		for (int i = 0; i < hezhiList.size(); i++) {
			((HZ) hezhiList.get(i)).unhighlight();
		}

		int count = layout.getChildCount();
		// Shadows the field totalMoney: this is the sum for this one area only, counted from child
		// 1.
		int totalMoney = 0;
		for (int i = 1; i < count; i++) {
			totalMoney += Integer.parseInt(layout.getChildAt(i).getTag().toString());
		}
		// Example: an area holding 100+50+20+20 = 190 rejects a 10-chip (200 > 198) with a toast
		// but accepts a 2-chip (192).
		if (Integer.parseInt(tag) + totalMoney <= maxBetMoney) {
			int index = layout.getChildCount();

			LinearLayout chipLayout = new LinearLayout(activity2);
			TextView chipView = new TextView(activity2);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.cm_small_2);
			// The cm_small_2 bitmap size is used as the chip size for every amount, and the random
			// margins keep the chip inside the area's current width and height.
			layoutParams.leftMargin = randomInt(layout.getWidth()
					- bitmap.getWidth());
			layoutParams.topMargin = randomInt(layout.getHeight()
					- bitmap.getHeight());

			chipView.setLayoutParams(layoutParams);
			// tag must be a key of chipDrawableMap. Any other value gets null from the map and
			// fails on unboxing.
			chipView.setBackgroundResource(((Integer) (chipDrawableMap.get(tag)))
					.intValue());
			chipLayout.setTag(tag);
			chipLayout.addView(chipView);
			layout.addView(chipLayout, index);
			removeExcessChips(layout, tag);
		} else {
			Tools.showToast(activity2, getString(R.string.jk3_hz_maxmoney));
		}
	}

	/**
	 * 开奖的骰子飞向对应的和值区域
	 */
	static void flyDiceToSum(Jk3Activity activity, String sum) {
		// Only the first area whose tag matches sum, ignoring case, is used; with no match nothing
		// animates. All three stopped dice fly to that area's centre and it is highlighted until
		// the next addChip.
		int i = 0;
		while (i < activity.hezhiList.size()) {
			HZ layout = (HZ) activity.hezhiList.get(i);
			if (!layout.getTag().toString().equalsIgnoreCase(sum)) {
				i++;
				continue;
			}
			int[] location = new int[2];
			layout.getLocationOnScreen(location);
			int x = location[0] + layout.getWidth() / 2;
			int y = location[1] + layout.getHeight() / 2;
			activity.diceStopIv1.startAnimation(activity.createFlyAnimation(activity.diceStopIv1, x, y, layout));
			activity.diceStopIv2.startAnimation(activity.createFlyAnimation(activity.diceStopIv2, x, y, layout));
			activity.diceStopIv3.startAnimation(activity.createFlyAnimation(activity.diceStopIv3, x, y, layout));
			layout.highlight();
			break;
		}
	}

	/**
	 * 播放声音
	 */
	final void playSound(int resId) {
		// Each call creates a new player and overwrites mediaPlayer. The documented null return of
		// MediaPlayer.create on failure is logged and ends the call, and a failing start() is
		// logged without rethrowing.
		if (soundEnabled) {
			mediaPlayer = MediaPlayer.create(activity2, resId);
			if (mediaPlayer == null) {
				Log.w("Jk3Activity", "MediaPlayer.create returned null");
				return;
			}
			try {
				mediaPlayer.start();
			} catch (Exception iie) {
				Log.w("Jk3Activity", "MediaPlayer start failed", iie);
			}
			mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
		}
	}

	/**
	 * 显示投注失败的弹出框
	 */
	static void showBetFail(Jk3Activity activity, String detail) {
		// The view is inflated once, but the detail text is set on every call, before a new
		// PopupWindow is built around it.
		if (activity.betFailView == null) {
			activity.betFailView = LayoutInflater.from(activity.activity2).inflate(R.layout.jk3_betfail, null);
			activity.betFailCloseBtn = (Button) activity.betFailView.findViewById(R.id.jk3_mybet_close_btn);
			activity.failDetailTv = (TextView) activity.betFailView.findViewById(R.id.faile_detail_tv);
			activity.betFailCloseBtn.setOnClickListener(activity.popupCloseListener);
		}
		activity.failDetailTv.setText(detail);
		activity.createPopup(activity.betFailView);
		activity.popupWindow.showAtLocation((View) activity.findViewById(R.id.jk3_parents), Gravity.CENTER, 0, 0);
	}

	/**
	 * Turns off touch splitting on the window, so a second finger cannot drag another chip or area
	 * while one drag is running.
	 */
	private void disableTouch() {
		((ViewGroup) getWindow().getDecorView()).setMotionEventSplittingEnabled(false);
	}

	/**
	 * Same effect as the closed branch of updatePeriodState, without touching any view or
	 * countdown.
	 */
	static void setDrawState() {
		periodState = 1002;
	}

	/**
	 * 确认投注
	 */
	final void confirmBet() {
		// 需要先同意用户协议
		if (agreementAccepted) {

			// The checks run in a fixed order: agreement accepted, amount above 0, valid period,
			// chase count within maxPeroids, logged in, and enough balance when needRecharge is
			// set. The first failing check shows its message, opens recharge or starts login.
			// Login and recharge come back through onLoginResult or onActivityResult, which call
			// confirmBet again.
			if (totalMoney > 0) {
				if (peroidValid) {
					if (chaseCount <= Integer.parseInt(maxPeroids)) {
						if (Tools.isNotEmpty(AppConstants.userId)) {
							if (needRecharge && userBalance < totalMoney) {
								// 充值
								LotteryUtils.showRechargeDialog(activity2,
										totalMoney);
							} else {
								boolean refreshTicket = false;

								// A new order id is made only when something changed since the
								// last submission. On the first bet lastTotalChips is still 0,
								// while totalMoney > 0 means totalChips > 0 because chip amounts
								// are positive. The condition is therefore true before
								// lastBetCode, which is still null, is dereferenced.
								if (isDirty
										|| lastChaseCount != chaseCount
										|| lastTotalChips != totalChips
										|| lastTotalMoney != totalMoney
										|| !lastBetCode
												.equalsIgnoreCase(buildBetCode())) {
									// 投注内容有变化，需要重新生成单号
									cachedPeroid = LotteryUtils.randomAppName();
									refreshTicket = true;
								}
								if (refreshTicket) {
									if (isNetError) {
										Tools
												.showToast(
														activity2,
														getString(R.string.bet_fail_neterror));
									} else {
										// The snapshot is recorded before the task runs.
										// Resubmitting an identical bet is then refused with the
										// else branch's toast.
										lastChaseCount = chaseCount;
										lastTotalChips = totalChips;
										lastTotalMoney = totalMoney;
										lastBetCode = buildBetCode();

										// 投注
										new CasinoBetTask(this)
												.execute(new String[] {
														gameType,
														gameId,
														"jk3",
														buildBetCode(),
														String.valueOf(chaseCount),
														cachedPeroid });
									}
								} else {
									Tools.showToast(activity2,
											getString(R.string.bet_fail_neterror));
								}
							}
						} else {
							if (!autoLogin(activity2, betRequestCode)) {
								Tools.startLandLoginForResult(activity2,
										betRequestCode);
							}
						}
					} else {
						Tools.showToast(activity2, "当前最大可追" + maxPeroids
								+ "期，请修改后投注");
					}
				} else {
					Tools.showToast(activity2,
							getString(R.string.jk3_peroid_fail));
				}

			} else {
				Tools.showToast(activity2, getString(R.string.jk3_buy_noselect));
			}
		} else {
			Tools.showToast(activity2, "请阅读并同意《投注协议》方可投注");
		}
	}

	/**
	 * 更新总筹码额和总投注额
	 */
	final void updateTotal() {
		// Example: a 10-chip on sum 4 and two 2-chips on sum 18 give totalChips 14, and with
		// chaseCount 3 totalMoney is 42.
		int totalChip = 0;
		for (int j = 0; j < hezhiList.size(); j++) {
			FrameLayout layout = (FrameLayout) hezhiList.get(j);
			int count = layout.getChildCount();
			for (int i = 1; i < count; i++) {
				totalChip = Integer.parseInt(layout.getChildAt(i).getTag().toString()) + totalChip;
			}
		}
		totalChips = totalChip;
		totalMoney = totalChips * chaseCount;
		moneyTv.setText(String.valueOf(totalChips));
		totalMoneyTv.setText(String.valueOf(totalMoney));
	}

	/**
	 * 加载期号信息
	 */
	final void loadPeroidInfo() {
		// The task runs asynchronously. Being called from onResume, it refreshes the period every
		// time the screen returns to the foreground.
		new Jk3IssueTask(this).execute(new Void[0]);
	}

	/**
	 * 封盘等待开奖
	 */
	final void showWaitForDraw() {
		// INVISIBLE keeps the chip, area and info layouts' space in the layout while GONE removes
		// it. onShake refuses to start while kjWaitLl is shown.
		peroidFailTv.setText(getString(R.string.jk3_kj_tip));
		peroidFailTv.setVisibility(View.VISIBLE);
		peroidLl.setVisibility(View.GONE);
		fmLl.setVisibility(View.INVISIBLE);
		hzLl.setVisibility(View.INVISIBLE);
		cmBgLl.setVisibility(View.INVISIBLE);
		betInfoLl.setVisibility(View.INVISIBLE);
		betBtn.setVisibility(View.GONE);
		kjWaitLl.setVisibility(View.VISIBLE);
	}

	/**
	 * 生成投注串，3和18放在"3B"下，其余和值放在"HZ"下
	 */
	private String buildBetCode() {
		// Areas with at least one chip contribute "|sum,amount" in hezhiList order. Sums 3 and 18
		// go under "3B" and the rest under "HZ", joined by "$". Example: 2+2 on sum 3, 10 on sum 5
		// and 20 on sum 18 give "3B|3,4|18,20$HZ|5,10". With only sum 3 the raw "3B|3,4$" loses
		// its trailing "$".
		StringBuffer betCode = new StringBuffer();
		StringBuffer singleBet = new StringBuffer();
		StringBuffer multiBet = new StringBuffer();
		singleBet.append("3B");
		multiBet.append("HZ");

		for (int i = 0; i < hezhiList.size(); i++) {
			FrameLayout layout = (FrameLayout) hezhiList.get(i);
			if (layout.getChildCount() > 1) {
				int count = 0;
				for (int l = 1; l < layout.getChildCount(); l++) {
					count += Integer.parseInt(layout.getChildAt(l).getTag().toString());
				}
				String type = layout.getTag().toString();
				if (!type.equalsIgnoreCase("3") && !type.equalsIgnoreCase("18")) {
					multiBet.append("|");
					multiBet.append(type);
					multiBet.append(",");
					multiBet.append(count);
				} else {
					singleBet.append("|");
					singleBet.append(type);
					singleBet.append(",");
					singleBet.append(count);
				}
			}
		}
		if (!singleBet.toString().equals("3B")) {
			betCode.append(singleBet);
			betCode.append("$");
		}
		if (!multiBet.toString().equals("HZ")) {
			betCode.append(multiBet);
		}
		return betCode.indexOf("$") == betCode.length() - 1
				? betCode.substring(0, betCode.length() - 1)
				: betCode.toString();
	}

	/**
	 * 初始化和值的模块
	 */
	private void initHezhiAreas() {
		// Must run after hezhiList is filled and the screen size is measured in onCreate.
		// setBounds receives height before width, the same order the chip views get.
		for (int i = 0; i < hezhiList.size(); i++) {
			((HZ) hezhiList.get(i)).container = tuodongLl;
			((HZ) hezhiList.get(i)).setBounds(screenHeight,
					screenWidth);
			((HZ) hezhiList.get(i))
					.setCallback(new BallSelectListener(this));
		}
	}

	/**
	 * Skipped when no user id is set, so a logged-out screen keeps whatever the balance and head
	 * views already show. onLoginResult and onActivityResult call it again after login.
	 */
	private void loadUserInfo() {
		// 用户不为空时才加载用户信息
		if (Tools.isNotEmpty(AppConstants.userId)) {
			new BalanceTask(this, (byte) 0).execute(new Void[0]);
			new HeadInfoTask(this, (byte) 0).execute(new String[] { AppConstants.userId });
		}
	}

	/**
	 * 摇一摇时开始摇骰子
	 */
	static void onShake(Jk3Activity activity) {
		// Shaking is ignored while the drawer is open, the clear dialog or the last popup is
		// showing, or the draw-wait view is visible. Each accepted shake vibrates for 100 ms. A
		// new roll starts only when isShaking is false, and it clears every area's chips first. If
		// the activity returns no vibrator service, the application context is asked instead.
		if (!activity.slidingDrawer.isOpened()
				&& (activity.clearPopup != null && !activity.clearPopup.isShowing() || activity.clearPopup == null)
				&& (activity.popupWindow != null && !activity.popupWindow.isShowing() || activity.popupWindow == null)
				&& !activity.kjWaitLl.isShown()) {
			Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			(vibrator == null ? (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE)
					: vibrator).vibrate(100L);
			if (!activity.isShaking) {
				activity.isShaking = true;
				activity.playSound(R.raw.shake);
				activity.clearAllChips();
				new ProgressTimerThread(activity).start();
				activity.diceLl.setVisibility(View.VISIBLE);
				activity.diceIv1.setBackgroundResource(R.anim.dice_progress);
				activity.diceAnim1 = (AnimationDrawable) activity.diceIv1.getBackground();
				// Calling stop() before start() makes the frame animation begin from its first
				// frame.
				activity.diceAnim1.stop();
				activity.diceAnim1.start();
				activity.diceIv2.setBackgroundResource(R.anim.dice_progress);
				activity.diceAnim2 = (AnimationDrawable) activity.diceIv2.getBackground();
				activity.diceAnim2.stop();
				activity.diceAnim2.start();
				activity.diceIv3.setBackgroundResource(R.anim.dice_progress);
				activity.diceAnim3 = (AnimationDrawable) activity.diceIv3.getBackground();
				activity.diceAnim3.stop();
				activity.diceAnim3.start();
			}
		}
	}

	/**
	 * The rules view is built once and reused. createPopup wraps it in a new PopupWindow that is
	 * stored in popupWindow but not shown here, and RecentProjectsTask receives the view.
	 */
	final void showRules() {
		if (rulesPopup == null) {
			rulesPopup = new MyBetView(this, activity2);
			rulesPopup.closeButton.setOnClickListener(popupCloseListener);
		}
		createPopup(rulesPopup);
		new RecentProjectsTask(rulesPopup).execute(new Void[0]);
	}

	/**
	 * 重新放入所有筹码View
	 */
	static void resetChipViews(Jk3Activity activity) {
		// The five chip views are re-added in the fixed order 2, 10, 20, 50, 100 after the row is
		// emptied.
		activity.fmLl.removeAllViews();
		activity.fmLl.addView(activity.chip2View);
		activity.fmLl.addView(activity.chip10View);
		activity.fmLl.addView(activity.chip20View);
		activity.fmLl.addView(activity.chip50View);
		activity.fmLl.addView(activity.chip100View);
	}

	/**
	 * 清空所有和值区域的筹码
	 */
	final void clearAllChips() {
		for (int i = 0; i < hezhiList.size(); i++) {
			((HZ) hezhiList.get(i)).removeExtraViews();
		}
	}

	@Override
	protected final void onAccountReady() {
		// The request code chosen here decides what onLoginResult does afterwards: open the rules
		// popup for loginRequestCode, or retry the bet for betRequestCode.
		if (loginDialog != null && loginDialog.isShowing()) {
			loginDialog.dismiss();
		}
		if (needLogin) {
			Tools.startLoginForResult(activity2, loginRequestCode);
		} else {
			Tools.startLoginForResult(activity2, betRequestCode);
		}
	}

	/**
	 * 登录成功时调用的接口
	 * 
	 * @param requestCode
	 *            登录之后的动作请求码
	 */
	@Override
	protected final void onLoginResult(int requestCode) {
		// The bet code retries the bet that triggered login, and the login code clears needLogin
		// and opens the rules popup. User info is reloaded for every request code.
		switch (requestCode) {
		case betRequestCode:
			confirmBet();
			break;
		case loginRequestCode:
			if (loginDialog != null && loginDialog.isShowing()) {
				loginDialog.dismiss();
			}
			needLogin = false;
			Activity activity = activity2;
			showRules();
			break;
		default:
			break;
		}
		loadUserInfo();
	}

	/**
	 * Must build the Intent with refreshAction, as onPause does, to match the alarm set by
	 * startRefreshAlarm.
	 */
	public final void cancelRefreshAlarm(Intent intent) {
		PendingIntent sender = PendingIntent.getBroadcast(activity2, 0, intent,
				0);
		((AlarmManager) activity2.getSystemService(Context.ALARM_SERVICE)).cancel(sender);
	}

	/**
	 * Left empty, so calls to finishSelf on this activity do nothing.
	 */
	@Override
	public final void finishSelf() {
	}

	@Override
	protected final void setupView() {
		// The dialog is shown only when login is pending and none is visible. It is stored in
		// loginDialog so that onAccountReady or onLoginResult can dismiss it.
		if (needLogin && (loginDialog == null
				|| loginDialog != null && !loginDialog.isShowing())) {
			loginDialog = LotteryUtils.showProgressDialog((Context) activity2,
					activity2.getString(R.string.login_process));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode first. RESULT_OK reloads user info and routes by request
		// code, and the inner returns keep it from falling into case 1001. Result code 1001 clears
		// needRecharge, so confirmBet skips the balance check, then retries the bet and reloads
		// the balance.
		switch (resultCode) {
		case Activity.RESULT_OK:
			loadUserInfo();
			switch (requestCode) {
			case betRequestCode:
				confirmBet();
				return;
			case loginRequestCode: {
				Activity activity = activity2;
				showRules();
				return;
			}
			default:
				return;
			}
		case 1001:
			needRecharge = false;
			confirmBet();
			new BalanceTask(this, (byte) 0).execute(new Void[0]);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.jk3_choose);
		DisplayMetrics dm = new DisplayMetrics();
		// The screen size is measured here because the setBounds calls on chips and areas below
		// use it.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		disableTouch();

		IntentFilter timerFilter = new IntentFilter();
		timerFilter.addAction(refreshAction);
		timerFilter.setPriority(Integer.MAX_VALUE);
		// Registered at the highest priority for the countdown action. onDestroy unregisters it,
		// so the receiver lives for the whole activity, while the alarm feeding it only runs
		// between resume and pause.
		registerReceiver(refreshReceiver, timerFilter);
		activity2 = this;

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// An order id exists from the start, and confirmBet replaces it whenever the bet changes.
		cachedPeroid = LotteryUtils.randomAppName();

		chip2View = (CM) findViewById(R.id.cm_2);
		chip10View = (CM) findViewById(R.id.cm_10);
		chip20View = (CM) findViewById(R.id.cm_20);
		chip50View = (CM) findViewById(R.id.cm_50);
		chip100View = (CM) findViewById(R.id.cm_100);

		this.tuodongLl = (LinearLayout) findViewById(R.id.tuodong_ll);
		this.sum3Area = (HZ) findViewById(R.id.hezhi_3_fl);
		this.sum4Area = (HZ) findViewById(R.id.hezhi_4_fl);
		this.sum5Area = (HZ) findViewById(R.id.hezhi_5_fl);
		this.sum6Area = (HZ) findViewById(R.id.hezhi_6_fl);
		this.sum7Area = (HZ) findViewById(R.id.hezhi_7_fl);
		this.sum8Area = (HZ) findViewById(R.id.hezhi_8_fl);
		this.sum9Area = (HZ) findViewById(R.id.hezhi_9_fl);
		this.sum10Area = (HZ) findViewById(R.id.hezhi_10_fl);
		this.sum11Area = (HZ) findViewById(R.id.hezhi_11_fl);
		this.sum12Area = (HZ) findViewById(R.id.hezhi_12_fl);
		this.sum13Area = (HZ) findViewById(R.id.hezhi_13_fl);
		this.sum14Area = (HZ) findViewById(R.id.hezhi_14_fl);
		this.sum15Area = (HZ) findViewById(R.id.hezhi_15_fl);
		this.sum16Area = (HZ) findViewById(R.id.hezhi_16_fl);
		this.sum17Area = (HZ) findViewById(R.id.hezhi_17_fl);
		this.sum18Area = (HZ) findViewById(R.id.hezhi_18_fl);

		totalMoneyTv = (TextView) findViewById(R.id.total_money_tv);
		moneyTv = (TextView) findViewById(R.id.money_tv);
		userBalanceTv = (TextView) findViewById(R.id.user_ye_tv);
		chaseEt = (EditText) findViewById(R.id.chase_et);
		chaseEt.addTextChangedListener(new BetCountWatcher(this, (byte) 0));
		// Moves the cursor to the end of the existing text.
		chaseEt.setSelection(chaseEt.getText().length());
		countdownTimeTv = (TextView) findViewById(R.id.countdown_time_tv);
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/digital.ttf");
		countdownTimeTv.setTypeface(face);
		peroidTv = (TextView) findViewById(R.id.xk3_peroid_tv);

		backMainBtn = (Button) findViewById(R.id.backmain_btn);
		myBetBtn = (Button) findViewById(R.id.mybet_btn);
		betBtn = (Button) findViewById(R.id.xk3_bet_btn);
		clearCmBtn = (Button) findViewById(R.id.clear_cm_btn);
		audioBtn = (Button) findViewById(R.id.xk3_audio_btn);

		timeProcessLeft = (ImageView) findViewById(R.id.time_process_left);
		timeProcessRight = (ImageView) findViewById(R.id.time_process_right);

		slideIv = (ImageView) findViewById(R.id.slideIV);

		slidingDrawer = (MySlidingDrawer) findViewById(R.id.sliding);

		ylLl = (LinearLayout) findViewById(R.id.xk3_yl_ll);
		kjWaitLl = (LinearLayout) findViewById(R.id.ll_kjwait);
		fmLl = (LinearLayout) findViewById(R.id.fm_ll);
		hzLl = (LinearLayout) findViewById(R.id.ll_hz);
		cmBgLl = (LinearLayout) findViewById(R.id.ll_cm_bg);
		betInfoLl = (LinearLayout) findViewById(R.id.ll_betinfo);

		diceIv1 = (ImageView) findViewById(R.id.dice_iv1);
		diceIv2 = (ImageView) findViewById(R.id.dice_iv2);
		diceIv3 = (ImageView) findViewById(R.id.dice_iv3);
		diceLl = (RelativeLayout) findViewById(R.id.ll_dice);

		diceStopIv1 = (ImageView) findViewById(R.id.dice_iv1_stop);
		diceStopIv2 = (ImageView) findViewById(R.id.dice_iv2_stop);
		diceStopIv3 = (ImageView) findViewById(R.id.dice_iv3_stop);
		diceStopLl = (RelativeLayout) findViewById(R.id.ll_dice_stop);

		// Keys are zero-based: key "0" maps to dice1 and key "5" to dice6.
		diceMap.put("0", R.drawable.dice1);
		diceMap.put("1", R.drawable.dice2);
		diceMap.put("2", R.drawable.dice3);
		diceMap.put("3", R.drawable.dice4);
		diceMap.put("4", R.drawable.dice5);
		diceMap.put("5", R.drawable.dice6);

		peroidFailTv = (TextView) findViewById(R.id.xk3_peroid_fail_tv);
		peroidLl = (LinearLayout) findViewById(R.id.xk3_peroid_ll);
		userInfoLl = (LinearLayout) findViewById(R.id.xk3_userinfo_ll);
		// 用户头像
		userHeadIv = (ImageView) findViewById(R.id.user_head_iv);
		userXieyiBtn = (Button) findViewById(R.id.userxieyi_btn);
		userXieyiConTv = (TextView) findViewById(R.id.userxieyi_con_tv);

		// These five keys are the only tags addChip can draw, and the merge values 10, 50 and 100
		// are among them.
		chipDrawableMap.put("2", R.drawable.cm_small_2);
		chipDrawableMap.put("10", R.drawable.cm_small_10);
		chipDrawableMap.put("20", R.drawable.cm_small_20);
		chipDrawableMap.put("50", R.drawable.cm_small_50);
		chipDrawableMap.put("100", R.drawable.cm_small_100);

		// The order here fixes the order of areas in buildBetCode and decides which area wins in
		// dropChips and flyDiceToSum.
		hezhiList.add(sum3Area);
		hezhiList.add(sum4Area);
		hezhiList.add(sum5Area);
		hezhiList.add(sum6Area);
		hezhiList.add(sum7Area);
		hezhiList.add(sum8Area);
		hezhiList.add(sum9Area);
		hezhiList.add(sum10Area);
		hezhiList.add(sum11Area);
		hezhiList.add(sum12Area);
		hezhiList.add(sum13Area);
		hezhiList.add(sum14Area);
		hezhiList.add(sum15Area);
		hezhiList.add(sum16Area);
		hezhiList.add(sum17Area);
		hezhiList.add(sum18Area);

		chip2View.setBounds(screenHeight, screenWidth);
		chip10View.setBounds(screenHeight, screenWidth);
		chip20View.setBounds(screenHeight, screenWidth);
		chip50View.setBounds(screenHeight, screenWidth);
		chip100View.setBounds(screenHeight, screenWidth);

		betBtn.setOnClickListener(new RefreshClickListener2(this));
		audioBtn.setOnClickListener(new AudioToggleListener(this));
		myBetBtn.setOnClickListener(new ActionClickListener(this));
		backMainBtn.setOnClickListener(new FinishClickListener(this));
		this.slidingDrawer
				.setOnDrawerOpenListener(new ChartShowListener(this));
		this.slidingDrawer
				.setOnDrawerCloseListener(new ChartHideListener(this));
		this.peroidFailTv.setOnClickListener(new PeriodTipClickListener(this));
		this.clearCmBtn.setOnClickListener(new ConfirmClickListener2(this));
		this.userXieyiBtn
				.setOnClickListener(new AgreeToggleListener(this));
		this.userXieyiConTv
				.setOnClickListener(new AgreementTextClickListener(this));
		// Runs after hezhiList is filled and the screen size is known, both of which it needs.
		initHezhiAreas();

		chip2View.setChipListener(chipChangeListener);
		chip10View.setChipListener(chipChangeListener);
		chip20View.setChipListener(chipChangeListener);
		chip50View.setChipListener(chipChangeListener);
		chip100View.setChipListener(chipChangeListener);

		loadUserInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(refreshReceiver);
	}

	/**
	 * 抽屉打开时按Back键关闭抽屉
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Back closes an open drawer instead of leaving the screen, and every other key goes to
		// the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && slidingDrawer.isOpened()) {
			slidingDrawer.toggle();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * onPause，取消倒计时
	 */
	@Override
	protected void onPause() {
		// Stops shake detection and the once-a-second countdown broadcast, so neither fires while
		// the screen is not in the foreground.
		super.onPause();

		// 取消重力感应
		sensorManager.unregisterListener(shakeListener);

		// 取消倒计时
		cancelRefreshAlarm(new Intent(refreshAction));
	}

	/**
	 * onResume，加载期号信息
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(shakeListener, sensor,
				SensorManager.SENSOR_DELAY_GAME);

		// resumeTime is recorded before the period reload, so it marks when the screen became
		// active.
		resumeTime = System.currentTimeMillis();

		loadPeroidInfo();
	}
}
