/*
 * Shows the details of one joint purchase. onCreate binds the header, status and list views, reads
 * the BaseInfo passed in the intent under "myLotyListEntity" and calls loadData. loadData starts a
 * HemaiDetailsTask with that entry's id, name and code plus the current user id. showMatchItems
 * turns the entries list into one inflated row per match inside matchListLayout, formatting team
 * order, handicap colour, the hit result and the banker mark by lottery type. A RESULT_OK from any
 * started activity reloads the data, and the refresh button is wired to HemaiRefreshListener.
 */
package com.tencent.QQLottery.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseInfo;
import com.tencent.QQLottery.model.BettingDetailEntry;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.Constants;

import java.util.ArrayList;

/**
 * 我的合买详情
 * 
 * 
 */
public class MyHemaiDetailsActivity extends BaseActivity {
	TextView initiatorView;
	TextView titleText;
	TextView moneyView;
	TextView stateView;
	TextView lotyView;
	TextView hemaiNoView;
	TextView descriptionView;
	TextView numView;
	TextView guoguanView;
	ScrollView detailsScrollView;
	LinearLayout loadingLayout;
	LinearLayout noResponseLayout;
	LinearLayout numLayout;
	LinearLayout guoguanLayout;
	LinearLayout matchListLayout;
	/**
	 * Raw list of BettingDetailEntry items read by showMatchItems; it must be filled before that
	 * method runs.
	 */
	ArrayList entries;
	/**
	 * The entry handed over in the intent; loadData reads its id, name and code, so it must be set
	 * before the first load.
	 */
	BaseInfo hemaiEntry;
	private final String prefix = "b_";
	private Button refreshButton;
	private TextView titleView;
	private View.OnClickListener clickListener = new HemaiRefreshListener(this);

	/**
	 * Colours the text between the first "(" and the first ")" and returns a styled copy. Example:
	 * "A(+1) VS B" gives start 2 and end 4, so only "+1" is coloured. Every caller here builds the
	 * string with a parenthesized handicap, which this method relies on.
	 */
	static SpannableStringBuilder highlightParenthesized(String s, int color) {
		int start = s.indexOf("(") + 1;
		int end = s.indexOf(")");
		SpannableStringBuilder ssb = new SpannableStringBuilder(s);
		ssb.setSpan(new ForegroundColorSpan(color), start, end,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return ssb;
	}

	final void loadData() {
		// The task receives its four arguments in this order: entry id, entry name, entry code,
		// then the logged-in user id.
		String[] params = { hemaiEntry.id, hemaiEntry.name, hemaiEntry.code,
				Constants.userId };
		HemaiDetailsTask task = new HemaiDetailsTask(this, (byte) 0);
		task.execute(params);
	}

	/**
	 * 添加竞彩对阵列表，lotyType 含 "b_" 时为篮球玩法
	 */
	static void showMatchItems(MyHemaiDetailsActivity activity, String lotyType) {
		// Rows are appended to matchListLayout without removing any children it already has.
		int size = activity.entries.size();
		for (int index = 0; index < size; index++) {
			View itemView = LayoutInflater.from(activity.context).inflate(
					R.layout.my_betting_details_jczqitem, null);
			TextView changciView = (TextView) itemView
					.findViewById(R.id.tv_my_loty_changci);
			TextView matchNameView = (TextView) itemView
					.findViewById(R.id.tv_my_loty_jz_matchname);
			TextView scoreView = (TextView) itemView
					.findViewById(R.id.tv_my_loty_jz_score);
			TextView saiguoView = (TextView) itemView
					.findViewById(R.id.tv_my_loty_jz_saiguo);
			TextView betDetailsView = (TextView) itemView
					.findViewById(R.id.tv_my_loty_jz_betdetails);
			TextView danView = (TextView) itemView
					.findViewById(R.id.tv_my_loty_jz_dan);
			LinearLayout danLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_jz_dan);
			TextView defaultScoreView = (TextView) itemView
					.findViewById(R.id.tv_my_loty_jz_defaultscore);
			LinearLayout defaultScoreLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_defaultscore);
			BettingDetailEntry item = (BettingDetailEntry) activity.entries.get(index);
			changciView.setText(item.matchNumber);
			// Team order depends on the game: a lotyType containing "b_" puts the visiting team
			// first, other types put the home team first. A non-zero, non-empty handicap is shown
			// in parentheses, red with a "+" when positive and green as given when negative. For
			// example, football with home team A, visiting team B and handicap "-1" reads "A(-1)
			// VS B" with "-1" in green.
			if (!item.handicap.equalsIgnoreCase("0")
					&& item.handicap.length() != 0) {
				if (Double.parseDouble(item.handicap) > 0.0) {
					if (lotyType.contains("b_")) {
						// For "b_dxf" the handicap goes into the separate default-score field
						// instead of the name, and that field is made visible only in this branch.
						if (lotyType.equalsIgnoreCase("b_dxf")) {
							defaultScoreLayout.setVisibility(View.VISIBLE);
							defaultScoreView.setText(item.handicap);
							matchNameView.setText(item.visitingTeam + " VS "
									+ item.homeTeam);
						} else {
							matchNameView.setText(highlightParenthesized(
									item.visitingTeam + " VS " + item.homeTeam
											+ "(+" + item.handicap + ")",
									activity.context.getResources().getColor(
											R.color.jc_red)));
						}
					} else {
						matchNameView.setText(highlightParenthesized(
								item.homeTeam + "(+" + item.handicap + ") VS "
										+ item.visitingTeam,
								activity.context.getResources().getColor(
										R.color.jc_red)));
					}
				} else if (lotyType.contains("b_")) {
					matchNameView.setText(highlightParenthesized(item.visitingTeam
							+ " VS " + item.homeTeam + "(" + item.handicap
							+ ")", activity.context.getResources().getColor(
							R.color.jc_green)));
				} else {
					matchNameView.setText(highlightParenthesized(item.homeTeam
							+ "(" + item.handicap + ") VS " + item.visitingTeam,
							activity.context.getResources().getColor(
									R.color.jc_green)));
				}
			} else if (lotyType.contains("b_")) {
				matchNameView.setText(item.visitingTeam + " VS " + item.homeTeam);
			} else {
				matchNameView.setText(item.homeTeam + " VS " + item.visitingTeam);
			}
			scoreView.setText(item.score);
			saiguoView.setText(item.matchResult);
			// 投注内容中命中的赛果标红
			if (item.code.contains(item.matchResult)) {
				int start = item.code.indexOf(item.matchResult);
				int end = item.code.indexOf(")", start);
				if (end == -1) {
					end = item.matchResult.length() + start;
				} else {
					end++;
				}
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						item.code);
				ssb.setSpan(new ForegroundColorSpan(Color.RED), start, end,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				betDetailsView.setText(ssb);
			} else {
				betDetailsView.setText(item.code);
			}
			// A non-empty banker value shows the dan column with a "√" mark; otherwise the column
			// is set to GONE so it takes no space.
			if (item.banker != null && item.banker.length() > 0) {
				danLayout.setVisibility(View.VISIBLE);
				danView.setText("\u221a");
			} else {
				danLayout.setVisibility(View.GONE);
			}
			activity.matchListLayout.addView(itemView);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Any request that returns RESULT_OK triggers a full reload; other result codes are
		// ignored.
		switch (resultCode) {
		default:
			break;
		case RESULT_OK:
			loadData();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_hemai_details);
		// Read before loadData runs at the end of onCreate, because loadData dereferences this
		// entry's fields.
		hemaiEntry = (BaseInfo) getIntent().getSerializableExtra(
				"myLotyListEntity");
		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.my_hemai_details));
		initiatorView = (TextView) findViewById(R.id.tv_my_hemai_fqr);
		titleText = (TextView) findViewById(R.id.tv_my_hemai_title);
		moneyView = (TextView) findViewById(R.id.tv_my_hemai_money);
		stateView = (TextView) findViewById(R.id.tv_my_hemai_state);
		lotyView = (TextView) findViewById(R.id.tv_my_hemai_loty);
		hemaiNoView = (TextView) findViewById(R.id.tv_my_hemai_no);
		descriptionView = (TextView) findViewById(R.id.tv_my_hemai_des);
		numView = (TextView) findViewById(R.id.tv_my_hemai_num);
		guoguanView = (TextView) findViewById(R.id.tv_my_hemai_guoguan);
		detailsScrollView = (ScrollView) findViewById(R.id.sv_hemai_details);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		numLayout = (LinearLayout) findViewById(R.id.ll_my_hemai_num);
		matchListLayout = (LinearLayout) findViewById(R.id.ll_my_hemai_jjc);
		guoguanLayout = (LinearLayout) findViewById(R.id.ll_my_hemai_guoguan);
		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(clickListener);
		// Called last so that every view field is assigned before the task is started.
		loadData();
	}
}
