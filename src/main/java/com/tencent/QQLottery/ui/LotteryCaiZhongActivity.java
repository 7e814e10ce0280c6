/*
 * Builds the screen listing lottery games and starts the tasks that load its information strip.
 * onCreate adds nine LotteryTicket entries to lotteryItems and, in the same order, each game's
 * choose activity class to activityClasses, so index i in one list matches index i in the other.
 * The list shows lotteryItems through LotteryGridAdapter, and item clicks go to
 * LotteryItemClickListener. InfoListTask and IssueInfoTask run on create and again whenever an
 * available network is reported. The back key is handed to the parent activity.
 */
package com.tencent.QQLottery.ui;

import android.graphics.drawable.AnimationDrawable;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.LotteryTicket;
import com.tencent.QQLottery.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LotteryCaiZhongActivity extends BaseActivity {
	private Button setButton;
	private ListView lotteryList;
	LotteryGridAdapter lotteryAdapter;
	private ImageView infoToastImage;
	AnimationDrawable toastAnimation;
	LinearLayout infoLayout;
	List lotteryItems = new ArrayList();
	ArrayList activityClasses = new ArrayList();
	ViewFlipper infoFlipper;
	/**
	 * Name of the SharedPreferences file whose not_visit_days key onCreate resets to 0.
	 */
	private String visitPrefsName = "not_visit_days";

	private AdapterView.OnItemClickListener itemClickListener = new LotteryItemClickListener(this);

	View.OnClickListener clickListener = new InfoDetailClickListener(this);

	@Override
	protected final void onNetworkChanged(NetworkInfo info) {
		if (info != null && info.isAvailable())
		{
			this.infoFlipper.removeAllViews();
			new InfoListTask(this,(byte)0).execute(new Void[0]);
			new IssueInfoTask(this,(byte)0).execute(new Void[0]);
			return;
		}
	}

	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		setContentView(R.layout.lottery_allcaizhong);
		this.infoToastImage = ((ImageView)findViewById(R.id.iv_info_toast));
		this.infoLayout = ((LinearLayout)findViewById(R.id.info_ll));
		this.toastAnimation = ((AnimationDrawable)infoToastImage.getBackground());

		// Each entry puts a drawable resource in id, a short key in name, the display title in
		// code and an info string in date.
		LotteryTicket localLotteryItem1 = new LotteryTicket();
		localLotteryItem1.id=R.drawable.ssq;
		localLotteryItem1.name="ssq";
		localLotteryItem1.code=LotteryCaiZhongActivity.this.getString(R.string.ssq);
		localLotteryItem1.date=this.activity.getString(R.string.ssq_info);

        // Every add to lotteryItems is paired with an add to activityClasses, which keeps the two
        // lists index-aligned; adding a game needs both.
        lotteryItems.add(localLotteryItem1);
        activityClasses.add(SsqChooseActivity.class);
		LotteryTicket localLotteryItem2 = new LotteryTicket();
		localLotteryItem2.id=R.drawable.dlt;
		localLotteryItem2.name="dlt";
		localLotteryItem2.code= getString(R.string.dlt);
		localLotteryItem2.date= this.activity.getString(R.string.dlt_info);
        lotteryItems.add(localLotteryItem2);
		activityClasses.add(DltChooseActivity.class);
		LotteryTicket localLotteryItem3 = new LotteryTicket();
		localLotteryItem3.id=R.drawable.gdx;
		localLotteryItem3.name="gdx";
		localLotteryItem3.code= this.activity.getString(R.string.gd11x5);
		localLotteryItem3.date= this.activity.getString(R.string.gd11x5_info);
        lotteryItems.add(localLotteryItem3);
		activityClasses.add(Gd11x5ChooseActivity.class);
		LotteryTicket localLotteryItem4 = new LotteryTicket();
		localLotteryItem4.id=R.drawable.k3;
		localLotteryItem4.name="k3";
		localLotteryItem4.code= this.activity.getString(R.string.k3);
		localLotteryItem4.date= this.activity.getString(R.string.k3_info);
        lotteryItems.add(localLotteryItem4);
		activityClasses.add(K3ChooseActivity.class);
		LotteryTicket localLotteryItem5 = new LotteryTicket();
		localLotteryItem5.id=R.drawable.jczq;
		localLotteryItem5.name="jczq";
		localLotteryItem5.code= this.activity.getString(R.string.jczq_chooseTitle);
		localLotteryItem5.date= this.activity.getString(R.string.jczq_info);
        lotteryItems.add(localLotteryItem5);
		activityClasses.add(JczqChooseActivity.class);
		LotteryTicket localLotteryItem6 = new LotteryTicket();
		localLotteryItem6.id=R.drawable.jclq;
		localLotteryItem6.name="jclq";
		localLotteryItem6.code= this.activity.getString(R.string.jclq_chooseTitle);
		localLotteryItem6.date= this.activity.getString(R.string.jclq_info);
        lotteryItems.add(localLotteryItem6);
		activityClasses.add(JclqChooseActivity.class);
		LotteryTicket localLotteryItem7 = new LotteryTicket();
		localLotteryItem7.id=R.drawable.gkl;
		localLotteryItem7.name="gkl";
		localLotteryItem7.code= this.activity.getString(R.string.kl10f);
		localLotteryItem7.date= this.activity.getString(R.string.kl10f_info);
        lotteryItems.add(localLotteryItem7);
		activityClasses.add(Kl10fChooseActivity.class);
		LotteryTicket localLotteryItem8 = new LotteryTicket();
		localLotteryItem8.id=R.drawable.fc3d;
		localLotteryItem8.name="fc3d";
		localLotteryItem8.code= this.activity.getString(R.string.fc3d);
		localLotteryItem8.date= this.activity.getString(R.string.fc3d_info);
        lotteryItems.add(localLotteryItem8);
		activityClasses.add(Fc3dChooseActivity.class);
		LotteryTicket localLotteryItem9 = new LotteryTicket();
		localLotteryItem9.id=R.drawable.qxc;
		localLotteryItem9.name="qxc";
		localLotteryItem9.code= this.activity.getString(R.string.qxc);
		localLotteryItem9.date= this.activity.getString(R.string.qxc_info);
        lotteryItems.add(localLotteryItem9);
		activityClasses.add(QxcChooseActivity.class);
		// The adapter is built after all nine entries are added and is given lotteryItems itself.
		this.lotteryAdapter = new LotteryGridAdapter(this, this.activity, this.lotteryItems);
		this.lotteryList = ((ListView)findViewById(R.id.gv_lottery_main));
		this.lotteryList.setOnItemClickListener(this.itemClickListener);
		this.lotteryList.setAdapter(this.lotteryAdapter);
		this.infoFlipper = ((ViewFlipper)findViewById(R.id.vf_lottery_main_info));

		this.setButton = ((Button)findViewById(R.id.set_btn));
        this.setButton.setOnClickListener(new SettingClickListener(this));

		// Started after infoFlipper and the list are looked up.
		new InfoListTask(this,(byte)0).execute(new Void[0]);

		// Mode 0 is MODE_PRIVATE, and commit writes synchronously; every creation of this screen
		// resets the counter to 0.
		getSharedPreferences(visitPrefsName, 0).edit().putInt("not_visit_days", 0).commit();



		new IssueInfoTask(this,(byte)0).execute(new Void[0]);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The first back press (repeat count 0) goes to the hosting activity, so this screen must
		// be embedded in a parent; held repeats get default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			return getParent().onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
