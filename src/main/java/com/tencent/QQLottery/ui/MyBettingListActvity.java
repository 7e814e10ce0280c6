/*
 * Screen with two paged lists, betting records and award records, each with its own page counters,
 * adapter, footer, more-to-load flag, item click and scroll listeners. Two tab buttons and the
 * refresh button share one click listener; switchTab repaints the tabs and showingAll records
 * which list is in view. loadBettingList and loadAwardList build request parameters from the
 * current page and Constants.userId and hand them to their load tasks, which get this activity.
 * onCreate requests only the betting list, and onActivityResult reloads whichever list showingAll
 * names. openDetails picks a details screen from the entry's numeric type.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BetInfo;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBettingListActvity extends BaseActivity
{
	/** 投注记录的List */
	ListView bettingList;
	/** 中奖查询的List */
	ListView awardList;
	private TextView titleView;
	/** 投注记录API-page */
	int page = 1;
	/** 投注记录API-总的页数 */
	int totalPages;
	/** 中奖查询API-page */
	int awardPage = 1;
	/** 中奖查询API-总的页码 */
	int awardTotalPages;
	/**
	 * Both lists use the same adapter class, each with its own backing list created in onCreate.
	 */
	BettingListAdapter bettingAdapter, awardAdapter;
	LinearLayout loadingLayout;
	/** 是否有更多"投注记录" */
	boolean canLoadMore = true;
	/** 是否有更多"中奖查询"  */
	boolean canLoadAwards = true;
	/** 滚动到最后 显示更多的项 */
	View footerView;
	View awardFooterView;
	LinearLayout noResponseLayout;
	private Button refreshButton;
	Button allButton;
	Button winButton;
	LinearLayout channelLayout;
	/** 显示的是"投注记录" 还是"中奖查询" */
	boolean showingAll = true;
	TextView noListTips;
	private AdapterView.OnItemClickListener itemClickListener = new BetListFirstItemClickListener(this);
	private AdapterView.OnItemClickListener awardItemClickListener = new BetListSecondItemClickListener(this);
	private View.OnClickListener tabClickListener = new BetListTabClickListener(this);
	private AbsListView.OnScrollListener scrollListener = new BetListFirstScrollListener(this);
	private AbsListView.OnScrollListener awardScrollListener = new BetListSecondScrollListener(this);

	/**
	 * Returned to the caller from onKeyDown when the back key closes this screen.
	 */
	private final int resultCode = 101;

	final void loadBettingList()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", "getMyLotyList");
		// Betting records are asked for ten per page; the award request sends no page size.
		params.put("page_size", "10");
		// Sends the current value of page, so the counter must hold the wanted page before this is
		// called.
		params.put("page", String.valueOf(page));
		params.put("uid", Constants.userId);
		new BetListFirstLoadTask(this, (byte) 0).execute(params);
	}

	private void switchTab(Button button)
	{
		// Both tabs go back to black text first and then the chosen button turns white, so at most
		// one of the two tabs is white.
		allButton.setTextColor(Color.BLACK);
		winButton.setTextColor(Color.BLACK);
		button.setTextColor(Color.WHITE);
		// Each case gives the other tab its plain background and the chosen one its selected
		// background; choosing the win tab gives allButton kp_playleftbg and winButton
		// kp_playright_selectbg. A button with any other id only gets its text colours changed.
		switch (button.getId())
		{
			case R.id.btn_bet_all:
				winButton.setBackgroundResource(R.drawable.kp_playrightbg);
				button.setBackgroundResource(R.drawable.kp_playleft_selectbg);
				break;
			case R.id.btn_bet_zj:
				allButton.setBackgroundResource(R.drawable.kp_playleftbg);
				button.setBackgroundResource(R.drawable.kp_playright_selectbg);
				break;
		}
	}

	/** Lets the tab listener switch the highlighted tab. */
	static void selectTab(MyBettingListActvity actvity, Button button)
	{
		actvity.switchTab(button);
	}

	/** Opens the details screen that fits the entry's type: 2 for a normal bet, 1 for a joint purchase. */
	static void openDetails(MyBettingListActvity actvity, BetInfo entity)
	{
		try
		{
			// A null or non-numeric project type (extra) throws here. The exception is logged and nothing
			// opens, and any type other than 1 or 2 is also ignored.
			int type = Integer.valueOf(entity.extra);
			if (type == 2)
			{
				// Both details screens get the entry under the same extra key, "myLotyListEntity".
				Intent intent = new Intent(actvity.activity, MyBettingDetailsActivity.class);
				intent.putExtra("myLotyListEntity", entity);
				actvity.activity.startActivity(intent);
			}
			else if (type == 1)
			{
				Intent intent = new Intent(actvity.activity, MyHemaiDetailsActivity.class);
				intent.putExtra("myLotyListEntity", entity);
				actvity.activity.startActivity(intent);
			}
		}
		catch (Exception e)
		{
			Log.e("MyBettingListActvity", "Cannot open bet details", e);
		}
	}

	final void loadAwardList()
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", "getawardinfo");
		// The award request uses awardPage, kept apart from the betting page counter.
		params.put("page", String.valueOf(awardPage));
		params.put("uid", Constants.userId);
		params.put("isios", "1");
		params.put("mod", "iosawardrecord");
		new BetListSecondLoadTask(this, (byte) 0).execute(params);
	}

	/**
	 * 返回成功时重新加载当前显示的列表, 取消时关闭界面
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode)
		{
			case RESULT_OK:
				// Reloads with the list's page counter as it stands; it is not reset here.
				if (showingAll)
					loadBettingList();
				else
				{
					loadAwardList();
				}
				break;
			// Cancelling the child screen closes this one too; other result codes do nothing.
			case RESULT_CANCELED:
				activity.finish();
				break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_betting_list_view);

		bettingList = (ListView) findViewById(R.id.lv_my_betting_list);
		awardList = (ListView) findViewById(R.id.lv_my_zj_betting_list);
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.loty_record));

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		// Hidden until a further page is requested; added as not selectable, so it gives no item
		// clicks.
		footerView = inflater.inflate(R.layout.progressbar2, bettingList, false);
		footerView.setVisibility(View.GONE);
		bettingList.addFooterView(footerView, null, false);
		// Each list gets its own footer view, since one view cannot have two parents.
		awardFooterView = inflater.inflate(R.layout.progressbar2, awardList, false);
		awardFooterView.setVisibility(View.GONE);
		awardList.addFooterView(awardFooterView, null, false);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		channelLayout = (LinearLayout) findViewById(R.id.lv_my_betting_channel);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		allButton = (Button) findViewById(R.id.btn_bet_all);
		winButton = (Button) findViewById(R.id.btn_bet_zj);

		// One listener handles the refresh click as well as both tab clicks.
		refreshButton.setOnClickListener(tabClickListener);
		allButton.setOnClickListener(tabClickListener);
		winButton.setOnClickListener(tabClickListener);
		noListTips = (TextView) findViewById(R.id.tv_no_list_tips);
		bettingAdapter = new BettingListAdapter(this, this, new ArrayList<>());
		awardAdapter = new BettingListAdapter(this, this, new ArrayList<>());
		bettingList.setAdapter(bettingAdapter);
		awardList.setAdapter(awardAdapter);
		bettingList.setOnItemClickListener(itemClickListener);
		awardList.setOnItemClickListener(awardItemClickListener);
		bettingList.setOnScrollListener(scrollListener);
		awardList.setOnScrollListener(awardScrollListener);
		// Only the betting list is requested at start; the award list stays empty until
		// loadAwardList is called.
		loadBettingList();
		// Highlights the all tab to match showingAll, which starts true.
		switchTab(allButton);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Result is set before finish, as on the account screen; the key still reaches the
			// superclass.
			activity.setResult(resultCode);
			activity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
