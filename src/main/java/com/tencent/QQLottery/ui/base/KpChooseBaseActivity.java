/*
 * Adds a sliding panel of recent draws to the fast-lottery choose screen. expandScroll and
 * collapseScroll move the KpChooseScrollView either to its recorded bounds or to those bounds
 * shifted down by scrollRange, and swap the indicator image. Both act only while canScroll is
 * false. isLoading and isPageLocked are routed to these two moves, and showHistory fills
 * containerLayout with one row per draw.
 */
package com.tencent.QQLottery.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.view.ChooseStateCallback;
import com.tencent.QQLottery.view.KpChooseScrollView;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class KpChooseBaseActivity extends FastLottyChooseBaseActivity{
	/**
	 * The panel moves only while this is false; when it is true, expand and collapse do nothing.
	 */
	protected boolean canScroll = true;
	public boolean scrolled = false;
	/**
	 * Its onStart is called before each expand or collapse.
	 */
	public ChooseStateCallback scrollIndicator = new ChooseScrollListener(this);
	/** Shows the panel state (pressed or up) and doubles as the refresh button. */
	protected ImageView indicatorImage;
	/** The sliding panel of recent draws and the container its rows go into. */
	protected LinearLayout contentLayout;
	protected LinearLayout containerLayout;
	
	public final void collapseScroll(){
		if(!canScroll){
			scrollIndicator.onStart();
			((KpChooseScrollView)scrollView).recordOriginalBounds((KpChooseScrollView)scrollView);
			// Lays the view out exactly at the bounds just recorded, which is the unshifted
			// position.
			scrollView.layout(
				((KpChooseScrollView)scrollView).originalLeft,
				((KpChooseScrollView)scrollView).originalTop,
				((KpChooseScrollView)scrollView).originalRight,
				((KpChooseScrollView)scrollView).originalBottom);
			indicatorImage.setImageDrawable(KpChooseBaseActivity.this.getResources().getDrawable(R.drawable.img_indicator_pressed));
		}		
	}
	
	public final void expandScroll(){
		if(!canScroll){
			scrollIndicator.onStart();
			((KpChooseScrollView)scrollView).recordOriginalBounds((KpChooseScrollView)scrollView);
			// Shifts top and bottom by scrollRange and keeps the height the same. With originalTop
			// 0, originalBottom 400 and scrollRange 300, the view lands at 300 to 700.
			scrollView.layout(
				((KpChooseScrollView)scrollView).originalLeft,
				((KpChooseScrollView)scrollView).originalTop + ((KpChooseScrollView)scrollView).scrollRange,
				((KpChooseScrollView)scrollView).originalRight,
				((KpChooseScrollView)scrollView).originalBottom + ((KpChooseScrollView)scrollView).scrollRange);
			indicatorImage.setImageDrawable(KpChooseBaseActivity.this.getResources().getDrawable(R.drawable.image_indicator_up));
		}
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final boolean isLoading() {
		// Always returns true after expanding, whatever state the panel was in before.
		expandScroll();
		return true;
	}
	
	@Override public final boolean isPageLocked(){
		collapseScroll();
		return true;
	}
	
	protected final void showHistory(JSONArray json){
		// A null array leaves the rows already shown untouched.
		if(json != null){
			containerLayout.removeAllViews();
			// Walks from the last element to the first, so the array's last element becomes the
			// top row.
			for (int i = json.length() - 1; i >= 0; i--) {
				JSONObject jo = null;
				try {
					jo = json.getJSONObject(i);
				} catch (Exception e) {}
				if (jo != null) {
					View item = LayoutInflater.from(activity).inflate( R.layout.kp_kjhm_item, null);
					String qihao = jo.optString("kj_qihao");
					String haoma = jo.optString("kj_ylz");
					TextView qihaoTv = (TextView) item.findViewById(R.id.tv_kp_kjhmqihao);
					TextView[] tvs = { (TextView) item.findViewById(R.id.tv_kp_kjhm01),
							(TextView) item.findViewById(R.id.tv_kp_kjhm02),
							(TextView) item.findViewById(R.id.tv_kp_kjhm03),
							(TextView) item.findViewById(R.id.tv_kp_kjhm04),
							(TextView) item.findViewById(R.id.tv_kp_kjhm05),
							(TextView) item.findViewById(R.id.tv_kp_kjhm06),
							(TextView) item.findViewById(R.id.tv_kp_kjhm07),
							(TextView) item.findViewById(R.id.tv_kp_kjhm08),
							(TextView) item.findViewById(R.id.tv_kp_kjhm09),
							(TextView) item.findViewById(R.id.tv_kp_kjhm10),
							(TextView) item.findViewById(R.id.tv_kp_kjhm11) };
					// kj_qihao needs at least two characters; for 123456 the label reads 56期.
					qihaoTv.setText(qihao.substring(qihao.length() - 2)+"期");
					// kj_ylz may hold at most eleven comma-separated values, one per text view.
					// For 3,0,5 the first view shows 3, the second gets the ball background with
					// white text and no number, and the third shows 5.
					String[] kj_codes = haoma.split(",");
					for (int xx = 0; xx < kj_codes.length; xx++) {
						if( kj_codes[xx].equalsIgnoreCase("0")) {
							tvs[xx].setBackgroundDrawable(getResources().getDrawable(R.drawable.kp_kjhm_ball));
							tvs[xx].setTextColor(Color.WHITE);
						}else{
							tvs[xx].setText(kj_codes[xx]);
						}
					}
					containerLayout.addView(item);
				}
			}
		}
	}
}
