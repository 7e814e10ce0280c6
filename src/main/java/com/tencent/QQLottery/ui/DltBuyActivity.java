/*
 * Confirmation page for a front-zone/back-zone number bet. Tickets are kept in the shared
 * AppData.recordList and shown one row each in ticketContainer, newest first. Shaking adds a
 * random ticket, and refreshTotal recomputes bet count and amount whenever the list changes.
 * Submission goes through the base class's submitBet. The multiple, chase, agreement, bottom-bar
 * and balance views are wired in onCreate, and the bottom buttons and the add checkbox report to
 * their own listeners.
 */
package com.tencent.QQLottery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.DltBetItem;
import com.tencent.QQLottery.ui.base.DigitalBuyBaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.view.BalanceView;
import com.tencent.QQLottery.view.BuyBottomView;
import com.tencent.QQLottery.view.ChaseView;
import com.tencent.QQLottery.view.MultipleView;
import com.tencent.QQLottery.view.UserAgreeView;
import com.tencent.QQLottery.view.ZhushuMoneyView;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeSet;

/**
 * 超级大乐透确认投注页面
 */
public class DltBuyActivity extends DigitalBuyBaseActivity {
    
    private TextView titleView;
    /**
     * Package-visible so DltBuyCheckListener, which is given this activity, can read the checkbox.
     */
    CheckBox addCheckBox;
    
    private Handler buyHandler = new DltBuyHandler(this);
    private View.OnClickListener bottomClickListener = new DltBuyClickListener(this);
    private CompoundButton.OnCheckedChangeListener addCheckListener = new DltBuyCheckListener(this);
    
    /**
     * Inflates one row for a ticket and wires it so a click removes that ticket and its view
     * together.
     */
    private View createRow(DltBetItem lotyticket){
    	LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View v = layoutInflater.inflate(R.layout.dlt_buy_listrow, null, false);
    	v.clearAnimation();
    	
    	LinearLayout ll_parent = (LinearLayout)v.findViewById(R.id.ll_del_dtl_buy_row);
    	
    	TextView tv_dlt_red = (TextView)v.findViewById(R.id.tv_dlt_red);
    	TextView tv_dlt_blue = (TextView)v.findViewById(R.id.tv_dlt_blue);
    	TextView tv_ball_hint1 = (TextView) v.findViewById(R.id.tv_ball_hint1);   
    	TextView tv_ball_hint2 = (TextView)v.findViewById(R.id.tv_ball_hint2);
    	
    	tv_ball_hint1.setText("前区：");
    	tv_ball_hint2.setText("后区：");
    	
    	// A set such as [03, 17, 22] becomes "03   17   22". Two-digit padding keeps the sorted
    	// string order equal to numeric order.
    	tv_dlt_red.setText(lotyticket.frontZone.toString().replaceAll(",", "  ").replace("[", "").replace("]", ""));
    	tv_dlt_blue.setText(lotyticket.backZone.toString().replaceAll(",", "  ").replace("[", "").replace("]", ""));
    	
    	ll_parent.setOnClickListener(new DltTicketRemoveListener(this, lotyticket, v));
		// Touch handling goes to RowTouchListener, given this activity and the row.
		ll_parent.setOnTouchListener(new RowTouchListener(this, v));
    	return v;
    }
    
    final void refreshTotal(){
        // The bet count comes from LotteryUtils over all recorded tickets. The amount then
        // multiplies it by unit price, multiple and issue count: 3 bets at unit price 2, multiple
        // 2 and 1 issue give 12.
        betCount = LotteryUtils.totalPairCombinations(AppData.recordList, Constants.maxFollowCount, Constants.defaultLevel);
        totalAmount = betCount * unitPrice * multipleCount * issueCount;
        zhushuMoneyView.setValues(betCount, totalAmount);
    }
    
    @Override
    protected final void initData(){
        // Submits every recorded ticket as one joined selection string under the fixed game code
        // and play type.
        submitBet("dlt", "1_2", LotteryUtils.joinSelections(AppData.recordList));
    }
    
    @Override
    protected final void onShake(){
        
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Falls back to the application context's vibrator when the activity returns none.
        if (vibrator == null) {
        	vibrator = (Vibrator)getApplicationContext().getSystemService(VIBRATOR_SERVICE);
        }
        int size = AppData.recordList.size();
        // The check runs before adding, so the list can reach 100 tickets but not 101.
        if (size < 100) {
            // 前区红球从1-35选5个号
            // 后区蓝球从1-12选2个号
            DltBetItem lotyticket = new DltBetItem();
            lotyticket.frontZone = new TreeSet<String>();
            lotyticket.backZone = new TreeSet<String>();
            
            Random rand = new Random();
            
            int num = 0;
            // The TreeSet drops repeated numbers, so the loop keeps drawing until it holds five
            // distinct values from 1 to 35.
            while (lotyticket.frontZone.size() < 5){
                num = rand.nextInt(35) + 1;
                String str = "";
                if(num < 10){
                    str = "0" + num;
                    lotyticket.frontZone.add(str);
                }else{
                    str = String.valueOf(num);
                    lotyticket.frontZone.add(str);
                }
            }
            
            // Same scheme for the back zone: two distinct values from 1 to 12, each padded to two
            // digits.
            while(lotyticket.backZone.size() < 2){
                num = rand.nextInt(12) + 1;
                String str = "";
                if(num < 10){
                    str = "0" + num;
                    lotyticket.backZone.add(str);
                }else{
                    str = String.valueOf(num);
                    lotyticket.backZone.add(str);
                }
            }
            // Inserting at index 0 in both the list and the container keeps the rows in the same
            // order as recordList.
            AppData.recordList.add(0, lotyticket);
            //提示动画效果显示在这里，加入投注区域
            View v = createRow(lotyticket);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
            v.setAnimation(anim);
            v.startAnimation(anim);
            
            ticketContainer.addView(v, 0);
            
            refreshTotal();
            emptyView.setVisibility(View.GONE);
        } else {
        	CommonUtil.showToast(this, "主人，投注号码最多100行哦~");
        }
        // Vibrates for 100 ms on every shake, including when the 100-ticket limit stops the add.
        vibrator.vibrate(100);
    }
    
    @Override
    protected final void onBetSuccess(){
        // Only the data is cleared here; the views and totals are left as they are. confirmBuy
        // clears both.
        AppData.recordList.clear();
    }
    
    @Override
    protected final void confirmBuy(){        
        // Clears tickets, rows and totals together, then shows the empty-state view.
        AppData.recordList.clear();
        ticketContainer.removeAllViews();
        refreshTotal();
        emptyView.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected final void setGameCode(){
        statLabel = "dlt";
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 10 triggers a new submission through initData; other
        // results are ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 10:
                        initData();
                        break;
                }
                break;
        }
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.dlt_buy_view);        
        
        emptyView = (LinearLayout) findViewById(R.id.ll_no_loty_tips);
        ticketContainer = (LinearLayout) findViewById(R.id.ll_dlt_buy);
        
        // Rows are rebuilt from the shared record list in list order, newest first. The cast
        // assumes the list holds only DltBetItem.
        for(DltBetItem lotticket : (ArrayList<DltBetItem>) AppData.recordList){
            View view = createRow(lotticket);
            ticketContainer.addView(view);
        }
        
        // With no recorded tickets, the empty-state view is shown in place of the rows.
        if (ticketContainer.getChildCount()<=0) {
			emptyView.setVisibility(View.VISIBLE);
		}
        
        // 头部标题
        titleView = (TextView)findViewById(R.id.tv_main_top);
        titleView.setText(getText(R.string.title_confirm));
        
        addCheckBox = (CheckBox)findViewById(R.id.cb_loty_add);
        addCheckBox.setOnCheckedChangeListener(addCheckListener);
        
        CommonUtil.showToast(this, "此页面可继续晃机摇号哦");
        // 倍投区
        multipleView = (MultipleView) findViewById(R.id.multiple_view);
        // The multiple and chase views report to buyHandler, which DltBuyHandler handles with this
        // activity.
        multipleView.init(buyHandler,"dlt");
        // 追号区
        chaseView = (ChaseView) findViewById(R.id.chase_view);
        chaseView.init(buyHandler);
        // 用户协议
        userAgreeView = (UserAgreeView) findViewById(R.id.useragree_view);
        userAgreeView.init(activity);
        // 投注区
        buyBottomView = (BuyBottomView) findViewById(R.id.buy_bottom_view);
        buyBottomView.clearButton.setOnClickListener(bottomClickListener);
        buyBottomView.confirmButton.setOnClickListener(bottomClickListener);
        // 余额区
        balanceView = (BalanceView) findViewById(R.id.balance_view);
        // 注数和金额区
        zhushuMoneyView = (ZhushuMoneyView) findViewById(R.id.zhushumoney_view);
        
        // Must come after zhushuMoneyView is assigned above, because refreshTotal writes the count
        // and amount into it.
        refreshTotal();
        
    }
}
