/*
 * Shows a play-rules page with nine lottery sections, each made of a title layout, a rules layout
 * and a background button. onCreate binds all 27 of these views, makes every background button
 * non-clickable and attaches one shared PlayInfoTitleClickListener, built with this activity, to
 * all nine title layouts. The rules layouts and buttons are package-visible fields, so that
 * listener can reach them through the activity it holds. What a title click does is decided there,
 * not in this class.
 */
package com.tencent.QQLottery.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.ui.base.BaseActivity;

/**
 * 玩法介绍
 *
 */
public class PlayInfoActivity extends BaseActivity{
	private TextView titleView;
	/**
	 * These are only bound and given the click listener here, so they can stay private.
	 */
	private LinearLayout ssqTitleLayout,dltTitleLayout,fc3dTitleLayout,jczqTitleLayout,qxcTitleLayout,jclqTitleLayout,
	gd11x5TitleLayout,kl10fTitleLayout,k3TitleLayout;
	/**
	 * Package-visible so same-package code holding this activity, such as the title click
	 * listener, can read them.
	 */
	LinearLayout ssqPlayInfoLayout,dltPlayInfoLayout,fc3dPlayInfoLayout,jczqPlayInfoLayout,qxcPlayInfoLayout,
	jclqPlayInfoLayout,gd11x5PlayInfoLayout,kl10fPlayInfoLayout,k3PlayInfoLayout;
	Button ssqBgButton,dltBgButton,fc3dBgButton,jczqBgButton,qxcBgButton,jclqBgButton,
	gd11x5BgButton,kl10fBgButton,k3BgButton;
	/**
	 * A single listener instance is shared by all nine title layouts.
	 */
	private View.OnClickListener clickListener = new PlayInfoTitleClickListener(this);
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playinfo_view);
		ssqTitleLayout = (LinearLayout) findViewById(R.id.ssqtitlell);
		dltTitleLayout = (LinearLayout) findViewById(R.id.dlttitlell);
		fc3dTitleLayout = (LinearLayout) findViewById(R.id.fc3dtitlell);
		jczqTitleLayout = (LinearLayout) findViewById(R.id.jczqtitlell);
		qxcTitleLayout = (LinearLayout) findViewById(R.id.qxctitlell);
		jclqTitleLayout = (LinearLayout) findViewById(R.id.jclqtitlell);
		gd11x5TitleLayout = (LinearLayout) findViewById(R.id.gd11x5titlell);
		kl10fTitleLayout = (LinearLayout) findViewById(R.id.kl10ftitlell);
		k3TitleLayout = (LinearLayout) findViewById(R.id.k3titlell);
		ssqPlayInfoLayout = (LinearLayout) findViewById(R.id.ssqplayinfoll);
		dltPlayInfoLayout = (LinearLayout) findViewById(R.id.dltplayinfoll);
		fc3dPlayInfoLayout = (LinearLayout) findViewById(R.id.fc3dplayinfoll);
		jczqPlayInfoLayout = (LinearLayout) findViewById(R.id.jczqplayinfoll);
		qxcPlayInfoLayout = (LinearLayout) findViewById(R.id.qxcplayinfoll);
		jclqPlayInfoLayout = (LinearLayout) findViewById(R.id.jclqplayinfoll);
		gd11x5PlayInfoLayout = (LinearLayout) findViewById(R.id.gd11x5playinfoll);
		kl10fPlayInfoLayout = (LinearLayout) findViewById(R.id.kl10fplayinfoll);
		k3PlayInfoLayout = (LinearLayout) findViewById(R.id.k3playinfoll);
		ssqBgButton = (Button) findViewById(R.id.ssq_convisitybg);
		dltBgButton = (Button) findViewById(R.id.dlt_convisitybg);
		fc3dBgButton = (Button) findViewById(R.id.fc3d_convisitybg);
		jczqBgButton = (Button) findViewById(R.id.jczq_convisitybg);
		qxcBgButton = (Button) findViewById(R.id.qxc_convisitybg);
		jclqBgButton = (Button) findViewById(R.id.jclq_convisitybg);
		gd11x5BgButton = (Button) findViewById(R.id.gd11x5_convisitybg);
		kl10fBgButton = (Button) findViewById(R.id.kl10f_convisitybg);
		k3BgButton = (Button) findViewById(R.id.k3_convisitybg);
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(R.string.play_info);
		// The background buttons are made non-clickable, so a tap on one is not consumed by the
		// button itself.
		ssqBgButton.setClickable(false);
		dltBgButton.setClickable(false);
		fc3dBgButton.setClickable(false);
		jczqBgButton.setClickable(false);
		qxcBgButton.setClickable(false);
		jclqBgButton.setClickable(false);
		gd11x5BgButton.setClickable(false);
		kl10fBgButton.setClickable(false);
		k3BgButton.setClickable(false);
		// Only the title layouts get the listener; the rules layouts and buttons have none.
		ssqTitleLayout.setOnClickListener(clickListener);
		dltTitleLayout.setOnClickListener(clickListener);
		fc3dTitleLayout.setOnClickListener(clickListener);
		jczqTitleLayout.setOnClickListener(clickListener);
		qxcTitleLayout.setOnClickListener(clickListener);
		jclqTitleLayout.setOnClickListener(clickListener);
		gd11x5TitleLayout.setOnClickListener(clickListener);
		kl10fTitleLayout.setOnClickListener(clickListener);
		k3TitleLayout.setOnClickListener(clickListener);
	}
}
