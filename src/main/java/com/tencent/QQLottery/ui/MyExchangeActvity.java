/*
 * Runs a welfare screen with three panels: a redemption-code form, an SMS verification form and a
 * paged exchange history list, switched by two tabs. The mode field records which of the three
 * actions is pending, and onAutoLoginDone replays that action once sign-in under request code 1015
 * succeeds. Listeners, async tasks and a countdown thread are separate classes that reach this
 * activity's state through package-private fields and the static helpers here. The code entered in
 * the first form is kept in duihuanCode, so the SMS step can send it with the phone number and
 * verification code.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.ExchangeItem;
import com.tencent.QQLottery.ui.base.MyBaseActivity;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;

import java.util.ArrayList;

/**
 * 福利页面
 */
public class MyExchangeActvity extends MyBaseActivity {
	
	ListView exchangeList; 
	
	Button exchangeListTab; 
	
	Button duihuanTab;
	
	private Button duihuanButton;
	
	Button deleteButton ;
	
	int pageState;
	
	EditText duihuanCodeInput; 
	
	EditText telNumberInput;
	
	EditText smsCodeInput;
	
	private Button nextButton; 
	
	Button sendSmsButton; 
	
	
	/**
	 *  倒计时初始值
	 */
	private final int initialCountdown = 120;
	
	/**
	 * Seconds left on the SMS resend countdown; startCountdown sets it to 120 and resetCountdown
	 * sets it to 0.
	 */
	int countdown = initialCountdown;
	
	
	TextView noListTips;
	
	private final int phoneLength = 11;
	
	private final int modeDuihuan = 1;
	
	private final int modeSms = 2; 
	
	private final int modeList = 3; 
	
	/**
	 * Selects the action onAutoLoginDone repeats; it starts at the code-entry step, and a value
	 * other than the three mode constants makes onAutoLoginDone do nothing.
	 */
	int mode = modeDuihuan; 
	
	ProgressDialog progressDialog;
	
	View footerView; 
	
	/**
	 * 页码
	 */
	int pageNo = 1;
	
	/**
	 * Set only by submitDuihuan; submitSms sends whatever value was last stored here, so it is
	 * null if no code was ever submitted.
	 */
	private String duihuanCode;
	
	LinearLayout smsLayout;
	
	LinearLayout duihuanLayout; 
	
	LinearLayout exchangeListLayout;
	
	ExchangeListAdapter adapter;
	
	private Button refreshButton;
	
	/**
	 * 兑换历史记录
	 */
	final void loadList() {
		// The current pageNo is the task's only argument, for example "1" on the first load.
		HistoryTask task = new HistoryTask(this, (byte) 0); 
		task.execute(new String[]{String.valueOf(pageNo)});
	}
	
	/**
	 * 设置Tab选中状态
	 * @param selected
	 */
	private void setTabSelected(Button selected){
		// Both tabs go back to black text first so only the selected one ends up white; for an id
		// matching neither tab, only the text colours change.
		exchangeListTab.setTextColor(Color.BLACK);
		duihuanTab.setTextColor(Color.BLACK);
		selected.setTextColor(Color.WHITE);
		switch(selected.getId()){
		case R.id.btn_exchangelist:
			duihuanTab.setBackgroundResource(R.drawable.kp_playleftbg);
			selected.setBackgroundResource(R.drawable.kp_playright_selectbg);
			break;
		case R.id.btn_duihuan:
			exchangeListTab.setBackgroundResource(R.drawable.kp_playrightbg);
			selected.setBackgroundResource(R.drawable.kp_playleft_selectbg);
			break;
		}
	}
	
	/**
	 * 手机号码验证
	 * @param phone 
	 * @return true为合法手机号码，false不合法.
	 */
	private boolean isValidPhone(String phone) {
		// Empty input shows the mobile_error toast. A value that is not exactly 11 characters
		// starting with 1 shows mobile_len_error, for example the 10-character "1380000000".
		// "13800000000" passes, and characters after the first are not checked.
		if(Tools.isNotEmpty(phone)) {
			if(phone.length() == phoneLength && phone.startsWith("1")) { //首位为1，共11位
				return true; 
			} else {
				Tools.showToast(activity, getString(R.string.mobile_len_error));
			}
		} else {
			Tools.showToast(activity, getString(R.string.mobile_error));
		}
		return false; 
	}
	
	/**
	 * 检查兑换码
	 */
	final void submitDuihuan() {
		duihuanCode = duihuanCodeInput.getText().toString().trim();
		// Trimming first makes a blank entry count as empty, so it gets a toast instead of
		// starting CheckCodeTask.
		if(Tools.isNotEmpty(duihuanCode)) {
			new CheckCodeTask(this, (byte) 0).execute(new String[]{duihuanCode});
		} else {
			Tools.showToast(activity, getString(R.string.duihuanma_error));
		}
	}
	
	/**
	 * 提交兑换信息 
	 */
	final void submitSms() {
		String mobile = telNumberInput.getText().toString().trim();
		String smsCode = smsCodeInput.getText().toString().trim();
		// The phone is checked before the SMS code, so a bad number shows only the phone toast.
		// The task receives mobile, the stored code and the SMS code, in that order.
		if(isValidPhone(mobile)) {
			if(Tools.isNotEmpty(smsCode)) {
				ExchangeTask task = new ExchangeTask(this, (byte) 0); 
				task.execute(new String[]{mobile, duihuanCode, smsCode});
			} else {
				Tools.showToast(activity, getString(R.string.smscode_error));
			}
		}
	}
	
	/**
	 * 清空兑换码、手机号码和验证码输入框
	 */
	static void clearInputs(MyExchangeActvity activity) {
		activity.duihuanCodeInput.setText("");
		activity.telNumberInput.setText("");
		activity.smsCodeInput.setText("");
	}
	
	/**
	 * Gives the companion listener and task classes access to the private setTabSelected.
	 */
	static void selectTab(MyExchangeActvity activity, Button button) {
		activity.setTabSelected(button);
	}
	
	/**
	 * 状态为"1"时切换到兑换码页面并填入兑换码
	 */
	static void showExchangeCode(MyExchangeActvity activity, ExchangeItem exchange) {
		// recordExtra (the stateCode) must be non-null. Any state other than "1" leaves the screen unchanged.
		if(exchange.recordExtra.equalsIgnoreCase("1")) {
			activity.setTabSelected(activity.duihuanTab);
			String code = exchange.exchangeId;
			activity.duihuanCodeInput.setText(code);
			activity.duihuanLayout.setVisibility(View.VISIBLE);
			activity.smsLayout.setVisibility(View.GONE);
			activity.exchangeListLayout.setVisibility(View.GONE);
		}
	}
	
	static boolean checkPhone(MyExchangeActvity activity, String phone) {
		return activity.isValidPhone(phone);
	}
	
	/**
	 * 开始验证码倒计时
	 */
	static void startCountdown(MyExchangeActvity activity) {
		// Each call resets to 120 and starts its own background thread.
		activity.countdown = 120;
		new Thread(new CountdownRunnable(activity)).start();
	}
	
	/**
	 * 结束倒计时，恢复发送按钮
	 */
	static void resetCountdown(MyExchangeActvity activity) {
		// Zeroing countdown and re-enabling sendSmsButton lets the user request another code.
		activity.countdown = 0;
		activity.sendSmsButton.setClickable(true);
		activity.sendSmsButton.setText(activity.getString(R.string.my_exchange_sendma));
	}
	
	
	/**
	 * 兑换历史列表项目点击Listner
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ExchangeItemClickListener(this);
	
	/**
	 * 按钮click监听器
	 */
	private View.OnClickListener buttonClickListener = new ExchangeClickListener(this);
	
	private AbsListView.OnScrollListener scrollListener = new ExchangeScrollListener(this);
	
	/**
	 * Created during construction on the main thread, so the handler is bound to the main looper.
	 */
	Handler uiHandler = new CountdownHandler(this);

	/**
	 * @see com.tencent.QQLottery.ui.base.MyBaseActivity#initView()
	 */
	@Override
	protected final void initView() {
		// Must match the case 1015 in onActivityResult so that a successful sign-in resumes the
		// pending action.
		signInRequestCode = 1015;
	}

	/**
	 * @see com.tencent.QQLottery.ui.base.MyBaseActivity#onAutoLoginDone()
	 */
	@Override
	protected final void onAutoLoginDone() {
		// Replays the pending action chosen by mode; for example, mode 2 repeats submitSms with
		// the current field contents.
		switch(mode){
		case modeDuihuan:
			submitDuihuan();
			break;
		case modeSms:
			submitSms();
			break;
		case modeList:
			loadList();
			break;
		}
	}

	/**
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode){
			case 1015: //快速登陆窗口成功
				onAutoLoginDone();
				break;
			}
			break;
		// A cancelled result closes the screen whatever the request code.
		case Activity.RESULT_CANCELED:
			activity.finish();
			break;
		}
	}

	/**
	 * 该开始的时候是显示兑换码界面
	 * @see com.tencent.QQLottery.ui.base.MyBaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_exchange_view);
		exchangeList =(ListView) findViewById(R.id.lv_my_exchange_list);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated against the list so its layout params apply, but not attached. It is added
		// hidden and not selectable, before setAdapter, as older Android versions require for
		// footers.
		footerView = inflater.inflate(R.layout.progressbar, exchangeList, false);
		footerView.setVisibility(View.GONE);
		exchangeList.addFooterView(footerView, null, false);
		loadingView = (LinearLayout)findViewById(R.id.ll_loadingprgress);
		errorView = (LinearLayout)findViewById(R.id.ll_no_response);
		smsLayout = (LinearLayout)findViewById(R.id.my_yanzhengma);
		duihuanLayout = (LinearLayout)findViewById(R.id.my_duihuanma);
		exchangeListLayout = (LinearLayout)findViewById(R.id.my_exchange_list);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		exchangeListTab = (Button) findViewById(R.id.btn_exchangelist); 
		duihuanTab = (Button) findViewById(R.id.btn_duihuan);
		nextButton = (Button) findViewById(R.id.my_exchange_next);
		sendSmsButton = (Button) findViewById(R.id.sms_send);
		duihuanButton = (Button) findViewById(R.id.my_exchange_duihuan);
		deleteButton = (Button) findViewById(R.id.btn_input_delete);
		duihuanCodeInput = (EditText) findViewById(R.id.my_exchange_ma);
		telNumberInput = (EditText) findViewById(R.id.my_exchange_telnumber);
		smsCodeInput = (EditText) findViewById(R.id.my_exchange_yanzhengma);
		
		duihuanCodeInput.addTextChangedListener(new InputWatcher(this, (byte) 0));
		
		nextButton.setOnClickListener(buttonClickListener);
		
		sendSmsButton.setOnClickListener(buttonClickListener);
		
		duihuanButton.setOnClickListener(buttonClickListener);
		
		refreshButton.setOnClickListener(buttonClickListener);
		
		exchangeListTab.setOnClickListener(buttonClickListener);
		
		duihuanTab.setOnClickListener(buttonClickListener);
		
		deleteButton.setOnClickListener(buttonClickListener);
		
		noListTips = (TextView) findViewById(R.id.tv_no_list_tips);
		
		adapter = new ExchangeListAdapter(this, this, new ArrayList<ExchangeItem>());
		exchangeList.setAdapter(adapter);
		
		exchangeList.setOnItemClickListener(itemClickListener);
		exchangeList.setOnScrollListener(scrollListener);
		
		// The screen opens on the code-entry tab, matching the initial mode.
		setTabSelected(duihuanTab);
	}

	@Override
	public final void finishSelf() {
		LotteryUtils.hideKeyboard(activity);
		// Result code 1016 is returned to the caller both here and on the back key.
		activity.setResult(1016);
		activity.finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			activity.setResult(1016);
			activity.finish();
			break;
		}
		// The activity is already finishing when super handles the key, so Back ends with result
		// 1016.
		return super.onKeyDown(keyCode, event);
	}
}
