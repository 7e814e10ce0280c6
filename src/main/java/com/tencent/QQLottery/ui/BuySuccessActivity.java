/*
 * Shows the purchase-success page: the total passed in the "buyTotal" extra, plus continue and
 * back buttons that share one click listener.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

/**
 * 购买成功界面 
 */
public class BuySuccessActivity extends BaseActivity{
	
    private TextView titleView; 
    private TextView totalView;  
    
	/** 继续购彩按钮 **/
	private Button continueButton;
	/** 返回按钮 **/
	private Button backButton;
	
	private CharSequence total;
	
	/**
	 * A single listener serves both buttons, so it must tell them apart by the clicked view.
	 */
	private View.OnClickListener clickListener = new BuySuccessClickListener(this); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_success_view); 
		
		// Read as a CharSequence; if the extra is absent, the view is given whatever the lookup
		// returns.
		total = getIntent().getCharSequenceExtra("buyTotal");
		
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.buy_success));
		
		totalView = (TextView) findViewById(R.id.tv_success_total);
		totalView.setText(total);
		
		//继续购彩
		continueButton = (Button)findViewById(R.id.btn_buy_continue);
		continueButton.setOnClickListener(clickListener);
		
		//返回
		backButton = (Button)findViewById(R.id.btn_back);
		backButton.setOnClickListener(clickListener);
	}
}
