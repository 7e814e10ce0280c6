/*
 * Shows one betting record from the serialized "myLotyListEntity" extra and loads its details
 * through BetDetailsLoadTask, started from onCreate and again whenever a child screen returns
 * RESULT_OK. buildBetInfoText picks a text builder by lottery code and play type. Each builder
 * turns '$'-separated bet lines into newline-separated text and colors red the parts that match
 * the draw, using highlightRange and highlightAll. addMatchViews adds one row per match to
 * jczqContainer. updateBuyAgainVisibility, restoreSelections and startBuyActivity decide whether
 * to offer a repeat purchase, copy the bet into the static AppData lists, and open the matching
 * buy screen.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.model.BaseInfo;
import com.tencent.QQLottery.model.BetLine;
import com.tencent.QQLottery.model.BetSelection;
import com.tencent.QQLottery.model.BettingDetailEntry;
import com.tencent.QQLottery.model.Fc3dBet;
import com.tencent.QQLottery.model.LotteryTicket2;
import com.tencent.QQLottery.model.Tag;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.AppData;
import com.tencent.QQLottery.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class MyBettingDetailsActivity extends BaseActivity {

	/**
	 * 顶部标题
	 */
	private TextView titleView;

	TextView lotyNameView, issueView, timeView, moneyView, stateView,
			lotyNumberView, numView, chaseFlagView, multipleView,
			initiatorView, projectNoView, passWayView, chaseView;
	/**
	 * Raw list whose elements addMatchViews casts to BettingDetailEntry; it must be assigned
	 * before that method runs, because its size is read at once.
	 */
	ArrayList matchList;
	LinearLayout loadingLayout, lotyLayout, multipleLayout, chaseFlagLayout,
			numLayout, initiatorLayout, projectNoLayout, issueLayout,
			noResponseLayout, passWayLayout, chaseLayout, buyAgainLayout;
	LinearLayout detailsFrame;
	/**
	 * The record passed in by the caller, read in onCreate from the "myLotyListEntity" extra.
	 */
	BaseInfo entry;
	LinearLayout jczqContainer;

	private Button refreshButton, buyAgainButton;
	/**
	 * 默认的点击事件监听器
	 */
	private View.OnClickListener clickListener;

	{
		// The instance initializer runs before onCreate, so the listener already exists when the
		// buttons are wired; the refresh and buy-again buttons share this one instance.
		clickListener = new BetDetailsClickListener(this);
	}

	String lotteryType;
	String gameCode;
	/**
	 * Lottery codes containing this prefix list the visiting team before the home team in
	 * addMatchViews.
	 */
	private final String betPrefix = "b_";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only resultCode is checked, so any child screen that returns RESULT_OK triggers a fresh
		// load, whatever the requestCode.
		switch (resultCode) {
		case Activity.RESULT_OK:
			new BetDetailsLoadTask(this, (byte) 0).execute();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_betting_details);

		// The cast assumes the extra is a BaseInfo.
		entry = (BaseInfo) getIntent().getSerializableExtra("myLotyListEntity");

		titleView = (TextView) findViewById(R.id.tv_main_top);
		titleView.setText(getText(R.string.my_loty_details));
		lotyNameView = (TextView) findViewById(R.id.tv_loty_name);
		initiatorView = (TextView) findViewById(R.id.tv_my_loty_fqr);
		projectNoView = (TextView) findViewById(R.id.tv_my_loty_project_no);
		timeView = (TextView) findViewById(R.id.tv_my_loty_time);
		issueView = (TextView) findViewById(R.id.tv_my_loty_qihao);
		moneyView = (TextView) findViewById(R.id.tv_my_loty_money);
		stateView = (TextView) findViewById(R.id.tv_my_loty_state);
		chaseFlagView = (TextView) findViewById(R.id.tv_my_loty_iszhuijia);
		multipleView = (TextView) findViewById(R.id.tv_my_loty_multiple);
		lotyNumberView = (TextView) findViewById(R.id.tv_my_loty_loty);
		numView = (TextView) findViewById(R.id.tv_my_loty_num);
		passWayView = (TextView) findViewById(R.id.tv_my_loty_guoguan);
		chaseView = (TextView) findViewById(R.id.tv_my_loty_chase);
		detailsFrame = (LinearLayout) findViewById(R.id.ll_betting_details_frame);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingprgress);
		lotyLayout = (LinearLayout) findViewById(R.id.ll_my_loty_loty);
		multipleLayout = (LinearLayout) findViewById(R.id.ll_multiple);
		chaseFlagLayout = (LinearLayout) findViewById(R.id.ll_iszhuijia);
		numLayout = (LinearLayout) findViewById(R.id.ll_my_loty_num);
		initiatorLayout = (LinearLayout) findViewById(R.id.ll_fqr);
		projectNoLayout = (LinearLayout) findViewById(R.id.ll_project_no);
		issueLayout = (LinearLayout) findViewById(R.id.ll_qihao);
		noResponseLayout = (LinearLayout) findViewById(R.id.ll_no_response);
		jczqContainer = (LinearLayout) findViewById(R.id.ll_my_loty_jczq);
		passWayLayout = (LinearLayout) findViewById(R.id.ll_guoguan);
		chaseLayout = (LinearLayout) findViewById(R.id.ll_chase);

		refreshButton = (Button) findViewById(R.id.btn_refresh);
		refreshButton.setOnClickListener(clickListener);

		// 再次购买
		buyAgainButton = (Button) findViewById(R.id.mybetdetail_jxbet);
		buyAgainButton.setOnClickListener(clickListener);
		buyAgainLayout = (LinearLayout) findViewById(R.id.mybetdetail_jxbetll);
		// 请求数据
		new BetDetailsLoadTask(this, (byte) 0).execute();
	}

	/**
	 * Reads characters 0, 2 and 4 of a comma-separated triple such as "2,2,5" and returns the
	 * first that differs from c; with c = '2' that gives '5'. Returns a space when all three equal
	 * c, and needs a string of at least five characters.
	 */
	private static char firstDifferentChar(String string, char c) {
		if (string.charAt(0) != c) {
			return string.charAt(0);
		}
		if (string.charAt(2) != c) {
			return string.charAt(2);
		}
		if (string.charAt(4) != c) {
			return string.charAt(4);
		}
		return ' ';
	}

	// 2: 三个相同 1: 两个相同 0: 各不相同
	private static int countRepeats(String string) {

		// Compares adjacent characters 0, 1 and 2, so it expects three unseparated digits such as
		// "121". An equal first pair gives 2 only if the third digit matches as well.
		if (string.charAt(0) == string.charAt(1)) {
			return string.charAt(1) == string.charAt(2) ? 2 : 1;
		}

		// Here the first two differ, so any other equal pair means a double: "121" and "211" give
		// 1, and "123" gives 0.
		return string.charAt(0) == string.charAt(2) ? 1 : string.charAt(1) == string
				.charAt(2) ? 1 : 0;
	}

	/**
	 * Colors the text strictly between the first "(" and the first ")". For "A VS B(+1.5)" only
	 * "+1.5" turns the given color. Every caller builds the string with a bracketed handicap, so
	 * both characters are present.
	 */
	private static SpannableStringBuilder colorBracketed(String str, int color) {
		int beg = str.indexOf("(") + 1;
		int end = str.indexOf(")");
		SpannableStringBuilder ssb = new SpannableStringBuilder(str);
		ForegroundColorSpan fcs = new ForegroundColorSpan(color);
		ssb
				.setSpan(fcs, beg, end,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return ssb;
	}

	/**
	 * Colors every occurrence of every drawn item anywhere in the bet text. Matching is plain
	 * substring search, so the item "1" also colors the 1 inside "12".
	 */
	private static SpannableStringBuilder applyHighlights(String content,
			boolean splitCode, String entry) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(entry.replaceAll("\\$", "\n"));
		String[] rawcontents = splitItems(content, splitCode);

		for (String c : rawcontents) {
			highlightAll(ssb, c);
		}
		return ssb;
	}

	/**
	 * Each entry becomes its own line. Only the first occurrence of each item is colored, and
	 * always one character long whatever the item's length: items "1" and "3" against the line
	 * "1,2,3" color offsets 0 and 4.
	 */
	static SpannableStringBuilder buildSplitHighlights(
			String content, boolean splitContent, String entry, String split) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		String[] entries = entry.split(split);
		String[] rawcontents = splitItems(content, splitContent);

		for (String e : entries) {
			int start = ssb.length();

			ssb.append(e);

			for (String c : rawcontents) {

				int index = e.indexOf(c);
				if (index >= 0) {
					highlightRange(ssb, index + start, index + start + 1);
				}
			}

			// A newline follows every entry, including the last; this builder does not trim it.
			ssb.append("\n");

		}

		return ssb;
	}

	/**
	 * Matches by position: drawn item i is looked up only inside field i of the same bet line.
	 * Fields are rejoined with commas, and lines with newlines, with the trailing separators
	 * trimmed.
	 */
	static SpannableStringBuilder buildMultiFieldHighlights(
			String content, boolean splitContent, String entry,
			String entrySplit, String fieldSplit) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		String[] entries = entry.split(entrySplit);
		String[] rawcontents = splitItems(content, splitContent);

		for (String e : entries) {
			String[] fields = e.split(fieldSplit);

			// Only as many fields as there are drawn items are appended, so a line is cut to the
			// shorter of the two counts.
			for (int i = 0; i < rawcontents.length && i < fields.length; i++) {
				int start = ssb.length();
				ssb.append(fields[i]);
				boolean hit = CommonUtil.isNotEmpty(rawcontents[i]);
				if (hit) {
					int begin = fields[i].indexOf(rawcontents[i]) + start;
					// Decrementing start turns it into the value begin takes when indexOf returns
					// -1. For a field appended at offset 10: "357" with item "5" gives begin 11
					// against 9, so 11..12 is colored; with no match begin is 9 and nothing is
					// colored.
					if (begin != --start) {
						highlightRange(ssb, begin, begin
								+ rawcontents[i].length());
					}
				}

				ssb.append(",");

			}

			// Removes the comma after the last field of the line.
			ssb.delete(ssb.length() - 1, ssb.length());

			ssb.append("\n");

		}

		// Removes the newline after the last line.
		ssb.delete(ssb.length() - 1, ssb.length());
		return ssb;
	}

	/**
	 * Maps each Chinese label to the digits it covers and checks only drawn items 3 and 4, so
	 * contents needs at least five comma-separated values. For the draw "1,2,3,4,7" and the line
	 * "x|小单", 小 covers 4 and 单 covers 7, so both labels turn red.
	 */
	private static CharSequence buildBigSmallOddEven(String content,
			String entry) {

		SpannableStringBuilder ssb = new SpannableStringBuilder();

		String[] rawcontents = content.split(",");
		String[] entries = entry.split("\\$");
		Map<String, String> rawContentMap = new HashMap<String, String>();
		String allBig = "56789";
		String allSmall = "01234";
		String allOdd = "13579";
		String allEven = "02468";
		rawContentMap.put("大", allBig);
		rawContentMap.put("小", allSmall);
		rawContentMap.put("单", allOdd);
		rawContentMap.put("双", allEven);

		for (String e : entries) {
			int index = e.indexOf("|");
			// Text up to and including "|" is copied uncolored. With no "|", indexOf gives -1 and
			// the whole entry is treated as labels.
			ssb.append(e.substring(0, index + 1));
			int start = ssb.length();
			String e2 = e.substring(index + 1);
			ssb.append(e2);
			// Label i of the line is checked against drawn item i + 3; the line must hold at least
			// two label characters.
			for (int i = 0; i < 2; i++) {

				for (Map.Entry<String, String> rawcontent : rawContentMap
						.entrySet()) {
					boolean hit = rawcontent.getKey().equals(
							e2.substring(i, i + 1));

					if (hit
							&& rawcontent.getValue().indexOf(
									rawcontents[i + 3]) >= 0) {
						highlightRange(ssb, start + i, start + i + 1);
					}

				}

			}

			ssb.append("\n");

		}

		ssb.delete(ssb.length() - 1, ssb.length());
		return ssb;
	}

	/**
	 * 按彩种和玩法生成投注内容，并标红与开奖号码相同的部分
	 */
	static CharSequence buildBetInfoText(String contents, String entry,
			String lotteryCode, String playType) {
		// Two-zone draws arrive as "front|back". Each bet line is split the same way: its front
		// part is colored with the front numbers and its back part with the back numbers, and a
		// missing back zone in the draw leaves backNumbers null.
		if (lotteryCode.equalsIgnoreCase("ssq")
				|| lotteryCode.equalsIgnoreCase("dlt")
				|| lotteryCode.equalsIgnoreCase("exw")
				|| lotteryCode.equalsIgnoreCase("qlc")) {
			String[] zones = contents.split("\\|");
			String[] frontNumbers = zones[0].split(",");
			String[] backNumbers = null;
			if (zones.length > 1 && zones[1] != null) {
				backNumbers = zones[1].split(",");
			}
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			for (String e : entry.split("\\$")) {
				SpannableStringBuilder line = new SpannableStringBuilder();
				String[] fields = e.split("\\|");
				line.append(fields[0]);
				// For dlt, a line without "|" is colored against the back-zone numbers rather than
				// the front ones.
				if (lotteryCode.equalsIgnoreCase("dlt") && fields.length == 1) {
					for (String c : backNumbers) {
						highlightAll(line, c);
					}
				} else {
					for (String c : frontNumbers) {
						highlightAll(line, c);
					}
				}
				// The back part and its "|" are written only when both the line and the draw have
				// a back zone; otherwise the line keeps just its front part.
				if (fields.length > 1 && fields[1] != null
						&& backNumbers != null) {
					line.append("|");
					SpannableStringBuilder back = new SpannableStringBuilder();
					back.append(fields[1]);
					for (String c : backNumbers) {
						highlightAll(back, c);
					}
					line.append(back);
				}
				ssb.append(line);
				ssb.append("\n");
			}
			// Removes the newline added after the last line.
			ssb.delete(ssb.length() - 1, ssb.length());
			return ssb;
		}

		// Positional matching, with the draw split on commas.
		if (lotteryCode.equalsIgnoreCase("qxc")) {
			return buildMultiFieldHighlights(contents, true, entry, "\\$", ",");
		}

		// fc3d and pl3 both go through buildFcTypeText, which branches on the play type code.
		if (lotteryCode.equalsIgnoreCase("fc3d")) {
			return buildFcTypeText(contents, entry, playType);
		}

		// These three codes share the zone-style rules in buildZoneHighlights.
		if (lotteryCode.equalsIgnoreCase("gdx")
				|| lotteryCode.equalsIgnoreCase("syy")
				|| lotteryCode.equalsIgnoreCase("dlc")) {
			return buildZoneHighlights(contents, entry, playType);
		}

		if (lotteryCode.equalsIgnoreCase("gkl")) {
			return buildKlHighlights(contents, entry, playType);
		}

		// pl5 splits the draw into single characters, so contents is expected without separators,
		// one digit per position.
		if (lotteryCode.equalsIgnoreCase("pl5")) {
			return buildMultiFieldHighlights(contents, false, entry, "\\$", ",");
		}

		// The k3 branches below read the draw as "a,b,c", using characters 0, 2 and 4.
		if (lotteryCode.equalsIgnoreCase("k3")
				|| lotteryCode.equalsIgnoreCase("EK3")) {
			// 和值
			if (playType.equalsIgnoreCase("HZ")) {
				return buildSumHighlights(contents, true, entry);
			}

			if (playType.equalsIgnoreCase("3C")
					|| playType.equalsIgnoreCase("2C")) {
				return applyHighlights(contents, true, entry);
			}

			// 三同号通选
			if (playType.equalsIgnoreCase("3A")) {
				// The whole line turns red only when classifyPattern reports three equal digits.
				SpannableStringBuilder ssb = new SpannableStringBuilder(entry);
				if (classifyPattern(contents) == 2) {
					highlightRange(ssb, 0, ssb.length());
				}
				return ssb;
			}

			if (playType.equalsIgnoreCase("3B")) {
				String rows = entry.replaceAll("\\$", "\n");
				// classifyPattern returns 0 to 3, so each value reaches one of the branches below.
				int pattern = classifyPattern(contents);
				if (pattern == 0 || pattern == 3) {
					return buildSplitHighlights(contents, true, rows, "\n");
				}
				if (pattern == 2) {
					SpannableStringBuilder ssb = new SpannableStringBuilder(rows);
					// For a triple such as "4,4,4", the run "444" is colored wherever it appears.
					highlightAll(ssb, contents.replaceAll(",", ""));
					return ssb;
				}
				if (pattern == 1) {
					// For "2,2,5" the single digit '5' is colored at its first occurrence on each
					// line, then every "22" is colored.
					char repeated = findRepeatedChar(contents);
					SpannableStringBuilder ssb = buildSplitHighlights(
							String.valueOf(firstDifferentChar(contents, repeated)),
							false, rows, "\n");
					highlightAll(ssb, String.valueOf(repeated)
							+ String.valueOf(repeated));
					return ssb;
				}
				return rows;
			}

			// 三连号通选
			if (playType.equalsIgnoreCase("3D")) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(entry);
				if (classifyPattern(contents) == 3) {
					highlightRange(ssb, 0, ssb.length());
				}
				return ssb;
			}

			if (playType.equalsIgnoreCase("2A")) {
				String rows = entry.replaceAll("\\$", "\n");
				// With a pair, every occurrence of the repeated digit and every "dd*" run are
				// colored; with no pair, each drawn digit is colored once per line.
				char repeated = findRepeatedChar(contents);
				if (repeated != ' ') {
					SpannableStringBuilder ssb = new SpannableStringBuilder(rows);
					highlightAll(ssb, String.valueOf(repeated));
					highlightAll(ssb, "" + repeated + repeated + "*");
					return ssb;
				}
				return buildSplitHighlights(contents, true, rows, "\n");
			}

			if (playType.equalsIgnoreCase("2B")) {
				char repeated = findRepeatedChar(contents);
				if (repeated != ' ') {
					// A triple also has a "repeated" digit, and firstDifferentChar then returns a
					// space. "2,2,5" adds the "22#5" run, while "2,2,2" gets only the plain
					// per-item coloring.
					char single = firstDifferentChar(contents, repeated);
					if (single != ' ') {
						SpannableStringBuilder ssb = applyHighlights(contents,
								true, entry);
						highlightAll(ssb, "" + repeated + repeated + "#"
								+ single);
						return ssb;
					}
					return applyHighlights(contents, true, entry);
				}
				return buildSplitHighlights(contents, true,
						entry.replaceAll("\\$", "\n"), "\n");
			}

			// Other k3 play types are shown without coloring.
			return entry.replaceAll("\\$", "\n");
		}

		if (lotteryCode.equalsIgnoreCase("pl3")) {
			return buildFcTypeText(contents, entry, playType);
		}

		// Both codes follow the same rules; positional matching is the default for play types not
		// listed.
		if (lotteryCode.equalsIgnoreCase("jxssc")
				|| lotteryCode.equalsIgnoreCase("ssc")) {
			if (playType.equalsIgnoreCase("R1")
					|| playType.equalsIgnoreCase("R2")) {
				return buildMultiFieldHighlights(contents, true, entry, "\\$",
						",");
			}
			if (playType.equalsIgnoreCase("Z2")
					|| playType.equalsIgnoreCase("F2")) {
				// If the draw is five comma-separated single digits such as "1,2,3,4,5",
				// substring(6) leaves "4,5", the last two. substring(4) below leaves the last
				// three. Both are then split per character.
				return applyHighlights(contents.substring(6), false, entry);
			}
			if (playType.equalsIgnoreCase("F3")
					|| playType.equalsIgnoreCase("F6")) {
				return applyHighlights(contents.substring(4), false, entry);
			}
			if (playType.equalsIgnoreCase("DD")) {
				return buildBigSmallOddEven(contents, entry);
			}
			return buildMultiFieldHighlights(contents, true, entry, "\\$", ",");
		}

		// These codes split the draw per character and compare it position by position.
		if (lotteryCode.equalsIgnoreCase("r9")
				|| lotteryCode.equalsIgnoreCase("sfc")
				|| lotteryCode.equalsIgnoreCase("bq")
				|| lotteryCode.equalsIgnoreCase("jq")) {
			return buildMultiFieldHighlights(contents, false, entry, "\\$", ",");
		}

		// Unknown lottery codes get plain text with no spans.
		return entry.replaceAll("\\$", "\n");
	}

	/**
	 * Every match coloring goes through here with Color.RED. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
	 * span from growing over text appended later, which matters because builders keep appending
	 * after coloring.
	 */
	private static void highlightRange(SpannableStringBuilder ssb, int beg,
			int end) {

		int color = Color.RED;

		ForegroundColorSpan span = new ForegroundColorSpan(color);

		ssb.setSpan(span, beg, end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	}

	private static void highlightAll(SpannableStringBuilder ssb, String c) {

		// Searches a snapshot of the text. That is safe because spans never change the characters.
		String content = ssb.toString();
		int index = content.indexOf(c);
		while (index >= 0) {
			highlightRange(ssb, index, index + c.length());

			// Resumes after the match, so matches never overlap: "11" in "111" is colored once, at
			// offset 0.
			index = content.indexOf(c, index + c.length());
		}

	}

	/**
	 * 按玩法打开对应的购彩页面
	 */
	static void startBuyActivity(MyBettingDetailsActivity activity,
			String playType, String lotteryCode) {
		// Play type codes are checked before lottery codes. Three codes open the same
		// Fc3dBuyActivity.
		Intent intent = null;
		if (playType.equalsIgnoreCase("1_2")) {
			intent = new Intent(activity, DltBuyActivity.class);
		} else if (playType.equalsIgnoreCase("17_2")) {
			intent = new Intent(activity, SsqBuyActivity.class);
		} else if (playType.equalsIgnoreCase("7_2")) {
			intent = new Intent(activity, Fc3dBuyActivity.class);
		} else if (playType.equalsIgnoreCase("10_2")) {
			intent = new Intent(activity, Fc3dBuyActivity.class);
		} else if (playType.equalsIgnoreCase("9_2")) {
			intent = new Intent(activity, Fc3dBuyActivity.class);
		} else if (playType.equalsIgnoreCase("18_2")) {
			intent = new Intent(activity, QxcBuyActivity.class);
		} else if (lotteryCode.equalsIgnoreCase("gdx")) {
			if (playType.equalsIgnoreCase("R1")
					|| playType.equalsIgnoreCase("R3")
					|| playType.equalsIgnoreCase("R5")) {
				intent = new Intent(activity, Gd11x5BuyActivity.class);
			}
		} else if (lotteryCode.equalsIgnoreCase("gkl")) {
			if (playType.equalsIgnoreCase("R2")
					|| playType.equalsIgnoreCase("R3")
					|| playType.equalsIgnoreCase("R5")) {
				intent = new Intent(activity, Kl10fBuyActivity.class);
			}
		} else if (lotteryCode.equalsIgnoreCase("k3")) {
			intent = new Intent(activity, K3BuyActivity.class);
		}
		// Unmatched combinations leave intent null, and nothing is started.
		if (intent != null) {
			activity.startActivity(intent);
		}
	}

	/**
	 * 只有支持的玩法且投注内容不带括号时才显示"再次购买"
	 */
	static void updateBuyAgainVisibility(MyBettingDetailsActivity activity,
			String lotteryCode, String playType, String betInfo) {
		boolean canBuyAgain = true;
		// Accepts the same combinations that startBuyActivity can open, so the two lists have to
		// change together.
		if (!playType.equalsIgnoreCase("1_2")
				&& !playType.equalsIgnoreCase("17_2")
				&& !playType.equalsIgnoreCase("7_2")
				&& !playType.equalsIgnoreCase("10_2")
				&& !playType.equalsIgnoreCase("9_2")
				&& !playType.equalsIgnoreCase("18_2")
				&& !lotteryCode.equalsIgnoreCase("k3")) {
			if (lotteryCode.equalsIgnoreCase("gdx")) {
				if (!playType.equalsIgnoreCase("R1")
						&& !playType.equalsIgnoreCase("R3")
						&& !playType.equalsIgnoreCase("R5")) {
					canBuyAgain = false;
				}
			} else if (lotteryCode.equalsIgnoreCase("gkl")) {
				if (!playType.equalsIgnoreCase("R2")
						&& !playType.equalsIgnoreCase("R3")
						&& !playType.equalsIgnoreCase("R5")) {
					canBuyAgain = false;
				}
			} else {
				canBuyAgain = false;
			}
		}
		// The layout is hidden only when the bet text contains both "(" and ")": "1,2(3)" hides
		// it, while "1,2(3" still shows it.
		if (canBuyAgain && (!betInfo.contains("(") || !betInfo.contains(")"))) {
			activity.buyAgainLayout.setVisibility(View.VISIBLE);
		} else {
			activity.buyAgainLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 把投注内容还原为各购彩页面的选号数据
	 */
	static void restoreSelections(String entry, String playType,
			String lotteryCode) {
		// Each target list in AppData is cleared before refilling, so only the restored bet
		// remains.
		if (playType.equalsIgnoreCase("1_2")
				|| playType.equalsIgnoreCase("17_2")) {
			if (playType.equalsIgnoreCase("1_2")) {
				AppData.recordList.clear();
			} else {
				AppData.selectedBets.clear();
			}
			for (String e : entry.split("\\$")) {
				LotteryTicket2 bet = new LotteryTicket2();
				// TreeSet orders its strings by text, so "10" sorts before "2" and duplicates
				// collapse.
				bet.frontZone = new TreeSet<>();
				bet.backZone = new TreeSet<>();
				String[] zones = e.split("\\|");
				addSplitField(zones, bet.frontZone, 0);
				// A line without "|" gets an empty back zone, because addSplitField skips missing
				// indexes.
				addSplitField(zones, bet.backZone, 1);
				if (playType.equalsIgnoreCase("1_2")) {
					AppData.recordList.add(bet);
				} else {
					AppData.selectedBets.add(bet);
				}
			}
			return;
		}

		if (playType.equalsIgnoreCase("7_2")) {
			AppData.currentIssue = "7_2";
			AppData.getIssueList().clear();
			for (String e : entry.split("\\$")) {
				Fc3dBet bet = new Fc3dBet();
				bet.firstZone = new TreeSet<>();
				bet.secondZone = new TreeSet<>();
				bet.thirdZone = new TreeSet<>();
				// Each comma field is one position, and each character in it is one chosen digit:
				// "123,4,56" gives {1,2,3}, {4} and {5,6}. A line with fewer than three positions
				// still adds a bet with empty zones.
				String[] digits = e.split(",");
				if (digits.length >= 3) {
					addEachChar(digits[0], bet.firstZone);
					addEachChar(digits[1], bet.secondZone);
					addEachChar(digits[2], bet.thirdZone);
				}
				AppData.getIssueList().add(bet);
			}
		} else if (playType.equalsIgnoreCase("10_2")
				|| playType.equalsIgnoreCase("9_2")) {
			AppData.currentIssue = playType;
			AppData.getIssueList().clear();
			for (String e : entry.split("\\$")) {
				Fc3dBet bet = new Fc3dBet();
				bet.firstZone = new TreeSet<>();
				bet.secondZone = new TreeSet<>();
				bet.thirdZone = new TreeSet<>();
				// Every comma item goes into firstZone; secondZone and thirdZone stay empty.
				for (String number : e.split(",")) {
					bet.firstZone.add(number);
				}
				AppData.getIssueList().add(bet);
			}
		} else if (playType.equalsIgnoreCase("18_2")) {
			AppData.historyList.clear();
			for (String e : entry.split("\\$")) {
				BetSelection bet = new BetSelection();
				String[] digits = e.split(",");
				// Stops at the shorter of the position count and the number of groups the new
				// BetSelection holds.
				for (int i = 0; i < digits.length && i < bet.groups.size(); i++) {
					addEachChar(digits[i], (TreeSet) bet.groups.get(i));
				}
				AppData.historyList.add(bet);
			}
		} else if (lotteryCode.equalsIgnoreCase("gdx")) {
			if (playType.equalsIgnoreCase("R1")
					|| playType.equalsIgnoreCase("R3")
					|| playType.equalsIgnoreCase("R5")) {
				AppData.currentType = playType;
				AppData.getTypeList().clear();
				for (String e : entry.split("\\$")) {
					BetLine bet = new BetLine();
					// gdx numbers after "|" are split on spaces, while gkl below splits on commas.
					String[] numbers = e.substring(e.indexOf("|") + 1).split(" ");
					for (int i = 0; i < numbers.length; i++) {
						bet.numbers.add(numbers[i]);
					}
					AppData.getTypeList().add(bet);
				}
			}
		} else if (lotteryCode.equalsIgnoreCase("gkl")) {
			if (playType.equalsIgnoreCase("R2")
					|| playType.equalsIgnoreCase("R3")
					|| playType.equalsIgnoreCase("R5")) {
				AppData.currentPlay = playType;
				AppData.getPlayList().clear();
				for (String e : entry.split("\\$")) {
					BetLine bet = new BetLine();
					String[] numbers = e.substring(e.indexOf("|") + 1).split(",");
					for (int i = 0; i < numbers.length; i++) {
						bet.numbers.add(numbers[i]);
					}
					AppData.getPlayList().add(bet);
				}
			}
		} else if (lotteryCode.equalsIgnoreCase("k3")) {
			AppData.currentChannel = playType;
			AppData.getChannelList().clear();
			// Other k3 play types store the text after "|", or the whole line when there is no
			// "|".
			if (!playType.equalsIgnoreCase("3D")
					&& !playType.equalsIgnoreCase("3A")) {
				for (String e : entry.split("\\$")) {
					Tag bet = new Tag();
					bet.tag = e.substring(e.indexOf("|") + 1);
					AppData.getChannelList().add(bet);
				}
			} else {
				// 通选玩法只记录玩法本身
				String[] entries = entry.split("\\$");
				// One tag per bet line, each holding the play type itself.
				for (int i = 0; i < entries.length; i++) {
					Tag bet = new Tag();
					bet.tag = playType;
					AppData.getChannelList().add(bet);
				}
			}
		}
	}

	/**
	 * Adds each character separately, so "12" becomes "1" and "2", and repeated characters
	 * collapse in the set.
	 */
	private static void addEachChar(final String content, TreeSet temp) {
		int end = content.length();
		for (int i = 0; i < end; i++) {
			temp.add(String.valueOf(content.charAt(i)));
		}
	}

	/**
	 * An index past the end of content adds nothing.
	 */
	private static void addSplitField(String[] content, TreeSet temp,
			int index) {
		if (content.length > index) {
			String[] c = content[index].split(",");
			for (String s : c) {
				temp.add(s);
			}
		}
	}

	/**
	 * Without splitting, every character becomes an item, commas included if present. With
	 * splitting, comma-separated values become the items.
	 */
	private static String[] splitItems(String content, boolean splitCode) {
		String[] rawcontents;
		if (!splitCode) {
			rawcontents = new String[content.length()];
			for (int i = 0; i < content.length(); i++) {
				rawcontents[i] = content.substring(i, i + 1);
			}
		} else {
			rawcontents = content.split(",");
		}
		return rawcontents;
	}

	/**
	 * Checks characters 0, 2 and 4 of "a,b,c" in pairs and returns the first repeated digit:
	 * "3,5,3" gives '3', "1,2,3" gives a space. A triple returns its digit too.
	 */
	static char findRepeatedChar(String string) {
		return string.charAt(0) == string.charAt(2) ? string.charAt(0) : string
				.charAt(0) == string.charAt(4) ? string.charAt(0) : string
				.charAt(2) == string.charAt(4) ? string.charAt(2) : ' ';
	}

	/**
	 * Sums the drawn items with Integer.valueOf, so every item must be numeric. Occurrences of the
	 * sum in the bet text are then colored.
	 */
	private static SpannableStringBuilder buildSumHighlights(
			String contents, boolean splitContent, String entry) {

		SpannableStringBuilder ssb = new SpannableStringBuilder();
		String[] rawcontents = splitItems(contents, splitContent);
		int sum = 0;
		for (String c : rawcontents) {
			sum += Integer.valueOf(c);
		}
		String value = String.valueOf(sum);
		String content = entry.replaceAll("\\$", "\n");

		ssb.append(content);
		int index = content.indexOf(value);
		while (index >= 0) {

			// A match preceded by '1' is skipped: with sum 5, "5,15" colors only the first 5. No
			// other preceding digit is checked.
			if (index == 0 || content.charAt(index - 1) != '1') {
				highlightRange(ssb, index, index + value.length());
			}

			index = content.indexOf(value, index + value.length());

		}

		return ssb;
	}

	/**
	 * The third argument carries the play type code, and the draw is always split per character.
	 */
	private static CharSequence buildFcTypeText(String rawpattern,
			String entry, String gameCode) {

		if (gameCode.equals("7_2") || gameCode.equalsIgnoreCase("3_2")) {
			return buildMultiFieldHighlights(rawpattern, false, entry, "\\$",
					",");
		}
		if (gameCode.equals("10_2") || gameCode.equals("9_2")
				|| gameCode.equals("5_2") || gameCode.equals("6_2")) {
			return applyHighlights(rawpattern, false, entry);
		}

		if (gameCode.equalsIgnoreCase("13_2")
				|| gameCode.equalsIgnoreCase("11_2")) {
			return buildSumHighlights(rawpattern, false, entry);

		}

		if (gameCode.equalsIgnoreCase("14_2")) {
			// 14_2 highlights the sum only when all three digits differ, 15_2 only when some
			// repeat, and 12_2 unless all three match. Otherwise control falls through to plain
			// text.
			if (countRepeats(rawpattern) == 0) {
				return buildSumHighlights(rawpattern, false, entry);
			}
		}

		if (gameCode.equalsIgnoreCase("15_2")) {
			if (countRepeats(rawpattern) != 0) {
				return buildSumHighlights(rawpattern, false, entry);
			}
		}

		if (gameCode.equalsIgnoreCase("12_2")) {
			if (countRepeats(rawpattern) != 2) {
				return buildSumHighlights(rawpattern, false, entry);
			}
		}

		String rowPattern = entry.replaceAll("\\$", "\n");

		return rowPattern;
	}

	// 2: 三同号 1: 二同号 3: 三连号 0: 其他
	static int classifyPattern(String pattern) {
		// Reads characters 0, 2 and 4. Returns 2 for a triple and 1 for any pair. Returns 3 for an
		// ascending run by character code such as "3,4,5", where "5,4,3" gives 0, and 0 for
		// anything else.
		if (pattern.charAt(0) == pattern.charAt(2)) {
			return pattern.charAt(2) == pattern.charAt(4) ? 2 : 1;
		}

		return pattern.charAt(0) == pattern.charAt(4) ? 1 : pattern.charAt(2) == pattern
				.charAt(4) ? 1
				: pattern.charAt(0) == pattern.charAt(2) - 1
						&& pattern.charAt(2) == pattern.charAt(4) - 1 ? 3 : 0;
	}

	/**
	 * Play types starting with r or R color every drawn number anywhere. Other codes use only part
	 * of the draw, and unlisted codes return the text uncolored.
	 */
	static CharSequence buildKlHighlights(String contents, String entry,
			String gameCode) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		String rowContent = entry.replaceAll("\\$", "\n");
		ssb.append(rowContent);
		if (gameCode.startsWith("r") || gameCode.startsWith("R")) {
			String[] rawcontents = contents.split(",");

			for (String e : rawcontents) {
				highlightAll(ssb, e);
			}
			return ssb;
		}

		if (gameCode.equalsIgnoreCase("f1")) {
			// Takes the first two characters, so the draw is expected to use two-digit numbers
			// such as "07,12,...".
			String content0 = contents.substring(0, 2);
			highlightAll(ssb, content0);
		} else if (gameCode.equalsIgnoreCase("a1")) {
			String content0 = contents.substring(0, 2);
			// When the first number is 19 or 20, both values are colored wherever they appear.
			if (content0.equals("19") || content0.equals("20")) {
				highlightAll(ssb, "19");
				highlightAll(ssb, "20");
			}
		} else if (gameCode.equalsIgnoreCase("b3")) {
			String[] rawcontents = contents.split(",");

			// Colors only the first three drawn numbers, in any position.
			for (int i = 0; i < rawcontents.length && i < 3; i++) {

				highlightAll(ssb, rawcontents[i]);
			}
		} else if (gameCode.equalsIgnoreCase("b2")) {

			// rowContent already has newlines, so the '$' replacement inside applyHighlights
			// leaves it unchanged.
			return applyHighlights(contents, true, rowContent);
		}

		return ssb;
	}

	/**
	 * 动态添加竞彩场次记录到布局中
	 */
	static void addMatchViews(MyBettingDetailsActivity activity,
			String lotteryCode) {
		// Appends one inflated row per match in list order. The container is not cleared here, so
		// each call adds rows after the existing ones.
		int size = activity.matchList.size();
		for (int i = 0; i < size; i++) {
			View view = LayoutInflater.from(activity.context).inflate(
					R.layout.my_betting_details_jczqitem, null);
			TextView matchNoView = (TextView) view
					.findViewById(R.id.tv_my_loty_changci);
			TextView matchNameView = (TextView) view
					.findViewById(R.id.tv_my_loty_jz_matchname);
			TextView scoreView = (TextView) view
					.findViewById(R.id.tv_my_loty_jz_score);
			TextView resultView = (TextView) view
					.findViewById(R.id.tv_my_loty_jz_saiguo);
			TextView betDetailsView = (TextView) view
					.findViewById(R.id.tv_my_loty_jz_betdetails);
			TextView danView = (TextView) view
					.findViewById(R.id.tv_my_loty_jz_dan);
			TextView defaultScoreView = (TextView) view
					.findViewById(R.id.tv_my_loty_jz_defaultscore);
			LinearLayout danLayout = (LinearLayout) view
					.findViewById(R.id.ll_jz_dan);
			LinearLayout defaultScoreLayout = (LinearLayout) view
					.findViewById(R.id.ll_defaultscore);
			BettingDetailEntry match = (BettingDetailEntry) activity.matchList.get(i);
			matchNoView.setText(match.matchNumber);
			// Only the literal "0" or an empty string counts as no handicap. Any other value is
			// parsed and its sign picks red (jc_red) with a "+" prefix, or green (jc_green)
			// otherwise.
			if (!match.handicap.equalsIgnoreCase("0")
					&& match.handicap.length() != 0) {
				if (Double.parseDouble(match.handicap) > 0.0) {
					if (lotteryCode.contains(activity.betPrefix)) {
						// b_dxf shows a positive handicap in the separate default-score row
						// instead of in brackets after the team names.
						if (lotteryCode.equalsIgnoreCase("b_dxf")) {
							defaultScoreLayout.setVisibility(View.VISIBLE);
							defaultScoreView.setText(match.handicap);
							matchNameView.setText(match.visitingTeam + " VS "
									+ match.homeTeam);
						} else {
							matchNameView.setText(colorBracketed(
									match.visitingTeam + " VS " + match.homeTeam
											+ "(+" + match.handicap + ")",
									activity.context.getResources().getColor(
											R.color.jc_red)));
						}
					} else {
						matchNameView.setText(colorBracketed(match.homeTeam
								+ "(+" + match.handicap + ") VS "
								+ match.visitingTeam, activity.context
								.getResources().getColor(R.color.jc_red)));
					}
				} else if (lotteryCode.contains(activity.betPrefix)) {
					matchNameView.setText(colorBracketed(match.visitingTeam
							+ " VS " + match.homeTeam + "(" + match.handicap
							+ ")", activity.context.getResources().getColor(
							R.color.jc_green)));
				} else {
					matchNameView.setText(colorBracketed(match.homeTeam + "("
							+ match.handicap + ") VS " + match.visitingTeam,
							activity.context.getResources().getColor(
									R.color.jc_green)));
				}
			} else if (lotteryCode.contains(activity.betPrefix)) {
				matchNameView.setText(match.visitingTeam + " VS " + match.homeTeam);
			} else {
				matchNameView.setText(match.homeTeam + " VS " + match.visitingTeam);
			}
			scoreView.setText(match.score);
			resultView.setText(match.matchResult);
			// 标红投注内容中与赛果相同的选项
			if (match.code.contains(match.matchResult)) {
				// Colors from the first occurrence of the result through the next ")" inclusive:
				// code "3(1.85)/1(3.2)" with result "3" colors "3(1.85)". With no ")" after it,
				// just the result's own characters are colored.
				int start = match.code.indexOf(match.matchResult);
				int end = match.code.indexOf(")", start);
				if (end == -1) {
					end = match.matchResult.length() + start;
				} else {
					end++;
				}
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						match.code);
				ssb.setSpan(new ForegroundColorSpan(Color.RED), start, end,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				betDetailsView.setText(ssb);
			} else {
				betDetailsView.setText(match.code);
			}
			// The check-mark row appears only when banker is non-empty.
			if (CommonUtil.isNotEmpty(match.banker)) {
				danLayout.setVisibility(View.VISIBLE);
				danView.setText("√");
			} else {
				danLayout.setVisibility(View.GONE);
			}
			activity.jczqContainer.addView(view);
		}
	}

	static CharSequence buildZoneHighlights(String contents, String entry,
			String gameCode) {

		// Play types starting with r or R other than R1 color every drawn number anywhere.
		if (gameCode.startsWith("r") || gameCode.startsWith("R")) {
			if (!gameCode.equalsIgnoreCase("R1")) {
				return applyHighlights(contents, true, entry);
			}
		}

		if (gameCode.equalsIgnoreCase("R1")) {
			String[] rawcontents = contents.split(",");
			// R1 compares against the first drawn number only.
			return applyHighlights(rawcontents[0], true, entry);
		}

		if (gameCode.equalsIgnoreCase("Q2") || gameCode.equalsIgnoreCase("Q3")) {
			return buildMultiFieldHighlights(contents, true, entry, "\\$", ",");
		}

		if (gameCode.equalsIgnoreCase("Z2")) {
			String[] rawcontents = contents.split(",");
			String content = entry.replaceAll("\\$", "\n");
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(content);
			// Z2 colors the first two drawn numbers wherever they appear; Z3 below uses the first
			// three.
			for (int i = 0; i < 2 && i < rawcontents.length; i++) {
				highlightAll(ssb, rawcontents[i]);
			}
			return ssb;
		}

		if (gameCode.equalsIgnoreCase("Z3")) {
			String[] rawcontents = contents.split(",");
			String content = entry.replaceAll("\\$", "\n");
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(content);
			for (int i = 0; i < 3 && i < rawcontents.length; i++) {
				highlightAll(ssb, rawcontents[i]);
			}
			return ssb;
		}

		// Other play types get plain text.
		String entryString = entry.replaceAll("\\$", "\n");

		return entryString;
	}

}
