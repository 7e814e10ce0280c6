package com.tencent.QQLottery.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row views of the pairing list: the chosen match with its three outcome cells, the button that
 * opens the pairing block, and the block with the paired match and its bet rows.
 */
final class JczqPeiDuiViewHolder {
	TextView hostTeamName;
	TextView hostTeamSp;
	TextView guestTeamName;
	TextView guestTeamSp;
	TextView vsSp;
	TextView rangQiu;
	TextView rangQLeft;
	TextView rangQRight;
	TextView winTxt;
	TextView pingTxt;
	TextView lossTxt;
	TextView spTxt;
	Button infoButton;
	LinearLayout detailLayout;
	TextView peiduiHostTeamName;
	TextView peiduiHostTeamSp;
	TextView peiduiGuestTeamName;
	TextView peiduiGuestTeamSp;
	TextView peiduiVsSp;
	TextView peiduiRangQiu;
	TextView peiduiRangQLeft;
	TextView peiduiRangQRight;
	TextView peiduiWinTxt;
	TextView peiduiPingTxt;
	TextView peiduiLossTxt;
	TextView peiduiSpTxt;
	LinearLayout itemLine;
	LinearLayout pipeiLayout;
	View divider;
	View itemLineBottom;
	final JczqPeiDuiActivity activity;

	JczqPeiDuiViewHolder(JczqPeiDuiActivity activity) {
		this.activity = activity;
	}
}
