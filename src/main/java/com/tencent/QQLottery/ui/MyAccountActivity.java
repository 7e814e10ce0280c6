/*
 * Account screen showing frozen, usable and total money plus a paged transaction list. onCreate
 * binds the views, adds a hidden progress footer to the list and starts AccountInfoLoadTask and
 * AccountDetailLoadTask one after the other. Scrolling to the end of the list starts another
 * detail load while page is within totalPages and canLoadMore holds. The back key returns result
 * 101 to the caller, and onActivityResult reloads both parts on RESULT_OK or closes the screen on
 * RESULT_CANCELED.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.CommonUtil;

import java.util.ArrayList;

public class MyAccountActivity extends BaseActivity implements AbsListView.OnScrollListener
{
	TextView frozenMoneyView, useableMoneyView, accountTotalView, tipsView;
	LinearLayout accountLayout;
	LinearLayout loadingLayout;
	LinearLayout noResponseLayout;
	private Button refreshButton;
	private TextView titleView;
	ListView transactionList;
	int page = 1;
	int totalPages;
	boolean canLoadMore = true;
	TransactionAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener = new AccountItemClickListener(this);
	private View.OnClickListener refreshListener = new AccountRefreshListener(this);
	private int lastVisiblePosition;
	View footerView; // 列表底部加载更多时显示的进度
	/**
	 * Starts false and is only ever set true, by setNeedRefresh; nothing in this class clears it.
	 */
	boolean needRefresh = false;

	/**
	 * Sent to the caller by onKeyDown; onActivityResult's parameter of the same name hides it
	 * inside that method.
	 */
	private final int resultCode = 101;

	/** Both values are present and neither is "0". */
	static boolean bothNonZero(String first, String second)
	{
		// For ("12", "0") the last test fails and the result is false; for ("12", "3") it is true.
		return CommonUtil.isNotEmpty(first) && !first.equals("0") && CommonUtil.isNotEmpty(second)
				&& !second.equalsIgnoreCase("0");
	}

	static void setNeedRefresh(MyAccountActivity account)
	{
		account.needRefresh = true;
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_account_view);

		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.account_centre));

		frozenMoneyView = (TextView) findViewById(R.id.frozen_money);
		useableMoneyView = (TextView) findViewById(R.id.useable_money);
		accountTotalView = (TextView) findViewById(R.id.account_total);
		tipsView = (TextView) findViewById(R.id.tv_no_list_tips);

		accountLayout = (LinearLayout) findViewById(R.id.ll_my_account);

		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(refreshListener);

		transactionList = (ListView) findViewById(R.id.transactionlv);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		footerView = inflater.inflate(R.layout.progressbar2, transactionList, false);
		// Hidden at first and shown only when a further page is requested from
		// onScrollStateChanged.
		footerView.setVisibility(View.GONE);
		transactionList.addFooterView(footerView, null, false);
		adapter = new TransactionAdapter(this, this, new ArrayList<>());
		transactionList.setAdapter(adapter);
		transactionList.setOnItemClickListener(itemClickListener);
		transactionList.setOnScrollListener(this);
		new AccountInfoLoadTask(this).execute();
		new AccountDetailLoadTask(this).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Set before finish so the caller receives 101 instead of the default result; the key
			// still goes on to the superclass.
			activity.setResult(resultCode);
			activity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		lastVisiblePosition = view.getLastVisiblePosition();
		if (adapter != null)
		{
			// Index of the last adapter row, with the footer one past it. With 5 rows itemsCount
			// is 4, and a load starts when position 4 or the footer at 5 is last visible.
			int itemsCount = adapter.getCount() - 1;
			// The scroll state is not checked, so reaching the end during a fling counts as well
			// as when the list comes to rest.
			if (lastVisiblePosition == itemsCount || lastVisiblePosition == itemsCount + 1)
			{
				if (page <= totalPages && canLoadMore)
				{
					// The footer is shown before the task starts so the user sees progress for the
					// extra page.
					footerView.setVisibility(View.VISIBLE);
					new AccountDetailLoadTask(this).execute();
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{

	}

	/**
	 * 返回成功时重新加载数据, 取消时关闭界面
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on the parameter, not the field; any result other than OK or cancelled is
		// ignored.
		switch (resultCode)
		{
			case RESULT_OK:
				new AccountInfoLoadTask(this).execute();
				new AccountDetailLoadTask(this).execute();
				break;
			case RESULT_CANCELED:
				activity.finish();
				break;
		}
	}
}
