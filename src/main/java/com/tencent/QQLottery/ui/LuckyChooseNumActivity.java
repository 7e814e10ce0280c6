/*
 * Turns the user's chosen sign, zodiac animal, birthday, name or qq_num entry into a random set of
 * lottery numbers for the selected game and shows it in a full-screen popup. generateLuckyNumber
 * builds a combination key from the lottery type, the choose type and the input, then hands off to
 * one per-game method. That method either draws fresh numbers or reuses the set stored for the key
 * through ProfileStore. Stored sets sit behind a three-step lookup: the "combinId_sort" entry
 * lists every key joined by ';', each key maps to the timestamp of its last draw, and that
 * timestamp maps to the serialized numbers. Listener objects created with this activity drive the
 * flow and read or write its package-private fields, so those fields are the state they share.
 */
package com.tencent.QQLottery.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.db.ProfileStore;
import com.tencent.QQLottery.model.BallGroupDxs;
import com.tencent.QQLottery.model.BallGroupWin;
import com.tencent.QQLottery.model.BetEntry;
import com.tencent.QQLottery.model.DltBetItem;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.LotteryUtils;
import com.tencent.QQLottery.util.Tools;
import com.tencent.QQLottery.wheelview.NumericWheelAdapter;
import com.tencent.QQLottery.wheelview.WheelView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class LuckyChooseNumActivity extends BaseActivity {
	TextView yearView,monthView,dayView,lotteryTypeText,chooseTypeText;
	Dialog dialog;
	EditText nameEdit;
	ListView luckyListView,chooseTypeListView;
	Button confirmButton,confirmTypeButton;
	String year,month,day,timeStamp;
	Calendar calendar;
	/**
	 * lotteryType and chooseType start on the first entries of these arrays. Every dispatch
	 * compares them with string resources, so a branch runs only when the held text equals the
	 * resource text, case ignored.
	 */
	String[] lotteryTypes ={"双色球","大乐透","福彩3D直选","排列三","排列五","七星彩"};
	String[] chooseTypes ={"星座","生肖","生日","姓名","QQ号"};
	String lotteryType ="双色球";
	String chooseType = "星座";
	LinearLayout dialogLayout,typePopLayout,chooseView;
	private LinearLayout chooseContainer,popView,contentLayout,lotteryTypeLayout,chooseTypeLayout;
	TextView dialogTitleView,typePopTitleView;
	/**
	 * Holds the user input that becomes the tail of combinationKey; it stays "0" until
	 * generateLuckyNumber assigns it.
	 */
	String chosenValue="0";
	private String combinationValue;
	/**
	 * Bounds of the birthday year wheel. maxYear is read once, when the class loads, so it is the
	 * current year at that moment.
	 */
	static int minYear=1900,maxYear=Calendar.getInstance().get(Calendar.YEAR);
	private ImageView nameIconView;
	private TextView nameTipView;
	/**
	 * Identifies one stored draw as lottery type + choose type + input, and is the lookup key into
	 * ProfileStore.
	 */
	String combinationKey="";
	private Button getLuckyNumButton;
	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	private ImageView clearButton;
	private Button confirmBetButton;
	/**
	 * Copied into chosenValue when the choose type is the star sign or the animal.
	 */
	String constellationValue="0";
	String zodiacValue="0";
	/**
	 * Icon views of the sign or animal grid. selectSignView clears the background of every entry
	 * before it highlights one.
	 */
	ArrayList constellationViews = new ArrayList();
	ArrayList zodiacViews = new ArrayList();
	/**
	 * The *Result fields hold the set last shown for each game. The cached* instances receive
	 * numbers parsed back from storage and are shown when the stored set is no more than an hour
	 * old.
	 */
	DltBetItem ssqResult = new DltBetItem();
	private DltBetItem cachedSsqResult = new DltBetItem();
	BetEntry fc3dResult=new BetEntry();
	private BetEntry cachedFc3dResult = new BetEntry();
	BetEntry pl3Result=new BetEntry();
	private BetEntry cachedPl3Result = new BetEntry();
	BallGroupDxs qxcResult=new BallGroupDxs();
	BallGroupWin pl5Result = new BallGroupWin();
	int selectedCountJ=0,selectedCountK=0,selectedCountH=0,selectedCountI=0;
	/**
	 * Pads to two digits: month 3 becomes "03" and day 12 stays "12", so birthday keys keep a
	 * fixed width.
	 */
	private String digitPattern = "00";
	DecimalFormat digitFormat = new DecimalFormat(digitPattern);
	/**
	 * Each listener is built at field initialisation with a reference to this activity, so one
	 * instance serves every view it is attached to.
	 */
	private View.OnClickListener clickListener = new LuckyChooseClickListener(this);
	AdapterView.OnItemClickListener lotteryTypeItemListener = new LuckyCaizhongItemClickListener(this);
	AdapterView.OnItemClickListener chooseTypeItemListener = new LuckyTypeItemClickListener(this);
	
	private TextWatcher nameTextWatcher = new NumberInputWatcher(this);
	private View.OnClickListener constellationClickListener = new WesternZodiacListener(this);
	private View.OnClickListener zodiacClickListener = new ChineseZodiacListener(this);
	private View.OnClickListener birthdayClickListener = new SubmitNumberListener(this);
	
	/**
	 * Opens the year/month/day wheels preset to the date held in year, month and day. These must
	 * parse as integers; showChooseView fills them with today's date for the birthday type. The
	 * wheels are shown through showPopup, and the confirm button's listener receives all three
	 * wheels.
	 */
	void showBirthdayDialog(){
		Calendar.getInstance();
		int yearValue = Integer.parseInt(year);
		// The month wheel's items start at 1, so the index is one lower: month "03" parses to 3,
		// which gives index 2.
		int monthIndex = Integer.parseInt(month) - 1;
		int dayValue = Integer.parseInt(day);
		String[] longMonths = {"1", "3", "5", "7", "8", "10", "12"};
		String[] shortMonths = {"4", "6", "9", "11"};
		List longMonthList = Arrays.asList(longMonths);
		List shortMonthList = Arrays.asList(shortMonths);
		dialog = new Dialog(activity, R.style.dialog);
		dialog.setTitle(getString(R.string.birthday_input_tips));
		View timeLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.time_layout, null);
		WheelView yearWheel = (WheelView) timeLayout.findViewById(R.id.year);
		yearWheel.setViewAdapter(new NumericWheelAdapter(minYear, maxYear));
		yearWheel.setCyclic();
		// Wheel positions are offsets from the adapter's first value, so year 1990 with minYear
		// 1900 selects item 90.
		yearWheel.setCurrentItem(yearValue - minYear);
		WheelView monthWheel = (WheelView) timeLayout.findViewById(R.id.month);
		monthWheel.setViewAdapter(new NumericWheelAdapter(1, 12));
		monthWheel.setCyclic();
		monthWheel.setCurrentItem(monthIndex);
		WheelView dayWheel = (WheelView) timeLayout.findViewById(R.id.day);
		dayWheel.setCyclic();
		// number of days depends on the month and on leap years
		if(longMonthList.contains(String.valueOf(monthIndex + 1))){
			dayWheel.setViewAdapter(new NumericWheelAdapter(1, 31));
		}else if(shortMonthList.contains(String.valueOf(monthIndex + 1))){
			dayWheel.setViewAdapter(new NumericWheelAdapter(1, 30));
		}else if(yearValue % 4 == 0 && yearValue % 100 != 0 || yearValue % 400 == 0){
			dayWheel.setViewAdapter(new NumericWheelAdapter(1, 29));
		}else{
			dayWheel.setViewAdapter(new NumericWheelAdapter(1, 28));
		}
		// Day "05" selects item 4 of the 1-based day range.
		dayWheel.setCurrentItem(dayValue - 1);
		// Both listeners receive the same wheels and month lists that the day-range choice above
		// uses.
		YearWheelListener yearListener = new YearWheelListener(this, yearWheel, monthWheel, longMonthList, dayWheel, shortMonthList);
		MonthWheelListener monthListener = new MonthWheelListener(this, yearWheel, monthWheel, longMonthList, dayWheel, shortMonthList);
		yearWheel.addChangingListener(yearListener);
		monthWheel.addChangingListener(monthListener);
		// Converts 18 dp to pixels. The int cast truncates, so adding 0.5 rounds to the nearest
		// value: density 1.33 gives 23.94 + 0.5 = 24.44, stored as 24.
		int wheelTextSize = (int) (getResources().getDisplayMetrics().density * 18.0F + 0.5F);
		dayWheel.textSize = wheelTextSize;
		monthWheel.textSize = wheelTextSize;
		yearWheel.textSize = wheelTextSize;
		((Button) timeLayout.findViewById(R.id.btn_confirm))
				.setOnClickListener(new LuckyNumberPickConfirmListener(this, yearWheel, monthWheel, dayWheel));
		showPopup(timeLayout);
	}
	
	/**
	 * Builds one row showing the three zones joined by commas, each zone's set text first passed
	 * through LotteryUtils.stripCommaBrackets. It is shared by the fc3d and pl3 flows, which both
	 * hold BetEntry results.
	 */
	private View createFc3dView(BetEntry aNumberE){
		LayoutInflater fc3dLayoutInflater = (LayoutInflater) this
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = fc3dLayoutInflater.inflate(R.layout.lucky_fc3d_listrow, null,
				false);
		TextView displayView = (TextView) row.findViewById(R.id.tv_fc_con);
		StringBuffer contentStrBuffer = new StringBuffer();
		contentStrBuffer.append(LotteryUtils.stripCommaBrackets(aNumberE.firstZone.toString())).append(",")
		.append(LotteryUtils.stripCommaBrackets(aNumberE.secondZone.toString())).append(",")
		.append(LotteryUtils.stripCommaBrackets(aNumberE.thirdZone.toString()));
		displayView.setTextColor(getResources().getColor(R.color.jc_red));
		displayView.setText(contentStrBuffer.toString());
		row.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_pop_bg));
		return row;
	}
	
	/**
	 * Shows whichever argument is non-null and prefers aWinNumber. pl5 passes (result, null) and
	 * qxc passes (null, result); if both are null the text stays as inflated.
	 */
	private View createQxcView(BallGroupWin aWinNumber,BallGroupDxs dxsNumber){
		LayoutInflater qxcLayoutInflater = (LayoutInflater) this
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = qxcLayoutInflater.inflate(R.layout.lucky_qxc_listrow, null, false);
        TextView displayView = (TextView) row.findViewById(R.id.tv_fc_con);
        if(aWinNumber!=null){
        	displayView.setText(aWinNumber.toString());
        }else if(dxsNumber!=null){
        	displayView.setText(dxsNumber.toString());
        }
        displayView.setTextColor(getResources().getColor(R.color.jc_red));
        row.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_pop_bg));
		return row;
	}

	/**
	 * TreeSet.toString yields "[a, b, c]". Replacing "[" with two spaces and dropping "]" gives "
	 * a, b, c", an indented comma list for each zone. The ssq and dlt flows both use this row.
	 */
	private View createDltView(DltBetItem aDltNumberObject) {
		LayoutInflater dltLayoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = dltLayoutInflater.inflate(R.layout.lucky_dlt_listrow, null,
				false);
		row.clearAnimation();
		TextView redView = (TextView) row.findViewById(R.id.tv_dlt_red);
		TextView blueView = (TextView) row.findViewById(R.id.tv_dlt_blue);
		redView.setText(aDltNumberObject.frontZone.toString().replace("[", "  ").replace("]", ""));
		blueView.setText(aDltNumberObject.backZone.toString().replace("[", "  ").replace("]", ""));
		row.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_pop_bg));
		return row;
	}

	/**
	 * Shows numbers for the two-zone games and keeps them per combinationKey. If there is no key
	 * list yet, or the key is not in it, a fresh set is drawn and saved. If the key is stored, a
	 * set older than an hour is redrawn and overwritten, and a newer one is shown as loaded. Each
	 * path adds one row to chooseView and shows popView. The four ints go unchanged to
	 * LotteryUtils.randomSelection.
	 */
	final void showCombination(int redCount, int redQuantity,
			int blueCount, int blueQuantity) {
		ArrayList combinList=new ArrayList();
		HashMap hashcodeMap=new HashMap();
		HashMap timestampMap=new HashMap();
		HashMap valueMap=new HashMap();
		// A null result means no draw has been stored yet, which sends control to the final else
		// branch.
		String itemCombinId=ProfileStore.loadProfile(activity, "combinId_sort", null);
		if(itemCombinId!=null){
			// String.split drops trailing empty strings, so a stored "A;B;" yields just ["A",
			// "B"].
			final String[] combinSort =itemCombinId.split(";");
			for(int i=0;i<combinSort.length;i++){
				String temp=combinSort[i];
				combinList.add(temp);
				// Only the entry equal to combinationKey is read back. The cached zones are
				// replaced with empty TreeSets first, so numbers from an earlier lookup do not
				// carry over.
				if(temp.equals(combinationKey)){
					combinationValue=ProfileStore.loadProfile(activity,temp,"default");
					cachedSsqResult.frontZone= new TreeSet();
					cachedSsqResult.backZone=new TreeSet();
					String itemValue="";
					// "default" marks a missing entry. Otherwise hashcodeMap keeps the stored
					// timestamp for the age check below. If it is missing, itemValue stays "" and
					// nothing is parsed.
					if(!combinationValue.equals("default")){
						hashcodeMap.put(temp, combinationValue);
						itemValue = ProfileStore.loadProfile(activity, (String) hashcodeMap.get(temp),"default");
					}
					if(!itemValue.equals("default") && !itemValue.equals("")){
						// The stored form is red numbers, then '|', then the blue numbers, each part
						// split on ',' (DltBetItem.toString).
						String redValue	= itemValue.substring(0, itemValue.indexOf("|"));
						String blueValue = itemValue.substring(itemValue.indexOf("|")+1,itemValue.length());
						String[] redBallStrings = redValue.split(",");
						for(int j=0;j<redBallStrings.length;j++){
							cachedSsqResult.frontZone.add(redBallStrings[j]);
						}
						for(String blue : blueValue.split(",")){
							cachedSsqResult.backZone.add(blue);
						}
					}
				}
			}
			// For a key never stored, the code draws and shows a set, then writes all three
			// levels: the key list, key → timestamp, and timestamp → numbers. timestampMap and
			// valueMap are local and only carry values into these save calls.
			if(!combinList.contains(combinationKey)){
				ssqResult = LotteryUtils.randomSelection(redCount,
						redQuantity, blueCount, blueQuantity);
				chooseView.addView(createDltView(ssqResult));
				showPopup(popView);
				combinList.add(combinationKey);
				timestampMap.put(combinationKey, timeStamp);
				valueMap.put(timeStamp, ssqResult);
				// Rebuilds the list with ';' after each key, so ["A", "B"] is saved as "A;B;".
				StringBuilder combinSortValue=new StringBuilder();
				Iterator sortIt=combinList.iterator();
				while (sortIt.hasNext()) {
					String element = (String) sortIt.next();
					combinSortValue.append(element + ";");
				}
				ProfileStore.saveProfile(activity,
						"combinId_sort", combinSortValue.toString());
				ProfileStore.saveProfile(
						activity, combinationKey,
						(String) timestampMap.get(combinationKey));
				ProfileStore.saveProfile(
						activity,
						(String) timestampMap.get(combinationKey),
						((DltBetItem) valueMap.get(timestampMap
								.get(combinationKey))).toString());
			}else{
				// stored numbers are regenerated once they are more than an hour old
				long timeDif = Long.valueOf(timeStamp)-Long.valueOf((String) hashcodeMap.get(combinationKey));
				// The difference is in milliseconds and 3600000 is 60 × 60 × 1000. A set stored at
				// 1000 and checked at 3601000 differs by exactly 3600000, which is not greater, so
				// it is reused.
				if(timeDif >3600000) {
					ssqResult = LotteryUtils.randomSelection(redCount,
							redQuantity, blueCount, blueQuantity);
					chooseView.addView(createDltView(ssqResult));
					showPopup(popView);
					// A refresh writes only key → new timestamp and new timestamp → numbers,
					// because the key list already contains the key.
					timestampMap.put(combinationKey,timeStamp);
					ProfileStore.saveProfile(activity,combinationKey,(String) timestampMap.get(combinationKey));
					ProfileStore.saveProfile(activity,(String) timestampMap.get(combinationKey),ssqResult.toString());
				}else{
					// cachedSsqResult was filled from storage in the loop above.
					ssqResult = cachedSsqResult;
					chooseView.addView(createDltView(ssqResult));
					showPopup(popView);
				}
			}
		}else {
			// First use ever: same as the new-key path, except the saved list then holds only this
			// key.
			ssqResult = LotteryUtils.randomSelection(redCount,
					redQuantity, blueCount, blueQuantity);
			chooseView.addView(createDltView(ssqResult));
			showPopup(popView);
			combinList.add(combinationKey);
			timestampMap.put(combinationKey, timeStamp);
			valueMap.put(timeStamp, ssqResult);
			StringBuilder combinSortValue=new StringBuilder();
			Iterator sortIt=combinList.iterator();
			while (sortIt.hasNext()) {
				String element = (String) sortIt.next();
				combinSortValue.append(element + ";");
			}
			ProfileStore.saveProfile(activity,
					"combinId_sort", combinSortValue.toString());
			ProfileStore.saveProfile(
					activity, combinationKey,
					(String) timestampMap.get(combinationKey));
			ProfileStore.saveProfile(
					activity,
					(String) timestampMap.get(combinationKey),
					((DltBetItem) valueMap.get(timestampMap
							.get(combinationKey))).toString());
		}
	}
	/**
	 * Only one popup exists at a time, so any earlier one is dismissed first. The window fills the
	 * screen, is centred over the decor view and has a transparent background. Focusability is set
	 * after showing, and update() is what applies it to the visible window.
	 */
	void showPopup(View v) {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}

		popupWindow = new PopupWindow(v, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(
				R.color.transparent));
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		popupWindow.setFocusable(true);
		popupWindow.update();
	}
	
	/**
	 * Single-selection highlight: every listed view loses its background, then newSelectView gets
	 * the selection drawable. Elements must be ImageViews or the cast fails.
	 */
	void selectSignView(View newSelectView,ArrayList hasSelectView){
		Iterator it = hasSelectView.iterator();
		while(it.hasNext()){
			ImageView view = (ImageView) it.next();
			if(view.getBackground()!=null){
				view.setBackgroundDrawable(null);
			}
		}
		newSelectView.setBackgroundDrawable(getResources().getDrawable(R.drawable.xingzuo_bg));
	}

	/**
	 * nameEdit exists only after the name or qq_num layout has been shown; before that, this does
	 * nothing.
	 */
	void hideSoftInput(){
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if(nameEdit!=null){
			inputManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
		}
	}

	/**
	 * Inflates the input layout for the given choose type, compared case-insensitively with string
	 * resources, and swaps it into chooseContainer. If no type matches, contentLayout keeps its
	 * earlier value and that view is added back.
	 */
	void showChooseView(String choosType) {
		if(choosType.equalsIgnoreCase(getString(R.string.xingzuo))){
			contentLayout = (LinearLayout) inflater.inflate(
					R.layout.xingzuo_view, null);
			ImageView baiyangView  = (ImageView) contentLayout.findViewById(R.id.iv_baiyang);
			constellationViews.add(baiyangView);
			ImageView jinniuView  = (ImageView) contentLayout.findViewById(R.id.iv_jinniu);
			constellationViews.add(jinniuView);
			ImageView shuangziView  = (ImageView) contentLayout.findViewById(R.id.iv_shuangzi);
			constellationViews.add(shuangziView);
			ImageView juxieView  = (ImageView) contentLayout.findViewById(R.id.iv_juxie);
			constellationViews.add(juxieView);
			ImageView shizi  = (ImageView) contentLayout.findViewById(R.id.iv_lion);
			constellationViews.add(shizi);
			ImageView chunvView  = (ImageView) contentLayout.findViewById(R.id.iv_chunv);
			constellationViews.add(chunvView);
			ImageView tianpingView  = (ImageView) contentLayout.findViewById(R.id.iv_tianping);
			constellationViews.add(tianpingView);
			ImageView tianxieView  = (ImageView) contentLayout.findViewById(R.id.iv_tianxie);
			constellationViews.add(tianxieView);
			ImageView sheshouView  = (ImageView) contentLayout.findViewById(R.id.iv_sheshou);
			constellationViews.add(sheshouView);
			ImageView moxieView  = (ImageView) contentLayout.findViewById(R.id.iv_moxie);
			constellationViews.add(moxieView);
			ImageView shuipingView  = (ImageView) contentLayout.findViewById(R.id.iv_shuiping);
			constellationViews.add(shuipingView);
			ImageView shuangyuView  = (ImageView) contentLayout.findViewById(R.id.iv_shuangyu);
			constellationViews.add(shuangyuView);
			
			// All twelve sign icons share one listener, and the first icon starts out selected.
			Iterator constellationIterator = constellationViews.iterator();
			while(constellationIterator.hasNext()){
				ImageView constellationView = (ImageView) constellationIterator.next();
				constellationView.setOnClickListener(constellationClickListener);
			}
			selectSignView(baiyangView,constellationViews);
		}else if(choosType.equalsIgnoreCase(getString(R.string.shengxiao))){
			contentLayout = (LinearLayout) inflater.inflate(
					R.layout.shengxiao_view, null);
			ImageView mouseView  = (ImageView) contentLayout.findViewById(R.id.iv_mouse);
			zodiacViews.add(mouseView);
			ImageView niuView  = (ImageView) contentLayout.findViewById(R.id.iv_niu);
			zodiacViews.add(niuView);
			ImageView tigerView  = (ImageView) contentLayout.findViewById(R.id.iv_tiger);
			zodiacViews.add(tigerView);
			ImageView rabbitView  = (ImageView) contentLayout.findViewById(R.id.iv_rabbit);
			zodiacViews.add(rabbitView);
			ImageView dragonView  = (ImageView) contentLayout.findViewById(R.id.iv_dragon);
			zodiacViews.add(dragonView);
			ImageView snakeView  = (ImageView) contentLayout.findViewById(R.id.iv_snake);
			zodiacViews.add(snakeView);
			ImageView horseView  = (ImageView) contentLayout.findViewById(R.id.iv_horse);
			zodiacViews.add(horseView);
			ImageView sheepView  = (ImageView) contentLayout.findViewById(R.id.iv_sheep);
			zodiacViews.add(sheepView);
			ImageView monkeyView  = (ImageView) contentLayout.findViewById(R.id.iv_monkey);
			zodiacViews.add(monkeyView);
			ImageView chickenView  = (ImageView) contentLayout.findViewById(R.id.iv_chicken);
			zodiacViews.add(chickenView);
			ImageView dogView  = (ImageView) contentLayout.findViewById(R.id.iv_dog);
			zodiacViews.add(dogView);
			ImageView pigView  = (ImageView) contentLayout.findViewById(R.id.iv_pig);
			zodiacViews.add(pigView);
			
			// As with the signs, all twelve animal icons share one listener, and the first starts
			// out selected.
			Iterator zodiacIterator = zodiacViews.iterator();
			while(zodiacIterator.hasNext()){
				ImageView zodiacView = (ImageView) zodiacIterator.next();
				zodiacView.setOnClickListener(zodiacClickListener);
			}
			selectSignView(mouseView,zodiacViews);
		} else if (choosType.equalsIgnoreCase(getString(R.string.birthday))) {
			contentLayout = (LinearLayout) inflater.inflate(
					R.layout.birthday_view, null);
			LinearLayout linearLayout = (LinearLayout) contentLayout.findViewById(R.id.ll_date);
			yearView = (TextView) contentLayout.findViewById(R.id.tv_birthday_year);
			monthView =  (TextView) contentLayout.findViewById(R.id.tv_birthday_month);
			dayView = (TextView) contentLayout.findViewById(R.id.tv_birthday_day);
			// Defaults the birthday to today and also stamps timeStamp. The year, month and day
			// strings feed both the text views and showBirthdayDialog.
			calendar = Calendar.getInstance();
			timeStamp = Long.toString(calendar.getTimeInMillis());
			year = String.valueOf(calendar.get(Calendar.YEAR));
			month = digitFormat.format(calendar.get(Calendar.MONTH)+1);
			day =  digitFormat.format(calendar.get(Calendar.DAY_OF_MONTH));
			yearView.setText(year);
			monthView.setText(month);
			dayView.setText(day);
			// Tapping the date row runs birthdayClickListener.
			linearLayout.setOnClickListener(birthdayClickListener);
		} else if(choosType.equalsIgnoreCase(getString(R.string.name))){
			contentLayout = (LinearLayout) inflater.inflate(
					R.layout.name_qqnum_view, null);
			nameEdit = (EditText) contentLayout.findViewById(R.id.et_name_qqnum);
			nameTipView = (TextView) contentLayout.findViewById(R.id.tv_name_qqnum);
			nameTipView.setText(R.string.name_input_tips);
			nameIconView = (ImageView) contentLayout.findViewById(R.id.iv_name_qqnum);
			nameIconView.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_name));
			nameEdit.addTextChangedListener(nameTextWatcher);
			// Names are capped at 15 characters, and the watcher is attached only in this branch.
			nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
		}else if(choosType.equalsIgnoreCase(getString(R.string.qq_num))){
			contentLayout = (LinearLayout) inflater.inflate(
					R.layout.name_qqnum_view, null);
			nameEdit = (EditText) contentLayout.findViewById(R.id.et_name_qqnum);
			nameTipView = (TextView) contentLayout.findViewById(R.id.tv_name_qqnum);
			nameTipView.setText(R.string.qq_input_tips);
			nameIconView = (ImageView) contentLayout.findViewById(R.id.iv_name_qqnum);
			nameIconView.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_qq));
			// DigitsKeyListener(false, true) accepts digits and a decimal point but no sign, so
			// generateLuckyNumber rejects any '.'. The 11-character cap matches the largest length
			// that check accepts.
			nameEdit.setKeyListener(new DigitsKeyListener(false, true));
			nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		}
		// Replaces whatever input layout was shown, filling the width and wrapping the height.
		if (contentLayout != null) {
			chooseContainer.removeAllViews();
			chooseContainer.addView(contentLayout,new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Same store, reuse and refresh scheme as showCombination, for the three-zone result from
	 * LotteryUtils.randomThreeZones. The stored text is read back by splitting on ','.
	 */
	final void generateFc3d(){
		ArrayList combinList=new ArrayList();
		HashMap hashcodeMap=new HashMap();
		HashMap timestampMap=new HashMap();
		HashMap valueMap=new HashMap();
		String itemCombinId=ProfileStore.loadProfile(activity, "combinId_sort", null);
		if(itemCombinId!=null){
			final String[] combinSort =itemCombinId.split(";");
			for(int i=0;i<combinSort.length;i++){
				String temp=combinSort[i];
				combinList.add(temp);
				if(temp.equals(combinationKey)){
					combinationValue=ProfileStore.loadProfile(activity,temp,"default");
					cachedFc3dResult.firstZone= new TreeSet();
					cachedFc3dResult.secondZone= new TreeSet();
					cachedFc3dResult.thirdZone = new TreeSet();
					String itemValue="";
					if(!combinationValue.equals("default")){
						hashcodeMap.put(temp, combinationValue);
						itemValue = ProfileStore.loadProfile(activity, (String) hashcodeMap.get(temp),"default");
					}
					if(!itemValue.equals("default") && !itemValue.equals("")){
						// The first three parts go one per zone: a stored "3,7,1" puts "3" in the
						// first zone, "7" in the second and "1" in the third.
						String[] combinationValues	= itemValue.split(",");
						cachedFc3dResult.firstZone.add(combinationValues[0]);
						cachedFc3dResult.secondZone.add(combinationValues[1]);
						cachedFc3dResult.thirdZone.add(combinationValues[2]);
					}
				}
			}
			if(!combinList.contains(combinationKey)){
				fc3dResult = LotteryUtils.randomThreeZones();
				chooseView.addView(createFc3dView(fc3dResult));
				showPopup(popView);
				combinList.add(combinationKey);
				timestampMap.put(combinationKey, timeStamp);
				valueMap.put(timeStamp, fc3dResult);
				StringBuilder combinSortValue=new StringBuilder();
				Iterator sortIt=combinList.iterator();
				while (sortIt.hasNext()) {
					String element = (String) sortIt.next();
					combinSortValue.append(element + ";");
				}
				ProfileStore.saveProfile(activity,
						"combinId_sort", combinSortValue.toString());
				ProfileStore.saveProfile(
						activity, combinationKey,
						(String) timestampMap.get(combinationKey));
				ProfileStore.saveProfile(
						activity,
						(String) timestampMap.get(combinationKey),
						((BetEntry) valueMap.get(timestampMap.get(combinationKey))).toString());
			}else{
				// Same one-hour rule as the two-zone games: above 3600000 ms the set is redrawn
				// and both timestamp entries are rewritten.
				long timeDif = Long.valueOf(timeStamp)-Long.valueOf((String) hashcodeMap.get(combinationKey));
				if(timeDif >3600000) {
					fc3dResult = LotteryUtils.randomThreeZones();
					chooseView.addView(createFc3dView(fc3dResult));
					showPopup(popView);
					timestampMap.put(combinationKey,timeStamp);
					ProfileStore.saveProfile(activity,combinationKey,(String) timestampMap.get(combinationKey));
					ProfileStore.saveProfile(activity,(String) timestampMap.get(combinationKey),fc3dResult.toString());
				}else{
					fc3dResult = cachedFc3dResult;
					chooseView.addView(createFc3dView(fc3dResult));
					showPopup(popView);
				}
			}
		}else {
			fc3dResult = LotteryUtils.randomThreeZones();
			chooseView.addView(createFc3dView(fc3dResult));
			showPopup(popView);
			combinList.add(combinationKey);
			timestampMap.put(combinationKey, timeStamp);
			valueMap.put(timeStamp, fc3dResult);
			StringBuilder combinSortValue=new StringBuilder();
			Iterator sortIt=combinList.iterator();
			while (sortIt.hasNext()) {
				String element = (String) sortIt.next();
				combinSortValue.append(element + ";");
			}
			ProfileStore.saveProfile(activity,
					"combinId_sort", combinSortValue.toString());
			ProfileStore.saveProfile(
					activity, combinationKey,
					(String) timestampMap.get(combinationKey));
			ProfileStore.saveProfile(
					activity,
					(String) timestampMap.get(combinationKey),
					((BetEntry) valueMap.get(timestampMap
							.get(combinationKey))).toString());
		}
	}

	/**
	 * Mirrors generateFc3d but keeps pl3Result and cachedPl3Result and uses the same row builder.
	 * combinationKey starts with the lottery type, so pl3 and fc3d keys stay distinct for the same
	 * input.
	 */
	final void generatePl3(){
		ArrayList combinList=new ArrayList();
		HashMap hashcodeMap=new HashMap();
		HashMap timestampMap=new HashMap();
		HashMap valueMap=new HashMap();
		String itemCombinId=ProfileStore.loadProfile(activity, "combinId_sort", null);
		if(itemCombinId!=null){
			final String[] combinSort =itemCombinId.split(";");
			for(int i=0;i<combinSort.length;i++){
				String temp=combinSort[i];
				combinList.add(temp);
				if(temp.equals(combinationKey)){
					combinationValue=ProfileStore.loadProfile(activity,temp,"default");
					cachedPl3Result.firstZone= new TreeSet();
					cachedPl3Result.secondZone= new TreeSet();
					cachedPl3Result.thirdZone = new TreeSet();
					String itemValue="";
					if(!combinationValue.equals("default")){
						hashcodeMap.put(temp, combinationValue);
						itemValue = ProfileStore.loadProfile(activity, (String) hashcodeMap.get(temp),"default");
					}
					if(!itemValue.equals("default") && !itemValue.equals("")){
						String[] combinationValues	= itemValue.split(",");
						cachedPl3Result.firstZone.add(combinationValues[0]);
						cachedPl3Result.secondZone.add(combinationValues[1]);
						cachedPl3Result.thirdZone.add(combinationValues[2]);
					}
				}
			}
			if(!combinList.contains(combinationKey)){
				pl3Result = LotteryUtils.randomThreeZones();
				chooseView.addView(createFc3dView(pl3Result));
				showPopup(popView);
				combinList.add(combinationKey);
				timestampMap.put(combinationKey, timeStamp);
				valueMap.put(timeStamp, pl3Result);
				StringBuilder combinSortValue=new StringBuilder();
				Iterator sortIt=combinList.iterator();
				while (sortIt.hasNext()) {
					String element = (String) sortIt.next();
					combinSortValue.append(element + ";");
				}
				ProfileStore.saveProfile(activity,
						"combinId_sort", combinSortValue.toString());
				ProfileStore.saveProfile(
						activity, combinationKey,
						(String) timestampMap.get(combinationKey));
				ProfileStore.saveProfile(
						activity,
						(String) timestampMap.get(combinationKey),
						((BetEntry) valueMap.get(timestampMap
								.get(combinationKey))).toString());
			}else{
				long timeDif = Long.valueOf(timeStamp)-Long.valueOf((String) hashcodeMap.get(combinationKey));
				if(timeDif >3600000) {
					pl3Result = LotteryUtils.randomThreeZones();
					chooseView.addView(createFc3dView(pl3Result));
					showPopup(popView);
					timestampMap.put(combinationKey,timeStamp);
					ProfileStore.saveProfile(activity,combinationKey,(String) timestampMap.get(combinationKey));
					ProfileStore.saveProfile(activity,(String) timestampMap.get(combinationKey),pl3Result.toString());
				}else{
					pl3Result = cachedPl3Result;
					chooseView.addView(createFc3dView(pl3Result));
					showPopup(popView);
				}
			}
		}else {
			pl3Result = LotteryUtils.randomThreeZones();
			chooseView.addView(createFc3dView(pl3Result));
			showPopup(popView);
			combinList.add(combinationKey);
			timestampMap.put(combinationKey, timeStamp);
			valueMap.put(timeStamp, pl3Result);
			StringBuilder combinSortValue=new StringBuilder();
			Iterator sortIt=combinList.iterator();
			while (sortIt.hasNext()) {
				String element = (String) sortIt.next();
				combinSortValue.append(element + ";");
			}
			ProfileStore.saveProfile(activity,
					"combinId_sort", combinSortValue.toString());
			ProfileStore.saveProfile(
					activity, combinationKey,
					(String) timestampMap.get(combinationKey));
			ProfileStore.saveProfile(
					activity,
					(String) timestampMap.get(combinationKey),
					((BetEntry) valueMap.get(timestampMap
							.get(combinationKey))).toString());
		}
	}

	/**
	 * Same scheme for the result of LotteryUtils.randomZones. Stored numbers are parsed into a
	 * BallGroupWin local to this call and shown through createQxcView(result, null).
	 */
	final void generatePl5(){
		ArrayList combinList=new ArrayList();
		HashMap hashcodeMap=new HashMap();
		HashMap timestampMap=new HashMap();
		HashMap valueMap=new HashMap();
		// A fresh instance per call, so groups parsed in an earlier call never leak into this one.
		BallGroupWin ballGroupWin = new BallGroupWin();
		String itemCombinId=ProfileStore.loadProfile(activity, "combinId_sort", null);
		if(itemCombinId!=null){
			final String[] combinSort =itemCombinId.split(";");
			for(int i=0;i<combinSort.length;i++){
				String temp=combinSort[i];
				combinList.add(temp);
				if(temp.equals(combinationKey)){
					combinationValue=ProfileStore.loadProfile(activity,temp,"default");
					String itemValue="";
					if(!combinationValue.equals("default")){
						hashcodeMap.put(temp, combinationValue);
						itemValue = ProfileStore.loadProfile(activity, (String) hashcodeMap.get(temp),
								"default");
					}
					if(!itemValue.equals("default") && !itemValue.equals("")){
						String[] combinationValues	= itemValue.split(",");
						// The j-th comma-separated part goes into the j-th group: "1,2,3,4,5" puts
						// "1" in group 0 through "5" in group 4.
						for(int j=0;j<combinationValues.length;j++){
							((TreeSet)ballGroupWin.groups.get(j)).add(combinationValues[j]);
						}
					}
				}
			}
			if(!combinList.contains(combinationKey)){
				pl5Result = LotteryUtils.randomZones();
				chooseView.addView(createQxcView(pl5Result,null));
				showPopup(popView);
				combinList.add(combinationKey);
				timestampMap.put(combinationKey, timeStamp);
				valueMap.put(timeStamp, pl5Result);
				StringBuilder combinSortValue=new StringBuilder();
				Iterator sortIt=combinList.iterator();
				while (sortIt.hasNext()) {
					String element = (String) sortIt.next();
					combinSortValue.append(element + ";");
				}
				ProfileStore.saveProfile(activity,
						"combinId_sort", combinSortValue.toString());
				ProfileStore.saveProfile(
						activity, combinationKey,
						(String) timestampMap.get(combinationKey));
				ProfileStore.saveProfile(
						activity,
						(String) timestampMap.get(combinationKey),
						((BallGroupWin) valueMap.get(timestampMap
								.get(combinationKey))).toString());
			}else{
				long timeDif = Long.valueOf(timeStamp)-Long.valueOf((String) hashcodeMap.get(combinationKey));
				if(timeDif >3600000) {
					pl5Result = LotteryUtils.randomZones();
					chooseView.addView(createQxcView(pl5Result,null));
					showPopup(popView);
					timestampMap.put(combinationKey,timeStamp);
					ProfileStore.saveProfile(activity,combinationKey,(String) timestampMap.get(combinationKey));
					ProfileStore.saveProfile(activity,(String) timestampMap.get(combinationKey),pl5Result.toString());
				}else{
					// ballGroupWin holds the numbers parsed above, or stays as constructed when
					// nothing was stored.
					pl5Result = ballGroupWin;
					chooseView.addView(createQxcView(pl5Result,null));
					showPopup(popView);
				}
			}
		}else {
			pl5Result = LotteryUtils.randomZones();
			chooseView.addView(createQxcView(pl5Result,null));
			showPopup(popView);
			combinList.add(combinationKey);
			timestampMap.put(combinationKey, timeStamp);
			valueMap.put(timeStamp, pl5Result);
			StringBuilder combinSortValue=new StringBuilder();
			Iterator sortIt=combinList.iterator();
			while (sortIt.hasNext()) {
				String element = (String) sortIt.next();
				combinSortValue.append(element + ";");
			}
			ProfileStore.saveProfile(activity,
					"combinId_sort", combinSortValue.toString());
			ProfileStore.saveProfile(
					activity, combinationKey,
					(String) timestampMap.get(combinationKey));
			ProfileStore.saveProfile(
					activity,
					(String) timestampMap.get(combinationKey),
					((BallGroupWin) valueMap.get(timestampMap
							.get(combinationKey))).toString());
		}
	}

	/**
	 * Same scheme for the result of LotteryUtils.randomZonesAlt, parsed back into a local
	 * BallGroupDxs and shown through createQxcView(null, result).
	 */
	final void generateQxc(){
		ArrayList combinList=new ArrayList();
		HashMap hashcodeMap=new HashMap();
		HashMap timestampMap=new HashMap();
		HashMap valueMap=new HashMap();
		BallGroupDxs ballGroupDxs = new BallGroupDxs();
		String itemCombinId=ProfileStore.loadProfile(activity, "combinId_sort", null);
		if(itemCombinId!=null){
			final String[] combinSort =itemCombinId.split(";");
			for(int i=0;i<combinSort.length;i++){
				String temp=combinSort[i];
				combinList.add(temp);
				if(temp.equals(combinationKey)){
					combinationValue=ProfileStore.loadProfile(activity,temp,"default");
					String itemValue="";
					if(!combinationValue.equals("default")){
						hashcodeMap.put(temp, combinationValue);
						itemValue = ProfileStore.loadProfile(activity, (String) hashcodeMap.get(temp),
								"default");
					}
					if(!itemValue.equals("default") && !itemValue.equals("")){
						String[] combinationValues	= itemValue.split(",");
						// Part j lands in group j, exactly as in generatePl5.
						for(int j=0;j<combinationValues.length;j++){
							((TreeSet)ballGroupDxs.groups.get(j)).add(combinationValues[j]);
						}
					}
				}
			}
			if(!combinList.contains(combinationKey)){
				qxcResult = LotteryUtils.randomZonesAlt();
				chooseView.addView(createQxcView(null,qxcResult));
				showPopup(popView);
				combinList.add(combinationKey);
				timestampMap.put(combinationKey, timeStamp);
				valueMap.put(timeStamp, qxcResult);
				StringBuilder combinSortValue=new StringBuilder();
				Iterator sortIt=combinList.iterator();
				while (sortIt.hasNext()) {
					String element = (String) sortIt.next();
					combinSortValue.append(element + ";");
				}
				ProfileStore.saveProfile(activity,
						"combinId_sort", combinSortValue.toString());
				ProfileStore.saveProfile(
						activity, combinationKey,
						(String) timestampMap.get(combinationKey));
				ProfileStore.saveProfile(
						activity,
						(String) timestampMap.get(combinationKey),
						((BallGroupDxs) valueMap.get(timestampMap
								.get(combinationKey))).toString());
			}else{
				long timeDif = Long.valueOf(timeStamp)-Long.valueOf((String) hashcodeMap.get(combinationKey));
				if(timeDif >3600000) {
					qxcResult = LotteryUtils.randomZonesAlt();
					chooseView.addView(createQxcView(null,qxcResult));
					showPopup(popView);
					timestampMap.put(combinationKey,timeStamp);
					ProfileStore.saveProfile(activity,combinationKey,(String) timestampMap.get(combinationKey));
					ProfileStore.saveProfile(activity,(String) timestampMap.get(combinationKey),qxcResult.toString());
				}else{
					// ballGroupDxs holds the numbers parsed above, or stays as constructed when
					// nothing was stored.
					qxcResult = ballGroupDxs;
					chooseView.addView(createQxcView(null,qxcResult));
					showPopup(popView);
				}
			}
		}else {
			qxcResult = LotteryUtils.randomZonesAlt();
			chooseView.addView(createQxcView(null,qxcResult));
			showPopup(popView);
			combinList.add(combinationKey);
			timestampMap.put(combinationKey, timeStamp);
			valueMap.put(timeStamp, qxcResult);
			StringBuilder combinSortValue=new StringBuilder();
			Iterator sortIt=combinList.iterator();
			while (sortIt.hasNext()) {
				String element = (String) sortIt.next();
				combinSortValue.append(element + ";");
			}
			ProfileStore.saveProfile(activity,
					"combinId_sort", combinSortValue.toString());
			ProfileStore.saveProfile(
					activity, combinationKey,
					(String) timestampMap.get(combinationKey));
			ProfileStore.saveProfile(
					activity,
					(String) timestampMap.get(combinationKey),
					((BallGroupDxs) valueMap.get(timestampMap
							.get(combinationKey))).toString());
		}
	}
	
	/**
	 * overridePendingTransition arrived with API level 5 (ECLAIR). It must be called right after
	 * finish() for the slide animation to apply to that exit.
	 */
	private void overrideSlideTransition(){
		if(Integer.valueOf(Build.VERSION.SDK).intValue()>=Build.VERSION_CODES.ECLAIR)
			overridePendingTransition(R.anim.slid_left_in, R.anim.lucky_right_out);
	}
	
	/**
	 * Wires the screen before any listener can fire. inflater and chooseContainer must be set
	 * before showChooseView runs, and popView, the dialog layout and the type popup layout are
	 * each inflated once and reused.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_choose_num_view);
		
		lotteryTypeLayout = (LinearLayout) findViewById(R.id.ll_caizhong);
		lotteryTypeLayout.setOnClickListener(clickListener);
		lotteryTypeText = (TextView) lotteryTypeLayout.findViewById(R.id.tv_caizhong);
		
		chooseTypeLayout = (LinearLayout) findViewById(R.id.ll_lucky_choose_type);
		chooseTypeLayout.setOnClickListener(clickListener);
		chooseTypeText = (TextView) chooseTypeLayout.findViewById(R.id.tv_lucky_type);
		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		chooseContainer = (LinearLayout) findViewById(R.id.ll_choosetype);
		
		// popView is reused by every result display; chooseView inside it collects result rows
		// until dismissPopup empties it.
		popView = (LinearLayout) inflater.inflate(R.layout.lucky_popview,
				null);
		chooseView = (LinearLayout) popView.findViewById(R.id.ll_choose_view);
		clearButton = (ImageView) popView.findViewById(R.id.iv_clear);
		clearButton.setOnClickListener(clickListener);
		confirmBetButton = (Button) popView.findViewById(R.id.btn_confirm_bet);
		confirmBetButton.setOnClickListener(clickListener);

		getLuckyNumButton = (Button) findViewById(R.id.btn_get_luckynum);//获得幸运号码的按钮
		getLuckyNumButton.setOnClickListener(clickListener);
		
		// Shows the default choose type's input layout; it needs inflater and chooseContainer from
		// the lines above.
		showChooseView(chooseType);
		
		dialogLayout = (LinearLayout) inflater.inflate(
				R.layout.mydialog, null);
		dialogTitleView = (TextView) dialogLayout.findViewById(R.id.tv_title_dialog);
		luckyListView = (ListView) dialogLayout.findViewById(R.id.lv_lucky);
		confirmButton = (Button) dialogLayout.findViewById(R.id.btn_confirm);
		confirmButton.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		
		typePopLayout = (LinearLayout) inflater.inflate(R.layout.choosetype_pop, null);
		typePopTitleView = (TextView) typePopLayout.findViewById(R.id.tv_title__pop_dialog);
		chooseTypeListView = (ListView) typePopLayout.findViewById(R.id.lv_lucky_type);
		confirmTypeButton = (Button) typePopLayout.findViewById(R.id.btn_confirm_type);
		confirmTypeButton.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
	}
	
	/**
	 * Returns true only when a visible popup was closed. It also empties chooseView so the next
	 * result row does not stack under the old one.
	 */
	final boolean dismissPopup(){
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
			chooseView.removeAllViews();
			return true;
		}
		return false;
	}

	/**
	 * Validates the input for the current choose type, builds combinationKey, stamps the time and
	 * dispatches to the game's generator. Invalid input shows a toast and returns before the key
	 * or timestamp changes. An unmatched lottery type shows nothing.
	 */
	void generateLuckyNumber(){
		if(chooseType.equalsIgnoreCase(getString(R.string.xingzuo))){
			chosenValue = constellationValue;
		}else if(chooseType.equalsIgnoreCase(getString(R.string.shengxiao))){
			chosenValue = zodiacValue;
		}else if(chooseType.equalsIgnoreCase(getString(R.string.name))){
			chosenValue = nameEdit.getText().toString();
			if(chosenValue.length()==0){
				Tools.showToast(activity, getString(R.string.toast_name));
				return;
			}
		}else if(chooseType.equals(getString(R.string.qq_num))){
			chosenValue = nameEdit.getText().toString();
			// Accepts 5 to 11 characters with no leading zero and no '.'. "1234" fails the length
			// check, "012345" fails the leading-zero check and "12345.6" fails the dot check.
			if(chosenValue.length()<5 || chosenValue.length()>11){
				Tools.showToast(activity, getString(R.string.toast_qqnum));
				return;
			}
			if(chosenValue.charAt(0)=='0'){
				Tools.showToast(activity, getString(R.string.toast_qqnum_error));
				return;
			}
			if(chosenValue.contains(".")){
				Tools.showToast(activity, getString(R.string.toast_qqnum));
				return;
			}
		}else if(chooseType.equals(getString(R.string.birthday))){
			// Joins the displayed date parts: "1990" + "03" + "05" gives "19900305".
			chosenValue = yearView.getText().toString() + monthView.getText().toString()
					+ dayView.getText().toString();
		}
		// ';' is removed because it separates keys in "combinId_sort"; as a result, a name "a;b"
		// shares its key with "ab".
		combinationKey = lotteryType + chooseType + chosenValue.replace(";", "");
		calendar = Calendar.getInstance();
		// This timestamp is both the reference for the one-hour age check and the storage key for
		// any newly drawn set.
		timeStamp = Long.toString(calendar.getTimeInMillis());
		if(lotteryType.equalsIgnoreCase(getString(R.string.ssq))){
			// The four ints go in as redCount, redQuantity, blueCount and blueQuantity; dlt below
			// passes 5, 35, 2 and 12 instead.
			showCombination(6, 33, 1, 16);
		}else if(lotteryType.equalsIgnoreCase(getString(R.string.dlt))){
			showCombination(5, 35, 2, 12);
		}else if(lotteryType.equalsIgnoreCase(getString(R.string.fc3d_zx))){
			generateFc3d();
		}else if(lotteryType.equalsIgnoreCase(getString(R.string.pl3))){
			generatePl3();
		}else if(lotteryType.equalsIgnoreCase(getString(R.string.pl5))){
			generatePl5();
		}else if(lotteryType.equalsIgnoreCase(getString(R.string.qxc))){
			generateQxc();
		}
	}
	
	/**
	 * finish() runs first so the transition override applies to this exit, then the base class's
	 * own finishSelf runs.
	 */
	@Override
	public final void finishSelf(){
		finish();
		overrideSlideTransition();
		super.finishSelf();
	}
	
	/**
	 * Any key first closes an open popup. Back also finishes with the slide animation, and every
	 * event still reaches the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		dismissPopup();
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			overrideSlideTransition();
		}
		return super.onKeyDown(keyCode, event);
	}


}
