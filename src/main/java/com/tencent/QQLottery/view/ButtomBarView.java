/*
 * Bottom navigation bar of five buttons; a button shows it is selected by switching its background
 * from a normal drawable to a pressed drawable. The constructor inflates the bar, highlights the
 * recharge button and attaches one click listener per button, each given this view. selectTab
 * resets all five backgrounds through clearFocus and then highlights one button. setTabListener
 * stores the listener in tabListener.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.QQLottery.R;

/** 底部条目包含五部分：合买、开奖、充值、个人帐户、积分商城 */
public class ButtomBarView extends LinearLayout {

	/** 充值按钮 */
	public Button rechargeButton;

	/** 开奖按钮 */
	public Button drawButton;

	/** 个人帐户按钮 */
	public Button accountButton;

	/** 合买按钮 */
	public Button jointBuyButton;

	/**
	 * Points-exchange button, selected by index 5 in selectTab.
	 */
	public Button scoresButton;

	/** 标签页点击事件监听接口 */
	OnItemSelectedListener tabListener;

	/** 初始化部件 */
	public ButtomBarView(Context context, AttributeSet attr) {
		super(context, attr);
		addView(LayoutInflater.from(context).inflate(R.layout.buttombar, null),
				new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		scoresButton = (Button) this.findViewById(R.id.bar_scoresbtn);
		drawButton = (Button) this.findViewById(R.id.bar_kjbtn);
		rechargeButton = (Button) this.findViewById(R.id.bar_czbtn);
		accountButton = (Button) this.findViewById(R.id.bar_zhbtn);
		jointBuyButton = (Button) this.findViewById(R.id.bar_hmbtn);
		// The recharge button starts highlighted, which matches the state after selectTab(1).
		rechargeButton.setBackgroundResource(R.drawable.buttom_bar_gc_press);

		scoresButton.setOnClickListener(new ButtomBarScoresClickListener(this));
		drawButton.setOnClickListener(new ButtomBarKjClickListener(this));
		rechargeButton.setOnClickListener(new ButtomBarCzClickListener(this));
		accountButton.setOnClickListener(new ButtomBarZhClickListener(this));
		jointBuyButton.setOnClickListener(new ButtomBarHmClickListener(this));
	}

	/**
	 * @Description 选中某种菜单项
	 * @param i
	 *            :点击的项（1：充值 2：开奖 3:合买 4：个人帐户 5：积分兑换）
	 */
	public final void selectTab(int i) {
		// Resetting first keeps at most one button highlighted. An index outside 1 to 5 leaves all
		// five in their normal state.
		clearFocus();
		switch (i) {
			case 1: // 充值
				rechargeButton.setBackgroundResource(R.drawable.buttom_bar_gc_press);
				break;
			case 2: // 开奖
				drawButton.setBackgroundResource(R.drawable.buttom_bar_kj_press);
				break;
			case 3:// 合买
				jointBuyButton.setBackgroundResource(R.drawable.buttom_bar_hm_press);
				break;
			case 4: // 个人帐户
				accountButton.setBackgroundResource(R.drawable.buttom_bar_user_press);
				break;
			case 5: // 积分兑换
				scoresButton.setBackgroundResource(R.drawable.buttom_bar_scores_press);
				break;
		}
	}

	/** 设置菜单项被点击时的监听事件 */
	public final void setTabListener(OnItemSelectedListener listener) {
		tabListener = listener;
	}

	/** 重置部件 */
	@Override
	public void clearFocus() {

		// Sets every button back to its normal drawable. super.clearFocus is not called, so only
		// the backgrounds change here.
		scoresButton.setBackgroundResource(R.drawable.buttom_bar_scores);
		// 充值
		rechargeButton.setBackgroundResource(R.drawable.buttom_bar_gc);
		// 开奖
		drawButton.setBackgroundResource(R.drawable.buttom_bar_kj);
		// 个人帐户
		accountButton.setBackgroundResource(R.drawable.buttom_bar_user);
		// 合买
		jointBuyButton.setBackgroundResource(R.drawable.buttom_bar_hm);
	}

}
