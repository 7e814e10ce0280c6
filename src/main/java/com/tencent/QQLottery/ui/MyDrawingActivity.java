/*
 * Withdrawal screen: the user enters an amount, watched by AmountTextWatcher, and a check code
 * read from a check image, then taps the draw button. One click listener serves both the draw
 * button and the check image, and a touch listener sits on the scroll view. The info, progress and
 * success layouts and the drawing flag are package-private for classes in this package that get
 * this activity. Each onResume starts CheckImageLoadTask, so the check image is requested on first
 * show and again whenever the screen returns to the front.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.LotteryUtil;

public class MyDrawingActivity extends BaseActivity
{
	EditText moneyInput;
	EditText checkNumInput;
	LinearLayout infoLayout;
	LinearLayout progressLayout;
	LinearLayout successLayout;
	ImageView checkImage;
	/**
	 * Taken from the progress image's background in onCreate; the cast throws if that background
	 * is not an AnimationDrawable.
	 */
	AnimationDrawable progressAnimation;
	private Button drawButton;
	TextView successTipsView;
	LinearLayout checkLoadingLayout;
	private TextView titleView;
	private ImageView progressImage;
	private ScrollView scrollView;

	/** 是否正在取款 */
	boolean drawing = false;
	private View.OnClickListener clickListener = new DrawingClickListener(this);
	private View.OnTouchListener touchListener = new DrawingTouchListener(this);
	
	/**
	 * Returned to the caller when the back key closes the screen; the account and betting screens
	 * use 101.
	 */
	private final int resultCode = 102;

	/** Asks for the user's real name in a dialog. */
	static void showTrueNameDialog(MyDrawingActivity drawingActivity)
	{
		LayoutInflater inflater = (LayoutInflater) drawingActivity.getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root layout parameters in draw_dialog_view are not
		// applied.
		View view = inflater.inflate(R.layout.draw_dialog_view, null, false);
		EditText userNameInput = (EditText) view.findViewById(R.id.et_user_name);
		// The confirm button's listener is handed the name field together with this activity; its
		// label comes through LotteryUtil, while the cancel label is passed as a resource id.
		new AlertDialog.Builder(drawingActivity.activity)
				.setTitle(R.string.truename_tips)
				.setView(view)
				.setPositiveButton(LotteryUtil.getStringRes(R.string.dialog_confirm, drawingActivity.activity),
						new DrawingConfirmListener(drawingActivity, userNameInput))
				.setNeutralButton(R.string.dialog_cancel, new DrawingCancelListener(drawingActivity))
				.show();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_draw_view);
		scrollView = (ScrollView) findViewById(R.id.sv_my_draw);
		scrollView.setOnTouchListener(touchListener);
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.drawing));
		moneyInput = (EditText) findViewById(R.id.et_draw_money);
		moneyInput.addTextChangedListener(new AmountTextWatcher(this, (byte) 0));
		checkNumInput = (EditText) findViewById(R.id.et_check_num);
		drawButton = (Button) findViewById(R.id.btn_drawing);
		drawButton.setOnClickListener(clickListener);
		infoLayout = (LinearLayout) findViewById(R.id.ll_draw_info);
		progressLayout = (LinearLayout) findViewById(R.id.ll_draw_progress);
		successLayout = (LinearLayout) findViewById(R.id.ll_draw_success);
		progressImage = (ImageView) findViewById(R.id.iv_progress);
		checkImage = (ImageView) findViewById(R.id.iv_check_image);
		// Shares the draw button's listener, so that one listener handles both views.
		checkImage.setOnClickListener(clickListener);
		progressAnimation = (AnimationDrawable) progressImage.getBackground();
		successTipsView = (TextView) findViewById(R.id.tv_success_tips);
		checkLoadingLayout = (LinearLayout) findViewById(R.id.ll_loading_check);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// While drawing is true the back key does nothing here.
		if (keyCode == KeyEvent.KEYCODE_BACK && !drawing)
		{
			activity.setResult(resultCode);
			MyDrawingActivity.this.finish();
		}
		// False is returned for every key and super.onKeyDown is never called, so the default back
		// handling does not run from this method.
		return false;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs after onCreate and after every return to the screen.
		new CheckImageLoadTask(this, (byte) 0).execute();
	}

}
