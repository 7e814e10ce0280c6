/*
 * Builds a progress bar, an empty-data text, a hidden error text and a hidden list, in that order,
 * as a vertical stack. It then connects the list to a YlListAdapter and starts a YlDataTask from
 * the constructor, so creating the view starts loading at once.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 快3抽屉里的遗漏走势：创建时即请求数据，加载中显示进度，失败显示错误提示，成功后列出各期遗漏
 */
public class YlView extends LinearLayout {
	final Context context;
	final MySlidingDrawer drawer;
	/** YlRecord items shown by the list */
	final ArrayList items = new ArrayList();
	final YlListAdapter adapter;
	final ListView listView;
	final TextView emptyView;
	final TextView errorView;
	final ProgressBar progressView;

	public YlView(Context context, MySlidingDrawer drawer) {
		super(context);
		this.context = context;
		this.drawer = drawer;
		setOrientation(VERTICAL);
		progressView = new ProgressBar(context);
		addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		emptyView = new TextView(context);
		emptyView.setText("暂无遗漏数据");
		addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		errorView = new TextView(context);
		errorView.setText("获取遗漏数据失败");
		errorView.setVisibility(View.GONE);
		addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(context);
		// With setEmptyView, the ListView switches between itself and emptyView according to
		// whether its adapter is empty.
		listView.setEmptyView(emptyView);
		listView.setVisibility(View.GONE);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adapter = new YlListAdapter(this, context);
		listView.setAdapter(adapter);
		// Started last, after every view and the adapter exist, because the task is given this
		// view.
		new YlDataTask(this, (byte) 0).execute(new Object[0]);
	}
}
