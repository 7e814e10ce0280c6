/*
 * Shows the signed-in user's feedback in a list and looks up loading, no-response and no-data
 * layouts alongside it. FeedbackLoader fetches the feedback with AppConstants.userId; it is
 * started once in onCreate and again from onAutoLoginDone. The refresh button is handled by a
 * separate listener class. applyIcon lets other classes give every listed item the same drawable.
 */
package com.tencent.QQLottery.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.FeedBackItem;
import com.tencent.QQLottery.ui.base.MyBaseActivity;
import com.tencent.QQLottery.util.AppConstants;

import java.util.ArrayList;

/**
 * 我的建议Activity
 */
public class MyFeedBackActivity extends MyBaseActivity {

	private ListView feedbackList;
	
	FeedBackAdapter feedbackAdapter;
	
	LinearLayout loadingLayout;
	
	LinearLayout noResponseLayout;
	
	LinearLayout noDataLayout;
	
	LinearLayout feedbackLayout;
	
	/**
	 * 刷新按钮
	 */
	private Button refreshButton;
	
	/**
	 * 刷新按钮监听事件增加
	 */
	private View.OnClickListener refreshListener = new FeedBackClickListener2(this);

	/**
	 * 为列表中所有条目设置同一图片并刷新列表
	 */
	static void applyIcon(MyFeedBackActivity activity, Drawable drawable) {
		// The size is read once before the loop. An empty list only triggers notifyDataSetChanged,
		// which redraws the rows with the new icons.
		int size = activity.feedbackAdapter.items.size();
		for (int i = 0; i < size; i++) {
			((FeedBackItem) activity.feedbackAdapter.items.get(i)).icon = drawable;
		}
		activity.feedbackAdapter.notifyDataSetChanged();
	}

	/**
	 * 初始化页面
	 */
	@Override
	protected final void initView() { 
		signInRequestCode = 0;
	}

	@Override
	protected final void onAutoLoginDone() {
		FeedbackLoader loader = new FeedbackLoader(this, (byte) 0); 
		loader.execute(new String[]{AppConstants.userId});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_feed_back);
		
		feedbackList = (ListView) findViewById(R.id.myfeedback_lv);
		loadingLayout = (LinearLayout)findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout)findViewById(R.id.ll_no_response);
		noDataLayout = (LinearLayout)findViewById(R.id.ll_no_data);
		feedbackLayout = (LinearLayout)findViewById(R.id.ll_myfeedback);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(refreshListener);	
		
		// The adapter starts with an empty list, so no rows show until items are added.
		feedbackAdapter = new FeedBackAdapter(this, this, new ArrayList<FeedBackItem>());
		feedbackList.setAdapter(feedbackAdapter);
		
		FeedbackLoader loader = new FeedbackLoader(this, (byte) 0); 
		loader.execute(new String[]{AppConstants.userId});
	}

	
}
