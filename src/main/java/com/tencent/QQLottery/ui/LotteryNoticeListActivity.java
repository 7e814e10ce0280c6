/*
 * Lists draw notices for one lottery, named by the "lotyName" and "lotyCnName" intent extras, one
 * page at a time. onCreate adds a progress footer, an empty adapter and the click and scroll
 * listeners, shows the loading layout and starts the first NoticeListLoadTask without any page
 * check. Later pages start from onScrollStateChanged, gated by page, pageCount and canLoadMore,
 * fields left package-private for classes in this package that are handed this activity.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

import java.util.ArrayList;

public class LotteryNoticeListActivity extends BaseActivity implements AbsListView.OnScrollListener
{
	ListView listView;
	/** 开奖公告第几页 */
	int page = 1;
	/** 开奖公告的总页数 */
	int pageCount;
	boolean canLoadMore = true;
	NoticeListAdapter2 adapter;
	String lotteryName;
	private String lotteryCnName;
	View footerView;

	LinearLayout loadingLayout;
	LinearLayout noResponseLayout;
	private Button refreshButton;
	private TextView titleView;

	private AdapterView.OnItemClickListener itemClickListener = new LotteryNoticeItemClickListener(this);
	private View.OnClickListener refreshListener = new NoticeListRefreshListener(this);
	private int lastVisiblePosition;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_notice_view);

		Intent i = getIntent();
		lotteryName = i.getStringExtra("lotyName");
		lotteryCnName = i.getStringExtra("lotyCnName");
		titleView = (TextView) findViewById(R.id.notice_title);
		titleView.setText(lotteryCnName);

		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(refreshListener);

		listView = (ListView) findViewById(R.id.lv_notice_list);
		loadingLayout.setVisibility(View.VISIBLE);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.progressbar, listView, false);
		// The footer is added as not selectable, so tapping the progress row gives no item click.
		listView.addFooterView(footerView, null, false);
		adapter = new NoticeListAdapter2(this, this, new ArrayList<>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(this);
		new NoticeListLoadTask(this).execute();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		lastVisiblePosition = view.getLastVisiblePosition();
		if (adapter != null)
		{
			int itemsCount = adapter.getCount();
			// getCount counts only adapter rows, so the footer sits at that position: with 10 rows
			// at positions 0 to 9 the footer is 10, and only seeing the footer triggers a load.
			if (lastVisiblePosition == itemsCount)
			{
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
				{
					// pageCount starts at 0, so with page at 1 no scroll load starts until
					// pageCount has been set to 1 or more.
					if (page <= pageCount && canLoadMore)
					{
						// Cleared before the task starts, so further idle events skip the load
						// until the flag is set true again.
						canLoadMore = false;
						new NoticeListLoadTask(this).execute();
					}
				}
			}
		}
	}

	/**
	 * Required by the interface; loading decisions are made only when the scroll state changes.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{

	}

}
