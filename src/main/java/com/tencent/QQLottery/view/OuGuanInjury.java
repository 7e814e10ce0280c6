/*
 * Shows the host and guest injury and suspension lists of a match inside the base info view.
 * inflateContent adds the ouguan_injury layout to this view. showInjuryInfo then finds the two
 * team lists in that layout and fills each one with a row per player from createPlayerRow, or with
 * a centred placeholder from showEmptyView when that team has no entries. When neither team has
 * entries, only the host placeholder shows and the guest list is hidden.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.InjuryInfo;
import com.tencent.QQLottery.model.InjuryPlayer;
import com.tencent.QQLottery.ui.base.OuGuanInfoViewBase;

import java.util.List;

/**
 * 伤停信息组件
 * 
 */
public class OuGuanInjury extends OuGuanInfoViewBase {

	public OuGuanInjury(Context context) {
		super(context);
		this.context2 = context;
	}

	public OuGuanInjury(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context2 = context;
	}

	@Override
	public final View inflateContent() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The layout is inflated with no parent, so its root layout params are not applied; the
		// addView call below gives it full width and wrapped height instead.
		View view = inflater.inflate(R.layout.ouguan_injury, null);
		// 嵌入内容区
		this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// 初始化界面组件;
		initViews();
		return view;
	}

	/**
	 * Needs inflateContent to have run, since both lists are looked up in the inflated layout, and
	 * needs a non-null injuryInfo. Nothing is removed first, so each call adds to whatever the
	 * lists already hold.
	 */
	public final void showInjuryInfo(InjuryInfo injuryInfo) {
		// 主队伤停信息
		LinearLayout hostInjureList = (LinearLayout) findViewById(R.id.ll_host_team);
		if (injuryInfo.hostShanbing != null && injuryInfo.hostShanbing.size() > 0) {

		} else {
			if (injuryInfo.guestShanbing != null && injuryInfo.guestShanbing.size() > 0) {
				showEmptyView(hostInjureList);
			} else {
				// When both teams are empty, the one placeholder under the host list stands for
				// the whole view, so the guest list is hidden and the rest of the method is
				// skipped.
				showEmptyView(hostInjureList);
				LinearLayout guestTeam = (LinearLayout) findViewById(R.id.ll_guest_team);
				guestTeam.setVisibility(View.GONE);
				return;
			}
		}

		if (injuryInfo.hostShanbing != null) {
			// hostShanbing is an untyped list, so each element must be an InjuryPlayer or the cast
			// in this loop throws ClassCastException.
			for (InjuryPlayer player : (List<InjuryPlayer>) injuryInfo.hostShanbing) {
				View onePlayer = createPlayerRow(player);
				hostInjureList.addView(onePlayer);
			}
		}

		// 客队伤停信息
		LinearLayout guestInjureList = (LinearLayout) findViewById(R.id.ll_guest_team);
		if (injuryInfo.guestShanbing != null && injuryInfo.guestShanbing.size() > 0) {

		} else {
			// This branch also runs when the host had players, so the guest side can show a
			// placeholder under a filled host list.
			showEmptyView(guestInjureList);
		}

		if (injuryInfo.guestShanbing != null) {
			for (InjuryPlayer player : (List<InjuryPlayer>) injuryInfo.guestShanbing) {
				View onePlayer = createPlayerRow(player);
				guestInjureList.addView(onePlayer);
			}
		}

	}

	/**
	 * This is used for both the host and the guest list.
	 */
	private void showEmptyView(LinearLayout injureList) {
		TextView tv = new TextView(this.context2);
		tv.setText("暂无数据");
		tv.setTextSize(15);
		tv.setGravity(Gravity.CENTER);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		tv.setLayoutParams(lp);
		tv.setTextColor(context2.getResources().getColor(R.color.txt_middle));
		injureList.addView(tv);
	}

	/**
	 * Builds one row with three cells in the order name, shirt number, reason. All cells get the same
	 * colour and padding.
	 */
	private View createPlayerRow(InjuryPlayer player) {
		TableRow age = new TableRow(this.context2);

		TextView text = new TextView(this.context2);
		text.setText(player.playerName);
		text.setTextColor(context2.getResources().getColor(R.color.txt_middle));
		text.setPadding(3, 1, 3, 1);
		age.addView(text);

		TextView text2 = new TextView(this.context2);
		text2.setText(player.playerNumber);
		text2.setTextColor(context2.getResources().getColor(R.color.txt_middle));
		text2.setPadding(3, 1, 3, 1);
		age.addView(text2);

		TextView text3 = new TextView(this.context2);
		text3.setText(player.playerReason);
		text3.setPadding(3, 1, 3, 1);
		text3.setTextColor(context2.getResources()
				.getColor(R.color.txt_middle));
		age.addView(text3);

		return age;

	}

	Context context2;

}
