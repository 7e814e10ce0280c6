/*
 * Click listener that keeps the Fc3dChooseActivity given at construction and, on every click,
 * calls its initViews; the clicked view is not consulted.
 */
package com.tencent.QQLottery.ui;

import android.view.View;

/**
 * fc3d选择页面点击监听器2
 */
final class Fc3dChooseClickListener2 implements View.OnClickListener {

	/**
	 * fc3d选择页面的activity
	 */
	final Fc3dChooseActivity activity;

	/**
	 * 构建
	 * 
	 * @param activity
	 *            fc3d选择页面的activity
	 */
	Fc3dChooseClickListener2(Fc3dChooseActivity activity) {

		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		activity.initViews();
	}
}
