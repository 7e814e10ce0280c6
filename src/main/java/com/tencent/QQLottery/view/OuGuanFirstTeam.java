/*
 * Shows the host and guest starting line-ups of one match. inflateContent adds the layout and
 * calls initViews, and bindTeams can then fill the two lists. Each player becomes one row of three
 * text cells, and a side with an empty list gets a single "暂无数据" cell instead.
 */
package com.tencent.QQLottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.InjuryInfo;
import com.tencent.QQLottery.model.InjuryPlayer;
import com.tencent.QQLottery.ui.base.OuGuanInfoViewBase;

import java.util.List;

/**
 * 欧冠球队页：主客队首发阵容，每行显示号码、姓名和位置
 */
public class OuGuanFirstTeam extends OuGuanInfoViewBase {

	public OuGuanFirstTeam(Context context) {
		super(context);
	}

	public OuGuanFirstTeam(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final View inflateContent() {
		// Inflated with no parent and then added to this view at full width and wrapped height, so
		// the params given here decide the size rather than the layout's root attributes.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.ouguan_first_team, null);
		this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		initViews();
		return view;
	}

	/** 显示主客队首发，没有球员的一方显示“暂无数据” */
	public final void bindTeams(InjuryInfo info) {
		showPlayers((LinearLayout) findViewById(R.id.ll_host_first_team), info.hostFirstTeam);
		showPlayers((LinearLayout) findViewById(R.id.ll_guest_first_team), info.guestFirstTeam);
	}

	private void showPlayers(LinearLayout list, List players) {
		// Cleared first so that binding again replaces the old rows instead of adding to them;
		// players must not be null, since isEmpty is called on it directly.
		list.removeAllViews();
		if (players.isEmpty()) {
			list.addView(createCell("暂无数据"));
			return;
		}
		for (int i = 0; i < players.size(); i++) {
			InjuryPlayer player = (InjuryPlayer) players.get(i);
			TableRow row = new TableRow(getContext());
			// Each row's cells go in the order playerNumber, playerName, playerReason.
			row.addView(createCell(player.playerNumber));
			row.addView(createCell(player.playerName));
			row.addView(createCell(player.playerReason));
			list.addView(row);
		}
	}

	private TextView createCell(String text) {
		TextView cell = new TextView(getContext());
		cell.setText(text);
		cell.setTextColor(getContext().getResources().getColor(R.color.txt_middle));
		// The padding is in raw pixels: 3 left and right, 1 top and bottom, not scaled by screen
		// density.
		cell.setPadding(3, 1, 3, 1);
		return cell;
	}
}
